package com.millennialmedia.android;

/** Stand-in for the Millennial SDK's ad type, which no registry here serves: it holds nothing. */
public interface MMAd {
}
