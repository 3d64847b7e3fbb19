/*
 * Builds the toast's whole view in code on each call and shows it centred on the screen. The view
 * is a vertical LinearLayout with a translucent black rounded background, holding the image and
 * then white text. Sizes are given in dp and turned into pixels with the display density.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast showing an image above its text, on a dark rounded box in the middle of the screen.
 */
public class ImageToast {

    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static void show(Context context, String text, Drawable image, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels; at density 2.0 this is 32 px of padding on every side, and half of it,
        // 16 px, separates the image from the text.
        int padding = (int) (16 * density);

        GradientDrawable background = new GradientDrawable();
        // Alpha 200 of 255 lets a little of what lies beneath show through the box.
        background.setColor(Color.argb(200, 0, 0, 0));
        background.setCornerRadius(8 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackground(background);

        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(image);
        layout.addView(imageView);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, padding / 2, 0, 0);
        layout.addView(textView);

        // The toast uses the application context, while its views are built with the caller's
        // context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setDuration(duration);
        // CENTER with zero offsets replaces the toast's default placement with the middle of the
        // screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
