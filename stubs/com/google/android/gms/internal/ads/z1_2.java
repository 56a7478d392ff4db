// Stand-in for the ad SDK's minified ad web view: a WebView that knows when it is taken out for an overlay.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class z1_2 extends WebView {
    public boolean inOverlay;

    public z1_2(Context context) {
        super(context);
    }

    public Context i0() {
        return getContext();
    }

    public View A() {
        return this;
    }

    public void P0(boolean inOverlay) {
        this.inOverlay = inOverlay;
    }
}
