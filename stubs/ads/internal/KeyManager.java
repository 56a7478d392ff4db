// Stand-in for the crypto library's key manager: its key factory and key class.
package ads.internal;

public interface KeyManager<P> {
    Object keyFactory();

    Class<?> keyClass();
}
