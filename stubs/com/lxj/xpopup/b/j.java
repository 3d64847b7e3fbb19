// Stand-in for XPopup (not served): `b.j` = XPopupImageLoader, loads the picture of an image viewer into its view.
package com.lxj.xpopup.b;

import android.widget.ImageView;

public interface j {
    /** loadImage */
    void a(int position, Object url, ImageView imageView);
}
