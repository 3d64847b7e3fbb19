/*
 * A read-only holder for one pushed message: cmd gives its kind, and data carries its text
 * payload.
 */
package com.quataro.youdaqishi.app.data.entity;

/**
 * A message pushed over the WebSocket: {"cmd":"push_order","data":"<order id>"} or
 * {"cmd":"cancel_order", ...}.
 */
public class WebSocketMsgBean {

    private String cmd;
    private String data;

    public String getCmd() {
        return cmd;
    }

    public String getData() {
        return data;
    }
}
