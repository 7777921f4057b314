/*
 * Gathers static helpers used across the app: Drawable compatibility calls that use public API
 * from level 23 and reflection below it, sRGB-aware color blending, binary search over sorted
 * primitive arrays, MP4 movie parsing that separates encrypted from plain tracks, resource
 * attribute readers, and routing of errors to coroutine or thread handlers. The reflective helpers
 * share static handles and looked-up flags, so each hidden member is searched for at most once per
 * process and is dropped after a failed call. blendColors depends on the two sRGB transfer
 * functions, and the attribute readers all depend on hasAttribute.
 */
package unnamed;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.graphics.drawable.WrappedDrawable;
import androidx.core.view.WindowCompat;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pools;
import com.googlecode.mp4parser.authoring.CencMp4TrackImplImpl;
import com.googlecode.mp4parser.util.Matrix;
import com.googlecode.mp4parser.util.Path;
import kotlinx.coroutines.internal.Symbol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.SchemeTypeBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.fragment.MovieExtendsBox;
import com.coremedia.iso.boxes.fragment.MovieFragmentBox;
import com.coremedia.iso.boxes.fragment.TrackFragmentBox;
import com.invitationcardmaker.videomaker.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.xmlpull.v1.XmlPullParser;
import com.coremedia.iso.IsoFile;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;

public abstract class AppUtils2 {
    /**
     * Each reflective handle is paired with a looked-up flag that turns true after the first
     * search whether or not the member was found, so a missing member is never searched again; a
     * handle is set back to null once invoking it throws, which sends later calls to the fallback
     * result.
     */
    public static Method setLayoutDirectionMethod;
    public static boolean setLayoutDirectionMethodLookedUp;
    public static Method getLayoutDirectionMethod;
    public static Field buttonDrawableField;
    public static Integer cachedInteger;
    /** The shape crop's gradient background (null while it has none); GradientColorFragment selects it. */
    public static GradientColor currentGradient;
    public static boolean getLayoutDirectionMethodLookedUp;
    public static boolean buttonDrawableFieldLookedUp;
    public static Object cachedState;
    public static String cachedString = "";

    public static final Symbol NONE_TOKEN;
    public static final Symbol PENDING_TOKEN;
    public static final Symbol NO_OWNER_TOKEN;
    public static final long[] EMPTY_LONG_ARRAY;
    public static final int[] EMPTY_INT_ARRAY;
    /**
     * One pool shared by every AnimationContext that createSized builds.
     */
    public static final ObjectPool objectPool;
    public static final Object[] EMPTY_OBJECT_ARRAY;

    /**
     * The three tint setters pass straight to DrawableCompat and add nothing of their own, so
     * their behavior on each API level is DrawableCompat's.
     */
    public static void setDrawableTint(Drawable drawable, int i) {
        DrawableCompat.setTint(drawable, i);
    }

    public static void setDrawableTintList(Drawable drawable,
                                           ColorStateList colorStateList) {
        DrawableCompat.setTintList(drawable, colorStateList);
    }

    public static void setDrawableTintMode(Drawable drawable,
                                           PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }

    /**
     * Each call gets a fresh synchronized pool holding at most sampleSize objects, which androidx
     * rejects with IllegalArgumentException when sampleSize is zero or negative; the 15 and the
     * shared objectPool are the same for every context.
     */
    public static AnimationContext createSized(int sampleSize, SizedSource callback) {
        return new AnimationContext(new Pools.SynchronizedPool(sampleSize), 15,
                callback, AppUtils2.objectPool);
    }

    static {
        // Runs once at class load, so every caller sees the same pool, empty arrays and marker
        // symbols.
        objectPool = new ObjectPool(5);;
        EMPTY_INT_ARRAY = new int[0];
        EMPTY_LONG_ARRAY = new long[0];
        EMPTY_OBJECT_ARRAY = new Object[0];
        NO_OWNER_TOKEN =
                new Symbol("NO_OWNER");;
        NONE_TOKEN =
                new Symbol("NONE");;
        PENDING_TOKEN =
                new Symbol("PENDING");
    }

