// Stand-in for the message runtime's extension info.
package ads.internal;

public final class ExtensionInfo<C, T> {
}
