/*
 * Fills a channel list from a remote JSON config and opens the chosen channel in FmActivity.
 * getData keeps the refresh layout, adapter and list it is given, clears the list and starts a
 * two-step download. The first body yields, through T.zjstring, the address of the config, and
 * JxJson parses the second body into Data entries. Each entry's "class" value is stored as its url
 * and later becomes the "class" extra that FmActivity instantiates by reflection.
 */
package com.app.GuangToXa.Fm;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.app.GuangToXa.Activity.FmActivity;
import com.app.GuangToXa.Entity.Data;
import com.app.GuangToXa.T;
import com.app.GuangToXa.adapter.RvAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelFm extends ListFm {

    private String dataJson;
    private RefreshLayout mRefreshlayout;
    private RvAdapter mrvAdapter;
    /**
     * The list passed to getData, which JxJson fills and monItemClick reads, so both depend on
     * getData having run first.
     */
    private List<Data> myList;

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int injectContentViewId() {
        return 0;
    }

    @Override
    public int getSpanCount() {
        return 0;
    }

    @Override
    public int getRadioGroupVisibility() {
        return View.GONE;
    }

    @Override
    public void mCheckedChanged(int checkId) {
    }

    @Override
    public void jsJson() {

    }

    @Override
    public void getData(RefreshLayout refreshLayout, final int select, final RvAdapter rvAdapter, List<Data> list) {
        mRefreshlayout = refreshLayout;
        // There is no paging here: every entry comes from a single config download.
        mRefreshlayout.setEnableLoadMore(false);
        mrvAdapter = rvAdapter;
        myList = list;
        // Cleared in place, so the adapter keeps working on the same list object.
        list.removeAll(list);
        getBtJsonData();
    }

    @Override
    public void getSearchName(Object searchName) {

    }

    @Override
    public void monButtonClick(View view, List<Data> list, int p) {

    }

    @Override
    public void monItemClick(List<Data> list, int position) {
        Intent intent = new Intent();
        // The url field of these entries holds the config's "class" value, so this passes a
        // fragment class name to FmActivity.
        intent.putExtra("class", myList.get(position).url);
        intent.setClass(this.getActivity(), FmActivity.class);
        this.startActivity(intent);
    }

    private void getBtJsonData() {
        // The first request fetches a note whose body holds the address of the real config.
        // The note address is the setting "config_url", so a run can point it elsewhere.
        String redirect = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("config_url",
                "https://note.youdao.com/yws/api/note/NOTE_ID?sev=j1&editorType=1&unloginId=UNLOGIN_ID&editorVersion=new-json-editor");
        // With REQUEST_FAILED_READ_CACHE, a failed request falls back to the body cached under the
        // same address, which arrives through onCacheSuccess. Both callbacks therefore feed the
        // same parser.
        OkGo.<String>get(redirect)//获取跳转地址
                .tag(this)
                .cacheKey(redirect)
                .headers("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.71 Safari/537.36 Edg/97.0.1072.62")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE) //请求失败，读取缓存
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        jxBtJsonData(response.body());//得到json
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response){
                        super.onCacheSuccess(response);
                        jxBtJsonData(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        T.t(getActivity(),"获取配置文件失败");
                    }
                });
    }

    private void jxBtJsonData(String json) {
        // The indicators stop here, before the second download starts, so the list can still be
        // empty when they end.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        try{
            // The address is whatever T.zjstring returns for the body and the two markers. A null
            // result throws on equals and is reported by the catch below.
            String redirect = T.zjstring(json, ",\\\"u\\\":\\\"", "\"},");
            if(redirect.equals("")){
                T.t(getActivity(),"获取磁力搜索配置文件为空");
            }else{
                OkGo.<String>get(redirect)
                        .tag(getActivity())
                        .cacheKey(redirect)
                        .headers("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.71 Safari/537.36 Edg/97.0.1072.62")
                        .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                dataJson = response.body();
                                JxJson(response.body());
                            }

                            @Override
                            public void onCacheSuccess(Response<String> response){
                                super.onCacheSuccess(response);
                                dataJson = response.body();
                                JxJson(response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                T.t(getActivity(), "下载配置文件失败");
                            }
                        });
            }
        }catch (Exception e){
            T.t(getActivity(), "解析配置文件异常");
        }
    }

    private void JxJson(String json) {
        try {
            // Expects an object whose "data" array holds objects with the string keys name, icon
            // and class. For example, {"data":[{"name":"A","icon":"i.png","class":"x.Y"}]} gives
            // one Data("A","x.Y","i.png",4,5).
            JSONObject jsonObj = new JSONObject(json);
            JSONArray jsonArray = jsonObj.getJSONArray("data");
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("name");
                String img = jsonObject.getString("icon");
                String url = jsonObject.getString("class");
                // itemType 5 becomes view type 4 in Data.getItemType.
                myList.add(new Data(name, url, img , 4, 5));
            }
            // A malformed body or a missing key throws before this line, so the adapter is
            // notified only when every entry has parsed. Entries added before such a failure stay
            // in myList.
            mrvAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}
