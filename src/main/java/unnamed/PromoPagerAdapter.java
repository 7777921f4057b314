/*
 * Builds ViewPager pages for three kinds of content. Each page is chosen by viewType, and the
 * shared items, loader and host fields are cast per kind. instantiateItem inflates a page, binds
 * its image or ad, adds it to the container and returns the view itself. isViewFromObject matches
 * that view by identity, and destroyItem removes it. Ad pages load their image through the image
 * loader and show a progress bar until the callback from hideWhenLoaded hides it. Taps go to an
 * ActionDispatcher or RetryClickListener carrying this adapter and the page position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.example.hapticfeedback.HapticTextView;
import com.invitationcardmaker.videomaker.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Pager adapter that shows one of three page kinds: 0 ad cards, 1 marketing cards and 2 rate-us
 * images. The items, loader and host fields hold different types for each kind, so every method
 * casts them according to viewType.
 */
public final class PromoPagerAdapter extends PagerAdapter {
    /**
     * Fixed at construction. Every method switches on it, and any value other than 0 or 1 is
     * treated as the rate-us kind.
     */
    public final int viewType;
    // View types 0 and 1 hold the ad list, the image loader and the activity;
    // view type 2 holds the rate-us host, the layout inflater and the image resources.
    public final Object items;
    public final Object loader;
    public final Object host;

    public PromoPagerAdapter(int viewType, ImageLoader imageLoader, Activity activity, ArrayList items) {
        this.viewType = viewType;
        // The ads are copied into a new list, so later changes to the caller's list do not change
        // the page count under the pager.
        ArrayList list = new ArrayList<>();
        this.items = list;
        list.addAll(items);
        this.loader = imageLoader;
        this.host = activity;
    }

