/*
 * Click handler shared by the controls of a rating bottom sheet; each instance carries a type code
 * and acts on the RatingDialog it holds. Star clicks record the chosen rating in dialogShowCount
 * and update the sheet through setStarStep or setHopeStarStep. The submit click reads that count:
 * it checks written feedback for low counts, shows a thank-you for high ones, or shakes the stars
 * when none is chosen. Other codes do three kinds of work. Some record a rate status in the active
 * session, which is skipped in debug mode. One opens the store. Others switch visible layouts or
 * close the sheet through dismissAndReset.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.invitationcardmaker.videomaker.R;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final RatingDialog dialog;

    public ToolbarClickListener(RatingDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // type selects the clicked control: stars (0-2, 16, default), submit, dismiss and feedback actions
        switch(this.type) {
            // Classic stars work as single-choice toggles: the other four are cleared and this one
            // flips. Only a newly selected star records its count in dialogShowCount and calls
            // setStarStep; deselecting leaves the previous count in place.
            case 0: {
                this.dialog.oneStar.setSelected(false);
                this.dialog.twoStar.setSelected(false);
                RatingDialog ratingDialog = this.dialog;
                ratingDialog.threeStar.setSelected(!ratingDialog.threeStar.isSelected());
                this.dialog.fourStar.setSelected(false);
                this.dialog.fiveStar.setSelected(false);
                if(this.dialog.threeStar.isSelected()) {
                    this.dialog.dialogShowCount = 3;
                    RatingDialog.setStarStep(3, this.dialog, view);
                }
                break;
            }
            // The same toggle for the fourth star.
            case 1: {
                this.dialog.oneStar.setSelected(false);
                this.dialog.twoStar.setSelected(false);
                this.dialog.threeStar.setSelected(false);
                RatingDialog ratingDialog = this.dialog;
                ratingDialog.fourStar.setSelected(!ratingDialog.fourStar.isSelected());
                this.dialog.fiveStar.setSelected(false);
                if(this.dialog.fourStar.isSelected()) {
                    this.dialog.dialogShowCount = 4;
                    RatingDialog.setStarStep(4, this.dialog, view);
                }
                break;
            }
            case 2: {
                this.dialog.oneStar.setSelected(false);
                this.dialog.twoStar.setSelected(false);
                this.dialog.threeStar.setSelected(false);
                this.dialog.fourStar.setSelected(false);
                RatingDialog ratingDialog = this.dialog;
                ratingDialog.fiveStar.setSelected(!ratingDialog.fiveStar.isSelected());
                if(this.dialog.fiveStar.isSelected()) {
                    this.dialog.dialogShowCount = 5;
                    RatingDialog.setStarStep(5, this.dialog, view);
                }
                break;
            }
            // Submit: dialogShowCount picks the outcome. 0 shakes the stars row, only while the
            // activity is active. 1 to 3 go to the written feedback check, and 4 and 5 count the
            // rating and show the thank-you view. Any other value does nothing.
            case 3: {
                int defaultValue = RatingDialog.DEFAULT_VALUE;
                int step = this.dialog.dialogShowCount;
                if(step != 0) {
                    if(step != 1 && step != 2 && step != 3) {
                        if(step != 4) {
                            if(step == 5) {
                                RatingConfig ratingConfig = this.dialog.config;
                                FontDownloadListener listener = ratingConfig.listener;
                                ratingConfig.getClass();
                                this.dialog.config.getClass();
                                this.dialog.getClass();
                                // Five stars add to the session's rating count and show the
                                // thank-you view, the same outcome as four.
                                ImageLoader2.getCurrentActiveSession().incrementRatingCount();
                                this.dialog.showThankYou();
                            }
                        }
                        else {
                            this.dialog.getClass();
                            ImageLoader2.getCurrentActiveSession().incrementRatingCount();
                            this.dialog.showThankYou();
                        }
                    }
                    else {
                        this.dialog.getClass();
                        EditText editText = this.dialog.feedbackEditText;
                        // If the feedback field does not exist, submitting with 1 to 3 stars does
                        // nothing.
                        if(editText != null) {
                            // The feedback is trimmed first, so text made only of spaces counts as
                            // empty.
                            String feedbackText = editText.getText().toString().trim();
                            // The shake needs empty text and an active activity; empty text while
                            // the activity is not active goes to the else path and is sent as is.
                            if(TextUtils.isEmpty(feedbackText) && RatingUtils.isActive(this.dialog.activity)) {
                                Animation animation = AnimationUtils.loadAnimation(this.dialog.activity, R.anim.shake);
                                this.dialog.feedbackEditText.startAnimation(animation);
                            }
                            else {
                                // Without a listener the feedback is neither counted nor sent, but
                                // the sheet still closes.
                                if(this.dialog.config.listener != null) {
                                    ImageLoader2.getCurrentActiveSession().incrementRatingCount();
                                    this.dialog.config.listener.onError2(feedbackText);
                                    // Debug mode skips writing rate status 2 and the feedback
                                    // date, so the stored session state is left unchanged.
                                    if(!this.dialog.config.debugMode) {
                                        ImageLoader2.getCurrentActiveSession().setRateStatus(2);
                                        ImageLoader2.getCurrentActiveSession().saveFeedbackDate();
                                    }
                                }

                                RatingDialog.dismissAndReset(this.dialog, this.dialog.bottomSheet);
                            }
                        }
                    }
                }
                else {
                    this.dialog.getClass();
                    if(RatingUtils.isActive(this.dialog.activity)) {
                        Animation animation = AnimationUtils.loadAnimation(this.dialog.activity, R.anim.shake);
                        this.dialog.starsLayout.startAnimation(animation);
                    }
                }
                break;
            }
            // Switches to the thank-you-for-feedback layout by hiding the rate and confirm layouts
            // (8 is View.GONE) and showing the thank layout (0 is View.VISIBLE); nothing changes
            // unless all three exist.
            case 4: {
                RatingConfig ratingConfig = this.dialog.config;
                if(this.dialog.rateLayout != null && this.dialog.confirmRateLayout != null && this.dialog.thankFeedbackLayout != null) {
                    this.dialog.rateLayout.setVisibility(8);
                    this.dialog.confirmRateLayout.setVisibility(8);
                    this.dialog.thankFeedbackLayout.setVisibility(0);
                }
                break;
            }
            // Rate action: outside debug mode it records rate status 1 and the app version, then
            // it notifies the listener's onFinish, tries the store and dismisses in every case.
            case 5: {
                if(!this.dialog.config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(1);
                    // The value read from the session is written straight back through
                    // setAppVersion.
                    ImageLoader2.getCurrentActiveSession().setAppVersion(ImageLoader2.getCurrentActiveSession().getAppVersion());
                }

                FontDownloadListener listener = this.dialog.config.listener;
                if(listener != null) {
                    listener.onFinish();
                }

                Activity activity = this.dialog.activity;
                String storeUrl = this.dialog.config.storeUrl;
                // The store opens only when a store link is set; if no app can handle the link,
                // a toast is shown and the dialog still closes.
                if(storeUrl != null && !storeUrl.isEmpty()) {
                    try {
                        this.dialog.openStore(activity);
                    }
                    catch(ActivityNotFoundException e) {
                        Toast.makeText(activity, R.string.ob_rate_us_dialog_err_no_app_found, 0).show();
                    }
                }

                RatingDialog.dismissAndReset(this.dialog, this.dialog.bottomSheet);
                break;
            }
            // Records rate status 0, outside debug mode, before closing the sheet.
            case 6:
                if(!this.dialog.config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(0);
                }

                RatingDialog.dismissAndReset(this.dialog, this.dialog.bottomSheet);
                break;
            // Cases 7 and 9 only close the sheet, without touching the session.
            case 7:
                RatingDialog.dismissAndReset(this.dialog, this.dialog.bottomSheet);
                break;
            // Moves the hope sheet to its feedback view: the title, intro submit layout and
            // subtitle are hidden, while the feedback layout, submit card, list and second title
            // are shown, the last with the feedback title text. Each view is skipped when absent.
            case 8: {
                View titleView = this.dialog.hopeTitleView;
                if(titleView != null) {
                    titleView.setVisibility(8);
                }

                View introSubmitLayout = this.dialog.hopeIntroSubmitLayout;
                if(introSubmitLayout != null) {
                    introSubmitLayout.setVisibility(8);
                }

                View feedbackLayout = this.dialog.hopeFeedbackLayout;
                if(feedbackLayout != null) {
                    feedbackLayout.setVisibility(0);
                }

                View submitCard = this.dialog.hopeSubmitCard;
                if(submitCard != null) {
                    submitCard.setVisibility(0);
                }

                View recycler = this.dialog.hopeRecycler;
                if(recycler != null) {
                    recycler.setVisibility(0);
                }

                View titleViewV2 = this.dialog.hopeTitleViewV2;
                if(titleViewV2 != null) {
                    titleViewV2.setVisibility(0);
                    this.dialog.hopeTitleViewV2.setText(this.dialog.activity.getResources().getString(R.string.obrateus_hope_bsd_v2_feedback_title));
                }

                View subTitleView = this.dialog.hopeSubTitleView;
                if(subTitleView != null) {
                    subTitleView.setVisibility(8);
                }
                break;
            }
            case 9:
                RatingDialog.dismissAndReset(this.dialog, this.dialog.bottomSheet);
                break;
            // Hope stars 1 to 5 (cases 10 to 14) only set a value: tapping the star already chosen
            // does nothing, and setHopeStarStep runs only on a change. Unlike the classic stars,
            // they cannot be deselected.
            case 10:
                if(this.dialog.dialogShowCount != 1) {
                    this.dialog.dialogShowCount = 1;
                    RatingDialog.setHopeStarStep(1, this.dialog, view);
                }
                break;
            case 11:
                if(this.dialog.dialogShowCount != 2) {
                    this.dialog.dialogShowCount = 2;
                    RatingDialog.setHopeStarStep(2, this.dialog, view);
                }
                break;
            case 12:
                if(this.dialog.dialogShowCount != 3) {
                    this.dialog.dialogShowCount = 3;
                    RatingDialog.setHopeStarStep(3, this.dialog, view);
                }
                break;
            case 13:
                if(this.dialog.dialogShowCount != 4) {
                    this.dialog.dialogShowCount = 4;
                    RatingDialog.setHopeStarStep(4, this.dialog, view);
                }
                break;
            case 14:
                if(this.dialog.dialogShowCount != 5) {
                    this.dialog.dialogShowCount = 5;
                    RatingDialog.setHopeStarStep(5, this.dialog, view);
                }
                break;
            // Like case 6, but the count is reset to 0 after dismissAndReset, so a later submit
            // starts with no rating chosen.
            case 15:
                if(!this.dialog.config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(0);
                }

                RatingDialog.dismissAndReset(this.dialog, this.dialog.bottomSheet);
                this.dialog.dialogShowCount = 0;
                break;
            // Toggle for the first star, recording 1 when it becomes selected.
            case 16: {
                RatingDialog ratingDialog = this.dialog;
                ratingDialog.oneStar.setSelected(!ratingDialog.oneStar.isSelected());
                this.dialog.twoStar.setSelected(false);
                this.dialog.threeStar.setSelected(false);
                this.dialog.fourStar.setSelected(false);
                this.dialog.fiveStar.setSelected(false);
                if(this.dialog.oneStar.isSelected()) {
                    this.dialog.dialogShowCount = 1;
                    RatingDialog.setStarStep(1, this.dialog, view);
                }
                break;
            }
            // Every other code, including codes outside 0 to 16, acts as the second-star toggle.
            default: {
                this.dialog.oneStar.setSelected(false);
                RatingDialog ratingDialog = this.dialog;
                ratingDialog.twoStar.setSelected(!ratingDialog.twoStar.isSelected());
                this.dialog.threeStar.setSelected(false);
                this.dialog.fourStar.setSelected(false);
                this.dialog.fiveStar.setSelected(false);
                if(this.dialog.twoStar.isSelected()) {
                    this.dialog.dialogShowCount = 2;
                    RatingDialog.setStarStep(2, this.dialog, view);
                }
            }

        }
    }
}
