/*
 * Robolectric tests for the server picker. Each test fills the static MainActivity.servers list,
 * may save a server through AppState.Preferences, launches SelectServersActivity and reads the
 * rows of the RecyclerView that its first fragment shows. The helpers build servers, attach the
 * fragment's view and fetch a row's holder or caption. The first test checks captions and the
 * highlighted row, and that a click moves the badge, saves the choice and starts MainActivity with
 * the server as Gson JSON; it also checks how back closes the screen. The second test pins the
 * caption fallback, the selectedPosition rule and how an empty list is filled.
 */
package com.free.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.MixedContentAdapter;
import callbacks.SelectionCallback;
import decoder.StringDecoder;
import model.PhotoItem;
import storage.AppState;

@RunWith(RobolectricTestRunner.class)
public class SelectServersActivityTest {

    /** A server as MainActivity's parse makes it: label = country code, index as numbered there. */
    private static PhotoItem server(String label, String code, int index) {
        PhotoItem item = new PhotoItem("type", "config", code, "status");
        item.label = label;
        item.index = index;
        return item;
    }

    private static RecyclerView open(SelectServersActivity activity) {
        // Idling runs what setup left queued on the main looper before the first fragment's root
        // view is read; the cast only holds while that root is the RecyclerView itself.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static MixedContentAdapter.ItemViewHolder row(RecyclerView list, int position) {
        // Gives null for a row that is not bound, so a caller reading such a row would throw a
        // NullPointerException.
        return (MixedContentAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String caption(RecyclerView list, int position) {
        return row(list, position).caption.getText().toString();
    }

    @Test
    public void pickServerSavesItAndHandsItBackToMainActivity() {
        String auto = RuntimeEnvironment.getApplication().getString(R.string.server_label);
        MainActivity.servers = new ArrayList<>(Arrays.asList(
                server(auto, auto, -1), server("us", "us", 0), server("de", "de", 1)));
        // Saving "us" (index 0) before launch makes row 1 the selected one: saved index 0 + 1,
        // because row 0 is the auto entry.
        AppState.Preferences.save(MainActivity.servers.get(1));

        SelectServersActivity activity = Robolectric.buildActivity(SelectServersActivity.class).setup().get();
        RecyclerView list = open(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(auto, caption(list, 0));
        // The label "us" has two letters, so the caption is the country name of the code rather
        // than the label.
        assertEquals("United States", caption(list, 1));
        assertEquals(R.drawable.bg_server_selected, shadowOf(row(list, 1).container.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row(list, 1).badge.getVisibility());
        assertEquals(View.GONE, row(list, 2).badge.getVisibility());

        // The click is followed by an idle so the work it posts has run before the badges,
        // background and saved server are read again.
        row(list, 2).container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list, 1).badge.getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).badge.getVisibility());
        assertEquals(R.drawable.bg_server, shadowOf(row(list, 1).container.getBackground()).getCreatedFromResId());
        assertEquals("de", AppState.Preferences.getSelected().countryCode);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Both extra keys come from StringDecoder. The second extra holds the picked server as
        // Gson JSON, whose index is the server's own 1, not its row 2.
        assertNotNull(next.getStringExtra(StringDecoder.decode(-665598203084L)));
        PhotoItem handed = new Gson().fromJson(next.getStringExtra(StringDecoder.decode(-712842843340L)), PhotoItem.class);
        assertEquals("de", handed.countryCode);
        assertEquals(1, handed.index);
        assertTrue(activity.isFinishing());

        // The back arrow and back close the pager with the stay_in / slide_out_top transition.
        for (int way = 0; way < 2; way++) {
            // Each way gets a fresh activity, because the one from the click is already finishing.
            SelectServersActivity other = Robolectric.buildActivity(SelectServersActivity.class).setup().get();
            if (way == 0) other.findViewById(R.id.ibtn_back).performClick();
            else other.onBackPressed();
            assertTrue(other.isFinishing());
            assertEquals(R.anim.stay_in, shadowOf(other).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.slide_out_top, shadowOf(other).getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void captionAndSelectedRowRules() {
        // Captions: a label of 3 or more letters as it is; a shorter one gives the country name of
        // the code, and an unknown code leaves the caption as it was.
        MainActivity.servers = new ArrayList<>(Arrays.asList(
                server("Paris", "fr", 0), server("fr", "fr", 1), server("zz", "zz", 2)));
        RecyclerView list = open(Robolectric.buildActivity(SelectServersActivity.class).setup().get());
        assertEquals("Paris", caption(list, 0));
        assertEquals("France", caption(list, 1));
        // "zz" names no known country, so the caption keeps what the view held, which is empty
        // here.
        assertEquals("", caption(list, 2));

        // Selected row: row 0 when nothing is saved or the auto entry (-1) is, else saved index + 1.
        Context context = RuntimeEnvironment.getApplication();
        // Building the adapter directly with this host checks only the selectedPosition its
        // constructor picks, with no activity involved.
        SelectionCallback host = new SelectionCallback(null);
        ArrayList<PhotoItem> items = MainActivity.servers;
        assertEquals(0, new MixedContentAdapter(context, items, host).selectedPosition);
        AppState.Preferences.save(server("Auto", "Auto", -1));
        assertEquals(0, new MixedContentAdapter(context, items, host).selectedPosition);
        AppState.Preferences.save(items.get(1));
        // items.get(1) is the "fr" server with index 1, so the selected row is 1 + 1 = 2.
        assertEquals(2, new MixedContentAdapter(context, items, host).selectedPosition);

        // An empty list is filled from MainActivity.servers; none read yet gives an empty list.
        assertEquals(3, new MixedContentAdapter(context, new ArrayList<>(), host).getItemCount());
        // The field is static, so null lasts past this test; the first test assigns it again
        // before launching.
        MainActivity.servers = null;
        assertEquals(0, new MixedContentAdapter(context, new ArrayList<>(), host).getItemCount());
    }
}
