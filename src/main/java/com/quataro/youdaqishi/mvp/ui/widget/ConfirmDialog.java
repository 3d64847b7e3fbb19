/*
 * Builds a confirmation dialog entirely in code. create stacks an optional title and message above
 * a row of two equal-width text buttons, then applies the cancel settings. textView and button
 * share the styling, and dp converts sizes to pixels. Each button's click handler reads
 * keepOpenOnClick, fixed at construction, to decide whether to dismiss.
 */
package com.quataro.youdaqishi.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a message and two buttons side by side. A button tap runs its listener
 * (if any) and then closes the dialog, unless it was created to stay open.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Read on every button click, after the listener has run.
     */
    private final boolean keepOpenOnClick;

    private ConfirmDialog(Context context, boolean keepOpenOnClick) {
        super(context);
        this.keepOpenOnClick = keepOpenOnClick;
    }

    /**
     * A null or empty title or message hides that line. The first button is on the left, the
     * second on the right; a null listener makes the button only close the dialog.
     */
    public static ConfirmDialog create(Context context, String title, String message,
                                       String leftText, int leftColor, View.OnClickListener leftListener,
                                       String rightText, int rightColor, View.OnClickListener rightListener,
                                       boolean cancelable, boolean cancelOnTouchOutside, boolean keepOpenOnClick) {
        ConfirmDialog dialog = new ConfirmDialog(context, keepOpenOnClick);
        // 16dp, about 48 pixels at density 3, used for the sides of the title and message and the
        // gaps between rows.
        int padding = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(context, 280));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = dialog.textView(title, Color.BLACK, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(padding, padding, padding, 0);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = dialog.textView(message, Color.DKGRAY, 15);
            messageView.setPadding(padding, padding, padding, 0);
            root.addView(messageView);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        // Width 0 with weight 1 on both buttons splits the row equally, whatever the label
        // lengths.
        buttons.addView(dialog.button(leftText, leftColor, leftListener),
                new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(dialog.button(rightText, rightColor, rightListener),
                new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons);

        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        // In Android, setCanceledOnTouchOutside(true) also makes the dialog cancelable, so called
        // after setCancelable it overrides a cancelable of false.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    private TextView textView(String text, int color, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = textView(text, color, 16);
        // The listener runs before dismiss, so it sees the dialog still showing.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // With keepOpenOnClick true, closing is left to the listener or the caller.
            if (!keepOpenOnClick) {
                dismiss();
            }
        });
        return button;
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 48dp at density 1.33 is
        // 63.84, which becomes 64.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
