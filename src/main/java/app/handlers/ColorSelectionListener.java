package app.handlers;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.EditActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.TextActivity;
import com.divyanshu.colorseekbar.ColorSeekBar;

/**
 * One listener type serves both EditActivity and TextActivity, so target is kept as Object and
 * must be cast by whoever reads it.
 */
public final class ColorSelectionListener implements ColorSeekBar.OnColorChangeListener, ColorPickerAdapter.OnColorSelectedListener {
    public final Object target;
    public ColorSelectionListener(EditActivity target) {
        this.target=target;
    }
    public ColorSelectionListener(TextActivity target) {
        this.target=target;
    }

    /**
     * Only the edit screen has a colour bar: the picked colour becomes the drawing colour.
     */
    @Override
    public void onColorChanged(int color) {
        ((EditActivity) target).editBinding.drawView.setColor(color);
    }
}
