/*
 * Packs many unrelated roles into one class: a type code plus four Object slots (context, state,
 * dataSource, listeners), filled by whichever constructor ran, which the methods cast to the types
 * their role expects. The roles are a Glide image loader (Context, placeholder drawable, default
 * RequestOptions), a rate-us preference session that counts launches and dialog dates through one
 * SharedPreferences editor, a registry that resolves loader factories by model and resource class,
 * a call dispatcher over three deques, an HTTP request builder, an action-mode callback adapter, a
 * notification builder, a glyph metadata table and media track selection. Callback overrides
 * switch on type where several roles share an interface; the others assume one role's fields.
 * Using a method of another role fails with ClassCastException or NullPointerException, and role
 * setup such as startSession or setBaseUrl has to run before the methods that read what it stores.
 */
package unnamed;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.ArraySet;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import androidx.collection.SimpleArrayMap;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkProgressDao_Impl;

import okhttp3.Call;
import okhttp3.HttpUrl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.gson.Gson;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.invitationcardmaker.videomaker.R;

/**
 * onDismiss and onSelect choose their behaviour by type (2, 13, otherwise the font role), and
 * toString does so for type 9. The remaining callback methods cast the slots without checking
 * type, so they only work on instances built for that callback.
 */
public final class ImageLoader2 implements ResultCallback2, CancelListener, ImageLoader, ColorPickerListener, ImagePickListener, ConfirmDialogListener, androidx.appcompat.view.ActionMode.Callback {

    // Fields
    public final int type;
    /**
     * Filled once by getInstance and returned to all later callers.
     */
    public static ImageLoader2 instance;
    /**
     * Role-dependent slot: placeholder drawable (type 8), SharedPreferences.Editor (type 18), HTTP
     * method (type 20), Context (type 22), pending deque (dispatcher), Notification.Builder (type
     * 14), char table (type 12).
     */
    public Object state;
    /**
     * Role-dependent slot: default RequestOptions (type 8), header holder (type 20), in-progress
     * registry entries (type 1), running-call deque, notification spec (type 14) or
     * TrackCollection (type 11).
     */
    public Object dataSource;
    /**
     * Role-dependent slot: the preferences file name for type 18, the enqueued-call deque for the
     * dispatcher, the menu wrapper cache for type 22, the notification extras for type 14, or the
     * owning fragment or manager for callbacks.
     */
    public Object listeners;
    /**
     * Role-dependent slot: Context or Activity for Glide (type 8), SharedPreferences for type 18,
     * HttpUrl for type 20, the framework ActionMode.Callback for type 22, or the registry entry
     * list for type 1.
     */
    public Object context;
    /** Type 18 (rate-us session): start time of this session and the app's version code. */
    public String firstLaunchDate = "";
    /**
     * Left at 0 when the package lookup in startSession throws NameNotFoundException, and also
     * before startSession runs.
     */
    public int appVersion;

    /**
     * Placed in state by the registry constructor.
     */
    public static final GenericHandler DEFAULT_RESOLVER = new GenericHandler(0);
    /**
     * Handed out by resolveCall when every matching entry was skipped because it was already being
     * resolved further up the same call chain.
     */
    public static final EmptyModelLoader DEFAULT_EXECUTOR = new EmptyModelLoader(2);
    /**
     * Built on demand by getCurrentActiveSession.
     */
    public static ImageLoader2 activeSessionInstance;

    /**
     * Sets only the type. The flag is ignored and all four slots stay null until the caller fills
     * them.
     */
    public ImageLoader2(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Not synchronized, so two threads racing on the first call can each build a session. The
     * session starts with only the preferences file name set, and startSession must open the
     * preferences before any counter or date method runs, because those cast state and context.
     */
    public static ImageLoader2 getCurrentActiveSession() {
        if (activeSessionInstance == null) {
            ImageLoader2 session = new ImageLoader2(18, false);
            session.listeners = "obrateusdialog_current_active_session";
            activeSessionInstance = session;
        }
        return activeSessionInstance;
    }

    /**
     * Only the first call builds the singleton, and later calls ignore both arguments. It holds
     * WorkManager's four constraint trackers (battery charging, battery not low, network state,
     * storage not low), built on the application context.
     */
    public static synchronized ImageLoader2 getInstance(Context context, TaskExecutor taskExecutor) {
        // The method is static synchronized, so the null check and the assignment hold the class
        // lock together and concurrent first callers share one instance.
        if (instance == null) {
            ImageLoader2 loader = new ImageLoader2(0, false);
            // The trackers get the application context, so the long-lived singleton keeps no
            // reference to the Activity or Service that first asked for it.
            Context applicationContext = context.getApplicationContext();
            Trackers trackers = new Trackers(applicationContext, taskExecutor);
            loader.context = trackers.getBatteryChargingTracker();
            loader.state = trackers.getBatteryNotLowTracker();
            loader.dataSource = trackers.getNetworkStateTracker();
            loader.listeners = trackers.getStorageNotLowTracker();
            instance = loader;
        }
        return instance;
    }

    /** The callback as the Glide request listener of any resource type. */
    @SuppressWarnings("unchecked")
    private static <T> RequestListener<T> asListener(ResultCallback resultCallback) {
        // The cast to the raw RequestListener interface is checked at run time, so a callback that
        // does not implement it throws ClassCastException here. A null callback passes through,
        // and the request then has no listener.
        return (RequestListener<T>) resultCallback;
    }

    /**
     * Decides whether a Glide request may start. Glide.with throws for a destroyed Activity, so a
     * finishing or destroyed Activity, or a null context, yields false. Any non-Activity Context
     * yields true.
     */
    public boolean isContextAlive() {
        boolean result = false;

        if (!(context == null)) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    result = true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Resolves the string into either an asset-style path or a content Uri, then starts a Glide
     * load into the given target with the stored placeholder, the callback as listener and the
     * priority. Null or empty strings, and a dead context, start nothing.
     */
    public void loadImage(String str, ResultCallback resultCallback, AsyncCallback target, Priority priority) {
        if (str == null || str.isEmpty()) {
            return;
        }
        String assetPath = null;
        Uri uri = isContentUri(str) ? parseUri(str) : (assetPath = resolveAssetPath(str)) != null ? null : null;
        if (isContextAlive()) {
            // The casts assume a type 8 instance: state is the placeholder drawable and dataSource
            // the default RequestOptions built by the Context constructors.
            Drawable drawable = (Drawable) state;
            RequestOptions platformType = (RequestOptions) dataSource;
            if (assetPath != null) {
                // applyDefaultRequestOptions changes the defaults of the RequestManager returned
                // for this context, so it also affects later requests made through that manager.
                RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).load(assetPath).placeholder(drawable).listener(asListener(resultCallback)).priority(priority);
                builder.into(target);
            } else if (uri != null) {
                RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).load(uri).placeholder(drawable).listener(asListener(resultCallback)).priority(priority);
                builder.into(target);
            }
        }
    }

