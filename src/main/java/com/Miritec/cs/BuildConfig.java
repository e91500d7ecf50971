package com.Miritec.cs;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
