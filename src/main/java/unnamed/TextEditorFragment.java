/*
 * Hosts the text-sticker editing controls and chooses its layout by screen orientation. In
 * portrait it fills a view pager with eleven control pages and links it to a tab bar. In landscape
 * it wires eleven buttons, and each one pushes a single control page through showSubFragment.
 * Sticker values come from the "text_sticker" argument or from a saved bundle, and are copied into
 * static AbstractHelper fields that the pages read. restoreStickerState reseeds those fields and
 * asks the live pages to refresh. callback becomes each page's listener and is cast to
 * EditorFragment here. The lifecycle runs in order: onAttach sets activity and an adapter,
 * onCreate reads the sticker, onCreateView binds views, onViewCreated wires them, and
 * onDestroyView, onDestroy and onDetach drop the references.
 */
package unnamed;
import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.hapticfeedback.HapticLinearLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;
import com.ui.view.MyViewPager;
import com.ui.view.sticker.StickerView;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Acts as the ViewClickCallback for the cancel button and for every landscape button, so onClick
 * receives all of their clicks and dispatches on the view id.
 */
public class TextEditorFragment extends BaseFragment4 implements ViewClickCallback {
    /**
     * Becomes the listener of every page created here and is cast to EditorFragment to reach
     * textStickerView, hasError and clearPendingAction, so any non-null value must be an
     * EditorFragment. onDestroy and onDetach both set it to null.
     */
    public EditorCallback callback;

    /**
     * Copied from the base class's baseActivity in onAttach and used only by the high-contrast
     * check and its dialog.
     */
    public Activity activity;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    /**
     * Created in onAttach and created again in each portrait onCreateView, then set to null in
     * onDestroyView. restoreStickerState reads its currentFragment to reach the visible pager
     * page.
     */
    public FragmentTabAdapter2 pagerAdapter;
    public ImageView cancelButton;
    /**
     * Sticker values shown by the controls. When it is null, each value falls back to the same
     * defaults in restoreStickerState, onClick and onViewCreated.
     */
    public TextJson stickerData;
    public TextView loadingIndicator;
    /**
     * These eleven buttons exist only in the landscape layout and stay null in portrait, which is
     * why onDestroyView null-checks each one.
     */
    public HapticLinearLayout editTextButton;
    public HapticLinearLayout arrowButton;
    public HapticLinearLayout rotationButton;
    public HapticLinearLayout zoomButton;
    public HapticLinearLayout fontButton;
    public HapticLinearLayout colorButton;
    public HapticLinearLayout shadowButton;
    public HapticLinearLayout alignmentButton;
    public HapticLinearLayout opacityButton;
    public HapticLinearLayout letterSpacingButton;
    public HapticLinearLayout lineSpacingButton;
    /**
     * Compared with Configuration.orientation, where 1 is ORIENTATION_PORTRAIT and 2 is
     * ORIENTATION_LANDSCAPE. Every value other than 1 takes the landscape path.
     */
    public final int portraitOrientation = 1;
    public final int landscapeOrientation = 2;
    /** Pager/tab guard: 0, pagerSource while the pager changes the tab, 2 while the tab changes the pager. */
    public int selectionSource = 0;
    public final int pagerSource = 1;
    /**
     * Starts true and is cleared once high-contrast text has been detected, after which
     * showHighContrastWarning returns at once. The dialog therefore appears at most once per
     * fragment instance.
     */
    public boolean showHighContrastDialog = true;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them from
     * saved state.
     */
    public TextEditorFragment() {
    }

