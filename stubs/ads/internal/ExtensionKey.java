// Stand-in for the message runtime's extension key.
package ads.internal;

public final class ExtensionKey {
}
