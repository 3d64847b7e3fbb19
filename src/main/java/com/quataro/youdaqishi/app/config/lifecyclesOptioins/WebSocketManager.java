/*
 * Activity lifecycle callbacks that register each created activity with EventBus and unregister it
 * on destroy. They also tie a websocket connection to MainActivity: creating it reads the stored
 * token, opens the socket and starts a location heartbeat, and destroying it disconnects.
 * SocketListener reports connection state through the shared socket field and hands text frames to
 * handleMessage. That method turns commands into EventBus posts. The socket subscription and the
 * heartbeat are both bound to the activity's lifecycle.
 */
package com.quataro.youdaqishi.app.config.lifecyclesOptioins;

import timber.log.Timber;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.api.AppConstant;
import com.quataro.youdaqishi.app.data.entity.WebSocketMsgBean;
import com.quataro.youdaqishi.app.utils.JsonUtils;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class WebSocketManager implements Application.ActivityLifecycleCallbacks {
    protected final String TAG = WebSocketManager.class.getSimpleName();
    /**
     * Written by SocketListener, which sets it on open and nulls it on reconnect or close; while
     * it is null, heartbeat ticks send nothing.
     */
    WebSocket socket;
    private   String  wsUrl;
    /**
     * Token saved by the last connect with the Bearer prefix removed; while it is null or empty,
     * onActivityDestroyed skips the disconnect.
     */
    private   String  token;

    /**
     * 接收到消息
     */
    void handleMessage(@NonNull String response) {
        Timber.d("{\"code\":websocket pull == " + response);
        WebSocketMsgBean bean = JsonUtils.fromJson(response, WebSocketMsgBean.class);
        // A push_order command is posted as the whole bean under the order-to-me tag, and a
        // cancel_order command posts only the string fresh_now under the refresh-status tag. A
        // null bean and any other cmd value are dropped.
        if (null != bean && "push_order".equals(bean.getCmd())) {
            EventBus.getDefault().post(bean, AppConstant.MyEventBusTag.eventbustag_order_to_me);
        } else if (null != bean && "cancel_order".equals(bean.getCmd())) {
            EventBus.getDefault().post("fresh_now", AppConstant.MyEventBusTag.eventbus_refresh_status);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i(activity + " - onActivityCreated");
        EventBus.getDefault().register(activity);
        if (activity instanceof MainActivity) {
            connect(activity);
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");
        System.gc();
        if (activity instanceof MainActivity) {
            // The URL is rebuilt from the token saved by connect, so it matches the URL used to
            // open the socket.
            if (!TextUtils.isEmpty(token)) {
                wsUrl = "wss://ws.courier.example/transporter?token=" + token;
                disconnect(wsUrl);
                socket = null;
            }
        }
        EventBus.getDefault().unregister(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i(activity + " - onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i(activity + " - onActivityStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i(activity + " - onActivityStopped");
    }

    private void connect(Activity activity) {
        // The stored value is read with an empty default, so it is never null here; for example
        // "Bearer abc" becomes "abc".
        token = SpHelper.getInstance().getString(AppConstant.Api.ACCESS_TOKEN, "").replaceFirst("Bearer ", "");
        if (!TextUtils.isEmpty(token)) {
            wsUrl = "wss://ws.courier.example/transporter?token=" + token;
            com.dhh.websocket.RxWebSocket.get(wsUrl)
                    .compose(com.dhh.rxlifecycle2.RxLifecycle.with(activity).bindToLifecycle())
                    .subscribe(new SocketListener(this, activity));
            // The heartbeat starts before the socket has opened; its ticks skip sending until
            // onOpen sets socket.
            startHeartbeat(activity);
        }
    }

    private void startHeartbeat(Activity activity) {
        //连接成功时的心跳定时器
        try {
            // The first tick comes after 2 ms and the rest every 15000 ms, so sends fall at about
            // 2 ms, 15.002 s and 30.002 s after connect.
            Observable.interval(2, 15000, TimeUnit.MILLISECONDS)
                    .compose(com.dhh.rxlifecycle2.RxLifecycle.with(activity).bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // A tick needs both a live socket and a known location; it sends
                        // {"cmd":"heartbeat","data":{lat,lng,region}}.
                        if (socket != null && YoudaApplication.getLocation() != null) {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("cmd", "heartbeat");
                            JSONObject data = new JSONObject();
                            data.put("lat", YoudaApplication.getLocation().getLatitude());
                            data.put("lng", YoudaApplication.getLocation().getLongitude());
                            data.put("region", YoudaApplication.getLocation().getAdCode());
                            jsonObj.put("data", data);
                            String msgS = jsonObj.toString();
                            Timber.d("{\"code\":WebSocket hear == " + msgS);
                            socket.send(msgS);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Timber.d("{\"code\":WebSocket hear == " + "发送失败：" + e.getMessage());
        }
    }

    public void disconnect(String url) {
        Disposable disposable = com.dhh.websocket.RxWebSocket.get(url).subscribe();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
