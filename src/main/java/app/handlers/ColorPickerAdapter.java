/*
 * Shows a fixed palette of 33 colours as card swatches in a RecyclerView. The constructor resolves
 * every colour resource once against the TextActivity and keeps the values in display order, so a
 * row's position is its index into colors. onCreateViewHolder inflates one swatch and wires its
 * tap handler, while onBindViewHolder only paints the card. A tap, when a listener is set, writes
 * the colour to the activity's strokeColor and to the shared TextActivity.settings.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.R;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.TextActivity;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Resolved colour ints, not resource ids; getItemCount, binding and tapping all index this
     * list by adapter position.
     */
    public List<Integer> colors;
    public LayoutInflater inflater;
    /**
     * Left null by the constructor, and taps on swatches are ignored until something assigns it.
     * The tap handler casts it to ColorSelectionListener and that listener's target to
     * TextActivity, so it must be a ColorSelectionListener built for a TextActivity.
     */
    public OnColorSelectedListener listener;
    /**
     * Declares no methods; it only types the listener field.
     */
    public interface OnColorSelectedListener {
    }
    public ColorPickerAdapter(TextActivity activity) {
        List<Integer> list = new ArrayList();
        list.add(ContextCompat.getColor(activity, R.color.blue_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.brown_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.green_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.orange_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.red_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.black));
        list.add(ContextCompat.getColor(activity, R.color.red_orange_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.sky_blue_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.violet_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.white));
        list.add(ContextCompat.getColor(activity, R.color.yellow_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.yellow_green_color_picker));
        list.add(ContextCompat.getColor(activity, R.color.Yellow));
        list.add(ContextCompat.getColor(activity, R.color.Gold));
        list.add(ContextCompat.getColor(activity, R.color.Coral));
        list.add(ContextCompat.getColor(activity, R.color.BurlyWood));
        list.add(ContextCompat.getColor(activity, R.color.Aquamarine));
        list.add(ContextCompat.getColor(activity, R.color.CadetBlue));
        list.add(ContextCompat.getColor(activity, R.color.CornflowerBlue));
        list.add(ContextCompat.getColor(activity, R.color.red));
        list.add(ContextCompat.getColor(activity, R.color.Pink));
        list.add(ContextCompat.getColor(activity, R.color.Purple));
        list.add(ContextCompat.getColor(activity, R.color.DeepPurple));
        list.add(ContextCompat.getColor(activity, R.color.Indigo_lite));
        list.add(ContextCompat.getColor(activity, R.color.LightBlue));
        list.add(ContextCompat.getColor(activity, R.color.Cyan));
        list.add(ContextCompat.getColor(activity, R.color.Teal));
        list.add(ContextCompat.getColor(activity, R.color.Green_lite));
        list.add(ContextCompat.getColor(activity, R.color.LightGreen));
        list.add(ContextCompat.getColor(activity, R.color.Orange));
        list.add(ContextCompat.getColor(activity, R.color.DeepOrange));
        list.add(ContextCompat.getColor(activity, R.color.LightBrown));
        list.add(ContextCompat.getColor(activity, R.color.Amber));
        // Kept so each new swatch is inflated with the activity as its context.
        this.inflater = LayoutInflater.from(activity);
        this.colors = list;
    }
    @Override
    public int getItemCount() {
        return this.colors.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ColorViewHolder) holder).cardView.setCardBackgroundColor(this.colors.get(position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching it here as
        // well would give the view two parents.
        return new ColorViewHolder(this.inflater.inflate(R.layout.color_picker_item_list, viewGroup, false));
    }
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public ColorViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.color_picker_view);
            // The handler is set once per holder rather than on each bind, and it looks up the
            // position at tap time, so a recycled holder reports the colour it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int color = colors.get(getAdapterPosition());
                        ((TextActivity) ((ColorSelectionListener) listener).target).strokeColor = color;
                        // Updates the shared static settings too, so both hold the same colour
                        // after a tap.
                        TextActivity.settings.setStrokeColor(color);
                    }
                }
            });
        }
    }
}
