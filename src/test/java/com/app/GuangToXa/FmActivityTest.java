/*
 * Checks that FmActivity, given a class name in its class extra, shows an instance of exactly that
 * fragment in FmActivity_content. It also checks that an unknown name shows nothing, copies the
 * name to the clipboard and toasts. shown builds and fully sets up the activity, then returns
 * whatever fragment sits in the container, or null when there is none.
 */
package com.app.GuangToXa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.GuangToXa.Activity.FmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FmActivityTest {

    private static Fragment shown(String className) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FmActivity.class)
                .putExtra("class", className);
        FmActivity activity = Robolectric.buildActivity(FmActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.FmActivity_content);
    }

    @Test
    public void showsTheNamedFragment() {
        for (String name : new String[]{"Fm.Home", "Fm.YangTao.YangTaoFm", "Fm.XiLan.XiLanFm", "Fm.ShiLiu2.ShiLiu2Fm",
                "Fm.NanGua.NanGuaFm", "Fm.LaJiao.LaJiaoFm", "Fm.CaoMei.CaoMeiFm", "test"}) {
            // Covers every fragment package plus the test fragment. The runtime class name must
            // match exactly, so a subtype would fail.
            assertEquals("com.app.GuangToXa." + name, shown("com.app.GuangToXa." + name).getClass().getName());
        }
        // The test fragment must also inflate a view that contains AppIcon.
        assertNotNull(shown("com.app.GuangToXa.test").getView().findViewById(R.id.AppIcon));
    }

    @Test
    public void unknownClassCopiesTheErrorAndAsksForAnUpdate() {
        // An unknown name leaves the container empty.
        assertNull(shown("com.app.GuangToXa.Fm.Gone"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.app.GuangToXa.Fm.Gone", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("请更新软件", ShadowToast.getTextOfLatestToast());
    }
}
