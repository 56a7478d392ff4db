// Stand-in for the dependency injector's module that holds the clock.
package ads.internal;

public final class ClockModule {
    public Clock clock;
}
