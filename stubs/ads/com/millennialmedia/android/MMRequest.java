package com.millennialmedia.android;

/** Stand-in for the Millennial SDK's ad request, which no registry here serves: it holds nothing. */
public class MMRequest {
}
