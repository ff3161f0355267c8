/*
 * A single shared instance that hands an image URL to a Fresco SimpleDraweeView, which does the
 * loading itself.
 */
package com.zenrirel.tjgl.utils;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片加载（Fresco）
 */
public class ImageLoader {

    private static ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void disPlayImage(SimpleDraweeView view, String url) {
        view.setImageURI(Uri.parse(url));
    }
}
