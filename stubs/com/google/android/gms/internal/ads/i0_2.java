// Stand-in for the ad SDK's minified instrumentation event: its target, parameters and lock.
package com.google.android.gms.internal.ads;

import java.util.Map;

import adcore.CsiReportTarget;

public final class i0_2 {
    public final CsiReportTarget target;
    public final Map<String, String> b;
    public final Object c = new Object();

    public i0_2(CsiReportTarget target, Map<String, String> b) {
        this.target = target;
        this.b = b;
    }

    public CsiReportTarget b() {
        return target;
    }
}
