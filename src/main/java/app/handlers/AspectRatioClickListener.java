/*
 * Reacts to a tap on one of three aspect-ratio options. The fixed mode picks the ratio passed to
 * MainActivity.setRatio. Then all three option views get their backgrounds reset: ratioButton1
 * gets the selected drawable and the other two get the plain one.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.MainActivity;
import com.norrenor.gifmaker.imagestogif.videotogif.gifconverter.R;

public final class AspectRatioClickListener implements View.OnClickListener{
    /**
     * Chosen at construction and never changed, so each option view needs its own listener
     * instance.
     */
    public final int mode;
    public final MainActivity activity;
    public final LinearLayout ratioButton1;
    public final LinearLayout ratioButton2;
    public final LinearLayout ratioButton3;
    public AspectRatioClickListener(MainActivity target, LinearLayout ratioButton1, LinearLayout ratioButton2, LinearLayout ratioButton3,int mode) {
        this.mode=mode;
        this.activity=target;
        this.ratioButton1=ratioButton1;
        this.ratioButton2=ratioButton2;
        this.ratioButton3=ratioButton3;
    }
    @Override
    public final void onClick(View view) {
        // Mode 0 gives width 9 by height 16 and mode 1 gives 16 by 9; any other value, such as 2,
        // falls to 1 by 1.
        switch (mode){
            case 0:
                activity.setRatio(9, 16);
                ratioButton1.setBackgroundResource(R.drawable.ratio_selected);
                ratioButton2.setBackgroundResource(R.drawable.ratio_one);
                ratioButton3.setBackgroundResource(R.drawable.ratio_one);
                return;
            case 1:
                activity.setRatio(16, 9);
                ratioButton1.setBackgroundResource(R.drawable.ratio_selected);
                ratioButton2.setBackgroundResource(R.drawable.ratio_one);
                ratioButton3.setBackgroundResource(R.drawable.ratio_one);
                return;
            default:
                activity.setRatio(1, 1);
                ratioButton1.setBackgroundResource(R.drawable.ratio_selected);
                ratioButton2.setBackgroundResource(R.drawable.ratio_one);
                ratioButton3.setBackgroundResource(R.drawable.ratio_one);
        }
    }
}
