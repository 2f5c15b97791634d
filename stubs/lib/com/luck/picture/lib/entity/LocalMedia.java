// Stand-in for PictureSelector's LocalMedia (not served): a picked picture file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** No compression here: the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
