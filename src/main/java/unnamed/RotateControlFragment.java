/*
 * Fragment with a seek bar and two hold-to-repeat buttons that rotate the current sticker in the
 * shape crop activity's sticker view. Every rotation casts listener to ObCShapeMainActivity and
 * edits the selected sticker's matrix through the view's tempMatrix around the view's midPoint,
 * then marks the view changed and redraws it. The seek bar sets an absolute angle from half its
 * progress, with progress 360 as zero. The buttons nudge by 0.1 degrees each and keep repeating
 * while held. onCreateView must run before onViewCreated, because the second only wires views the
 * first found.
 */
package unnamed;
import androidx.core.content.ContextCompat;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

import com.invitationcardmaker.videomaker.R;

public class RotateControlFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

        /**
         * Progress 360 is the neutral position; the label shows (progress - 360) / 2, so progress
         * 400 reads 20.
         */
        public SeekBar seekBar;
        public TextView valueText;
        public MaterialButton clockWiseButton;
        public MaterialButton antiClockWiseButton;
        /**
         * It must be an ObCShapeMainActivity; any rotation casts it unchecked and reads its
         * stickerView.
         */
        public RotateListener listener;
        /**
         * Created on the first button press, so it belongs to the thread delivering touch events.
         */
        public Handler handler;
        /**
         * Built once on the first press and reused. It is posted after holdDelay and removed on
         * release.
         */
        public DispatchRunnable repeatTask;
        /**
         * Milliseconds between pressing a rotate button and the first posting of repeatTask.
         */
        public final int holdDelay = 200;
        public final int CLOCKWISE = 1;
        /**
         * 1 after a clockwise press, 0 after an anticlockwise press, -1 when none is pending;
         * onStopTrackingTouch resets it.
         */
        public int lastDirection = -1;

        /**
         * Turns the current sticker 0.1 degrees anticlockwise. The label is refreshed from the
         * unchanged seek bar progress, so the buttons do not move the slider.
         */
        public final void rotateLeftStep() {
            // Stops at progress 0, the low end, and bails when the view, listener or attached
            // activity is missing.
            if (ShareUtils.isContextAlive(getActivity()) && isAdded() && valueText != null && seekBar != null && seekBar.getProgress() != 0 && listener != null) {
                this.valueText.setText(String.valueOf((this.seekBar.getProgress() - 360) / 2));
                if (this.listener != null) {
                    ObCShapeStickerView  sticker_layout = ((ObCShapeMainActivity) this.listener).stickerView;
                    if (sticker_layout != null) {
                        sticker_layout.updateState();
                        // A disabled sticker view is left untouched even though updateState
                        // already ran.
                        if (!sticker_layout.isDisabled()) {
                            StickerState  currentImage = sticker_layout.currentSticker;
                            if (currentImage != null) {
                                Matrix matrix = sticker_layout.tempMatrix;
                                // The rotation is built on the view's shared tempMatrix, seeded
                                // from the sticker's matrix, so the sticker changes only at
                                // setMatrix.
                                matrix.set(currentImage.matrix);
                                StickerState currentImage2 = sticker_layout.currentSticker;
                                float imageOrientation2 = -0.1f;
                                float currentRotation = currentImage2.getRotationDegrees(currentImage2.matrix);
                                PointF  imageMidPoint = sticker_layout.midPoint;
                                float midPointX = imageMidPoint.x;
                                PointF mMidPointPf = sticker_layout.midPoint;
                                // postRotate applies after the existing transform, so the turn is
                                // about the view's midPoint, not the sticker's own origin.
                                matrix.postRotate(imageOrientation2, mMidPointPf.x, mMidPointPf.y);
                                sticker_layout.currentSticker.setMatrix(matrix);
                                // Setting changed and invalidating makes the view redraw with the
                                // new matrix.
                                sticker_layout.changed = true;
                                sticker_layout.invalidate();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final void onClick(View view) {
            // Only the Cancel button is handled. When the parent manager has back stack entries it
            // pops one, and any failure is printed rather than thrown.
            if (view.getId() == R.id.btnCancel) {
                try {
                    androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                    } else {
                        fragmentManager.popBackStack();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

        /**
         * Clockwise twin of rotateLeftStep: +0.1 degrees per call, refused when progress is
         * already at the seek bar's maximum.
         */
        public final void rotateRightStep() {
            if (ShareUtils.isContextAlive(getActivity()) && isAdded() && valueText != null && seekBar != null && seekBar.getProgress() != seekBar.getMax() && listener != null) {
                this.valueText.setText(String.valueOf((this.seekBar.getProgress() - 360) / 2));
                if (this.listener != null) {
                    ObCShapeStickerView  sticker_layout = ((ObCShapeMainActivity) this.listener).stickerView;
                    if (sticker_layout != null) {
                        sticker_layout.updateState();
                        if (!sticker_layout.isDisabled()) {
                            StickerState  currentImage = sticker_layout.currentSticker;
                            if (currentImage != null) {
                                Matrix matrix = sticker_layout.tempMatrix;
                                matrix.set(currentImage.matrix);
                                StickerState currentImage2 = sticker_layout.currentSticker;
                                float imageOrientation2 = 0.1f;
                                float currentRotation = currentImage2.getRotationDegrees(currentImage2.matrix);
                                PointF  imageMidPoint = sticker_layout.midPoint;
                                float midPointX = imageMidPoint.x;
                                PointF mMidPointPf = sticker_layout.midPoint;
                                matrix.postRotate(imageOrientation2, mMidPointPf.x, mMidPointPf.y);
                                sticker_layout.currentSticker.setMatrix(matrix);
                                sticker_layout.changed = true;
                                sticker_layout.invalidate();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
        }


        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            // The view is inflated without attaching it; the container adds it.
            View inflate = layoutInflater.inflate(R.layout.ob_cs_rotate_ui_control_fragment, viewGroup, false);
            try {
                this.antiClockWiseButton = (MaterialButton) inflate.findViewById(R.id.btnAntiClockWiseRotate);
                this.clockWiseButton = (MaterialButton) inflate.findViewById(R.id.btnClockWiseRotate);
                this.valueText = (TextView) inflate.findViewById(R.id.txtValue);
                this.seekBar = (SeekBar) inflate.findViewById(R.id.uiControl);
                if (this.seekBar != null) {
                    // Starts at the neutral 360, which the label shows as 0.
                    this.seekBar.setProgress((int) 360.0f);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return inflate;
        }

        @Override
        public final void onDestroy() {
            // Drops the seek bar and button references so the destroyed fragment no longer holds
            // those views.
            super.onDestroy();
            if (this.seekBar != null) {
                this.seekBar = null;
            }
            if (this.clockWiseButton != null) {
                this.clockWiseButton = null;
            }
            if (this.antiClockWiseButton != null) {
                this.antiClockWiseButton = null;
            }
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar2, int i, boolean z) {
            // Only user-made changes rotate; setProgress calls from this class pass false and
            // leave the sticker alone.
            if (z && this.listener != null) {
                // Half the progress, rounded: progress 400 gives 200.
                float progress = Math.round(((float) seekBar2.getProgress()) / 2.0f);
                float imageRotate = 180.0f;
                // Target angle from half progress: 181 to 359 give half minus 180 (200 gives 20),
                // 1 to 179 give a negative angle (100 gives -80), 0 gives -180, 360 keeps 180, and
                // anything else, including 180, gives 0.
                if (progress >= 181.0f && progress <= 359.0f) {
                    imageRotate = Math.abs(180.0f - progress);
                } else if (progress >= 1.0f && progress <= 179.0f) {
                    imageRotate = -(180.0f - progress);
                } else if (0.0f == progress) {
                    imageRotate = -180.0f;
                } else if (360.0f != progress) {
                    imageRotate = 0.0f;
                }
                ObCShapeStickerView  sticker_layout = ((ObCShapeMainActivity) this.listener).stickerView;
                if (sticker_layout != null) {
                    sticker_layout.updateState();
                    if (!sticker_layout.isDisabled()) {
                        StickerState  currentImage = sticker_layout.currentSticker;
                        if (currentImage != null) {
                            Matrix matrix = sticker_layout.tempMatrix;
                            matrix.set(currentImage.matrix);
                            StickerState currentImage2 = sticker_layout.currentSticker;
                            PointF  imageMidPoint = sticker_layout.midPoint;
                            // Rotates by the gap between the target and the current angle, so the
                            // sticker lands on an absolute angle: current 15 and target 20 turn by
                            // 5.
                            matrix.postRotate(imageRotate - currentImage2.getRotationDegrees(currentImage2.matrix), imageMidPoint.x, imageMidPoint.y);
                            sticker_layout.currentSticker.setMatrix(matrix);
                            sticker_layout.changed = true;
                            sticker_layout.invalidate();
                        }
                    }
                }
                if (this.valueText != null) {
                    // Integer division truncates toward zero, so progress 361 still reads 0 and
                    // 362 reads 1.
                    this.valueText.setText(String.valueOf((seekBar2.getProgress() - 360) / 2));
                }
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * Logs the rotate event each time and resets lastDirection after a button press. onTouch
         * also calls it on release.
         */
        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            if (lastDirection == CLOCKWISE) {
                AnalyticsEvent event = AppState.getInstance().analyticsEvent;
                Analytics.logEvent("cropshape_menu_adjustment_rotate");
                lastDirection = -1;
            } else if (lastDirection == 0) {
                AnalyticsEvent event = AppState.getInstance().analyticsEvent;
                Analytics.logEvent("cropshape_menu_adjustment_rotate");
                lastDirection = -1;
            } else {
                AnalyticsEvent event = AppState.getInstance().analyticsEvent;
                Analytics.logEvent("cropshape_menu_adjustment_rotate");
            }
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // On press, one step runs right away and the repeat task is scheduled. On release or
            // cancel, the event is logged, the repeat stops and the pressed look is cleared. Other
            // actions, such as moves, are consumed with no effect.
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (ShareUtils.isContextAlive(getActivity())) {
                        if (isAdded()) {
                            if (this.seekBar != null) {
                                onStopTrackingTouch(this.seekBar);
                            }
                        }
                    }
                    // Without removing the task, rotation would continue after the finger lifts.
                    if (!(this.handler == null || this.repeatTask == null)) {
                        this.handler.removeCallbacks(this.repeatTask);
                    }
                    view.setPressed(false);
                }
                // Returning true for every action keeps this button receiving the rest of the
                // gesture.
                return true;
            }
            if (view.getId() == R.id.btnAntiClockWiseRotate) {
                lastDirection = 0;
                rotateLeftStep();
            } else if (view.getId() == R.id.btnClockWiseRotate) {
                lastDirection = CLOCKWISE;
                rotateRightStep();
            }
            view.setPressed(true);
            if (this.handler == null) {
                this.handler = new Handler();
            }
            // keeps rotating while the button is held down
            if (this.repeatTask == null) {
                this.repeatTask = new DispatchRunnable(this, 9);
            }
            // Each press posts the task once, holdDelay ms later.
            this.handler.postDelayed(this.repeatTask, (long) this.holdDelay);
            return true;
        }

        @Override
        public final void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            if (this.antiClockWiseButton != null) {
                // The buttons get touch listeners, not click listeners, so pressing and holding is
                // handled by onTouch.
                this.antiClockWiseButton.setOnTouchListener(this);
            }
            if (this.clockWiseButton != null) {
                this.clockWiseButton.setOnTouchListener(this);
            }
            if (ShareUtils.isContextAlive(getActivity())) {
                if (this.seekBar != null) {
                    this.seekBar.setOnSeekBarChangeListener(this);
                    // The thumb drawable is set only while the activity is alive, since it needs
                    // the activity to load.
                    this.seekBar.setThumb(ContextCompat.getDrawable(getActivity(), Drawables.ob_cs_ic_bkg_op_thumb));
                }
            }
            if (this.valueText != null) {
                // 0 matches the neutral progress of 360 set in onCreateView.
                this.valueText.setText(String.valueOf(0));
            }
        }

        @Override
        public final void setUserVisibleHint(boolean z) {
            super.setUserVisibleHint(z);
            // When the page becomes visible, the slider and label reset to neutral without
            // rotating the sticker, because setProgress here is not from the user.
            if (z) {
                try {
                    if (this.seekBar != null) {
                        this.seekBar.setProgress((int) 360.0f);
                    }
                    if (this.valueText != null) {
                        this.valueText.setText(String.valueOf(0));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }
