// Stand-in for LuckSiege PictureSelector's com.luck.picture.lib.config.PictureConfig (the constants this project uses).
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** 单选 */
    public static final int SINGLE = 1;

    /** 选图的默认请求码 */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
