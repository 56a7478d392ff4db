/*
 * Defines a lightweight message with two ints, a header, details and a list of ServiceEntry items,
 * registered through its default instance at class load.
 */
package ads.internal;

public final class ServiceMessage extends LiteMessage<ServiceMessage, ServiceMessageBuilder> implements MessageLike {

    private static final ServiceMessage zzi = new ServiceMessage();
    private int zzb;
    private ServiceHeader zze;
    private int zzg;
    private ServiceDetails zzh;
    /**
     * Every new message starts with the same shared empty list rather than a list of its own.
     */
    private MessageList<ServiceEntry> zzf = (MessageList<ServiceEntry>) (MessageList) ArrayMessageList.EMPTY;

    static {
        LiteMessage.registerDefault(ServiceMessage.class, zzi);
    }

    public static ServiceMessage defaultInstance() {
        return ServiceMessage.zzi;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Object result = null;
        // This switch breaks and returns once at the end. Case 5 sets the default instance and
        // falls into the empty default, and unmatched numbers return null.
        switch (method - 1) {
            case 0:
                result = Byte.valueOf((byte) 1);
                break;
            case 2:
                result = new MessageInfo(ServiceMessage.zzi, "", new Object[] {"", "", "", ServiceEntry.class, "", ServiceTypes.VERIFIER, ""});
                break;
            case 3:
                result = new ServiceMessage();
                break;
            case 4:
                result = new ServiceMessageBuilder();
                break;
            case 5:
                result = ServiceMessage.zzi;
            default:
        }

        return result;
    }
}
