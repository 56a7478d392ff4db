// Stand-in for the ad SDK's minified app event listener.
package com.google.android.gms.internal.ads;

public interface n0_2 {
    void J(String name, String data);
}
