// Stand-in for the ad SDK's task wrapper: holds the scopes, owner, dependencies and the future.
package ads.internal;

import java.util.List;
import java.util.concurrent.Future;

public final class TaskImpl {
    public final TaskScope scope;
    public final Object owner;
    public final TaskScope innerScope;
    public final List<?> dependencies;
    public final Future<?> future;

    public TaskImpl(TaskScope scope, Object owner, TaskScope innerScope, List<?> dependencies, Future<?> future) {
        this.scope = scope;
        this.owner = owner;
        this.innerScope = innerScope;
        this.dependencies = dependencies;
        this.future = future;
    }
}
