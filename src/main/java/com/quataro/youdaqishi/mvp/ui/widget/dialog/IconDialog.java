/*
 * Shows a message beside an icon that flips endlessly. onCreate inflates the layout, fills in the
 * text and icon, and starts FlipAnimation on the icon; hide and dismiss clear that animation.
 */
package com.quataro.youdaqishi.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

public class IconDialog extends Dialog {

    private Context context;

    private ImageView iconView;
    private Drawable icon;

    private TextView messageView;
    private String message;

    public IconDialog(Context context, String message) {
        super(context, 2131689983);
        this.context = context;
        this.message = message;
    }

    public IconDialog(Context context, String message, Drawable icon) {
        super(context, 2131689983);
        this.context = context;
        this.message = message;
        this.icon = icon;
    }

    @Override
    public void dismiss() {
        // iconView is set only once onCreate has run, so this check covers a dialog that is hidden
        // or dismissed before it was ever shown.
        if (iconView != null) {
            iconView.clearAnimation();
        }
        super.dismiss();
    }

    @Override
    public void hide() {
        if (iconView != null) {
            iconView.clearAnimation();
        }
        super.hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427469);
        setCancelable(true);
        // The back button cancels the dialog, but taps outside it do not.
        setCanceledOnTouchOutside(false);

        iconView = findViewById(2131230911);
        messageView = findViewById(2131231167);

        if (message != null) {
            messageView.setText(message);
        }

        // With no icon passed in, a drawable from the app resources is shown instead.
        if (icon == null) {
            iconView.setImageDrawable(context.getResources().getDrawable(2131492866));
        } else {
            iconView.setImageDrawable(icon);
        }

        Animation flip = new FlipAnimation();
        flip.setDuration(2000);
        // Integer.MAX_VALUE repeats make the flip effectively endless, and REVERSE plays every
        // other pass backwards, so the icon turns 720 degrees one way and then back.
        flip.setRepeatCount(Integer.MAX_VALUE);
        flip.setRepeatMode(Animation.REVERSE);
        iconView.startAnimation(flip);
    }
}
