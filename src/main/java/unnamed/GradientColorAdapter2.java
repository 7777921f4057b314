/*
 * Shows gradient swatches in a RecyclerView, plus a tile for each null entry in the list. Each
 * non-null GradientColor is drawn as a linear, radial or sweep gradient, marked as selected when
 * it matches selectedItem, and badged as paid unless the user has purchased or the item is free.
 * getItemViewType and onCreateViewHolder must agree: null items use view type 1 and
 * ThumbViewHolder, all others use TYPE_GRADIENT and GradientViewHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import com.invitationcardmaker.videomaker.R;

public final class GradientColorAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final int TYPE_GRADIENT = 0;
  public GradientColor selectedItem;
  public int selectedPosition = -1;

  public final Context context;
  public final ArrayList items;
  public RecyclerView recyclerView;
  public final RotateListener itemClickListener;
  public final AnalyticsEvent config;
  public final float thumbSizePx;

  public GradientColorAdapter2(
      Activity mContext, ArrayList items, RotateListener itemClickListener) {

    this.context = mContext;
    this.items = items;
    this.itemClickListener = itemClickListener;
    config = AppState.getInstance().analyticsEvent;
    // Converts 35 dp to pixels, since densityDpi / 160 is the density scale; at 480 dpi the thumb
    // is 35 * 3 = 105 px.
    thumbSizePx = 35f * (mContext.getResources().getDisplayMetrics().densityDpi / 160f);
  }

  /**
   * Two gradients count as the same when neither is null, their color arrays are equal element by
   * element, and their gradient types are non-null and equal; angle and radius are not compared.
   */
  public static boolean isSameGradient(GradientColor g1, GradientColor g2) {
    if (g1 == null || g2 == null) {
      return false;
    }
    if (!Arrays.equals(g1.getColorArray(), g2.getColorArray())) {
      return false;
    }
    if (g1.getGradientType() == null || g2.getGradientType() == null) {
      return  false;
    } if (!g1.getGradientType().equals(g2.getGradientType())) {
      return  false;
    }
    return true;
  }

  @Override
  public int getItemViewType(int position) {
    AppState.getInstance().getClass();
    return items.get(position) == null ? 1 : TYPE_GRADIENT;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    // The holder's class, not the view type, picks the branch, so this relies on
    // onCreateViewHolder returning GradientViewHolder only for TYPE_GRADIENT.
    if (holder instanceof GradientViewHolder) {
      final GradientViewHolder viewHolder = (GradientViewHolder) holder;
      GradientColor gradientColor = (GradientColor) items.get(position);

      if (gradientColor != null) {

        // The badge is hidden for purchasers and for items whose isFree is 1; any other isFree
        // value shows it to users who have not purchased.
        if (!AppState.getInstance().isPurchased) {

          if (gradientColor.getIsFree() == 1) {
            viewHolder.proBadge.setVisibility(View.GONE);
          } else {
            viewHolder.proBadge.setVisibility(View.VISIBLE);
          }
        } else {

          viewHolder.proBadge.setVisibility(View.GONE);
        }

        // Matching by content rather than by position keeps the selection mark on the same
        // gradient wherever it appears in the list.
        if (selectedItem != null && isSameGradient(selectedItem, gradientColor)) {
          viewHolder.selectGradientLayout.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border);
          viewHolder.defaultBorderLayout.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_disselected);
          viewHolder.selectedCheck.setVisibility(View.VISIBLE);
        } else {
          viewHolder.selectGradientLayout.setBackgroundResource(Drawables.ob_cs_select_bkg_pattern_border_white_2_radius);
          viewHolder.defaultBorderLayout.setBackgroundResource(Drawables.ob_cs_bkg_pattern_border_default);
          viewHolder.selectedCheck.setVisibility(View.GONE);
        }

        // At least two colors are needed to build a gradient; with fewer, the image view is left
        // as it was.
        if (gradientColor.getColorArray() != null && gradientColor.getColorArray().length > 1) {
          int gradientType = gradientColor.getGradientType();
          ImageView gradientImage = viewHolder.gradientImage;
          // Types 0, 1 and 2 select linear, radial and sweep; any other type draws nothing.
          if (gradientType == 0) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder(GradientKind.LINEAR, null);
            builder.setAngle(gradientColor.getAngle());
            builder.setColors(gradientColor.getColorArray());
            builder.applyTo(gradientImage);
          } else if (gradientColor.getGradientType().intValue() == 1) {
            // radius is stored as a percentage of the thumb size
            Float radius = gradientColor.getGradientRadius() * thumbSizePx / 100.0F;
            // Example: a stored radius of 50 with a 105 px thumb gives 50 * 105 / 100 = 52.5 px.
            GradientDrawableBuilder builder = new GradientDrawableBuilder(GradientKind.RADIAL, radius);
            builder.setColors(gradientColor.getColorArray());
            builder.applyTo(gradientImage);
          } else if (gradientColor.getGradientType().intValue() == 2) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder(GradientKind.SWEEP, null);
            builder.setAngle(gradientColor.getAngle());
            builder.setColors(gradientColor.getColorArray());
            builder.applyTo(gradientImage);
          }
        }



        // A new listener is created on every bind, carrying this row's position, item and holder.
        GradientItemClickListener clickListener = new GradientItemClickListener(this, position, gradientColor,viewHolder);
        viewHolder.mainCard.setOnClickListener(clickListener);
      }

    } else {

      ThumbViewHolder customGradientViewHolder = (ThumbViewHolder) holder;

      // The tile shows its pro label to every user who has not purchased, with no free check.
      if (!AppState.getInstance().isPurchased) {
        customGradientViewHolder.proLabelView.setVisibility(View.VISIBLE);
      } else {

        customGradientViewHolder.proLabelView.setVisibility(View.GONE);
      }

      customGradientViewHolder.cardGradientView.setOnClickListener(new ClickListener(this, 15));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_GRADIENT) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_bg_card_gradient, null);
      return new GradientViewHolder(v);
    } else {

      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_bg_card_gradient_custom, null);
      return new ThumbViewHolder(v);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
