/*
 * onCreateView fills the card grid, falling back to eight bundled asset paths when the caller
 * supplied none. onViewCreated marks the dialog open and queues the confetti start on the confetti
 * view. Continue calls close, which clears isDialogOpen and dismisses the dialog. It then, if the
 * activity is alive, opens a Lottie rating dialog with this app's store URL and AdLoader2 kind 6
 * as its listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Full-screen "you are PRO" dialog shown after a purchase: confetti, the PRO feature cards and a
 * Continue button that closes it and asks for a rating (feedback goes by e-mail).
 */
public class FullScreenPremiumDialog extends DialogFragment {
    /**
     * Set true once the view exists and false in close, so callers can tell whether the dialog is
     * showing.
     */
    public boolean isDialogOpen;
    public boolean isOnlyPurchaseCard;
    public ArrayList<String> subscriptionPlanList = new ArrayList<>();
    public BaseFragmentActivity activity;
    public Context context;
    /** The confetti starts once (DispatchRunnable kind 19), falling from the top centre. */
    public boolean started;
    public KonfettiView confettiView;
    public Position source = new Position.Relative(0.5, 0.0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.purchase_dialog_full_screen_premium, container, false);
        // The activity field can be left unset by the caller, so the fragment's own context is
        // used instead. The image loader gets that context's application context.
        context = activity != null ? activity : getContext();
        confettiView = root.findViewById(R.id.viewKonfetti);
        // The defaults are added only when the caller gave no cards and isOnlyPurchaseCard is
        // false. With isOnlyPurchaseCard true and an empty list, the grid shows nothing.
        if (subscriptionPlanList.isEmpty() && !isOnlyPurchaseCard) {
            for (String card : new String[]{"img_remove_ads.png", "img_premium_templates.png", "img_remove_watermark.png",
                    "ic_unlimited_fonts.png", "img_audio.png", "ic_unlimited_graphics.png", "unique_shape_cropping.png",
                    "priority_customer_support.png"}) {
                subscriptionPlanList.add("premium_card/" + card);
            }
        }
        RecyclerView cards = root.findViewById(R.id.listPremiumCards);
        // Two rows that scroll sideways, so the cards fill column by column: the first two in
        // column one, the next two in column two.
        cards.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        cards.setAdapter(new PremiumCardAdapter(subscriptionPlanList, new ImageLoader2(context.getApplicationContext())));
        root.findViewById(R.id.btnPremiumContinue).setOnClickListener(v -> close());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isDialogOpen = true;
        // Posting to the view delays the start until the view has been attached and laid out, so
        // the confetti has a size to fall in.
        confettiView.post(new DispatchRunnable(this, 19));
    }

    /** Closes the dialog, then offers the rate-us dialog while the screen is alive. */
    public final void close() {
        isDialogOpen = false;
        // Allowing state loss lets Continue close the dialog even after the activity's state has
        // been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
        if (ShareUtils.isContextAlive(activity)) {
            RatingConfig config = new RatingConfig(activity);
            config.storeUrl = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
            config.listener = new AdLoader2(this, 6);
            new RatingDialog(activity, config).showDialog(AnimationType.LOTTIE);
        }
    }
}
