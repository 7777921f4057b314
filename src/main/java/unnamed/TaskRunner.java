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
import androidx.work.impl.workers.ConstraintTrackingWorker;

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
import java.util.concurrent.locks.Lock;

import com.invitationcardmaker.videomaker.R;

/**
 * Runs one of many small tasks, chosen by kind, against target. The runtime type of target must
 * match what that kind casts to, or run throws ClassCastException.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Loops until the scheduler returns -1. A positive value is a wait in nanoseconds, split for
     * Object.wait. For example, 2,500,000 ns gives l = 2 ms and i = 500,000 ns, and i always stays
     * within 0..999,999. Zero and other non-positive values re-query at once.
     */
    private final void awaitNextDelay() {
        while (true) {
            long s = ((unnamed.DelayScheduler) target).nextDelayNanos(System.nanoTime());
            if (s == -1L) {
                return;
            }
            if (s > 0L) {
                long l = s / 1000000;
                int i = (int) (s - 1000000 * l);
                unnamed.DelayScheduler delayScheduler = (DelayScheduler) target;
                // wait needs the monitor of the object waited on. Waking early, whether by notify
                // or by interrupt, only causes the delay to be recomputed from the current time.
                synchronized (delayScheduler) {
                    try {
                        ((unnamed.DelayScheduler) target).wait(l, i);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /**
     * Starts the delegate worker named in the input data. Every failure path completes d once and
     * returns.
     */
    private final void startDelegateWork() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
        String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        if (TextUtils.isEmpty(className)) {
            Logger2.getInstance().logError();
            FailureResult failureResult = new FailureResult();
            constraintTrackingWorker.d.i(failureResult);
            return;
        }
        constraintTrackingWorker.f = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.a);
        if (constraintTrackingWorker.f == null) {
            Logger2.getInstance().logDebug();
            FailureResult failureResult = new FailureResult();
            constraintTrackingWorker.d.i(failureResult);
            return;
        }
        WorkSpecEntry workSpec = WorkManagerImpl.X(constraintTrackingWorker.getApplicationContext()).h.n().i(constraintTrackingWorker.getId().toString());
        if (workSpec == null) {
            FailureResult failureResult = new FailureResult();
            constraintTrackingWorker.d.i(failureResult);
            return;
        }
        ConstraintTracker constraintTracker = new ConstraintTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
        constraintTracker.c(Collections.singletonList(workSpec));
        // When the constraints are not met, d gets a WorkResult rather than a FailureResult.
        if (!constraintTracker.a(constraintTrackingWorker.getId().toString())) {
            Logger2.getInstance().logDebug();
            WorkResult workResult = new WorkResult();
            constraintTrackingWorker.d.i(workResult);
            return;
        }
        Logger2.getInstance().logDebug();
        try {
            ListenableFuture startWork = constraintTrackingWorker.f.startWork();
            startWork.addListener(new TaskRunnable(7, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
        } catch (Throwable th) {
            Logger2.getInstance().logDebug(th);
            // Flag c is read under lock b. When it is set, d gets a WorkResult instead of a
            // failure.
            Object obj = constraintTrackingWorker.b;
            synchronized (obj) {
                if (constraintTrackingWorker.c) {
                    Logger2.getInstance().logDebug();
                    WorkResult workResult2 = new WorkResult();
                    constraintTrackingWorker.d.i(workResult2);
                } else {
                    FailureResult failureResult2 = new FailureResult();
                    constraintTrackingWorker.d.i(failureResult2);
                }
            }
        }
    }

    /**
     * Reads the ids of invalidated tables under the database's read lock. It returns early if
     * v.a() is false, if no refresh is pending, or while a transaction is open.
     */
    private final void refreshInvalidatedTables() {

        unnamed.InvalidationTracker v = ((InvalidationTracker) target);

        unnamed.RoomDatabase roomDatabase = v.d;
        Lock lock = roomDatabase.h.readLock();
        HashSet hashSet = null;
        try {
            lock.lock();
            if (!v.a()) {
                return;
            }

            InvalidationTracker specifiedTracker = (unnamed.InvalidationTracker) target;
            // Clearing the flag before reading means only one caller proceeds for each time it was
            // set. An invalidation arriving later sets it again.
            if (!specifiedTracker.e.compareAndSet(true, false)) {
                return;
            }
            unnamed.SqliteDb writableDb = v.d.c.getWritableDatabase();
            // The log is not read while a transaction is open on the writable database.
            if (((SQLiteDatabase) writableDb.database).inTransaction()) {
                return;
            }
            unnamed.RoomDatabase database = v.d;
            if (database.f) {
                unnamed.SqliteDb transactionDb = database.c.getWritableDatabase();
                transactionDb.beginTransaction();
                try {
                    hashSet = queryInvalidatedTableIds();
                    transactionDb.setTransactionSuccessful();
                    // Ending after setTransactionSuccessful commits. The catch path ends without
                    // that mark and rethrows. Only IllegalStateException and SQLiteException are
                    // absorbed below, and they leave hashSet null.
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
            // The read lock is released on every path, including the early returns.
            lock.unlock();
        }

        if (hashSet != null && !hashSet.isEmpty()) {
            synchronized (v.i) {
                ObserverIterator iterator = (ObserverIterator) v.i.iterator();
                if (iterator.hasNext()) {
                    unnamed.TableObserver value = (unnamed.TableObserver) ((Map.Entry) iterator.next()).getValue();
                    throw null;
                }
            }
        }
    }

    /**
     * Collects column 0 of every row flagged invalidated = 1. The cursor is closed even if reading
     * throws. g.J() is called only when at least one id was found.
     */
    public HashSet queryInvalidatedTableIds() {
        HashSet hashSet = new HashSet();
        Cursor cursor = ((unnamed.InvalidationTracker) target).d.g(new FileDataSource("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!hashSet.isEmpty()) {
            ((unnamed.InvalidationTracker) target).g.J();
        }
        return hashSet;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                // 10 is THREAD_PRIORITY_BACKGROUND. The thread stays lowered after the wrapped
                // task returns, since nothing restores it.
                android.os.Process.setThreadPriority(10);
                ((Runnable) target).run();
                return;
            }
            case 1: {
                unnamed.QueueDrainer qd = (unnamed.QueueDrainer) target;

                qd.getClass();

                // Never returns. Each element removed from the queue is handed to process.
                while (true) {
                    try {
                        qd.process((unnamed.QueuedTask) qd.queue.remove());
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                    }
                }
            }

            case 2:
                AudioPickTask audioPickTask = (AudioPickTask) target;
                PickerHost pickerHost = audioPickTask.pickerHost;
                List list = audioPickTask.files;
                unnamed.SearchFragment searchFragment = (SearchFragment) pickerHost;
                searchFragment.getClass();
                try {
                    if (list.size() == 0) {
                        return;
                    }
                    ChosenAudio chosenAudio = (ChosenAudio) list.get(0);
                    String str23 = chosenAudio.p;
                    long j = chosenAudio.v;
                    DebugLog.trace();

                    String g0 = AppUtils.formatDuration(j);
                    String str24 = chosenAudio.c;
                    String str25 = chosenAudio.b;
                    String str26 = chosenAudio.g;
                    if (str26 == null) {
                        str26 = AppUtils.getFileExtension(str24);
                    }
                    // lastPath is set before the extension check, so rejected files are recorded
                    // too.
                    searchFragment.lastPath = str24;
                    if (str26 == null || str26.isEmpty()) {
                        return;
                    }
                    AppConfig.getInstance().getClass();
                    if (str26.equalsIgnoreCase("mp3") || str26.equalsIgnoreCase("ogg") || str26.equalsIgnoreCase("aac") || str26.equalsIgnoreCase("wav") || str26.equalsIgnoreCase("amr") || str26.equalsIgnoreCase(".mpeg")) {
                        // amr, aac and wav open the info dialog. mp3, ogg and .mpeg open the
                        // details dialog.
                        if (str26.equalsIgnoreCase("amr") || str26.equalsIgnoreCase("aac") || str26.equalsIgnoreCase("wav")) {
                            searchFragment.showFileInfoDialog(Uri.parse(str25), str24, str23, g0);
                        } else {
                            searchFragment.showFileDetailsDialog(Uri.parse(str25), str24, str23, g0);
                        }
                    } else {
                        AppUtils.onUnsupportedFile(searchFragment.lastPath);
                        // The error message is shown only while the activity is valid and the
                        // fragment is added.
                        if (AppUtils.isActivityValid(searchFragment.activity) && searchFragment.isAdded()) {
                            String string = searchFragment.getString(R.string.obaudiopicker_err_select_file);
                            if (string != null) {
                                try {
                                    if (!string.isEmpty() && AppUtils.isActivityValid(searchFragment.activity) && searchFragment.isAdded()) {
                                        Activity activity3 = searchFragment.activity;
                                        if (activity3 instanceof ObAudioPickerMainActivity) {
                                            ((ObAudioPickerMainActivity) activity3).showSnackBar(string);
                                        }
                                    }
                                    return;
                                } catch (Throwable th2) {
                                    th2.printStackTrace();
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
            case 3: {
                autoscroll(target);
                return;
            }
            case 4: {
                ((unnamed.BackgroundListFragment) target).itemClickLocked = false;
                return;
            }
            case 5: {
                ((BaseFragmentTutorialVideoActivity) target).delayElapsed = true;
                return;
            }
            case 6: {

                unnamed.ScheduledCall v = ((ScheduledCall) target);
                v.callback.invoke(v.first, v.second, v.third);

                return;
            }

            case 7: {
                BusinessCardMainActivity businessCardMainActivity = (BusinessCardMainActivity) target;
                ViewPager viewPager = businessCardMainActivity.viewPager;
                if (viewPager == null || viewPager.getAdapter() == null || businessCardMainActivity.handler == null) {
                    return;
                }
                // Wraps to page 0 once currentPage has reached the adapter's count. Otherwise it
                // advances from the item currently shown.
                if (businessCardMainActivity.currentPage >= businessCardMainActivity.viewPager.getAdapter().getCount()) {
                    businessCardMainActivity.currentPage = 0;
                } else {
                    businessCardMainActivity.currentPage = businessCardMainActivity.viewPager.getCurrentItem() + 1;
                }
                businessCardMainActivity.viewPager.setCurrentItem(businessCardMainActivity.currentPage, true);
                // Reposts itself every 5000 ms, so paging continues until the handler's callbacks
                // are removed.
                businessCardMainActivity.handler.postDelayed(this, 5000);
                return;
            }
            case 8: {
                unnamed.AnimatedView v = (AnimatedView) target;
                // State 3 is set while probing the microphone and drops to 1 when there is no
                // input.
                v.state = 3;
                // 44100 Hz mono 16-bit PCM from the default source, with a buffer of 100 times the
                // minimum. Input counts only when a read returns at least one sample.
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
                    // 3 is RECORDSTATE_RECORDING. The recorder is stopped and released on every
                    // path.
                    if (audioRecord.getRecordingState() != 3) {
                        audioRecord.stop();
                        audioRecord.release();
                    } else {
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
                    RecordListener refreshListener = v.recordListener;
                    if (refreshListener != null) {
                        ((RefreshListener) refreshListener).onRecordCancel();
                        return;
                    }
                }
                float f = v.originX;
                float f2 = v.spanX + f;
                float f3 = v.originY;
                v.startAnimation(f, f2, f3, f3 - v.spanY);
                return;
            }

            case 9: {
                try {
                    ComponentActivity.access$001((ComponentActivity) target);
                    return;
                } catch (IllegalStateException e) {
                    // Only these two exact messages are absorbed. Any other message, or a
                    // differently worded one, is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    String a = e2.getMessage();
                    if (!TextUtils.equals(a, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback" + ".getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            }

            case 10: {
                awaitNextDelay();
                return;
            }

            case 11: {
                startDelegateWork();
                return;
            }

            case 12: {

                unnamed.ViewTransition v = (ViewTransition) target;
                v.b.endViewTransition(v.c);
                v.d.a();
                return;
            }

            case 13: {
                ListDispatcher.dispatch((ArrayList) target, 4);
                return;
            }
            case 14:
                DialogFragment gVar = (DialogFragment) target;
                gVar.mOnDismissListener.onDismiss(gVar.mDialog);
                return;
            case 15:
                unnamed.ToggleDrawable v = (ToggleDrawable) target;
                v.setToggled(true);
                v.invalidateSelf();
                return;
            case 16:
                unnamed.DropDownListView dv = (DropDownListView) target;
                dv.t = null;
                dv.drawableStateChanged();
                return;
            case 17:
                EraserActivity eraserActivity = (EraserActivity) target;

                EditorFragment2 editorFragment2 = (EditorFragment2) eraserActivity.getSupportFragmentManager().findFragmentByTag(EditorFragment2.class.getName());

                if (editorFragment2 != null) {
                    FragmentTask fragmentTask = new FragmentTask(editorFragment2, 1);
                    fragmentTask.execute(new Void[0]);
                    return;
                }
                return;
            case 18: {
                FadeAnimation fadeAnimation = (FadeAnimation) target;
                int i2 = fadeAnimation.animationState;
                ValueAnimator valueAnimator = fadeAnimation.animator;
                // State 1 cancels the running animator first, state 2 fades directly, and any
                // other state is left alone.
                if (i2 != 1) {
                    if (i2 != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }

                fadeAnimation.animationState = 3;

                // Fades from the current animated value to 0 over 500 ms. The animator must hold
                // float values for this cast.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }

            case 19: {
                FilesChosenTask filesChosenTask = (FilesChosenTask) target;
                DialogCancelListener dialogCancelListener = filesChosenTask.listener;
                List list2 = filesChosenTask.files;
                CustomFontFragment customFontFragment = (CustomFontFragment) dialogCancelListener.target;
                try {
                    String str10 = CustomFontFragment.TAG;
                    Logger3.log(str10, "onFilesChosen() " + list2.size());
                    if (!ContextUtils.isActivityValid(customFontFragment.activity) || !customFontFragment.isAdded()) {
                        return;
                    }
                    // Work is posted to the UI thread only while the activity is valid and the
                    // fragment is added.
                    customFontFragment.activity.runOnUiThread(new TaskRunnable(22, dialogCancelListener, list2));
                    return;
                } catch (Throwable th4) {
                    th4.printStackTrace();
                    return;
                }
            }

            case 20: {

                // The target here is the case 21 runner, which posts itself; its own target is the
                // fragment.
                TaskRunner task = (TaskRunner) target;

                try {
                    unnamed.TextControlFragment next = (TextControlFragment) task.target;
                    try {

                        unnamed.TextControlFragment next2 = (TextControlFragment) task.target;

                        Activity activity = next.activity;
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(2, 0);

                        activity = next2.activity;
                        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(1, 1);
                        if (ShareUtils.isActivityAlive(next2.activity) && next2.isAdded()) {
                            // Orientation 1 is portrait, which uses a horizontal grid. Other
                            // orientations use a vertical one.
                            if (next2.activity.getResources().getConfiguration().orientation == 1) {
                                gridLayoutManager.setOrientation(0);
                                next2.recyclerView.setLayoutManager(gridLayoutManager);
                            } else {
                                gridLayoutManager2.setOrientation(1);
                                next2.recyclerView.setLayoutManager(gridLayoutManager2);
                            }
                        }

                        // The adapter's selection is refreshed even when no layout manager was
                        // set.
                        FontPanelAdapter sampleAdapter = next2.adapter;
                        sampleAdapter.selectedPosition = AbstractHelper.selectedFontIndex;
                        sampleAdapter.notifyDataSetChanged();
                        return;
                    } catch (Throwable th5) {
                        th5.printStackTrace();
                        return;
                    }
                } catch (Throwable th6) {
                    th6.printStackTrace();
                    return;
                }
            }

            case 21: {

                TextControlFragment fragment = (TextControlFragment) target;

                try {

                    AssetManager assets = fragment.activity.getApplicationContext().getAssets();
                    String[] strArr = new String[0];

                    try {
                        strArr = assets.list("fonts");
                    } catch (Throwable th7) {
                        th7.printStackTrace();
                    }
                    // A null or failed listing adds no fonts, but the UI update is still posted.
                    if (strArr != null) {

                        for (String str8 : strArr) {

                            try {
                                FontEntry fontEntry = new FontEntry();

                                fontEntry.typeface = Typeface.createFromAsset(assets, "fonts/" + str8);

                                fontEntry.path = "fonts/" + str8;
                                fragment.fontList.add(fontEntry);
                                if (fragment.selectedFontPath.equals(fontEntry.path)) {
                                    // The index counts every entry in fontList, including earlier
                                    // ones. For example, with an empty list and assets a.ttf and
                                    // b.ttf, selecting "fonts/b.ttf" gives 1.
                                    AbstractHelper.selectedFontIndex = fragment.fontList.size() - 1;
                                }
                            } catch (Throwable th8) {
                                // A font that fails to load is skipped and does not shift the
                                // indices of the others.
                                th8.printStackTrace();
                            }
                        }
                    }
                    if (ShareUtils.isActivityAlive(fragment.activity)) {
                        fragment.activity.runOnUiThread(new TaskRunner(this, 20));
                        return;
                    }
                    return;
                } catch (Throwable th9) {
                    th9.printStackTrace();
                    return;
                }
            }

            case 22: {
                ((androidx.fragment.app.f) target).d();
                return;
            }

            case 23: {
                ((androidx.fragment.app.r) target).x(true);
                return;
            }
            case 24: {

                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);

                unnamed.GradientTexture gradientTexture = (GradientTexture) target;

                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gradientTexture.textureIds[0]);
                // The 256×1 RGBA lookup texture on texture unit 1 is rebuilt only when all four
                // curves have at least 256 entries; otherwise nothing is uploaded. This must run
                // on a thread with a current GL context.
                if (gradientTexture.redCurve.size() >= 256 && gradientTexture.greenCurve.size() >= 256 && gradientTexture.blueCurve.size() >= 256 && gradientTexture.rgbCurve.size() >= 256) {
                    gradientTexture.curveTable = new byte[1024];
                    for (int i5 = 0; i5 < 256; i5++) {
                        // Each channel is its index plus that channel's curve offset plus the
                        // shared rgb offset, clamped to 0..255; for example, index 100 with blue
                        // 10 and rgb -20 gives 90.
                        gradientTexture.curveTable[(i5 * 4) + 2] = (byte) (((int) Math.min(Math.max((Float) gradientTexture.rgbCurve.get(i5) + ((Float) gradientTexture.blueCurve.get(i5) + i5), 0.0f), 255.0f)) & 255);
                        gradientTexture.curveTable[(i5 * 4) + 1] = (byte) (((int) Math.min(Math.max((Float) gradientTexture.rgbCurve.get(i5) + ((Float) gradientTexture.greenCurve.get(i5) + i5), 0.0f), 255.0f)) & 255);
                        gradientTexture.curveTable[(i5 * 4) + 0] = (byte) (((int) Math.min(Math.max((Float) gradientTexture.rgbCurve.get(i5) + ((Float) gradientTexture.redCurve.get(i5) + i5), 0.0f), 255.0f)) & 255);
                        // Byte -1 is 255, so alpha is always fully opaque. R, G, B and A sit at
                        // offsets 0 to 3 of each texel, matching GL_RGBA.
                        gradientTexture.curveTable[(i5 * 4) + 3] = -1;
                    }
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(gradientTexture.curveTable));
                    return;
                }
                return;
            }

            case 25: {
                ((unnamed.SampleImageListFragment) ((ShapeSelectListener) target).target).isLoading = false;
                return;
            }

            case 26: {
                ViewUpdate viewUpdate = (ViewUpdate) this.target;
                viewUpdate.observer.onChanged(viewUpdate.value);
                return;
            }

            case 27:
                refreshInvalidatedTables();
                return;
            case 28: {
                ItemTouchHelper fontTouchHelper = (ItemTouchHelper) target;
                if (fontTouchHelper.selected == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long j2 = fontTouchHelper.dragScrollStartTime;
                // dragScrollStartTime of Long.MIN_VALUE means no scroll is in progress, so the
                // first frame uses an elapsed time of 0.
                long j3 = j2 != Long.MIN_VALUE ? currentTimeMillis - j2 : 0L;
                RecyclerView.LayoutManager layoutManager = fontTouchHelper.recyclerView.getLayoutManager();
                if (fontTouchHelper.tmpRect == null) {
                    fontTouchHelper.tmpRect = new Rect();
                }
                layoutManager.calculateItemDecorationsForChild(fontTouchHelper.selected.itemView, fontTouchHelper.tmpRect);
                int left;
                if (layoutManager.canScrollHorizontally()) {
                    int curX = (int) (fontTouchHelper.selectedStartX + fontTouchHelper.dX);
                    left = curX - fontTouchHelper.tmpRect.left - fontTouchHelper.recyclerView.getPaddingLeft();
                    float dX = fontTouchHelper.dX;
                    // left stays negative only when dragging toward the start past the padded
                    // edge. Dragging toward the end measures the overshoot past the far padded
                    // edge. For example, width 100 at x 950 in a 1000 px list with no padding or
                    // decoration gives 50. No overshoot gives 0.
                    if (!(dX < 0.0f) || left >= 0) {
                        if (dX > 0.0f) {
                            left = fontTouchHelper.selected.itemView.getWidth() + curX + fontTouchHelper.tmpRect.right - (fontTouchHelper.recyclerView.getWidth() - fontTouchHelper.recyclerView.getPaddingRight());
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
                if (layoutManager.canScrollVertically()) {
                    int curY = (int) (fontTouchHelper.selectedStartY + fontTouchHelper.dY);
                    top = curY - fontTouchHelper.tmpRect.top - fontTouchHelper.recyclerView.getPaddingTop();
                    float dY = fontTouchHelper.dY;
                    if (!(dY < 0.0f) || top >= 0) {
                        if (dY > 0.0f) {
                            top = fontTouchHelper.selected.itemView.getHeight() + curY + fontTouchHelper.tmpRect.bottom - (fontTouchHelper.recyclerView.getHeight() - fontTouchHelper.recyclerView.getPaddingBottom());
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
                if (left != 0) {
                    RecyclerView recyclerView = fontTouchHelper.recyclerView;
                    int width = fontTouchHelper.selected.itemView.getWidth();
                    fontTouchHelper.recyclerView.getWidth();
                    left = fontTouchHelper.callback.interpolateOutOfBoundsScroll(recyclerView, width, left, j3);
                }
                if (top != 0) {
                    RecyclerView recyclerView = fontTouchHelper.recyclerView;
                    int height = fontTouchHelper.selected.itemView.getHeight();
                    fontTouchHelper.recyclerView.getHeight();
                    top = fontTouchHelper.callback.interpolateOutOfBoundsScroll(recyclerView, height, top, j3);
                }
                if (left == 0 && top == 0) {
                    // Resetting the sentinel restarts the interpolation time on the next
                    // overshoot.
                    fontTouchHelper.dragScrollStartTime = Long.MIN_VALUE;
                    return;
                }
                if (fontTouchHelper.dragScrollStartTime == Long.MIN_VALUE) {
                    fontTouchHelper.dragScrollStartTime = currentTimeMillis;
                }
                fontTouchHelper.recyclerView.scrollBy(left, top);
                RecyclerView.ViewHolder viewHolder = fontTouchHelper.selected;
                if (viewHolder != null) {
                    fontTouchHelper.moveIfNecessary(viewHolder);
                }
                // Any pending scrollRunnable is dropped before this runner is reposted. It keeps
                // reposting each frame while there is overshoot to scroll.
                fontTouchHelper.recyclerView.removeCallbacks(fontTouchHelper.scrollRunnable);
                fontTouchHelper.recyclerView.postOnAnimation(this);
                return;
            }
            default: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) target;
                Object pendingData;
                // Taking the pending value and storing k under lock a hands each value to e once.
                // e is called outside the lock.
                synchronized (liveData.a) {
                    pendingData = liveData.f;
                    liveData.f = androidx.lifecycle.LiveData.k;
                }
                liveData.e(pendingData);
                return;
            }
        }
    }


    private void autoscroll(Object target) {

        AutoScroller autoScroller = (AutoScroller) target;

        if (autoScroller.animating) {
            // A reset restarts the scroller's timing from now and clears any requested stop.
            if (autoScroller.needsReset) {
                autoScroller.needsReset = false;
                ScrollInterpolator resetScroller = autoScroller.scroller;
                long startTime = resetScroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                resetScroller.stopTime = -1L;
                resetScroller.deltaTime = startTime;
                resetScroller.stopValue = 0.5f;
            }
            // Scrolling continues until rampDownDuration has passed after a requested stop
            // (stopTime <= 0 means none), and only while shouldAnimate holds.
            if (((autoScroller.scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= autoScroller.scroller.stopTime + autoScroller.scroller.rampDownDuration) && autoScroller.shouldAnimate())) {
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // A single ACTION_CANCEL (3) stops the target view from handling the ongoing
                    // touch itself.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    autoScroller.targetView.onTouchEvent(obtain);
                    obtain.recycle();
                }

                ScrollInterpolator scrollInterpolator = autoScroller.scroller;
                // A deltaTime of 0 means the timing was never started, since a reset stores the
                // start time there.
                if (scrollInterpolator.deltaTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                float value = scrollInterpolator.getValueAt(currentAnimationTimeMillis);
                long j = currentAnimationTimeMillis - scrollInterpolator.deltaTime;
                scrollInterpolator.deltaTime = currentAnimationTimeMillis;
                // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. For
                // example, 16 ms at v = 0.5 with targetVelocity 2 scrolls 32 px.
                int i = (int) (((float) j) * ((-4.0f * value * value) + (4.0f * value)) * scrollInterpolator.targetVelocity);
                autoScroller.listView.scrollListBy(i);

                autoScroller.targetView.postOnAnimation(this);
            } else {
                autoScroller.animating = false;
            }
        }

    }
}