    /**
     * In the rate-us form, items holds the dialog, host the image resource ids and loader the
     * activity's LayoutInflater.
     */
    public PromoPagerAdapter(RatingDialog dialog, Activity activity, int[] images) {
        this.viewType = 2;
        this.items = dialog;
        this.host = images;
        this.loader = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        // For the rate-us kind the page count is the number of image resources; for ads it is the
        // list size.
        switch (viewType) {
            default:
                return ((int[]) host).length;
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough
        // for every kind.
        switch (viewType) {
            default:
                return view == object;
            case 0:
                return view == object;
            case 1:
                return view == object;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, final int position) {

        switch (viewType) {
            default: {
                // The rate-us page comes from the stored inflater. It is created without attaching
                // and then added to the container explicitly.
                View viewLayout5 = ((LayoutInflater) loader).inflate(R.layout.include_ob_rate_us_playstore, viewGroup, false);

                ImageView imgDisplay5 = (ImageView) viewLayout5.findViewById(R.id.imageViewMain);
                LinearLayout linearLayout = (LinearLayout) viewLayout5.findViewById(R.id.mainView);

                // The position indexes straight into the image id array, so positions run from 0
                // to length - 1.
                imgDisplay5.setImageResource(((int[]) host)[position]);

                Objects.requireNonNull(viewGroup).addView(viewLayout5);
                // Click and touch use listener codes 3 and 5 with this adapter, which is how those
                // listeners know which page kind fired.
                imgDisplay5.setOnClickListener(new RetryClickListener(this, 3));
                imgDisplay5.setOnTouchListener(new HapticTouchListener(this, 5));

                return viewLayout5;
            }
            case 0: {
                ArrayList adItems = (ArrayList) items;
                // A null ad entry makes the page return null without adding any view to the
                // container.
                if (adItems.get(position) != null) {

                    View viewLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_pager_adv, viewGroup, false);

                    AdsAdvertise mediaObject1 = ((AdsAdvertise) adItems.get(position));

                    ImageView imgDisp1 = (ImageView) viewLayout.findViewById(R.id.imageView);
                    ProgressBar pbar1 = (ProgressBar) viewLayout.findViewById(R.id.progressBar);

                    String Url = null;

                    // Content type 2 uses the GIF graphic and every other type uses the compressed
                    // image. If the chosen field is empty, Url stays null and there is no fallback
                    // to the other field; a type 2 ad with an empty GIF loads null even when a
                    // compressed image exists.
                    if (mediaObject1.getContentType() != null && mediaObject1.getContentType().intValue() == 2) {
                        if (mediaObject1.getFeatureGraphicGif() != null && mediaObject1.getFeatureGraphicGif().length() > 0) {
                            Url = mediaObject1.getFeatureGraphicGif();
                        }
                    } else if (mediaObject1.getFgCompressedImg() != null && mediaObject1.getFgCompressedImg().length() > 0) {
                        Url = mediaObject1.getFgCompressedImg();
                    }

                    // The bar is shown before loading starts and hidden by the callback once
                    // loading ends either way.
                    if (pbar1 != null) {
                        pbar1.setVisibility(View.VISIBLE);
                    }
                    ImageLoader2 imageLoader = (ImageLoader2) loader;
                    if (imageLoader != null) {
                        imageLoader.loadImageSimple(imgDisp1, Url, hideWhenLoaded(pbar1));
                    }

                    viewGroup.addView(viewLayout);
                    // The whole card and the install button share an ActionDispatcher with the
                    // same position and code 1, so both taps act alike.
                    viewLayout.setOnClickListener(new ActionDispatcher(position, 1, this));

                    HapticTextView btnInstall = (HapticTextView) viewLayout.findViewById(R.id.btnInstall);

                    // Color.parseColor throws on a malformed colour string, and a
                    // non-GradientDrawable background fails the cast. Catching Throwable keeps the
                    // page on screen with whatever styling was applied before the failure. Null
                    // fields fall back to the literal colours and the text Install.
                    try {
                        btnInstall.setTextColor(Color.parseColor(((AdsAdvertise) adItems.get(position)).getCtaTextColor() != null ? ((AdsAdvertise) adItems.get(position)).getCtaTextColor() : "#FFFFFF"));
                        btnInstall.setText(((AdsAdvertise) adItems.get(position)).getCtaText() != null ? ((AdsAdvertise) adItems.get(position)).getCtaText() : "Install");
                        GradientDrawable drawable = (GradientDrawable) btnInstall.getBackground().getCurrent();
                        drawable.setColor(Color.parseColor(((AdsAdvertise) adItems.get(position)).getCtaBgColor() != null ? ((AdsAdvertise) adItems.get(position)).getCtaBgColor() : "#5FCE4E"));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    btnInstall.setOnHapticClickListener(new ActionDispatcher(position, 1, this));

                    return viewLayout;
                } else {
                    return null;
                }
            }
            case 1: {
                // The marketing card differs from the ad card in layout and view ids, and it has
                // no null check or CTA styling.
                View viewLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_ads_view_marketing_card, viewGroup, false);

                AdsAdvertise mediaObject = ((AdsAdvertise) ((ArrayList) items).get(position));

                ImageView imgDisp = (ImageView) viewLayout.findViewById(R.id.imgBanner);
                ProgressBar pbar = (ProgressBar) viewLayout.findViewById(R.id.progressBar2);

                String Url = null;

                if (mediaObject.getContentType() != null && mediaObject.getContentType().intValue() == 2) {
                    if (mediaObject.getFeatureGraphicGif() != null && mediaObject.getFeatureGraphicGif().length() > 0) {
                        Url = mediaObject.getFeatureGraphicGif();
                    }
                } else if (mediaObject.getFgCompressedImg() != null && mediaObject.getFgCompressedImg().length() > 0) {
                    Url = mediaObject.getFgCompressedImg();
                }

                pbar.setVisibility(View.VISIBLE);
                ((ImageLoader2) loader).loadImageSimple(imgDisp, Url, hideWhenLoaded(pbar));

                viewGroup.addView(viewLayout);
                viewLayout.setOnClickListener(new ActionDispatcher(position, 1, this));

                // The ad container gets its own dispatcher, so a tap anywhere on the card or its
                // container triggers the same position action.
                LinearLayout btnInstall2 = (LinearLayout) viewLayout.findViewById(R.id.adContainer);
                btnInstall2.setOnClickListener(new ActionDispatcher(position, 1, this));

                return viewLayout;
            }
        }

    }

    /** Takes the page's progress bar down once its image has loaded (or failed). */
    static ResultCallback hideWhenLoaded(View progress) {
        return new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                onFinished();
            }

            @Override
            public void onFinished() {
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        switch (viewType) {
            default:
                // For the rate-us kind the cast requires the page's root view to be a
                // LinearLayout, or a ClassCastException is thrown.
                viewGroup.removeView((LinearLayout) object);
                break;
            case 0:
                viewGroup.removeView((View) object);
                break;
            case 1:
                viewGroup.removeView((View) object);
                break;
        }
    }
}
