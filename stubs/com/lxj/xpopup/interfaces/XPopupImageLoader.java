// Stand-in for XPopup (not served): XPopupImageLoader, loads the picture of an image viewer into its view.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object url, ImageView imageView);
}
