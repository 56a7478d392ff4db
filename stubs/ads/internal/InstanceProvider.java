// Stand-in for the dependency injector's provider.
package ads.internal;

public interface InstanceProvider<T> {
    T get();
}
