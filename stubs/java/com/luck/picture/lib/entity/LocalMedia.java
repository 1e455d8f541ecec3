package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry serves with these members: one picked file. */
public class LocalMedia {
    private final String path;
    private final String compressPath;
    private final String pictureType;

    public LocalMedia(String path, String compressPath, String pictureType) {
        this.path = path;
        this.compressPath = compressPath;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** The compressed copy's path when compress(true) was asked, else null. */
    public String getCompressPath() {
        return compressPath;
    }

    /** The mime type, e.g. "image/jpeg" or "video/mp4". */
    public String getPictureType() {
        return pictureType;
    }
}
