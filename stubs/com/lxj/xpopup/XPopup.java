// Stand-in for XPopup (not served): XPopup; only its image viewer, a full-screen dialog showing one picture through the caller's loader.
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private final Context context;
    private ImageView srcView;
    private Object url;
    private XPopupImageLoader imageLoader;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    /**
     * Shows url, starting with the picture of srcView until the loader has loaded it. The
     * placeholder look (colour, stroke, radius) is not drawn here.
     */
    public XPopup asImageViewer(ImageView srcView, Object url, int placeholderColor, int placeholderStroke,
            int placeholderRadius, XPopupImageLoader imageLoader) {
        this.srcView = srcView;
        this.url = url;
        this.imageLoader = imageLoader;
        return this;
    }

    /** Shows the picture; a tap on it closes it. */
    public void show() {
        // XPopup animates the picture out of srcView and lets a drag close it, but this stub opens
        // a plain full-screen dialog with no transition.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(srcView.getDrawable());
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        imageLoader.loadImage(0, url, imageView);
        dialog.show();
    }
}
