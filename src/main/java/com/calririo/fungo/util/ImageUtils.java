package com.calririo.fungo.util;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageUtils {

    /**
     * Loads the url into the view through Fresco; a null url clears it.
     */
    public static void displayImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }
}
