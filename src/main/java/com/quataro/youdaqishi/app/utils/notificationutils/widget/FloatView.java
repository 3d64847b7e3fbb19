/*
 * Builds a frame layout from the floatview layout resource and, in the same setup, prepares
 * overlay window parameters for it. Each of the three constructors funnels into init, which sets
 * padding, then fills the window manager and layout params, then inflates the content. The window
 * manager and params are only stored in fields here; nothing in this class adds the view to a
 * window.
 */
package com.quataro.youdaqishi.app.utils.notificationutils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.utils.notificationutils.window.WindowManagerUtils;

@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout{
    private int padding = 0;
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    public FloatView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        // Padding is fixed at 0, so this overrides any padding a layout attribute set passed to
        // the two-argument constructors.
        setPadding(padding, padding, padding, padding);
        // Runs after super(), so getContext() is already valid for looking up the window manager.
        setupWindow();
        // Inflating with this as the root attaches the layout's views directly as children of this
        // frame.
        LayoutInflater.from(context).inflate(R.layout.floatview,this);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void setupWindow() {
        windowManager = WindowManagerUtils.getWindowManager(getContext().getApplicationContext());
        layoutParams = new WindowManager.LayoutParams();
        // Android O and later accept TYPE_APPLICATION_OVERLAY for app-drawn overlays; older
        // releases fall back to TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.windowAnimations = R.style.PopupAnimation;
        layoutParams.gravity = Gravity.TOP;
        // Width spans the full default display width, and with TOP gravity and x and y at 0 the
        // window sits at the top-left edge.
        layoutParams.width = windowManager.getDefaultDisplay().getWidth();
        layoutParams.height = 4210774;
        layoutParams.x = 0;
        layoutParams.y = 0;
    }




    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
