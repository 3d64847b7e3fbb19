// Stand-in for RxWebSocket (not served): get(url) opens an okhttp WebSocket (served) with the
// configured client and TLS, emits its events, reopens it after the reconnect interval when it
// fails, and closes it when the last subscriber lets go.
package com.dhh.websocket;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class RxWebSocket {
    private static Config config = new Config.Builder().build();
    private static final Map<String, Observable<WebSocketInfo>> sockets = new HashMap<>();

    private RxWebSocket() {
    }

    /** Sets the config used by the sockets opened from now on. */
    public static synchronized void setConfig(Config config) {
        RxWebSocket.config = config;
        sockets.clear();
    }

    /** The events of the socket to url; subscribers of one url share one socket. */
    public static synchronized Observable<WebSocketInfo> get(final String url) {
        Observable<WebSocketInfo> observable = sockets.get(url);
        if (observable == null) {
            final Config cfg = config;
            observable = Observable.<WebSocketInfo>create(
                    emitter -> new Connection(url, cfg, emitter.serialize()).open())
                    .share();
            sockets.put(url, observable);
        }
        return observable;
    }

    /** One subscription's socket, reopened after failures until the subscription is disposed. */
    private static final class Connection extends WebSocketListener {
        private final String url;
        private final Config config;
        private final OkHttpClient client;
        private final ObservableEmitter<WebSocketInfo> emitter;
        private WebSocket socket;
        private Disposable pendingReconnect;

        Connection(String url, Config config, ObservableEmitter<WebSocketInfo> emitter) {
            this.url = url;
            this.config = config;
            this.client = config.socketClient();
            this.emitter = emitter;
            emitter.setCancellable(this::close);
        }

        synchronized void open() {
            if (emitter.isDisposed()) {
                return;
            }
            log("connecting to " + url);
            socket = client.newWebSocket(new Request.Builder().url(url).build(), this);
        }

        private synchronized void close() {
            if (pendingReconnect != null) {
                pendingReconnect.dispose();
            }
            if (socket != null) {
                socket.close(1000, "closed by client");
                socket = null;
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            log("open: " + url);
            emitter.onNext(WebSocketInfo.open(webSocket));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            emitter.onNext(WebSocketInfo.message(webSocket, text));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            emitter.onNext(WebSocketInfo.message(webSocket, bytes));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            log("closed: " + url + " " + code + " " + reason);
            emitter.onComplete();
        }

        @Override
        public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (emitter.isDisposed()) {
                return;
            }
            log("failure: " + url + " " + t + "; reconnecting");
            socket = null;
            emitter.onNext(WebSocketInfo.reconnect());
            pendingReconnect = Schedulers.io().scheduleDirect(this::open,
                    config.reconnectInterval, config.reconnectIntervalUnit);
        }

        private void log(String message) {
            if (config.showLog) {
                Log.d(config.logTag, message);
            }
        }
    }
}
