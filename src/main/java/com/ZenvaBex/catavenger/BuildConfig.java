package com.ZenvaBex.catavenger;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
