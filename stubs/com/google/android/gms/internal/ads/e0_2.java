// Stand-in for the ad SDK's minified instrumentation reporter: its event queue and base parameters. Nothing is sent: no network here.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import adcore.CsiReportTarget;

public class e0_2 {
    public final BlockingQueue<i0_2> a = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();

    public Map<String, String> a(Map<String, String> base, Map<String, String> event) {
        Map<String, String> params = new LinkedHashMap<>(base);
        params.putAll(event);
        return params;
    }

    public void b(Map<String, String> params, CsiReportTarget target) {
    }
}
