/*
 * One RecyclerView adapter with four row types chosen by mode. Mode 0 shows downloaded tracks
 * (Metrics), mode 1 recordings (Analytics2), mode 2 text-to-speech entries (TtsInitializer), and
 * mode 3 or any other value video thumbnails (Bitmap). Modes 0 to 2 inflate from the parent's
 * context and attach a CellClickListener with codes 4, 6 and 11, carrying the bound item. The
 * thumbnail mode inflates through the listener field. Because onBindViewHolder casts each element,
 * the item type in items must match the mode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.invitationcardmaker.videomaker.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TtsListAdapter extends RecyclerView.Adapter {
    /** The list's TtsActionListener in modes 0-2; the LayoutInflater of the thumbnail mode. */
    public Object listener;
    public final int mode; // 0=cardview download, 1=recording, 2=tts,3 thumb recycler view
    /**
     * Element type depends on mode; every mode reports its size as the item count.
     */
    public List items;

	/**
	 * Selects thumbnail mode without a list. Before the RecyclerView lays out, items must be set,
	 * and listener must be set to a LayoutInflater.
	 */
	public TtsListAdapter() {
		mode = 3;
	}

	public TtsListAdapter(List list,int x) {
		super();
		mode = x;
		// Every mode keeps the caller's list object rather than a copy, and a null list throws a
		// NullPointerException at list.size().
		switch (mode) {
			case 1:
			case 2: {
				this.items = new ArrayList();
				this.items = list;
				list.size();
				DebugLog.log();
				list.toString();
				DebugLog.log();
				break;
			}
			default: {
				this.items = list;
				list.size();
				DebugLog.log();
				list.toString();
				DebugLog.log();
				break;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	switch(mode){
		case 0: {
			View itemView 	= LayoutInflater.from(parent.getContext()).inflate(R.layout.obaudiopicker_item_mymusic_download, parent, false);
			CardViewHolder viewHolder = new CardViewHolder(itemView);
			viewHolder.titleView=(TextView)itemView.findViewById(R.id.Title);
			viewHolder.subtitleView=(TextView)itemView.findViewById(R.id.Time);
			viewHolder.durationView=(TextView)itemView.findViewById(R.id.Album);
			CardView viewBackground  = (CardView)    itemView.findViewById(R.id.viewBackground);
			viewHolder.cardView        = (CardView)    itemView.findViewById(R.id.viewForeground);
			return viewHolder;
		}
		case 1: {
			View itemView	= LayoutInflater.from(parent.getContext()).
					inflate(R.layout.obaudiopicker_item_recording,parent,false);
			RecordingViewHolder recViewHolder	= new RecordingViewHolder(itemView);
			recViewHolder.titleView				= (TextView)itemView.findViewById(R.id.Title);
			recViewHolder.dateView				= (TextView)itemView.findViewById(R.id.Date);
			recViewHolder.durationView			= (TextView)itemView.findViewById(R.id.Duration);
			CardView viewBackground				= (CardView)itemView.findViewById(R.id.viewBackground);
			recViewHolder.cardView				= (CardView)itemView.findViewById(R.id.viewForeground);
			return recViewHolder;
		}
		case 2: {
			View itemView		  = LayoutInflater.from(parent.getContext()).inflate(R.layout.obaudiopicker_item_tts, parent, false);
			ItemViewHolder tViewHolder= new ItemViewHolder(itemView);
			tViewHolder.titleText  = (TextView) itemView.findViewById(R.id.Title);
			tViewHolder.subtitleText  = (TextView) itemView.findViewById(R.id.Date);
			CardView viewBackground= (CardView) itemView.findViewById(R.id.viewBackground);
			tViewHolder.cardView   = (CardView) itemView.findViewById(R.id.viewForeground);
			return tViewHolder;
		}
		// Modes 3 and above inflate through the listener field, not through parent's context. Any
		// mode value outside 0..2 takes this path.
		case 3: // thumbnail
		default: {
			View v;
			// Each thumbnail is a tenth of ScreenMetrics.screenSize.x wide, for example 108 px on
			// a 1080 px screen; the image's layout params must be LinearLayout.LayoutParams for
			// the cast.
			ThumbViewHolder thumbViewHolder = new ThumbViewHolder(v=((LayoutInflater) listener).inflate(R.layout.video_thumb_item_layout,parent,false));
			thumbViewHolder.imageView = (ImageView)v.findViewById(R.id.thumb);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)thumbViewHolder.imageView.getLayoutParams();
			params.width = ScreenMetrics.screenSize.x/10;
			thumbViewHolder.imageView.setLayoutParams(params);
			return thumbViewHolder;			
		} 

		
	}
	}





	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
		switch(mode) {
			case 0: {
				CardViewHolder holder = (CardViewHolder) holder1;
				final Metrics listItem = (Metrics) items.get(position);
				String duration = listItem.getDuration();
				// The stored duration is parsed as HH:mm:ss in the default locale.
				DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

				String weeKey;

				try {
					Date d = inputFormat.parse(duration);

					Calendar c = Calendar.getInstance();
					c.setTime(d);
					Objects.toString(d);
					c.getTimeInMillis();
					DebugLog.log();

					long seconds = c.get(Calendar.SECOND);
					long minutes = c.get(Calendar.MINUTE);
					long hours = c.get(Calendar.HOUR_OF_DAY);


					NumberFormat f = new DecimalFormat("00");
					StringBuilder sb = new StringBuilder();

					// Hours appear only when nonzero: "00:03:07" shows as "03:07" and "01:02:03"
					// stays "01:02:03".
					if (hours > 0) {
						sb.append(f.format(hours)).append(":");
					}

					weeKey = sb.append(f.format(minutes)).append(":").append(f.format(seconds)).toString();

				} catch (ParseException e) {
					e.printStackTrace();
					// On a parse failure the text is null, which leaves the duration view blank.
					weeKey = null;
				} catch (NumberFormatException e) {
					DebugLog.log();
					weeKey = null;
				}

				holder.titleView.setText(listItem.getTitle());
				holder.subtitleView.setText(weeKey);
				String album = listItem.getAlbum_name();
				holder.durationView.setText(album);
				// Code 4 routes the tap on a downloaded track, with its item, to
				// CellClickListener.
				holder.itemView.setOnClickListener(new CellClickListener(4,this,listItem));
				break;
			}
			case 1: {

				RecordingViewHolder holder = (RecordingViewHolder) holder1;
				final Analytics2 listItem = (Analytics2) items.get(position);
				holder.titleView.setText(listItem.getTitle());
				String date = listItem.getCreateTime();
				holder.dateView.setText(date);
				String time = listItem.getDuration();
				holder.durationView.setText(time);
				holder.itemView.setOnClickListener(new CellClickListener(6, this, listItem));
				break;
			}
			case 2: {

				ItemViewHolder itemViewHolder = (ItemViewHolder) holder1;
				final TtsInitializer listItem = (TtsInitializer) items.get(position);
				itemViewHolder.titleText.setText(listItem.getTitle());
				String date = listItem.getUpdateTime();
				itemViewHolder.subtitleText.setText(date);
				itemViewHolder.itemView.setOnClickListener(new CellClickListener(11, this, listItem));
				break;

			}
			case 3:
			default: {
				ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder1;
				// Thumbnail mode expects items to hold Bitmaps in display order.
				thumbViewHolder.imageView.setImageBitmap(((ArrayList<Bitmap>) items).get(position));
			}

		}
	}



	@Override
	public final int getItemCount() {
		// Every mode returns items.size(), so items must be set before the first layout.
		switch(mode) {
			case 0:
			case 1:
			case 2:

			default:
				return items.size();
		}
	}
    
}
