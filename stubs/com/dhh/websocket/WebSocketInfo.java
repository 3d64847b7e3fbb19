// Stand-in for RxWebSocket's event item (not served): one socket event — opened, a text or binary
// message, or a reconnect.
package com.dhh.websocket;

import okhttp3.WebSocket;
import okio.ByteString;

public final class WebSocketInfo {
    /**
     * These fields are package-private with no accessors, unlike the library's class, which
     * exposes each of them through a public getter.
     */
    final WebSocket webSocket;
    final String stringMsg;
    final ByteString byteStringMsg;
    final boolean onOpen;
    final boolean onReconnect;

    private WebSocketInfo(WebSocket webSocket, String stringMsg, ByteString byteStringMsg,
                          boolean onOpen, boolean onReconnect) {
        this.webSocket = webSocket;
        this.stringMsg = stringMsg;
        this.byteStringMsg = byteStringMsg;
        this.onOpen = onOpen;
        this.onReconnect = onReconnect;
    }

    static WebSocketInfo open(WebSocket webSocket) {
        return new WebSocketInfo(webSocket, null, null, true, false);
    }

    static WebSocketInfo message(WebSocket webSocket, String text) {
        return new WebSocketInfo(webSocket, text, null, false, false);
    }

    static WebSocketInfo message(WebSocket webSocket, ByteString bytes) {
        return new WebSocketInfo(webSocket, null, bytes, false, false);
    }

    static WebSocketInfo reconnect() {
        return new WebSocketInfo(null, null, null, false, true);
    }
}
