package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.RenderMode;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.rd.PageIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import nl.dionsegijn.konfetti.xml.KonfettiView;
import androidx.constraintlayout.widget.ConstraintSet;

public final class RatingDialog extends AppCompatDialog implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    public static final int DEFAULT_VALUE;
    public Button laterButton;
    public RelativeLayout denyFiveStarCard;
    public Button feedbackButton;
    public RelativeLayout confirmFiveStarCard;
    public Button notNowButton;
    public LottieAnimationView hopeLottie;
    public KonfettiView konfettiView;
    public LottieAnimationView hopeStarLottie;
    public LottieAnimationView lottiePlayer;
    public RecyclerView hopeRecycler;
    public LottieAnimationView lottiePlayerRating;
    public ConstraintLayout hopeIntroLayout;
    public ConstraintLayout constraintHeader;
    public RelativeLayout hopeRatingLayout;
    public RelativeLayout lottieHeader;
    public RelativeLayout oneStarLayout;
    public ConstraintLayout fullScreenLottieLayout;
    public RelativeLayout twoStarLayout;
    public RatingBar ratingBar;
    public RelativeLayout threeStarLayout;
    public LinearLayout feedbackButtonsLayout;
    public RelativeLayout fourStarLayout;
    public TextView feedbackCancelButton;
    public RelativeLayout fiveStarLayout;
    public TextView feedbackSubmitButton;
    public TextView hopeTitleView;
    public TextView hopeTitleViewV2;
    /**
     * Created in onCreate, so it stays null for the styles that only build a sheet and never show
     * the dialog. It posts the 100 ms RatingDelayedAction calls used by the konfetti style.
     */
    public Handler uiHandler;
    public TextView hopeSubTitleView;
    public TextView hopeSubmitText;
    public LinearLayout hopeIntroSubmitLayout;
    public ReviewInfo reviewInfo;
    public LinearLayout hopeIntroLinear;
    /**
     * Set only by showDialog for GOOGLE_INAPP_RATEING. The hope sheets use the separate
     * hopeReviewManager and hopeReviewInfo pair, which launchInAppReview reads.
     */
    public ReviewManager reviewManager;
    public LinearLayout hopeFeedbackLayout;
    /**
     * launchInAppReview treats null here as having no review to launch and takes its fallback:
     * closing the hope sheet or showing the thank-you step.
     */
    public ReviewInfo hopeReviewInfo;
    public EditText hopeFeedbackEditText;
    public ReviewManager hopeReviewManager;
    public ImageView hopeHighlightImage;
    public ImageView bottomCloseIcon;
    public ImageView hopeCloseIcon;
    public CardView bottomSubmitCard;
    public ImageView hopeEmojiImage;
    public LinearLayout bottomFeedbackLayout;
    public ImageView firstSelectedStar;
    public LinearLayout emojiLayout;
    public ImageView firstUnselectedStar;
    public RelativeLayout confirmRateLayout;
    public ImageView secondSelectedStar;
    public ImageView emojiImage;
    public ImageView secondUnselectedStar;
    public ImageView oneStar;
    public ImageView thirdSelectedStar;
    /**
     * Holds whichever sheet was built last: the bottom rating sheet, hope v1 or hope v2. Each show
     * method assigns a new BottomSheetDialog here, and dismissSheet and dismissAndReset set it to
     * null before dismissing.
     */
    public BottomSheetDialog bottomSheet;
    public ImageView twoStar;
    public ImageView thirdUnselectedStar;
    public ImageView ratingIcon;
    public ImageView threeStar;
    public ImageView fourthSelectedStar;
    public ImageView fourStar;
    public ImageView fourthUnselectedStar;
    public ImageView closeIcon;
    public ImageView fiveStar;
    public ImageView fifthSelectedStar;
    public ImageView feedbackImage;
    public TextView emojiText;
    public ImageView fifthUnselectedStar;
    public TextView bottomTitle;
    public ImageView subImage;
    public TextView bottomSubTitle;
    public ImageView starsImage;
    public TextView bottomSubmitText;
    public LinearLayout rateLayout;
    public CardView thumbDownCard;
    public CardView thumbUpCard;
    public RelativeLayout feedbackIconLayout;
    public Button feedbackDoneButton;
    public TextView titleView;
    public LinearLayout thankFeedbackLayout;
    public LinearLayout starsLayout;
    public TextView subTitleView;
    public ViewPager promoPager;
    public PageIndicatorView pageIndicator;
    public AppCompatCheckBox checkBox;
    public EditText feedbackEditText;
    public LinearLayout confirmButtonsLayout;
    public LinearLayout ratingButtonsLayout;
    /**
     * Replaced on every showThankYou call, but only the call that finds scheduledState at 0 posts
     * its instance to startHandler. Later instances are stored here without being posted.
     */
    public RatingDelayedAction delayedRunnable;
    public Button confirmNoButton;
    public Button confirmYesButton;
    public Button rateButton;
    public RelativeLayout hopeSubmitCard;
    /**
     * Filled in onCreate after clear(), so it holds exactly four parsed colours even if onCreate
     * runs again.
     */
    public final ArrayList<Integer> starColors = new ArrayList<>();
    /**
     * Decides the layout inflated in onCreate and the branch taken in onClick. showDialog
     * overwrites it before anything is shown, so the KONFETTI default applies only when show() is
     * called directly.
     */
    public AnimationType ratingStyle = AnimationType.KONFETTI;
    /**
     * Captured once when the dialog is constructed. shouldShowDialog compares stored dates against
     * this instant rather than the time of the call, so an instance kept for a long time judges
     * eligibility by when it was created.
     */
    public final Date today = new Date();
    /**
     * Reset to 0 whenever a sheet is closed through dismissSheet or dismissAndReset.
     */
    public int dialogShowCount = 0;
    /**
     * Three drawables handed to PromoPagerAdapter in showBottomRating, one per promo page.
     */
    public final int[] reviewImageIds = {
            com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_img_one,
            com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_img_two,
            com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_img_three};
    public int pageIndex = 0;
    public final int maxPages;
    /**
     * Created in the constructor, so unlike uiHandler it exists before onCreate. new Handler()
     * binds to the Looper of the constructing thread, so the dialog must be built on a thread that
     * has one, normally the main thread. showThankYou posts its 1.5-second follow-up here.
     */
    public final Handler startHandler;
    /**
     * 0 until showThankYou posts its delayed action, then 1. The check in showThankYou stops
     * repeated calls from posting a second action.
     */
    public int scheduledState;
    // Whether the Play in-app review flow has already been launched from the hope sheet.
    public boolean reviewLaunched;
    /**
     * SystemClock.elapsedRealtime() at the moment launchInAppReview started the review flow, and 0
     * before any launch. This clock counts from boot and is unaffected by changes to the wall
     * clock.
     */
    public long reviewLaunchTime;
    /**
     * The host activity. It serves as the Context for inflating sheets, reading resources,
     * creating review managers and launching the store. Most steps first check it with
     * RatingUtils.isActive.
     */
    public final Activity activity;
    /**
     * Supplies texts, flags such as debugMode and askOnNewVersion, the store URL, the rating
     * threshold, hopeVersion and the listener. Several steps overwrite its confirmTitle with a
     * string resource.
     */
    public final RatingConfig config;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores the host and the config and sets up the bookkeeping fields. No views exist yet:
     * onCreate creates the dialog views and the show methods create the sheet views.
     */
    public RatingDialog(Activity activity, RatingConfig config) {
        // Theme id 0 makes AppCompatDialog resolve its dialog theme from the activity's theme.
        super(activity, 0);
        maxPages = 3;
        startHandler = new Handler();
        scheduledState = 0;
        reviewLaunched = false;
        reviewLaunchTime = 0L;
        this.activity = activity;
        this.config = config;
        // The rate-us preferences session opens with the first dialog of this process.
        ImageLoader2.getCurrentActiveSession().startSession(activity.getApplicationContext());
    }

    /**
     * Static version of dismissSheet that calls the listener's onRetry first. The order is:
     * listener, clear bottomSheet, dismiss prevSheet, reset dialogShowCount. A null prevSheet
     * still clears the field and resets the count.
     */
    public static void dismissAndReset(RatingDialog ratingDialog, BottomSheetDialog prevSheet) {
        FontDownloadListener listener = ratingDialog.config.listener;
        if (listener != null) {
            listener.onRetry();
        }
        ratingDialog.bottomSheet = null;
        if (prevSheet != null) {
            prevSheet.dismiss();
        }
        ratingDialog.dialogShowCount = 0;
    }

    // Updates the bottom-sheet stars, emoji and texts for the selected star count (0 = none).
    public static void setStarStep(int starStep, RatingDialog ratingDialog, View view) {
        RatingConfig ratingConfig = ratingDialog.config;
        final Activity activity = ratingDialog.activity;
        switch (starStep) {
            case 0: {
                // Steps 0, 4 and 5 hide the soft keyboard because each of them hides the feedback
                // box. Steps 1 to 3 reveal the box and leave the keyboard alone. A null view skips
                // this.
                if (RatingUtils.isActive(activity) && view != null)
                    RatingUtils.hideKeyboard(activity, view);

                // If any of these views is missing, for example before showBottomRating has run,
                // the whole visual update is skipped, but the listener's onStart below still
                // fires. Step 0 leaves rateLayout, thankFeedbackLayout, emojiImage and emojiText
                // untouched, so it does not check them.
                if (ratingDialog.confirmRateLayout == null ||
                        ratingDialog.bottomFeedbackLayout == null ||
                        ratingDialog.oneStar == null ||
                        ratingDialog.twoStar == null ||
                        ratingDialog.threeStar == null ||
                        ratingDialog.fourStar == null ||
                        ratingDialog.fiveStar == null ||
                        ratingDialog.bottomSubmitCard == null ||
                        ratingDialog.emojiLayout == null ||
                        ratingDialog.bottomCloseIcon == null ||
                        ratingDialog.bottomTitle == null ||
                        ratingDialog.bottomSubTitle == null ||
                        ratingDialog.bottomSubmitText == null) break;

                ratingDialog.oneStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.twoStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.threeStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.fourStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.fiveStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);

                ratingDialog.confirmRateLayout.setVisibility(View.VISIBLE);
                ratingDialog.bottomCloseIcon.setVisibility(View.VISIBLE);
                ratingDialog.bottomSubmitCard.setVisibility(View.VISIBLE);
                ratingDialog.bottomFeedbackLayout.setVisibility(View.GONE);
                // INVISIBLE keeps the emoji row's space in the layout, whereas the feedback box
                // above is set to GONE and gives up its space.
                ratingDialog.emojiLayout.setVisibility(View.INVISIBLE);

                // Reloads the confirm title from resources into config.confirmTitle, replacing any
                // text the caller supplied. String.format then fills the title's format specifiers
                // from appName; a title without specifiers ignores the name.
                String confirmTitle = ratingConfig.confirmTitle =
                        activity.getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_confirm_lottie_rating_title);
                ratingDialog.bottomTitle.setText(String.format(confirmTitle, ratingConfig.appName));
                ratingDialog.bottomSubTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_sub_title);
                ratingDialog.bottomSubmitText.setText(
                        activity.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_submit_feedback));
                break;
            }
            // Steps 1 to 3 show the feedback box and the emoji row. The number of filled stars
            // equals the step, so step 2 fills oneStar and twoStar and leaves the other three
            // unfilled. The confirm layout stays visible while rateLayout and thankFeedbackLayout
            // are hidden.
            case 1: {
                if (ratingDialog.bottomFeedbackLayout == null ||
                        ratingDialog.oneStar == null ||
                        ratingDialog.twoStar == null ||
                        ratingDialog.threeStar == null ||
                        ratingDialog.fourStar == null ||
                        ratingDialog.fiveStar == null ||
                        ratingDialog.emojiLayout == null ||
                        ratingDialog.bottomTitle == null ||
                        ratingDialog.bottomSubTitle == null ||
                        ratingDialog.emojiImage == null ||
                        ratingDialog.emojiText == null ||
                        ratingDialog.confirmRateLayout == null ||
                        ratingDialog.rateLayout == null ||
                        ratingDialog.thankFeedbackLayout == null ||
                        ratingDialog.bottomSubmitText == null) break;

                ratingDialog.confirmRateLayout.setVisibility(View.VISIBLE);
                ratingDialog.rateLayout.setVisibility(View.GONE);
                ratingDialog.thankFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.bottomFeedbackLayout.setVisibility(View.VISIBLE);
                ratingDialog.emojiLayout.setVisibility(View.VISIBLE);
                ratingDialog.oneStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.twoStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.threeStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.fourStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.fiveStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.bottomTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_one_start_title);
                ratingDialog.bottomSubTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_sub_one_star_title);
                ratingDialog.emojiImage.setBackgroundResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_ic_sad);
                ratingDialog.emojiText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_terrible);
                ratingDialog.bottomSubmitText.setText(
                        activity.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_submit_feedback));
                break;
            }
            case 2: {
                if (ratingDialog.bottomFeedbackLayout == null ||
                        ratingDialog.oneStar == null ||
                        ratingDialog.twoStar == null ||
                        ratingDialog.threeStar == null ||
                        ratingDialog.fourStar == null ||
                        ratingDialog.fiveStar == null ||
                        ratingDialog.emojiLayout == null ||
                        ratingDialog.bottomTitle == null ||
                        ratingDialog.bottomSubTitle == null ||
                        ratingDialog.emojiImage == null ||
                        ratingDialog.emojiText == null ||
                        ratingDialog.confirmRateLayout == null ||
                        ratingDialog.rateLayout == null ||
                        ratingDialog.thankFeedbackLayout == null ||
                        ratingDialog.bottomSubmitText == null) break;

                ratingDialog.confirmRateLayout.setVisibility(View.VISIBLE);
                ratingDialog.rateLayout.setVisibility(View.GONE);
                ratingDialog.thankFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.bottomFeedbackLayout.setVisibility(View.VISIBLE);
                ratingDialog.emojiLayout.setVisibility(View.VISIBLE);
                ratingDialog.oneStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.twoStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.threeStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.fourStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.fiveStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.bottomTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_two_start_title);
                ratingDialog.bottomSubTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_sub_two_star_title);
                ratingDialog.emojiImage.setBackgroundResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_ic_happy);
                ratingDialog.emojiText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_bed);
                ratingDialog.bottomSubmitText.setText(
                        activity.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_submit_feedback));
                break;
            }
            case 3: {
                if (ratingDialog.bottomFeedbackLayout == null ||
                        ratingDialog.oneStar == null ||
                        ratingDialog.twoStar == null ||
                        ratingDialog.threeStar == null ||
                        ratingDialog.fourStar == null ||
                        ratingDialog.fiveStar == null ||
                        ratingDialog.emojiLayout == null ||
                        ratingDialog.bottomTitle == null ||
                        ratingDialog.bottomSubTitle == null ||
                        ratingDialog.emojiImage == null ||
                        ratingDialog.emojiText == null ||
                        ratingDialog.confirmRateLayout == null ||
                        ratingDialog.rateLayout == null ||
                        ratingDialog.thankFeedbackLayout == null ||
                        ratingDialog.bottomSubmitText == null) break;

                ratingDialog.confirmRateLayout.setVisibility(View.VISIBLE);
                ratingDialog.rateLayout.setVisibility(View.GONE);
                ratingDialog.thankFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.bottomFeedbackLayout.setVisibility(View.VISIBLE);
                ratingDialog.emojiLayout.setVisibility(View.VISIBLE);
                ratingDialog.oneStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.twoStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.threeStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.fourStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.fiveStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.bottomTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_three_start_title);
                ratingDialog.bottomSubTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_sub_three_star_title);
                ratingDialog.emojiImage.setBackgroundResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_ic_confused);
                ratingDialog.emojiText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_okay);
                ratingDialog.bottomSubmitText.setText(
                        activity.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_submit_feedback));
                break;
            }
            // Step 4 fills four stars but hides the feedback box as step 5 does. What separates
            // them is the submit label: step 4 keeps the submit-feedback text and step 5 switches
            // to the go-rating text.
            case 4: {
                if (RatingUtils.isActive(activity) && view != null)
                    RatingUtils.hideKeyboard(activity, view);

                if (ratingDialog.bottomFeedbackLayout == null ||
                        ratingDialog.oneStar == null ||
                        ratingDialog.twoStar == null ||
                        ratingDialog.threeStar == null ||
                        ratingDialog.fourStar == null ||
                        ratingDialog.fiveStar == null ||
                        ratingDialog.emojiLayout == null ||
                        ratingDialog.bottomTitle == null ||
                        ratingDialog.bottomSubTitle == null ||
                        ratingDialog.emojiImage == null ||
                        ratingDialog.emojiText == null ||
                        ratingDialog.confirmRateLayout == null ||
                        ratingDialog.rateLayout == null ||
                        ratingDialog.thankFeedbackLayout == null ||
                        ratingDialog.bottomSubmitText == null) break;

                ratingDialog.confirmRateLayout.setVisibility(View.VISIBLE);
                ratingDialog.rateLayout.setVisibility(View.GONE);
                ratingDialog.thankFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.bottomFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.emojiLayout.setVisibility(View.VISIBLE);
                ratingDialog.oneStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.twoStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.threeStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.fourStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.fiveStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_unfill);
                ratingDialog.bottomTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_four_star_title);
                ratingDialog.bottomSubTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_sub_four_star_title);
                ratingDialog.emojiImage.setBackgroundResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_ic_good);
                ratingDialog.emojiText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_good);
                ratingDialog.bottomSubmitText.setText(
                        activity.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_submit_feedback));
                break;
            }
            case 5: {
                if (RatingUtils.isActive(activity) && view != null)
                    RatingUtils.hideKeyboard(activity, view);

                if (ratingDialog.bottomFeedbackLayout == null ||
                        ratingDialog.oneStar == null ||
                        ratingDialog.twoStar == null ||
                        ratingDialog.threeStar == null ||
                        ratingDialog.fourStar == null ||
                        ratingDialog.fiveStar == null ||
                        ratingDialog.emojiLayout == null ||
                        ratingDialog.bottomTitle == null ||
                        ratingDialog.bottomSubTitle == null ||
                        ratingDialog.emojiImage == null ||
                        ratingDialog.emojiText == null ||
                        ratingDialog.confirmRateLayout == null ||
                        ratingDialog.rateLayout == null ||
                        ratingDialog.thankFeedbackLayout == null ||
                        ratingDialog.bottomSubmitText == null) break;

                ratingDialog.confirmRateLayout.setVisibility(View.VISIBLE);
                ratingDialog.rateLayout.setVisibility(View.GONE);
                ratingDialog.thankFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.bottomFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.emojiLayout.setVisibility(View.VISIBLE);
                ratingDialog.oneStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.twoStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.threeStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.fourStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.fiveStar.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_star_icon_fill);
                ratingDialog.bottomTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_five_star_title);
                ratingDialog.bottomSubTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_sub_five_star_title);
                ratingDialog.emojiImage.setBackgroundResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_ic_excellent);
                ratingDialog.emojiText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_excellent);
                // The go-rating label is used only by step 5. Steps 1 to 4 keep the
                // submit-feedback label.
                ratingDialog.bottomSubmitText.setText(
                        activity.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_bottom_submit_go_rating));
                break;
            }
            // Any other value, such as 6 or -1, changes no view but still reaches the onStart call
            // below.
            default:
                break;
        }
        // Runs after every step, including steps whose view update was skipped by a null check.
        FontDownloadListener listener = ratingConfig.listener;
        if (listener != null) listener.onStart();
    }

    // Launches the Play in-app review once; otherwise falls back to closing the sheet or the thank-you step.
    public static void launchInAppReview(RatingDialog ratingDialog, BottomSheetDialog sheet) {
        RatingConfig ratingConfig = ratingDialog.config;
        Activity activity = ratingDialog.activity;
        Objects.toString(ratingDialog.hopeReviewManager);
        try {
            // The review flow starts only when all of these hold: the activity is active, the
            // manager and the ReviewInfo exist, and this dialog has not launched a review yet. Any
            // other combination takes the fallback below.
            if (RatingUtils.isActive(activity) && ratingDialog.hopeReviewManager != null) {
                ReviewInfo info = ratingDialog.hopeReviewInfo;
                if (info != null && !ratingDialog.reviewLaunched) {
                    info.describeContents();
                    // The launch is asynchronous. CompleteListener receives code 29 and the sheet,
                    // and failures go to PermissionErrorListener. The flag and the timestamp are
                    // set straight after, so a second call, such as a repeated submit tap, takes
                    // the fallback instead of launching again.
                    ratingDialog.hopeReviewManager.launchReviewFlow(activity, ratingDialog.hopeReviewInfo)
                            .addOnCompleteListener(new CompleteListener(ratingDialog, 29, sheet, false))
                            .addOnFailureListener(new PermissionErrorListener(2));
                    ratingDialog.reviewLaunched = true;
                    ratingDialog.reviewLaunchTime = SystemClock.elapsedRealtime();
                    return;
                }
            }
            // Fallback when no review is launched: the hope style reports onFinish and closes its
            // sheet, and every other style shows the thank-you step.
            if (ratingDialog.ratingStyle == AnimationType.HOPE_RATING) {
                FontDownloadListener listener = ratingConfig.listener;
                if (listener != null) {
                    listener.onFinish();
                }
                ratingDialog.dismissSheet(sheet);
            } else {
                ratingDialog.showThankYou();
            }
        } catch (Throwable e) {
            // An exception from the review API or the calls above leads to the same next step as
            // having no review available.
            e.printStackTrace();
            if (ratingDialog.ratingStyle == AnimationType.HOPE_RATING) {
                FontDownloadListener listener = ratingConfig.listener;
                if (listener != null) {
                    listener.onFinish();
                }
                ratingDialog.dismissSheet(sheet);
            } else {
                ratingDialog.showThankYou();
            }
        }
    }

    // Updates the hope sheet's stars, emoji and texts for the selected star count (0 = none).
    public static void setHopeStarStep(int starStep, RatingDialog ratingDialog, View view) {
        RatingConfig ratingConfig = ratingDialog.config;
        final Activity activity = ratingDialog.activity;
        switch (starStep) {
            case 0: {
                // Steps 0, 4 and 5 hide the keyboard because they hide the feedback box. Steps 1
                // to 3 show the box and leave the keyboard up for typing.
                if (RatingUtils.isActive(activity) && view != null)
                    RatingUtils.hideKeyboard(activity, view);

                // Step 0 restores the no-rating intro state. The star fields are assigned only by
                // showHopeRating, so until it has run they are null and this step changes no view.
                if (ratingDialog.hopeTitleView == null ||
                        ratingDialog.hopeSubTitleView == null ||
                        ratingDialog.hopeSubmitCard == null ||
                        ratingDialog.hopeFeedbackLayout == null ||
                        ratingDialog.hopeSubmitText == null ||
                        ratingDialog.firstSelectedStar == null ||
                        ratingDialog.firstUnselectedStar == null ||
                        ratingDialog.secondSelectedStar == null ||
                        ratingDialog.secondUnselectedStar == null ||
                        ratingDialog.thirdSelectedStar == null ||
                        ratingDialog.thirdUnselectedStar == null ||
                        ratingDialog.fourthSelectedStar == null ||
                        ratingDialog.fourthUnselectedStar == null ||
                        ratingDialog.fifthSelectedStar == null ||
                        ratingDialog.fifthUnselectedStar == null ||
                        ratingDialog.hopeIntroLinear == null) break;

                ratingDialog.hopeSubmitText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_text_before_threshould);
                ratingDialog.hopeFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.hopeTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeTitleView.setText(
                        activity.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_title));
                ratingDialog.hopeSubTitleView.setVisibility(View.INVISIBLE);
                ratingDialog.hopeSubmitCard.setVisibility(View.GONE);
                ratingDialog.firstSelectedStar.setVisibility(View.GONE);
                ratingDialog.firstUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.secondSelectedStar.setVisibility(View.GONE);
                ratingDialog.secondUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.thirdSelectedStar.setVisibility(View.GONE);
                ratingDialog.thirdUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fourthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fourthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fifthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fifthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.hopeIntroLinear.setVisibility(View.VISIBLE);
                break;
            }
            // Steps 1 to 3 show the feedback box and a step-specific emoji in place of the Lottie
            // intro. Each star is a selected and unselected pair with one of the two visible. For
            // step N the first N selected images are VISIBLE and their unselected twins GONE; step
            // 2, for example, shows two selected and three unselected.
            case 1: {
                // Unlike step 0, steps 1 to 5 also need hopeLottie and hopeEmojiImage, because
                // they hide the animation and show the emoji image in its place.
                if (ratingDialog.hopeTitleView == null ||
                        ratingDialog.hopeSubTitleView == null ||
                        ratingDialog.hopeSubmitCard == null ||
                        ratingDialog.hopeFeedbackLayout == null ||
                        ratingDialog.hopeSubmitText == null ||
                        ratingDialog.firstSelectedStar == null ||
                        ratingDialog.firstUnselectedStar == null ||
                        ratingDialog.secondSelectedStar == null ||
                        ratingDialog.secondUnselectedStar == null ||
                        ratingDialog.thirdSelectedStar == null ||
                        ratingDialog.thirdUnselectedStar == null ||
                        ratingDialog.fourthSelectedStar == null ||
                        ratingDialog.fourthUnselectedStar == null ||
                        ratingDialog.fifthSelectedStar == null ||
                        ratingDialog.fifthUnselectedStar == null ||
                        ratingDialog.hopeIntroLinear == null ||
                        ratingDialog.hopeLottie == null ||
                        ratingDialog.hopeEmojiImage == null) break;

                ratingDialog.hopeFeedbackLayout.setVisibility(View.VISIBLE);
                ratingDialog.hopeSubmitText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_text_before_threshould);
                ratingDialog.hopeTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_one_star_title);
                ratingDialog.hopeSubTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_one_star_sub_title);
                ratingDialog.hopeSubTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeSubmitCard.setVisibility(View.VISIBLE);
                ratingDialog.firstSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.firstUnselectedStar.setVisibility(View.GONE);
                ratingDialog.secondSelectedStar.setVisibility(View.GONE);
                ratingDialog.secondUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.thirdSelectedStar.setVisibility(View.GONE);
                ratingDialog.thirdUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fourthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fourthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fifthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fifthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.hopeIntroLinear.setVisibility(View.GONE);
                ratingDialog.hopeLottie.setVisibility(View.GONE);
                ratingDialog.hopeEmojiImage.setVisibility(View.VISIBLE);
                ratingDialog.hopeEmojiImage.setImageDrawable(
                        ContextCompat.getDrawable(activity, com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_hope_one_rating));
                break;
            }
            case 2: {
                if (ratingDialog.hopeTitleView == null ||
                        ratingDialog.hopeSubTitleView == null ||
                        ratingDialog.hopeSubmitCard == null ||
                        ratingDialog.hopeFeedbackLayout == null ||
                        ratingDialog.hopeSubmitText == null ||
                        ratingDialog.firstSelectedStar == null ||
                        ratingDialog.firstUnselectedStar == null ||
                        ratingDialog.secondSelectedStar == null ||
                        ratingDialog.secondUnselectedStar == null ||
                        ratingDialog.thirdSelectedStar == null ||
                        ratingDialog.thirdUnselectedStar == null ||
                        ratingDialog.fourthSelectedStar == null ||
                        ratingDialog.fourthUnselectedStar == null ||
                        ratingDialog.fifthSelectedStar == null ||
                        ratingDialog.fifthUnselectedStar == null ||
                        ratingDialog.hopeIntroLinear == null ||
                        ratingDialog.hopeLottie == null ||
                        ratingDialog.hopeEmojiImage == null) break;

                ratingDialog.hopeFeedbackLayout.setVisibility(View.VISIBLE);
                ratingDialog.hopeSubmitText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_text_before_threshould);
                ratingDialog.hopeTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_two_star_title);
                ratingDialog.hopeSubTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_two_star_sub_title);
                ratingDialog.hopeSubTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeSubmitCard.setVisibility(View.VISIBLE);
                ratingDialog.firstSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.firstUnselectedStar.setVisibility(View.GONE);
                ratingDialog.secondSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.secondUnselectedStar.setVisibility(View.GONE);
                ratingDialog.thirdSelectedStar.setVisibility(View.GONE);
                ratingDialog.thirdUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fourthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fourthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fifthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fifthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.hopeIntroLinear.setVisibility(View.GONE);
                ratingDialog.hopeLottie.setVisibility(View.GONE);
                ratingDialog.hopeEmojiImage.setVisibility(View.VISIBLE);
                ratingDialog.hopeEmojiImage.setImageDrawable(
                        ContextCompat.getDrawable(activity, com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_hope_two_rating));
                break;
            }
            case 3: {
                if (ratingDialog.hopeTitleView == null ||
                        ratingDialog.hopeSubTitleView == null ||
                        ratingDialog.hopeSubmitCard == null ||
                        ratingDialog.hopeFeedbackLayout == null ||
                        ratingDialog.hopeSubmitText == null ||
                        ratingDialog.firstSelectedStar == null ||
                        ratingDialog.firstUnselectedStar == null ||
                        ratingDialog.secondSelectedStar == null ||
                        ratingDialog.secondUnselectedStar == null ||
                        ratingDialog.thirdSelectedStar == null ||
                        ratingDialog.thirdUnselectedStar == null ||
                        ratingDialog.fourthSelectedStar == null ||
                        ratingDialog.fourthUnselectedStar == null ||
                        ratingDialog.fifthSelectedStar == null ||
                        ratingDialog.fifthUnselectedStar == null ||
                        ratingDialog.hopeIntroLinear == null ||
                        ratingDialog.hopeLottie == null ||
                        ratingDialog.hopeEmojiImage == null) break;

                ratingDialog.hopeFeedbackLayout.setVisibility(View.VISIBLE);
                ratingDialog.hopeSubmitText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_text_before_threshould);
                ratingDialog.hopeTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_three_star_title);
                ratingDialog.hopeSubTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_three_star_sub_title);
                ratingDialog.hopeSubTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeSubmitCard.setVisibility(View.VISIBLE);
                ratingDialog.firstSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.firstUnselectedStar.setVisibility(View.GONE);
                ratingDialog.secondSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.secondUnselectedStar.setVisibility(View.GONE);
                ratingDialog.thirdSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.thirdUnselectedStar.setVisibility(View.GONE);
                ratingDialog.fourthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fourthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fifthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fifthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.hopeIntroLinear.setVisibility(View.GONE);
                ratingDialog.hopeLottie.setVisibility(View.GONE);
                ratingDialog.hopeEmojiImage.setVisibility(View.VISIBLE);
                ratingDialog.hopeEmojiImage.setImageDrawable(
                        ContextCompat.getDrawable(activity, com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_hope_three_rating));
                break;
            }
            case 4: {
                if (RatingUtils.isActive(activity) && view != null)
                    RatingUtils.hideKeyboard(activity, view);

                // The submit label is reset before the null check, so it changes even when other
                // views are missing. At four stars it stays on the before-threshold text.
                TextView submitText = ratingDialog.hopeSubmitText;
                if (submitText != null) {
                    submitText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_text_before_threshould);
                }

                if (ratingDialog.hopeTitleView == null ||
                        ratingDialog.hopeSubTitleView == null ||
                        ratingDialog.hopeSubmitCard == null ||
                        ratingDialog.hopeFeedbackLayout == null ||
                        ratingDialog.firstSelectedStar == null ||
                        ratingDialog.firstUnselectedStar == null ||
                        ratingDialog.secondSelectedStar == null ||
                        ratingDialog.secondUnselectedStar == null ||
                        ratingDialog.thirdSelectedStar == null ||
                        ratingDialog.thirdUnselectedStar == null ||
                        ratingDialog.fourthSelectedStar == null ||
                        ratingDialog.fourthUnselectedStar == null ||
                        ratingDialog.fifthSelectedStar == null ||
                        ratingDialog.fifthUnselectedStar == null ||
                        ratingDialog.hopeIntroLinear == null ||
                        ratingDialog.hopeLottie == null ||
                        ratingDialog.hopeEmojiImage == null) break;

                // At four stars the feedback box is hidden, as at five, while the submit label
                // still reads the before-threshold text.
                ratingDialog.hopeFeedbackLayout.setVisibility(View.GONE);
                ratingDialog.hopeTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_four_star_title);
                ratingDialog.hopeSubTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_four_star_sub_title);
                ratingDialog.hopeSubTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeSubmitCard.setVisibility(View.VISIBLE);
                ratingDialog.firstSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.firstUnselectedStar.setVisibility(View.GONE);
                ratingDialog.secondSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.secondUnselectedStar.setVisibility(View.GONE);
                ratingDialog.thirdSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.thirdUnselectedStar.setVisibility(View.GONE);
                ratingDialog.fourthSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fourthUnselectedStar.setVisibility(View.GONE);
                ratingDialog.fifthSelectedStar.setVisibility(View.GONE);
                ratingDialog.fifthUnselectedStar.setVisibility(View.VISIBLE);
                ratingDialog.hopeIntroLinear.setVisibility(View.GONE);
                ratingDialog.hopeLottie.setVisibility(View.GONE);
                ratingDialog.hopeEmojiImage.setVisibility(View.VISIBLE);
                ratingDialog.hopeEmojiImage.setImageDrawable(
                        ContextCompat.getDrawable(activity, com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_hope_four_rating));
                break;
            }
            case 5: {
                if (RatingUtils.isActive(activity) && view != null)
                    RatingUtils.hideKeyboard(activity, view);

                if (ratingDialog.hopeTitleView == null ||
                        ratingDialog.hopeSubTitleView == null ||
                        ratingDialog.hopeSubmitCard == null ||
                        ratingDialog.hopeFeedbackLayout == null ||
                        ratingDialog.hopeSubmitText == null ||
                        ratingDialog.firstSelectedStar == null ||
                        ratingDialog.firstUnselectedStar == null ||
                        ratingDialog.secondSelectedStar == null ||
                        ratingDialog.secondUnselectedStar == null ||
                        ratingDialog.thirdSelectedStar == null ||
                        ratingDialog.thirdUnselectedStar == null ||
                        ratingDialog.fourthSelectedStar == null ||
                        ratingDialog.fourthUnselectedStar == null ||
                        ratingDialog.fifthSelectedStar == null ||
                        ratingDialog.fifthUnselectedStar == null ||
                        ratingDialog.hopeIntroLinear == null ||
                        ratingDialog.hopeLottie == null ||
                        ratingDialog.hopeEmojiImage == null) break;

                ratingDialog.hopeFeedbackLayout.setVisibility(View.GONE);
                // Only five stars switches the submit label to the after-threshold text. Ratings
                // of one to four keep the before-threshold text, so on this sheet the switch
                // happens between 4 and 5.
                ratingDialog.hopeSubmitText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_text_after_threshould);
                ratingDialog.hopeTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_five_star_title);
                ratingDialog.hopeSubTitleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_five_star_sub_title);
                ratingDialog.hopeSubTitleView.setVisibility(View.VISIBLE);
                ratingDialog.hopeSubmitCard.setVisibility(View.VISIBLE);
                ratingDialog.firstSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.firstUnselectedStar.setVisibility(View.GONE);
                ratingDialog.secondSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.secondUnselectedStar.setVisibility(View.GONE);
                ratingDialog.thirdSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.thirdUnselectedStar.setVisibility(View.GONE);
                ratingDialog.fourthSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fourthUnselectedStar.setVisibility(View.GONE);
                ratingDialog.fifthSelectedStar.setVisibility(View.VISIBLE);
                ratingDialog.fifthUnselectedStar.setVisibility(View.GONE);
                ratingDialog.hopeIntroLinear.setVisibility(View.GONE);
                ratingDialog.hopeLottie.setVisibility(View.GONE);
                ratingDialog.hopeEmojiImage.setVisibility(View.VISIBLE);
                ratingDialog.hopeEmojiImage.setImageDrawable(
                        ContextCompat.getDrawable(activity, com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_hope_five_rating));
                break;
            }
            // Values outside 0 to 5 leave every view as it is.
            default:
                break;
        }
        // The listener's onStart fires for every step value, including those whose views were not
        // updated.
        FontDownloadListener listener = ratingConfig.listener;
        if (listener != null) listener.onStart();
    }

    // True when nothing was rated yet, or the app was rated on an older app version.
    public static boolean shouldShowOnNewVersion() {
        // && binds tighter than ||, so this reads status == 0 || (status == 1 && storedVersion !=
        // currentVersion). For example, status 1 with stored 5 and current 6 gives true, status 1
        // with both at 6 gives false, and status 2 always gives false. Missing keys read as 0.
        return ((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_rate_status", 0) == 0
                || ((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_rate_status", 0) == 1
                && ((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_app_version", 0)
                != ImageLoader2.getCurrentActiveSession().getAppVersion().intValue();
    }

    /**
     * Sets bottomSheet to null before dismissing, so the field no longer points at the closing
     * sheet. A null dialog still clears the field and resets dialogShowCount. Unlike
     * dismissAndReset, it sends nothing to the listener.
     */
    public final void dismissSheet(Dialog dialog) {
        bottomSheet = null;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialogShowCount = 0;
    }

    /**
     * Used by the close, later, feedback-cancel and not-now buttons. The listener hears onRetry
     * before dismiss(), and onClick has already written the rate status before calling this.
     */
    public final void closeDialog() {
        FontDownloadListener listener = config.listener;
        if (listener != null) {
            listener.onRetry();
        }
        dismiss();
    }

    /**
     * Loads a Lottie asset for lottiePlayerRating under the cache key asset_ followed by the file
     * name, so replaying the same file reuses the cached composition. Nothing happens when the
     * view is null, as in layouts without it, or when the activity is inactive. The two listeners
     * get code 0 here and code 1 in playHeaderAnimation.
     */
    public final void playRatingAnimation(String asset) {
        if (lottiePlayerRating != null) {
            Context context = this.activity;
            if (RatingUtils.isActive(context)) {
                String key = "asset_".concat(asset);
                Context applicationContext = context.getApplicationContext();
                LottieCompositionFactory.fromAsset(applicationContext, asset, key)
                        .addListener(new LottieCompositionListener(this, 0));
                LottieAnimationView view = lottiePlayerRating;
                // If a composition is already loaded the action runs now; it is also kept to run
                // for the next one.
                view.addLottieOnCompositionLoadedListener(new CompositionListener(this, 0));
            }
        }
    }

    /**
     * Works like playRatingAnimation but drives the header player lottiePlayer. Its cache key is
     * the current time in milliseconds, so each call normally parses the file again instead of
     * reusing a cached composition. For example, calls at times 1000 and 1001 produce two separate
     * cache entries.
     */
    public final void playHeaderAnimation(String asset) {
        if (lottiePlayer != null) {
            Context context = this.activity;
            if (RatingUtils.isActive(context)) {
                String key = "" + System.currentTimeMillis();
                Context applicationContext = context.getApplicationContext();
                LottieCompositionFactory.fromAsset(applicationContext, asset, key)
                        .addListener(new LottieCompositionListener(this, 1));
                LottieAnimationView view = lottiePlayer;
                // If a composition is already loaded the action runs now; it is also kept to run
                // for the next one.
                view.addLottieOnCompositionLoadedListener(new CompositionListener(this, 1));
            }
        }
    }

    // Decides from the stored rate status, launch count and dates whether the dialog may be shown now.
    public final boolean shouldShowDialog() {
        // Status codes as onClick writes them: 0 after close or later, 1 after going to the store,
        // 2 after choosing or sending feedback. A missing key reads as 0, which goes straight to
        // the launch and date checks.
        int status = ((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_rate_status", 0);
        Date date = today;
        Date nextShowDate = null;
        // Breaking out of this labelled block skips the status returns and continues to the launch
        // and date checks after it. Status 0 skips the block's body and reaches the same checks.
        checkLaunches: {
            if (status != 0) {
                // Status 2 may show again once seven days have passed since the saved feedback
                // date. An empty date, an unparseable date or a date less than seven days old
                // falls to the check below, which returns false for status 2.
                if (((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_rate_status", 0) == 2
                        && !((SharedPreferences) ImageLoader2.getCurrentActiveSession().context)
                        .getString("obrateusdialog_last_feedback_given_date", "").isEmpty()) {
                    Date feedbackDate = RatingUtils.parseDate(((SharedPreferences) ImageLoader2.getCurrentActiveSession().context)
                            .getString("obrateusdialog_last_feedback_given_date", ""));
                    Date feedbackRetryDate;
                    if (feedbackDate == null) {
                        feedbackRetryDate = null;
                    } else {
                        // RatingUtils.calendar is shared, so setTime must come before add. The
                        // result is formatted and reparsed with dateFormat, which drops whatever
                        // that format does not keep. For example, feedback on day D gives a retry
                        // date of D+7, and a today on or after it breaks out of the block.
                        Calendar calendar = RatingUtils.calendar;
                        calendar.setTime(feedbackDate);
                        calendar.add(Calendar.DAY_OF_MONTH, 7);
                        feedbackRetryDate = RatingUtils.parseDate(RatingUtils.dateFormat.format(calendar.getTime()));
                    }
                    if (feedbackDate != null && feedbackRetryDate != null && date != null
                            && (date.equals(feedbackRetryDate) || date.after(feedbackRetryDate))) {
                        break checkLaunches;
                    }
                }
                // From here only status 1 with a stored app version different from the current one
                // continues. Status 1 on the same version, and any status other than 0, 1 or an
                // expired 2, returns false. For example, rated on version 6 and now running 7
                // continues to the launch checks.
                if (((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_rate_status", 0) != 1
                        || ((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_app_version", 0)
                        == ImageLoader2.getCurrentActiveSession().getAppVersion().intValue()) {
                    return false;
                }
            }
        }
        // Requires a stored count of at least 2 under obrateusdialog_number_of_app_launches. With
        // the default of 0 the method returns false.
        if (((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_number_of_app_launches", 0) >= 2) {
            // The first-launch stamp is a string in RatingUtils.dateTimeFormat. An empty or
            // unparseable value gives null, and the method then returns false.
            String firstLaunch = (String) ImageLoader2.getCurrentActiveSession().firstLaunchDate;
            SimpleDateFormat format = RatingUtils.dateTimeFormat;
            Date firstLaunchDate;
            try {
                if (!firstLaunch.isEmpty()) {
                    firstLaunchDate = RatingUtils.dateTimeFormat.parse(firstLaunch);
                } else {
                    firstLaunchDate = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                firstLaunchDate = null;
            }
            Date earliestShowDate;
            if (firstLaunchDate != null) {
                // The earliest show time is five minutes after the first launch, round-tripped
                // through dateTimeFormat. For example, a first launch at 10:00 gives 10:05: a
                // today of 10:03 returns false, and 10:05 or later continues.
                Calendar calendar = RatingUtils.calendar;
                calendar.setTime(firstLaunchDate);
                calendar.add(Calendar.MINUTE, 5);
                String formatted = RatingUtils.dateTimeFormat.format(calendar.getTime());
                try {
                    if (!formatted.isEmpty()) {
                        earliestShowDate = RatingUtils.dateTimeFormat.parse(formatted);
                    } else {
                        earliestShowDate = null;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    earliestShowDate = null;
                }
            } else {
                earliestShowDate = null;
            }
            if (firstLaunchDate != null && earliestShowDate != null && date != null
                    && (date.equals(earliestShowDate) || date.after(earliestShowDate))) {
                // With no saved last-show date the dialog may show at once. Otherwise it waits
                // until one day after that date.
                if (!((SharedPreferences) ImageLoader2.getCurrentActiveSession().context)
                        .getString("obrateusdialog_last_dialog_show_date", "").isEmpty()) {
                    Date lastShowDate = RatingUtils.parseDate(((SharedPreferences) ImageLoader2.getCurrentActiveSession().context)
                            .getString("obrateusdialog_last_dialog_show_date", ""));
                    if (lastShowDate != null) {
                        // The next show date is the last show date plus one day, reparsed through
                        // dateFormat. For example, last shown on day D gives D+1: a today still on
                        // D returns false, and a today on or after D+1 returns true. An
                        // unparseable last-show date also returns false.
                        Calendar calendar = RatingUtils.calendar;
                        calendar.setTime(lastShowDate);
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        nextShowDate = RatingUtils.parseDate(RatingUtils.dateFormat.format(calendar.getTime()));
                    }
                    if (lastShowDate == null || nextShowDate == null
                            || !date.equals(nextShowDate) && !date.after(nextShowDate)) {
                        return false;
                    }
                }
                return true;
            }
        }
        // Reached when the launch count is below 2, when the first-launch stamp is missing, or
        // when the five-minute wait has not passed.
        return false;
    }

    // Opens the store link in a custom tab, preferring the Play Store app, then Chrome.
    public final void openStore(Activity activity) {
        RatingUtils.isActive(activity);
        Objects.toString(activity);
        if (RatingUtils.isActive(activity)) {
            RatingConfig config = this.config;
            String storeUrl = config.storeUrl;
            launch: {
                // A null storeUrl skips the launch but still runs the threshold save and onFinish
                // below.
                if (storeUrl != null) {
                    Uri uri = Uri.parse(storeUrl);
                    Objects.toString(uri);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    boolean chromeEnabled = false;
                    builder.setShowTitle(false);
                    // ORing with 0xff000000 sets the alpha byte to full, so 0x00336699 becomes
                    // 0xff336699 and the toolbar colour is never translucent.
                    int toolbarColor = ContextCompat.getColor(activity, com.invitationcardmaker.videomaker.R.color.obrateus_color_custom_tab_color) | 0xff000000;
                    builder.setToolbarColor(toolbarColor);
                    CustomTabsIntent tabsIntent = builder.build();
                    // Play links, by http or https, go to the Play Store app, package
                    // com.android.vending, when it is installed and enabled. NameNotFoundException
                    // leaves the flag false, so the next option is tried.
                    boolean startsWith = uri.toString().startsWith("http://play.google.com/");
                    Intent intent = tabsIntent.intent;
                    if (startsWith || uri.toString().startsWith("https://play.google.com/")) {
                        PackageManager packageManager = activity.getPackageManager();
                        boolean playStoreEnabled = false;
                        try {
                            playStoreEnabled = packageManager.getApplicationInfo("com.android.vending", 0).enabled;
                        } catch (PackageManager.NameNotFoundException e) {}
                        if (playStoreEnabled) {
                            intent.setPackage("com.android.vending");
                            tabsIntent.launchUrl(activity, Uri.parse(uri.toString()));
                            break launch;
                        }
                    }
                    // Other links, or a missing or disabled Play Store app, open in the
                    // com.android.chrome package if it is enabled, otherwise in whatever handler
                    // the system picks. launchUrl throws ActivityNotFoundException when no
                    // activity matches. The callers catch it and show a toast, and in that case
                    // the threshold save and onFinish below do not run.
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        chromeEnabled = packageManager.getApplicationInfo("com.android.chrome", 0).enabled;
                    } catch (PackageManager.NameNotFoundException e) {}
                    if (chromeEnabled) {
                        intent.setPackage("com.android.chrome");
                        tabsIntent.launchUrl(activity, Uri.parse(uri.toString()));
                    } else {
                        tabsIntent.launchUrl(activity, Uri.parse(uri.toString()));
                    }
                }
            }
            // The threshold style records its state through saveThresholdState even in debug mode.
            // The other styles store their rate status in onClick or onRatingChanged instead.
            if (ratingStyle == AnimationType.BASED_ON_THRESHOLD) {
                ImageLoader2.getCurrentActiveSession().saveThresholdState();
            }
            FontDownloadListener listener = config.listener;
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    /**
     * Records the style first, because onCreate reads it on the first show(). It then chooses
     * between the in-app review, the gated dialog or bottom sheet, and the hope sheets. While the
     * dialog is already showing, only the style changes.
     */
    public final void showDialog(AnimationType type) {
        ratingStyle = type;
        if (!isShowing()) {
            AnimationType threshold = AnimationType.BASED_ON_THRESHOLD;
            Context context = this.activity;
            if (type == threshold || type == AnimationType.BOTTOM_RATEING) {
                String[] titles = context.getResources().getStringArray(com.invitationcardmaker.videomaker.R.array.obrateus_dialog_threshold_title_list);
                // Wraps the stored show count into the title list, so a count of 7 with 3 titles
                // gives index 1.
                int titleIndex = ((SharedPreferences) ImageLoader2.getCurrentActiveSession().context)
                        .getInt("obrateusdialog_show_dialog_count", 0) % titles.length;
            }
            // The in-app review style starts a ReviewInfo request handled by AdLoader2 and returns
            // here, so it never reaches the gating below and never calls show().
            if (type == AnimationType.GOOGLE_INAPP_RATEING) {
                ReviewManager manager = ReviewManagerFactory.create(context);
                reviewManager = manager;
                if (manager != null) {
                    manager.requestReviewFlow().addOnCompleteListener(new AdLoader2(this, 0))
                            .addOnFailureListener(new PermissionErrorListener(2));
                }
                return;
            }
            RatingConfig config = this.config;
            // Frequency gating applies only outside debugMode, and never to the hope style. That
            // style falls to the else branch, where it shows whenever the don't-ask-again flag is
            // false.
            if (!config.debugMode && type != AnimationType.HOPE_RATING) {
                // With askOnNewVersion, only the version rule of shouldShowOnNewVersion applies.
                // Otherwise shouldShowDialog applies the status, launch and date rules. Each
                // passed check calls markDialogShown before showing.
                if (config.askOnNewVersion) {
                    if (shouldShowOnNewVersion()) {
                        ImageLoader2.getCurrentActiveSession().markDialogShown();
                        show();
                    }
                } else if (shouldShowDialog()) {
                    ImageLoader2.getCurrentActiveSession().markDialogShown();
                    // The bottom style shows its sheet and returns, skipping the counter updates
                    // below.
                    if (type == AnimationType.BOTTOM_RATEING) {
                        showBottomRating();
                        return;
                    }
                    show();
                }
                // After the first attempt, styles other than threshold and bottom run the same
                // checks again. The threshold and bottom styles instead update the stored version
                // and the launch counter.
                if (type != threshold && type != AnimationType.BOTTOM_RATEING) {
                    if (config.debugMode) {
                        show();
                        return;
                    }
                    if (config.askOnNewVersion) {
                        if (shouldShowOnNewVersion()) {
                            ImageLoader2.getCurrentActiveSession().markDialogShown();
                            show();
                        }
                    } else if (shouldShowDialog()) {
                        ImageLoader2.getCurrentActiveSession().markDialogShown();
                        show();
                    }
                } else {
                    // If a non-zero app version was stored and it differs from the current one,
                    // the don't-ask-again flag and the rating, launch and show counters are reset
                    // and committed, and then the current version is stored. For example, stored 5
                    // and current 6 resets them, while stored 0 or 6 leaves them alone.
                    if (((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_app_version", 0) != 0
                            && ((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_app_version", 0)
                            != ImageLoader2.getCurrentActiveSession().getAppVersion().intValue()) {
                        ImageLoader2 prefs = ImageLoader2.getCurrentActiveSession();
                        ((SharedPreferences.Editor) prefs.state).putBoolean("obrateusdialog_checked_dont_ask_again", false);
                        ((SharedPreferences.Editor) prefs.state).putInt("obrateusdialog_number_of_rating", 0);
                        ((SharedPreferences.Editor) prefs.state).putInt("obrateusdialog_number_of_app_launch", 0);
                        ((SharedPreferences.Editor) prefs.state).putInt("obrateusdialog_show_dialog_count", 0);
                        ((SharedPreferences.Editor) prefs.state).commit();
                        ImageLoader2.getCurrentActiveSession().setAppVersion(ImageLoader2.getCurrentActiveSession().getAppVersion());
                    }
                    if (((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_number_of_app_launch", 1) % 0 == 0) {
                        ImageLoader2 prefs = ImageLoader2.getCurrentActiveSession();
                        int launches = ((SharedPreferences) prefs.context).getInt("obrateusdialog_number_of_app_launch", 1) + 1;
                        ((SharedPreferences.Editor) prefs.state).putInt("obrateusdialog_number_of_app_launch", launches);
                        ((SharedPreferences.Editor) prefs.state).commit();
                        if (((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_number_of_rating", 0) != 0) {
                            return;
                        }
                        if (type == AnimationType.BOTTOM_RATEING) {
                            showBottomRating();
                        } else {
                            show();
                        }
                        return;
                    }
                    // Stores the launch count plus one; with no stored value the default of 1
                    // makes it 2. commit() writes synchronously, unlike apply().
                    ImageLoader2 prefs = ImageLoader2.getCurrentActiveSession();
                    int launches = ((SharedPreferences) prefs.context).getInt("obrateusdialog_number_of_app_launch", 1) + 1;
                    ((SharedPreferences.Editor) prefs.state).putInt("obrateusdialog_number_of_app_launch", launches);
                    ((SharedPreferences.Editor) prefs.state).commit();
                }
            } else {
                // Debug mode and the hope style arrive here. The bottom sheet is shown without any
                // gating.
                if (type == AnimationType.BOTTOM_RATEING) {
                    showBottomRating();
                    return;
                }
                if (type == AnimationType.HOPE_RATING) {
                    // The hope sheet is skipped entirely once the don't-ask-again flag is set.
                    // hopeVersion 2 builds the v2 sheet inline; 1 and every other value use
                    // showHopeRating.
                    if (!((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getBoolean("obrateusdialog_checked_dont_ask_again", false)) {
                        int hopeVersion = config.hopeVersion;
                        if (hopeVersion == 1) {
                            showHopeRating();
                        } else if (hopeVersion == 2) {
                            // The v2 sheet is inflated without a parent and looked up from its own
                            // root. The v1-only star fields are left as they were.
                            View view = getLayoutInflater().inflate(com.invitationcardmaker.videomaker.R.layout.include_ob_rate_us_hope_v2_bottom_dialog, null);
                            hopeHighlightImage = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.imgBelowHighLightUser);
                            hopeCloseIcon = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.imgCloseHopeRate);
                            hopeTitleView = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.hopeRatingTitle);
                            hopeSubTitleView = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.hopeRatingSubTitle);
                            hopeIntroLayout = (ConstraintLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.constraintIntroHopeRating);
                            hopeFeedbackLayout = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.linearFeedBackHopeRating);
                            hopeFeedbackEditText = (EditText) view.findViewById(com.invitationcardmaker.videomaker.R.id.editTextFeedBackHopeRating);
                            hopeSubmitText = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.txtSubmitFeedBackHopeRating);
                            this.hopeSubmitCard = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.cardSubmitRateHopeRating);
                            hopeLottie = (LottieAnimationView) view.findViewById(com.invitationcardmaker.videomaker.R.id.imgLottieAnimation);
                            denyFiveStarCard = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.cardDenyForFiveStarRating);
                            confirmFiveStarCard = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.cardConfirmForFiveStarRating);
                            hopeIntroSubmitLayout = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.linearIntroSubmitHopeRating);
                            hopeStarLottie = (LottieAnimationView) view.findViewById(com.invitationcardmaker.videomaker.R.id.imgLottieStarAnimation);
                            hopeRecycler = (RecyclerView) view.findViewById(com.invitationcardmaker.videomaker.R.id.recyclerHopeRate);
                            hopeTitleViewV2 = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.hopeRatingTitlev2);
                            // A new BottomSheetDialog replaces any previous one in bottomSheet. It
                            // starts expanded, cannot be dragged and does not close on outside
                            // taps.
                            bottomSheet = new BottomSheetDialog(context);
                            FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
                            manager.setFlexDirection(0);
                            manager.setJustifyContent(0);
                            bottomSheet.setContentView(view);
                            bottomSheet.getBehavior().setState(3);
                            bottomSheet.getBehavior().setDraggable(false);
                            bottomSheet.show();
                            bottomSheet.setCanceledOnTouchOutside(false);
                            // getWindow() is checked for null first. The window is then stretched,
                            // given the flags and soft-input mode shown, and the Material
                            // library's design_bottom_sheet container gets the translucent hope
                            // background.
                            if (bottomSheet.getWindow() != null) {
                                Window window = bottomSheet.getWindow();
                                window.setLayout(-1, -1);
                                window.setFlags(1024, 1024);
                                window.findViewById(R.id.design_bottom_sheet)
                                        .setBackground(ContextCompat.getDrawable(context, com.invitationcardmaker.videomaker.R.color.obrateus_bg_trans_hope_rating));
                                window.setSoftInputMode(16);
                            }
                            hopeRecycler.setLayoutManager(manager);
                            ArrayList list = new ArrayList<>();
                            ArrayList suggestions = config.feedbackSuggestions;
                            // The caller's suggestions are used when the list is non-empty. A null
                            // or empty list falls back to eight built-in phrases.
                            if (suggestions != null && suggestions.size() > 0) {
                                list.addAll(suggestions);
                            } else {
                                Collections.addAll(list, "I love this app \ud83d\ude18", "Good \ud83d\udc4d", "Very helpfull",
                                        "It's easy to use");
                                Collections.addAll(list, "Nice and User Friendly", "Great app",
                                        "Best app for invitation \ud83d\udcaf\ud83c\udf89",
                                        "Lot of option and category to design");
                            }
                            RecyclerView recycler = hopeRecycler;
                            SuggestionAdapter adapter = new SuggestionAdapter();
                            new ArrayList<>();
                            // The adapter's items field is assigned before the adapter is
                            // attached, so the recycler shows the chosen list on its first layout.
                            adapter.items = list;
                            recycler.setAdapter(adapter);
                            // The ReviewInfo request, the listeners and the starting state are set
                            // up only while the activity is active. Otherwise the sheet stays on
                            // screen with no click handling. ReviewCompleteListener gets code 0
                            // here and code 1 in showHopeRating.
                            if (RatingUtils.isActive(context)) {
                                (hopeReviewManager = ReviewManagerFactory.create(context)).requestReviewFlow()
                                        .addOnCompleteListener(new ReviewCompleteListener(this, 0));
                                bottomSheet.setOnKeyListener(new KeyListener(this, 0));
                                bottomSheet.setOnCancelListener(new KeyListener(this, 0));
                                EditText editText = hopeFeedbackEditText;
                                if (editText != null) {
                                    editText.setImeOptions(6);
                                    hopeFeedbackEditText.setRawInputType(1);
                                }
                                // The close icon starts hidden but already has a handler, code 7,
                                // for when it is made visible.
                                ImageView close = hopeCloseIcon;
                                if (close != null) {
                                    close.setVisibility(View.GONE);
                                    hopeCloseIcon.setOnClickListener(new ToolbarClickListener(this, 7));
                                }
                                // Starting state: the intro layout and its submit row are visible
                                // with the Lottie animation, and the title shows the first-step
                                // text. The v2 title, subtitle, feedback box, suggestions and
                                // highlight image are hidden. All of it is skipped if any of these
                                // views is missing.
                                if (hopeTitleView != null && hopeTitleViewV2 != null && hopeFeedbackLayout != null) {
                                    TextView submitText = hopeSubmitText;
                                    if (submitText != null && hopeIntroLayout != null && hopeSubTitleView != null
                                            && hopeHighlightImage != null && hopeRecycler != null
                                            && hopeIntroSubmitLayout != null) {
                                        submitText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_text_before_threshould);
                                        hopeFeedbackLayout.setVisibility(View.GONE);
                                        hopeTitleView.setVisibility(View.VISIBLE);
                                        hopeTitleViewV2.setVisibility(View.GONE);
                                        hopeTitleView.setText(context.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_title));
                                        hopeIntroLayout.setVisibility(View.VISIBLE);
                                        hopeIntroSubmitLayout.setVisibility(View.VISIBLE);
                                        hopeSubTitleView.setVisibility(View.GONE);
                                        hopeLottie.setVisibility(View.VISIBLE);
                                        hopeRecycler.setVisibility(View.GONE);
                                        hopeHighlightImage.setVisibility(View.GONE);
                                    }
                                }
                                // ToolbarClickListener codes in this class are all distinct: 0 to
                                // 6 and 15 to 17 for the bottom sheet, 7 and 8 for this sheet, 9
                                // to 14 for the v1 hope sheet. FeedbackClickListener takes 0 and 1
                                // here and 2 in showHopeRating, each with the inflated root view.
                                View denyCard = denyFiveStarCard;
                                if (denyCard != null) {
                                    denyCard.setOnClickListener(new ToolbarClickListener(this, 8));
                                }
                                View confirmCard = confirmFiveStarCard;
                                if (confirmCard != null) {
                                    confirmCard.setOnClickListener(new FeedbackClickListener(0, this, view));
                                }
                                View submitCard = this.hopeSubmitCard;
                                if (submitCard != null) {
                                    submitCard.setOnClickListener(new FeedbackClickListener(1, this, view));
                                }
                            }
                        } else {
                            showHopeRating();
                        }
                    }
                    return;
                }
                // In debug mode the dialog styles call show() with no gating.
                show();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the id of the clicked view. Ids with no branch, such as the checkbox that
        // onCreate also wires to this listener, fall through every branch and do nothing.
        int viewId = view.getId();
        int confirmNoId = com.invitationcardmaker.videomaker.R.id.dialog_confirm_rating_no;
        RatingConfig config = this.config;
        // No: outside debug mode this stores status 2, then turns the current layout into the
        // feedback form. The edit text and feedback button are shown, and the rate button and
        // yes/no buttons are hidden.
        if (viewId == confirmNoId) {
            if (!config.debugMode) {
                ImageLoader2.getCurrentActiveSession().setRateStatus(2);
            }
            AnimationType style = ratingStyle;
            // Konfetti clears its particles and hides the Lottie header and feedback image, but
            // only when both exist. It then shows the app icon again.
            if (style == AnimationType.KONFETTI) {
                KonfettiView konfetti = konfettiView;
                if (konfetti != null) {
                    konfetti.reset();
                }
                if (lottieHeader != null) {
                    ImageView feedback = this.feedbackImage;
                    if (feedback != null) {
                        feedback.setVisibility(View.GONE);
                        lottieHeader.setVisibility(View.GONE);
                    }
                }
                ImageView icon = this.ratingIcon;
                if (icon != null) {
                    icon.setVisibility(View.VISIBLE);
                }
                TextView title = this.titleView;
                // If any of these config texts is null, the views stay in the confirm state. The
                // subtitle comes from String.format with appName.
                if (title != null && this.subTitleView != null && rateButton != null && this.feedbackEditText != null
                        && confirmButtonsLayout != null && feedbackButton != null) {
                    String feedbackTitle = config.feedbackTitle;
                    if (feedbackTitle != null && config.feedbackSubTitle != null && config.appName != null
                            && config.feedbackButtonText != null && config.feedbackHint != null) {
                        title.setText(feedbackTitle);
                        this.subTitleView.setText(String.format(config.feedbackSubTitle, config.appName));
                        feedbackButton.setText(config.feedbackButtonText);
                        this.feedbackEditText.setHint(config.feedbackHint);
                        this.subTitleView.setVisibility(View.VISIBLE);
                        this.feedbackEditText.setVisibility(View.VISIBLE);
                        rateButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                        feedbackButton.setVisibility(View.VISIBLE);
                    }
                }
            } else if (style == AnimationType.LOTTIE) {
                // Lottie replaces the icon with the feedback image, hides the rating animation and
                // plays the feedback header.
                View iconLayout = this.feedbackIconLayout;
                if (iconLayout != null && this.feedbackImage != null && this.ratingIcon != null) {
                    iconLayout.setVisibility(View.VISIBLE);
                    this.feedbackImage.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_lottie_img_feedback);
                    this.ratingIcon.setVisibility(View.GONE);
                }
                View ratingLottie = lottiePlayerRating;
                if (ratingLottie != null) {
                    ratingLottie.setVisibility(View.GONE);
                }
                playHeaderAnimation("ob_rate_us_header_feedback.json");
                // The ratio string is width:height, so 1:.38 makes the header 0.38 times as tall
                // as it is wide; 400 px wide gives 152 px. clone, setDimensionRatio and applyTo
                // must run in that order. Any error is printed and the previous layout stays.
                if (constraintHeader != null && lottieHeader != null) {
                    try {
                        ConstraintSet constraints = new ConstraintSet();
                        constraints.clone(constraintHeader);
                        constraints.setDimensionRatio(lottieHeader.getId(), "1:.38");
                        constraints.applyTo(constraintHeader);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                TextView title = this.titleView;
                if (title != null && this.subTitleView != null && rateButton != null && this.feedbackEditText != null
                        && confirmButtonsLayout != null) {
                    String feedbackTitle = config.feedbackTitle;
                    if (feedbackTitle != null && config.feedbackSubTitle != null && config.appName != null
                            && config.feedbackButtonText != null && config.feedbackHint != null) {
                        title.setText(feedbackTitle);
                        this.subTitleView.setText(String.format(config.feedbackSubTitle, config.appName));
                        feedbackButton.setText(config.feedbackButtonText);
                        this.feedbackEditText.setHint(config.feedbackHint);
                        this.subTitleView.setVisibility(View.VISIBLE);
                        this.feedbackEditText.setVisibility(View.VISIBLE);
                        rateButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                        feedbackButton.setVisibility(View.VISIBLE);
                    }
                }
            } else if (style == AnimationType.BASED_ON_THRESHOLD) {
                View iconLayout = this.feedbackIconLayout;
                if (iconLayout != null && this.feedbackImage != null && this.ratingIcon != null) {
                    iconLayout.setVisibility(View.VISIBLE);
                    this.feedbackImage.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_lottie_img_feedback);
                    this.ratingIcon.setVisibility(View.GONE);
                }
                View ratingLottie = lottiePlayerRating;
                if (ratingLottie != null) {
                    ratingLottie.setVisibility(View.GONE);
                }
                // Threshold also hides the checkbox. Otherwise it matches the Lottie branch,
                // including the 1:.38 header.
                View check = this.checkBox;
                if (check != null) {
                    check.setVisibility(View.GONE);
                }
                playHeaderAnimation("ob_rate_us_header_feedback.json");
                if (constraintHeader != null && lottieHeader != null) {
                    try {
                        ConstraintSet constraints = new ConstraintSet();
                        constraints.clone(constraintHeader);
                        constraints.setDimensionRatio(lottieHeader.getId(), "1:.38");
                        constraints.applyTo(constraintHeader);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                TextView title = this.titleView;
                if (title != null && this.subTitleView != null && rateButton != null && this.feedbackEditText != null
                        && confirmButtonsLayout != null) {
                    String feedbackTitle = config.feedbackTitle;
                    if (feedbackTitle != null && config.feedbackSubTitle != null && config.appName != null
                            && config.feedbackButtonText != null && config.feedbackHint != null) {
                        title.setText(feedbackTitle);
                        this.subTitleView.setText(String.format(config.feedbackSubTitle, config.appName));
                        feedbackButton.setText(config.feedbackButtonText);
                        this.feedbackEditText.setHint(config.feedbackHint);
                        this.subTitleView.setVisibility(View.VISIBLE);
                        this.feedbackEditText.setVisibility(View.VISIBLE);
                        rateButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                        feedbackButton.setVisibility(View.VISIBLE);
                    }
                }
            } else if (style == AnimationType.FULL_SCREEN) {
                View iconLayout = this.feedbackIconLayout;
                if (iconLayout != null && this.feedbackImage != null && this.ratingIcon != null) {
                    iconLayout.setVisibility(View.VISIBLE);
                    this.feedbackImage.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_lottie_img_feedback);
                    this.ratingIcon.setVisibility(View.GONE);
                }
                View ratingLottie = lottiePlayerRating;
                if (ratingLottie != null) {
                    ratingLottie.setVisibility(View.GONE);
                }
                // Full screen plays its own feedback asset and uses a taller header ratio of
                // 1:.65, so 400 px wide gives 260 px.
                playHeaderAnimation("ob_rate_us_full_screen_feedback.json");
                if (constraintHeader != null && lottieHeader != null) {
                    try {
                        ConstraintSet constraints = new ConstraintSet();
                        constraints.clone(constraintHeader);
                        constraints.setDimensionRatio(lottieHeader.getId(), "1:.65");
                        constraints.applyTo(constraintHeader);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                TextView title = this.titleView;
                if (title != null && this.subTitleView != null && rateButton != null && this.feedbackEditText != null
                        && confirmButtonsLayout != null) {
                    String feedbackTitle = config.feedbackTitle;
                    if (feedbackTitle != null && config.feedbackSubTitle != null && config.appName != null
                            && config.feedbackButtonText != null && config.feedbackHint != null) {
                        title.setText(feedbackTitle);
                        this.subTitleView.setText(String.format(config.feedbackSubTitle, config.appName));
                        feedbackButton.setText(config.feedbackButtonText);
                        this.feedbackEditText.setHint(config.feedbackHint);
                        this.subTitleView.setVisibility(View.VISIBLE);
                        this.feedbackEditText.setVisibility(View.VISIBLE);
                        // Full screen also hides the sub image and the rating buttons row and
                        // shows the feedback icon layout.
                        this.subImage.setVisibility(View.GONE);
                        this.feedbackIconLayout.setVisibility(View.VISIBLE);
                        rateButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                        feedbackButton.setVisibility(View.VISIBLE);
                        ratingButtonsLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else if (viewId == com.invitationcardmaker.videomaker.R.id.dialog_confirm_rating_yes) {
            // Yes: moves to the rate step. The subtitle and rate button are shown, and the edit
            // text, feedback button and yes/no buttons are hidden. The status is written only when
            // the rate button itself is pressed.
            AnimationType style = ratingStyle;
            if (style == AnimationType.KONFETTI) {
                if (this.titleView != null) {
                    TextView subTitle = this.subTitleView;
                    if (subTitle != null && rateButton != null && this.feedbackEditText != null && feedbackButton != null
                            && confirmButtonsLayout != null) {
                        // With askOnNewVersion, konfetti posts RatingDelayedAction code 2 on
                        // uiHandler after 100 ms and uses the repeat subtitle. Otherwise it uses
                        // the normal rate subtitle.
                        if (config.askOnNewVersion) {
                            Handler handler = uiHandler;
                            if (handler != null && konfettiView != null) {
                                handler.postDelayed(new RatingDelayedAction(this, 2), 100L);
                            }
                            String repeatSubTitle = config.repeatRateSubTitle;
                            if (repeatSubTitle != null) {
                                this.subTitleView.setText(repeatSubTitle);
                            }
                        } else {
                            String rateSubTitle = config.rateSubTitle;
                            if (rateSubTitle != null) {
                                subTitle.setText(rateSubTitle);
                            }
                        }
                        String rateTitle = config.rateTitle;
                        if (rateTitle != null && config.rateButtonText != null) {
                            this.titleView.setText(rateTitle);
                            rateButton.setText(config.rateButtonText);
                        }
                        this.subTitleView.setVisibility(View.VISIBLE);
                        this.feedbackEditText.setVisibility(View.GONE);
                        rateButton.setVisibility(View.VISIBLE);
                        feedbackButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                    }
                }
            } else if (style == AnimationType.LOTTIE) {
                // Lottie plays the thank-you header and the stars animation, which goes through
                // the per-asset cache key, then hides both icons.
                playHeaderAnimation("ob_rate_us_header_thank_you.json");
                playRatingAnimation("ob_rate_us_stares.json");
                ImageView icon = this.ratingIcon;
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                }
                View iconLayout = this.feedbackIconLayout;
                if (iconLayout != null) {
                    iconLayout.setVisibility(View.GONE);
                }
                View ratingLottie = lottiePlayerRating;
                if (ratingLottie != null) {
                    ratingLottie.setVisibility(View.VISIBLE);
                }
                // 1:.48 makes the full-screen Lottie header a little under half as tall as it is
                // wide; 400 px wide gives 192 px.
                if (fullScreenLottieLayout != null && lottieHeader != null) {
                    try {
                        ConstraintSet constraints = new ConstraintSet();
                        constraints.clone(fullScreenLottieLayout);
                        constraints.setDimensionRatio(lottieHeader.getId(), "1:.48");
                        constraints.applyTo(fullScreenLottieLayout);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                ((RelativeLayout.LayoutParams) this.titleView.getLayoutParams()).setMargins(0, -50, 0, 0);
                // Just before this, the title's top margin is set to -50 pixels, pulling it up
                // into the header. LayoutParams margins are raw pixels, not dp.
                if (this.titleView != null) {
                    TextView subTitle = this.subTitleView;
                    if (subTitle != null && rateButton != null && this.feedbackEditText != null && feedbackButton != null
                            && confirmButtonsLayout != null) {
                        String rateSubTitle = config.rateSubTitle;
                        if (rateSubTitle != null) {
                            subTitle.setText(rateSubTitle);
                        }
                        String rateTitle = config.rateTitle;
                        if (rateTitle != null && config.rateButtonText != null) {
                            this.titleView.setText(rateTitle);
                            rateButton.setText(config.rateButtonText);
                        }
                        this.subTitleView.setVisibility(View.VISIBLE);
                        this.feedbackEditText.setVisibility(View.GONE);
                        rateButton.setVisibility(View.VISIBLE);
                        feedbackButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                    }
                }
            } else if (style == AnimationType.BASED_ON_THRESHOLD) {
                // Threshold mirrors Lottie but uses the threshold stars asset and fixed string
                // resources. The config texts are only checked for null here, not shown.
                playHeaderAnimation("ob_rate_us_header_thank_you.json");
                playRatingAnimation("ob_rate_us_threshold_stares.json");
                ImageView icon = this.ratingIcon;
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                }
                View check = this.checkBox;
                if (check != null) {
                    check.setVisibility(View.GONE);
                }
                View iconLayout = this.feedbackIconLayout;
                if (iconLayout != null) {
                    iconLayout.setVisibility(View.GONE);
                }
                View ratingLottie = lottiePlayerRating;
                if (ratingLottie != null) {
                    ratingLottie.setVisibility(View.VISIBLE);
                }
                if (fullScreenLottieLayout != null && lottieHeader != null) {
                    try {
                        ConstraintSet constraints = new ConstraintSet();
                        constraints.clone(fullScreenLottieLayout);
                        constraints.setDimensionRatio(lottieHeader.getId(), "1:.48");
                        constraints.applyTo(fullScreenLottieLayout);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                ((RelativeLayout.LayoutParams) this.titleView.getLayoutParams()).setMargins(0, -50, 0, 0);
                if (this.titleView != null) {
                    TextView subTitle = this.subTitleView;
                    if (subTitle != null && rateButton != null && this.feedbackEditText != null && feedbackButton != null
                            && confirmButtonsLayout != null) {
                        if (config.rateSubTitle != null) {
                            subTitle.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_threshold_sub_title_rate);
                        }
                        if (config.rateTitle != null && config.rateButtonText != null) {
                            this.titleView.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_threshold_title_rate);
                            rateButton.setText(config.rateButtonText);
                        }
                        this.subTitleView.setVisibility(View.VISIBLE);
                        this.feedbackEditText.setVisibility(View.GONE);
                        rateButton.setVisibility(View.VISIBLE);
                        feedbackButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                    }
                }
            } else if (style == AnimationType.FULL_SCREEN) {
                // Full screen sets the title margins to 70 px top and 20 px bottom and the header
                // ratio to 1:.4, so 400 px wide gives 160 px. It then shows the stars image, the
                // rating buttons and the rate sub image.
                playHeaderAnimation("ob_rate_us_full_screen_rating.json");
                ImageView icon = this.ratingIcon;
                if (icon != null) {
                    icon.setVisibility(View.GONE);
                }
                View iconLayout = this.feedbackIconLayout;
                if (iconLayout != null) {
                    iconLayout.setVisibility(View.GONE);
                }
                View title = this.titleView;
                if (title != null) {
                    ((RelativeLayout.LayoutParams) title.getLayoutParams()).setMargins(0, 70, 0, 20);
                    this.titleView.invalidate();
                }
                if (this.titleView != null && this.subTitleView != null && rateButton != null && this.feedbackEditText != null
                        && feedbackButton != null && confirmButtonsLayout != null && this.subImage != null) {
                    if (fullScreenLottieLayout != null && lottieHeader != null) {
                        try {
                            ConstraintSet constraints = new ConstraintSet();
                            constraints.clone(fullScreenLottieLayout);
                            constraints.setDimensionRatio(lottieHeader.getId(), "1:.4");
                            constraints.applyTo(fullScreenLottieLayout);
                            lottieHeader.invalidate();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    String rateSubTitle = config.rateSubTitle;
                    if (rateSubTitle != null) {
                        this.subTitleView.setText(rateSubTitle);
                    }
                    String rateTitle = config.rateTitle;
                    if (rateTitle != null && config.rateButtonText != null) {
                        this.titleView.setText(rateTitle);
                        rateButton.setText(config.rateButtonText);
                    }
                    this.subTitleView.setVisibility(View.VISIBLE);
                    this.feedbackEditText.setVisibility(View.GONE);
                    rateButton.setVisibility(View.VISIBLE);
                    feedbackButton.setVisibility(View.GONE);
                    this.subImage.setVisibility(View.VISIBLE);
                    confirmButtonsLayout.setVisibility(View.GONE);
                    this.starsImage.setVisibility(View.VISIBLE);
                    ratingButtonsLayout.setVisibility(View.VISIBLE);
                    this.subImage.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_full_screen_rate_sub_image);
                }
            } else if (style == AnimationType.FIVE_STAR) {
                // Five star only swaps texts and buttons here. Its rating-bar path is handled by
                // onRatingChanged.
                if (config != null) {
                    String rateTitle = config.rateTitle;
                    if (rateTitle != null && config.rateButtonText != null) {
                        this.titleView.setText(rateTitle);
                        rateButton.setText(config.rateButtonText);
                    }
                }
                this.subTitleView.setVisibility(View.VISIBLE);
                this.feedbackEditText.setVisibility(View.GONE);
                rateButton.setVisibility(View.VISIBLE);
                feedbackButton.setVisibility(View.GONE);
                confirmButtonsLayout.setVisibility(View.GONE);
            }
        } else {
            int rateId = com.invitationcardmaker.videomaker.R.id.dialog_rating_btn_rate;
            Activity activity = this.activity;
            // Rate: outside debug mode this stores status 1 and the current app version, which
            // shouldShowOnNewVersion and shouldShowDialog compare later. The threshold style
            // stores the version even in debug mode.
            if (viewId == rateId) {
                if (!config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(1);
                    ImageLoader2.getCurrentActiveSession().setAppVersion(ImageLoader2.getCurrentActiveSession().getAppVersion());
                }
                if (ratingStyle == AnimationType.BASED_ON_THRESHOLD) {
                    ImageLoader2.getCurrentActiveSession().setAppVersion(ImageLoader2.getCurrentActiveSession().getAppVersion());
                }
                // Opening the store and closing the dialog happen only while the activity is
                // active. A null or empty storeUrl just closes the dialog. An
                // ActivityNotFoundException from openStore becomes a short toast, and the dialog
                // still closes.
                if (RatingUtils.isActive(activity)) {
                    String storeUrl = config.storeUrl;
                    if (storeUrl != null && !storeUrl.isEmpty()) {
                        try {
                            openStore(activity);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, com.invitationcardmaker.videomaker.R.string.ob_rate_us_dialog_err_no_app_found, Toast.LENGTH_SHORT).show();
                        }
                    }
                    dismiss();
                }
            } else if (viewId == com.invitationcardmaker.videomaker.R.id.dialog_rating_btn_feedback) {
                // Feedback button: while the activity is active, blank text after trimming shakes
                // the field and keeps the dialog open. If the activity is not active, the empty
                // text continues to the listener.
                EditText editText = this.feedbackEditText;
                if (editText != null) {
                    String feedback = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(feedback) && RatingUtils.isActive(activity)) {
                        Animation animation = AnimationUtils.loadAnimation(activity, com.invitationcardmaker.videomaker.R.anim.shake);
                        this.feedbackEditText.startAnimation(animation);
                        return;
                    }
                    // The text reaches the listener through onError2. Without a listener nothing
                    // is saved, but the dialog still closes. Threshold saves its state in every
                    // mode; the other styles save the feedback date only outside debug mode.
                    FontDownloadListener listener = config.listener;
                    if (listener != null) {
                        listener.onError2(feedback);
                        if (ratingStyle != AnimationType.BASED_ON_THRESHOLD) {
                            if (!config.debugMode) {
                                ImageLoader2.getCurrentActiveSession().saveFeedbackDate();
                            }
                        } else {
                            ImageLoader2.getCurrentActiveSession().saveThresholdState();
                        }
                    }
                    dismiss();
                }
            } else if (viewId == com.invitationcardmaker.videomaker.R.id.dialog_rating_close) {
                // Close, later, feedback-cancel and not-now each store status 0 outside debug mode
                // and then go through closeDialog.
                if (!config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(0);
                }
                closeDialog();
            } else if (viewId == com.invitationcardmaker.videomaker.R.id.dialog_rateing_later) {
                if (!config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(0);
                }
                closeDialog();
            } else if (viewId == com.invitationcardmaker.videomaker.R.id.dialog_rating_button_feedback_cancel) {
                if (!config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(0);
                }
                closeDialog();
            } else if (viewId == com.invitationcardmaker.videomaker.R.id.dialog_rating_button_feedback_submit) {
                // Feedback submit: unlike the feedback button, this stores status 2 along with the
                // feedback date, which starts the seven-day wait in shouldShowDialog. Blank text
                // while the activity is inactive closes the dialog without calling the listener.
                EditText editText = this.feedbackEditText;
                if (editText != null) {
                    String feedback = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(feedback)) {
                        if (RatingUtils.isActive(activity)) {
                            Animation animation = AnimationUtils.loadAnimation(activity, com.invitationcardmaker.videomaker.R.anim.shake);
                            this.feedbackEditText.startAnimation(animation);
                            return;
                        }
                    } else {
                        FontDownloadListener listener = config.listener;
                        if (listener != null) {
                            listener.onError2(feedback);
                            if (!config.debugMode) {
                                ImageLoader2.getCurrentActiveSession().setRateStatus(2);
                                ImageLoader2.getCurrentActiveSession().saveFeedbackDate();
                            }
                        }
                    }
                    dismiss();
                }
            } else if (viewId == com.invitationcardmaker.videomaker.R.id.dialog_close_not_now) {
                if (!config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(0);
                }
                closeDialog();
            }
        }
    }

    /**
     * Runs on the first show() of this dialog, so showDialog must already have set ratingStyle.
     * Changing the style later does not swap the inflated layout.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView, because the window rejects feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ColorDrawable(0) is fully transparent, so only the inflated layout draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        RatingConfig config = this.config;
        if (config != null) {
            AnimationType style = ratingStyle;
            AnimationType konfetti = AnimationType.KONFETTI;
            // Only the five dialog styles have a layout. For the hope, bottom and in-app styles no
            // content is set, every lookup below returns null, and the later null checks leave
            // those views alone.
            if (style == konfetti) {
                setContentView(com.invitationcardmaker.videomaker.R.layout.include_ob_rate_us_dialog_konfttie);
            } else if (style == AnimationType.LOTTIE) {
                setContentView(com.invitationcardmaker.videomaker.R.layout.include_ob_rate_us_dialog_lottie);
            } else if (style == AnimationType.BASED_ON_THRESHOLD) {
                setContentView(com.invitationcardmaker.videomaker.R.layout.include_ob_rate_us_dialog_threshold);
            } else if (style == AnimationType.FULL_SCREEN) {
                setContentView(com.invitationcardmaker.videomaker.R.layout.include_ob_rate_us_dialog_full_screen);
            } else if (style == AnimationType.FIVE_STAR) {
                setContentView(com.invitationcardmaker.videomaker.R.layout.include_ob_rate_us_dialog_five_star);
            }
            uiHandler = new Handler();
            // Each layout holds a different subset of these ids. Missing ones stay null, which is
            // why later code checks views per style.
            this.ratingIcon = (ImageView) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_icon);
            this.feedbackIconLayout = (RelativeLayout) findViewById(com.invitationcardmaker.videomaker.R.id.lay_feedback_icon);
            feedbackImage = (ImageView) findViewById(com.invitationcardmaker.videomaker.R.id.img_feedback);
            starsImage = (ImageView) findViewById(com.invitationcardmaker.videomaker.R.id.imgRateStars);
            subImage = (ImageView) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_sub_image);
            this.titleView = (TextView) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_title);
            this.checkBox = (AppCompatCheckBox) findViewById(com.invitationcardmaker.videomaker.R.id.checkboxRE);
            this.subTitleView = (TextView) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_sub_title);
            feedbackEditText = (EditText) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_feedback);
            confirmButtonsLayout = (LinearLayout) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_confirm_rating_buttons);
            this.confirmNoButton = (Button) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_confirm_rating_no);
            confirmYesButton = (Button) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_confirm_rating_yes);
            rateButton = (Button) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_btn_rate);
            laterButton = (Button) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rateing_later);
            ratingButtonsLayout = (LinearLayout) findViewById(com.invitationcardmaker.videomaker.R.id.lay_rating_btn);
            feedbackButton = (Button) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_btn_feedback);
            konfettiView = (KonfettiView) findViewById(com.invitationcardmaker.videomaker.R.id.viewKonfetti);
            lottiePlayer = (LottieAnimationView) findViewById(com.invitationcardmaker.videomaker.R.id.lottie_player);
            constraintHeader = (ConstraintLayout) findViewById(com.invitationcardmaker.videomaker.R.id.lay_constraint_header);
            lottieHeader = (RelativeLayout) findViewById(com.invitationcardmaker.videomaker.R.id.lay_lottie_header);
            fullScreenLottieLayout = (ConstraintLayout) findViewById(com.invitationcardmaker.videomaker.R.id.lay_full_screen_lottie_player);
            lottiePlayerRating = (LottieAnimationView) findViewById(com.invitationcardmaker.videomaker.R.id.lottie_player_rating);
            ratingBar = (RatingBar) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_rating_bar);
            feedbackButtonsLayout = (LinearLayout) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_feedback_buttons);
            feedbackCancelButton = (TextView) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_button_feedback_cancel);
            feedbackSubmitButton = (TextView) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_button_feedback_submit);
            notNowButton = (Button) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_close_not_now);
            RatingBar bar = ratingBar;
            if (bar != null) {
                bar.setOnRatingBarChangeListener(this);
            }
            closeIcon = (ImageView) findViewById(com.invitationcardmaker.videomaker.R.id.dialog_rating_close);
            // Cleared first so the list holds exactly four colours even if onCreate runs again.
            ArrayList<Integer> colors = starColors;
            colors.clear();
            colors.add(Integer.valueOf(Color.parseColor("#EA3D50")));
            colors.add(Integer.valueOf(Color.parseColor("#B4D95F")));
            colors.add(Integer.valueOf(Color.parseColor("#0191B4")));
            colors.add(Integer.valueOf(Color.parseColor("#FDB813")));
            // Neither the back key nor an outside tap cancels the dialog. Leaving goes through the
            // close, later or not-now buttons, with key events passed to KeyListenerFactory code
            // 2.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            setOnKeyListener(new KeyListenerFactory(2));
            Context context = this.activity;
            if (RatingUtils.isActive(context)) {
                // The installed app icon is the fallback for konfetti and five star when
                // config.appIcon is null.
                Drawable applicationIcon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                ImageView icon = this.ratingIcon;
                if (icon != null) {
                    icon.setVisibility(View.VISIBLE);
                }
                View iconLayout = this.feedbackIconLayout;
                if (iconLayout != null) {
                    iconLayout.setVisibility(View.GONE);
                }
                AnimationType iconStyle = ratingStyle;
                if (iconStyle == konfetti) {
                    ImageView ratingIconView = this.ratingIcon;
                    if (ratingIconView != null) {
                        Drawable appIcon = config.appIcon;
                        ratingIconView.setImageDrawable(appIcon != null ? appIcon : applicationIcon);
                    }
                } else if (iconStyle == AnimationType.LOTTIE) {
                    // Both Lottie players render in software with merge paths enabled and stretch
                    // to fill. The rating player loads its images from the obrateusimages asset
                    // folder and stays hidden until Yes is pressed.
                    LottieAnimationView header = lottiePlayer;
                    if (header != null) {
                        header.setRenderMode(RenderMode.SOFTWARE);
                        lottiePlayer.enableMergePathsForKitKatAndAbove(true);
                        lottiePlayer.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    LottieAnimationView ratingLottie = lottiePlayerRating;
                    if (ratingLottie != null) {
                        ratingLottie.setImageAssetsFolder("obrateusimages");
                        lottiePlayerRating.setRenderMode(RenderMode.SOFTWARE);
                        lottiePlayerRating.enableMergePathsForKitKatAndAbove(true);
                        lottiePlayerRating.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    TextView title = this.titleView;
                    if (title != null) {
                        title.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_confirm_rating_title);
                    }
                    ImageView ratingIconView = this.ratingIcon;
                    if (ratingIconView != null) {
                        ratingIconView.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_app_logo_with_shadow);
                    }
                    View ratingLottieView = lottiePlayerRating;
                    if (ratingLottieView != null) {
                        ratingLottieView.setVisibility(View.GONE);
                    }
                } else if (iconStyle == AnimationType.BASED_ON_THRESHOLD) {
                    LottieAnimationView header = lottiePlayer;
                    if (header != null) {
                        header.setRenderMode(RenderMode.SOFTWARE);
                        lottiePlayer.enableMergePathsForKitKatAndAbove(true);
                        lottiePlayer.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    LottieAnimationView ratingLottie = lottiePlayerRating;
                    if (ratingLottie != null) {
                        ratingLottie.setImageAssetsFolder("obrateusimages");
                        lottiePlayerRating.setRenderMode(RenderMode.SOFTWARE);
                        lottiePlayerRating.enableMergePathsForKitKatAndAbove(true);
                        lottiePlayerRating.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    TextView title = this.titleView;
                    if (title != null) {
                        title.setText(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_confirm_rating_title);
                    }
                    ImageView ratingIconView = this.ratingIcon;
                    if (ratingIconView != null) {
                        ratingIconView.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_app_logo_with_shadow);
                    }
                    View ratingLottieView = lottiePlayerRating;
                    if (ratingLottieView != null) {
                        ratingLottieView.setVisibility(View.GONE);
                    }
                } else if (iconStyle == AnimationType.FULL_SCREEN) {
                    ImageView ratingIconView = this.ratingIcon;
                    if (ratingIconView != null) {
                        ratingIconView.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_app_logo_with_shadow);
                    }
                } else if (iconStyle == AnimationType.FIVE_STAR) {
                    ImageView ratingIconView = this.ratingIcon;
                    if (ratingIconView != null) {
                        Drawable appIcon = config.appIcon;
                        ratingIconView.setImageDrawable(appIcon != null ? appIcon : applicationIcon);
                    }
                }
                View noButton = this.confirmNoButton;
                // The main buttons are wired only when No, Yes, Rate and the close icon all exist.
                // The remaining buttons are each wired when present.
                if (noButton != null && confirmYesButton != null && rateButton != null && closeIcon != null) {
                    noButton.setOnClickListener(this);
                    confirmYesButton.setOnClickListener(this);
                    rateButton.setOnClickListener(this);
                    feedbackButton.setOnClickListener(this);
                    closeIcon.setOnClickListener(this);
                }
                View cancelView = feedbackCancelButton;
                if (cancelView != null) {
                    cancelView.setOnClickListener(this);
                }
                View check = this.checkBox;
                if (check != null) {
                    check.setOnClickListener(this);
                }
                View submitView = feedbackSubmitButton;
                if (submitView != null) {
                    submitView.setOnClickListener(this);
                }
                View notNowView = notNowButton;
                if (notNowView != null) {
                    notNowView.setOnClickListener(this);
                }
                View laterView = laterButton;
                if (laterView != null) {
                    laterView.setOnClickListener(this);
                }
                AnimationType contentStyle = ratingStyle;
                // Konfetti posts RatingDelayedAction code 0 after 100 ms and shows the confirm
                // step, with the title formatted from appName.
                if (contentStyle == konfetti) {
                    Handler handler = uiHandler;
                    if (handler != null && konfettiView != null) {
                        handler.postDelayed(new RatingDelayedAction(this, 0), 100L);
                    }
                    TextView title = this.titleView;
                    if (title != null && this.subTitleView != null && rateButton != null && feedbackEditText != null
                            && feedbackButton != null && confirmButtonsLayout != null) {
                        String appName = config.appName;
                        if (appName != null) {
                            String confirmTitle = config.confirmTitle;
                            if (confirmTitle != null && config.noButtonText != null && config.yesButtonText != null
                                    && config.confirmSubTitle != null) {
                                title.setText(String.format(confirmTitle, appName));
                                this.confirmNoButton.setText(config.noButtonText);
                                confirmYesButton.setText(config.yesButtonText);
                                this.subTitleView.setVisibility(View.GONE);
                                feedbackEditText.setVisibility(View.GONE);
                                rateButton.setVisibility(View.GONE);
                                feedbackButton.setVisibility(View.GONE);
                                confirmButtonsLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (contentStyle == AnimationType.LOTTIE) {
                    playHeaderAnimation("ob_rate_us_header_confirm_rating.json");
                    View title = this.titleView;
                    if (title != null) {
                        ((RelativeLayout.LayoutParams) title.getLayoutParams()).setMargins(0, 0, 0, 10);
                        this.titleView.invalidate();
                    }
                    if (this.titleView != null && this.confirmNoButton != null && confirmYesButton != null
                            && this.subTitleView != null && rateButton != null && feedbackEditText != null
                            && feedbackButton != null && confirmButtonsLayout != null) {
                        if (config.appName != null && config.confirmTitle != null && config.noButtonText != null
                                && config.yesButtonText != null) {
                            // The confirm title is replaced with the Lottie confirm resource,
                            // overwriting config.confirmTitle, but only when config already had a
                            // confirm title.
                            String confirmTitle = config.confirmTitle =
                                    context.getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_confirm_lottie_rating_title);
                            this.titleView.setText(String.format(confirmTitle, config.appName));
                            this.confirmNoButton.setText(config.noButtonText);
                            confirmYesButton.setText(config.yesButtonText);
                            this.subTitleView.setVisibility(View.GONE);
                            feedbackEditText.setVisibility(View.GONE);
                            rateButton.setVisibility(View.GONE);
                            feedbackButton.setVisibility(View.GONE);
                            confirmButtonsLayout.setVisibility(View.VISIBLE);
                        }
                        // A header ratio of 1:.65 gives 260 px of height for 400 px of width.
                        if (fullScreenLottieLayout != null && lottieHeader != null) {
                            try {
                                ConstraintSet constraints = new ConstraintSet();
                                constraints.clone(fullScreenLottieLayout);
                                constraints.setDimensionRatio(lottieHeader.getId(), "1:.65");
                                constraints.applyTo(fullScreenLottieLayout);
                                lottieHeader.invalidate();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (contentStyle == AnimationType.BASED_ON_THRESHOLD) {
                    playHeaderAnimation("ob_rate_us_header_confirm_rating.json");
                    View title = this.titleView;
                    if (title != null) {
                        ((RelativeLayout.LayoutParams) title.getLayoutParams()).setMargins(0, 0, 0, 10);
                        this.titleView.invalidate();
                    }
                    if (this.titleView != null && this.confirmNoButton != null && confirmYesButton != null
                            && this.subTitleView != null && rateButton != null && feedbackEditText != null
                            && feedbackButton != null && confirmButtonsLayout != null) {
                        // Threshold also needs the checkbox. It hides it and attaches
                        // CheckedChangeListener code 0; the bottom sheet uses code 1.
                        if (config.appName != null && config.confirmTitle != null && config.noButtonText != null
                                && config.yesButtonText != null && this.checkBox != null) {
                            String confirmTitle = config.confirmTitle =
                                    context.getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_confirm_lottie_rating_title);
                            this.titleView.setText(String.format(confirmTitle, config.appName));
                            this.checkBox.setVisibility(View.GONE);
                            this.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
                            this.confirmNoButton.setText(config.noButtonText);
                            confirmYesButton.setText(config.yesButtonText);
                            this.subTitleView.setVisibility(View.GONE);
                            feedbackEditText.setVisibility(View.GONE);
                            rateButton.setVisibility(View.GONE);
                            feedbackButton.setVisibility(View.GONE);
                            confirmButtonsLayout.setVisibility(View.VISIBLE);
                        }
                        if (fullScreenLottieLayout != null && lottieHeader != null) {
                            try {
                                ConstraintSet constraints = new ConstraintSet();
                                constraints.clone(fullScreenLottieLayout);
                                constraints.setDimensionRatio(lottieHeader.getId(), "1:.65");
                                constraints.applyTo(fullScreenLottieLayout);
                                lottieHeader.invalidate();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (contentStyle == AnimationType.FULL_SCREEN) {
                    playHeaderAnimation("ob_rate_us_full_screen_confirm_rating.json");
                    View title = this.titleView;
                    if (title != null) {
                        ((RelativeLayout.LayoutParams) title.getLayoutParams()).setMargins(0, 0, 0, 10);
                        this.titleView.invalidate();
                    }
                    TextView titleText = this.titleView;
                    // Full screen shows the confirm subtitle and the like image, and hides the
                    // stars image and rating buttons until Yes is pressed.
                    if (titleText != null && this.confirmNoButton != null && confirmYesButton != null
                            && this.subTitleView != null && subImage != null && starsImage != null
                            && rateButton != null && feedbackEditText != null && feedbackButton != null
                            && confirmButtonsLayout != null) {
                        String appName = config.appName;
                        if (appName != null) {
                            String confirmTitle = config.confirmTitle;
                            if (confirmTitle != null && config.noButtonText != null && config.yesButtonText != null
                                    && config.confirmSubTitle != null) {
                                titleText.setText(String.format(confirmTitle, appName));
                                this.confirmNoButton.setText(config.noButtonText);
                                confirmYesButton.setText(config.yesButtonText);
                                this.subTitleView.setText(config.confirmSubTitle);
                                this.subTitleView.setVisibility(View.VISIBLE);
                                subImage.setVisibility(View.VISIBLE);
                                starsImage.setVisibility(View.GONE);
                                feedbackEditText.setVisibility(View.GONE);
                                rateButton.setVisibility(View.GONE);
                                feedbackButton.setVisibility(View.GONE);
                                confirmButtonsLayout.setVisibility(View.VISIBLE);
                                ratingButtonsLayout.setVisibility(View.GONE);
                                subImage.setImageResource(com.invitationcardmaker.videomaker.R.drawable.ob_rate_us_full_screen_img_like);
                            }
                        }
                    }
                } else if (contentStyle == AnimationType.FIVE_STAR) {
                    // Five star starts on the rating bar: title, icon, bar and not-now are
                    // visible, while the subtitle, feedback box and feedback buttons are hidden.
                    View subTitle = this.subTitleView;
                    if (subTitle != null && this.titleView != null && this.ratingIcon != null && feedbackEditText != null
                            && ratingBar != null && feedbackButtonsLayout != null) {
                        subTitle.setVisibility(View.GONE);
                        this.titleView.setVisibility(View.VISIBLE);
                        this.ratingIcon.setVisibility(View.VISIBLE);
                        feedbackEditText.setVisibility(View.GONE);
                        notNowButton.setVisibility(View.VISIBLE);
                        ratingBar.setVisibility(View.VISIBLE);
                        feedbackButtonsLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Fires on every rating change, including changes not made by the user, since fromUser is not
     * checked. A rating at or above config.ratingThreshold stores status 1 and the version outside
     * debug mode, opens the store and closes the dialog. A lower rating switches to the feedback
     * form. For example, with a threshold of 4.0, ratings of 4.0 and 4.5 go to the store and 3.5
     * goes to feedback.
     */
    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        Activity activity = this.activity;
        RatingConfig config = this.config;
        if (config != null) {
            FontDownloadListener listener = config.listener;
            // The listener's onStart is called on each change, before the threshold branch.
            if (listener != null) {
                bar.getRating();
                listener.onStart();
            }
            if (bar.getRating() >= config.ratingThreshold) {
                bar.getRating();
                if (!config.debugMode) {
                    ImageLoader2.getCurrentActiveSession().setRateStatus(1);
                    ImageLoader2.getCurrentActiveSession().setAppVersion(ImageLoader2.getCurrentActiveSession().getAppVersion());
                }
                String storeUrl = config.storeUrl;
                // Same store handling as the Rate button: an empty URL just closes the dialog, and
                // a missing activity shows a toast.
                if (storeUrl != null && !storeUrl.isEmpty()) {
                    try {
                        openStore(activity);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, com.invitationcardmaker.videomaker.R.string.ob_rate_us_dialog_err_no_app_found, Toast.LENGTH_SHORT).show();
                    }
                }
                dismiss();
            } else {
                bar.getRating();
                View subTitle = this.subTitleView;
                // Feedback form for low ratings. If any of these views is missing, the dialog
                // stays on the rating bar.
                if (subTitle != null && this.titleView != null && ratingIcon != null && feedbackEditText != null
                        && notNowButton != null && feedbackButtonsLayout != null) {
                    subTitle.setVisibility(View.VISIBLE);
                    this.titleView.setVisibility(View.GONE);
                    ratingIcon.setVisibility(View.GONE);
                    feedbackEditText.setVisibility(View.VISIBLE);
                    notNowButton.setVisibility(View.GONE);
                    bar.setVisibility(View.GONE);
                    feedbackButtonsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds the bottom-sheet rating flow from its own layout and leaves the dialog itself
     * unshown. The star, emoji and text views found here are the ones setStarStep updates.
     */
    public final void showBottomRating() {
        View view = getLayoutInflater().inflate(com.invitationcardmaker.videomaker.R.layout.include_ob_rate_us_bottom_dialog, null);
        bottomCloseIcon = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.dialog_bottom_rating_close);
        // Replaces any earlier feedbackEditText reference with the sheet's own field.
        feedbackEditText = (EditText) view.findViewById(com.invitationcardmaker.videomaker.R.id.edit_text_feedback);
        bottomSubmitCard = (CardView) view.findViewById(com.invitationcardmaker.videomaker.R.id.btn_submit_feedback);
        bottomSubmitText = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.txtSubmitFeedBack);
        bottomFeedbackLayout = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.et_bottom_feedback);
        oneStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.oneStar);
        twoStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.twoStar);
        threeStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.threeStar);
        fourStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.fourStar);
        fiveStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.fiveStar);
        starsLayout = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.dialog_bottom_rating_star);
        promoPager = (ViewPager) view.findViewById(com.invitationcardmaker.videomaker.R.id.viewPagerMain);
        pageIndicator = (PageIndicatorView) view.findViewById(com.invitationcardmaker.videomaker.R.id.circleAdvIndicator);
        emojiLayout = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.lay_emoji_view);
        emojiImage = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.img_emoji);
        emojiText = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.txt_emoji);
        bottomTitle = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.dialog_title);
        bottomSubTitle = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.dialog_sub_title);
        confirmRateLayout = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.lay_confirm_rate);
        rateLayout = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.lay_rate);
        thumbDownCard = (CardView) view.findViewById(com.invitationcardmaker.videomaker.R.id.lay_thumb_down);
        thumbUpCard = (CardView) view.findViewById(com.invitationcardmaker.videomaker.R.id.lay_thumb_up);
        feedbackDoneButton = (Button) view.findViewById(com.invitationcardmaker.videomaker.R.id.btnFeedbackDone);
        thankFeedbackLayout = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.lay_thank_feedback);
        AppCompatCheckBox box = checkBox = (AppCompatCheckBox) view.findViewById(com.invitationcardmaker.videomaker.R.id.checkboxRE);
        RatingConfig config = this.config;
        // The checkbox is hidden and given CheckedChangeListener code 1.
        if (box != null) {
            ((SharedPreferences) ImageLoader2.getCurrentActiveSession().context).getInt("obrateusdialog_number_of_rating", 0);
            checkBox.setVisibility(View.GONE);
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        }
        int theme = com.invitationcardmaker.videomaker.R.style.AppBottomSheetDialogTheme;
        Activity activity = this.activity;
        (this.bottomSheet = new BottomSheetDialog(activity, theme)).setContentView(view);
        // The sheet uses the app's bottom-sheet theme, starts expanded, cannot be dragged, ignores
        // outside taps and reports cancellation through KeyListener code 2.
        this.bottomSheet.getBehavior().setState(3);
        this.bottomSheet.getBehavior().setDraggable(false);
        this.bottomSheet.show();
        this.bottomSheet.setCanceledOnTouchOutside(false);
        this.bottomSheet.setOnCancelListener(new KeyListener(this, 2));
        // The pager gets the three promo images, and the indicator follows it with a scale
        // animation.
        int[] imageIds = this.reviewImageIds;
        PromoPagerAdapter pagerAdapter = new PromoPagerAdapter(this, activity, imageIds);
        promoPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(promoPager);
        pageIndicator.setAnimationType(com.rd.animation.type.AnimationType.SCALE);
        // config.confirmTitle is overwritten with the Lottie confirm resource, as in step 0 of
        // setStarStep, and then formatted with appName.
        String confirmTitle = config.confirmTitle = activity.getString(com.invitationcardmaker.videomaker.R.string.obrateus_dialog_confirm_lottie_rating_title);
        bottomTitle.setText(String.format(confirmTitle, config.appName));
        // Handlers are attached only while the activity is active. Each control gets its own
        // ToolbarClickListener code: close 15, stars one to five 16, 17, 0, 1 and 2, submit 3,
        // thumbs down 4, thumbs up 5 and done 6.
        if (RatingUtils.isActive(activity)) {
            bottomCloseIcon.setOnClickListener(new ToolbarClickListener(this, 15));
            oneStar.setOnClickListener(new ToolbarClickListener(this, 16));
            twoStar.setOnClickListener(new ToolbarClickListener(this, 17));
            threeStar.setOnClickListener(new ToolbarClickListener(this, 0));
            fourStar.setOnClickListener(new ToolbarClickListener(this, 1));
            fiveStar.setOnClickListener(new ToolbarClickListener(this, 2));
            bottomSubmitCard.setOnClickListener(new ToolbarClickListener(this, 3));
            thumbDownCard.setOnClickListener(new ToolbarClickListener(this, 4));
            thumbUpCard.setOnClickListener(new ToolbarClickListener(this, 5));
            feedbackDoneButton.setOnClickListener(new ToolbarClickListener(this, 6));
        }
    }

    /**
     * Builds the v1 hope sheet, full screen and not draggable. It sets the star pairs to the same
     * no-rating state that setHopeStarStep(0) produces and requests a ReviewInfo for
     * launchInAppReview.
     */
    public final void showHopeRating() {
        View view = getLayoutInflater().inflate(com.invitationcardmaker.videomaker.R.layout.include_ob_rate_us_hope_bottom_dialog, null);
        hopeCloseIcon = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.imgCloseHopeRate);
        hopeEmojiImage = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.imgCurrHopeRateEmoji);
        hopeTitleView = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.hopeRatingTitle);
        hopeSubTitleView = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.hopeRatingSubTitle);
        hopeRatingLayout = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.relHopeRating);
        oneStarLayout = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.layOneStar);
        firstSelectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.firstSelectedStar);
        firstUnselectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.firstUnSelectedStar);
        twoStarLayout = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.layTwoStar);
        secondSelectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.secondSelectedStar);
        secondUnselectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.secondUnSelectedStar);
        threeStarLayout = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.layThreeStar);
        thirdSelectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.thirdSelectedStar);
        thirdUnselectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.thirdUnSelectedStar);
        fourStarLayout = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.layFourStar);
        fourthSelectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.forthSelectedStar);
        fourthUnselectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.forthUnSelectedStar);
        fiveStarLayout = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.layFiveStar);
        fifthSelectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.fifthSelectedStar);
        fifthUnselectedStar = (ImageView) view.findViewById(com.invitationcardmaker.videomaker.R.id.fifthUnSelectedStar);
        hopeIntroLinear = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.linearIntroHopeRating);
        hopeFeedbackLayout = (LinearLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.linearFeedBackHopeRating);
        hopeFeedbackEditText = (EditText) view.findViewById(com.invitationcardmaker.videomaker.R.id.editTextFeedBackHopeRating);
        hopeSubmitText = (TextView) view.findViewById(com.invitationcardmaker.videomaker.R.id.txtSubmitFeedBackHopeRating);
        this.hopeSubmitCard = (RelativeLayout) view.findViewById(com.invitationcardmaker.videomaker.R.id.cardSubmitRateHopeRating);
        hopeLottie = (LottieAnimationView) view.findViewById(com.invitationcardmaker.videomaker.R.id.imgLottieAnimation);
        Context context;
        (bottomSheet = new BottomSheetDialog(context = this.activity)).setContentView(view);
        // bottomSheet now holds this sheet, replacing any earlier one.
        bottomSheet.getBehavior().setState(3);
        bottomSheet.getBehavior().setDraggable(false);
        bottomSheet.show();
        bottomSheet.setCanceledOnTouchOutside(false);
        // Window setup matches the v2 sheet: stretched layout, the same flags, a translucent
        // container background and the same soft-input mode.
        if (bottomSheet.getWindow() != null) {
            Window window = bottomSheet.getWindow();
            window.setLayout(-1, -1);
            window.setFlags(1024, 1024);
            window.findViewById(R.id.design_bottom_sheet)
                    .setBackground(ContextCompat.getDrawable(context, com.invitationcardmaker.videomaker.R.color.obrateus_bg_trans_hope_rating));
            window.setSoftInputMode(16);
        }
        (hopeReviewManager = ReviewManagerFactory.create(context)).requestReviewFlow()
                .addOnCompleteListener(new ReviewCompleteListener(this, 1));
        // The back key and cancellation both go to KeyListener code 1.
        bottomSheet.setOnKeyListener(new KeyListener(this, 1));
        bottomSheet.setOnCancelListener(new KeyListener(this, 1));
        EditText editText = hopeFeedbackEditText;
        if (editText != null) {
            editText.setImeOptions(6);
            hopeFeedbackEditText.setRawInputType(1);
        }
        // The close icon starts hidden, with code 9 already attached.
        if (config != null) {
            ImageView close = hopeCloseIcon;
            if (close != null) {
                close.setVisibility(View.GONE);
                hopeCloseIcon.setOnClickListener(new ToolbarClickListener(this, 9));
            }
        }
        // The initial state is applied only when every listed view exists, including
        // hopeRatingLayout. Unlike setHopeStarStep, it neither hides the keyboard nor calls the
        // listener.
        if (hopeTitleView != null && hopeSubTitleView != null && this.hopeSubmitCard != null && hopeFeedbackLayout != null) {
            TextView submitText = hopeSubmitText;
            if (submitText != null && firstSelectedStar != null && firstUnselectedStar != null && secondSelectedStar != null
                    && secondUnselectedStar != null && thirdSelectedStar != null && thirdUnselectedStar != null
                    && fourthSelectedStar != null && fourthUnselectedStar != null && fifthSelectedStar != null
                    && fifthUnselectedStar != null && hopeRatingLayout != null && hopeIntroLinear != null) {
                submitText.setText(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_text_before_threshould);
                hopeFeedbackLayout.setVisibility(View.GONE);
                hopeTitleView.setVisibility(View.VISIBLE);
                hopeTitleView.setText(context.getResources().getString(com.invitationcardmaker.videomaker.R.string.obrateus_hope_bsd_title));
                hopeSubTitleView.setVisibility(View.INVISIBLE);
                this.hopeSubmitCard.setVisibility(View.GONE);
                firstSelectedStar.setVisibility(View.GONE);
                firstUnselectedStar.setVisibility(View.VISIBLE);
                secondSelectedStar.setVisibility(View.GONE);
                secondUnselectedStar.setVisibility(View.VISIBLE);
                thirdSelectedStar.setVisibility(View.GONE);
                thirdUnselectedStar.setVisibility(View.VISIBLE);
                fourthSelectedStar.setVisibility(View.GONE);
                fourthUnselectedStar.setVisibility(View.VISIBLE);
                fifthSelectedStar.setVisibility(View.GONE);
                fifthUnselectedStar.setVisibility(View.VISIBLE);
                hopeIntroLinear.setVisibility(View.VISIBLE);
            }
        }
        // The star rows are wired with codes 10 to 14 for one to five stars. The submit card gets
        // FeedbackClickListener code 2 together with the root view.
        if (RatingUtils.isActive(context)) {
            View first = oneStarLayout;
            if (first != null) {
                first.setOnClickListener(new ToolbarClickListener(this, 10));
            }
            View second = twoStarLayout;
            if (second != null) {
                second.setOnClickListener(new ToolbarClickListener(this, 11));
            }
            View third = threeStarLayout;
            if (third != null) {
                third.setOnClickListener(new ToolbarClickListener(this, 12));
            }
            View fourth = fourStarLayout;
            if (fourth != null) {
                fourth.setOnClickListener(new ToolbarClickListener(this, 13));
            }
            View fifth = fiveStarLayout;
            if (fifth != null) {
                fifth.setOnClickListener(new ToolbarClickListener(this, 14));
            }
            View submitCard = this.hopeSubmitCard;
            if (submitCard != null) {
                submitCard.setOnClickListener(new FeedbackClickListener(2, this, view));
            }
        }
    }

    // Shows the thank-you step and schedules the delayed follow-up once.
    public final void showThankYou() {
        // Replaces the confirm layout with rateLayout and hides thankFeedbackLayout. This is
        // skipped if any of the three views is missing.
        View confirmLayout = confirmRateLayout;
        if (confirmLayout != null && rateLayout != null && thankFeedbackLayout != null) {
            confirmLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.VISIBLE);
            thankFeedbackLayout.setVisibility(View.GONE);
        }
        try {
            // RatingDelayedAction code 1 runs on startHandler 1500 ms after the first call. Later
            // calls still create a new action and store it in delayedRunnable, but with
            // scheduledState at 1 they post nothing.
            RatingDelayedAction action = delayedRunnable = new RatingDelayedAction(this, 1);
            if (scheduledState == 0) {
                startHandler.postDelayed(action, 1500L);
                scheduledState = 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
