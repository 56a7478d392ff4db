// Stand-in for the message runtime's builder of CounterMessage.
package ads.internal;

public final class CounterMessageBuilder extends LiteMessageBuilder<CounterMessage, CounterMessageBuilder> {
    public CounterMessageBuilder(support.ConstructorTag tag) {
        super(CounterMessage.defaultInstance());
    }
}
