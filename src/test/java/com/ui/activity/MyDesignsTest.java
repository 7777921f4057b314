/*
 * Seeds one saved template in the database before the home screen exists, then walks the My Design
 * path. It selects the tab at index 2, looks up the list fragment among the activity's fragments
 * and taps its only row. It then checks the intent captured for EditActivity. The row inserted
 * first is the only state the steps share, so the insert must come before the activity is built.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.DataManager;
import unnamed.SampleImgListFragment;

/** J19: a saved draft is listed under My Design and opens in the editor with its re-edit id. */
@RunWith(RobolectricTestRunner.class)
public class MyDesignsTest {

    @Test
    public void savedDraftIsListedAndReopens() {
        // insertTemplate returns the new row's id as a String; the last assertion parses it with
        // Integer.parseInt, so the test relies on it being numeric.
        String id = new DataManager(RuntimeEnvironment.getApplication()).insertTemplate(
                "{\"json_id\":5,\"is_offline\":0,\"is_free\":1,\"width\":1080.0,\"height\":1920.0,\"sample_image\":\"\"}");
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The main looper is paused under Robolectric, so a second of idle time lets the selected
        // page attach and load before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SampleImgListFragment myDesign = null;
        // The loop keeps the last SampleImgListFragment it meets; if there is none, myDesign stays
        // null and the next assertion fails with a NullPointerException instead of an assertion
        // message.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SampleImgListFragment) {
                myDesign = (SampleImgListFragment) f;
            }
        }
        assertEquals(1, myDesign.recyclerView.getAdapter().getItemCount());

        myDesign.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = HomeTest.lastStarted(home, EditActivity.class);
        // The -1 default makes a missing extra fail the comparison.
        assertEquals(Integer.parseInt(id), editor.getIntExtra("re_edit_id", -1));
        assertTrue(editor.getBooleanExtra("is_come_from_my_design", false));
    }
}
