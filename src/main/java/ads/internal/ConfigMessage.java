/*
 * Defines a lightweight message holding a config payload and an integer count, with one shared
 * default instance registered with LiteMessage when the class loads. Static setters write fields
 * on a given message, and getConfig never returns null. dynamicMethod answers numbered framework
 * requests for metadata, new instances, builders and the default.
 */
package ads.internal;

import java.util.Objects;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessageBuilder> implements MessageLike {
    
    private static final ConfigMessage zzg = new ConfigMessage();
    private ConfigPayload zzb;
    private int zze;
    private int zzf;
    
    static {
        LiteMessage.registerDefault(ConfigMessage.class, zzg);
    }

    public static ConfigMessage defaultInstance() {
        return ConfigMessage.zzg;
    }

    /**
     * Parsing starts from the shared default instance as the prototype.
     */
    public static ConfigMessage parseFrom(ByteData data, RegistryHolder registry) {
        return LiteMessage.parse(ConfigMessage.zzg, data, registry);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) ConfigMessage.zzg.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.zzg;
    }

    public static void setConfig(ConfigMessage dest, ConfigPayload source) {
        // A null payload throws before dest is changed, so this setter never leaves the field
        // null.
        Objects.requireNonNull(source);
        dest.zzb = source;
    }

    public static void setCount(ConfigMessage dest, int value) {
        dest.zze = value;
    }

    public final ConfigPayload getConfig() {
        ConfigPayload config = this.zzb;
        // An unset payload reads as the payload's default instance.
        if (config == null) {
            config = ConfigPayload.defaultInstance();
        }

        return config;
    }

    public final int getCount() {
        return this.zze;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Object result = null;
        // The request number is shifted down by one. Method 1 returns the byte 1, method 2 hits no
        // case and returns null, and method 6 reaches case 5, which falls through to default and
        // returns the default instance.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(ConfigMessage.zzg, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                result = ConfigMessage.zzg;
            default:
                return result;
        }
    }

   
}
