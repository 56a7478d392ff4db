// Stand-in for the message runtime's base message: keeps each type's default instance and makes
// builders and instances through the message's dynamicMethod. It reads no wire format: only empty
// data parses (to a new message with default values).
package ads.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B> {
    public static final Map<Class<?>, LiteMessage<?, ?>> DEFAULTS = new ConcurrentHashMap<>();

    public static <M extends LiteMessage<M, ?>> void registerDefault(Class<M> type, M defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public static <M extends LiteMessage<M, ?>> M parse(M defaultInstance, ByteData data, RegistryHolder registry) {
        if (data.bytes.length != 0) {
            throw new IllegalArgumentException("Message fields are not read here");
        }
        return (M) defaultInstance.dynamicMethod(4, null, null);
    }

    @SuppressWarnings("unchecked")
    public B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}
