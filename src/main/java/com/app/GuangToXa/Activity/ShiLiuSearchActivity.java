/*
 * Lists search results for the title passed in the intent, read page by page from a SQLite
 * database opened through DBManager and shown in a four-column grid with pull-to-refresh and
 * load-more. Refresh resets both paging counters and clears mList before calling getData, while
 * load-more advances page by 20 first. getData appends each query result to mList, which the
 * adapter and the span lookup both read. Tapping an item opens player4 with that item's name and
 * url.
 */
package com.app.GuangToXa.Activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.GuangToXa.Entity.Data;
import com.app.GuangToXa.R;
import com.app.GuangToXa.adapter.OnButtClickListener;
import com.app.GuangToXa.adapter.OnItemClickListener;
import com.app.GuangToXa.adapter.RvAdapter;
import com.app.GuangToXa.db.DBManager;
import com.app.GuangToXa.zx.player4;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShiLiuSearchActivity extends AppCompatActivity {
    
    /**
     * Paging value handed to queryName: 0 for the first page, then 20, 40 and so on after each
     * load-more.
     */
    private int page = 0;
    /**
     * Only ever set to 0, so getData's page == page2 test means "this is the first page".
     */
    private int page2 = 0;
    private List<Data> mList = new ArrayList<Data>();
    private RecyclerView mRecyclerView;
    private RvAdapter rvAdapter;
    private DBManager dbManager;
    private RefreshLayout refreshLayout;
    private SQLiteDatabase sqLiteDatabase;
    private String title;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shiliu_search);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        TextView t = findViewById(R.id.head_textview);
        t.setText(title);
        dbManager = new DBManager(this);
        sqLiteDatabase = dbManager.openDatabase(getPackageName());
        mRecyclerView = findViewById(R.id.recycler_view);
        //解决卡顿
        mRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mRecyclerView.getContext(), 4, RecyclerView.VERTICAL, false);
        // Width in grid columns out of 4: type 1 fills a whole row, type 4 takes a quarter, and
        // any other type takes half, so four type-4 items share one row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Indexes mList directly, so mList must stay the same list object that was given
                // to RvAdapter.
                Data data = mList.get(position);
                if (data.type == 1) {
                    return 4;
                } else if(data.type == 4){
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        rvAdapter = new RvAdapter(mList,this);
        mRecyclerView.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("GuangToXa",view.toString());
                Data data = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("name", data.name);
                intent.putExtra("url",data.url);
                intent.setClass(ShiLiuSearchActivity.this, player4.class);
                startActivity(intent);
            }
        });
        rvAdapter.setOnButtClickListener(new OnButtClickListener() {
            @Override
            public void onButtClick(View view, int position) {

            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        // The first load goes through onRefresh rather than a direct getData call, so the counters
        // start reset.
        refreshLayout.autoRefresh();//框架自动处罚自动加载
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                page2 = 0;
                // Empties the list in place, so the adapter and the span lookup keep working on
                // the same object.
                mList.removeAll(mList);
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 20;
                getData();
            }
        });
        
    }

    private void getData(){
        int size = mList.size();
        // The query result comes back directly, so both indicators are finished right after the
        // new rows are appended.
        List<Data> tmp = dbManager.queryName(sqLiteDatabase, title, page);
        mList.addAll(tmp);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();//完成加载并隐藏底部状态栏
        // A first page redraws the whole list. Later pages are inserted at the old size.
        if(page == page2){
            rvAdapter.notifyDataSetChanged();
        }else{
            // Example: with 40 items already shown and 20 returned, rows 40 to 59 are announced as
            // inserted. An empty result inserts nothing.
            rvAdapter.notifyItemRangeInserted(size,tmp.size());
        }
    }
}
