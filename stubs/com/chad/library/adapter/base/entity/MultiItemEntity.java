// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: a list item that tells the
// adapter which row type shows it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
