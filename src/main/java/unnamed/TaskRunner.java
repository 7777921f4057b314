/*
 * Runs one of many small UI and background steps through a single Runnable. run switches on kind
 * and casts target to the type that branch expects, so each place that builds a TaskRunner must
 * pair the kind with a matching target or the cast throws ClassCastException. Several branches
 * reach non-public library members by name through LibraryCalls. Kinds 7 and 28 repost this same
 * instance to keep repeating, and kind 21 posts a kind-20 runner wrapping itself to the UI thread.
 * Any kind outside 0 to 28, negative ones included, falls to the LiveData post-value step.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioRecord;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.core.widget.AutoScrollHelper;

import com.google.common.util.concurrent.ListenableFuture;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.eraser.EraserActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.lang.ref.ReferenceQueue;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.lifecycle.Observer;
import com.cjt2325.cameralibrary.listener.CaptureListener;
import java.util.concurrent.locks.Lock;

import com.invitationcardmaker.videomaker.R;

public final class TaskRunner implements Runnable {
    /**
     * Chooses the branch of run; it is fixed at construction, so one instance always repeats the
     * same step when reposted.
     */
    public final int kind;
    /**
     * Object the selected branch casts and acts on; for kind 20 it must be the kind-21 TaskRunner,
     * whose own target is the TextControlFragment.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reached from kind 10 and returns only when cleanup reports -1; the thread that runs it is
     * occupied by this loop until then.
     */
    private final void awaitNextDelay() {
        // target is okhttp's ConnectionPool; its cleanup(long) is package-private in okhttp 3.4.1.
        while (true) {
            long s = (Long) LibraryCalls.invoke(target, "cleanup", System.nanoTime());
            // A result of 0 skips the wait and calls cleanup again at once.
            if (s == -1L) {
                return;
            }
            if (s > 0L) {
                // The nanosecond delay is split into whole milliseconds and the leftover
                // nanoseconds that Object.wait takes: for s = 2,500,000 the wait is 2 ms plus
                // 500,000 ns.
                long l = s / 1000000;
                int i = (int) (s - 1000000 * l);
                Object delayScheduler = target;
                // Waiting on the target's own monitor lets code that calls notify on that same
                // object end the delay early; an InterruptedException is swallowed and the loop
                // simply calls cleanup again.
                synchronized (delayScheduler) {
                    try {
                        delayScheduler.wait(l, i);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    private final void startDelegateWork() {
        // work 2.9.1's own step (setupAndRunConstraintTrackingWork is private): starts the named
        // delegate worker when its constraints are met, else completes the future with a failure
        // or a retry.
        LibraryCalls.invoke(target, "setupAndRunConstraintTrackingWork");
    }

    /**
     * Reached from kind 27: under the database close lock it collects the ids of invalidated
     * tables, then, with the lock released, hands that set to every registered observer. Any early
     * return or a swallowed IllegalStateException or SQLiteException leaves hashSet null, so no
     * observer is notified.
     */
    private final void refreshInvalidatedTables() {

        InvalidationTracker v = ((InvalidationTracker) target);

        RoomDatabase roomDatabase = v.getDatabase$room_runtime_release();
        Lock lock = roomDatabase.getCloseLock$room_runtime_release();
        HashSet hashSet = null;
        try {
            // Every return inside this try still passes through finally, so the close lock is
            // released on all paths.
            lock.lock();
            if (!v.ensureInitialization$room_runtime_release()) {
                return;
            }

            InvalidationTracker specifiedTracker = (InvalidationTracker) target;
            // The compare-and-set clears the pending flag and lets only one run proceed per
            // request; a run that finds the flag already false does nothing.
            if (!specifiedTracker.getPendingRefresh().compareAndSet(true, false)) {
                return;
            }
            SupportSQLiteDatabase writableDb = roomDatabase.getOpenHelper().getWritableDatabase();
            // The refresh is skipped while the writable database is inside a transaction.
            if (writableDb.inTransaction()) {
                return;
            }
            RoomDatabase database = roomDatabase;
            // room keeps writeAheadLoggingEnabled private
            if ((Boolean) LibraryCalls.get(database, "writeAheadLoggingEnabled")) {
                // With write-ahead logging the read and the cleanup update are done inside one
                // transaction; endTransaction is called on both the success and the failure path,
                // and the failure is rethrown.
                SupportSQLiteDatabase transactionDb = database.getOpenHelper().getWritableDatabase();
                transactionDb.beginTransaction();
                try {
                    hashSet = queryInvalidatedTableIds();
                    transactionDb.setTransactionSuccessful();
                    transactionDb.endTransaction();
                } catch (Throwable th) {
                    transactionDb.endTransaction();
                    throw th;
                }
            } else {
                hashSet = queryInvalidatedTableIds();
            }

        } catch (IllegalStateException | SQLiteException th) {

        } finally {
            lock.unlock();
        }

        // Observers are notified outside the close lock but while holding the observer map's
        // monitor, so registration changes wait until the notification loop ends.
        if (hashSet != null && !hashSet.isEmpty()) {
            synchronized (v.getObserverMap$room_runtime_release()) {
                for (Map.Entry entry : v.getObserverMap$room_runtime_release()) {
                    ((InvalidationTracker.ObserverWrapper) entry.getValue()).notifyByTableInvalidStatus$room_runtime_release(hashSet);
                }
            }
        }
    }

    /**
     * Called from refreshInvalidatedTables, either inside its write-ahead-logging transaction or
     * directly. Returns an empty set when no row is flagged.
     */
    public HashSet queryInvalidatedTableIds() {
        HashSet hashSet = new HashSet();
        // Column 0 of each flagged row is read as the table id.
        Cursor cursor = ((InvalidationTracker) target).getDatabase$room_runtime_release().query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        // The tracker's cleanup statement runs only when at least one id was found, so a refresh
        // with nothing invalidated issues no update.
        if (!hashSet.isEmpty()) {
            ((InvalidationTracker) target).getCleanupStatement$room_runtime_release().executeUpdateDelete();
        }
        return hashSet;
    }

    @Override
    public final void run() {

        // Each branch returns straight after its work; kinds 7 and 28 also repost this instance.
        switch (kind) {
            case 0: {
                // Priority 10 is the platform's background thread priority, set before the wrapped
                // runnable runs on this thread.
                android.os.Process.setThreadPriority(10);
                ((Runnable) target).run();
                return;
            }
            case 1: {
                // glide's ActiveResources cleanup loop; its reference queue and cleanup step are
                // package-private in glide 4.16.
                Object qd = target;

                // getClass here throws NullPointerException at once if target is null, before the
                // loop starts.
                qd.getClass();

                // Returns only when interrupted. Each element removed from the queue is handed to process.
                while (true) {
                    try {
                        LibraryCalls.invoke(qd, "cleanupActiveReference", ((ReferenceQueue) LibraryCalls.get(qd, "resourceReferenceQueue")).remove());
                    } catch (InterruptedException ex) {
                        // Restoring the interrupt flag before returning lets the thread's owner
                        // still see the interruption.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }

            case 2:
                // Handles the result of an audio pick: only the first chosen file is used, and an
                // empty list ends the step with no dialog and no message.
                AudioPickTask audioPickTask = (AudioPickTask) target;
                SearchFragment pickerHost = audioPickTask.pickerHost;
                List list = audioPickTask.files;
                unnamed.SearchFragment searchFragment = (SearchFragment) pickerHost;
                searchFragment.getClass();
                try {
                    if (list.size() == 0) {
                        return;
                    }
                    ChosenAudio chosenAudio = (ChosenAudio) list.get(0);
                    String displayName = chosenAudio.getDisplayName();
                    long duration = chosenAudio.getDuration();
                    DebugLog.trace();

                    String durationText = AppUtils.formatDuration(duration);
                    String originalPath = chosenAudio.getOriginalPath();
                    String queryUri = chosenAudio.getQueryUri();
                    String extension = chosenAudio.getExtension();
                    // When the picker gives no extension, it is taken from the original path;
                    // lastPath is stored before the empty check, so even a rejected file updates
                    // it.
                    if (extension == null) {
                        extension = AppUtils.getFileExtension(originalPath);
                    }
                    searchFragment.lastPath = originalPath;
                    if (extension == null || extension.isEmpty()) {
                        return;
                    }
                    AppConfig.getInstance().getClass();
                    // Only these extensions open a dialog; any other file goes to the unsupported
                    // branch below.
                    if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase(".mpeg")) {
                        // amr, aac and wav files go to showFileInfoDialog; the other accepted
                        // extensions go to showFileDetailsDialog, each receiving the query URI,
                        // path, name and formatted duration.
                        if (extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wav")) {
                            searchFragment.showFileInfoDialog(Uri.parse(queryUri), originalPath, displayName, durationText);
                        } else {
                            searchFragment.showFileDetailsDialog(Uri.parse(queryUri), originalPath, displayName, durationText);
                        }
                    } else {
                        // The error snackbar is shown only when the activity is still valid, the
                        // fragment is added and the activity is an ObAudioPickerMainActivity;
                        // otherwise the rejection is only passed to onUnsupportedFile.
                        AppUtils.onUnsupportedFile(searchFragment.lastPath);
                        if (AppUtils.isActivityValid(searchFragment.activity) && searchFragment.isAdded()) {
                            String string = searchFragment.getString(R.string.obaudiopicker_err_select_file);
                            if (string != null) {
                                try {
                                    if (!string.isEmpty() && AppUtils.isActivityValid(searchFragment.activity) && searchFragment.isAdded()) {
                                        Activity activity = searchFragment.activity;
                                        if (activity instanceof ObAudioPickerMainActivity) {
                                            ((ObAudioPickerMainActivity) activity).showSnackBar(string);
                                        }
                                    }
                                    return;
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 3: {
                // Target must be an AutoScrollHelper; see autoscroll.
                autoscroll(target);
                return;
            }
            // Clears the fragment's itemClickLocked flag.
            case 4: {
                ((unnamed.BackgroundListFragment) target).itemClickLocked = false;
                return;
            }
            // Sets the activity's delayElapsed flag to true.
            case 5: {
                ((BaseFragmentTutorialVideoActivity) target).delayElapsed = true;
                return;
            }
            case 6: {

                // Passes the three stored arguments, in their stored order, to the stored
                // callback.
                unnamed.ScheduledCall v = ((ScheduledCall) target);
                v.callback.invoke(v.first, v.second, v.third);

                return;
            }

            case 7: {
                // Auto-advances the activity's pager by one page with smooth scrolling every 5000
                // ms.
                BusinessCardMainActivity businessCardMainActivity = (BusinessCardMainActivity) target;
                ViewPager viewPager = businessCardMainActivity.viewPager;
                // A missing pager, adapter or handler ends the rotation, because the repost below
                // is then skipped.
                if (viewPager == null || viewPager.getAdapter() == null || businessCardMainActivity.handler == null) {
                    return;
                }
                // With 3 pages and current item 2, currentPage becomes 3; the next run sees 3 >= 3
                // and resets it to 0, returning to the first page.
                if (businessCardMainActivity.currentPage >= businessCardMainActivity.viewPager.getAdapter().getCount()) {
                    businessCardMainActivity.currentPage = 0;
                } else {
                    businessCardMainActivity.currentPage = businessCardMainActivity.viewPager.getCurrentItem() + 1;
                }
                businessCardMainActivity.viewPager.setCurrentItem(businessCardMainActivity.currentPage, true);
                // Reposting this same instance on the activity's handler is what makes the
                // rotation repeat.
                businessCardMainActivity.handler.postDelayed(this, 5000);
                return;
            }
            case 8: {
                // Probes the microphone before starting the view's animation.
                unnamed.AnimatedView v = (AnimatedView) target;
                v.state = 3;
                // 44100 Hz, channel value 16 (mono input) and encoding 2 (16-bit PCM); the record
                // buffer is made 100 times the minimum size, while only one minimum-size block is
                // read.
                int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
                AudioRecord audioRecord = new AudioRecord(0, 44100, 16, 2, minBufferSize * 100);
                short[] sArr = new short[minBufferSize];
                boolean hasInput = false;
                boolean started;
                try {
                    audioRecord.startRecording();
                    started = true;
                } catch (Exception unused) {
                    audioRecord.release();
                    started = false;
                }
                if (started) {
                    // Recording state 3 means recording is actually active; every path through
                    // this block stops and/or releases the recorder, so no AudioRecord is left
                    // open.
                    if (audioRecord.getRecordingState() != 3) {
                        audioRecord.stop();
                        audioRecord.release();
                    } else {
                        // Input counts as present only when the single read returns more than zero
                        // samples.
                        if (audioRecord.read(sArr, 0, minBufferSize) <= 0) {
                            audioRecord.stop();
                            audioRecord.release();
                        } else {
                            audioRecord.stop();
                            audioRecord.release();
                            hasInput = true;
                        }
                    }
                }
                // Without microphone input the listener is told; with no listener the animation still starts.
                if (!hasInput) {
                    v.state = 1;
                    CaptureListener refreshListener = v.recordListener;
                    if (refreshListener != null) {
                        ((RefreshListener) refreshListener).onRecordCancel();
                        return;
                    }
                }
                // The animation runs horizontally from originX to originX + spanX and vertically
                // from originY to originY - spanY.
                float outerFrom = v.originX;
                float outerTo = v.spanX + outerFrom;
                float innerFrom = v.originY;
                v.startAnimation(outerFrom, outerTo, innerFrom, innerFrom - v.spanY);
                return;
            }

            case 9: {
                // Only the two known failure messages are swallowed; any other
                // IllegalStateException or NullPointerException from the back press is rethrown.
                try {
                    // ComponentActivity's back fallback (super.onBackPressed through its synthetic accessor).
                    LibraryCalls.invoke(ComponentActivity.class, "access$001", (ComponentActivity) target);
                    return;
                } catch (IllegalStateException e) {
                    // Exact text match: the state-loss error after onSaveInstanceState is ignored.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    String message = e.getMessage();
                    // Exact text match on the message raised when the fragment host is gone, so a
                    // null handler there does not crash the back press.
                    if (!TextUtils.equals(message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback" + ".getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            }

            case 10: {
                // Blocks this thread until cleanup returns -1.
                awaitNextDelay();
                return;
            }

            case 11: {
                // Target must be the worker whose setupAndRunConstraintTrackingWork is called by
                // name.
                startDelegateWork();
                return;
            }

            case 12: {

                // The view transition is ended on its container before the effect is completed.
                ViewTransition v = (ViewTransition) target;
                v.container.endViewTransition(v.view);
                // The fragment effect's completeSpecialEffect (package-private in fragment 1.3.6).
                LibraryCalls.invoke(v.effect, "completeSpecialEffect");
                return;
            }

            case 13: {
                // The emoji init listeners' dispatcher (UiTaskRunnable2 kind 2) with load state 4: failed.
                new UiTaskRunnable2(4, 2, target).run();
                return;
            }
            case 14:
                // DialogFragment's dismiss step; its listener and dialog fields are private.
                DialogFragment gVar = (DialogFragment) target;
                ((DialogInterface.OnDismissListener) LibraryCalls.get(gVar, "mOnDismissListener")).onDismiss((Dialog) LibraryCalls.get(gVar, "mDialog"));
                return;
            case 15:
                // Marks the drawable toggled and requests a redraw so the new state is drawn.
                unnamed.ToggleDrawable v = (ToggleDrawable) target;
                v.setToggled(true);
                v.invalidateSelf();
                return;
            case 16:
                // appcompat's DropDownListView (package-private) hover step.
                Object dv = target;
                // The stored hover runnable reference is cleared before the drawable state is
                // refreshed.
                LibraryCalls.set(dv, "mResolveHoverRunnable", null);
                LibraryCalls.invoke(dv, "drawableStateChanged");
                return;
            case 17:
                EraserActivity eraserActivity = (EraserActivity) target;

                // The editor fragment is found by the tag equal to its class name; when it is
                // absent nothing runs.
                EditorFragment2 editorFragment2 = (EditorFragment2) eraserActivity.getSupportFragmentManager().findFragmentByTag(EditorFragment2.class.getName());

                if (editorFragment2 != null) {
                    // Starts FragmentTask kind 1 on that fragment with no arguments.
                    FragmentTask fragmentTask = new FragmentTask(editorFragment2, 1);
                    fragmentTask.execute(new Void[0]);
                    return;
                }
                return;
            case 18: {
                // recyclerview's FastScroller hide step (package-private class and method): fades
                // the scrollbar out over 500 ms from its current state.
                LibraryCalls.invoke(target, "hide", 500);
                return;
            }

            case 19: {
                // Handles chosen font files: the count is logged, then the list is handed to the
                // UI thread as a TaskRunnable of kind 22 with the same listener.
                FilesChosenTask filesChosenTask = (FilesChosenTask) target;
                DialogCancelListener dialogCancelListener = filesChosenTask.listener;
                List chosenFiles = filesChosenTask.files;
                CustomFontFragment customFontFragment = (CustomFontFragment) dialogCancelListener.target;
                try {
                    String tag = CustomFontFragment.TAG;
                    Logger3.log(tag, "onFilesChosen() " + chosenFiles.size());
                    // If the activity is gone or the fragment is detached, the chosen files are
                    // dropped without further handling.
                    if (!ContextUtils.isActivityValid(customFontFragment.activity) || !customFontFragment.isAdded()) {
                        return;
                    }
                    customFontFragment.activity.runOnUiThread(new TaskRunnable(22, dialogCancelListener, chosenFiles));
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }

            case 20: {

                // Posted by kind 21, so the target is that TaskRunner and its target is the
                // TextControlFragment; next and textControl are the same fragment.
                TaskRunner task = (TaskRunner) target;

                try {
                    unnamed.TextControlFragment next = (TextControlFragment) task.target;
                    try {

                        unnamed.TextControlFragment textControl = (TextControlFragment) task.target;

                        Activity activity = next.activity;
                        // Both layout managers are built up front: a two-span horizontal grid and
                        // a one-span vertical one.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(next.activity, 2, 0, false);

                        activity = textControl.activity;
                        GridLayoutManager landscapeGrid = new GridLayoutManager(textControl.activity, 1, 1, false);
                        if (ShareUtils.isActivityAlive(textControl.activity) && textControl.isAdded()) {
                            // Orientation value 1 is portrait, which gets the two-span horizontal
                            // grid; every other orientation gets the one-span vertical grid.
                            if (textControl.activity.getResources().getConfiguration().orientation == 1) {
                                gridLayoutManager.setOrientation(0);
                                textControl.recyclerView.setLayoutManager(gridLayoutManager);
                            } else {
                                landscapeGrid.setOrientation(1);
                                textControl.recyclerView.setLayoutManager(landscapeGrid);
                            }
                        }

                        // The adapter's selection is refreshed from the shared selectedFontIndex
                        // even when the activity is no longer alive.
                        FontPanelAdapter sampleAdapter = textControl.adapter;
                        sampleAdapter.selectedPosition = AbstractHelper.selectedFontIndex;
                        sampleAdapter.notifyDataSetChanged();
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }

            case 21: {

                TextControlFragment fragment = (TextControlFragment) target;

                try {

                    // Runs off the UI thread: it loads every font under assets/fonts into
                    // fontList, then posts kind 20 to the UI thread to set up the list.
                    AssetManager assets = fragment.activity.getApplicationContext().getAssets();
                    String[] strArr = new String[0];

                    try {
                        // If listing fails, strArr stays an empty array and no fonts are added.
                        strArr = assets.list("fonts");
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    if (strArr != null) {

                        for (String fontFileName : strArr) {

                            try {
                                FontEntry fontEntry = new FontEntry();

                                // A font that fails to load is skipped and the rest continue.
                                fontEntry.typeface = Typeface.createFromAsset(assets, "fonts/" + fontFileName);

                                fontEntry.path = "fonts/" + fontFileName;
                                fragment.fontList.add(fontEntry);
                                // The matching font's index is the position just appended: when
                                // fontList held 3 entries before the match, selectedFontIndex
                                // becomes 3.
                                if (fragment.selectedFontPath.equals(fontEntry.path)) {
                                    AbstractHelper.selectedFontIndex = fragment.fontList.size() - 1;
                                }
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                    }
                    if (ShareUtils.isActivityAlive(fragment.activity)) {
                        // Passing this instance as target gives kind 20 access to the same
                        // fragment through target.target.
                        fragment.activity.runOnUiThread(new TaskRunner(this, 20));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }

            case 22: {
                // The fragment effect's completeSpecialEffect (package-private in fragment 1.3.6).
                LibraryCalls.invoke(target, "completeSpecialEffect");
                return;
            }

            case 23: {
                // FragmentManager.execPendingActions(true) (package-private).
                LibraryCalls.invoke(target, "execPendingActions", true);
                return;
            }
            case 24: {

                // Builds a 256 by 1 RGBA lookup texture from the four tone curves and uploads it
                // to the texture bound on unit 1.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);

                GradientTexture gradientTexture = (GradientTexture) target;

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gradientTexture.textureIds[0]);
                // Every curve must have at least 256 entries; otherwise nothing is uploaded and
                // curveTable is left as it was.
                if (gradientTexture.redCurve.size() >= 256 && gradientTexture.greenCurve.size() >= 256 && gradientTexture.blueCurve.size() >= 256 && gradientTexture.rgbCurve.size() >= 256) {
                    gradientTexture.curveTable = new byte[1024];
                    for (int index = 0; index < 256; index++) {
                        // Each channel byte is index plus its own curve value plus the shared rgb
                        // curve value, clamped to 0..255: at index 100 with a blue value of 10 and
                        // an rgb value of -5, blue is 105. Bytes 0, 1 and 2 hold red, green and
                        // blue.
                        gradientTexture.curveTable[(index * 4) + 2] = (byte) (((int) Math.min(Math.max((Float) gradientTexture.rgbCurve.get(index) + ((Float) gradientTexture.blueCurve.get(index) + index), 0.0f), 255.0f)) & 255);
                        gradientTexture.curveTable[(index * 4) + 1] = (byte) (((int) Math.min(Math.max((Float) gradientTexture.rgbCurve.get(index) + ((Float) gradientTexture.greenCurve.get(index) + index), 0.0f), 255.0f)) & 255);
                        gradientTexture.curveTable[(index * 4) + 0] = (byte) (((int) Math.min(Math.max((Float) gradientTexture.rgbCurve.get(index) + ((Float) gradientTexture.redCurve.get(index) + index), 0.0f), 255.0f)) & 255);
                        // -1 as a byte is 0xFF, so alpha is fully opaque for every entry.
                        gradientTexture.curveTable[(index * 4) + 3] = -1;
                    }
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(gradientTexture.curveTable));
                    return;
                }
                return;
            }

            // Clears isLoading on the list fragment reached through the listener's target.
            case 25: {
                ((unnamed.SampleImageListFragment) ((ShapeSelectListener) target).target).isLoading = false;
                return;
            }

            case 26: {
                // Delivers the stored value to the stored observer on whatever thread runs this
                // step.
                ViewUpdate viewUpdate = (ViewUpdate) this.target;
                viewUpdate.observer.onChanged(viewUpdate.value);
                return;
            }

            case 27:
                // Target must be the room InvalidationTracker.
                refreshInvalidatedTables();
                return;
            case 28: {
                // ItemTouchHelper's drag-scroll step; its fields and moveIfNecessary are private in
                // recyclerview 1.2.1.
                ItemTouchHelper fontTouchHelper = (ItemTouchHelper) target;
                // Runs one frame of drag auto-scroll and reposts itself on the next animation
                // frame while the dragged item is still beyond an edge.
                RecyclerView.ViewHolder selected = (RecyclerView.ViewHolder) LibraryCalls.get(fontTouchHelper, "mSelected");
                RecyclerView helperList = (RecyclerView) LibraryCalls.get(fontTouchHelper, "mRecyclerView");
                ItemTouchHelper.Callback helperCallback = (ItemTouchHelper.Callback) LibraryCalls.get(fontTouchHelper, "mCallback");
                float helperDx = (Float) LibraryCalls.get(fontTouchHelper, "mDx");
                float helperDy = (Float) LibraryCalls.get(fontTouchHelper, "mDy");
                if (selected == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long dragScrollStartTime = (Long) LibraryCalls.get(fontTouchHelper, "mDragScrollStartTimeInMs");
                // Elapsed drag-scroll time is 0 until a start time is recorded; Long.MIN_VALUE
                // marks that no scroll has started.
                long scrollDuration = dragScrollStartTime != Long.MIN_VALUE ? currentTimeMillis - dragScrollStartTime : 0L;
                RecyclerView.LayoutManager layoutManager = helperList.getLayoutManager();
                // The shared scratch Rect is created once and reused; it receives the item
                // decoration insets.
                if (LibraryCalls.get(fontTouchHelper, "mTmpRect") == null) {
                    LibraryCalls.set(fontTouchHelper, "mTmpRect", new Rect());
                }
                Rect tmpRect = (Rect) LibraryCalls.get(fontTouchHelper, "mTmpRect");
                layoutManager.calculateItemDecorationsForChild(selected.itemView, tmpRect);
                int left;
                // left is the horizontal overshoot: negative past the start edge while dragging
                // toward it, positive past the end edge while dragging toward that, else 0. With a
                // start X of 10, a dx of -30 and no insets or padding, left is -20.
                if (layoutManager.canScrollHorizontally()) {
                    int curX = (int) ((Float) LibraryCalls.get(fontTouchHelper, "mSelectedStartX") + helperDx);
                    left = curX - tmpRect.left - helperList.getPaddingLeft();
                    float dX = helperDx;
                    // When dragging toward the start edge with the item still inside, left falls
                    // through to 0.
                    if (!(dX < 0.0f) || left >= 0) {
                        if (dX > 0.0f) {
                            left = selected.itemView.getWidth() + curX + tmpRect.right - (helperList.getWidth() - helperList.getPaddingRight());
                            if (left <= 0) {
                                left = 0;
                            }
                        } else {
                            left = 0;
                        }
                    }
                } else {
                    left = 0;
                }
                int top;
                // Same overshoot rule as the horizontal case, using top, bottom, height and dy.
                if (layoutManager.canScrollVertically()) {
                    int curY = (int) ((Float) LibraryCalls.get(fontTouchHelper, "mSelectedStartY") + helperDy);
                    top = curY - tmpRect.top - helperList.getPaddingTop();
                    float dY = helperDy;
                    if (!(dY < 0.0f) || top >= 0) {
                        if (dY > 0.0f) {
                            top = selected.itemView.getHeight() + curY + tmpRect.bottom - (helperList.getHeight() - helperList.getPaddingBottom());
                            if (top <= 0) {
                                top = 0;
                            }
                        } else {
                            top = 0;
                        }
                    }
                } else {
                    top = 0;
                }
                // A nonzero overshoot is turned into a scroll amount by the callback, based on the
                // item size, the list size and the elapsed time.
                if (left != 0) {
                    RecyclerView recyclerView = helperList;
                    int width = selected.itemView.getWidth();
                    left = helperCallback.interpolateOutOfBoundsScroll(recyclerView, width, left, helperList.getWidth(), scrollDuration);
                }
                if (top != 0) {
                    RecyclerView recyclerView = helperList;
                    int height = selected.itemView.getHeight();
                    top = helperCallback.interpolateOutOfBoundsScroll(recyclerView, height, top, helperList.getHeight(), scrollDuration);
                }
                // With nothing to scroll, the start time is reset and this step is not reposted,
                // which ends the auto-scroll.
                if (left == 0 && top == 0) {
                    LibraryCalls.set(fontTouchHelper, "mDragScrollStartTimeInMs", Long.MIN_VALUE);
                    return;
                }
                // The start time is recorded only on the first scrolling frame, so later frames
                // measure time from when scrolling began.
                if ((Long) LibraryCalls.get(fontTouchHelper, "mDragScrollStartTimeInMs") == Long.MIN_VALUE) {
                    LibraryCalls.set(fontTouchHelper, "mDragScrollStartTimeInMs", currentTimeMillis);
                }
                helperList.scrollBy(left, top);
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) LibraryCalls.get(fontTouchHelper, "mSelected");
                if (viewHolder != null) {
                    LibraryCalls.invoke(fontTouchHelper, "moveIfNecessary", viewHolder);
                }
                // Any pending copy of the helper's scroll runnable is removed before this instance
                // is posted for the next frame, so only one scroll step is queued.
                helperList.removeCallbacks((Runnable) LibraryCalls.get(fontTouchHelper, "mScrollRunnable"));
                helperList.postOnAnimation(this);
                return;
            }
            default: {
                // LiveData's post-value step; its lock, pending value and NOT_SET marker are not
                // public, and setValue is protected.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) target;
                Object pendingData;
                // Taking the pending value and storing NOT_SET under the lock hands each value to
                // setValue once. setValue is called outside the lock.
                synchronized (LibraryCalls.get(liveData, "mDataLock")) {
                    pendingData = LibraryCalls.get(liveData, "mPendingData");
                    LibraryCalls.set(liveData, "mPendingData", LibraryCalls.get(liveData, "NOT_SET"));
                }
                LibraryCalls.invoke(liveData, "setValue", pendingData);
                return;
            }
        }
    }


    /**
     * Reached from kind 3; target must be an AutoScrollHelper or the cast throws
     * ClassCastException.
     */
    private void autoscroll(Object target) {
        // core's AutoScrollHelper step (its scroll-animation runnable is private): scrolls the
        // target by the ramped velocity and reposts itself while scrolling continues.
        ((Runnable) LibraryCalls.get((AutoScrollHelper) target, "mRunnable")).run();
    }

}
