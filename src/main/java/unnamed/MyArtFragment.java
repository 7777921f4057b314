/*
 * Sticker-editing panel that reads a StickerJson from its arguments and offers edit, arrow,
 * rotation, size, crop, color and opacity tools. In portrait it fills a tabbed pager with tool
 * fragments. In other orientations it wires a row of haptic buttons, and each button pushes one
 * tool fragment onto the activity's back stack. Before tools appear, the sticker's color, opacity,
 * angle and image path are copied into static fields on AbstractHelper. applyStickerSettings
 * repeats that copy for a new sticker and calls refreshValues on any tool already showing.
 * onAttach must run before onViewCreated, because it creates the pager adapter that the tab setup
 * needs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.hapticfeedback.HapticLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.invitationcardmaker.videomaker.R;
import com.ui.view.MyViewPager;

public class MyArtFragment extends BaseFragment4 implements View.OnClickListener, ViewClickCallback {
   public static final int DEFAULT_TAB = 0;
   /**
    * These equal Configuration's portrait (1) and landscape (2) codes. Only the portrait value is
    * ever tested, so any other orientation gets the button layout.
    */
   public final int orientationPortrait = 1;
   public final int orientationLandscape = 2;
   public HapticLinearLayout btnControlArrow;
   public HapticLinearLayout btnControlRotation;
   public HapticLinearLayout btnControlZoom;
   public ImageView cancelButton;
   /** Pager/tab guard: 0, pagerSource while the pager changes the tab, 2 while the tab changes the pager. */
   public int selectionSource = 0;
   public final int pagerSource = 1;
   /**
    * Passed unchanged to every tool fragment created here. The cancel path casts it to
    * EditorFragment, so any non-null listener must be one.
    */
   public EditorCallback listener;
   public TextView loadingIndicator;
   /**
    * The sticker being edited. It is set from the "logo_sticker" argument in onCreate or from a
    * Bundle in applyStickerSettings, and it is cleared in onDestroy and onDetach.
    */
   public StickerJson logoSticker;
   /**
    * Created in onAttach and dropped in onDestroyView. While it is null, applyStickerSettings
    * skips the pager half of its refresh and onViewCreated builds no tabs.
    */
   public BackgroundPagerAdapter pagerAdapter;
   public TabLayout tabLayout;
   public MyViewPager viewPager;
   public HapticLinearLayout btnEditSticker;
   public HapticLinearLayout btnCropSticker;
   public HapticLinearLayout btnLandColor;
   public HapticLinearLayout btnLandOpacity;

   /**
    * Adds the fragment over R.id.layoutTextFragment in the activity's manager, using its class
    * name as both tag and back-stack name. applyStickerSettings finds it by that tag, and cancel
    * pops it. commitAllowingStateLoss lets the commit go through after state is saved. Nothing
    * happens while the activity isn't alive.
    */
   public final void showFragment(BaseFragment4 fragment) {
      if (ShareUtils.isContextAlive(this.getActivity())) {
         FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
         if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.add(R.id.layoutTextFragment, fragment, fragment.getClass().getName());
            transaction.commitAllowingStateLoss();
         }
      }

   }

   /**
    * A non-null bundle replaces the sticker with its "logo_sticker" value, and a null bundle keeps
    * the current one. The statics are then reloaded with fallbacks: a null or empty color gives
    * white, a null opacity gives 100, a null angle gives 360 and a missing image gives an empty
    * path. Stroke width is reset to 15 each time.
    */
   public final void applyStickerSettings(Bundle bundle) {
      try {
         if (bundle != null) {
            this.logoSticker = (StickerJson)bundle.getSerializable("logo_sticker");
         }

         StickerJson sticker = this.logoSticker;
         String value;
         if (sticker != null && sticker.getColor() != null && !this.logoSticker.getColor().isEmpty()) {
            value = this.logoSticker.getColor();
         } else {
            value = "#FFFFFF";
         }

         // A malformed color string makes parseColor throw IllegalArgumentException. The outer
         // catch swallows it, so the later statics and all refreshes are skipped.
         AbstractHelper.color = Color.parseColor(value);
         sticker = this.logoSticker;
         float opacity;
         if (sticker != null && sticker.getOpacity() != null) {
            // Opacity is an Integer widened to float, so 80 is stored as 80.0.
            opacity = (float)this.logoSticker.getOpacity();
         } else {
            opacity = 100.0F;
         }

         AbstractHelper.opacity = opacity;
         sticker = this.logoSticker;
         float angle;
         if (sticker != null && sticker.getAngle() != null) {
            angle = this.logoSticker.getAngle();
         } else {
            angle = 360.0F;
         }

         AbstractHelper.angle = angle;
         AbstractHelper.strokeWidth = 15.0F;
         sticker = this.logoSticker;
         if (sticker != null && sticker.getStickerImage() != null && !this.logoSticker.getStickerImage().isEmpty()) {
            value = this.logoSticker.getStickerImage();
         } else {
            value = "";
         }

         AbstractHelper.stickerImage = value;
         // Each tool is looked up in two places. First, by class-name tag in the activity's
         // manager, where showFragment puts it for the button layout. Second, as the pager
         // adapter's currentFragment for the tab layout. Whichever copy exists gets refreshValues.
         if (ShareUtils.isContextAlive(this.getActivity())) {
            FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
            BackgroundPagerAdapter adapter = this.pagerAdapter;
            Fragment currentFragment;
            if (adapter != null) {
               currentFragment = adapter.currentFragment;
            } else {
               currentFragment = null;
            }

            StickerRotationFragment rotationFragment = (StickerRotationFragment)fragmentManager.findFragmentByTag(StickerRotationFragment.class.getName());
            if (rotationFragment != null) {
               rotationFragment.refreshValues();
            }

            if (this.pagerAdapter != null && currentFragment != null && currentFragment instanceof StickerRotationFragment) {
               ((StickerRotationFragment)currentFragment).refreshValues();
            }

            StickerZoomFragment zoomFragment = (StickerZoomFragment)fragmentManager.findFragmentByTag(StickerZoomFragment.class.getName());
            if (zoomFragment != null) {
               zoomFragment.refreshValues();
            }

            if (this.pagerAdapter != null && currentFragment != null && currentFragment instanceof StickerZoomFragment) {
               ((StickerZoomFragment)currentFragment).refreshValues();
            }

            StickerCropFragment cropFragment = (StickerCropFragment)fragmentManager.findFragmentByTag(StickerCropFragment.class.getName());
            BackgroundPagerAdapter currentAdapter = this.pagerAdapter;
            if (currentAdapter != null && currentFragment != null && currentFragment instanceof StickerCropFragment) {
               StickerCropFragment currentCropFragment = (StickerCropFragment)currentFragment;
            }

            OptionsFragment colorFragment = (OptionsFragment)fragmentManager.findFragmentByTag(OptionsFragment.class.getName());
            if (colorFragment != null) {
               colorFragment.refreshValues();
            }

            if (this.pagerAdapter != null && currentFragment != null && currentFragment instanceof OptionsFragment) {
               ((OptionsFragment)currentFragment).refreshValues();
            }

            StickerOpacityFragment opacityFragment = (StickerOpacityFragment)fragmentManager.findFragmentByTag(StickerOpacityFragment.class.getName());
            if (opacityFragment != null) {
               opacityFragment.refreshValues();
            }

            if (this.pagerAdapter != null && currentFragment != null && currentFragment instanceof StickerOpacityFragment) {
               ((StickerOpacityFragment)currentFragment).refreshValues();
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The adapter is built on the child fragment manager, so pager pages belong to this
      // fragment.
      this.pagerAdapter = new BackgroundPagerAdapter(this, this.getChildFragmentManager());
   }

   @Override
   public final void onClick(View view) {
      // Dispatches on view id. Cancel logs an analytics event, clears the editor's pending action
      // and pops the back stack. Each tool button creates its fragment, hands it the listener and
      // the sticker's current value as arguments, and shows it through showFragment.
      int viewId = view.getId();
      if (viewId == R.id.btnCancel) {
         Analytics3.getInstance().logEvent(14, view);
         EditorCallback callback = this.listener;
         if (callback != null) {
            EditorFragment editorFragment = (EditorFragment)callback;
            editorFragment.clearPendingAction();
         }

         try {
            FragmentManager fragmentManager = this.getFragmentManager();
            // Pops the top entry of the manager that holds this fragment, but only when that
            // manager has back-stack entries.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
               fragmentManager.popBackStack();
            } else {
               fragmentManager = this.getChildFragmentManager();
               fragmentManager.getBackStackEntryCount();
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      } else if (viewId != R.id.btnEditSticker) {
         if (viewId != R.id.btnControlArrow) {
            if (viewId == R.id.btnControlRotation) {
               // The angle argument falls back to 360 when the sticker or its angle is null, the
               // same default applyStickerSettings stores.
               StickerRotationFragment rotationFragment = new StickerRotationFragment();
               rotationFragment.listener = this.listener;
               Bundle rotationArgs = new Bundle();
               float rotation;
               StickerJson sticker = this.logoSticker;
               if (sticker != null && sticker.getAngle() != null) {
                  rotation = this.logoSticker.getAngle();
               } else {
                  rotation = 360.0F;
               }

               rotationArgs.putFloat("rotation", rotation);
               rotationFragment.setArguments(rotationArgs);
               this.showFragment(rotationFragment);
            } else if (viewId == R.id.btnControlZoom) {
               StickerZoomFragment zoomFragment = new StickerZoomFragment();
               zoomFragment.listener = this.listener;
               Bundle zoomArgs = new Bundle();
               // Zoom always starts at 15, matching AbstractHelper.strokeWidth.
               zoomArgs.putFloat("zoom", 15.0F);
               zoomFragment.setArguments(zoomArgs);
               this.showFragment(zoomFragment);
            } else if (viewId != R.id.btnCropSticker) {
               if (viewId != R.id.btnLandColor) {
                  if (viewId == R.id.btnLandOpacity) {
                     StickerOpacityFragment opacityFragment = new StickerOpacityFragment();
                     opacityFragment.listener = this.listener;
                     Bundle opacityArgs = new Bundle();
                     // Starts at 100 and is replaced only by a non-null sticker opacity, so a
                     // missing value yields full opacity.
                     int opacity = 100;
                     StickerJson sticker = this.logoSticker;
                     if (sticker != null && sticker.getOpacity() != null) {
                        opacity = this.logoSticker.getOpacity();
                     }

                     opacityArgs.putInt("opacity", opacity);
                     opacityFragment.setArguments(opacityArgs);
                     this.showFragment(opacityFragment);
                  }
               } else {
                  OptionsFragment colorFragment = new OptionsFragment();
                  colorFragment.listener = this.listener;
                  // The color tool gets no arguments, and passing a null Bundle leaves it with
                  // none.
                  colorFragment.setArguments((Bundle)null);
                  this.showFragment(colorFragment);
               }
            } else {
               String stickerPath;
               // The path is stored in AbstractHelper.stickerImage first, and then that stored
               // value is passed as "sticker_path", so both always match. A missing image gives an
               // empty string in both.
               StickerCropFragment cropFragment = new StickerCropFragment();
               cropFragment.listener = this.listener;
               StickerJson sticker = this.logoSticker;
               if (sticker != null && sticker.getStickerImage() != null && !this.logoSticker.getStickerImage().isEmpty()) {
                  stickerPath = this.logoSticker.getStickerImage();
               } else {
                  stickerPath = "";
               }

               AbstractHelper.stickerImage = stickerPath;
               Bundle cropArgs = new Bundle();
               cropArgs.putString("sticker_path", AbstractHelper.stickerImage);
               cropFragment.setArguments(cropArgs);
               this.showFragment(cropFragment);
            }
         } else {
            ArrowControlFragment arrowFragment = new ArrowControlFragment();
            arrowFragment.listener = this.listener;
            this.showFragment(arrowFragment);
         }
      } else {
         // Reads the sticker's color-change flag directly. logoSticker and that flag must be
         // non-null by the time this button is clicked.
         StickerEditFragment editFragment = new StickerEditFragment();
         editFragment.listener = this.listener;
         Bundle editArgs = new Bundle();
         editArgs.putBoolean("isStickerColorChange", this.logoSticker.getStickerColorChange());
         editFragment.setArguments(editArgs);
         this.showFragment(editFragment);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         StickerJson sticker = (StickerJson)arguments.getSerializable("logo_sticker");
         this.logoSticker = sticker;
         if (sticker != null) {
            sticker.getStickerColorChange();
            this.logoSticker.toString();
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.sticker_fragment_main_sub_new, container, false);
      if (this.getResources().getConfiguration().orientation == this.orientationPortrait) {
         this.viewPager = view.findViewById(R.id.viewpager);
         this.cancelButton = view.findViewById(R.id.btnCancel);
         this.tabLayout = view.findViewById(R.id.tabLayout);
         this.loadingIndicator = view.findViewById(R.id.loadingIndicator);
         // A limit of 10 is above the six pages added in onViewCreated, so the pager keeps every
         // tool page built rather than recreating it on swipe.
         this.viewPager.setOffscreenPageLimit(10);
      } else {
         this.cancelButton = view.findViewById(R.id.btnCancel);
         this.btnControlArrow = view.findViewById(R.id.btnControlArrow);
         this.btnControlRotation = view.findViewById(R.id.btnControlRotation);
         this.btnControlZoom = view.findViewById(R.id.btnControlZoom);
         this.btnEditSticker = view.findViewById(R.id.btnEditSticker);
         this.btnCropSticker = view.findViewById(R.id.btnCropSticker);
         this.btnLandColor = view.findViewById(R.id.btnLandColor);
         this.btnLandOpacity = view.findViewById(R.id.btnLandOpacity);
      }

      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // onDestroy and onDetach both drop the listener and the sticker, so whichever runs first
      // releases them.
      if (this.listener != null) {
         this.listener = null;
      }

      if (this.logoSticker != null) {
         this.logoSticker = null;
      }

   }

   @Override
   public final void onDestroyView() {
      // Unhooks click listeners and clears every view reference, so this fragment no longer holds
      // the destroyed view tree. Each block checks for null because only one orientation's views
      // were found.
      super.onDestroyView();
      MyViewPager pager = this.viewPager;
      if (pager != null) {
         pager.removeAllViews();
         // The adapter is detached from the pager before the pager reference is dropped.
         this.viewPager.setAdapter(null);
         this.viewPager = null;
      }

      if (this.pagerAdapter != null) {
         // onAttach is the only place the adapter is created. If the view is recreated without a
         // new attach, onViewCreated finds it null and builds no tabs.
         this.pagerAdapter = null;
      }

      TabLayout tabs = this.tabLayout;
      if (tabs != null) {
         tabs.removeAllTabs();
         this.tabLayout = null;
      }

      ImageView cancel = this.cancelButton;
      if (cancel != null) {
         cancel.setOnClickListener(null);
         this.cancelButton = null;
      }

      HapticLinearLayout button = this.btnEditSticker;
      if (button != null) {
         button.setOnClickListener(null);
         this.btnEditSticker.removeAllViews();
         this.btnEditSticker = null;
      }

      button = this.btnControlArrow;
      if (button != null) {
         button.setOnClickListener(null);
         this.btnControlArrow.removeAllViews();
         this.btnControlArrow = null;
      }

      button = this.btnControlRotation;
      if (button != null) {
         button.setOnClickListener(null);
         this.btnControlRotation.removeAllViews();
         this.btnControlRotation = null;
      }

      button = this.btnControlZoom;
      if (button != null) {
         button.setOnClickListener(null);
         this.btnControlZoom.removeAllViews();
         this.btnControlZoom = null;
      }

      button = this.btnCropSticker;
      if (button != null) {
         button.setOnClickListener(null);
         this.btnCropSticker.removeAllViews();
         this.btnCropSticker = null;
      }

      button = this.btnLandColor;
      if (button != null) {
         button.setOnClickListener(null);
         this.btnLandColor.removeAllViews();
         this.btnLandColor = null;
      }

      button = this.btnLandOpacity;
      if (button != null) {
         button.setOnClickListener(null);
         this.btnLandOpacity.removeAllViews();
         this.btnLandOpacity = null;
      }

      if (this.loadingIndicator != null) {
         this.loadingIndicator = null;
      }

   }

   @Override
   public final void onDetach() {
      super.onDetach();
      if (this.listener != null) {
         this.listener = null;
      }

      if (this.logoSticker != null) {
         this.logoSticker = null;
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // cancelButton is looked up in both orientations, so it is wired unconditionally.
      this.cancelButton.setOnClickListener(this);
      if (this.getResources().getConfiguration().orientation == this.orientationPortrait) {
         try {
            if (this.tabLayout != null && this.pagerAdapter != null && this.viewPager != null && this.logoSticker != null) {
               // Clears pages left from an earlier view before the six tool pages are added.
               this.pagerAdapter.clearFragments();
               String value;
               StickerJson sticker = this.logoSticker;
               if (sticker != null && sticker.getColor() != null && !this.logoSticker.getColor().isEmpty()) {
                  value = this.logoSticker.getColor();
               } else {
                  value = "#FFFFFF";
               }

               // Loads the same AbstractHelper statics, with the same fallbacks, as
               // applyStickerSettings.
               AbstractHelper.color = Color.parseColor(value);
               sticker = this.logoSticker;
               float number;
               if (sticker != null && sticker.getOpacity() != null) {
                  number = (float)this.logoSticker.getOpacity();
               } else {
                  number = 100.0F;
               }

               AbstractHelper.opacity = number;
               sticker = this.logoSticker;
               if (sticker != null && sticker.getAngle() != null) {
                  number = this.logoSticker.getAngle();
               } else {
                  number = 360.0F;
               }

               AbstractHelper.angle = number;
               AbstractHelper.strokeWidth = 15.0F;
               sticker = this.logoSticker;
               if (sticker != null && sticker.getStickerImage() != null && !this.logoSticker.getStickerImage().isEmpty()) {
                  value = this.logoSticker.getStickerImage();
               } else {
                  value = "";
               }

               AbstractHelper.stickerImage = value;
               BackgroundPagerAdapter editAdapter = this.pagerAdapter;
               EditorCallback editListener = this.listener;
               Boolean stickerColorChange = this.logoSticker.getStickerColorChange();
               StickerEditFragment editFragment = new StickerEditFragment();
               editFragment.listener = editListener;
               Bundle editArgs = new Bundle();
               editArgs.putBoolean("isStickerColorChange", stickerColorChange);
               editFragment.setArguments(editArgs);
               // Pages are added in tab order: Edit, Rotation, Size, Crop, Color, Opacity. Index
               // 0, the value of DEFAULT_TAB, is Edit.
               editAdapter.addFragment(editFragment, "Edit");
               BackgroundPagerAdapter rotationAdapter = this.pagerAdapter;
               StickerRotationFragment rotationFragment = new StickerRotationFragment();
               rotationFragment.listener = this.listener;
               rotationAdapter.addFragment(rotationFragment, "Rotation");
               BackgroundPagerAdapter zoomAdapter = this.pagerAdapter;
               StickerZoomFragment zoomFragment = new StickerZoomFragment();
               zoomFragment.listener = this.listener;
               zoomAdapter.addFragment(zoomFragment, "Size");
               BackgroundPagerAdapter cropAdapter = this.pagerAdapter;
               EditorCallback cropListener = this.listener;
               // The crop page gets the sticker's raw image value, not the empty-string fallback
               // stored in AbstractHelper.stickerImage. A null image therefore passes null as
               // "sticker_path".
               String stickerImage = this.logoSticker.getStickerImage();
               StickerCropFragment cropFragment = new StickerCropFragment();
               Bundle cropArgs = new Bundle();
               cropArgs.putString("sticker_path", stickerImage);
               cropFragment.setArguments(cropArgs);
               cropFragment.listener = cropListener;
               cropAdapter.addFragment(cropFragment, "Crop");
               BackgroundPagerAdapter colorAdapter = this.pagerAdapter;
               OptionsFragment colorFragment = new OptionsFragment();
               colorFragment.listener = this.listener;
               colorAdapter.addFragment(colorFragment, "Color");
               BackgroundPagerAdapter opacityAdapter = this.pagerAdapter;
               EditorCallback opacityListener = this.listener;
               // A null opacity falls back to 100, as in the other paths.
               int opacity = this.logoSticker.getOpacity() != null ? this.logoSticker.getOpacity() : 100;
               StickerOpacityFragment opacityFragment = new StickerOpacityFragment();
               Bundle opacityArgs = new Bundle();
               opacityArgs.putInt("opacity", opacity);
               opacityFragment.setArguments(opacityArgs);
               opacityFragment.listener = opacityListener;
               opacityAdapter.addFragment(opacityFragment, "Opacity");
               // The adapter is set before setupWithViewPager, so the tabs are created from the
               // adapter's pages.
               this.viewPager.setAdapter(this.pagerAdapter);
               this.viewPager.addOnPageChangeListener(new PageChangeListener(this, 4));
               this.tabLayout.setupWithViewPager(this.viewPager);
               this.tabLayout.addOnTabSelectedListener(new TabSelectionListener2(this));
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      } else {
         // Each button sends its click through onClick via the haptic listener, and onClick
         // dispatches on the button's id.
         this.btnEditSticker.setOnHapticClickListener(this);
         this.btnControlArrow.setOnHapticClickListener(this);
         this.btnControlRotation.setOnHapticClickListener(this);
         this.btnControlZoom.setOnHapticClickListener(this);
         this.btnCropSticker.setOnHapticClickListener(this);
         this.btnLandColor.setOnHapticClickListener(this);
         this.btnLandOpacity.setOnHapticClickListener(this);
         // Color change counts as allowed only for Boolean.TRUE. Both null and false disable it.
         boolean colorChangeAllowed = this.logoSticker != null && Boolean.TRUE.equals(this.logoSticker.getStickerColorChange());
         if (this.getResources().getConfiguration().orientation != this.orientationPortrait) {
            if (ShareUtils.isContextAlive(this.getActivity())) {
               HapticLinearLayout editButton = this.btnEditSticker;
               if (editButton != null && this.btnLandColor != null) {
                  // 0 is View.VISIBLE. The edit and color buttons are shown whatever the flag
                  // says.
                  editButton.setVisibility(0);
                  this.btnLandColor.setVisibility(0);
               }
            }

            if (ShareUtils.isContextAlive(this.getActivity())) {
               FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
               // When color change is not allowed, a color tool that is already open is told
               // through onColorChangeDisabled.
               if (!colorChangeAllowed && fragmentManager != null) {
                  OptionsFragment colorFragment = (OptionsFragment)fragmentManager.findFragmentByTag(OptionsFragment.class.getName());
                  if (colorFragment != null) {
                     colorFragment.onColorChangeDisabled();
                  }
               }
            }
         }
      }

   }
}
