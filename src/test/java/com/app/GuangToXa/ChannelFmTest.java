/*
 * Robolectric tests of the channel grid that MainActivity shows, fed by a local NoteServer whose
 * note URL is stored as the config_url preference. The app fetches the note, whose c field carries
 * the config URL, then fetches the config, whose data entries become cells. Helpers write server
 * files, launch the activity and poll until a cell count or toast appears. server.paths records
 * every request in order, across launches.
 */
package com.app.GuangToXa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.GuangToXa.Activity.FmActivity;
import com.app.GuangToXa.Activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import noteserver.NoteServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelFmTest {

    /**
     * A fresh empty folder for each test, so any file not yet written makes the server answer 404.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private NoteServer server;

    @Before
    public void startServer() throws Exception {
        server = new NoteServer(folder.getRoot().toPath());
        // commit writes synchronously, so the URL is in place before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("config_url", server.url("note")).commit();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** OkHttp's callbacks reach the main looper from another thread. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // At most 250 rounds of 20 ms, about 5 s. Each round idles the paused main looper so that
        // posted callbacks run before the check.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes("UTF-8"));
    }

    private static List<String> cells(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Reads only the rows laid out as child views, not every adapter item.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.rv_item_name)).getText().toString());
        }
        return names;
    }

    private MainActivity launch(int cells) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> cells(activity).size() == cells);
        return activity;
    }

    private void note(String config) throws Exception {
        // Writes a note whose c field gives the named file's server URL as u, beside t 1.
        write("note", "{\"c\":\"[{\\\"t\\\":1,\\\"u\\\":\\\"" + server.url(config) + "\"},{}]\"}");
    }

    private MainActivity launchWithTwoCells() throws Exception {
        note("config");
        // Two channels; the second names the class com.app.GuangToXa.test, which the tap test
        // expects in the started intent.
        write("config", "{\"data\":[{\"name\":\"首页\",\"icon\":\"\",\"class\":\"com.app.GuangToXa.Fm.Home\"},"
                + "{\"name\":\"测试\",\"icon\":\"\",\"class\":\"com.app.GuangToXa.test\"}]}");
        return launch(2);
    }

    private void toasted(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void launcherShowsTheChannelsOfTheConfig() throws Exception {
        assertEquals(Arrays.asList("首页", "测试"), cells(launchWithTwoCells()));
        // The note is fetched before the config it points to.
        assertEquals(Arrays.asList("/note", "/config"), server.paths);
    }

    @Test
    public void tappingACellOpensItsClass() throws Exception {
        MainActivity activity = launchWithTwoCells();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // Tapping the second cell must start FmActivity with that cell's class as the class extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FmActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.app.GuangToXa.test", started.getStringExtra("class"));
    }

    @Test
    public void failedRequestsToastOrFallBackToTheKeptBody() throws Exception {
        // There is no note file yet, so the note request gets a 404, no cells appear and the first
        // failure toast shows.
        launch(0);
        toasted("获取配置文件失败");
        // A note whose c holds no config address gives its own, different toast.
        write("note", "{\"c\":\"no address\"}");
        launch(0);
        toasted("获取磁力搜索配置文件为空");
        // Gives a stray config request time to arrive, so the check below proves that only the two
        // note requests were made.
        Thread.sleep(200);
        assertEquals(Arrays.asList("/note", "/note"), server.paths);
        // The note now points at a file that does not exist, so the config download itself fails.
        note("gone");
        launch(0);
        toasted("下载配置文件失败");

        launchWithTwoCells();
        // With the config gone, the next launch still shows both cells from the body kept after
        // the earlier success. The last request shows that /config was still tried.
        new File(folder.getRoot(), "config").delete();
        assertEquals(Arrays.asList("首页", "测试"), cells(launch(2)));
        assertEquals("/config", server.paths.get(server.paths.size() - 1));
    }
}
