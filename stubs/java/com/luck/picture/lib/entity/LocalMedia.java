// Stand-in for LuckSiege PictureSelector's com.luck.picture.lib.entity.LocalMedia: one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    /** 压缩后的文件 */
    private String compressPath;

    public LocalMedia(String path) {
        this.compressPath = path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
