package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;

/**
 * Settings of one rate-us dialog: texts (defaults from the app's strings), store link, gates and
 * the listener that hears what the user did.
 */
public final class RatingConfig {
    public Drawable appIcon;
    public String appName;
    public String confirmTitle;
    public String confirmSubTitle;
    public String yesButtonText;
    public String noButtonText;
    public String rateTitle;
    public String rateSubTitle;
    public String repeatRateSubTitle;
    public String rateButtonText;
    public String feedbackTitle;
    public String feedbackSubTitle;
    public String feedbackHint;
    public String feedbackButtonText;
    public ArrayList feedbackSuggestions;
    public String storeUrl;
    public boolean showFeedback = true;
    public boolean showStore = true;
    /** Testing mode: the dialog always shows and nothing is stored. */
    public boolean debugMode = false;
    /** Show again only while not rated, or after rating an older app version. */
    public boolean askOnNewVersion = true;
    /** Stars from which the five-star style sends the user to the store. */
    public float ratingThreshold = 4.0f;
    /** A review flow that closes sooner than this (ms) showed nothing to the user. */
    public long threshold = 1000L;
    /** Hope sheet layout: 1 stars, 2 yes/no with suggestions. */
    public int hopeVersion = 1;
    public FontDownloadListener listener;

    /**
     * Only the texts are filled in here; appIcon, storeUrl, feedbackSuggestions and listener stay
     * null until set.
     */
    public RatingConfig(Activity baseActivity) {
        appName = baseActivity.getString(R.string.app_name);
        confirmTitle = baseActivity.getString(R.string.obrateus_dialog_confirm_rating_title);
        confirmSubTitle = baseActivity.getString(R.string.obrateus_dialog_threshold_sub_title_rate);
        yesButtonText = baseActivity.getString(R.string.yes);
        noButtonText = baseActivity.getString(R.string.no);
        rateTitle = baseActivity.getString(R.string.obrateus_dialog_threshold_title_rate);
        // Both subtitles start from the same five-star text; set repeatRateSubTitle separately for
        // a different one.
        rateSubTitle = repeatRateSubTitle = baseActivity.getString(R.string.obrateus_dialog_bottom_sub_five_star_title);
        rateButtonText = baseActivity.getString(R.string.obrateus_dialog_bottom_submit_go_rating);
        feedbackTitle = baseActivity.getString(R.string.obrateus_hope_bsd_v2_feedback_title);
        feedbackSubTitle = baseActivity.getString(R.string.obrateus_dialog_bottom_sub_three_star_title);
        feedbackHint = baseActivity.getString(R.string.obrateus_dialog_feedback_hint);
        feedbackButtonText = baseActivity.getString(R.string.obrateus_dialog_bottom_submit_feedback);
    }
}
