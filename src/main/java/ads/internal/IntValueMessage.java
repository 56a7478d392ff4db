/*
 * Defines a lightweight message holding a single int, with a shared default instance registered at
 * class load and returned by both defaultInstance and getDefaultInstance.
 */
package ads.internal;

public final class IntValueMessage extends LiteMessage<IntValueMessage, IntValueMessageBuilder> implements MessageLike {

    private static final IntValueMessage zze = new IntValueMessage();
    private int zzb;

    static {
        LiteMessage.registerDefault(IntValueMessage.class, zze);
    }

    public static IntValueMessageBuilder newBuilder() {
        return (IntValueMessageBuilder) IntValueMessage.zze.createBuilder();
    }

    public static IntValueMessage getDefaultInstance() {
        return IntValueMessage.zze;
    }

    public static IntValueMessage defaultInstance() {
        return IntValueMessage.zze;
    }

    public static void setValueTo16(IntValueMessage message) {
        // This setter always writes the fixed value 16; a message never passed here keeps the int
        // default of 0.
        message.zzb = 16;
    }

    public final int getValue() {
        return zzb;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Object result = null;
        // Method 6 lands on case 5, which falls through into default and returns the default
        // instance; method 2 returns null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(IntValueMessage.zze, "", new Object[]{""});
            case 3:
                return new IntValueMessage();
            case 4:
                return new IntValueMessageBuilder(null);
            case 5:
                result = IntValueMessage.zze;
            default:
                return result;
        }
    }
}
