/*
 * Forwards a click to the adapter's current listener with the bound bean; the listener is read at
 * click time, so one set after binding still applies, and clicks are ignored while it is null.
 */
package com.quataro.youdaqishi.mvp.ui.multiadapter;

import android.view.View;

import com.quataro.youdaqishi.app.data.multi.anomaly.AnomalyContentBean;

class AnomalyClickListener implements View.OnClickListener {

    final MultiAnomalyAdapter adapter;
    final AnomalyContentBean bean;

    AnomalyClickListener(MultiAnomalyAdapter adapter, AnomalyContentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onTodoClick(bean);
        }
    }
}
