// Stand-in for the ad SDK's minified utility action.
package com.google.android.gms.ads.internal.util;

public interface f_2 {
    void g();
}
