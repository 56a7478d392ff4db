// Stand-in for the ad SDK's minified holder of an ad web view.
package com.google.android.gms.internal.ads;

public class k2_2 {
    public h2_2 g;
}
