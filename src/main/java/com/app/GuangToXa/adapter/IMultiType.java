package com.app.GuangToXa.adapter;

/** A row that picks its own view type in RvAdapter. */
public interface IMultiType {
    int getItemType();
}
