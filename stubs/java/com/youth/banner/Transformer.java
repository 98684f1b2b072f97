// Stand-in for youth Banner 1.x: com.youth.banner.Transformer
// (page-turn effects for Banner.setBannerAnimation, named by their PageTransformer class; the app
// names only Default, the ViewPager's own slide, which Banner always uses).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /**
     * 默认效果：页面平移，不做额外变换
     */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
