/*
 * Tests the search screen against rows added straight into the app's database through DBManager.
 * The title extra is searched and shown in head_textview, results load 20 rows at a time, and
 * tapping a row starts player4 with that row's name and url. settle advances the paused main
 * looper by two seconds, so queued loading work runs before each assertion.
 */
package com.app.GuangToXa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.GuangToXa.Activity.ShiLiuSearchActivity;
import com.app.GuangToXa.db.DBManager;
import com.app.GuangToXa.zx.player4;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShiLiuSearchActivityTest {

    private static void addRows(String prefix, int count) {
        // openDatabase copies the asset database first when it is absent, so these rows go into
        // the same file the activity queries.
        SQLiteDatabase db = new DBManager(RuntimeEnvironment.getApplication()).openDatabase("com.app.GuangToXa");
        for (int i = 0; i < count; i++) {
            // Five values per row. For example, addRows("Cat", 2) inserts the names Cat0 and Cat1
            // with the urls /v/Cat0 and /v/Cat1.
            db.execSQL("INSERT INTO data VALUES (?, ?, '', 4, 5)", new Object[]{prefix + i, "/v/" + prefix + i});
        }
    }

    private static ShiLiuSearchActivity search(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShiLiuSearchActivity.class)
                .putExtra("title", title);
        ShiLiuSearchActivity activity = Robolectric.buildActivity(ShiLiuSearchActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static int rows(ShiLiuSearchActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void searchPagesByTwentyAndRefreshesFromTheStart() {
        addRows("Dog", 3);
        // 45 matches make three pages of 20, 20 and 5; the Dog rows check that the filter excludes
        // non-matches.
        addRows("Cat", 45);
        ShiLiuSearchActivity activity = search("Cat");
        assertEquals("Cat", ((TextView) activity.findViewById(R.id.head_textview)).getText().toString());
        assertEquals(20, rows(activity));
        RefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        // The kernel ends a load-more only with a footer, which the first commit doesn't set.
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(new View(activity)));
        // An array, so that the anonymous observer can write to it. It records the end of the last
        // inserted range, which is the item count after each load-more.
        int[] inserted = {0};
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start + count;
            }
        });
        // Each load-more appends the next page: 20+20=40, then 40+5=45.
        for (int expected : new int[]{40, 45}) {
            refreshLayout.autoLoadMore();
            settle();
            assertEquals(expected, inserted[0]);
        }
        // A refresh starts again from offset 0, so the list is back to its first 20 rows instead
        // of growing to 65.
        refreshLayout.autoRefresh();
        settle();
        assertEquals(20, rows(activity));
        // No name contains Bird, so the list stays empty.
        assertEquals(0, rows(search("Bird")));
    }

    @Test
    public void tappingARowPlaysIt() {
        addRows("Cat", 1);
        ShiLiuSearchActivity activity = search("Cat");
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(player4.class.getName(), intent.getComponent().getClassName());
        assertEquals("Cat0", intent.getStringExtra("name"));
        player4 player = Robolectric.buildActivity(player4.class, intent).setup().get();
        assertEquals("Cat0", ((TextView) player.findViewById(R.id.player4_name)).getText().toString());
        VideoView video = player.findViewById(R.id.player4_video);
        // The row's url reaches the VideoView unchanged.
        assertEquals("/v/Cat0", shadowOf(video).getVideoURIString());
    }
}
