// Stand-in for the ad SDK's task scope: a marker, with one default.
package ads.internal;

public final class TaskScope {
    public static final TaskScope DEFAULT = new TaskScope();
}
