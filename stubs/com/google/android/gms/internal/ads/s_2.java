// Stand-in for the ad SDK's minified class whose e and static d calls do nothing here unless overridden.
package com.google.android.gms.internal.ads;

public class s_2 {
    public static void d(s_2 target) {
        target.d();
    }

    public void d() {
    }

    public void e() {
    }
}
