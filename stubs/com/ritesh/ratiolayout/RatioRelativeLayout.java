// Stand-in for the ratio layout library's RatioRelativeLayout: a RelativeLayout measured to the largest ratioWidth:ratioHeight box that fits.
package com.ritesh.ratiolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RatioRelativeLayout extends RelativeLayout {
    // No ratio is kept while either side is 0 or less.
    public float ratioWidth;
    public float ratioHeight;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            if (width * ratioHeight / ratioWidth <= height) {
                height = Math.round(width * ratioHeight / ratioWidth);
            } else {
                width = Math.round(height * ratioWidth / ratioHeight);
            }
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
