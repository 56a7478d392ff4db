// Stand-in for the message runtime's base builder: the default instance it builds from.
package ads.internal;

public abstract class LiteMessageBuilder<M, B> {
    public final M defaultInstance;

    public LiteMessageBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
