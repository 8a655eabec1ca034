/*
 * A template for fragments: onCreateView inflates the layout id from initLayout without attaching
 * it, passes the new view to initView, then calls initData with the fragment's context, so data
 * loading can rely on views already being bound.
 */
package com.app.GuangToXa.Fm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected abstract int initLayout();

    protected abstract void initView(View view);

    protected abstract void initData(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayout(), container, false);
        initView(view);
        initData(getContext());
        return view;
    }
}
