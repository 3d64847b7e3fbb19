// Stand-in for RxWebSocket's WebSocketSubscriber (not served): turns the socket events of
// RxWebSocket.get(url) into calls of its hooks.
package com.dhh.websocket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;
import okio.ByteString;

public abstract class WebSocketSubscriber implements Observer<WebSocketInfo> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(WebSocketInfo info) {
        if (info.onOpen) {
            onOpen(info.webSocket);
        } else if (info.stringMsg != null) {
            onMessage(info.stringMsg);
        } else if (info.byteStringMsg != null) {
            onMessage(info.byteStringMsg);
        } else if (info.onReconnect) {
            onReconnect();
        }
    }

    /** The socket can no longer be used. */
    @Override
    public void onError(Throwable e) {
        onClose();
    }

    /** The socket was closed, or the subscription ended (e.g. with the activity). */
    @Override
    public void onComplete() {
        onClose();
    }

    /** The socket is open; messages can be sent on it. */
    public void onOpen(WebSocket webSocket) {
    }

    /** A text message arrived. */
    public void onMessage(String text) {
    }

    /** A binary message arrived. */
    public void onMessage(ByteString bytes) {
    }

    /** The connection failed or broke; it is opened again after the configured interval. */
    protected void onReconnect() {
    }

    /** The socket is closed. */
    protected void onClose() {
    }
}
