/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): an item that says its row type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
