// Stand-in for the message runtime's builder of ServiceMessage.
package ads.internal;

public final class ServiceMessageBuilder extends LiteMessageBuilder<ServiceMessage, ServiceMessageBuilder> {
    public ServiceMessageBuilder() {
        super(ServiceMessage.defaultInstance());
    }
}
