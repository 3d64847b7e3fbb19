// Stand-in for RxWebSocket's WebSocketSubscriber (not served; short name as the code writes it):
// turns the socket events of c_2.a(url) into calls of its hooks.
package com.dhh.websocket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;
import okio.ByteString;

public abstract class k implements Observer<WebSocketInfo> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(WebSocketInfo info) {
        if (info.onOpen) {
            a(info.webSocket);
        } else if (info.stringMsg != null) {
            a(info.stringMsg);
        } else if (info.byteStringMsg != null) {
            a(info.byteStringMsg);
        } else if (info.onReconnect) {
            b();
        }
    }

    /** The socket can no longer be used. */
    @Override
    public void onError(Throwable e) {
        a();
    }

    /** The socket was closed, or the subscription ended (e.g. with the activity). */
    @Override
    public void onComplete() {
        a();
    }

    /** The socket is open; messages can be sent on it. */
    public void a(WebSocket webSocket) {
    }

    /** A text message arrived. */
    public void a(String text) {
    }

    /** A binary message arrived. */
    public void a(ByteString bytes) {
    }

    /** The connection failed or broke; it is opened again after the configured interval. */
    protected void b() {
    }

    /** The socket is closed. */
    protected void a() {
    }
}
