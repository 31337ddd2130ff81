package com.tordevex.Swaminarayanlivetv;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyDarshanTest {

    static FragmentActivity start(int activeNo, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("active_no", activeNo).putExtra("web_view_url", url);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Scrolls through the list and reads each card's name. */
    static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            ShadowLooper.idleMainLooper();
            names.add(((TextView) list.findViewHolderForAdapterPosition(p).itemView.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    @Test
    public void dailyDarshanShowsTheFourteenTemples() {
        FragmentActivity activity = start(2, null);
        RecyclerView list = activity.findViewById(R.id.daily_darshan1);
        assertEquals(Arrays.asList("Bhuj Mandir", "Chhapaiya Mandir", "Gadhada Mandir", "Vadtal Mandir",
                "Ahmedabad Mandir", "Junagadh Mandir", "Anajar Mandir", "Auckland (ISSO) Mandir", "Cardiff Mandir",
                "Perth Mandir", "Colonia Mandir", "Washington DC (ISSO) Mandir", "Surat Mandir", "Mandvi Mandir"),
                names(list, R.id.daily_darshan_name));
    }
}
