// Stand-in for the message runtime's builder of IntValueMessage.
package ads.internal;

public final class IntValueMessageBuilder extends LiteMessageBuilder<IntValueMessage, IntValueMessageBuilder> {
    public IntValueMessageBuilder(support.ConstructorTag tag) {
        super(IntValueMessage.defaultInstance());
    }
}
