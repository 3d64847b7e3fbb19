// Stand-in for RxWebSocket's Config (not served): the client, TLS, reconnect and log settings that
// RxWebSocket opens its sockets with.
package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class Config {
    final OkHttpClient client;
    final SSLSocketFactory sslSocketFactory;
    final X509TrustManager trustManager;
    final long reconnectInterval;
    final TimeUnit reconnectIntervalUnit;
    final boolean showLog;
    final String logTag;

    private Config(Builder builder) {
        this.client = builder.client;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.trustManager = builder.trustManager;
        this.reconnectInterval = builder.reconnectInterval;
        this.reconnectIntervalUnit = builder.reconnectIntervalUnit;
        this.showLog = builder.showLog;
        this.logTag = builder.logTag;
    }

    /** The client the sockets are opened with: the configured one, with the configured TLS. */
    OkHttpClient socketClient() {
        OkHttpClient base = client != null ? client : new OkHttpClient();
        if (sslSocketFactory == null) {
            return base;
        }
        return base.newBuilder().sslSocketFactory(sslSocketFactory, trustManager).build();
    }

    /** Builder of the config. */
    public static final class Builder {
        private OkHttpClient client;
        private SSLSocketFactory sslSocketFactory;
        private X509TrustManager trustManager;
        private long reconnectInterval = 1;
        private TimeUnit reconnectIntervalUnit = TimeUnit.SECONDS;
        private boolean showLog;
        private String logTag = "RxWebSocket";

        /** Logs the socket events. */
        public Builder setShowLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        /** Logs the socket events under the given tag. */
        public Builder setShowLog(boolean showLog, String logTag) {
            this.showLog = showLog;
            this.logTag = logTag;
            return this;
        }

        /** The client the sockets are opened with. */
        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /** How long to wait after a failed or broken connection before opening it again. */
        public Builder setReconnectInterval(long reconnectInterval, TimeUnit unit) {
            this.reconnectInterval = reconnectInterval;
            this.reconnectIntervalUnit = unit;
            return this;
        }

        /** The TLS the sockets use (wss). */
        public Builder setSSLSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
