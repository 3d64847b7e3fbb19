/*
 * A list item for the multi-type home adapter, which picks the layout by getItemType. getiID
 * carries which step the card stands for.
 */
package com.quataro.youdaqishi.app.data.multi.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Status card on the home list for a rider who is not yet approved and trained. iID 0 is the
 * verification step, 1 the training step.
 */
public class MultiApplyStatusBean implements MultiItemEntity {

    /**
     * Fixed at construction; there is no setter, so a card for another step is a new object.
     */
    private int iID;

    public MultiApplyStatusBean(int iID) {
        this.iID = iID;
    }

    public int getiID() {
        return iID;
    }

    /**
     * Must stay different from OrderItemBean's type 102, or status cards would take the order
     * layout.
     */
    @Override
    public int getItemType() {
        return 101;
    }
}
