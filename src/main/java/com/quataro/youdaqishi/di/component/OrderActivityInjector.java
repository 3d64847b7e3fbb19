package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.order.OrderCloseActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderExpressActivity;
import com.quataro.youdaqishi.mvp.ui.activity.order.OrderOverActivity;

/**
 * Members-injection entry points for the three order screens, one method per activity type.
 */
@SuppressWarnings("all")
public interface OrderActivityInjector {
    void injectOrderExpressActivity(OrderExpressActivity activity);

    void injectOrderOverActivity(OrderOverActivity activity);

    void injectOrderCloseActivity(OrderCloseActivity activity);

}
