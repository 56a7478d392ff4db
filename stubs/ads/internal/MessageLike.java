// Stand-in for the message runtime's message interface.
package ads.internal;

public interface MessageLike {
}
