/*
 * Wraps a list of OrderItemBean together with count and current integers. The getters return the
 * stored values unchanged, so getList yields null until setList has been called.
 */
package com.quataro.youdaqishi.app.data.entity.order;

import java.util.List;

public class OrderBean {

    private int count;
    private int current;
    private List<OrderItemBean> list;

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    public List<OrderItemBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setList(List<OrderItemBean> list) {
        this.list = list;
    }
}