    /**
     * Strips only one layer: a wrapper around another wrapper comes back as the inner wrapper, and
     * a non-wrapper is returned unchanged.
     */
    public static Drawable unwrapDrawable(Drawable drawable) {
        if (!(drawable instanceof WrappedDrawable)) {
            return drawable;
        }
        return ((WrappedDrawable) drawable).getWrappedDrawable();
    }

    public static Drawable wrapForProjection(Drawable drawable) {
        // From API 23 the platform drawable handles tinting itself, and a TintAwareDrawable
        // already accepts it, so both are returned as they are and only older plain drawables get
        // a new wrapper; callers should keep the returned object, not the argument.
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        }
        if (drawable instanceof TintAwareDrawable) {
            return drawable;
        }
        // core's wrapper (it looks up the hidden isProjected method once and caches it).
        return DrawableCompat.wrap(drawable);
    }

    /**
     * Converts an individual color component value to a linear value.
     *
     * @param component The sRGB color component, between 0.0 and 1.0.
     * @return The linear component.
     */
    public static float srgbToLinear(float component) {
        // Up to 0.04045 the curve is the linear segment; above it the power curve applies, e.g.
        // 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about 0.214.
        return component <= 0.04045f
                ? component / 12.92f
                : (float) Math.pow((component + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Converts an individual color component value to an sRGB color component value.
     */
    public static float linearToSrgb(float component) {
        // Inverse of srgbToLinear with the matching cut at 0.0031308, e.g. 0.214 maps back to
        // about 0.5, and 0.5 maps to about 0.735.
        return component <= 0.0031308f
                ? component * 12.92f
                : (float) (Math.pow(component, 1 / 2.4f) * 1.055f - 0.055f);
    }

    public static void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
            // Suppressing a throwable into itself is skipped, since Throwable.addSuppressed
            // rejects that with IllegalArgumentException; any failure in either branch, including
            // reflective invocation errors, leaves through the catch below.
            if (throwable != exception) {
                Integer sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt != null && sdkInt.intValue() < 19) {
                    // Older runtimes go through the cached reflective method.
                    Method cachedMethod = Throwable.class.getMethod("addSuppressed", Throwable.class);
                    if (cachedMethod != null) {
                        cachedMethod.invoke(throwable, exception);
                    }
                } else {
                    throwable.addSuppressed(exception);
                }
            }
        } catch (Throwable t) {
            // rethrow never returns; it throws t unchanged, checked or not, and the throw keyword
            // here only satisfies the compiler.
            throw rethrow(t);
        }
    }

    /**
     * Searches the first size entries, which must be sorted ascending; a hit returns its index, a
     * miss returns -(insertion point + 1). Example: {1, 3, 5} with size 3 and value 4 narrows to i
     * = 2, high = 1 and returns -3, so the insertion point is 2. With duplicates any matching
     * index may come back.
     */
    public static int binarySearchInt(int size, int value, int[] array) {
        int i = 0;
        int high = size - 1;
        while (i <= high) {
            // The unsigned shift keeps the midpoint correct even if i + high overflows int.
            int mid = (i + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                i = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(i + 1);
    }

    /**
     * Same search over longs with the arguments in another order; the first numEntries entries
     * must be sorted ascending.
     */
    public static int binarySearchLong(long[]
                                               longArray, int numEntries, long key) {
        int high = numEntries - 1;
        int i = 0;
        while (i <= high) {
            int mid = (i + high) >>> 1;
            long midVal = longArray[mid];
            if (midVal < key) {
                i = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // ~i equals -(i + 1), so misses encode the insertion point exactly as binarySearchInt
        // does.
        return ~i;
    }


    /**
     * Builds a Movie from the source's moov box: each trak becomes one track, an encrypted track
     * class when its protection scheme is cenc or cbc1 and a plain one otherwise, and the movie
     * matrix is taken from the movie header. IO failures while reading come out as
     * RuntimeException.
     */
    public static com.googlecode.mp4parser.authoring.Movie parseMovie(IsoDataSource input) {
        // IsoFile's box parser loads the bundled isoparser-default.properties and then every
        // isoparser-custom.properties on the classpath, so later files override earlier keys.
        IsoFile container;
        try {
            container = new IsoFile(input);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        com.googlecode.mp4parser.authoring.Movie result = new com.googlecode.mp4parser.authoring.Movie();
        // The identity matrix is only a placeholder until the movie header's matrix replaces it at
        // the end.
        result.setMatrix(Matrix.ROTATE_0);
        result.setTracks(new LinkedList<>());

        MovieBox m = null;

        // Only the first top-level moov box is used.
        for (Box x : container.getBoxes()) {
            if (x instanceof MovieBox) {
                m = (MovieBox) x;
                break;
            }
        }

        for (TrackBox trackBox : m.getBoxes(TrackBox.class)) {
            SchemeTypeBox schm = (SchemeTypeBox) Path.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");

            // A track with no schm box under its encrypted sample entry counts as plain; names
            // join the source name and the track id, so source a with track id 2 gives a[2].
            if (schm == null || !(schm.getSchemeType().equals("cenc") || schm.getSchemeType().equals("cbc1"))) {
// plain
                result.addTrack(new Mp4TrackImpl(input.name + "[" + trackBox.getTrackHeaderBox().getTrackId() + "]", trackBox, new IsoFile[0]));
            } else {
// crypted
                CencMp4TrackImplImpl edTrack;
                try {
                    edTrack = new CencMp4TrackImplImpl(input.name + "[" + trackBox.getTrackHeaderBox().getTrackId() + "]", trackBox, new IsoFile[0]);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                SchemeTypeBox schm1 = (SchemeTypeBox) Path.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");

                long trackId;
                trackId = trackBox.getTrackHeaderBox().getTrackId();
                // The CencMp4TrackImplImpl constructor has already read the track's tenc box; the
                // lookups below keep no result.
                if (trackBox.getParent().getBoxes(MovieExtendsBox.class).size() <= 0) {
                    Path.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schi[0]/tenc[0]");
                }
                // Walks the top-level moof boxes that sit beside the moov box, matching their
                // track fragments to this track by id.
                for (MovieFragmentBox movieFragmentBox : ((Box) trackBox.getParent()).getParent().getBoxes(MovieFragmentBox.class)) {
                    for (TrackFragmentBox trackFragmentBox : movieFragmentBox.getBoxes(TrackFragmentBox.class)) {
                        if (trackFragmentBox.getTrackFragmentHeaderBox().getTrackId() == trackId) {
                            Path.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schi[0]/tenc[0]");
                        }
                    }
                }
                result.addTrack(edTrack);
            }
        }

        MovieBox movieBox = null;
        for (Box z : container.getBoxes()) {
            if (z instanceof MovieBox) {
                movieBox = (MovieBox) z;
                break;
            }
        }
        // Replaces the placeholder with the matrix declared in the first moov box's movie header.
        result.setMatrix(movieBox.getMovieHeaderBox().getMatrix());

        return result;
    }

    public static Uri buildContentUri(Context context, String path) {
        return Uri.parse("content://" + context.getString(R.string.app_content_provider))
                .buildUpon()
                .appendPath(path)
                .build();
    }

    /** An Error is thrown as is, a RuntimeException returned, anything else wrapped. */
    private static RuntimeException wrapOrThrow(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }

    /**
     * Runs the callable once and casts its result; a null result throws NullPointerException with
     * the given message, which wrapOrThrow passes on unchanged, checked exceptions from the
     * callable come out wrapped in RuntimeException, and Errors propagate as they are.
     */
    public static TaskScheduler callNonNull(Callable callable) {
        try {
            Object scheduler = callable.call();
            java.util.Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return (TaskScheduler) scheduler;
        } catch (Throwable e) {
            throw wrapOrThrow(e);
        }
    }


    public static void clearColorFilterRecursive(Drawable drawable) {
        // From API 23 one clearColorFilter call is enough; below it the filter is also cleared by
        // hand on children: the inner drawable of an InsetDrawable or WrappedDrawable, and every
        // non-null child of a DrawableContainer.
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.clearColorFilter();
        } else {
            drawable.clearColorFilter();
            if (drawable instanceof InsetDrawable) {
                clearColorFilterRecursive(((InsetDrawable) drawable).getDrawable());
            } else if (drawable instanceof WrappedDrawable) {
                clearColorFilterRecursive(((WrappedDrawable) drawable).getWrappedDrawable());
            } else if (drawable instanceof DrawableContainer) {
                // Children are read from the container's constant state; a null state leaves
                // nothing to visit.
                DrawableContainer.DrawableContainerState state = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
                if (state != null) {
                    int count = state.getChildCount();
                    for (int i = 0; i < count; i++) {
                        Drawable child = state.getChild(i);
                        if (child != null) {
                            clearColorFilterRecursive(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Scales by the screen density and rounds half up, e.g. 8 dp at density 2.0 gives 16 px, and 3
     * dp at density 1.5 gives 4.5, rounded to 5.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) Math.round(dp * metrics.density);
    }

    /**
     * Logs only while the AdManager singleton's rewardedRetryPending flag is true; otherwise the
     * message is dropped.
     */
    public static void logError(String tag, String message) {
        if (AdManager.getInstance().rewardedRetryPending)
            Log.e(tag, message);
    }

    /**
     * Interpolates red, green and blue in linear light while alpha is interpolated as is. Example:
     * opaque black 0xFF000000 to opaque white 0xFFFFFFFF at ratio 0.5 gives linear 0.5, which
     * converts back to about 0.735, or 188 after scaling, so the result is 0xFFBCBCBC rather than
     * a plain channel midpoint near 0x80.
     */
    public static int blendColors(float ratio, int colorStart, int colorEnd) {
        if (colorStart == colorEnd) {
            return colorStart;
        }
        // Ratios outside 0 to 1 clamp to the end colors, so the interpolation below only sees
        // ratios strictly between 0 and 1.
        if (ratio <= 0) {
            return colorStart;
        }
        if (ratio >= 1) {
            return colorEnd;
        }

        // Each channel is scaled from 0..255 to 0..1; only red, green and blue then go through
        // srgbToLinear.
        float startAlphaB = ((colorStart >> 24) & 0xff) / 255f;
        float startRb = (((colorStart >> 16) & 0xff) / 255f);
        float startGb = (((colorStart >> 8) & 0xff) / 255f);
        float startBb = ((colorStart & 0xff) / 255f);
        float endAlphaB = ((colorEnd >> 24) & 0xff) / 255f;
        float endRb = (((colorEnd >> 16) & 0xff) / 255f);
        float endGb = (((colorEnd >> 8) & 0xff) / 255f);
        float endBb = ((colorEnd & 0xff) / 255f);

        float startAlpha, startR, startG, startB;
        float endAlpha, endR, endG, endB;
        startAlpha = startAlphaB;
        startR = srgbToLinear(startRb);
        startG = srgbToLinear(startGb);
        startB = srgbToLinear(startBb);
        endAlpha = endAlphaB;
        endR = srgbToLinear(endRb);
        endG = srgbToLinear(endGb);
        endB = srgbToLinear(endBb);


        // The lerp arguments are end, start, ratio and then start again; the argument order must
        // match the interpolation (end - start) * ratio + start.
        float resultAlpha = ((endAlpha - startAlpha) * ratio + startAlpha);
        float resultR = ((endR - startR) * ratio + startR);
        float resultG = ((endG - startG) * ratio + startG);
        float resultB = ((endB - startB) * ratio + startB);

        resultR = linearToSrgb(resultR);
        resultG = linearToSrgb(resultG);
        resultB = linearToSrgb(resultB);

        resultR *= 255f;
        resultG *= 255f;
        resultB *= 255f;
        // Rounding maps each 0..1 channel back to 0..255, and the shifts below repack them as
        // ARGB; with alpha 255 the packed int is negative, as is normal for opaque colors.
        int a = Math.round(resultAlpha * 255f);
        int r = Math.round(resultR);
        int g = Math.round(resultG);
        int b = Math.round(resultB);

        return ((a << 24) | (r << 16)
                | (g << 8) | (b));
    }

    /**
     * From API 23 the public getter is used; below it the private mButtonDrawable field is looked
     * up once, and a missing or inaccessible field makes this return null from then on.
     */
    public static Drawable getCompoundButtonDrawable(CompoundButton button) {
        if (Build.VERSION.SDK_INT >= 23) {
            return button.getButtonDrawable();
        }

        if (!buttonDrawableFieldLookedUp) {
            try {
                buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }
            buttonDrawableFieldLookedUp = true;
        }
        if (buttonDrawableField != null) {
            try {
                return (Drawable) buttonDrawableField.get(button);
            } catch (IllegalAccessException e) {
                buttonDrawableField = null;
            }
        }
        return null;
    }

    public static int getDrawableLayoutDirection(Drawable drawable) {
        // Below API 23 the hidden getter is found once by reflection; if it is missing or an
        // invoke throws, the result is 0, the left-to-right direction, for this and all later
        // calls.
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.getLayoutDirection();
        } else {
            if (!getLayoutDirectionMethodLookedUp) {
                try {
                    getLayoutDirectionMethod = Drawable.class.getDeclaredMethod("getLayoutDirection");
                    getLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
// Ignore...
                }
                getLayoutDirectionMethodLookedUp = true;
            }
            if (getLayoutDirectionMethod != null) {
                try {
                    return (int) getLayoutDirectionMethod.invoke(drawable);
                } catch (Exception e) {
                    getLayoutDirectionMethod = null;
                }
            }
            return 0;
        }
    }

    public static ComplexColorCompat loadComplexColor(TypedArray a,
                                                     XmlPullParser parser,
                                                     Resources.Theme theme, String name,
                                                     int index) {
        // The attribute is looked for by name in the android namespace of the XML tag; if it is
        // absent, or the resource cannot be inflated or yields null, control falls to the fallback
        // whose default is 0.
        if (hasAttribute(parser, name)) {
            final TypedValue value = new TypedValue();
            a.getValue(index, value);
            final int type = value.type;
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
// Inline color value, use it directly.
                // ComplexColorCompat's color-only constructor is not public; core's reader builds the
                // same value for an inline color.
                return TypedArrayUtils.getNamedComplexColor(a, parser, theme, name, index, value.data);
            } else {
                // A non-color value, such as a reference to a color state list or gradient XML, is
                // inflated from its resource id with the given theme.
                final Resources res = a.getResources();
                final int resourceId = a.getResourceId(index, 0);
                try {
                    ComplexColorCompat complexColor = ComplexColorCompat.inflate(res, resourceId, theme);
                    if (complexColor != null) {
                        return complexColor;
                    }
                } catch (Exception e) {
// Failed to inflate the complex color resource.
                }
            }
        }

// Fall back to a transparent color.
        return TypedArrayUtils.getNamedComplexColor(a, parser, theme, name, index, 0);
    }

    /**
     * Returns null when the tag itself lacks the android-namespace attribute, even if the
     * TypedArray could supply a value from a style or theme.
     */
    public static String getNamedString(TypedArray a, XmlResourceParser parser, String name,
                                        int index) {
        final boolean hasAttr = hasAttribute(parser, name);
        if (!hasAttr) {
            return null;
        }

        return a.getString(index);
    }

    final public static CancellableContinuationImpl getCancellableContinuation(Continuation continuation) {
        // kotlinx's own step: a dispatched continuation's reusable state is claimed and reset when
        // it can be; otherwise a new cancellable continuation (mode 1 or 2) is made.
        return CancellableContinuationKt.getOrCreateCancellableContinuation(continuation);
    }

    /**
     * Prefers the context's CoroutineExceptionHandler and stops there; with no handler, or when
     * the handler throws, the exception goes on to ContextUtils2.handleCoroutineException.
     */
    final public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            // If the handler failed with a different throwable, both are kept: the handler's
            // failure becomes the cause of a new RuntimeException and the original is attached as
            // suppressed. A handler that rethrows the same object leaves the exception unchanged.
            if (exception != t) {
                RuntimeException e = new RuntimeException("Exception while trying to handle coroutine exception", t);
                addSuppressed(e, exception);
                exception = e;
            }

        }
        ContextUtils2.handleCoroutineException(context, exception);
    }

    /**
     * Only attributes in the android namespace count; the same name under another namespace, such
     * as app, is not seen.
     */
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Same gating as logError, at info level.
     */
    public static void logInfo(String tag, String message) {
        if (AdManager.getInstance().rewardedRetryPending)
            Log.i(tag, message);
    }

    /**
     * Reads the whole asset in one read sized by available() and decodes it as UTF-8; on any
     * failure the stack trace is printed and json keeps its initial value.
     */
    public static String readAssetAsString(Context context, String fileName) {
        String json = "";
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return json;
    }

    public static TypedArray obtainStyledAttributes(Resources res,
                                                    Resources.Theme theme,
                                                    AttributeSet set, int[] attrs) {
        // Without a theme, attributes resolve from the resources alone, so theme attribute
        // references stay unresolved; with a theme no default style attribute or resource is
        // applied. The caller must recycle the returned TypedArray.
        if (theme == null)
            return res.obtainAttributes(set, attrs);
        else
            return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Normalizes the throwable and hands it straight to the current thread's uncaught exception
     * handler: null becomes a descriptive NullPointerException, the listed types pass as they are,
     * and anything else is wrapped in UndeliveredException.
     */
    public static void reportError(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally " +
                    "not allowed in 2.x operators and sources.");
        } else if (!(t instanceof NotImplementedErrorException ||
                t instanceof AppRuntimeException ||
                t instanceof IllegalStateException ||
                t instanceof NullPointerException ||
                t instanceof IllegalArgumentException ||
                t instanceof CombinedException)) {
            t = new UndeliveredException(t);
        }
        t.printStackTrace();
        final Thread thread = Thread.currentThread();
        final Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // The stack trace is printed first, so it appears even if this handler ends the process.
        handler.uncaughtException(thread, t);
    }

    /**
     * Dispatches on the byte width: 1, 2, 3, 4 and 8 each go to the matching ContextUtils2 reader,
     * and any other size, such as 5, throws a RuntimeException naming that size.
     */
    public static long readIntOfSize(ByteBuffer byteBuffer, int size) {
        switch (size) {
            case 1:
                return ContextUtils2.readUInt8(byteBuffer);
            case 2:
                return ContextUtils2.readUInt16(byteBuffer);
            case 3:
                return ContextUtils2.readUInt24(byteBuffer);
            case 4:
                return ContextUtils2.readUInt32(byteBuffer);
            case 8:
                return ContextUtils2.readUInt64(byteBuffer);
            default:
                throw new RuntimeException(FontListUtils.concatIntStringString(size, "I don't know how to read "," bytes"));
        }
    }

    public static void setLightStatusBar(Window window, boolean lightStatusBar) {
        // From API 30 the flag goes straight to setDecorFitsSystemWindows; below it the three
        // layout flags give the same effect, cleared when the flag is true so content fits inside
        // the system bars, and set when false so content is laid out behind them.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, lightStatusBar);
        } else {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (lightStatusBar) {
                flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static boolean setDrawableLayoutDirection(Drawable drawable, int layoutDirection) {
        // Below API 23 the hidden setter is found once by reflection; true means the call went
        // through, false that the method is missing or an invoke has thrown. From API 23 the
        // drawable's own result is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.setLayoutDirection(layoutDirection);
        } else {
            if (!setLayoutDirectionMethodLookedUp) {
                try {
                    setLayoutDirectionMethod = Drawable.class.getDeclaredMethod(
                            "setLayoutDirection", int.class);
                    setLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
// Ignore...
                }
                setLayoutDirectionMethodLookedUp = true;
            }
            if (setLayoutDirectionMethod != null) {
                try {
                    setLayoutDirectionMethod.invoke(drawable, layoutDirection);
                    return true;
                } catch (Exception e) {
                    setLayoutDirectionMethod = null;
                }
            }
            return false;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
