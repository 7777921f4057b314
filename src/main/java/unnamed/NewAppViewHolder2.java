/*
 * Row holder for AdsCardAdapter that finds the progress bar, icon, name and description texts,
 * install button and rating bar once at creation, so binding can reuse these references instead of
 * searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

public final class NewAppViewHolder2 extends RecyclerView.ViewHolder {
    public final AdsCardAdapter adapter;
    public final Button btnInstall;
    public final ImageView icNewAppItem;
    public final ProgressBar imgLoadProgress;
    public final RatingBar ratingBar;
    public final TextView txtNewAppDesc;
    public final TextView txtNewAppName;

    public NewAppViewHolder2(AdsCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // findViewById returns null when the row layout lacks an id, and each cast assumes the
        // found view has the named widget type.
        this.imgLoadProgress = (ProgressBar) view.findViewById(R.id.imgLoadProgress);
        this.icNewAppItem = (ImageView) view.findViewById(R.id.icNewAppItem);
        this.txtNewAppName = (TextView) view.findViewById(R.id.txtNewAppName);
        this.txtNewAppDesc = (TextView) view.findViewById(R.id.txtNewAppDesc);
        this.btnInstall = (Button) view.findViewById(R.id.btnInstall);
        this.ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
    }
}
