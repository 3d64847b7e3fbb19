/*
 * setClickSpan wraps the text in a SpannableString with a single ClickableSpan and installs it on
 * the TextView. The span calls the listener back with the given position, so one listener can
 * serve several links. Each call replaces the view's whole text, so a second call on the same
 * TextView removes the first link.
 */
package com.quataro.youdaqishi.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Makes part of a TextView's text a clickable link.
 */
public class ClickSpanUtils {

    public interface ClickSpanListener {
        /**
         * @param widget   the TextView that was clicked
         * @param position the position given to setClickSpan, telling the links of one listener
         *                 apart
         */
        void onLinkClick(View widget, int position);
    }

    /**
     * Sets text on textView with characters start (inclusive) to end (exclusive) as a link in the
     * TextView's link colour, underlined only when underline is true.
     */
    public static void setClickSpan(Context context, TextView textView, final boolean underline,
                                    final int position, String text, int start, int end,
                                    final ClickSpanListener listener) {
        SpannableString spannable = new SpannableString(text);
        // The superclass's updateDrawState applies the link colour and underline. Only the
        // underline is overridden afterwards, so the colour stays.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With a null listener the link still shows but a tap does nothing.
                if (listener != null) {
                    listener.onLinkClick(widget, position);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(underline);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass touches to the span, and the link
        // would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured box a tap would otherwise draw behind the
        // link.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
