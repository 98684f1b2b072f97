// Stand-in for LuckSiege PictureSelector's com.luck.picture.lib.entity.LocalMedia: one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    /** 替身不压缩：选中的文件本身就是“压缩后”的文件 */
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
