// Stand-in for LuckSiege PictureSelector's com.luck.picture.lib.config.PictureMimeType (the media kind to pick).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** 只选图片 */
    public static int ofImage() {
        return 1;
    }
}
