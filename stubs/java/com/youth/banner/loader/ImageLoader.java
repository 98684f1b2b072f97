// Stand-in for youth Banner 1.x: com.youth.banner.loader.ImageLoader
// (the app's way of loading one banner image: Banner asks it for an ImageView and then to fill it).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /**
     * @param path one entry of the list given to Banner.setImages
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
