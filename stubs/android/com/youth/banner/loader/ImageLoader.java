/*
 * Stand-in for Banner's image loader (com.youth.banner 1.4.x), which no registry here serves.
 * The banner makes one ImageView per page and asks the loader to draw the page's image in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
