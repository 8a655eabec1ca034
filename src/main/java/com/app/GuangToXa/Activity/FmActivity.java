/*
 * Shows one fragment inside the FmActivity_content container, chosen by the fully qualified class
 * name in the "class" extra. The class is loaded and instantiated by reflection. If any step of
 * that fails, the same name is looked up in a fixed table of seven built-in fragments, and when
 * that also misses, nothing is added.
 */
package com.app.GuangToXa.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.GuangToXa.Fm.CaoMei.CaoMeiFm;
import com.app.GuangToXa.Fm.Home;
import com.app.GuangToXa.Fm.LaJiao.LaJiaoFm;
import com.app.GuangToXa.Fm.NanGua.NanGuaFm;
import com.app.GuangToXa.Fm.ShiLiu2.ShiLiu2Fm;
import com.app.GuangToXa.Fm.XiLan.XiLanFm;
import com.app.GuangToXa.Fm.YangTao.YangTaoFm;
import com.app.GuangToXa.R;
import com.app.GuangToXa.T;

import java.util.HashMap;

public class FmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity);
        Intent intent = getIntent();
        String className = intent.getStringExtra("class");

        try {
            // Loading with initialize=false skips static initialisers. asSubclass throws
            // ClassCastException for a non-Fragment class, and a null extra makes forName throw,
            // so each of these cases lands in the catch.
            Class<? extends Fragment> fragmentClass = Class.forName(className, false, getClassLoader())
                    .asSubclass(Fragment.class);
            // newInstance needs an accessible no-argument constructor, otherwise it throws into
            // the catch.
            Fragment f = fragmentClass.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.FmActivity_content, f)
                    .commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
            T.fz(this, e.getMessage());
            T.t(this, "反射异常 错误信息已复制到手机 可以发给客服 让其修复");

            // 反射失败时退回到内置的已知栏目
            HashMap<String, Fragment> map = new HashMap<>();
            // All seven fragments are built up front though at most one is used. Keys must match
            // the names the "class" extra carries, such as the "class" values ChannelFm reads from
            // its config.
            map.put("com.app.GuangToXa.Fm.Home", new Home());
            map.put("com.app.GuangToXa.Fm.YangTao.YangTaoFm", new YangTaoFm());
            map.put("com.app.GuangToXa.Fm.XiLan.XiLanFm", new XiLanFm());
            map.put("com.app.GuangToXa.Fm.ShiLiu2.ShiLiu2Fm", new ShiLiu2Fm());
            map.put("com.app.GuangToXa.Fm.NanGua.NanGuaFm", new NanGuaFm());
            map.put("com.app.GuangToXa.Fm.LaJiao.LaJiaoFm", new LaJiaoFm());
            map.put("com.app.GuangToXa.Fm.CaoMei.CaoMeiFm", new CaoMeiFm());

            Fragment fragment = map.get(className);
            // A null or unlisted name gives null here, and the container is left empty.
            if (fragment == null) {
                T.t(this, "请更新软件");
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.FmActivity_content, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }
}
