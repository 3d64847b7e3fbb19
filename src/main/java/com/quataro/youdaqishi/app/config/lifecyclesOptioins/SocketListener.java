/*
 * Receives events from the websocket subscription that WebSocketManager opens, and keeps the
 * manager's shared socket field in step: it is set on open and cleared on reconnect and close, so
 * heartbeats go out only over a live socket. Text frames are logged and passed to handleMessage
 * only when the owning activity is MainActivity. Binary frames are only logged.
 */
package com.quataro.youdaqishi.app.config.lifecyclesOptioins;

import timber.log.Timber;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dhh.websocket.WebSocketSubscriber;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;

import okhttp3.WebSocket;

import okio.ByteString;

class SocketListener extends WebSocketSubscriber {

    private final WebSocketManager manager;
    private final Activity        activity;

    SocketListener(WebSocketManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket) {
        Timber.d(manager.TAG, "onOpen1:");
        manager.socket = webSocket;
    }

    @Override
    protected void onReconnect() {
        Timber.d(manager.TAG, "\u91cd\u8fde:");
        // Cleared so heartbeat ticks stop sending while the connection is being re-established.
        manager.socket = null;
    }

    @Override
    public void onMessage(@NonNull String text) {
        Timber.d(manager.TAG, "\u8fd4\u56de\u6570\u636e:" + text);
        if (activity instanceof MainActivity) {
            manager.handleMessage(text);
        }
    }

    @Override
    public void onMessage(@NonNull ByteString bytes) {
        Timber.d(manager.TAG, "\u8fd4\u56de\u6570\u636e:" + bytes.toString());
    }

    @Override
    protected void onClose() {
        Timber.d(manager.TAG, "onClose:");
        manager.socket = null;
    }
}
