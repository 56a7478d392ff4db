/*
 * Supplies the Clock held by a ClockModule. Both get and the instance provide go through the
 * static provide, which throws NullPointerException with a message when the module's clock is
 * null.
 */
package ads.internal;

import java.util.Objects;

public final class ProviderFactory implements InstanceFactory {
    public final ClockModule component;

    public ProviderFactory(ClockModule component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return provide(component);
    }

    public final Clock provide() {
        return provide(component);
    }

    public static Clock provide(ClockModule component) {
        Clock clock = component.clock;
        Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        return clock;
    }
}
