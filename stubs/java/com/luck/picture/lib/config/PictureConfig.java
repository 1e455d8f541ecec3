package com.luck.picture.lib.config;

/** Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry serves with these members: selection modes and media types. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
}
