// Stand-in for the message runtime's loader of a generated registry: none is generated here, so it
// gives a new empty one of the type.
package ads.internal;

public final class RegistryLoader {
    public static <T> T load(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
