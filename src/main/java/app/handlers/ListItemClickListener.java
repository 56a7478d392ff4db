/*
 * Handles taps on rows of three different lists. The constructor overload used fixes mode (0 for
 * more apps, 1 for stickers, 2 for fonts), and index is the row tapped. Mode 0 opens a store page
 * for indices 0 to 4, mode 1 returns the chosen sticker bitmap to the caller, and mode 2 loads the
 * chosen font into the text screen and its shared settings.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.MainActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.StickerActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.text_view.TextActivity;

public final class ListItemClickListener implements View.OnClickListener{
    /**
     * Typed as Object and cast back by mode in onClick; mode is set only by the constructors, so
     * the cast always matches the constructor used.
     */
    public final Object target;
    public final int index;
    public final int mode;
    public ListItemClickListener(MainActivity.MoreAppsAdapter target, int index) {
        this.mode=0;
        this.target=target;
        this.index=index;
    }
    public ListItemClickListener(StickerActivity.StickerAdapter target, int index) {
        this.mode=1;
        this.target=target;
        this.index=index;
    }
    public ListItemClickListener(TextActivity.FontAdapter target, int index) {
        this.mode=2;
        this.target=target;
        this.index=index;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                MainActivity.MoreAppsAdapter moreAppsAdapter=(MainActivity.MoreAppsAdapter)target;
                String str;
                // Each index from 0 to 4 picks its own store page. A fresh ACTION_VIEW intent is
                // stored on the adapter before its data is set below.
                if (index == 0) {
                    moreAppsAdapter.intent = new Intent(Intent.ACTION_VIEW);
                    str = "https://play.google.com/store/apps/details?id=com.example.apps.alpha&hl=en";
                } else if (index == 1) {
                    moreAppsAdapter.intent = new Intent(Intent.ACTION_VIEW);
                    str = "https://play.google.com/store/apps/details?id=com.example.apps.beta&hl=en";
                } else if (index != 2) {
                    if (index == 3) {
                        moreAppsAdapter.intent = new Intent(Intent.ACTION_VIEW);
                        str = "https://play.google.com/store/apps/details?id=com.example.apps.delta&hl=en";
                    } else if (index != 4) {
                        // Indices above 4 or below 0 return here, before any intent is built or
                        // started.
                        return;
                    } else {
                        moreAppsAdapter.intent = new Intent(Intent.ACTION_VIEW);
                        str = "https://play.google.com/store/apps/details?id=com.example.apps.epsilon&hl=en";
                    }
                }else {
                    moreAppsAdapter.intent = new Intent(Intent.ACTION_VIEW);
                    str ="https://play.google.com/store/apps/details?id=com.example.apps.gamma&hl=en";
                }
                moreAppsAdapter.intent.setData(Uri.parse(str));
                moreAppsAdapter.outer.startActivity(moreAppsAdapter.intent);
                return;
            case 1:
                StickerActivity.StickerAdapter stickerAdapter=(StickerActivity.StickerAdapter)target;
                // The decoded sticker is put in a static field for the caller to read once it gets
                // RESULT_OK.
                StickerActivity.selectedBitmap = BitmapFactory.decodeResource(stickerAdapter.outer.getResources(), stickerAdapter.stickerIds[index]);
                // finish closes the sticker screen right after the first tap, so only one sticker
                // is picked per visit.
                stickerAdapter.outer.setResult(Activity.RESULT_OK);
                stickerAdapter.outer.finish();
                return;
            default:
                TextActivity.FontAdapter fontAdapter=(TextActivity.FontAdapter)target;
                // fonts[index] is an asset path. The typeface is kept on the text activity and is
                // also pushed into the static settings on the next line.
                fontAdapter.outer.typeface = Typeface.createFromAsset(fontAdapter.context.getAssets(), fontAdapter.fonts[index]);
                TextActivity.settings.setTypeface(fontAdapter.outer.typeface);
        }
    }
}
