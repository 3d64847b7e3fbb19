/*
 * Runs one animation tick of IndeterminateProgressBar: it updates every dot, redraws, reposts
 * itself after interval ms and advances startTime. The loop continues until stop removes message
 * 0.
 */
package com.quataro.youdaqishi.mvp.ui.widget.dialog;

import android.os.Handler;
import android.os.Message;

class ProgressCallback implements Handler.Callback {

    private final IndeterminateProgressBar owner;

    ProgressCallback(IndeterminateProgressBar owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        for (IndeterminateProgressBar.Dot dot : owner.dots) {
            dot.update();
        }
        owner.invalidate();
        owner.handler.sendEmptyMessageDelayed(0, owner.interval);
        owner.startTime += owner.interval;
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

}
