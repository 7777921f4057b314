package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.invitationcardmaker.videomaker.R;
import com.ui.eraser.view.TouchImageView;

/**
 * The eraser canvas (EraserActivity): shows the image over a checker background; under the
 * cursor (offset above the finger) it erases (mode 1), restores the original (2), erases the
 * touched colour's region within the threshold (4) or keeps only a lasso's inside (7); mode 0
 * zooms and pans. Undo steps back one action, reset goes back to the original.
 */
public class EditorFragment2 extends BaseFragment4 implements EraserListener, View.OnTouchListener, View.OnClickListener {
    public static boolean darkBackground;
    public String imagePath;
    public FrameLayout canvasView;
    public TouchImageView drawView;
    public ImageView resetButton;
    public TextView label;
    public View[] toolViews;
    public Bitmap baseBitmap;
    public Bitmap resultBitmap;
    /** The image before the last action (undo). */
    public Bitmap overlayBitmap;
    public Canvas canvas;
    public boolean dirty;
    public int eraserSize;
    public int cursorOffset;
    public int threshold;
    public final Path path = new Path();
    public final Path viewPath = new Path();
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static EditorFragment2 newInstance(String imagePath) {
        EditorFragment2 fragment = new EditorFragment2();
        Bundle args = new Bundle();
        args.putString("img_path", imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_eraser_canvas, container, false);
        imagePath = getArguments() == null ? null : getArguments().getString("img_path");
        canvasView = view.findViewById(R.id.eraserCanvas);
        drawView = view.findViewById(R.id.eraserImage);
        resetButton = view.findViewById(R.id.eraserResetIcon);
        label = view.findViewById(R.id.eraserResetLabel);
        toolViews = new View[]{view.findViewById(R.id.eraserToolZoom), view.findViewById(R.id.eraserToolErase),
                view.findViewById(R.id.eraserToolRestore), view.findViewById(R.id.eraserToolAuto), view.findViewById(R.id.eraserToolLasso)};
        for (View tool : toolViews) {
            tool.setOnClickListener(this);
        }
        view.findViewById(R.id.eraserToolReset).setOnClickListener(this);
        view.findViewById(R.id.eraserUndo).setOnClickListener(this);
        canvasView.setBackgroundResource(darkBackground ? R.drawable.er_canvas_background_dark : R.drawable.er_canvas_background);
        drawView.drawListener = this;
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        restorePaint.set(erasePaint);
        restorePaint.setXfermode(null);
        cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserSize = (int) PremiumManager.getInstance().preferences.getFloat("eraser_last_size", 70.0f);
        cursorOffset = PremiumManager.getInstance().preferences.getInt("eraser_last_offset", EraserDefaults.DEFAULT_OFFSET);
        threshold = PremiumManager.getInstance().preferences.getInt("eraser_auto_last_threshold", EraserDefaults.DEFAULT_THRESHOLD);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMode(1);
        new FragmentTask(this, 0).execute();
    }

