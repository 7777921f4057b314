/*
 * Click listener shared by three controls of a rating dialog, with the mode chosen at construction
 * selecting the handler. Mode 0 switches the dialog's views from the hope layout to a thank-you
 * layout, plays a one-shot Lottie animation and schedules RatingDelayedAction with code 3 after
 * 1500 ms on the main looper. Mode 1 submits the feedback text or shakes the empty field. Any
 * other mode branches on the dialog's dialogShowCount: zero or less shakes the rating layout, 1 to
 * 3 submit feedback as in mode 1, 4 dismisses and resets, and 5 or more starts the in-app review.
 * The view fields are null-checked before use, so a missing view is skipped rather than failing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import com.invitationcardmaker.videomaker.R;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: 0, 1, or any other value for the default branch.
     */
    public final int mode;
    public final RatingDialog host;
    /**
     * View used when hiding the soft keyboard; when null the keyboard is left alone.
     */
    public final View anchor;

    public FeedbackClickListener(int mode, RatingDialog ratingDialog, View view) {
        this.mode = mode;
        this.host = ratingDialog;
        this.anchor = view;
    }

    @Override
    public final void onClick(View view) {
        View anchorView = this.anchor;
        RatingDialog ratingDialog = this.host;
        switch (this.mode) {
            case 0:
                LottieAnimationView lottieAnimationView = ratingDialog.hopeStarLottie;
                if (lottieAnimationView != null) {
                    lottieAnimationView.setAnimation("ob_rate_us_feedback_animation.json");
                    // Repeat count 0 after setting the animation makes it play once instead of
                    // looping.
                    ratingDialog.hopeStarLottie.setRepeatCount(0);
                    ratingDialog.hopeStarLottie.playAnimation();
                }
                View ratingPromptLayout = ratingDialog.hopeTitleView;
                if (ratingPromptLayout != null) {
                    // setVisibility(8) is View.GONE and 0 is View.VISIBLE; the steps below hide
                    // the hope title, Lottie view, list, submit card, deny card and feedback
                    // layout, and show the highlight image, intro layout and confirm card.
                    ratingPromptLayout.setVisibility(8);
                }
                ImageView thankYouImage = ratingDialog.hopeHighlightImage;
                if (thankYouImage != null) {
                    thankYouImage.setVisibility(0);
                }
                View starLayout = ratingDialog.hopeLottie;
                if (starLayout != null) {
                    starLayout.setVisibility(8);
                }
                View hopeLayout = ratingDialog.hopeRecycler;
                if (hopeLayout != null) {
                    hopeLayout.setVisibility(8);
                }
                View submitLayout = ratingDialog.hopeSubmitCard;
                if (submitLayout != null) {
                    submitLayout.setVisibility(8);
                }
                View thankYouLayout = ratingDialog.hopeIntroLayout;
                if (thankYouLayout != null) {
                    thankYouLayout.setVisibility(0);
                }
                View skipLayout = ratingDialog.denyFiveStarCard;
                if (skipLayout != null) {
                    skipLayout.setVisibility(8);
                }
                View doneLayout = ratingDialog.confirmFiveStarCard;
                if (doneLayout != null) {
                    doneLayout.setVisibility(0);
                }
                View footerLayout = ratingDialog.hopeFeedbackLayout;
                if (footerLayout != null) {
                    footerLayout.setVisibility(8);
                }
                // The review flow starts once every view shows the thank-you state.
                new Handler(Looper.getMainLooper()).postDelayed(new RatingDelayedAction(ratingDialog, 3), 1500L);
                break;
            case 1: {
                int defaultValue = RatingDialog.DEFAULT_VALUE;
                int dialogShowCount = ratingDialog.dialogShowCount;
                ratingDialog.getClass();
                EditText editText = ratingDialog.hopeFeedbackEditText;
                // With no feedback field the click does nothing.
                if (editText != null) {
                    String trim = editText.getText().toString().trim();
                    // Text is trimmed before the check, so whitespace-only input counts as empty
                    // and shakes the field; when the activity is no longer active the text is
                    // submitted even if empty, with no shake.
                    if (!TextUtils.isEmpty(trim) || !RatingUtils.isActive(ratingDialog.activity)) {
                        if (RatingUtils.isActive(ratingDialog.activity) && anchorView != null) {
                            RatingUtils.hideKeyboard(ratingDialog.activity, anchorView);
                        }
                        // Without a listener the count, callback and saved status are all skipped,
                        // but the sheet is still dismissed.
                        if (ratingDialog.config.listener != null) {
                            // The count is incremented before the listener call, so it is recorded
                            // even if onError2 throws, while the dismiss below would then not run.
                            ImageLoader2.getCurrentActiveSession().incrementRatingCount();
                            ratingDialog.config.listener.onError2(trim);
                            // Rate status 2 and the feedback date are written only while
                            // config.debugMode is false.
                            if (!ratingDialog.config.debugMode) {
                                ImageLoader2.getCurrentActiveSession().setRateStatus(2);
                                ImageLoader2.getCurrentActiveSession().saveFeedbackDate();
                            }
                        }
                        ratingDialog.dismissSheet(ratingDialog.bottomSheet);
                        break;
                    } else {
                        // Reached only with empty text and an active activity, so loading the
                        // animation from it is valid; the field shakes and the sheet stays open
                        // for another try.
                        Animation shake = AnimationUtils.loadAnimation(ratingDialog.activity, R.anim.shake);
                        ratingDialog.hopeFeedbackEditText.startAnimation(shake);
                        break;
                    }
                }
                break;
            }
            default: {
                int defaultValue = RatingDialog.DEFAULT_VALUE;
                int dialogShowCount = ratingDialog.dialogShowCount;
                // Example: 0 or a negative count shakes the rating layout; 4 goes to
                // dismissAndReset; 5, 6 and higher go to the in-app review; 1, 2 and 3 fall
                // through to the feedback submission.
                if (dialogShowCount <= 0) {
                    ratingDialog.getClass();
                    // The shake is skipped when the layout is missing or the activity is no longer
                    // active, so such a click has no effect.
                    if (ratingDialog.hopeRatingLayout != null && RatingUtils.isActive(ratingDialog.activity)) {
                        Animation shake = AnimationUtils.loadAnimation(ratingDialog.activity, R.anim.shake);
                        ratingDialog.hopeRatingLayout.startAnimation(shake);
                    }
                } else if (dialogShowCount != 4) {
                    if (dialogShowCount >= 5) {
                        if (RatingUtils.isActive(ratingDialog.activity) && anchorView != null) {
                            RatingUtils.hideKeyboard(ratingDialog.activity, anchorView);
                        }
                        ratingDialog.getClass();
                        // The rating count is incremented before the review is launched, so it is
                        // counted even if the review flow fails.
                        ImageLoader2.getCurrentActiveSession().incrementRatingCount();
                        RatingDialog.launchInAppReview(ratingDialog, ratingDialog.bottomSheet);
                    } else {
                        // Same as mode 1.
                        ratingDialog.getClass();
                        EditText editText = ratingDialog.hopeFeedbackEditText;
                        if (editText != null) {
                            String trim = editText.getText().toString().trim();
                            if (!TextUtils.isEmpty(trim) || !RatingUtils.isActive(ratingDialog.activity)) {
                                if (RatingUtils.isActive(ratingDialog.activity) && anchorView != null) {
                                    RatingUtils.hideKeyboard(ratingDialog.activity, anchorView);
                                }
                                if (ratingDialog.config.listener != null) {
                                    ImageLoader2.getCurrentActiveSession().incrementRatingCount();
                                    ratingDialog.config.listener.onError2(trim);
                                    if (!ratingDialog.config.debugMode) {
                                        ImageLoader2.getCurrentActiveSession().setRateStatus(2);
                                        ImageLoader2.getCurrentActiveSession().saveFeedbackDate();
                                    }
                                }
                                ratingDialog.dismissSheet(ratingDialog.bottomSheet);
                            } else {
                                Animation shake = AnimationUtils.loadAnimation(ratingDialog.activity, R.anim.shake);
                                ratingDialog.hopeFeedbackEditText.startAnimation(shake);
                            }
                        }
                    }
                } else {
                    if (RatingUtils.isActive(ratingDialog.activity) && anchorView != null) {
                        RatingUtils.hideKeyboard(ratingDialog.activity, anchorView);
                    }
                    ratingDialog.getClass();
                    ImageLoader2.getCurrentActiveSession().incrementRatingCount();
                    // Unlike the feedback path, this branch does not call the listener or write
                    // the rate status; it only counts the rating and hands the sheet to
                    // dismissAndReset.
                    RatingDialog.dismissAndReset(ratingDialog, ratingDialog.bottomSheet);
                }
                break;
            }
        }
    }
}
