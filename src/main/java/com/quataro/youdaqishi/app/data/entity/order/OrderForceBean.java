/*
 * Pairs one OrderItemBean with an isZhiPai flag. Both are set through the constructor and can be
 * replaced through setters; the class adds no logic of its own.
 */
package com.quataro.youdaqishi.app.data.entity.order;

public class OrderForceBean {
    private OrderItemBean bean;
    private boolean isZhiPai;

    public OrderForceBean(OrderItemBean bean, boolean isZhiPai) {
        this.bean = bean;
        this.isZhiPai = isZhiPai;
    }

    public OrderItemBean getBean() {
        return bean;
    }

    public boolean isZhiPai() {
        return isZhiPai;
    }

    public void setBean(OrderItemBean bean) {
        this.bean = bean;
    }

    public void setZhiPai(boolean zhiPai) {
        isZhiPai = zhiPai;
    }
}
