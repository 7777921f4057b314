/*
 * RecyclerView adapter that shows each string in the list as a tag row and passes a tapped tag's
 * text to stringCallback. The listener field picks the row layout when views are created and
 * decides whether text is underlined when they are bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.invitationcardmaker.videomaker.R;

public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> items;
    public StringCallback stringCallback;

    // 0 = plain tag layout, 1 = separated layout with underlined text
    public final int listener;

    public TagAdapter(ArrayList<String> items, int strikeThough) {
        this.items = items;
        this.listener = strikeThough;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder;
        // Any value other than 0 uses the separated layout, but only 1 gets the underline in
        // onBindViewHolder.
        if (this.listener == 0) {
            viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_stock_vid_view_text_tag, parent, false);
        } else {
            viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_stock_vid_view_text_tag_saprate, parent, false);
        }
        TextViewHolder holder = new TextViewHolder(viewHolder);
        // textView is looked up once here and reused on each rebind.
        holder.textView = viewHolder.findViewById(R.id.tagTextView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            TextViewHolder tagHolder = (TextViewHolder) holder;
            String tag = items.get(position);
            if (this.listener == 1) {
                tagHolder.textView.setText(tag);
                // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing it in keeps the view's other paint
                // flags.
                tagHolder.textView.setPaintFlags(tagHolder.textView.getPaintFlags() | 8);
            } else {
                tagHolder.textView.setText(tag);
            }

            holder.itemView.setOnClickListener(view -> {
                // stringCallback is read when the tap happens, so it can be set or changed after
                // binding; if none is set, a tap does nothing.
                if (stringCallback != null) {
                    stringCallback.onResult(tag);
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
