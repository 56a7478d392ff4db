// Stand-in for the ad SDK's minified instrumentation settings: the values and target of the reporter's config, under lock a.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

import adcore.CsiConfig;

public class n1_2 {
    public final Object a = new Object();
    public String e;
    public CsiConfig f;
    public final AtomicReference<CsiConfig> g = new AtomicReference<>();
}
