/*
 * A callback for a button tap, given the tapped view and the row's adapter position.
 */
package com.app.GuangToXa.adapter;

import android.view.View;

public interface OnButtClickListener {
    void onButtClick(View view, int position);
}
