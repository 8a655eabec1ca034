/*
 * A contract for an item to name its RecyclerView view type as an int.
 */
package com.app.GuangToXa.adapter;

public interface IMultiType {
    int getItemType();
}
