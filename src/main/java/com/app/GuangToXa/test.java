/*
 * A BaseFragment that supplies the item4 layout, looks up its AppIcon image view while setting up
 * the view, and loads no data.
 */
package com.app.GuangToXa;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.GuangToXa.Fm.BaseFragment;
import com.bumptech.glide.request.BaseRequestOptions;

public class test extends BaseFragment {

    private BaseRequestOptions<?> optionsRounded;
    @Override
    protected int initLayout() {
        return R.layout.item4;
    }

    @Override
    protected void initView(View view) {
        ImageView appIcon = view.findViewById(R.id.AppIcon);
    }

    @Override
    protected void initData(Context context) {

    }
}