    /**
     * Adds the page on top of what is already in the layoutTextFragment container, using add
     * rather than replace. It records a back-stack entry and a tag, both equal to the page's class
     * name. restoreStickerState uses that tag in findFragmentByTag. Tapping the same button twice
     * adds a second instance under the same tag.
     */
    public void showSubFragment(BaseFragment4 fragment) {
        if (ShareUtils.isContextAlive(getActivity())) {
            // Despite the variable name, this is the activity's fragment manager, not
            // getChildFragmentManager, so the page goes into the activity's container.
            FragmentManager childFragmentManager = getActivity().getSupportFragmentManager();
            if (childFragmentManager != null) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // The back-stack entry lets the Cancel button's popBackStack, or the system back
                // action, remove the most recently added page.
                transaction.addToBackStack(fragment.getClass().getName());
                transaction.add(R.id.layoutTextFragment, fragment, fragment.getClass().getName());
                // Commits even after the activity has saved its state, without throwing, although
                // the transaction can then be lost when the activity is restored.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Shows a one-time dialog when the system's high-contrast text setting is on. The setting is
     * read through reflection on AccessibilityManager's isHighTextContrastEnabled. If the method
     * is missing, the call throws, or the result is not a Boolean, the setting counts as off. In
     * that case nothing is shown and showHighContrastDialog stays true, so the next call checks
     * again.
     */
    public void showHighContrastWarning() {
        boolean isHighContrastEnabled = false;
        // SDK_INT > 26 means API 27 and above. On older versions, or once the flag has been
        // cleared, the method does nothing.
        if (Build.VERSION.SDK_INT > 26 && this.showHighContrastDialog) {
            if (ShareUtils.isContextAlive(this.activity)) {
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
                Method highContrastTextEnabled = null;
                if (accessibilityManager != null) {
                    try {
                        highContrastTextEnabled = accessibilityManager.getClass().getMethod("isHighTextContrastEnabled");
                    } catch (NoSuchMethodException ignored) {
                    }
                }
                if (highContrastTextEnabled != null) {
                    try {
                        Object result = highContrastTextEnabled.invoke(accessibilityManager);
                        // The instanceof test turns a null or non-Boolean result into false
                        // instead of throwing on unboxing.
                        isHighContrastEnabled = result instanceof Boolean && (Boolean) result;
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
            if (isHighContrastEnabled) {
                if (ShareUtils.isContextAlive(this.activity)) {
                    View inflate = LayoutInflater.from(this.activity).inflate(R.layout.high_contrast_dialog, null);
                    TextView btnCancel = inflate.findViewById(R.id.btn_cancel);
                    TextView btnOpenSetting = inflate.findViewById(R.id.btn_open_setting);
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this.activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
                    alertDialogBuilder.setView(inflate);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.create();
                    // Listeners are attached after show() because they need the dialog it returns,
                    // so that the buttons can act on it. setCancelable(false) above leaves these
                    // two buttons as the way out.
                    AlertDialog show = alertDialogBuilder.show();
                    btnCancel.setOnClickListener(new DialogClickListener(show, 2));
                    btnOpenSetting.setOnClickListener(new CellClickListener(16, this, show));
                }
                // Runs whenever the setting was found on, even if the activity was no longer alive
                // and no dialog appeared, so the warning is not retried.
                this.showHighContrastDialog = false;
                // Also clears the editor's hasError flag through the EditorFragment cast.
                EditorCallback editorCallback = this.callback;
                if (editorCallback != null) {
                    ((EditorFragment) editorCallback).hasError = false;
                }
            }
        }
    }

    /**
     * Restores sticker values into the shared AbstractHelper fields and asks each style screen to
     * refresh. Any failure, including a bad color string, is printed and swallowed.
     */
    public void restoreStickerState(Bundle savedInstanceState) {
        try {
            // With no saved bundle, the stickerData already loaded from the arguments in onCreate
            // is used.
            if (savedInstanceState != null) {
                stickerData = (TextJson) savedInstanceState.getSerializable("text_sticker");
                // A saved bundle without "text_sticker" yields null here. toString() then throws,
                // the catch below takes over, and the AbstractHelper fields and pages keep their
                // previous values.
                String tempStickerData = stickerData.toString();
            }

            // Each field falls back to a default when stickerData or its value is null: shadow 0,
            // font "", color white, opacity 100, letter and line spacing 0, angle 360. These
            // defaults must stay in step with onViewCreated and onClick.
            AbstractHelper.shadowDistance = (stickerData != null && stickerData.getShadowDistance() != null) ? stickerData.getShadowDistance() : 0f;
            AbstractHelper.fontName = (stickerData != null && stickerData.getFontName() != null) ? stickerData.getFontName() : "";
            // A sticker with no color gives "#FFFFFF", which parseColor turns into opaque white,
            // 0xFFFFFFFF. An unparsable string throws here, so the fields above are already
            // updated, the ones below keep their old values, and no page is refreshed.
            AbstractHelper.color = Color.parseColor((stickerData != null && stickerData.getColor() != null) ? stickerData.getColor() : "#FFFFFF");
            // Opacity is an integer percentage widened to float, so 80 becomes 80f.
            AbstractHelper.opacity = (stickerData != null && stickerData.getOpacity() != null) ? (float) stickerData.getOpacity() : 100f;
            AbstractHelper.letterSpacing = (stickerData != null && stickerData.getLatter_spacing() != null) ? stickerData.getLatter_spacing() : 0f;
            AbstractHelper.lineSpacing = (stickerData != null && stickerData.getLine_spacing() != null) ? stickerData.getLine_spacing() : 0f;
            AbstractHelper.angle = (stickerData != null && stickerData.getAngle() != null) ? stickerData.getAngle() : 360f;
            // Always 15, whatever the sticker holds. This matches the "zoom" argument the
            // landscape Size page receives.
            AbstractHelper.strokeWidth = 15f;
            // True only when the value is present and true, so a null underline counts as false.
            AbstractHelper.underline = stickerData != null && stickerData.getUnderline() != null && stickerData.getUnderline();
            if (stickerData != null && stickerData.getTextStyle() != null) {
                stickerData.getTextStyle().intValue();
            }

            // Refreshing happens only while the fragment is added and ShareUtils accepts the
            // activity, so a detached fragment just updates the static fields.
            if (ShareUtils.isContextAlive(getActivity()) && isAdded()) {
                // This is the activity's manager, where showSubFragment placed the landscape pages
                // under class-name tags. Pager pages are reached separately through
                // pagerAdapter.currentFragment.
                FragmentManager childFragmentManager = getActivity().getSupportFragmentManager();

                Fragment currentFragment = null;
                // Get the currentFragment safely from pagerAdapter
                if (pagerAdapter != null) {
                    // Only the page the adapter reports as current is refreshed through the pager
                    // path.
                    currentFragment = pagerAdapter.currentFragment;
                }

                StyleFragment styleFragment = (StyleFragment) childFragmentManager.findFragmentByTag(StyleFragment.class.getName());
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof StyleFragment) {
                    StyleFragment currentStyleFragment = (StyleFragment) currentFragment;
                }

                // The same pattern repeats for each page type. The page found by class-name tag
                // and, if it has the matching type, the current pager page each receive that
                // type's refresh call. The casts hold because showSubFragment tags every page with
                // its own class name.
                RotationControlFragment rotationControlFragment = (RotationControlFragment) childFragmentManager.findFragmentByTag(RotationControlFragment.class.getName());
                if (rotationControlFragment != null) {
                    rotationControlFragment.refreshValues();
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof RotationControlFragment) {
                    ((RotationControlFragment) currentFragment).refreshValues();
                }

                ZoomControlFragment zoomControlFragment = (ZoomControlFragment) childFragmentManager.findFragmentByTag(ZoomControlFragment.class.getName());
                if (zoomControlFragment != null) {
                    zoomControlFragment.refreshUi();
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof ZoomControlFragment) {
                    ((ZoomControlFragment) currentFragment).refreshUi();
                }

                ShadowFragment shadowFragment = (ShadowFragment) childFragmentManager.findFragmentByTag(ShadowFragment.class.getName());
                if (shadowFragment != null) {
                    shadowFragment.refreshUi();
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof ShadowFragment) {
                    ((ShadowFragment) currentFragment).refreshUi();
                }

                TextControlFragment textControlFragment = (TextControlFragment) childFragmentManager.findFragmentByTag(TextControlFragment.class.getName());
                if (textControlFragment != null) {
                    textControlFragment.refreshUi();
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof TextControlFragment) {
                    ((TextControlFragment) currentFragment).refreshUi();
                }

                FontFragment fontFragment = (FontFragment) childFragmentManager.findFragmentByTag(FontFragment.class.getName());
                if (fontFragment != null) {
                    fontFragment.refreshFonts(false);
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof FontFragment) {
                    ((FontFragment) currentFragment).refreshFonts(false);
                }

                ColorFragment colorFragment = (ColorFragment) childFragmentManager.findFragmentByTag(ColorFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.refreshAdapter();
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof ColorFragment) {
                    ((ColorFragment) currentFragment).refreshAdapter();
                }

                OpacityFragment opacityFragment = (OpacityFragment) childFragmentManager.findFragmentByTag(OpacityFragment.class.getName());
                if (opacityFragment != null) {
                    opacityFragment.updateProgressUi();
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof OpacityFragment) {
                    ((OpacityFragment) currentFragment).updateProgressUi();
                }

                LetterSpacingFragment letterSpacingFragment = (LetterSpacingFragment) childFragmentManager.findFragmentByTag(LetterSpacingFragment.class.getName());
                if (letterSpacingFragment != null) {
                    letterSpacingFragment.syncProgress();
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof LetterSpacingFragment) {
                    ((LetterSpacingFragment) currentFragment).syncProgress();
                }

                LineSpacingFragment lineSpacingFragment = (LineSpacingFragment) childFragmentManager.findFragmentByTag(LineSpacingFragment.class.getName());
                if (lineSpacingFragment != null) {
                    lineSpacingFragment.refreshValues();
                }
                if (pagerAdapter != null && currentFragment != null && currentFragment instanceof LineSpacingFragment) {
                    ((LineSpacingFragment) currentFragment).refreshValues();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // pagerAdapter is created here so it is non-null before any view exists. A portrait
        // onCreateView replaces it with a fresh one.
        activity = baseActivity;
        pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager(), 2);
    }

    @Override
    public void onClick(View view) {
        // Every landscape button builds a new page, hands it callback, puts the sticker's current
        // value into its arguments with the same defaults as restoreStickerState, and shows it
        // through showSubFragment. Ids not listed below are ignored.
        switch (view.getId()) {
            case R.id.btnCancel: {
                Analytics3.getInstance().track(14, view);
                // Clears the static selected font name before the editor closes.
                FontFragment.selectedFontName = "";
                // Lets the editor drop its pending action before this screen goes away.
                if (callback != null) {
                    ((EditorFragment) callback).clearPendingAction();
                }
                try {
                    // Pops the top back-stack entry of the manager this fragment belongs to. When
                    // that stack is empty, nothing is popped and the switch ends.
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                        break;
                    }
                } catch (Throwable e) {
                    // A failing pop is printed and ignored instead of propagating out of the click
                    // handler.
                    e.printStackTrace();
                }
                break;
            }
            case R.id.btnControlArrow: {
                ArrowControlFragment arrowControlFragment = new ArrowControlFragment();
                arrowControlFragment.listener = callback;
                showSubFragment(arrowControlFragment);
                break;
            }
            case R.id.btnControlRotation: {
                RotationControlFragment rotationControlFragment = new RotationControlFragment();
                rotationControlFragment.listener = callback;
                Bundle bundle = new Bundle();
                // An angle of 360 is the default, the same one AbstractHelper.angle gets.
                bundle.putFloat("rotation", (stickerData != null && stickerData.getAngle() != null) ? stickerData.getAngle() : 360f);
                rotationControlFragment.setArguments(bundle);
                showSubFragment(rotationControlFragment);
                break;
            }
            case R.id.btnControlZoom: {
                ZoomControlFragment zoomControlFragment = new ZoomControlFragment();
                zoomControlFragment.listener = callback;
                Bundle bundle = new Bundle();
                // The Size page always receives 15, not a value taken from the sticker.
                bundle.putFloat("zoom", 15f);
                zoomControlFragment.setArguments(bundle);
                showSubFragment(zoomControlFragment);
                break;
            }
            case R.id.btnEditText: {
                // Acts only when callback is an editor that has a sticker view. With no sticker
                // selected, the dialog opens with empty text and false. With a TextSticker
                // selected, it opens with that sticker's text and true. Any other selected sticker
                // type leaves the click with no effect.
                if (callback != null) {
                    EditorFragment viewFragment = (EditorFragment) callback;
                    StickerView textStickerView = viewFragment.textStickerView;
                    if (textStickerView != null) {
                        Sticker currentSticker = textStickerView.getCurrentSticker();
                        if (currentSticker == null) {
                            viewFragment.showUpdateTextDialog("", false);
                        } else if (currentSticker instanceof TextSticker) {
                            viewFragment.showUpdateTextDialog(currentSticker.getText(), true);
                        }
                    }
                }
                break;
            }
            case R.id.btnLandAlignment: {
                // The alignment button opens the style page, which receives only the underline
                // flag, false when it is missing.
                StyleFragment styleFragment = new StyleFragment();
                styleFragment.listener = callback;
                Bundle bundle = new Bundle();
                bundle.putBoolean("underline", stickerData != null && stickerData.getUnderline() != null ? stickerData.getUnderline() : false);
                styleFragment.setArguments(bundle);
                showSubFragment(styleFragment);
                break;
            }
            case R.id.btnLandColor: {
                // The high-contrast check runs before the color page opens, so the warning dialog
                // and the page can both appear at once.
                showHighContrastWarning();
                ColorFragment colorFragment = new ColorFragment();
                colorFragment.callback = callback;
                // The color page receives no arguments, unlike the other pages.
                colorFragment.setArguments(null);
                showSubFragment(colorFragment);
                break;
            }
            case R.id.btnLandFont: {
                FontFragment fontFragment = new FontFragment();
                fontFragment.listener = callback;
                Bundle bundle = new Bundle();
                // The font name is passed under the "font_path" key, with "" when it is missing.
                bundle.putString("font_path", (stickerData != null && stickerData.getFontName() != null) ? stickerData.getFontName() : "");
                fontFragment.setArguments(bundle);
                showSubFragment(fontFragment);
                break;
            }
            case R.id.btnLandLatterSpacing: {
                LetterSpacingFragment letterSpacingFragment = new LetterSpacingFragment();
                letterSpacingFragment.listener = callback;
                Bundle bundle = new Bundle();
                // The key is spelled "latter_spacing" to match the getter. The receiving page must
                // read the same spelling.
                bundle.putFloat("latter_spacing", (stickerData != null && stickerData.getLatter_spacing() != null) ? stickerData.getLatter_spacing() : 0f);
                letterSpacingFragment.setArguments(bundle);
                showSubFragment(letterSpacingFragment);
                break;
            }
            case R.id.btnLandLineSpacing: {
                LineSpacingFragment lineSpacingFragment = new LineSpacingFragment();
                lineSpacingFragment.listener = callback;
                Bundle bundle = new Bundle();
                bundle.putFloat("line_spacing", (stickerData != null && stickerData.getLine_spacing() != null) ? stickerData.getLine_spacing() : 0f);
                lineSpacingFragment.setArguments(bundle);
                showSubFragment(lineSpacingFragment);
                break;
            }
            case R.id.btnLandOpacity: {
                OpacityFragment opacityFragment = new OpacityFragment();
                opacityFragment.editorCallback = callback;
                Bundle bundle = new Bundle();
                // Opacity is passed as an int here but stored as a float in AbstractHelper.
                bundle.putInt("opacity", (stickerData != null && stickerData.getOpacity() != null) ? stickerData.getOpacity() : 100);
                opacityFragment.setArguments(bundle);
                showSubFragment(opacityFragment);
                break;
            }
            case R.id.btnLandShadow: {
                ShadowFragment shadowFragment = new ShadowFragment();
                shadowFragment.listener = callback;
                Bundle bundle = new Bundle();
                // Shadow distance defaults to 0, matching AbstractHelper.shadowDistance.
                bundle.putFloat("shadow", (stickerData != null && stickerData.getShadowDistance() != null) ? stickerData.getShadowDistance() : 0f);
                shadowFragment.setArguments(bundle);
                showSubFragment(shadowFragment);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The sticker comes from the "text_sticker" argument, the same key restoreStickerState
        // reads from a saved bundle. Without arguments, stickerData stays null and defaults are
        // used everywhere.
        Bundle arguments = getArguments();
        if (arguments != null) {
            stickerData = (TextJson) arguments.getSerializable("text_sticker");
            Objects.toString(stickerData);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // One layout resource serves both orientations, so the layout loaded for each
        // configuration must contain the ids bound in its branch.
        View view = layoutInflater.inflate(R.layout.text_fragment_main_new, viewGroup, false);
        // Only orientation 1 takes the portrait path. Landscape and undefined orientations bind
        // the buttons instead.
        if (getResources().getConfiguration().orientation == portraitOrientation) {
            viewPager = view.findViewById(R.id.viewpager);
            cancelButton = view.findViewById(R.id.btnCancel);
            tabLayout = view.findViewById(R.id.tabLayout);
            loadingIndicator = view.findViewById(R.id.loadingIndicator);
            // A limit of 10 keeps all eleven tab pages alive, so refreshes reach pages that are not
            // visible.
            viewPager.setOffscreenPageLimit(10);
            // onDestroyView sets pagerAdapter to null, so without a fresh adapter here a
            // re-created view would fail the null check in onViewCreated and get no tabs. A fresh
            // adapter also keeps the page count at eleven when the view is rebuilt.
            pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager(), 2);
        } else {
            cancelButton = view.findViewById(R.id.btnCancel);
            editTextButton = view.findViewById(R.id.btnEditText);
            arrowButton = view.findViewById(R.id.btnControlArrow);
            rotationButton = view.findViewById(R.id.btnControlRotation);
            zoomButton = view.findViewById(R.id.btnControlZoom);
            fontButton = view.findViewById(R.id.btnLandFont);
            colorButton = view.findViewById(R.id.btnLandColor);
            shadowButton = view.findViewById(R.id.btnLandShadow);
            alignmentButton = view.findViewById(R.id.btnLandAlignment);
            opacityButton = view.findViewById(R.id.btnLandOpacity);
            letterSpacingButton = view.findViewById(R.id.btnLandLatterSpacing);
            lineSpacingButton = view.findViewById(R.id.btnLandLineSpacing);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Drops the editor and the sticker so the destroyed fragment holds no references to them.
        // onDetach repeats this in case it runs first.
        super.onDestroy();
        if (callback != null) {
            callback = null;
        }
        if (stickerData != null) {
            stickerData = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so every view and the
        // adapter are released here. Each of them is null-checked because only one orientation's
        // views were ever bound.
        super.onDestroyView();
        if (viewPager != null) {
            viewPager.removeAllViews();
            // Detaching the adapter before dropping the pager lets the pager give up its pages.
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
        if (editTextButton != null) {
            // Each landscape button loses its listener and child views before it is dropped, so it
            // no longer refers back to this fragment.
            editTextButton.setOnClickListener(null);
            editTextButton.removeAllViews();
            editTextButton = null;
        }
        if (arrowButton != null) {
            arrowButton.setOnClickListener(null);
            arrowButton.removeAllViews();
            arrowButton = null;
        }
        if (rotationButton != null) {
            rotationButton.setOnClickListener(null);
            rotationButton.removeAllViews();
            rotationButton = null;
        }
        if (zoomButton != null) {
            zoomButton.setOnClickListener(null);
            zoomButton.removeAllViews();
            zoomButton = null;
        }
        if (fontButton != null) {
            fontButton.setOnClickListener(null);
            fontButton.removeAllViews();
            fontButton = null;
        }
        if (colorButton != null) {
            colorButton.setOnClickListener(null);
            colorButton.removeAllViews();
            colorButton = null;
        }
        if (shadowButton != null) {
            shadowButton.setOnClickListener(null);
            shadowButton.removeAllViews();
            shadowButton = null;
        }
        if (alignmentButton != null) {
            alignmentButton.setOnClickListener(null);
            alignmentButton.removeAllViews();
            alignmentButton = null;
        }
        if (opacityButton != null) {
            opacityButton.setOnClickListener(null);
            opacityButton.removeAllViews();
            opacityButton = null;
        }
        if (letterSpacingButton != null) {
            letterSpacingButton.setOnClickListener(null);
            letterSpacingButton.removeAllViews();
            letterSpacingButton = null;
        }
        if (lineSpacingButton != null) {
            lineSpacingButton.setOnClickListener(null);
            lineSpacingButton.removeAllViews();
            lineSpacingButton = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }

    @Override
    public void onDetach() {
        // Clears the same two references as onDestroy. Whichever of the two runs first, both
        // fields end up null.
        super.onDetach();
        if (callback != null) {
            callback = null;
        }
        if (stickerData != null) {
            stickerData = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // cancelButton is bound in both branches of onCreateView, so it must exist in both layouts
        // or this line throws NullPointerException.
        cancelButton.setOnClickListener(this);
        if (this.getResources().getConfiguration().orientation == portraitOrientation) {
            try {
                // AbstractHelper is seeded before the tabs are created, so each page can read current
                // values when it builds.
                AbstractHelper.shadowDistance = (stickerData != null && stickerData.getShadowDistance() != null) ? stickerData.getShadowDistance() : 0f;
                AbstractHelper.fontName = (stickerData != null && stickerData.getFontName() != null) ? stickerData.getFontName() : "";
                // This seeding repeats restoreStickerState's defaults. A bad color string throws
                // here, and the catch below then skips all tab setup, which leaves the pager
                // empty.
                AbstractHelper.color = Color.parseColor((stickerData != null && stickerData.getColor() != null) ? stickerData.getColor() : "#FFFFFF");
                AbstractHelper.opacity = (stickerData != null && stickerData.getOpacity() != null) ? (float) stickerData.getOpacity() : 100f;
                AbstractHelper.letterSpacing = (stickerData != null && stickerData.getLatter_spacing() != null) ? stickerData.getLatter_spacing() : 0f;
                AbstractHelper.lineSpacing = (stickerData != null && stickerData.getLine_spacing() != null) ? stickerData.getLine_spacing() : 0f;
                AbstractHelper.angle = (stickerData != null && stickerData.getAngle() != null) ? stickerData.getAngle() : 360f;
                AbstractHelper.strokeWidth = 15f;
                AbstractHelper.underline = stickerData != null && stickerData.getUnderline() != null && stickerData.getUnderline();
                if (stickerData != null && stickerData.getTextStyle() != null) {
                    stickerData.getTextStyle().getClass();
                }
                // If the adapter, pager or tab bar is missing, no tabs are built.
                if (pagerAdapter != null && viewPager != null && tabLayout != null) {
                    FragmentTabAdapter2 fragmentTabAdapter2 = pagerAdapter;
                    // The tab order is Edit, Rotation, Size, Color, Font, Shadow, Style, Opacity,
                    // Letter Spacing, Vertical Spacing and App Fonts, at indices 0 to 10. Color
                    // uses its callback field and Opacity uses editorCallback, while the others
                    // use listener.
                    ArrowControlFragment arrowControlFragment = new ArrowControlFragment();
                    arrowControlFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(arrowControlFragment, "Edit");

                    fragmentTabAdapter2 = pagerAdapter;
                    RotationControlFragment rotationControlFragment = new RotationControlFragment();
                    rotationControlFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(rotationControlFragment, "Rotation");

                    fragmentTabAdapter2 = pagerAdapter;
                    ZoomControlFragment zoomControlFragment = new ZoomControlFragment();
                    zoomControlFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(zoomControlFragment, "Size");

                    fragmentTabAdapter2 = pagerAdapter;
                    ColorFragment colorFragment = new ColorFragment();
                    colorFragment.callback = callback;
                    fragmentTabAdapter2.addFragment(colorFragment, "Color");

                    fragmentTabAdapter2 = pagerAdapter;
                    FontFragment fontFragment = new FontFragment();
                    fontFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(fontFragment, "Font");

                    fragmentTabAdapter2 = pagerAdapter;
                    ShadowFragment shadowFragment = new ShadowFragment();
                    shadowFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(shadowFragment, "Shadow");

                    fragmentTabAdapter2 = pagerAdapter;
                    StyleFragment styleFragment = new StyleFragment();
                    styleFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(styleFragment, "Style");

                    fragmentTabAdapter2 = pagerAdapter;
                    OpacityFragment opacityFragment = new OpacityFragment();
                    opacityFragment.editorCallback = callback;
                    fragmentTabAdapter2.addFragment(opacityFragment, "Opacity");

                    fragmentTabAdapter2 = pagerAdapter;
                    LetterSpacingFragment letterSpacingFragment = new LetterSpacingFragment();
                    letterSpacingFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(letterSpacingFragment, "Letter Spacing");

                    fragmentTabAdapter2 = pagerAdapter;
                    LineSpacingFragment lineSpacingFragment = new LineSpacingFragment();
                    lineSpacingFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(lineSpacingFragment, "Vertical Spacing");

                    fragmentTabAdapter2 = pagerAdapter;
                    TextControlFragment textControlFragment = new TextControlFragment();
                    textControlFragment.listener = callback;
                    fragmentTabAdapter2.addFragment(textControlFragment, "App Fonts");

                    // The adapter must be set before setupWithViewPager, because TabLayout builds
                    // its tabs from the adapter's pages and titles.
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.addOnPageChangeListener(new PageChangeListener(this, 5));
                    tabLayout.setupWithViewPager(viewPager);
                    tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Returning here keeps portrait away from the landscape buttons, which are null in
            // that layout.
            return;
        }

        // Landscape wiring: every button reports to onClick, which dispatches on the view id. A
        // button missing from the landscape layout makes its line throw NullPointerException.
        editTextButton.setOnHapticClickListener(this);
        arrowButton.setOnHapticClickListener(this);
        rotationButton.setOnHapticClickListener(this);
        zoomButton.setOnHapticClickListener(this);
        fontButton.setOnHapticClickListener(this);
        colorButton.setOnHapticClickListener(this);
        shadowButton.setOnHapticClickListener(this);
        alignmentButton.setOnHapticClickListener(this);
        opacityButton.setOnHapticClickListener(this);
        letterSpacingButton.setOnHapticClickListener(this);
        lineSpacingButton.setOnHapticClickListener(this);
    }
}
