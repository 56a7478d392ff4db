// Stand-in for the ad SDK's minified class whose static h0 calls its h0 (nothing here unless overridden).
package com.google.android.gms.internal.ads;

public class c2_2 {
    public static void h0(c2_2 target) {
        target.h0();
    }

    public void h0() {
    }
}
