/*
 * Behaviour depends on the int kind given at construction, and one instance serves several roles:
 * a dialog listener that ends the process on the positive button, a ViewModel factory working
 * through no-arg constructors, a transport transformer, sticker scale and release handlers, media
 * sources for MediaExtractor and MediaMetadataRetriever, glide loader factories and an SVG
 * decoder. The View helpers prefer newer platform calls or hidden members reached by reflection.
 * The first failure or lookup is recorded in static fields shared by every instance, so later
 * calls skip the attempt.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaDataSource;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.caverock.androidsvg.SVG;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.model.stream.HttpUriLoader;
import com.bumptech.glide.load.resource.SimpleResource;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzfv;
import com.ui.view.sticker.StickerView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class AppConfig2 implements ChoiceListener, ViewModelProvider.Factory, Transformer, StickerIconEvent {
    public static AppConfig2 defaultInstance;
    public static AppConfig2 alternateInstance;
    public static AppConfig2 fallbackInstance;
    /**
     * Shared by getViewAlpha and setAlphaCompat: the first NoSuchMethodError from a
     * transition-alpha call clears it, and from then on both use plain alpha.
     */
    public static boolean alphaApiAvailable = true;
    public static Method setFrameMethod;
    /**
     * Set after the first lookup whether or not setFrame was found, so a missing method is
     * searched for only once; setFrameMethod stays null in that case.
     */
    public static boolean setFrameLookedUp;
    public static Field viewFlagsField;
    /**
     * Same one-time lookup rule as setFrameLookedUp, applied to viewFlagsField.
     */
    public static boolean viewFlagsLookedUp;
    /**
     * Cleared by setMatrixCompat when transformMatrixToGlobal is missing; matrixCompatAvailable
     * plays the same part for transformMatrixToLocal in setInverseMatrixCompat.
     */
    public static boolean matrixApiAvailable = true;
    public static boolean matrixCompatAvailable = true;
    /**
     * Selects the branch in setExtractorSource, setRetrieverSource and build; the boolean and
     * no-arg constructors set 23 and 10, which match no case there and so take the default
     * branches.
     */
    public final int kind;

    public AppConfig2(int i) {
        this.kind = i;
    }

    /**
     * Names already shaped lib...so are returned as given; anything else goes through
     * System.mapLibraryName, so on Android "foo" becomes "libfoo.so" and "libfoo" becomes
     * "liblibfoo.so".
     */
    public static String libraryFileName(String str) {
        if (!str.startsWith("lib") || !str.endsWith(".so")) {
            return System.mapLibraryName(str);
        }
        return str;
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE: only that button dismisses the dialog and exits
        // with status 0, and other buttons leave it open.
        if (i == -1) {
            dialogInterface.dismiss();
            System.exit(0);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Play Billing's log message (a protobuf message of its internal package) as the bytes
        // the transport sends; zzh is that message's public serializer in billing 7.1.1.
        return ((zzfv) obj).zzh();
    }

    /**
     * Reads the transition alpha while that call exists, otherwise the view's ordinary alpha.
     */
    public float getViewAlpha(View view) {
        if (alphaApiAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                alphaApiAvailable = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * The argument must be an ItemState, or the cast throws ClassCastException; getStateFlag
     * follows the same rule for the selected flag.
     */
    public int getStateValue(Object input) {
        ItemState state = (ItemState) input;
        return state.index;
    }

    /**
     * The source's type must match kind: 15 takes an AssetFileDescriptor and reads only its
     * offset-and-length slice of the file, 16 takes a ByteBuffer read through byteBufferSource,
     * and any other kind takes a ParcelFileDescriptor. A mismatch throws ClassCastException before
     * the extractor is touched.
     */
    public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
        switch (this.kind) {
            case 15:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
                extractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            case 16:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                extractor.setDataSource(byteBufferSource(byteBuffer));
                break;
            default:
                extractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                break;
        }
    }

    /**
     * A media source over the buffer's bytes up to its limit; reads move the buffer's position.
     * Reading at or past the limit gives -1.
     */
    private static MediaDataSource byteBufferSource(final ByteBuffer byteBuffer) {
        return new MediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int offset, int size) {
                if (position >= byteBuffer.limit()) {
                    return -1;
                }
                // position is below the int limit here, so narrowing keeps its value.
                byteBuffer.position((int) position);
                // Copies at most what lies between position and limit: with limit 100, position 90
                // and size 32, ten bytes are copied and 10 is returned.
                int count = Math.min(size, byteBuffer.remaining());
                byteBuffer.get(buffer, offset, count);
                return count;
            }

            @Override
            public long getSize() {
                return byteBuffer.limit();
            }

            @Override
            public void close() {
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Checked exceptions not caught below, such as InvocationTargetException, are rethrown unchanged
        try {
            try {
                // getDeclaredConstructor also finds a non-public no-arg constructor, but
                // newInstance on an inaccessible one throws IllegalAccessException, which becomes
                // the RuntimeException below; a class with no such constructor gives
                // NoSuchMethodException.
                T newInstance = cls.getDeclaredConstructor().newInstance();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newInstance, "{\n                modelC\u2026wInstance()\n            }");
                return newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + cls, e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of " + cls, e3);
            }
        } catch (Throwable th) {
            // sneakyThrow throws the caught Throwable itself, so the RuntimeExceptions above reach
            // the caller unwrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onStickerScale(StickerView stickerView, MotionEvent event) {
        // Scaling happens only while a sticker is being handled; otherwise the move is ignored.
        if (stickerView.handlingSticker != null) {
            PointF pointF = stickerView.midPoint;
            float distance = StickerView.calculateDistance(pointF.x, pointF.y, event.getX(), event.getY());
            StickerView.calculateRotation(pointF.x, pointF.y, event.getX(), event.getY());
            Matrix matrix = stickerView.moveMatrix;
            // Starting from downMatrix on every move keeps the scale relative to the gesture's
            // start instead of compounding: oldDistance 100 and a current distance of 150 give 1.5
            // around midPoint, and a later move back to 100 gives 1.0.
            matrix.set(stickerView.downMatrix);
            float scale = distance / stickerView.oldDistance;
            matrix.postScale(scale, scale, pointF.x, pointF.y);
            stickerView.pendingClick = false;
            stickerView.handlingSticker.setMatrix(matrix);
        }
    }

    /**
     * Same source-by-kind mapping and cast rules as setExtractorSource, applied to a
     * MediaMetadataRetriever.
     */
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        switch (this.kind) {
            case 15:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) source;
                retriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            case 16:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                retriever.setDataSource(byteBufferSource(byteBuffer));
                break;
            default:
                retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                break;
        }
    }

    public boolean getStateFlag(Object pkt) {
        ItemState state = (ItemState) pkt;
        return state.selected;
    }

    public boolean supportsSpannable(Spannable spannable) {
        return false;
    }

    /**
     * The extras are ignored, and creation is the same as create(Class).
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls, CreationExtras params) {
        return create(cls);
    }

    @Override
    public void onStickerUp(StickerView view, MotionEvent event) {
        // Reports the end of a zoom with the current sticker, and only when a listener is set.
        if (view.getOnStickerOperationListener() != null) {
            view.getOnStickerOperationListener().onStickerZoomFinished(view.getCurrentSticker());
        }
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {
    }

    /**
     * Calls View's non-public setFrame with the four edges when reflection found it. If the method
     * is absent the call does nothing, an IllegalAccessException is ignored, and an exception
     * thrown inside setFrame is rethrown as a RuntimeException carrying its cause.
     */
    public void setFrameCompat(View view, int left, int top, int right, int bottom) {
        if (!setFrameLookedUp) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException unused) {
            }
            setFrameLookedUp = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom));
            } catch (IllegalAccessException unused2) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    /**
     * The document's width and height when both are set and absolute; otherwise one of them plus
     * the viewBox aspect gives the other side; with neither usable, 512 by 512. Sizes are rounded
     * up.
     */
    public Resource<PictureDrawable> decodeSvgToDrawable(Resource<SvgLoader> image, com.bumptech.glide.load.Options options) {
        SVG svgDocument = image.get().document;
        RectF viewBox = svgDocument.getDocumentViewBox();
        // AndroidSVG gives -1 for a size that is missing or relative (percent, em, ex).
        float width = svgDocument.getDocumentWidth();
        float height = svgDocument.getDocumentHeight();
        Picture picture;
        if (width <= 0 || height <= 0) {
            if (width <= 0 || viewBox == null) {
                if (height <= 0 || viewBox == null) {
                    picture = svgDocument.renderToPicture(512, 512);
                } else {
                    // Height given, width by viewBox aspect: 100 on a 400 by 200 viewBox gives
                    // 200 by 100.
                    picture = svgDocument.renderToPicture((int) Math.ceil((height * viewBox.width()) / viewBox.height()), (int) Math.ceil(height));
                }
            } else {
                // Width given, height by viewBox aspect: 200 on a 400 by 200 viewBox gives 200 by
                // 100.
                picture = svgDocument.renderToPicture((int) Math.ceil(width), (int) Math.ceil((width * viewBox.height()) / viewBox.width()));
            }
        } else {
            // Both sizes absolute: 10.2 by 20 renders an 11 by 20 picture.
            picture = svgDocument.renderToPicture((int) Math.ceil(width), (int) Math.ceil(height));
        }
        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        // SimpleResource hands the drawable to glide as the decoded result.
        return new SimpleResource<>(pictureDrawable);
    }

    /**
     * Writes transition alpha while it is available; after the first NoSuchMethodError here or in
     * getViewAlpha it writes plain alpha.
     */
    public void setAlphaCompat(View view, float alpha) {
        if (alphaApiAvailable) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError unused) {
                alphaApiAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    // Replaces the visibility bits of the view's private flags through reflection
    public void setViewFlagsCompat(View view, int flags) {
        if (!viewFlagsLookedUp) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            viewFlagsLookedUp = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int i = field.getInt(view);
                // -13 is every bit except 4 and 8, so those two are cleared before flags is ORed
                // in: current 13 with flags 4 gives 1, then 5. Bits of flags outside 4 and 8 are
                // ORed in too, and a missing or unreadable field leaves the view unchanged.
                viewFlagsField.setInt(view, (i & (-13)) | flags);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    /**
     * Maps the matrix into global coordinates in place; once transformMatrixToGlobal has thrown
     * NoSuchMethodError, later calls leave the matrix unchanged.
     */
    public void setMatrixCompat(View view, Matrix matrix) {
        if (matrixApiAvailable) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                matrixApiAvailable = false;
            }
        }
    }

    /**
     * Counterpart to setMatrixCompat that maps into the view's local coordinates, with its own
     * availability flag.
     */
    public void setInverseMatrixCompat(View view, Matrix matrix) {
        if (matrixCompatAvailable) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                matrixCompatAvailable = false;
            }
        }
    }

    /**
     * glide's loader factories: kinds 3, 4 and 5 are String loaders over the Uri loaders for
     * AssetFileDescriptor, ParcelFileDescriptor and InputStream; 12 is the URL loader over the
     * GlideUrl stream loader; every other kind gets the http(s) Uri loader over that same loader.
     */
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        switch (this.kind) {
            case 3:
                return new StringLoader<>(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
            case 4:
                return new StringLoader<>(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class));
            case 5:
                return new StringLoader<>(multiModelLoaderFactory.build(Uri.class, InputStream.class));
            case 12:
                return new UrlLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
            default:
                return new HttpUriLoader(multiModelLoaderFactory.build(GlideUrl.class, InputStream.class));
        }
    }

    public AppConfig2(boolean z) {
        this.kind = 23;
    }

    public AppConfig2() {
        this.kind = 10;
    }

    /**
     * The cast to T is erased, so the throwable is thrown as it is, checked or not, and callers
     * need no throws clause. It never returns; the RuntimeException return type only lets callers
     * write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
