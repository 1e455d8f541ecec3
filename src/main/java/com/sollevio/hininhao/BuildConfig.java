package com.sollevio.hininhao;

/**
 * Written by hand in place of the one Gradle generates; the app reads only DEBUG.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