    public void onImageLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(context, R.string.err_process_img, Toast.LENGTH_SHORT).show();
            baseActivity.finish();
            return;
        }
        baseBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A photo without alpha (a JPEG) would keep its erased parts opaque black when saved.
        resultBitmap.setHasAlpha(true);
        canvas = new Canvas(resultBitmap);
        restorePaint.setShader(new BitmapShader(baseBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawView.setImageBitmap(resultBitmap);
    }

    /** Clears the working image so it can be drawn again from scratch. */
    public void prepareCanvas() {
        if (canvas == null && resultBitmap != null) {
            canvas = new Canvas(resultBitmap);
        }
        resultBitmap.eraseColor(Color.TRANSPARENT);
    }

    /** Picks a tool: the settings panel is rebuilt for it. */
    public void setMode(int mode) {
        EraserMenuFragment.eraserMode = mode;
        TouchImageView.touchMode = mode;
        int[] modes = {0, 1, 2, 4, 7};
        for (int i = 0; i < toolViews.length; i++) {
            toolViews[i].setSelected(modes[i] == mode);
            toolViews[i].setAlpha(modes[i] == mode ? 1f : 0.5f);
        }
        EraserMenuFragment menu = new EraserMenuFragment();
        menu.listener = this;
        getChildFragmentManager().beginTransaction().replace(R.id.eraserMenuContainer, menu).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.eraserToolReset) {
            label.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            resetButton.setImageResource(R.drawable.er_ic_reset_all_pressed);
            view.postDelayed(new DispatchRunnable(this, 0), 300L);
            if (baseBitmap != null) {
                ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.eraser_reset), getString(R.string.eraser_reset_message),
                        getString(R.string.yes), getString(R.string.no));
                dialog.listener = new ShapeSelectListener(baseActivity, 15);
                Dialog built = dialog.createDialog(baseActivity);
                if (built != null) {
                    built.show();
                }
            }
        } else if (id == R.id.eraserUndo) {
            undo();
        } else {
            int[] modes = {0, 1, 2, 4, 7};
            for (int i = 0; i < toolViews.length; i++) {
                if (toolViews[i] == view) {
                    setMode(modes[i]);
                }
            }
        }
    }

    public void undo() {
        if (overlayBitmap == null || resultBitmap == null) {
            return;
        }
        prepareCanvas();
        canvas.drawBitmap(overlayBitmap, 0f, 0f, null);
        overlayBitmap.recycle();
        overlayBitmap = null;
        drawView.invalidate();
    }

    @Override
    public void setEraserSize(int size, boolean commit) {
        if (EraserMenuFragment.eraserMode == 4) {
            threshold = size;
            if (commit) {
                PremiumManager.getInstance().editor.putInt("eraser_auto_last_threshold", size).apply();
            }
            return;
        }
        eraserSize = size;
        if (commit) {
            PremiumManager.getInstance().editor.putFloat("eraser_last_size", size).apply();
        }
    }

    @Override
    public void setCursorOffset(int offset, boolean commit) {
        cursorOffset = offset;
        if (commit) {
            PremiumManager.getInstance().editor.putInt("eraser_last_offset", offset).apply();
        }
    }

    /** Applies the current tool at the cursor, which sits cursorOffset pixels above the finger. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (resultBitmap == null) {
            return false;
        }
        int mode = EraserMenuFragment.eraserMode;
        float x = event.getX();
        float y = event.getY() - cursorOffset;
        PointF point = drawView.toImagePoint(x, y);
        float width = eraserSize / drawView.getScale();
        drawView.cursorX = x;
        drawView.cursorY = y;
        drawView.cursorRadius = mode == 7 ? 4f : eraserSize / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (overlayBitmap != null) {
                    overlayBitmap.recycle();
                }
                overlayBitmap = resultBitmap.copy(Bitmap.Config.ARGB_8888, false);
                dirty = true;
                drawView.cursorVisible = true;
                path.reset();
                path.setFillType(Path.FillType.WINDING);
                path.moveTo(point.x, point.y);
                viewPath.reset();
                viewPath.moveTo(x, y);
                if (mode == 4) {
                    autoErase((int) point.x, (int) point.y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(point.x, point.y);
                viewPath.lineTo(x, y);
                if (mode == 1 || mode == 2) {
                    Paint paint = mode == 1 ? erasePaint : restorePaint;
                    paint.setStrokeWidth(width);
                    canvas.drawPath(path, paint);
                }
                drawView.overlayPath = mode == 7 ? viewPath : null;
                break;
            default:
                if (mode == 7) {
                    path.close();
                    path.setFillType(Path.FillType.INVERSE_WINDING);
                    canvas.drawPath(path, cutPaint);
                }
                drawView.overlayPath = null;
                drawView.cursorVisible = false;
                break;
        }
        drawView.invalidate();
        return true;
    }

    /** Erases the region of pixels joined to (x, y) whose colour is within the threshold of it. */
    public void autoErase(int x, int y) {
        int w = resultBitmap.getWidth();
        int h = resultBitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        resultBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        if (Color.alpha(seed) == 0) {
            return;
        }
        int limit = threshold * 255 / 100;
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = y * w + x;
        pixels[y * w + x] = 0;
        while (top > 0) {
            int index = stack[--top];
            int px = index % w;
            int py = index / w;
            int[] next = {px > 0 ? index - 1 : -1, px < w - 1 ? index + 1 : -1, py > 0 ? index - w : -1, py < h - 1 ? index + w : -1};
            for (int n : next) {
                if (n >= 0 && Color.alpha(pixels[n]) != 0 && near(pixels[n], seed, limit)) {
                    pixels[n] = 0;
                    stack[top++] = n;
                }
            }
        }
        resultBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    public static boolean near(int color, int seed, int limit) {
        return Math.abs(Color.red(color) - Color.red(seed)) <= limit && Math.abs(Color.green(color) - Color.green(seed)) <= limit
                && Math.abs(Color.blue(color) - Color.blue(seed)) <= limit;
    }
}
