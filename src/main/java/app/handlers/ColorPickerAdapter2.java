/*
 * Shows a fixed palette of colours as cards in a RecyclerView, and on a tap writes the tapped
 * card's colour into TextActivity.settings. The constructor resolves the colour resources once
 * into plain colour ints. onBindViewHolder paints each card with the int at its position. The
 * click handler in ColorViewHolder reads the same list by the holder's adapter position at the
 * moment of the tap, so the list order is the single link between what is drawn and what is
 * chosen.
 */
package app.handlers;

import android.content.Context;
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

public class ColorPickerAdapter2 extends RecyclerView.Adapter {
    /**
     * Index i here is the colour of adapter position i, both when drawing a card and when handling
     * its tap. The order of the add calls in the constructor is therefore the on-screen order.
     */
    public List<Integer> colors;
    public LayoutInflater inflater;
    /**
     * OnColorSelectedListener declares no methods, so this field is only ever tested against null
     * in the click handler.
     */
    public OnColorSelectedListener listener;

    /**
     * Resolves 33 colour resources through ContextCompat.getColor and stores the resulting ints,
     * so the list never changes after construction. The Context is not kept; only the
     * LayoutInflater built from it is.
     */
    public ColorPickerAdapter2(Context context) {
        this.colors = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.colors.add(ContextCompat.getColor(context, R.color.blue_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.brown_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.green_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.orange_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.red_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.black));
        this.colors.add(ContextCompat.getColor(context, R.color.red_orange_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.sky_blue_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.violet_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.white));
        this.colors.add(ContextCompat.getColor(context, R.color.yellow_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.yellow_green_color_picker));
        this.colors.add(ContextCompat.getColor(context, R.color.Yellow));
        this.colors.add(ContextCompat.getColor(context, R.color.Gold));
        this.colors.add(ContextCompat.getColor(context, R.color.Coral));
        this.colors.add(ContextCompat.getColor(context, R.color.BurlyWood));
        this.colors.add(ContextCompat.getColor(context, R.color.Aquamarine));
        this.colors.add(ContextCompat.getColor(context, R.color.CadetBlue));
        this.colors.add(ContextCompat.getColor(context, R.color.CornflowerBlue));
        this.colors.add(ContextCompat.getColor(context, R.color.red));
        this.colors.add(ContextCompat.getColor(context, R.color.Pink));
        this.colors.add(ContextCompat.getColor(context, R.color.Purple));
        this.colors.add(ContextCompat.getColor(context, R.color.DeepPurple));
        this.colors.add(ContextCompat.getColor(context, R.color.Indigo_lite));
        this.colors.add(ContextCompat.getColor(context, R.color.LightBlue));
        this.colors.add(ContextCompat.getColor(context, R.color.Cyan));
        this.colors.add(ContextCompat.getColor(context, R.color.Teal));
        this.colors.add(ContextCompat.getColor(context, R.color.Green_lite));
        this.colors.add(ContextCompat.getColor(context, R.color.LightGreen));
        this.colors.add(ContextCompat.getColor(context, R.color.Orange));
        this.colors.add(ContextCompat.getColor(context, R.color.DeepOrange));
        this.colors.add(ContextCompat.getColor(context, R.color.LightBrown));
        this.colors.add(ContextCompat.getColor(context, R.color.Amber));
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. The parent is still
     * passed so the item layout's params are resolved against it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(this.inflater.inflate(R.layout.color_picker_item_list, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder creates only ColorViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ColorViewHolder) holder).cardView.setCardBackgroundColor(this.colors.get(position));
    }

    /**
     * Always 33, the number of colours added in the constructor.
     */
    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    /**
     * Inner rather than static so the click handler can reach the adapter's colors and listener.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            // color_picker_item_list must contain this id, or onBindViewHolder fails on a null
            // cardView.
            this.cardView = itemView.findViewById(R.id.color_picker_view);
            // Registered once per holder. Because the holder is recycled across positions, the
            // position is looked up inside onClick rather than captured here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is only a gate: nothing happens while it is null, but the
                    // chosen colour goes to the static TextActivity.settings, not to the
                    // listener.
                    if (ColorPickerAdapter2.this.listener != null) {
                        // A tap on the third card gives position 2, so the colour set is the one
                        // resolved from green_color_picker.
                        TextActivity.settings.setColor(ColorPickerAdapter2.this.colors.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnColorSelectedListener {
    }
}
