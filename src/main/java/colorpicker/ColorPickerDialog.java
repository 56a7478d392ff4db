package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * A dialog of colour swatches; a tap hands the swatch's colour to the listener and closes it.
 * The current colour is taken but every swatch is offered alike.
 */
public class ColorPickerDialog {
    /**
     * Nine colours in three columns make three full rows.
     */
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA};

    public interface ColorPickedListener {
        void onColorPicked(int color);
    }

    public final Dialog dialog;
    public final ColorPickedListener listener;

    public ColorPickerDialog(Context context, int color, ColorPickedListener listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        // Light grey, so both the white and the black swatch show.
        grid.setBackgroundColor(Color.LTGRAY);
        // 56dp converted to pixels. At density 2 a swatch is 112px with 14px margins.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        for (final int swatchColor : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(swatch, params);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the colour captured for this swatch, not the colour given to the
                    // constructor.
                    ColorPickerDialog.this.listener.onColorPicked(swatchColor);
                    dialog.dismiss();
                }
            });
        }
        // The dialog is built but not shown; callers must call dialog.show().
        dialog.setContentView(grid);
    }
}
