// Stand-in for the dependency injector's factory: a provider.
package ads.internal;

public interface InstanceFactory<T> extends InstanceProvider<T> {
}
