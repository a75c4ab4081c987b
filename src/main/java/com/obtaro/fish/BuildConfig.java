package com.obtaro.fish;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
