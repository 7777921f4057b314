/*
 * Creates or reattaches the eraser fragment for img_path and wires the save and back buttons; save
 * posts a TaskRunner of kind 17 on the button's view, and back asks for confirmation when the
 * fragment reports unsaved changes.
 */
package com.ui.eraser;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.invitationcardmaker.videomaker.R;

import unnamed.ConfirmDialog;
import unnamed.EditorFragment2;
import unnamed.TaskRunner;

/**
 * Hosts the eraser (EditorFragment2) for an image (extra img_path); save returns the erased image
 * as a PNG under img_path.
 */
public class EraserActivity extends AppCompatActivity {
    public EditorFragment2 editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        String tag = EditorFragment2.class.getName();
        // Looking the fragment up by tag keeps the one the fragment manager restored after a
        // configuration change, instead of adding a second one.
        editor = (EditorFragment2) getSupportFragmentManager().findFragmentByTag(tag);
        if (editor == null) {
            editor = EditorFragment2.newInstance(getIntent().getStringExtra("img_path"));
            getSupportFragmentManager().beginTransaction().add(R.id.eraserContainer, editor, tag).commit();
        }
        findViewById(R.id.eraserSave).setOnClickListener(v -> v.post(new TaskRunner(this, 17)));
        findViewById(R.id.eraserBack).setOnClickListener(v -> onBackPressed());
    }

    /** Unsaved changes are confirmed before leaving. */
    @Override
    public void onBackPressed() {
        // Leaves at once when there is no fragment or it has no unsaved changes.
        if (editor == null || !editor.dirty) {
            super.onBackPressed();
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.crop_discard_title), getString(R.string.eraser_discard_message),
                getString(R.string.yes), getString(R.string.no));
        dialog.listener = (d, which) -> {
            // Only the positive button (-1, DialogInterface.BUTTON_POSITIVE) finishes the screen;
            // any other button keeps it open.
            if (which == -1) {
                finish();
            }
        };
        Dialog built = dialog.createDialog(this);
        if (built != null) {
            built.show();
        }
    }
}
