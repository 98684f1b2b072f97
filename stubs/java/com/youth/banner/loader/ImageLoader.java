// Stand-in for youth Banner 1.x: com.youth.banner.loader.ImageLoader
// (the app's way of loading one banner image: Banner asks it to fill an ImageView).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * @param path one entry of the list given to Banner.setImages
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
