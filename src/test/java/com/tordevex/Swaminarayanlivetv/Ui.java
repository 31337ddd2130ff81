/*
 * Helpers for the Robolectric tests. start builds FragmentActivity with the active_no and
 * web_view_url extras that MainActivity sends. idle and waitFor move the paused main looper
 * forward in 50 ms steps, sleeping between steps so network threads can post back. names and card
 * scroll a RecyclerView so that a view holder exists for a position before it is read.
 */
package com.tordevex.Swaminarayanlivetv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: starting a screen as the launcher does, waiting, and reading views. */
final class Ui {
    /**
     * Expected image links are this host plus a listed path; there is no trailing slash because
     * listed paths begin with one.
     */
    static final String IMAGE_HOST = "https://dailydarshan.imgix.net";

    static FragmentActivity start(int activeNo, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("active_no", activeNo).putExtra("web_view_url", url);
        // setup takes the activity through create, start and resume and makes its views visible.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        idle(1);
        return activity;
    }

    /** Lets the main looper and the network threads run for about n times 60 ms. */
    static void idle(int n) {
        for (int i = 0; i < n; i++) {
            // Runs main-looper work due within the next 50 ms of emulated time; the real 10 ms
            // sleep gives background threads a chance to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles at least once, then until done holds, for about 60 s at the most. */
    static void waitFor(BooleanSupplier done) {
        // i == 0 forces one idle even if done already holds; 1000 rounds of about 60 ms is the 60
        // s cap.
        for (int i = 0; i < 1000 && (i == 0 || !done.getAsBoolean()); i++) {
            idle(1);
        }
        // Fails the test if done still doesn't hold after the cap.
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the list's adapter, then scrolls through it and reads each card's name. */
    static List<String> names(FragmentActivity activity, int listId, int nameId) {
        waitFor(() -> ((RecyclerView) activity.findViewById(listId)).getAdapter() != null);
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Each position is scrolled to first, because RecyclerView keeps holders only for
        // positions it has laid out.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            names.add(((TextView) card(list, p).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    static View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(1);
        // A position past the end gives a null holder, and this line then throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A matching TextView counts only if it and all its ancestors are visible; if not, the
            // search moves on to its siblings.
            return view.isShown();
        }
        // Depth-first through children in order; the first visible match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
