// Stand-in for the BaseRecyclerViewAdapterHelper 2.x fork's MultiItemEntity (not served): an item
// that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