    /**
     * Cancels any pending load for the view and releases the resource Glide gave it. Does nothing
     * once the context is dead.
     */
    public void clearImage(ImageView imageView) {
        if (isContextAlive()) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with((Context) context);
            requestManager.clear(imageView);
        }
    }

    /**
     * Same routing as loadImage, but straight into a view. The override with Integer.MIN_VALUE is
     * Glide's original-size value, so the image is not scaled to the view, and dontAnimate drops
     * the transition.
     */
    public void loadImageCentered(ImageView imageView, String str, ResultCallback resultCallback, Priority priority) {
        if (imageView == null || str == null || str.isEmpty()) {
            return;
        }
        String assetPath = null;
        Uri uri = isContentUri(str) ? parseUri(str) : (assetPath = resolveAssetPath(str)) != null ? null : null;
        if (isContextAlive()) {
            Drawable drawable = (Drawable) state;
            RequestOptions platformType = (RequestOptions) dataSource;
            if (assetPath != null) {
                com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).load(assetPath).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(drawable).listener(asListener(resultCallback)).dontAnimate().priority(priority).into(imageView);
            } else if (uri != null) {
                com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).load(uri).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(drawable).listener(asListener(resultCallback)).dontAnimate().priority(priority).into(imageView);
            }
        }
    }

    /**
     * Same routing as loadImage, but asGif asks Glide for a GifDrawable. A source that does not
     * decode as a GIF fails the load and reaches the callback's failure path.
     */
    public void loadGif(String str, ResultCallback resultCallback, AsyncCallback target, Priority priority) {
        if (str == null || str.isEmpty()) {
            return;
        }
        String assetPath = null;
        Uri uri = isContentUri(str) ? parseUri(str) : (assetPath = resolveAssetPath(str)) != null ? null : null;
        if (isContextAlive()) {
            Drawable drawable = (Drawable) state;
            RequestOptions platformType = (RequestOptions) dataSource;
            if (assetPath != null) {
                RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).asGif().load(assetPath).placeholder(drawable).listener(asListener(resultCallback)).priority(priority);
                builder.into(target);
            } else if (uri != null) {
                RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).asGif().load(uri).placeholder(drawable).listener(asListener(resultCallback)).priority(priority);
                builder.into(target);
            }
        }
    }

    /**
     * The caller's options are applied after the original-size override, so any size they set
     * wins. The stored placeholder is applied after them, so it replaces any placeholder in those
     * options.
     */
    public void loadImageWithPlaceholder(ImageView imageView, String str, RequestOptions platformType, ResultCallback resultCallback, Priority priority) {
        if (imageView == null || str == null || str.isEmpty()) {
            return;
        }
        String assetPath = null;
        Uri uri = isContentUri(str) ? parseUri(str) : (assetPath = resolveAssetPath(str)) != null ? null : null;
        if (isContextAlive()) {
            Drawable drawable = (Drawable) state;
            RequestOptions platformType2 = (RequestOptions) dataSource;
            if (assetPath != null) {
                com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType2).load(assetPath).override(Integer.MIN_VALUE, Integer.MIN_VALUE).apply(platformType).placeholder(drawable).listener(asListener(resultCallback)).priority(priority).into(imageView);
            } else if (uri != null) {
                com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType2).load(uri).override(Integer.MIN_VALUE, Integer.MIN_VALUE).apply(platformType).placeholder(drawable).listener(asListener(resultCallback)).priority(priority).into(imageView);
            }
        }
    }

    /**
     * Loads a drawable resource as a Bitmap into the target. There is no listener, and unlike the
     * string loaders there is no empty-input check, only the liveness check.
     */
    public void loadResourceWithCallback(int resId, AsyncCallback target, Priority priority) {
        Drawable drawable = (Drawable) state;
        RequestOptions platformType = (RequestOptions) dataSource;
        if (isContextAlive()) {
            RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).asBitmap().load(resId).placeholder(drawable).priority(priority);
            builder.into(target);
        }
    }

    /**
     * Width and height are truncated toward zero by the int casts, so 199.9 by 120.5 requests a
     * 199 by 120 bitmap. The override is set before the model is loaded.
     */
    public void loadImageResized(String str, float width, float height, ResultCallback resultCallback, AsyncCallback target, Priority priority) {
        if (str == null || str.isEmpty()) {
            return;
        }
        String assetPath = null;
        Uri uri = isContentUri(str) ? parseUri(str) : (assetPath = resolveAssetPath(str)) != null ? null : null;
        if (isContextAlive()) {
            Drawable drawable = (Drawable) state;
            RequestOptions platformType = (RequestOptions) dataSource;
            int width1 = (int) width;
            int height1 = (int) height;
            if (assetPath != null) {
                RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).asBitmap().override(width1, height1).load(assetPath).placeholder(drawable).priority(priority).listener(asListener(resultCallback));
                builder.into(target);
            } else if (uri != null) {
                RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).asBitmap().override(width1, height1).load(uri).placeholder(drawable).priority(priority).listener(asListener(resultCallback));
                builder.into(target);
            }
        }
    }

    /**
     * Bitmap load at Glide's default sizing, with the callback attached after priority. It differs
     * from loadImageResized only by having no size override.
     */
    public void loadImageCropped(String str, ResultCallback resultCallback, AsyncCallback target, Priority priority) {
        if (str == null || str.isEmpty()) {
            return;
        }
        String assetPath = null;
        Uri uri = isContentUri(str) ? parseUri(str) : (assetPath = resolveAssetPath(str)) != null ? null : null;
        if (isContextAlive()) {
            Drawable drawable = (Drawable) state;
            RequestOptions platformType = (RequestOptions) dataSource;
            if (assetPath != null) {
                RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).asBitmap().load(assetPath).placeholder(drawable).priority(priority).listener(asListener(resultCallback));
                builder.into(target);
            } else if (uri != null) {
                RequestBuilder builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).asBitmap().load(uri).placeholder(drawable).priority(priority).listener(asListener(resultCallback));
                builder.into(target);
            }
        }
    }

    /**
     * Like loadImageCentered at original size, but with Glide's default transition and default
     * priority.
     */
    public void loadImageNoTransform(ImageView imageView, String str, ResultCallback resultCallback) {
        if (imageView == null || str == null || str.isEmpty()) {
            return;
        }
        String assetPath = null;
        Uri uri = isContentUri(str) ? parseUri(str) : (assetPath = resolveAssetPath(str)) != null ? null : null;
        if (isContextAlive()) {
            Drawable drawable = (Drawable) state;
            RequestOptions platformType = (RequestOptions) dataSource;
            if (assetPath != null) {
                com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).load(assetPath).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(drawable).listener(asListener(resultCallback)).into(imageView);
            } else if (uri != null) {
                com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).load(uri).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(drawable).listener(asListener(resultCallback)).into(imageView);
            }
        }
    }

    /**
     * Loads a resource id into the view with a 300 ms cross-fade and the stored placeholder. There
     * is no listener, so failures are not reported.
     */
    public void loadResource(ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        if (isContextAlive()) {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions((RequestOptions) dataSource).load(resId);
            // A 300 ms cross-fade (ActionDispatcher(300) is the cross-fade factory of that duration).
            DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.with(new ActionDispatcher(300));
            builder.transition(transitionOptions).placeholder((Drawable) state).into(imageView);
        }
    }

    /**
     * Like loadResource but for a Uri, scaled to the given size. A null view, a null Uri or a dead
     * context returns before any request is built.
     */
    public void loadUriResized(ImageView imageView, Uri uri, int width, int height) {
        if (imageView == null || uri == null || !isContextAlive()) {
            return;
        }
        RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions((RequestOptions) dataSource).load(uri);
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.with(new ActionDispatcher(300));
        builder.transition(transitionOptions).placeholder((Drawable) state).override(width, height).into(imageView);
    }

    public synchronized void cancelAll() {
        Iterator iterator = ((ArrayDeque) state).iterator();
        if (iterator.hasNext()) {
            FontListUtils.requireNull(iterator.next());
            throw null;
        }
        Iterator iterator2 = ((ArrayDeque) dataSource).iterator();
        if (iterator2.hasNext()) {
            FontListUtils.requireNull(iterator2.next());
            throw null;
        }
        // Cancels each call that enqueue recorded. The calls stay in the deque afterwards, because
        // only finished removes them.
        for (Call call : (ArrayDeque<Call>) listeners) {
            call.cancel();
        }
    }

    /**
     * Type 20: removes the entry keyed by str from the ActionRouter held in dataSource.
     */
    public void setText(String str) {
        ((ActionRouter) dataSource).removeEntry(str);
    }

    /**
     * state must be a SharedPreferences.Editor. commit writes synchronously on the calling thread,
     * and its result is not checked. The date is stored as text from RatingUtils.dateFormat, so
     * readers must parse it with the same format.
     */
    public void saveDialogShowDate() {
        SimpleDateFormat simpleDateFormat = RatingUtils.dateFormat;
        Date date = new Date();
        String format = RatingUtils.dateFormat.format(date);
        ((SharedPreferences.Editor) state).putString("obrateusdialog_last_dialog_show_date", format);
        ((SharedPreferences.Editor) state).commit();
    }

    /**
     * Same write-and-commit pattern as saveDialogShowDate, under the last-feedback key and with
     * the same date format.
     */
    public void saveFeedbackDate() {
        SimpleDateFormat simpleDateFormat = RatingUtils.dateFormat;
        Date date = new Date();
        String format = RatingUtils.dateFormat.format(date);
        ((SharedPreferences.Editor) state).putString("obrateusdialog_last_feedback_given_date", format);
        ((SharedPreferences.Editor) state).commit();
    }

    /**
     * Reads the current count from the SharedPreferences in context and writes count + 1 through
     * the editor in state. The read and the write are separate steps, so two threads can both
     * write the same count.
     */
    public void incrementRatingCount() {
        ((SharedPreferences.Editor) state).putInt("obrateusdialog_number_of_rating", ((SharedPreferences) context).getInt("obrateusdialog_number_of_rating", 0) + 1);
        ((SharedPreferences.Editor) state).commit();
    }

    /**
     * Overwrites the stored status with i and commits at once.
     */
    public void setRateStatus(int i) {
        ((SharedPreferences.Editor) state).putInt("obrateusdialog_rate_status", i);
        ((SharedPreferences.Editor) state).commit();
    }

    /**
     * Type 18: on first use opens the preferences named by listeners (context = them, state =
     * their Editor), counts this app launch and keeps the session start and the version code.
     */
    public ImageLoader2 startSession(Context appContext) {
        // Only the first call opens the preferences. Later calls return this unchanged, so the
        // launch counter rises once per session object, not once per call.
        if (context == null) {
            SharedPreferences prefs = appContext.getSharedPreferences((String) listeners, Context.MODE_PRIVATE);
            context = prefs;
            state = prefs.edit();
            try {
                // Reads this app's own version code. On NameNotFoundException the session keeps 0.
                appVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = 0;
            }
            // The session start uses dateTimeFormat, while the dialog and feedback dates use
            // dateFormat, so the two kinds of value are not parsed the same way.
            firstLaunchDate = RatingUtils.dateTimeFormat.format(new Date());
            ((SharedPreferences.Editor) state).putInt("obrateusdialog_number_of_app_launches", prefs.getInt("obrateusdialog_number_of_app_launches", 0) + 1);
            ((SharedPreferences.Editor) state).commit();
        }
        return this;
    }

    /**
     * Boxes the field that startSession set.
     */
    public Integer getAppVersion() {
        return appVersion;
    }

    /**
     * The Integer is unboxed for putInt, so passing null throws NullPointerException before
     * anything is written.
     */
    public void setAppVersion(Integer version) {
        ((SharedPreferences.Editor) state).putInt("obrateusdialog_app_version", version);
        ((SharedPreferences.Editor) state).commit();
    }

    /** One more dialog shown, today. */
    public void markDialogShown() {
        ((SharedPreferences.Editor) state).putInt("obrateusdialog_show_dialog_count", ((SharedPreferences) context).getInt("obrateusdialog_show_dialog_count", 0) + 1);
        // saveDialogShowDate commits the same editor, so the count increment queued above is saved
        // by that single commit.
        saveDialogShowDate();
    }

    /** The threshold style got an answer: it stays quiet until the next app version. */
    public void saveThresholdState() {
        // Commits the rating count first. setAppVersion then commits the session's version code as
        // a separate write.
        incrementRatingCount();
        // getAppVersion returns Integer, so overload resolution picks setAppVersion(Integer)
        // without any conversion rather than the int overload.
        setAppVersion(getAppVersion());
    }

    public static boolean isContentUri(String str) {
        return str != null && !str.isEmpty() && str.startsWith("content://");
    }

    public static Uri parseUri(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        return Uri.parse(str);
    }

    public static String resolveAssetPath(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        if (!str.startsWith("file://")
                && !str.startsWith("http://")
                && !str.startsWith("https://")) {
            str = "file:///android_asset/".concat(str);
        }
        return str;
    }

    /**
     * Records the call under the instance lock. It only tracks the call and does not start it.
     */
    public synchronized void enqueue(Call call) {
        ((ArrayDeque) listeners).add(call);
    }

    /**
     * Creates the pool at most once, under the instance lock. With no core threads, an unbounded
     * maximum, a 60-second idle timeout and a SynchronousQueue hand-off, each submitted task gets
     * an idle thread or a new one at once instead of waiting in a queue.
     */
    public synchronized void ensureExecutor() {
        if (context == null) {
            byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
            context = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory2("OkHttp Dispatcher", false));
        }
    }

    /**
     * Removes the call from the enqueued deque under the lock. A call that is not there, for
     * example one finished twice, throws AssertionError. The rest runs after the lock is released.
     */
    public void finished(Call asyncCall) {
        ArrayDeque deque = (ArrayDeque) listeners;
        synchronized (this) {
            if (!deque.remove(asyncCall)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteCalls();
    }

    public void promoteCalls() {
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            Iterator it = ((ArrayDeque) state).iterator();
            while (it.hasNext()) {
                FontListUtils.requireNull(it.next());
                if (((ArrayDeque) dataSource).size() >= 64) {
                    break;
                }
                Iterator it2 = ((ArrayDeque) dataSource).iterator();
                if (it2.hasNext()) {
                    FontListUtils.requireNull(it2.next());
                    throw null;
                }
                it.remove();
                arrayList.add(null);
                ((ArrayDeque) dataSource).add(null);
            }
            runningCallsCount();
        }
        if (arrayList.size() > 0) {
            FontListUtils.requireNull(arrayList.get(0));
            ensureExecutor();
            throw null;
        }
    }

    /**
     * Counts the calls in the dataSource and listeners deques together.
     */
    public synchronized int runningCallsCount() {
        return ((ArrayDeque) dataSource).size() + ((ArrayDeque) listeners).size();
    }

    /**
     * Fills all four slots directly. It differs from the next constructor only in parameter order.
     */
    public ImageLoader2(Object listeners, Object context, Object state, Object dataSource, int type) {
        this.type = type;
        this.listeners = listeners;
        this.context = context;
        this.state = state;
        this.dataSource = dataSource;
    }

    /**
     * Same as the previous constructor with the arguments in context, state, dataSource, listeners
     * order. The boolean is ignored.
     */
    public ImageLoader2(Object context, Object state, Object dataSource, Object listeners, int i, boolean bl) {
        this.type = i;
        this.context = context;
        this.state = state;
        this.dataSource = dataSource;
        this.listeners = listeners;
    }

    /**
     * Marks the instance as type 20 but fills no slot. The int constructor with 20 is the one that
     * sets GET and the header holder.
     */
    public ImageLoader2(boolean flag) {
        this.type = 20;
    }

    /**
     * Type 23 is WorkManager's work-progress DAO: it keeps the database in context. Its insertion
     * adapter and its two prepared statements (delete one, delete all) are Room's generated
     * WorkProgressDao_Impl, which builds them once, here.
     */
    public ImageLoader2(RoomDatabase database) {
        this.type = 23;
        this.context = database;
        this.state = new WorkProgressDao_Impl(database);
    }

    /**
     * Success callback. Type 2 records a downloaded music file, type 13 hands a saved file to the
     * editor, and every other type reports a finished font download.
     */
    @Override
    public void onDismiss() {
        switch (this.type) {
            case 2: {
                // Asks the media scanner to index the file at folder (context) + separator + file
                // name (state), so other apps can see it.
                AppUtils.scanMediaFile((String) this.context + File.separator + (String) this.state);
                CategoryMusicFragment categoryMusicFragment = (CategoryMusicFragment) this.listeners;
                CategoryMusicFragment.dismissDialog(categoryMusicFragment);
                DebugLog.log();
                MusicItem downloadedMusic = (MusicItem) this.dataSource;
                downloadedMusic.setDownloaded(true);
                new Gson().toJson(CategoryMusicFragment.buildMusic(categoryMusicFragment, downloadedMusic), Metrics.class);
                DebugLog.log();
                Metrics music = categoryMusicFragment.music;
                AudioDao audioDAO = categoryMusicFragment.audioDAO;
                Metrics musicToInsert = categoryMusicFragment.music;
                ContentValues values = new ContentValues();
                // The ARTIST column is filled from the album name.
                values.put("TITLE", musicToInsert.getTitle());
                values.put("ARTIST", musicToInsert.getAlbum_name());
                values.put("DATA", musicToInsert.getData());
                values.put("DURATION", musicToInsert.getDuration());
                values.put("URL", musicToInsert.getUrl());
                SQLiteDatabase writableDatabase = audioDAO.dbHelper.getWritableDatabase();
                DebugLog.log();
                // SQLiteDatabase.insert returns -1 on failure, and that value becomes the music
                // id (Metrics keeps it as an int).
                music.setId((int) writableDatabase.insert("AUDIO_TABLE", null, values));
                DebugLog.log();
                if (categoryMusicFragment.obCategoryMusicListAdapter != null) {
                    categoryMusicFragment.obCategoryMusicListAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 13: {
                // Type 13: context holds the folder and state the file name.
                String path = (String) this.context;
                String fileName = (String) this.state;
                String dialogMusicTitle = FileUtils.addFileScheme(path + "/" + fileName);
                EditorFragment editorFragment = (EditorFragment) this.listeners;
                editorFragment.activeSticker.exists(path + "/" + fileName);
                // The file-scheme form of the saved path and the cached JSON are set before
                // handleVideoDuration runs, so that call sees the new values.
                editorFragment.fontName = dialogMusicTitle;
                editorFragment.cachedJson = (String) this.dataSource;
                editorFragment.pendingStep = editorFragment.stepDone;
                editorFragment.handleVideoDuration(editorFragment.cachedJson);
                return;
            }
            default: {
                // Default branch, the font role: context holds the file name, state the font
                // variant and listeners the FontManager.
                String fontFolder = FontManager.fontCacheDir;
                String fontFileName = (String) this.context;
                Logger3.logDebug("ObFontConfigManager", "Font saved at:" + FileUriUtils.toFileUri(fontFolder + "/" + fontFileName));
                FontManager fontManager = (FontManager) this.listeners;
                String savedPath = FontManager.fontCacheDir + "/" + fontFileName;
                boolean saved = ActivityHelper.fileExists(savedPath);
                Logger3.logInfo("ObFontConfigManager", "Saved File Exist ? " + saved);
                // The variant is added to the downloaded list only if the file is really on disk.
                // onFontDownloaded(true) is reported in both cases.
                if (saved) {
                    fontManager.downloadedFonts.add((FontVariant) this.state);
                }
                fontManager.onFontDownloaded(true);
                return;
            }
        }
    }

    /**
     * Type 1 registry: context is the ordered list of registry entries, dataSource the set of
     * entries whose factory is running at the moment (it guards against recursion), listeners the
     * pool handed to combined loaders.
     */
    public ImageLoader2(AnimationContext fragmentManager) {
        this.type = 1;
        GenericHandler genericHandler = ImageLoader2.DEFAULT_RESOLVER;
        this.context = new ArrayList();
        this.dataSource = new HashSet();
        this.listeners = fragmentManager;
        this.state = genericHandler;
    }

    /**
     * Type 11 media role: context holds the callback whose Context prepareTracks opens the file
     * with. The other slots are filled by prepareTracks.
     */
    public ImageLoader2(ActivityCallback activityCallback) {
        this.type = 11;
        this.listeners = null;
        this.context = activityCallback;
    }

    /**
     * Type 8 Glide loader. A null context leaves every slot null, so isContextAlive returns false
     * and every load and clear call does nothing.
     */
    public ImageLoader2(Context context) {
        this.type = 8;
        if (context == null) {
            return;
        }
        this.context = context;
        this.dataSource = new RequestOptions();
        this.listeners = new ArrayList();
        // listeners must already hold the new list, because initPlaceholders casts that slot and
        // appends to it.
        initPlaceholders();
        // The default placeholder comes from a drawable resource. The next constructor takes it
        // from the caller instead.
        this.state = ContextCompat.getDrawable(context, DrawableIds2.ob_glide_app_img_loader);
    }

    public ImageLoader2(Context context, Drawable drawable) {
        this.type = 8;
        if (context == null) {
            return;
        }
        this.context = context;
        this.dataSource = new RequestOptions();
        this.listeners = new ArrayList();
        initPlaceholders();
        this.state = drawable;
    }

    /**
     * Type 20 starts as a GET request builder with an immutable empty map in listeners, so putting
     * into that map throws UnsupportedOperationException. Any other type gets three empty deques
     * used by the dispatcher methods.
     */
    public ImageLoader2(int type) {
        this.type = type;
        switch (type) {
            case 20:
                this.listeners = Collections.emptyMap();
                this.state = "GET";
                this.dataSource = new ActionRouter(13);
                return;
            default:
                this.state = new ArrayDeque<>();
                this.dataSource = new ArrayDeque<>();
                this.listeners = new ArrayDeque<>();
                return;
        }
    }

    /**
     * Type 22 adapts a framework ActionMode.Callback: state is the Context for the wrappers,
     * context the callback, dataSource the list of cached mode wrappers and listeners the menu
     * wrapper cache.
     */
    public ImageLoader2(Context context, ActionMode.Callback callback) {
        this.type = 22;
        this.state = context;
        this.context = callback;
        this.dataSource = new ArrayList<>();
        this.listeners = new SimpleArrayMap();
    }

    /**
     * Appends 25 ColorDrawables to the list in listeners. One string appears twice, so the list
     * holds 24 distinct colours. Calling this twice appends all 25 again.
     */
    public void initPlaceholders() {
        ArrayList arr = (ArrayList) this.listeners;
        arr.add(new ColorDrawable(Color.parseColor("#80D1D5E2")));
        arr.add(new ColorDrawable(Color.parseColor("#80DAA0BC")));
        arr.add(new ColorDrawable(Color.parseColor("#80BBC8DC")));
        arr.add(new ColorDrawable(Color.parseColor("#80DCEDEC")));
        arr.add(new ColorDrawable(Color.parseColor("#80ECC8D4")));
        arr.add(new ColorDrawable(Color.parseColor("#80CEFEBC")));
        arr.add(new ColorDrawable(Color.parseColor("#80F1D8EC")));
        arr.add(new ColorDrawable(Color.parseColor("#80746880")));
        arr.add(new ColorDrawable(Color.parseColor("#80CCB3BF")));
        arr.add(new ColorDrawable(Color.parseColor("#80F4BA72")));
        arr.add(new ColorDrawable(Color.parseColor("#80F5CFD1")));
        arr.add(new ColorDrawable(Color.parseColor("#80DAE0E1")));
        arr.add(new ColorDrawable(Color.parseColor("#80BBC8DC")));
        arr.add(new ColorDrawable(Color.parseColor("#80ECD0CA")));
        arr.add(new ColorDrawable(Color.parseColor("#80AAAB8E")));
        arr.add(new ColorDrawable(Color.parseColor("#80F3C1DA")));
        arr.add(new ColorDrawable(Color.parseColor("#807FCAD6")));
        arr.add(new ColorDrawable(Color.parseColor("#80AD777A")));
        arr.add(new ColorDrawable(Color.parseColor("#80A686B7")));
        arr.add(new ColorDrawable(Color.parseColor("#80B2C2CE")));
        arr.add(new ColorDrawable(Color.parseColor("#80F3CFF3")));
        arr.add(new ColorDrawable(Color.parseColor("#80ACC6B1")));
        arr.add(new ColorDrawable(Color.parseColor("#80F5FB9F")));
        arr.add(new ColorDrawable(Color.parseColor("#80D7D8E1")));
        arr.add(new ColorDrawable(Color.parseColor("#80BFD3D5")));
    }

    /**
     * Type 10 keeps two field types and a pool. state starts as an empty string rather than null.
     */
    public ImageLoader2(FieldType fieldType, FieldType fieldType2, DescriptorPool descriptorPool) {
        this.type = 10;
        this.context = fieldType;
        this.state = "";
        this.dataSource = fieldType2;
        this.listeners = descriptorPool;
    }

    /**
     * Type 14 turns a NotificationSpec into a platform Notification.Builder held in state,
     * following the steps of a compat builder. listeners gathers the extras Bundle, dataSource
     * keeps the spec, and context keeps its Context. The builder calls are gated by API level, so
     * each setter runs only where the platform has it.
     */
    public ImageLoader2(NotificationSpec spec) {
        this.type = 14;
        new ArrayList<>();
        this.listeners = new Bundle();
        this.dataSource = spec;
        Context specContext = spec.context;
        this.context = specContext;
        int sdk = Build.VERSION.SDK_INT;
        // The channel-id constructor of Notification.Builder exists only from API 26. Older
        // releases use the context-only constructor.
        if (sdk >= 26) {
            this.state = new Notification.Builder(specContext, spec.channelId);
        } else {
            Context builderContext = spec.context;
            this.state = new Notification.Builder(builderContext);
        }
        // Basic fields are copied from the spec's base Notification. The flag bits are the
        // platform constants: 0x2 ongoing, 0x8 only alert once, 0x10 auto-cancel, 0x80 full-screen
        // intent.
        Notification notification = spec.notification;
        ((Notification.Builder) this.state).setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
                .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
                .setContentTitle(spec.contentTitle).setContentText(spec.contentText).setContentInfo(null).setContentIntent(spec.contentIntent)
                .setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 0x80) != 0)
                .setNumber(spec.number).setProgress(spec.progressMax, spec.progress, spec.progressIndeterminate);
        // Below API 23 the builder only takes a Bitmap large icon. From 23 the IconCompat is
        // converted to a platform Icon.
        if (sdk < 23) {
            Notification.Builder builder = (Notification.Builder) this.state;
            IconCompat largeIcon = spec.largeIcon;
            builder.setLargeIcon(largeIcon == null ? null : largeIcon.getBitmap());
        } else {
            Notification.Builder builder = (Notification.Builder) this.state;
            IconCompat largeIcon = spec.largeIcon;
            builder.setLargeIcon(largeIcon == null ? null : largeIcon.toIcon(specContext));
        }
        ((Notification.Builder) this.state).setSubText(spec.subText).setUsesChronometer(spec.useChronometer).setPriority(spec.priority);
        for (NotificationCompat.Action action : (ArrayList<NotificationCompat.Action>) spec.actions) {
            int actionSdk = Build.VERSION.SDK_INT;
            // An action with only a resource id gets an icon created from it and stored back on
            // the action (getIconCompat does that), so later builds reuse that icon.
            IconCompat icon = action.getIconCompat();
            PendingIntent actionIntent = action.actionIntent;
            CharSequence title = action.title;
            Notification.Action.Builder actionBuilder;
            // From API 23 the action gets an Icon, or null. Earlier releases take a drawable
            // resource id, with 0 when there is no icon.
            if (actionSdk >= 23) {
                actionBuilder = new Notification.Action.Builder(icon != null ? icon.toIcon(null) : null, title, actionIntent);
            } else {
                actionBuilder = new Notification.Action.Builder(icon != null ? icon.getResId() : 0, title, actionIntent);
            }
            Bundle actionExtras = action.getExtras();
            Bundle bundle;
            if (actionExtras != null) {
                // The extras are copied, so the keys added below do not change the Bundle held by
                // the action.
                bundle = new Bundle(actionExtras);
            } else {
                bundle = new Bundle();
            }
            boolean allowGeneratedReplies = action.getAllowGeneratedReplies();
            // The compat key is written on every API level, while the matching platform setter
            // exists only from 24. This keeps the value readable on older releases too.
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            if (actionSdk >= 24) {
                NotificationApi24.setAllowGeneratedReplies(actionBuilder, allowGeneratedReplies);
            }
            bundle.putInt("android.support.action.semanticAction", 0);
            if (actionSdk >= 28) {
                actionBuilder.setSemanticAction(0);
            }
            if (actionSdk >= 29) {
                actionBuilder.setContextual(false);
            }
            if (actionSdk >= 31) {
                actionBuilder.setAuthenticationRequired(false);
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.getShowsUserInterface());
            actionBuilder.addExtras(bundle);
            ((Notification.Builder) this.state).addAction(actionBuilder.build());
        }
        // The spec's extras are merged into the collected extras in listeners. A null spec Bundle
        // adds nothing.
        Bundle specExtras = spec.extras;
        if (specExtras != null) {
            ((Bundle) this.listeners).putAll(specExtras);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.state).setShowWhen(spec.showWhen);
        ((Notification.Builder) this.state).setLocalOnly(spec.localOnly);
        ((Notification.Builder) this.state).setGroup(spec.groupKey);
        ((Notification.Builder) this.state).setSortKey(null);
        ((Notification.Builder) this.state).setGroupSummary(false);
        ((Notification.Builder) this.state).setCategory(null);
        ((Notification.Builder) this.state).setColor(spec.color);
        ((Notification.Builder) this.state).setVisibility(spec.visibility);
        ((Notification.Builder) this.state).setPublicVersion(null);
        ((Notification.Builder) this.state).setSound(notification.sound, notification.audioAttributes);
        ArrayList people = spec.people;
        ArrayList persons = spec.persons;
        if (sdkInt < 28) {
            ArrayList personUris;
            if (persons == null) {
                personUris = null;
            } else {
                int size = persons.size();
                personUris = new ArrayList<>(size);
                Iterator iterator = persons.iterator();
                if (iterator.hasNext()) {
                    FontListUtils.requireNull(iterator.next());
                    throw null;
                }
            }
            // Below API 28, person URIs and the plain people list are merged. The ArraySet drops
            // duplicates, but it orders entries by hash, so the merged list does not keep
            // insertion order.
            if (personUris != null) {
                if (people == null) {
                    people = personUris;
                } else {
                    int size = personUris.size();
                    int total = people.size() + size;
                    ArraySet merged = new ArraySet(total);
                    merged.addAll(personUris);
                    merged.addAll(people);
                    people = new ArrayList<>(merged);
                }
            }
        }
        if (people != null && !people.isEmpty()) {
            for (String person : (ArrayList<String>) people) {
                ((Notification.Builder) this.state).addPerson(person);
            }
        }
        ArrayList invisibleActions = spec.invisibleActions;
        // Invisible actions are written under the car-extensions Bundle as "invisible_actions",
        // one nested Bundle per action keyed by its index as a string. This changes spec.extras as
        // well as the collected extras.
        if (invisibleActions.size() > 0) {
            if (spec.extras == null) {
                spec.extras = new Bundle();
            }
            Bundle carExtensions = spec.extras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            // The copy is taken before the actions are added, and both bundles then receive the
            // same actionsBundle instance.
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle actionsBundle = new Bundle();
            for (int index = 0; index < invisibleActions.size(); index++) {
                // The key is the decimal index, so the third action is stored under "2".
                String key = Integer.toString(index);
                NotificationCompat.Action action = (NotificationCompat.Action) invisibleActions.get(index);
                Bundle actionBundle = new Bundle();
                IconCompat icon = action.getIconCompat();
                // Only the icon's resource id fits in the Bundle, with 0 when the action has no
                // icon.
                actionBundle.putInt("icon", icon != null ? icon.getResId() : 0);
                actionBundle.putCharSequence("title", action.title);
                actionBundle.putParcelable("actionIntent", action.actionIntent);
                Bundle actionExtras = action.getExtras();
                Bundle extrasCopy;
                if (actionExtras != null) {
                    extrasCopy = new Bundle(actionExtras);
                } else {
                    extrasCopy = new Bundle();
                }
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
                actionBundle.putBundle("extras", extrasCopy);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", action.getShowsUserInterface());
                actionBundle.putInt("semanticAction", 0);
                actionsBundle.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", actionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
            if (spec.extras == null) {
                spec.extras = new Bundle();
            }
            spec.extras.putBundle("android.car.EXTENSIONS", carExtensions);
            ((Bundle) this.listeners).putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int currentSdk = Build.VERSION.SDK_INT;
        // setExtras runs after the car extensions are written, so on API 24 and later the
        // notification carries them.
        if (currentSdk >= 24) {
            ((Notification.Builder) this.state).setExtras(spec.extras);
            NotificationApi24.setRemoteInputHistory((Notification.Builder) this.state, null);
        }
        if (currentSdk >= 26) {
            ((Notification.Builder) this.state).setBadgeIconType(spec.badgeIcon);
            ((Notification.Builder) this.state).setSettingsText(null);
            ((Notification.Builder) this.state).setShortcutId(null);
            ((Notification.Builder) this.state).setTimeoutAfter(0L);
            ((Notification.Builder) this.state).setGroupAlertBehavior(0);
            // Colorized is set only when the spec marked it as explicitly chosen, so otherwise the
            // platform default stays.
            if (spec.colorizedSet) {
                ((Notification.Builder) this.state).setColorized(spec.colorized);
            }
            if (!TextUtils.isEmpty(spec.channelId)) {
                // A channel decides sound, lights and vibration itself
                ((Notification.Builder) this.state).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (currentSdk >= 28) {
            Iterator iterator = persons.iterator();
            if (iterator.hasNext()) {
                FontListUtils.requireNull(iterator.next());
                throw null;
            }
        }
        // These setters exist only from API 29. Bubble metadata is always cleared.
        if (currentSdk >= 29) {
            ((Notification.Builder) this.state).setAllowSystemGeneratedContextualActions(spec.allowSystemGeneratedContextualActions);
            ((Notification.Builder) this.state).setBubbleMetadata(null);
        }
    }

    /**
     * Type 12 builds a lookup table from binary metadata. Field 6 of the root table is a vector,
     * and its length gives the number of entries. state gets two chars per entry for its
     * codepoint, and dataSource a CharCache root (1024) into which each entry is inserted.
     */
    public ImageLoader2(Typeface typeface, DefaultPlaceholderView defaultPlaceholderView) {
        this.type = 12;
        this.listeners = typeface;
        this.context = defaultPlaceholderView;
        this.dataSource = new CharCache(1024);
        int fieldOffset = defaultPlaceholderView.getFieldOffset(6);
        int count;
        if (fieldOffset != 0) {
            int fieldPosition = fieldOffset + defaultPlaceholderView.position;
            // The field stores an offset relative to its own position. A field at 40 holding 12
            // puts the vector at 52, and the first int there is the element count.
            int vectorPosition = ((ByteBuffer) defaultPlaceholderView.buffer).getInt(fieldPosition) + fieldPosition;
            count = ((ByteBuffer) defaultPlaceholderView.buffer).getInt(vectorPosition);
        } else {
            count = 0;
        }
        this.state = new char[count * 2];
        int fieldOffset2 = defaultPlaceholderView.getFieldOffset(6);
        int length;
        if (fieldOffset2 != 0) {
            int fieldPosition = fieldOffset2 + defaultPlaceholderView.position;
            int vectorPosition = ((ByteBuffer) defaultPlaceholderView.buffer).getInt(fieldPosition) + fieldPosition;
            length = ((ByteBuffer) defaultPlaceholderView.buffer).getInt(vectorPosition);
        } else {
            length = 0;
        }
        for (int i = 0; i < length; ++i) {
            GlyphRasterizer metadata = new GlyphRasterizer(this, i);
            GlyphMetadata table = metadata.getMetadata();
            int codepointOffset = table.fieldOffset(4);
            // The codepoint is field 4 of the entry, or 0 when that field is absent.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) table.buffer).getInt(codepointOffset + table.position) : 0;
            // Entry i fills chars i*2 and i*2+1, so entry 3 starts at index 6. A codepoint above
            // the Basic Multilingual Plane fills both chars as a surrogate pair, and a smaller one
            // fills only the first.
            Character.toChars(codepoint, (char[]) this.state, i * 2);
            // A zero-length entry throws IllegalArgumentException, because the end index below
            // would be -1.
            androidx.core.util.Preconditions.checkArgument(metadata.getLength() > 0, "invalid metadata codepoint length");
            int end = metadata.getLength() - 1;
            CharCache cacheHelper = (CharCache) this.dataSource;
            cacheHelper.put(metadata, 0, end);
        }
    }

    /**
     * Appends at the end under the lock. resolveCall and collectMatching walk the list in order,
     * so registration order sets the order of the loaders they return.
     */
    public synchronized void addAdapter(Class cls, Class cls2, Transformer2 transformer) {
        RegistryEntry entry = new RegistryEntry(cls, cls2, transformer);
        ArrayList arrayList = (ArrayList) this.context;
        arrayList.add(arrayList.size(), entry);
    }

    /**
     * The factory receives this registry, so it can resolve the loaders it depends on while it is
     * built.
     */
    public DataLoader createCall(RegistryEntry entry) {
        return (DataLoader) entry.factory.transform(this);
    }

    /**
     * Walks the entries whose model and resource classes are supertypes of the requested pair.
     * Each match is marked in dataSource while its factory runs, so a factory asking for the same
     * pair again skips that entry instead of recursing. Two or more results are combined into a
     * ResourceLoader with the pool. One result is returned alone. None with a skip gives
     * DEFAULT_EXECUTOR, and none without a skip throws MissingLoaderException. For example,
     * entries (Object, InputStream) and (String, InputStream) both match a (String, InputStream)
     * request and give a combined loader.
     */
    public synchronized DataLoader resolveCall(Class modelClass, Class resourceClass) {
        DataLoader loader;
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = ((ArrayList) this.context).iterator();
            int i = 0;
            while (it.hasNext()) {
                RegistryEntry entry = (RegistryEntry) it.next();
                if (((HashSet) this.dataSource).contains(entry)) {
                    i = 1;
                    continue;
                }
                if (entry.modelClass.isAssignableFrom(modelClass)
                        && entry.resourceClass.isAssignableFrom(resourceClass)) {
                    ((HashSet) this.dataSource).add(entry);
                    arrayList.add(createCall(entry));
                    ((HashSet) this.dataSource).remove(entry);
                }
            }
            if (arrayList.size() > 1) {
                GenericHandler genericHandler = (GenericHandler) this.state;
                AnimationContext pool = (AnimationContext) this.listeners;
                loader = new ResourceLoader(2, arrayList, pool);
            } else {
                if (arrayList.size() == 1)
                    return (DataLoader) arrayList.get(0);
                else if (i != 0)
                    loader = DEFAULT_EXECUTOR;
                else {
                    throw new MissingLoaderException(modelClass, resourceClass);
                }
            }
        } catch (Throwable throwable) {
            ((HashSet) this.dataSource).clear();
            throw throwable;
        }
        return loader;
    }

    /**
     * Copies url, file name, destination and priority from the four slots into a new DownloadTask.
     * It takes the shared timeout, which defaults to 20000 ms, and a fresh task id.
     */
    public DownloadTask buildRequest() {
        DownloadTask request = new DownloadTask();
        request.url = (String) context;
        request.fileName = (String) state;
        request.destination = (String) dataSource;
        request.priority = (Priority3) listeners;

        ContentInfoBuilderLegacy holder = ContentInfoBuilderLegacy.instance;
        // Double-checked default: only a zero timeout takes the class lock, and the value is
        // checked again inside the lock before 20000 is stored, so a timeout another caller
        // already set is kept.
        if (holder.timeoutMs == 0) {
            synchronized (ContentInfoBuilderLegacy.class) {
                if (holder.timeoutMs == 0) {
                    holder.timeoutMs = 20000;
                }
            }
        }
        request.timeoutMs = holder.timeoutMs;
        request.taskId = DownloadTask.nextId();
        request.progressListener = null;
        return request;
    }

    /**
     * The same routing as loadImage into a view, with Glide's default priority and no size
     * override.
     */
    public void loadImageSimple(ImageView imageView, String str, ResultCallback resultCallback) {
        if (imageView == null || str == null || str.isEmpty()) {
            return;
        }
        String assetPath = null;
        Uri uri = isContentUri(str) ? parseUri(str) : (assetPath = resolveAssetPath(str)) != null ? null : null;
        if (isContextAlive()) {
            Drawable drawable = (Drawable) state;
            RequestOptions platformType = (RequestOptions) dataSource;
            if (assetPath != null) {
                com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).load(assetPath).placeholder(drawable).listener(asListener(resultCallback)).into(imageView);
            } else if (uri != null) {
                com.bumptech.glide.Glide.with((Context) context).applyDefaultRequestOptions(platformType).load(uri).placeholder(drawable).listener(asListener(resultCallback)).into(imageView);
            }
        }
    }

    /**
     * dataSource must be a Context here. A failed package lookup is rethrown as an unchecked
     * RuntimeException instead of falling back to 0 as startSession does.
     */
    public Integer getVersionCode() {
        int versionCode;
        try {
            versionCode = ((Context) dataSource).getPackageManager().getPackageInfo(((Context) dataSource).getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return versionCode;
    }

    /**
     * setBaseUrl must have stored an HttpUrl first, otherwise this throws IllegalStateException.
     * HttpRequest reads the rest of the builder from this.
     */
    public HttpRequest createRequestBuilder() {
        if (((HttpUrl) this.context) == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpRequest(this);
    }

    /**
     * Finds the wrapper for this support action mode by identity with a linear scan. On a miss it
     * creates one with the stored Context and caches it, so every callback for one mode receives
     * the same wrapper object.
     */
    public ActionModeWrapper getWrapper(androidx.appcompat.view.ActionMode actionModeCompat) {
        ArrayList arrayList = (ArrayList) dataSource;
        int size = arrayList.size();

        for (int index = 0; index < size; ++index) {
            ActionModeWrapper wrapper = (ActionModeWrapper) arrayList.get(index);
            if (wrapper != null && wrapper.actionMode == actionModeCompat) {
                return wrapper;
            }
        }

        ActionModeWrapper wrapper = new ActionModeWrapper((Context) state, actionModeCompat);
        arrayList.add(wrapper);
        return wrapper;
    }

    /**
     * Lists the distinct resource classes of entries whose model class is a supertype of cls, in
     * registration order. Entries (Object, File) and (String, File) asked with String give [File]
     * once.
     */
    public synchronized ArrayList findTypes(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (RegistryEntry entry : (ArrayList<RegistryEntry>) this.context) {
            if (!arrayList.contains(entry.resourceClass) && entry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(entry.resourceClass);
            }
        }
        return arrayList;
    }

    /**
     * Type 11: opens the media file through a MediaExtractor, wraps it in a TrackCollection in
     * dataSource, and keeps a listener in state that targets that collection. It then selects
     * tracks and stores the video track format in listeners. A null callback in context makes this
     * do nothing.
     */
    public void prepareTracks(FileDataSource fileDataSource) {

        ActivityCallback activityCallback = (ActivityCallback) context;
        if (activityCallback != null) {
            DialogAction dialogAction = new DialogAction(22, '\0');

            MediaExtractor mediaExtractor = new MediaExtractor();
            dialogAction.extractor = mediaExtractor;
            try {
                // setDataSource failures are printed and swallowed, so track preparation goes on
                // with that extractor.
                System.out.println("setDataSource");
                mediaExtractor.setDataSource(activityCallback.context, Uri.parse(fileDataSource.path), null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                e.getMessage();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            TrackCollection trackCollection = new TrackCollection(dialogAction);

            this.dataSource = trackCollection;

            ShapeSelectListener callbackListener = new ShapeSelectListener(14, false);
            callbackListener.target = trackCollection;
            this.state = callbackListener;

            Iterator iterator = trackCollection.getTracks().iterator();
            int i = 0;
            // Selects tracks by position, 0, 1, 2 and so on, one per track the collection lists.
            // An index past the extractor's track count throws RuntimeException. Each selected
            // index is recorded in selectedTracks, which getDurationUs reads later.
            while (iterator.hasNext()) {
                MediaInfo mediaInfo = (MediaInfo) iterator.next();
                TrackCollection tracks = (TrackCollection) this.dataSource;
                int next = i + 1;
                DialogAction source = tracks.source;
                if (source != null) {
                    HashSet selectedTracks = tracks.selectedTracks;
                    if (selectedTracks != null) {
                        MediaExtractor extractor = (MediaExtractor) source.extractor;
                        if (i > extractor.getTrackCount() - 1) {
                            throw new RuntimeException("Attempt to select non-existing track.");
                        }
                        extractor.selectTrack(i);
                        selectedTracks.add(i);
                    }
                }
                i = next;
            }

            ShapeSelectListener listener = (ShapeSelectListener) this.state;
            if (listener != null) {
                TrackCollection a2 = (TrackCollection) listener.target;
                // listeners receives the video track's format, or null when the state listener has
                // no collection.
                this.listeners = a2 != null ? (MediaFormatInfo) a2.getTrack(MediaType.VIDEO) : null;

                TrackCollection a3 = (TrackCollection) ((ShapeSelectListener) this.state).target;
                if (a3 != null) {
                    MediaFormatInfo b2 = (MediaFormatInfo) a3.getTrack(MediaType.AUDIO);
                }
            }
        }
    }

    /**
     * Builds a loader from every entry whose model class is a supertype of cls. Entries already
     * being resolved are skipped silently. Unlike resolveCall, an empty list is returned instead
     * of an exception.
     */
    public synchronized ArrayList collectMatching(Class cls) {
        ArrayList list;
        try {
            list = new ArrayList();
            for (RegistryEntry entry : (ArrayList<RegistryEntry>) this.context) {
                if (!((HashSet) this.dataSource).contains(entry) && entry.modelClass.isAssignableFrom(cls)) {
                    ((HashSet) this.dataSource).add(entry);
                    // The entry is marked in-progress only while its factory runs, so a nested
                    // lookup of the same class skips it.
                    list.add(entry.factory.transform(this));
                    ((HashSet) this.dataSource).remove(entry);
                }
            }
        } catch (Throwable th) {
            ((HashSet) this.dataSource).clear();
            throw th;
        }
        return list;
    }

    /**
     * Returns the longest duration in microseconds among the selected tracks. If that is 0, it
     * falls back to the longest of all tracks by position. Selected tracks of 5000000 and 3000000
     * give 5000000. With no listener, collection or duration the result is 0.
     */
    public long getDurationUs() {
        ShapeSelectListener callbackListener = (ShapeSelectListener) this.state;
        long j = 0L;
        if (callbackListener != null) {
            TrackCollection trackCollection = (TrackCollection) callbackListener.target;
            if (trackCollection != null) {
                DialogAction dialogAction = trackCollection.source;
                long maxSelected;
                if (dialogAction != null) {
                    maxSelected = 0L;
                    for (Integer num : (HashSet<Integer>) trackCollection.selectedTracks) {
                        MediaInfo trackInfo = dialogAction.getTrackInfo(num);
                        if (trackInfo != null && trackInfo.getDurationUs() > maxSelected) {
                            maxSelected = trackInfo.getDurationUs();
                        }
                    }
                } else {
                    maxSelected = 0L;
                }

                if (maxSelected == 0L) {
                    // No selected track has a duration: use the longest of all tracks
                    if (dialogAction != null && trackCollection.getTracks() != null) {
                        Iterator it = trackCollection.getTracks().iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            MediaInfo mediaInfo = (MediaInfo) it.next();
                            if (dialogAction.getTrackInfo(index) != null) {
                                MediaInfo trackInfo2 = dialogAction.getTrackInfo(index);
                                if (trackInfo2 != null && trackInfo2.getDurationUs() > j) {
                                    j = trackInfo2.getDurationUs();
                                }
                            }
                            index++;
                        }
                    }
                } else {
                    j = maxSelected;
                }
            }
        }
        return j;
    }

    /**
     * The int overload writes the same key as setAppVersion(Integer) and needs no null check.
     */
    public void setAppVersion(int i) {
        ((SharedPreferences.Editor) state).putInt("obrateusdialog_app_version", i);
        ((SharedPreferences.Editor) state).commit();
    }

    /**
     * An empty method is rejected. A body is refused for methods that HttpMethod.permitsRequestBody
     * rejects. A body is required for POST, PUT, PATCH, PROPPATCH and REPORT, and those five names
     * are compared case-sensitively.
     */
    public void setMethod(String str, okhttp3.RequestBody body) {
        if (str.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        if (body != null && !okhttp3.internal.http.HttpMethod.permitsRequestBody(str)) {
            throw new IllegalArgumentException(FontListUtils.concat3("method ", str, " must not have a request body."));
        }
        if (body == null && (str.equals("POST") || str.equals("PUT") || str.equals("PATCH") || str.equals("PROPPATCH") || str.equals("REPORT"))) {
            throw new IllegalArgumentException(FontListUtils.concat3("method ", str, " must have a request body."));
        }
        this.state = str;
    }

    /**
     * WebSocket schemes are rewritten case-insensitively before parsing: a URL starting with
     * "WSS:" gets "https:" with the rest unchanged, and "ws:" gets "http:". HttpUrl.parse returns
     * null for anything it cannot parse, which turns into IllegalArgumentException here.
     */
    public void setBaseUrl(String str) {
        if (str == null) {
            throw new NullPointerException("url == null");
        }
        if (str.regionMatches(true, 0, "ws:", 0, 3)) {
            str = "http:" + str.substring(3);
        } else if (str.regionMatches(true, 0, "wss:", 0, 4)) {
            str = "https:" + str.substring(4);
        }
        HttpUrl httpUrl = HttpUrl.parse(str);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + str);
        }
        this.context = httpUrl;
    }

    /**
     * Wraps the support menu item in a new MenuItemWrapperICS on each click, unlike menus, which
     * are cached. The item must implement SupportMenuItem.
     */
    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode actionModeCompat, MenuItem menuItemImpl) {
        ActionModeWrapper wrapper = getWrapper(actionModeCompat);
        Context context = (Context) this.state;
        MenuItemWrapperICS actionMenu = new MenuItemWrapperICS(context, (SupportMenuItem) menuItemImpl);
        return ((ActionMode.Callback) this.context).onActionItemClicked(wrapper, actionMenu);
    }

    /**
     * Ends a cancelled fragment animation: it stops the view's animation and ends the parent's
     * view transition, so the parent no longer keeps the view for the animation.
     */
    @Override
    public void onCancel() {
        View view = (View) this.context;
        view.clearAnimation();
        ((ViewGroup) this.state).endViewTransition(view);
        // The fragment animation's completeSpecialEffect (package-private in fragment 1.3.6).
        LibraryCalls.invoke(this.dataSource, "completeSpecialEffect");
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(this.listeners);
        }
    }

    /**
     * Posts SubmitTask 0 to the UI thread only while the fragment's activity is alive and the
     * fragment is added. Otherwise nothing happens.
     */
    @Override
    public void onCancel2() {
        SearchFragment searchFragment = (SearchFragment) this.listeners;
        if (AppUtils.isActivityAlive(searchFragment.activity) && searchFragment.isAdded()) {
            searchFragment.activity.runOnUiThread(new SubmitTask(this, 0));
        }
    }

    /**
     * Hands the destroyed mode to the framework callback through the cached wrapper.
     */
    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode actionModeCompat) {
        ActionModeWrapper wrapper = getWrapper(actionModeCompat);
        ActionMode.Callback callback = (ActionMode.Callback) this.context;
        callback.onDestroyActionMode(wrapper);
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode actionModeCompat, Menu menuModel) {
        // Menu wrappers are cached per menu in listeners, so create and prepare hand the
        // callback the same Menu object.
        ActionModeWrapper wrapper = getWrapper(actionModeCompat);
        Menu menu;
        SimpleArrayMap m = (SimpleArrayMap) this.listeners;
        Menu wrapper2 = (Menu) m.get(menuModel);

        // A wrapper is created only on the first sight of a menu. Later calls reuse the cached
        // one.
        if (wrapper2 == null) {
            wrapper2 = new MenuWrapperICS((Context) this.state, (SupportMenu) menuModel);
            m.put(menuModel, wrapper2);
        }
        menu = wrapper2;

        return ((ActionMode.Callback) this.context).onCreateActionMode(wrapper, menu);
    }

    /**
     * Prepare uses the same menu cache as create, so the callback gets the Menu object it saw in
     * onCreateActionMode.
     */
    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode actionModeCompat, Menu menuModel) {
        ActionModeWrapper wrapper = getWrapper(actionModeCompat);
        Menu menu;
        SimpleArrayMap m = (SimpleArrayMap) this.listeners;
        Menu wrapper2 = (Menu) m.get(menuModel);

        if (wrapper2 == null) {
            wrapper2 = new MenuWrapperICS((Context) this.state, (SupportMenu) menuModel);
            m.put(menuModel, wrapper2);
        }
        menu = wrapper2;

        ActionMode.Callback callback = (ActionMode.Callback) this.context;
        return callback.onPrepareActionMode(wrapper, menu);
    }

    /**
     * Failure callback with the same type split as onDismiss.
     */
    @Override
    public void onSelect(AdapterEvent event) {
        switch (this.type) {
            case 2:
                CategoryMusicFragment categoryMusicFragment = (CategoryMusicFragment) this.listeners;

                // If a dialog is being shown, hide it and reset the footer state to its default.
                if (categoryMusicFragment.dialog != null) {
                    CategoryMusicFragment.dismissDialog(categoryMusicFragment);
                    CategoryMusicFragment.updateDownloadProgress(categoryMusicFragment, 0);
                }

                Objects.toString(event);
                DebugLog.log();

                boolean z = event.serverError;
                DebugLog.log();

                // Handle network and server errors with appropriate Snackbar messages.
                if (event.noConnection && AppUtils.isActivityAlive(categoryMusicFragment.baseActivity)) {
                    DebugLog.log();
                    categoryMusicFragment.showSnackbar(categoryMusicFragment.getString(R.string.obaudiopicker_err_no_internet));
                } else if (event.serverError && AppUtils.isActivityAlive(categoryMusicFragment.baseActivity)) {
                    DebugLog.log();
                    categoryMusicFragment.showSnackbar(categoryMusicFragment.getString(R.string.obaudiopicker_err_server_enable));
                }
                break;

            case 13:
                Objects.toString(event);
                ((EditorFragment) this.listeners).hideDefaultProgressBar();
                break;

            default:
                // FontManager case: logs on failure if internet is disconnected or the server can't be reached.
                boolean noInternet = event.noConnection;
                FontManager fontManager = (FontManager) this.listeners;
                if (noInternet) {
                    Logger3.logInfo("ObFontConfigManager", "No internet connection");
                } else if (event.serverError) {
                    // On a server error the text in dataSource and a newline are appended to the
                    // manager's error log. onFontDownloaded(false) is reported whatever the cause.
                    fontManager.lastError = FontListUtils.appendTwoStrings(new StringBuilder().append(fontManager.lastError), (String) this.dataSource, "\n");
                    Logger3.logInfo("ObFontConfigManager", "We are unable to connect with server. Please try again !");
                }
                fontManager.onFontDownloaded(false);
                break;
        }
    }

    /**
     * Only stores the Uri on the fragment. Nothing else reacts to it here.
     */
    @Override
    public void onImageSelected(Uri uri) {
        SearchFragment searchFragment = (SearchFragment) this.listeners;
        searchFragment.pendingUri = uri;
    }

    /**
     * Posts SubmitTask 1 under the same alive-and-added check as onCancel2.
     */
    @Override
    public void onStart() {
        SearchFragment fragment = (SearchFragment) this.listeners;

        // Ensure the activity is alive and the fragment is added
        if (AppUtils.isActivityAlive(fragment.activity)) {
            if (fragment.isAdded()) {
                fragment.activity.runOnUiThread(new SubmitTask(this, 1));
            }
        }
    }

    @Override
    public String toString() {
        // Type 9 uses the text of the object in listeners. Other types use Object.toString.
        switch (this.type) {
            case 9:
                return this.listeners.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        // TextToSpeechFragment2 passes (fragment, file name, text, folder): the speech file is
        // named after the generated name; the folder is the configured output (synthesizeToFile).
        String fileName = (String) this.context;
        String title = (String) this.context;
        String data = (String) this.state;
        TextToSpeechFragment2 textToSpeechFragment2 = (TextToSpeechFragment2) this.listeners;

        // The negative button saves title and data on the text file and synthesizes without
        // updating the database. The positive button updates the database only when both the file
        // and the DAO exist, then shows the message and synthesizes. Any other button leaves the
        // dialog open.
        if (i != DialogInterface.BUTTON_NEGATIVE) {
            if (i == DialogInterface.BUTTON_POSITIVE) {
                DebugLog.log();
                DebugLog.log();

                if (textToSpeechFragment2.textToSpeechTextFile != null && textToSpeechFragment2.textToSpeechDAO != null) {
                    textToSpeechFragment2.textToSpeechTextFile.setTitle(title);
                    textToSpeechFragment2.textToSpeechTextFile.setData(data);
                    textToSpeechFragment2.textToSpeechDAO.update(textToSpeechFragment2.textToSpeechTextFile);
                }

                textToSpeechFragment2.showSnackbar(textToSpeechFragment2.getString(R.string.obaudiopicker_tts_err_save_text_file));
                TextToSpeechFragment2.synthesizeToFile(textToSpeechFragment2, fileName, data);

                dialogInterface.cancel();
            }
        } else {
            DebugLog.log();

            textToSpeechFragment2.textToSpeechTextFile.setTitle(title);
            textToSpeechFragment2.textToSpeechTextFile.setData(data);
            TextToSpeechFragment2.synthesizeToFile(textToSpeechFragment2, fileName, data);

            dialogInterface.cancel();
        }
    }

}
