/*
 * A mutable holder for one trace entry. created_at is kept as the server's time text, unparsed.
 */
package com.quataro.youdaqishi.app.data.entity.order;

/**
 * One entry of an order's trace: its delivery status (-1 cancelled, 1 accepted, 2 at pickup,
 * 3 picked up, 4 at drop-off, 5 delivered) and when it was reached.
 */
public class OrderTimeLineBean {

    private int status;
    private String created_at;

    public int getStatus() {
        return status;
    }

    /**
     * Unlike the read-only beans, both fields have setters, so an entry can also be built in code.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
