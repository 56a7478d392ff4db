// Stand-in for the ad SDK's minified action.
package com.google.android.gms.internal.ads;

public interface g2_2 {
    void b();
}
