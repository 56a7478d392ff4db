// Stand-in for the ad SDK's instrumentation report target: its URL.
package adcore;

public final class CsiReportTarget {
    public final String url;

    public CsiReportTarget(String url) {
        this.url = url;
    }
}
