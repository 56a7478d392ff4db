// Stand-in for the ratio layout library's RatioRelativeLayout: a RelativeLayout measured to the largest d:c box that fits.
package com.ritesh.ratiolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RatioRelativeLayout extends RelativeLayout {
    // e: whether the ratio is kept; d:c is the width to height ratio (none while either is 0 or less).
    public boolean e = true;
    public float d;
    public float c;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (e && d > 0 && c > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            if (width * c / d <= height) {
                height = Math.round(width * c / d);
            } else {
                width = Math.round(height * d / c);
            }
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
