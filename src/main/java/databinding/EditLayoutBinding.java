/*
 * Holds final references to fifteen views of the edit screen, all passed in at once through the
 * constructor. Because the fields are final, a binding keeps pointing at the same views for its
 * whole life, and other code reaches the views through it; for example, PreviewFrameRunnable sets
 * each frame into gifPlay.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.divyanshu.draw.widget.DrawView;
import com.google.android.material.appbar.AppBarLayout;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.sticker.StickerView;
import com.ritesh.ratiolayout.RatioRelativeLayout;

/**
 * The views of activity_edit, looked up once by EditActivity.
 */
public class EditLayoutBinding {
    public final RelativeLayout root;
    public final LinearLayout bottomLayout;
    public final RelativeLayout colorApply;
    public final LinearLayout colorLay;
    public final ColorSeekBar colorSeekBar;
    public final DrawView drawView;
    public final LinearLayout drawLay;
    /**
     * The image view into which PreviewFrameRunnable loads each picked image in turn.
     */
    public final ImageView gifPlay;
    public final RatioRelativeLayout rel;
    public final SeekBar seekBar;
    public final RelativeLayout stickerLayout;
    /**
     * The StickerView that holds the stickers placed on the frame and draws them.
     */
    public final StickerView stickerView;
    public final SeekBar strokeSeek;
    public final AppBarLayout toolbar;
    public final CardView txtSave;

    /**
     * The parameters come in the same order as the fields, and no null check is made, so each
     * value is stored exactly as it is passed.
     */
    public EditLayoutBinding(RelativeLayout root, LinearLayout bottomLayout, RelativeLayout colorApply, LinearLayout colorLay,
                             ColorSeekBar colorSeekBar, DrawView drawView, LinearLayout drawLay, ImageView gifPlay,
                             RatioRelativeLayout rel, SeekBar seekBar, RelativeLayout stickerLayout, StickerView stickerView,
                             SeekBar strokeSeek, AppBarLayout toolbar, CardView txtSave) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.colorApply = colorApply;
        this.colorLay = colorLay;
        this.colorSeekBar = colorSeekBar;
        this.drawView = drawView;
        this.drawLay = drawLay;
        this.gifPlay = gifPlay;
        this.rel = rel;
        this.seekBar = seekBar;
        this.stickerLayout = stickerLayout;
        this.stickerView = stickerView;
        this.strokeSeek = strokeSeek;
        this.toolbar = toolbar;
        this.txtSave = txtSave;
    }
}
