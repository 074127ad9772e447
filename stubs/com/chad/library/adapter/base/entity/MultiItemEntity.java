// Stand-in for the BaseRecyclerViewAdapterHelper fork's multi-type item: the view type it shows as.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
