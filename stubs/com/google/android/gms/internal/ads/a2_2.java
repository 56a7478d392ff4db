// Stand-in for the ad SDK's minified overlay client: the host it closes the overlay of.
package com.google.android.gms.internal.ads;

import ads.overlay.AdOverlayController;

public class a2_2 {
    public Host c;

    public interface Host {
        void Y();

        AdOverlayController D();
    }
}
