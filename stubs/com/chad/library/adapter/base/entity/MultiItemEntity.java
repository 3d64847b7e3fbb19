// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an item of a multi-type list, which names its own row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
