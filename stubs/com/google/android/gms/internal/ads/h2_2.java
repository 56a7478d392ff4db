// Stand-in for the ad SDK's minified ad web view: its d and c calls (nothing here unless overridden) and its k flag.
package com.google.android.gms.internal.ads;

public class h2_2 {
    public boolean k;

    public void d() {
    }

    public void c() {
    }
}
