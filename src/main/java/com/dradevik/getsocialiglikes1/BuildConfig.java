package com.dradevik.getsocialiglikes1;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
