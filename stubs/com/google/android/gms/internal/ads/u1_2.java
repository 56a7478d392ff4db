// Stand-in for the ad SDK's minified web view event sender.
package com.google.android.gms.internal.ads;

public interface u1_2 {
    void c(String event, String[] args);
}
