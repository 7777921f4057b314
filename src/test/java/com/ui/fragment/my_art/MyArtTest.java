/*
 * Runs the My Art screen in three flows. In the first, the editor's export tab opens it for a
 * result with request code 1712. A file placed in my_art is tapped, and its result is fed back to
 * the editor, which should gain a sticker. The second confirms the delete dialog after a long
 * press and checks the file and its row are gone. The third marks the user premium, returns a
 * picked image to the add-logo request and expects a copy in my_art. Files must be written under
 * the external files dir before the screen is built, because it lists the folder when it opens.
 */
package com.ui.fragment.my_art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.invitationcardmaker.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import unnamed.EditorFragment;
import unnamed.EditorHarness;
import unnamed.ImagePresenterBase;
import unnamed.PremiumManager;

/** J11: My Art lists the saved art; the tapped image comes back to the editor as a new sticker; a long press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MyArtTest {

    @Test
    public void savedArtIsPickedIntoTheEditor() throws Exception {
        EditorFragment editor = EditorHarness.open(EditorHarness.design(), -1);
        editor.exportTab.performClick();
        ShadowActivity host = shadowOf(editor.requireActivity());
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(MyArtActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        // The editor is expected to ask for My Art with request code 1712; the same captured
        // intent is later used to deliver the result.
        assertEquals(1712, started.requestCode);

        // The file sits under getExternalFilesDir(null)/my_art before MyArtActivityPortrait is
        // built, so its first listing includes it.
        File art = new File(editor.requireActivity().getExternalFilesDir(null), "my_art/logo.png");
        art.getParentFile().mkdirs();
        EditorHarness.png("logo.png", 20, 20).renameTo(art);
        MyArtActivityPortrait myArt = Robolectric.buildActivity(MyArtActivityPortrait.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePresenterBase list = (ImagePresenterBase) myArt.getHostedFragment();
        // One saved file yields two rows; the test treats position 1 as the file's row.
        assertEquals(2, list.adapter.getItemCount());
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(myArt.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(myArt).getResultCode());
        Intent result = shadowOf(myArt).getResultIntent();
        // The returned path ends in selected_from_my_art/logo.png, so the picked image comes back
        // from a different folder than my_art.
        assertTrue(result.getStringExtra("img_path").endsWith("selected_from_my_art/logo.png"));
        // receiveResult hands the result to the editor's host activity as if My Art had returned
        // it.
        host.receiveResult(started.intent, Activity.RESULT_OK, result);
        // Waiting on a condition instead of a fixed time covers asynchronous loading of the image
        // into a sticker.
        EditorHarness.idleUntil(() -> editor.stickerView.getStickerCount() == 2);
    }

    /** My Art as the editor opens it. */
    private static MyArtActivityPortrait openMyArt() {
        Bundle bundle = new Bundle();
        // Orientation 1 inside an extra named "bundle" mirrors how the editor starts the screen.
        bundle.putInt("orientation", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyArtActivityPortrait.class).putExtra("bundle", bundle);
        MyArtActivityPortrait myArt = Robolectric.buildActivity(MyArtActivityPortrait.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return myArt;
    }

    @Test
    public void longPressDeletesTheArtAfterConfirming() throws Exception {
        File art = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "my_art/old.png");
        art.getParentFile().mkdirs();
        EditorHarness.png("old.png", 20, 20).renameTo(art);
        MyArtActivityPortrait myArt = openMyArt();
        ImagePresenterBase list = (ImagePresenterBase) myArt.getHostedFragment();

        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the positive button deletes; the assertions after it expect the file removed from
        // disk and the list back to one row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(art.exists());
        assertEquals(1, list.adapter.getItemCount());
        // Deleting keeps the screen open, unlike picking, which finishes it.
        assertFalse(myArt.isFinishing());
    }

    @Test
    public void aProUsersImageFromTheDeviceIsAddedToMyArt() throws Exception {
        // PremiumManager is a singleton, so this premium flag is process state set before the
        // screen opens.
        PremiumManager.getInstance().setPurchased(true);
        MyArtActivityPortrait myArt = openMyArt();
        ImagePresenterBase list = (ImagePresenterBase) myArt.getHostedFragment();
        myArt.findViewById(R.id.btnAddLogo).performClick();
        Intent pick = shadowOf(myArt).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = EditorHarness.png("party.png", 20, 20);
        // A file Uri stands in for the content the system picker would return.
        shadowOf(myArt).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        EditorHarness.idleUntil(() -> list.adapter.getItemCount() == 2);
        // The picked image is expected to be copied into my_art under its own file name.
        assertTrue(new File(myArt.getExternalFilesDir(null), "my_art/party.png").exists());
    }
}
