package com.veldarel.DND.mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
