/*
 * Reacts to layout passes in five ways, chosen by mode. Each mode casts host to a different view
 * or activity class and payload to a View, ViewTreeObserver or Context. Modes 0, 1 and the default
 * branch detect the soft keyboard by comparing the root view's height with the bottom of the
 * visible window frame: if more than 15% is covered, the keyboard counts as open. They then hide a
 * drawer or ad view, and show it again on close unless a premium flag is set. Modes 2 and 3 run
 * once and remove themselves after building a bitmap-backed mask or hue drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.talrono.obcolorpicker.ui.view.ObColorPickerHuePicker;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.other.ObCShapeMaskableFrameLayout;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class KeypadVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final KeyEvent.Callback host;
    public final Object payload;

    public KeypadVisibilityListener(KeyEvent.Callback host, Object payload, int i) {
        this.mode = i;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onGlobalLayout() {
        KeyEvent.Callback host = this.host;
        Object payload = this.payload;
        switch (this.mode) {
            // Payload is the activity's root view. With a root height of 2000 and a visible bottom
            // of 1400, the covered 600 exceeds 300, so the keyboard is treated as open and the
            // drawer is hidden. With a bottom of 1900, the covered 100 counts as closed.
            case 0:
                Rect rect0 = new Rect();
                View root = (View) payload;
                root.getWindowVisibleDisplayFrame(rect0);
                int screenHeight = root.getRootView().getHeight();
                NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) host;
                if ((screenHeight - rect0.bottom) > (((double) screenHeight) * 0.15d)) {
                    View v = activity.pDrawerLayout;
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                } else if (!PremiumManager.getInstance().isPremium()) {
                    View v = activity.pDrawerLayout;
                    if (v != null) {
                        v.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 1:
                Rect rect1 = new Rect();
                View rootView = (View) payload;
                rootView.getWindowVisibleDisplayFrame(rect1);
                int screenHeight1 = rootView.getRootView().getHeight();
                DebugLog.trace();
                // Same 15% test as mode 0, but applied to the audio picker activity's ad
                // container.
                if ((screenHeight1 - rect1.bottom) > (((double) screenHeight1) * 0.15d)) {
                    ObAudioPickerMainActivity audioPickerMainActivity = (ObAudioPickerMainActivity) host;
                    View advertise = audioPickerMainActivity.adContainer;
                    if (advertise != null) {
                        advertise.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }

                ObAudioPickerMainActivity audioPickerMainActivity2 = (ObAudioPickerMainActivity) host;
                View advertise2 = audioPickerMainActivity2.adContainer;
                // When isPremium is set, the ad container is not shown again after the keyboard
                // closes.
                if (AppConfig.getInstance().isPremium) {
                    return;
                }
                if (advertise2 != null) {
                    advertise2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                // Layout may fire several times before the view has a size, so this waits until
                // both width and height are positive. The mask is then built from that size and
                // the listener is removed.
                ObCShapeMaskableFrameLayout shapeMaskableFrameLayout = (ObCShapeMaskableFrameLayout) host;
                if (shapeMaskableFrameLayout.getWidth() > 0 && shapeMaskableFrameLayout.getHeight() > 0) {
                    ViewTreeObserver observer = (ViewTreeObserver) payload;
                    // The observer passed in can stop being alive after the view tree changes;
                    // removing the listener from a dead observer fails, so a current one is
                    // fetched from the view.
                    if (!observer.isAlive()) {
                        observer = shapeMaskableFrameLayout.getViewTreeObserver();
                    }
                    if (observer != null) {
                        observer.removeOnGlobalLayoutListener(this);
                    }
                    shapeMaskableFrameLayout.mask = shapeMaskableFrameLayout.buildMask(shapeMaskableFrameLayout.maskSource);
                    return;
                }
                return;
            case 3:
                ObColorPickerHuePicker huePicker = (ObColorPickerHuePicker) host;
                // Removed on the first pass, so the hue drawable is built only once, from the size
                // measured at that point.
                huePicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Context context = (Context) payload;
                // Orientation 1 passes width then height to createHueBitmap, and any other
                // orientation passes them swapped.
                if (huePicker.orientation == 1) {
                    huePicker.setProgressDrawable(new BitmapDrawable(context.getResources(), AbstractHelper.createHueBitmap(huePicker.getMeasuredWidth(), huePicker.getMeasuredHeight())));
                    return;
                }
                huePicker.setProgressDrawable(new BitmapDrawable(context.getResources(), AbstractHelper.createHueBitmap(huePicker.getMeasuredHeight(), huePicker.getMeasuredWidth())));
                return;
            default:
                Rect rect3 = new Rect();
                View root3 = (View) payload;
                root3.getWindowVisibleDisplayFrame(rect3);
                int screenHeight3 = root3.getRootView().getHeight();
                // Covered height in pixels; it is logged and compared with 15% of the root height.
                int keypadHeight = screenHeight3 - rect3.bottom;
                String tag = ObFontMainActivity.TAG;
                Logger3.log(tag, "keypadHeight = " + keypadHeight);
                ObFontMainActivity fontMainActivity = (ObFontMainActivity) host;
                View bannerView3 = fontMainActivity.bannerAdView;
                // Nothing changes while there is no banner view. It is shown again only when
                // isPremium is false.
                if (bannerView3 != null) {
                    if (keypadHeight > (((double) screenHeight3) * 0.15d)) {
                        bannerView3.setVisibility(View.GONE);
                    } else if (!FontManager.getInstance().isPremium) {
                        View bannerView4 = fontMainActivity.bannerAdView;
                        if (bannerView4 != null) {
                            bannerView4.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
        }
    }
}
