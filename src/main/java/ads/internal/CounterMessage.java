/*
 * Defines a lightweight message of three int fields, with a bit mask in zzb recording which fields
 * have been set. It uses the same numbered dynamicMethod dispatch as the other messages.
 */
package ads.internal;

public final class CounterMessage extends LiteMessage<CounterMessage, CounterMessageBuilder> implements MessageLike {

    private static final CounterMessage zzh = new CounterMessage();
    private int zzb;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        LiteMessage.registerDefault(CounterMessage.class, zzh);
    }

    public static CounterMessageBuilder newBuilder() {
        return (CounterMessageBuilder) CounterMessage.zzh.createBuilder();
    }

    public static CounterMessage defaultInstance() {
        return CounterMessage.zzh;
    }

    public static void setWidth(CounterMessage dest, int source) {
        // Each setter ORs its own bit into the mask: width 1, height 2, depth 4. Setting width and
        // then depth leaves the mask at 5.
        dest.zzb |= 1;
        dest.zze = source;
    }

    public static void setHeight(CounterMessage dest, int source) {
        dest.zzb |= 2;
        dest.zzf = source;
    }

    public static void setDepth(CounterMessage dest, int source) {
        dest.zzb |= 4;
        dest.zzg = source;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Object result = null;
        // Method 6 maps to case 5 and returns the default instance; method 2 and any unlisted
        // number return null.
        switch(method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(CounterMessage.zzh, "", new Object[]{"", "", "", ""});
            case 3:
                return new CounterMessage();
            case 4:
                return new CounterMessageBuilder(null);
            case 5:
                result = CounterMessage.zzh;
                return result;
            default:
                return result;
        }
    }
	
}
