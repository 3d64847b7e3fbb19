// Stand-in for XPopup (not served): `e_2` = XPopup; only its image viewer, a full-screen dialog showing one picture through the caller's loader.
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.b.j;

public class e_2 {
    private final Context context;
    private ImageView srcView;
    private Object url;
    private j imageLoader;

    private e_2(Context context) {
        this.context = context;
    }

    /** get(context) */
    public static e_2 a(Context context) {
        return new e_2(context);
    }

    /**
     * asImageViewer: shows url, starting with the picture of srcView until the loader has
     * loaded it. The placeholder look (colour, stroke, radius) is not drawn here.
     */
    public e_2 a(ImageView srcView, Object url, int placeholderColor, int placeholderStroke,
            int placeholderRadius, j imageLoader) {
        this.srcView = srcView;
        this.url = url;
        this.imageLoader = imageLoader;
        return this;
    }

    /** show: a tap on the picture closes it. */
    public void c() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(srcView.getDrawable());
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        imageLoader.a(0, url, imageView);
        dialog.show();
    }
}
