package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * The views of activity_edit, looked up once by EditActivity. They are kept as plain views;
 * the readers cast each to its own type.
 */
public class EditLayoutBinding {
    public final RelativeLayout root;
    public final View bottomLayout;
    public final View colorApply;
    public final View colorLay;
    public final View colorSeekBar;
    public final View drawView;
    public final View drawLay;
    public final View gifPlay;
    public final View rel;
    public final View seekBar;
    public final View stickerLayout;
    public final View stickerView;
    public final View strokeSeek;
    public final View toolbar;
    public final View txtSave;

    public EditLayoutBinding(RelativeLayout root, LinearLayout bottomLayout, RelativeLayout colorApply, LinearLayout colorLay,
                             View colorSeekBar, View drawView, LinearLayout drawLay, ImageView gifPlay, RelativeLayout rel,
                             SeekBar seekBar, RelativeLayout stickerLayout, View stickerView, SeekBar strokeSeek, View toolbar,
                             View txtSave) {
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
