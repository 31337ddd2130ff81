/*
 * Robolectric tests of the Daily Darshan screen, screen 2 of FragmentActivity, run against a
 * ContentServer that serves a temporary folder. Before each test, two green 8x8 PNGs are written
 * under bhuj and today's yyyy/MM/dd path. The helper temple taps a card and waits for the image
 * list; openImage then taps the first image and waits until a green pixel shows. The tests cover
 * the fourteen names, today's list and full image, stepping back to earlier days, spinner stops on
 * failure, saving and back navigation.
 */
package com.tordevex.Swaminarayanlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyDarshanTest {
    /**
     * A distinct colour, so a GREEN top-left pixel shows that the served file itself is on screen.
     */
    static final int GREEN = Color.rgb(0, 170, 0);

    /**
     * A fresh folder for each test, deleted afterwards, so files one test writes never reach
     * another.
     */
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    ContentServer server;
    /**
     * Uses slashes so it serves as the folder path under a temple; the save test strips them to
     * match the saved name's prefix.
     */
    String today = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());

    @Before
    public void serve() throws Exception {
        image(new File(served.getRoot(), "bhuj/" + today + "/a.png"));
        image(new File(served.getRoot(), "bhuj/" + today + "/b.png"));
        // The server reads files on each request, so images written later in a test are served
        // too.
        server = new ContentServer(served.getRoot());
    }

    @After
    public void stop() {
        // Frees port 443 for the next test's server.
        server.stop();
    }

    static void image(File file) throws Exception {
        file.getParentFile().mkdirs();
        // Lossless PNG keeps the erased colour exact, so the pixel read back equals GREEN.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the temple at position on the Daily Darshan screen; waits for its image list. */
    static RecyclerView temple(FragmentActivity activity, int position) {
        // An adapter on the image recycler is the test's sign that the temple's image list has
        // arrived.
        Ui.card(activity.findViewById(R.id.daily_darshan1), position).performClick();
        Ui.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.daily_drashan_image_recycler)).getAdapter() != null);
        return activity.findViewById(R.id.daily_drashan_image_recycler);
    }

    /** Taps the first of the temple's images and waits until it shows full. */
    static void openImage(FragmentActivity activity, RecyclerView images) {
        Ui.card(images, 0).performClick();
        Ui.waitFor(() -> {
            ImageView shown = activity.findViewById(R.id.imageView_show);
            // Anything but a BitmapDrawable whose corner pixel is GREEN counts as not yet shown.
            return shown != null && shown.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0) == GREEN;
        });
    }

    @Test
    public void dailyDarshanShowsTheFourteenTemples() {
        FragmentActivity activity = Ui.start(2, null);
        // Compared position by position, so the order of the cards matters as well as the names.
        assertEquals(Arrays.asList("Bhuj Mandir", "Chhapaiya Mandir", "Gadhada Mandir", "Vadtal Mandir",
                "Ahmedabad Mandir", "Junagadh Mandir", "Anajar Mandir", "Auckland (ISSO) Mandir", "Cardiff Mandir",
                "Perth Mandir", "Colonia Mandir", "Washington DC (ISSO) Mandir", "Surat Mandir", "Mandvi Mandir"),
                Ui.names(activity, R.id.daily_darshan1, R.id.daily_darshan_name));
    }

    @Test
    public void aTempleShowsTodaysImagesAndATappedImageShowsFull() {
        FragmentActivity activity = Ui.start(2, null);
        RecyclerView images = temple(activity, 0);
        // Two items, from a.png and b.png written in serve.
        assertEquals(2, images.getAdapter().getItemCount());
        openImage(activity, images);
        // The full-image screen receives the host plus the listed path, which begins with a slash,
        // as image_link.
        assertEquals(Ui.IMAGE_HOST + "/bhuj/" + today + "/a.png", activity.getFragmentManager()
                .findFragmentById(R.id.framelayout_activity_main).getArguments().getString("image_link"));
    }

    @Test
    public void aTempleWithoutTodaysImagesStepsBackDayByDay() throws Exception {
        // Day 9 of last month: run on the 1st, that is 20 to 23 days back; run on the 31st, about
        // 50 to 53. Either way the screen must step back past a month boundary.
        Calendar ninth = Calendar.getInstance();
        ninth.add(Calendar.MONTH, -1);
        ninth.set(Calendar.DAY_OF_MONTH, 9);
        // chhapaiya is position 1, the second name in the list test.
        image(new File(served.getRoot(), "chhapaiya/" + new SimpleDateFormat("yyyy/MM/dd").format(ninth.getTime()) + "/c.png"));
        // One item, c.png, reachable only by stepping back day by day.
        assertEquals(1, temple(Ui.start(2, null), 1).getAdapter().getItemCount());
    }

    @Test
    public void aTempleWithNoImagesOrNoAnswerStopsTheSpinnerAndNoAnswerKeepsTheDate() throws Exception {
        FragmentActivity activity = Ui.start(2, null);
        // The single end signal for both cases below, the empty temple and the unreachable server.
        BooleanSupplier stopped = () -> !((SwipeRefreshLayout) activity.findViewById(R.id.refresh_daily_darshan_image_content)).isRefreshing();
        // Position 2, gadhada, has no folder on the server, so every day requested gets a 404.
        Ui.card(activity.findViewById(R.id.daily_darshan1), 2).performClick();
        Ui.waitFor(stopped);
        // Returns to the temple list so that another temple can be tapped.
        activity.onBackPressed();
        Ui.idle(1);
        // With the server stopped, the request fails outright instead of returning a 404.
        server.stop();
        Ui.card(activity.findViewById(R.id.daily_darshan1), 0).performClick();
        Ui.waitFor(stopped);
        // A new server on the same port. Refresh only finds the two bhuj images again if the
        // screen kept today's date after the failure.
        server = new ContentServer(served.getRoot());
        ((SwipeRefreshLayout.OnRefreshListener) activity.getFragmentManager()
                .findFragmentById(R.id.framelayout_activity_main)).onRefresh();
        RecyclerView images = activity.findViewById(R.id.daily_drashan_image_recycler);
        Ui.waitFor(() -> images.getAdapter() != null);
        assertEquals(2, images.getAdapter().getItemCount());
    }

    @Test
    public void saveDownloadsTheImageIntoTheSwaminarayanFolder() {
        // Marks external storage as mounted so the save has somewhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentActivity activity = Ui.start(2, null);
        openImage(activity, temple(activity, 0));
        activity.findViewById(R.id.save_image).performClick();
        assertTrue(ShadowToast.showedToast("Download started"));
        Ui.waitFor(() -> "Download completed".equals(ShadowToast.getTextOfLatestToast()));
        // listFiles gives null if the folder was never created, and the length check then throws
        // NullPointerException.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Swaminarayan").listFiles();
        assertEquals(1, saved.length);
        // Name format: today without slashes first (yyyyMMdd), then ending with the served file's
        // name.
        assertTrue(saved[0].getName().startsWith(today.replace("/", "")));
        assertTrue(saved[0].getName().endsWith("a.png"));
        // The save button is usable again after a successful save.
        assertTrue(activity.findViewById(R.id.save_image).isEnabled());
    }

    @Test
    public void aFailedSaveToastsAndEnablesTheButtonThreeSecondsLater() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentActivity activity = Ui.start(2, null);
        openImage(activity, temple(activity, 0));
        // The served file is gone, so the download gets a 404 while the image already shown stays
        // on screen.
        new File(served.getRoot(), "bhuj/" + today + "/a.png").delete();
        View save = activity.findViewById(R.id.save_image);
        save.performClick();
        Ui.waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // 2900 ms and then 100 ms more bracket the three-second delay: still disabled just before
        // it, enabled just after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(save.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(save.isEnabled());
        // The last toast, shown when the button comes back, is the retry hint.
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheScreenBeforeAndFinishesOnTheFirst() {
        FragmentActivity activity = Ui.start(2, null);
        temple(activity, 0);
        // The screen's own back button, on the image list.
        activity.findViewById(R.id.btn_back).performClick();
        Ui.idle(1);
        assertTrue(activity.findViewById(R.id.daily_darshan1).isShown());
        temple(activity, 0);
        // System back behaves the same way from the image list; a second back, on the first
        // screen, finishes the activity.
        activity.onBackPressed();
        Ui.idle(1);
        assertTrue(activity.findViewById(R.id.daily_darshan1).isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
