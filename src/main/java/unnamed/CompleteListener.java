/*
 * One class plays many unrelated roles: the int field kind picks the role, and the Object slots
 * first and second hold the collaborators that role needs. The roles are Room queries on
 * WorkManager's dependency table, font preferences in SharedPreferences, a grouped linked map of
 * pooled values keyed by Callback, a table of reference-counted locks, Lottie stream parsing with
 * optional caching, dialog, click, billing and review callbacks, an MP4 track list, and paired
 * int/float arrays. Each method casts the slots to the types its role expects, so calling it on an
 * instance built for another role throws ClassCastException. getInstance and obtain keep lazily
 * created shared instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.DependencyDao_Impl;
import com.airbnb.lottie.network.FileExtension;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import androidx.room.RoomSQLiteQuery;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.utils.Logger;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.invitationcardmaker.videomaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class CompleteListener implements OnItemsListener, ChoiceListener, Invalidatable, Callable<Boolean>, CacheDirectory, ViewClickCallback, ImagePickListener, OnCompleteListener {
    /**
     * Created on first use by getInstance. It is volatile so the unsynchronized first check in
     * getInstance sees a fully built object.
     */
    public static volatile CompleteListener instance = null;
    /**
     * Monitor held while getInstance creates instance, so concurrent first calls build only one
     * object.
     */
    public static final Object lock = new Object();
    /**
     * Created by obtain with kind 28. Unlike instance, it is set without any lock.
     */
    public static CompleteListener sharedInstance = null;
    // Selects which role this instance plays
    public final int kind;
    /**
     * Role-dependent slots. For kind 16, first is the sentinel head GroupedEntry and second is the
     * HashMap from key to entry. For the lock table, first is the HashMap of Counters and second
     * is the object counters are released to.
     */
    public Object first;
    public Object second;

    /**
     * General constructor. The arguments go straight into kind, first and second with no checks.
     */
    public CompleteListener(int r, Object obj, Object obj2) {
        this.kind = r;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Builds a kind 15 instance from two parallel lists. arrayList must hold Integers, and
     * arrayList2 must hold Floats and be at least as long, or the loop throws. Example: [5, 9] and
     * [0.0, 1.0] give first = int[]{5, 9} and second = float[]{0.0f, 1.0f}.
     */
    public CompleteListener(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 15;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Returns the process-wide kind 1 instance and keeps its Context in a WeakReference, so the
     * singleton does not hold the Context alive. Only the first successful call stores its
     * context; later arguments are ignored.
     */
    public static CompleteListener getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    CompleteListener completeListener = new CompleteListener(1, false);
                    completeListener.first = new WeakReference(context);
                    instance = completeListener;
                }
            }
        }
        return instance;
    }

    /**
     * Euclid's algorithm by recursion on the remainder. Trace gcd(12, 18): gcd(18, 12), then
     * gcd(12, 6), then gcd(6, 0), which returns 6. gcd(j, 0) returns j, so gcd(0, 0) is 0.
     */
    public static long gcd(long j, long j2) {
        if (j2 == 0) {
            return j;
        }
        return gcd(j2, j % j2);
    }

    /**
     * Delegates to the ImageLoader2 in first (set by the kind 20 constructor). The method is
     * synchronized on this instance, so concurrent lookups are serialized.
     */
    public synchronized ArrayList findAll(Class cls) {
        return ((ImageLoader2) this.first).findTypes(cls);
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite is the given id. A null
     * id binds SQL NULL, and "= NULL" is never true in SQL, so the result is then an empty list.
     */
    public ArrayList getDependentWorkSpecIds(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase database = (RoomDatabase) this.first;
        // Room's guard against running this blocking query inside a suspending transaction. It
        // must run before query().
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(acquire);
        try {
            // The cursor's row count sizes the list up front. Each row adds one id, in cursor
            // order.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public String getFontListJson() {
        // Returns "" when nothing has been stored yet. setFontListJson writes the same key through
        // the editor in second.
        return ((SharedPreferences) this.first).getString("ob_font_list_json_new", "");
    }

    /**
     * Stored as one comma-separated string. "a,b" yields [a, b]. TextUtils.split returns an empty
     * array for "", so an empty or missing history gives an empty list, not a list holding one
     * empty string.
     */
    public ArrayList getRecentHistory() {
        String string = ((SharedPreferences) this.first).getString("recent_history_list", "");
        ArrayList arrayList = new ArrayList();
        if (string != null) {
            arrayList.addAll(Arrays.asList(TextUtils.split(string, ",")));
        }
        return arrayList;
    }

    /**
     * True when the given work spec has no prerequisite whose workspec row is in a state other
     * than 2. COUNT(*)=0 yields 1 or 0, and getInt(0) != 0 turns that into a boolean. A work spec
     * with no dependency rows counts as having none unfinished.
     */
    public boolean hasNoUnfinishedPrerequisites(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(acquire);
        try {
            // COUNT always returns one row, so the moveToFirst guard only matters if the cursor is
            // empty.
            return query.moveToFirst() && query.getInt(0) != 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Result code 0 posts a TaskRunnable carrying the result value. Any other code posts a
     * UiTaskRunnable2 carrying the code. Both run later on the Handler's thread, not on the
     * caller's.
     */
    public void dispatchResult(ResultEnvelope resultEnvelope) {
        int i = resultEnvelope.resultCode;
        Handler handler = (Handler) this.second;
        DialogCancelListener dialogCancelListener = (DialogCancelListener) this.first;
        if (i == 0) {
            handler.post(new TaskRunnable(dialogCancelListener, 5, resultEnvelope.value, false));
        } else {
            handler.post(new UiTaskRunnable2(i, 0, dialogCancelListener));
        }
    }

    /**
     * Adds obj under callback. A new key gets a fresh entry spliced in directly after the head
     * sentinel in first, which is where removeLeastRecent starts scanning. If an equal key is
     * already mapped, the passed key is not stored; execute() is called on it and obj joins the
     * existing entry.
     */
    public void putEntry(Callback callback, Object obj) {
        HashMap hashMap = (HashMap) this.second;
        GroupedEntry linkedEntry = (GroupedEntry) hashMap.get(callback);
        if (linkedEntry == null) {
            linkedEntry = new GroupedEntry(callback);
            // Self-links the new node. The next four assignments then splice it in after the head:
            // head<->A becomes head<->new<->A.
            linkedEntry.prev = linkedEntry;
            linkedEntry.next = linkedEntry;
            GroupedEntry linkedEntry2 = (GroupedEntry) this.first;
            linkedEntry.next = linkedEntry2.next;
            linkedEntry.prev = linkedEntry2;
            linkedEntry2.next = linkedEntry;
            linkedEntry.next.prev = linkedEntry;
            hashMap.put(callback, linkedEntry);
        } else {
            callback.execute();
        }
        // Values are allocated lazily and appended at the end. getEntry and removeLeastRecent both
        // pop from the end, so values under one key come back last-in, first-out.
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(obj);
    }

    /**
     * Drops one holder from the Counter kept for str. When the count reaches 0, the entry is
     * removed from the map and handed to release() on second. The lock is unlocked only after the
     * synchronized block, so the table monitor is never held while unlocking. Example: count 2
     * becomes 1 and the entry stays; count 1 becomes 0 and the entry is removed. A key with no
     * Counter throws NullPointerException from checkNotNull.
     */
    public void releaseLock(String str) {
        Counter counter;
        synchronized (this) {
            Object obj = ((HashMap) this.first).get(str);
            com.bumptech.glide.util.Preconditions.checkNotNull(obj, "Argument must not be null");
            counter = (Counter) obj;
            int i = counter.count;
            // A count below 1 means more releases than acquisitions for this key. The method
            // throws instead of letting the count go negative.
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + counter.count);
            }
            int i2 = i - 1;
            counter.count = i2;
            if (i2 == 0) {
                Counter counter2 = (Counter) ((HashMap) this.first).remove(str);
                // Checks that the Counter removed from the map is the one just decremented, so a
                // counter replaced behind our back is reported instead of being released.
                if (!counter2.equals(counter)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + counter + ", but actually removed: " + counter2 + ", safeKey: " + str);
                }
                ((ShapeSelectListener) this.second).release(counter2);
            }
        }
        counter.lock.unlock();
    }

    /**
     * Scans from head.next toward the head and returns the last value of the first entry that
     * still has one. Each empty entry passed on the way is unlinked, its key is removed from the
     * map and execute() is called on it. Example: head->A[]->B[x,y]: A is dropped, the call
     * returns y, and B keeps [x]. Returns null when every entry is empty.
     */
    public Object removeLeastRecent() {
        GroupedEntry linkedEntry = (GroupedEntry) this.first;
        for (GroupedEntry linkedEntry2 = linkedEntry.next; !linkedEntry2.equals(linkedEntry); linkedEntry2 = linkedEntry2.next) {
            ArrayList arrayList = linkedEntry2.values;
            Object obj = null;
            int size = arrayList != null ? arrayList.size() : 0;
            if (size > 0) {
                obj = linkedEntry2.values.remove(size - 1);
            }
            if (obj != null) {
                return obj;
            }
            // The node's own next and prev are left untouched, so the loop update still moves on
            // to the following entry after the unlink.
            GroupedEntry linkedEntry3 = linkedEntry2.next;
            linkedEntry3.prev = linkedEntry2.prev;
            linkedEntry2.prev.next = linkedEntry3;
            HashMap hashMap = (HashMap) this.second;
            Callback callback = linkedEntry2.key;
            hashMap.remove(callback);
            callback.execute();
        }
        return null;
    }

    /**
     * Looks up callback and moves its entry to head.prev, the end removeLeastRecent reaches last,
     * then pops its newest value. A key seen for the first time gets an empty entry that stays in
     * the map, so the call returns null. When the key is already mapped, execute() is called on
     * the passed duplicate key.
     */
    public Object getEntry(Callback callback) {
        HashMap hashMap = (HashMap) this.second;
        GroupedEntry linkedEntry = (GroupedEntry) hashMap.get(callback);
        if (linkedEntry == null) {
            linkedEntry = new GroupedEntry(callback);
            hashMap.put(callback, linkedEntry);
        } else {
            callback.execute();
        }
        // Unlink the entry and move it right behind the head
        GroupedEntry next = linkedEntry.next;
        next.prev = linkedEntry.prev;
        linkedEntry.prev.next = next;
        GroupedEntry head = (GroupedEntry) this.first;
        linkedEntry.next = head;
        linkedEntry.prev = head.prev;
        linkedEntry.prev.next = linkedEntry;
        linkedEntry.next.prev = linkedEntry;
        // Pops from the end, which matches the append order used in putEntry.
        ArrayList arrayList = linkedEntry.values;
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            return linkedEntry.values.remove(size - 1);
        }
        return null;
    }

    /**
     * first and second must be the same SharedPreferences and its Editor. commit() writes
     * synchronously on the calling thread, so getFontListJson sees the new value right after this
     * returns.
     */
    public void setFontListJson(String str) {
        Logger3.info("ObFontSessionManager", "FontListJson changed to: ".concat(String.valueOf(str)));
        ((SharedPreferences.Editor) this.second).putString("ob_font_list_json_new", str);
        ((SharedPreferences.Editor) this.second).commit();
    }

    /**
     * Same logging and synchronous commit as setFontListJson, under the boolean key
     * is_refresh_list.
     */
    public void setRefreshListStatus(boolean z) {
        Logger3.info("ObFontSessionManager", "RefreshList status changed to: ".concat(String.valueOf(z)));
        ((SharedPreferences.Editor) this.second).putBoolean("is_refresh_list", z);
        ((SharedPreferences.Editor) this.second).commit();
    }

    /**
     * Same pattern as the other setters: an int under ob_font_search_filter, written synchronously
     * with commit().
     */
    public void setSearchFilter(int i) {
        Logger3.info("ObFontSessionManager", "SearchFilter status changed to: ".concat(String.valueOf(i)));
        ((SharedPreferences.Editor) this.second).putInt("ob_font_search_filter", i);
        ((SharedPreferences.Editor) this.second).commit();
    }

    @Override
    public void onClick(View view) {
        // Kind 22 reports a file click from the image grid. Every other kind reports the stored
        // position of a PositionHolder, with 0 as the second argument.
        switch (this.kind) {
            case 22:
                ImageAdapter imageAdapter = (ImageAdapter) this.second;
                if (imageAdapter.clickListener != null) {
                    ImageViewHolder holder = (ImageViewHolder) this.first;
                    // -1 is RecyclerView.NO_POSITION, used while the holder is unbound or being
                    // removed. Clicks in that window are ignored instead of indexing items with
                    // -1.
                    if (holder.getBindingAdapterPosition() != -1) {
                        // The position is read again at the moment of the click rather than
                        // captured at bind time, so it matches items even after the list has
                        // shifted.
                        imageAdapter.clickListener.onItemClick(holder.getBindingAdapterPosition(), FileUriUtils.toFileUri(((File) imageAdapter.items.get(holder.getBindingAdapterPosition())).getAbsolutePath()));
                    }
                }
                return;
            default:
                ItemCheckListener itemCheckListener = ((ImageAdapter) this.second).clickListener;
                if (itemCheckListener != null) {
                    itemCheckListener.onItemClick(((PositionHolder) this.first).position, 0);
                    return;
                }
                return;
        }
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 6:
                BillingManager billingManager = (BillingManager) this.second;
                String str = "";
                // -1 is DialogInterface.BUTTON_POSITIVE; any other button only dismisses. The
                // first non-null, non-empty string from getProducts() becomes the product id. Without one,
                // nothing is opened.
                if (i == -1) {
                    Purchase purchase = (Purchase) this.first;
                    if (purchase != null) {
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            Iterator it = purchase.getProducts().iterator();
                            while (it.hasNext()) {
                                String str2 = (String) it.next();
                                if (str2 != null && !str2.isEmpty()) {
                                    str = str2;
                                    break;
                                }
                            }
                        }
                    }
                    // Opens the subscriptions page for that product when it auto-renews, otherwise
                    // the order history. If either cannot be opened, a toast is shown instead of
                    // the failure propagating.
                    if (purchase != null && !str.isEmpty() && BillingManager.isContextAlive(billingManager.activity)) {
                        if (purchase.isAutoRenewing()) {
                            try {
                                ShareUtils.openUrlInCustomTab(billingManager.activity, "https://play.google.com/store/account/subscriptions?sku=" + str + "&package=" + billingManager.activity.getPackageName());
                            } catch (Throwable unused) {
                                Toast.makeText(billingManager.activity, R.string.err_no_app_found, 1).show();
                            }
                        } else {
                            try {
                                ShareUtils.openUrlInCustomTab(billingManager.activity, "https://play.google.com/store/account/orderhistory");
                            } catch (Throwable unused2) {
                                Toast.makeText(billingManager.activity, R.string.err_no_app_found, 1).show();
                            }
                        }
                    }
                } else {
                    dialogInterface.dismiss();
                }
                // Runs after either button. The billing flow is always marked finished, even when
                // no page could be opened.
                billingManager.flowInProgress = false;
                return;
            // Kind 24 handles the permission-rationale style dialog: negative only cancels, and
            // positive cancels and then opens this app's system details settings.
            case 24:
                switch (i) {
                    case -2:
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                            return;
                        }
                        return;
                    case -1:
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        Activity activity = (Activity) this.first;
                        int i3 = NEWBusinessCardMainActivity.staticState;
                        NEWBusinessCardMainActivity nEWBusinessCardMainActivity = (NEWBusinessCardMainActivity) this.second;
                        try {
                            if (ShareUtils.isContextAlive(activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                // Request code 123 is how the activity's onActivityResult
                                // recognizes the return from settings. Failures such as a missing
                                // settings screen are printed and swallowed.
                                nEWBusinessCardMainActivity.startActivityForResult(intent, 123);
                                return;
                            }
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    default:
                        return;
                }
            default:
                EditorFragment editorFragment = (EditorFragment) this.second;
                // The base name is the save_video string followed by the current epoch millis, so
                // two exports in different milliseconds get different names. At millis 1000 it
                // would be that string followed by "1000".
                String str4 = editorFragment.getString(R.string.save_video) + System.currentTimeMillis();
                // first holds the path of the temporary source file. Cancel deletes it, and both
                // export paths receive it.
                String str5 = (String) this.first;
                // Here the button value is the chosen list item (0 to 3) or BUTTON_NEGATIVE (-2).
                // Items 0 and 2 export MP4 and GIF through exportStandardQuality. Items 1 and 3 use
                // exportHighQuality, but only for premium users; everyone else is sent to sign-up.
                switch (i) {
                    case -2:
                        // Cancel undoes the dialog's pause: it restores the banner, deletes the
                        // temporary file, clears both flags and resumes audio playback.
                        editorFragment.updateBannerVisibility(false, editorFragment.isFirstLoad);
                        FileUtils.deleteFile(str5);
                        editorFragment.autoPlayDisabled = false;
                        editorFragment.isMoveDialogShown = false;
                        editorFragment.playAudio();
                        return;
                    case -1:
                    default:
                        return;
                    case 0:
                        // On API 29 and above the target sits under the app's export directory.
                        // Below that it is built in the public Movies folder under the app's
                        // folder name. Either way the path is stored in fileExtension before
                        // exporting.
                        if (Build.VERSION.SDK_INT >= 29) {
                            String appDirectory = FileUtils.getAppDirectory(editorFragment.activity, BusinessCardApplication.EXPORT_FOLDER);
                            File file = new File(appDirectory);
                            StringBuilder append = new StringBuilder().append(file.getAbsolutePath());
                            editorFragment.fileExtension = StringUtils.withExtension(FontListUtils.appendTwoStrings(append, File.separator, str4), ".mp4");
                        } else {
                            editorFragment.fileExtension = FontListUtils.concat4(FileUtils.createMediaUri(editorFragment.activity, Environment.DIRECTORY_MOVIES + File.separator + BusinessCardApplication.appFolderName, "", "", "NEWEditorFragment"), File.separator, str4, ".mp4");
                        }
                        EditorFragment.exportStandardQuality(editorFragment, str5);
                        return;
                    case 1:
                        // The premium check runs before any path is built, so non-premium users
                        // reach openSignupActivity without fileExtension changing.
                        if (PremiumManager.getInstance().isPremium()) {
                            if (Build.VERSION.SDK_INT >= 29) {
                                String appDirectory2 = FileUtils.getAppDirectory(editorFragment.activity, BusinessCardApplication.EXPORT_FOLDER);
                                File file2 = new File(appDirectory2);
                                StringBuilder append2 = new StringBuilder().append(file2.getAbsolutePath());
                                editorFragment.fileExtension = StringUtils.withExtension(FontListUtils.appendTwoStrings(append2, File.separator, str4), ".mp4");
                            } else {
                                editorFragment.fileExtension = FontListUtils.concat4(FileUtils.createMediaUri(editorFragment.activity, Environment.DIRECTORY_MOVIES + File.separator + BusinessCardApplication.appFolderName, "", "", "NEWEditorFragment"), File.separator, str4, ".mp4");
                            }
                            EditorFragment.exportHighQuality(editorFragment, str5);
                            return;
                        }
                        editorFragment.openSignupActivity();
                        return;
                    case 2:
                        // Same as case 0 but with a .gif suffix. Below API 29 the public Pictures
                        // directory is used instead of Movies.
                        if (Build.VERSION.SDK_INT >= 29) {
                            String appDirectory3 = FileUtils.getAppDirectory(editorFragment.activity, BusinessCardApplication.EXPORT_FOLDER);
                            File file3 = new File(appDirectory3);
                            StringBuilder append3 = new StringBuilder().append(file3.getAbsolutePath());
                            editorFragment.fileExtension = StringUtils.withExtension(FontListUtils.appendTwoStrings(append3, File.separator, str4), ".gif");
                        } else {
                            editorFragment.fileExtension = FontListUtils.concat4(FileUtils.createMediaUri(editorFragment.activity, Environment.DIRECTORY_PICTURES + File.separator + BusinessCardApplication.appFolderName, "", "", "NEWEditorFragment"), File.separator, str4, ".gif");
                        }
                        EditorFragment.exportStandardQuality(editorFragment, str5);
                        return;
                    case 3:
                        // Same premium gate as case 1, applied to the GIF target.
                        if (PremiumManager.getInstance().isPremium()) {
                            if (Build.VERSION.SDK_INT >= 29) {
                                String appDirectory4 = FileUtils.getAppDirectory(editorFragment.activity, BusinessCardApplication.EXPORT_FOLDER);
                                File file4 = new File(appDirectory4);
                                StringBuilder append4 = new StringBuilder().append(file4.getAbsolutePath());
                                editorFragment.fileExtension = StringUtils.withExtension(FontListUtils.appendTwoStrings(append4, File.separator, str4), ".gif");
                            } else {
                                editorFragment.fileExtension = FontListUtils.concat4(FileUtils.createMediaUri(editorFragment.activity, Environment.DIRECTORY_PICTURES + File.separator + BusinessCardApplication.appFolderName, "", "", "NEWEditorFragment"), File.separator, str4, ".gif");
                            }
                            EditorFragment.exportHighQuality(editorFragment, str5);
                            return;
                        }
                        editorFragment.openSignupActivity();
                        return;
                }
        }
    }

    /** The font task as TypefaceLoader runs it: the JSON/typeface work, then true for the callback. */
    @Override
    public Boolean call() {
        // Any exception while loading typefaces is caught inside invalidate, so the caller still
        // gets TRUE.
        invalidate();
        return Boolean.TRUE;
    }

    @Override
    public void invalidate() {
        // Kind 13 loads a typeface for every variant of every catalog through FontFragment; null
        // catalogs are skipped and a null list does nothing. Other kinds set one typeface per
        // catalog through FontDownloadFragment. In both branches one try wraps the whole loop, so
        // the first failure stops the remaining items.
        switch (this.kind) {
            case 13:
                ArrayList arrayList2 = (ArrayList) this.first;
                if (arrayList2 != null) {
                    try {
                        if (arrayList2.size() > 0) {
                            Iterator it = arrayList2.iterator();
                            while (it.hasNext()) {
                                FontCatalog fontCatalog = (FontCatalog) it.next();
                                if (fontCatalog != null) {
                                    for (FontVariant fontVariant : fontCatalog.getFontList()) {
                                        fontVariant.setTypeface(((FontFragment) this.second).loadTypeface(fontVariant.getFontUrl()));
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                return;
            default:
                try {
                    Iterator it2 = ((ArrayList) this.first).iterator();
                    while (it2.hasNext()) {
                        FontCatalog fontCatalog2 = (FontCatalog) it2.next();
                        fontCatalog2.setTypeface(FontDownloadFragment.createTypeface((FontDownloadFragment) this.second, fontCatalog2));
                        Logger3.info(FontDownloadFragment.TAG, "generateTypeFaces: Processing Running..");
                    }
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Parses a Lottie animation from a network stream. The format comes from the content type or
     * the URL path: zip types or ".lottie" use the zip parser, gzip types or ".tgs" unzip and then
     * parse JSON, and everything else is plain JSON. Only the nullness of str3 matters. When it is
     * non-null and a DialogAction exists, the stream is first written to a temp cache file, parsed
     * from there and keyed by the URL; otherwise it is parsed directly with no cache key.
     */
    public LottieResult parseAnimationStream(Context context, String str, InputStream inputStream, String str2, String str3) throws IOException {
        if (str2 == null) {
            str2 = "application/json";
        }
        LottieResult parseZip;
        FileExtension archiveFormat;
        boolean contains = str2.contains("application/zip");
        DialogAction dialogAction = (DialogAction) this.first;
        // The query is stripped before the suffix check, so "a.lottie?v=2" counts as .lottie.
        // Example: content type "application/json" with a URL ending ".tgs" still takes the GZIP
        // branch.
        if (contains || str2.contains("application/x-zip") || str2.contains("application/x-zip-compressed") || str.split("\\?")[0].endsWith(".lottie")) {
            archiveFormat = FileExtension.ZIP;
            if (str3 != null && dialogAction != null) {
                parseZip = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(dialogAction.writeToCacheFile(str, inputStream, archiveFormat))), str);
            } else {
                parseZip = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), null);
            }
        } else if (str2.contains("application/gzip") || str2.contains("application/x-gzip") || str.split("\\?")[0].endsWith(".tgs")) {
            archiveFormat = FileExtension.GZIP;
            if (str3 != null && dialogAction != null) {
                parseZip = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(new FileInputStream(dialogAction.writeToCacheFile(str, inputStream, archiveFormat))), str);
            } else {
                parseZip = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(inputStream), null);
            }
        } else {
            archiveFormat = FileExtension.JSON;
            if (str3 != null && dialogAction != null) {
                parseZip = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(dialogAction.writeToCacheFile(str, inputStream, archiveFormat).getAbsolutePath()), str);
            } else {
                parseZip = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
            }
        }
        // The temp file is only promoted when parsing produced a composition. A failed parse
        // leaves the .temp file in place.
        if (str3 != null && parseZip.getValue() != null && dialogAction != null) {
            String buildCacheFileName = DialogAction.buildCacheFileName(str, archiveFormat, true);
            File file = dialogAction.getCacheDir();
            File file2 = new File(file, buildCacheFileName);
            // Removing ".temp" from the temp file name gives the final cache file name. A failed
            // rename is only logged, and the parsed result is still returned.
            File file3 = new File(file2.getAbsolutePath().replace(".temp", ""));
            boolean renameTo = file2.renameTo(file3);
            file3.toString();
            if (!renameTo) {
                Logger.warning("Unable to rename cache file " + file2.getAbsolutePath() + " to " + file3.getAbsolutePath() + ".");
            }
        }
        return parseZip;
    }

    @Override
    public void onItemsReady(com.android.billingclient.api.BillingResult billingResult, List list) {
        // Stores the billing result and replaces the contents of skuHistoryB. The list is created
        // if missing, cleared under its own monitor, and refilled only when the response code is 0
        // (OK) and the list is non-empty. A failed or empty response therefore leaves it empty.
        // Both query results and the ActionType in first then go to handleQueryPurchasesResults.
        int i = billingResult.getResponseCode();
        BillingManager billingManager2 = (BillingManager) this.second;
        billingManager2.purchaseResult = billingResult;
        if (billingManager2.skuHistoryB == null) {
            billingManager2.skuHistoryB = StringUtils.newList();
        }
        List list2 = ((BillingManager) this.second).skuHistoryB;
        if (list2 != null) {
            synchronized (list2) {
                ((BillingManager) this.second).skuHistoryB.clear();
            }
        }
        if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            list.size();
            BillingManager billingManager3 = (BillingManager) this.second;
            if (billingManager3.skuHistoryB == null) {
                billingManager3.skuHistoryB = StringUtils.newList();
            }
            List list3 = ((BillingManager) this.second).skuHistoryB;
            if (list3 != null) {
                synchronized (list3) {
                    ((BillingManager) this.second).skuHistoryB.addAll(list);
                }
            }
        }
        BillingManager billingManager4 = (BillingManager) this.second;
        billingManager4.handleQueryPurchasesResults(billingManager4.productDetailsResult, billingManager4.skuHistoryA, billingManager4.purchaseResult, billingManager4.skuHistoryB, (ActionType) this.first);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Measures how long the review flow ran, using elapsedRealtime, which is not affected by
        // wall-clock changes. The task's own result is not inspected.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        RatingDialog ratingDialog = (RatingDialog) this.second;
        long elapsed = elapsedRealtime - ratingDialog.reviewLaunchTime;
        int defaultValue = RatingDialog.DEFAULT_VALUE;
        long threshold = ratingDialog.config.threshold;
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.first;
        // Example: launched at 10000 ms, completed at 10500, threshold 1000: elapsed 500 < 1000,
        // so the short-run branch runs. The HOPE_RATING style notifies the listener and dismisses
        // the sheet; other styles show the thank-you view. A run at or above the threshold
        // dismisses and resets.
        if (elapsed < threshold) {
            if (ratingDialog.ratingStyle == AnimationType.HOPE_RATING) {
                FontDownloadListener fontDownloadListener = ratingDialog.config.listener;
                if (fontDownloadListener != null) {
                    fontDownloadListener.onFinish();
                }
                ratingDialog.dismissSheet(bottomSheetDialog);
            } else {
                ratingDialog.showThankYou();
            }
        } else {
            RatingDialog.dismissAndReset(ratingDialog, bottomSheetDialog);
        }
        // Cleared on every path, so a later request can launch the review again.
        ratingDialog.reviewLaunched = false;
    }

    @Override
    public File getCacheDirectory() {
        // Builds <filesDir>/cache, plus a subdirectory when second is set. The kind 17 constructor
        // sets it to image_manager_disk_cache. The directory is only described here, not created.
        File file = new File(((Context) this.first).getFilesDir().getAbsolutePath() + "/cache");
        String str = (String) this.second;
        return str != null ? new File(file, str) : file;
    }

    @Override
    public void onImageSelected(Uri uri) {
        ((MusicPreviewDialog) this.second).multiPickerUri = uri;
    }

    /**
     * Opens the file-info view with the Uri stored by onImageSelected, which is null if nothing
     * was picked. The dialog is dismissed only while its activity is alive and the fragment is
     * still added; dismissAllowingStateLoss also works after state has been saved.
     */
    @Override
    public void onCancel2() {
        MusicPreviewDialog musicPreviewDialog = (MusicPreviewDialog) this.second;
        String str = musicPreviewDialog.title;
        String cancelCheck = musicPreviewDialog.time;
        Uri uri = musicPreviewDialog.multiPickerUri;
        CreditNote creditNote = musicPreviewDialog.creditNote;
        musicPreviewDialog.showFileInfoFragment((String) this.first, str, cancelCheck, uri, creditNote);
        MusicPreviewDialog musicPreviewDialog2 = (MusicPreviewDialog) this.second;
        if (AppUtils.isActivityAlive(musicPreviewDialog2.activity) && musicPreviewDialog2.isAdded()) {
            musicPreviewDialog2.dismissAllowingStateLoss();
        }
    }

    /**
     * Appends a track to the list in second. If a track with the same id is already present, the
     * new track is renumbered to the current maximum id plus one. Example: ids 1 and 2 with an
     * incoming 2 give the new track id 3; an incoming 5 keeps 5. Renumbering changes the passed
     * track's metadata in place.
     */
    public void addTrack(IsoTrack mediaTrack) {
        IsoTrack found;
        long j = mediaTrack.getTrackMetaData().getTrackId();
        List samples = (List) this.second;
        Iterator it2 = samples.iterator();
        while (true) {
            if (!it2.hasNext()) {
                found = null;
                break;
            }
            found = (IsoTrack) it2.next();
            if (found.getTrackMetaData().getTrackId() == j) {
                break;
            }
        }
        if (found != null) {
            TrackMetaData h = mediaTrack.getTrackMetaData();
            long j2 = 0;
            for (IsoTrack isoTrack : (List<IsoTrack>) this.second) {
                if (j2 < isoTrack.getTrackMetaData().getTrackId()) {
                    j2 = isoTrack.getTrackMetaData().getTrackId();
                }
            }
            h.setTrackId(j2 + 1);
        }
        samples.add(mediaTrack);
    }

    @Override
    public void onStart() {
        MusicPreviewDialog musicPreviewDialog = (MusicPreviewDialog) this.second;
        String str = musicPreviewDialog.title;
        String cancelCheck = musicPreviewDialog.time;
        CreditNote cancelCheck2 = musicPreviewDialog.creditNote;
        musicPreviewDialog.showFileInfoFragment((String) this.first, str, cancelCheck, null, cancelCheck2);
        Activity activity = musicPreviewDialog.activity;
        if (AppUtils.isActivityAlive(activity) && musicPreviewDialog.isAdded()) {
            musicPreviewDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Kind 12: attaches a TextWatcherAdapter to the EditText and installs one process-wide
     * EditableFactory, created under EditableFactory.lock with a double check.
     */
    public CompleteListener(EditText editText) {
        this.kind = 12;
        this.first = editText;
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(editText);
        this.second = textWatcherAdapter;
        editText.addTextChangedListener(textWatcherAdapter);
        if (EditableFactory.instance == null) {
            synchronized (EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory editableFactory = new EditableFactory();
                    try {
                        // Looks up a hidden framework class by name without initializing it. If
                        // the lookup fails, the error is swallowed and changeWatcherClass stays
                        // unset, but the factory is still installed.
                        EditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    EditableFactory.instance = editableFactory;
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance);
    }

    /**
     * Lazily creates the shared kind 28 instance. Both slots stay null.
     */
    public static CompleteListener obtain() {
        if (sharedInstance == null) {
            sharedInstance = new CompleteListener(28, false);
        }
        return sharedInstance;
    }

    /**
     * Sets only kind and leaves both slots null. The boolean is ignored.
     */
    public CompleteListener(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The argument order differs from the three-argument constructor: obj goes to second and obj2
     * to first.
     */
    public CompleteListener(Object obj, int i, Object obj2, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Kind 17: getCacheDirectory resolves to <filesDir>/cache/image_manager_disk_cache for this
     * context.
     */
    public CompleteListener(Context context) {
        this.kind = 17;
        this.first = context;
        this.second = "image_manager_disk_cache";
    }

    /**
     * Kind 10: first is the database that getDependentWorkSpecIds and hasNoUnfinishedPrerequisites
     * query.
     */
    public CompleteListener(RoomDatabase database) {
        this.kind = 10;
        this.first = database;
        // WorkManager's dependency DAO: Room's generated DependencyDao_Impl builds the insertion
        // adapter for Dependency rows.
        this.second = new DependencyDao_Impl(database);
    }

    /**
     * Kind 19 keeps an empty HashMap in first next to the given factory.
     */
    public CompleteListener(GlideLoaderFactory glideLoaderFactory) {
        this.kind = 19;
        this.first = new HashMap();
        this.second = glideLoaderFactory;
    }

    /**
     * Kind 14 pairs a FragmentManager with an initially empty CopyOnWriteArrayList. The
     * dispatchState methods iterate that list, and iterating a copy-on-write list does not fail if
     * it is modified concurrently.
     */
    public CompleteListener(FragmentManager rVar) {
        this.kind = 14;
        this.first = new CopyOnWriteArrayList();
        this.second = rVar;
    }

    /**
     * Kind 20: findAll queries the ImageLoader2 in first.
     */
    public CompleteListener(AnimationContext animationContext) {
        this.kind = 20;
        ImageLoader2 imageLoader2 = new ImageLoader2(animationContext);
        this.second = new ActionRouter(18);
        this.first = imageLoader2;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                // Walks backward from head.prev to the sentinel and prints each key with its value
                // count. The trailing ", " is trimmed. Example: "GroupedLinkedMap( {k1:2}, {k2:0}
                // )". An empty map gives "GroupedLinkedMap(  )".
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                GroupedEntry linkedEntry = (GroupedEntry) this.first;
                GroupedEntry linkedEntry2 = linkedEntry.prev;
                boolean z = false;
                while (!linkedEntry2.equals(linkedEntry)) {
                    z = true;
                    sb.append('{');
                    sb.append(linkedEntry2.key);
                    sb.append(':');
                    ArrayList arrayList = linkedEntry2.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    linkedEntry2 = linkedEntry2.prev;
                }
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            case 17:
            case 19:
            default:
                return super.toString();
            case 18:
                NameFormatFlags nameFormatFlags = NameFormatFlags.DEFAULT;
                StringBuffer stringBuffer = new StringBuffer();
                String str = (String) this.first;
                // 45 is the char code of '-', so only the text after the last dash is kept.
                // "a-b-c" prints as "c(value)", and a name without a dash prints whole.
                int lastIndexOf = str.lastIndexOf(45);
                if (lastIndexOf != -1) {
                    str = str.substring(lastIndexOf + 1);
                }
                return stringBuffer.append(str).append("(").append(((ValueHolder) this.second).value).append(")").toString();
            case 21:
                String str2 = "Movie{ ";
                // Each track appends "track_<id> (<handler>) " in list order, and "}" closes the
                // text.
                for (IsoTrack isoTrack : (List<IsoTrack>) this.second) {
                    str2 = new StringBuilder(String.valueOf(str2)).append("track_").append(isoTrack.getTrackMetaData().getTrackId()).append(" (").append(isoTrack.getHandler()).append(") ").toString();
                }
                return String.valueOf(str2).concat("}");
        }
    }

    /**
     * If the managed FragmentManager has a parent fragment, a temporary kind 14 wrapper around
     * that parent's manager runs the same method first, always passing true, so ancestors are
     * visited before this level's own list in first.
     */
    public void dispatchStateA(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateA(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same ancestor-first order as dispatchStateA. It also looks up the host context through the
     * manager's getHost and getContext first.
     */
    public void dispatchStateB(boolean z) {
        FragmentManager rVar = (FragmentManager) this.second;
        Context context = (Context) LibraryCalls.invoke(LibraryCalls.invoke(rVar, "getHost"), "getContext");
        Fragment fragment = (Fragment) LibraryCalls.invoke(rVar, "getParent");
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateB(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Ancestor-first recursion through the parent fragment's manager, as in dispatchStateA.
     */
    public void dispatchStateC(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateC(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same ancestor-first order, using a new wrapper at each level.
     */
    public void dispatchStateD(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateD(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same as the other variants: the parent manager is handled before this level's list.
     */
    public void dispatchStateE(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateE(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Ancestor-first recursion as in dispatchStateA.
     */
    public void dispatchStateF(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateF(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Like dispatchStateB, it looks up the host context before recursing into the parent manager.
     */
    public void dispatchStateG(boolean z) {
        FragmentManager rVar = (FragmentManager) this.second;
        Context context = (Context) LibraryCalls.invoke(LibraryCalls.invoke(rVar, "getHost"), "getContext");
        Fragment fragment = (Fragment) LibraryCalls.invoke(rVar, "getParent");
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateG(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same parent-first recursion as the other dispatchState methods.
     */
    public void dispatchStateH(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateH(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent manager first, then this level's list.
     */
    public void dispatchStateI(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateI(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same ancestor-first order.
     */
    public void dispatchStateJ(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateJ(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Parent manager first through a temporary kind 14 wrapper.
     */
    public void dispatchStateK(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateK(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same recursion into the parent fragment's manager before this level.
     */
    public void dispatchStateL(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateL(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Ancestor-first, as in dispatchStateA.
     */
    public void dispatchStateM(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateM(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Ancestor-first recursion, the last of these variants.
     */
    public void dispatchStateN(boolean z) {
        Fragment fragment = ((Fragment) LibraryCalls.invoke(this.second, "getParent"));
        if (fragment != null) {
            new CompleteListener(fragment.getParentFragmentManager()).dispatchStateN(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.first).iterator();
        if (it.hasNext()) {
            FontListUtils.requireNull(it.next());
            if (z) {
                throw null;
            }
            throw null;
        }
    }

    public CompleteListener(int i) {
        this.kind = i;
        // Kind 16 builds the empty grouped map: a sentinel entry with a null key and a map from
        // key to entry. Every other kind builds the lock table used by releaseLock: a map of
        // Counters plus the ShapeSelectListener(7) that released counters are passed to.
        switch (i) {
            case 16:
                this.first = new GroupedEntry(null);
                this.second = new HashMap();
                return;
            default:
                this.first = new HashMap();
                this.second = new ShapeSelectListener(7);
                return;
        }
    }

    /**
     * Two ints with stops 0 and 1, the same kind 15 layout as the list constructor.
     */
    public CompleteListener(int i, int i2) {
        this.kind = 15;
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three ints with evenly spaced stops 0, 0.5 and 1.
     */
    public CompleteListener(int i, int i2, int i3) {
        this.kind = 15;
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }
}
