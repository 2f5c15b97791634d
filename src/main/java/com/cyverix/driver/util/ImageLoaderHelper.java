/*
 * One shared instance hands a url to Glide, which fetches the picture and sets it into the given
 * view.
 */
package com.cyverix.driver.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from its url into a view.
 */
public class ImageLoaderHelper {
    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView view) {
        // Glide ties the request to the given context's lifecycle.
        Glide.with(context).load(url).into(view);
    }
}
