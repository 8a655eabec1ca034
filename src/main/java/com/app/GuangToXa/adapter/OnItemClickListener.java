/*
 * A callback that RvAdapter invokes with the tapped row view and its current adapter position.
 */
package com.app.GuangToXa.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
