/*
 * Data holder posted through EventBus that carries an optional Intent, an integer action code and
 * a string tag naming which fragment should react. Each two-argument constructor sets two of the
 * three fields and leaves the third at its default: null for the Intent or tag, and 0 for the
 * code. EventKey holds string keys for upload results and a forced order id.
 */
package com.quataro.youdaqishi.app.data.api;

import android.content.Intent;

//EventBus 传送携带的参数（实体类）
public class EventAction {

    private Intent intent;
    private int eventCode;// 用来标识请求的执行动作
    private String messageTag;// 用来标识Message，在谁的fragment中刷新

    public EventAction() {

    }

    public Intent getIntent() {
        return intent;
    }

    public String getMessageTag() {
        return messageTag;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setMessageTag(String messageTag) {
        this.messageTag = messageTag;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventAction(Intent intent, String tag) {
        this.intent = intent;
        this.messageTag = tag;
    }

    public EventAction(int eventCode, String tag) {
        this.eventCode = eventCode;
        this.messageTag = tag;
    }

    public EventAction(int eventCode, Intent intent) {
        this.eventCode = eventCode;
        this.intent = intent;
    }

    /**
     * EventKey is an inner class, but its static constants are read as
     * EventAction.EventKey.KEY_... without any instance.
     */
    public class EventKey {
        public static final String KEY_Qiniu_SUBMIT_SUCCESS = "KEY_Qiniu_SUBMIT_SUCCESS";
        public static final String KEY_Qiniu_SUBMIT_FAIL = "KEY_Qiniu_SUBMIT_FAIL";
        public static final String KEY_Force_Order_id = "KEY_Force_Order_id";
    }


}
