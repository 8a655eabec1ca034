/*
 * Base for a grid list with a radio filter and pull-to-refresh. Subclasses give the layout, column
 * count, filter visibility and loading, and this class wires RadioGroup, RecyclerView with
 * RvAdapter, and RefreshLayout together. The one list is shared by reference with the adapter and
 * every callback, so subclasses fill it in place and notify rvAdapter. Refresh and load-more both
 * call getData with the same arguments, leaving the subclass to tell them apart.
 */
package com.app.GuangToXa.Fm;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.GuangToXa.Entity.Data;
import com.app.GuangToXa.R;
import com.app.GuangToXa.adapter.RvAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class ListFm extends BaseFragment {

    /**
     * It is never replaced, only changed in place, because RvAdapter holds this same object.
     */
    private final List<Data> list = new ArrayList<>();
    private RefreshLayout refreshLayout;
    private RadioGroup radioGroup;
    private RvAdapter rvAdapter;

    public abstract String getName();

    public abstract int injectContentViewId();

    public abstract int getSpanCount();

    public abstract int getRadioGroupVisibility();

    public abstract void mCheckedChanged(int checkId);

    public abstract void jsJson();

    public abstract void getData(RefreshLayout refreshLayout, int select, RvAdapter rvAdapter, List<Data> list);

    public abstract void getSearchName(Object searchName);

    public abstract void monButtonClick(View view, List<Data> list, int p);

    public abstract void monItemClick(List<Data> list, int position);

    @Override
    protected int initLayout() {
        // 0 means no custom layout and picks list_fm. Any layout used must hold radioGroup,
        // recycler_view and refreshLayout, which initView looks up.
        return injectContentViewId() != 0 ? injectContentViewId() : R.layout.list_fm;
    }

    @Override
    protected void initView(View view) {
        radioGroup = view.findViewById(R.id.radioGroup);
        radioGroup.setVisibility(getRadioGroupVisibility());
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> mCheckedChanged(checkedId));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(),
                getSpanCount() != 0 ? getSpanCount() : 4));
        rvAdapter = new RvAdapter(list, view.getContext());
        rvAdapter.setOnItemClickListener((v, position) -> monItemClick(list, position));
        rvAdapter.setOnButtClickListener((v, position) -> monButtonClick(v, list, position));
        recyclerView.setAdapter(rvAdapter);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> loadData());
        refreshLayout.setOnLoadMoreListener(layout -> loadData());
    }

    @Override
    protected void initData(Context context) {
        // Must run after initView, which sets refreshLayout. The automatic refresh fires the
        // refresh listener, so the first page loads through getData.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        // Passes the checked button id, or -1 when none is checked, so getData can pick what to
        // load.
        getData(refreshLayout, radioGroup.getCheckedRadioButtonId(), rvAdapter, list);
    }
}
