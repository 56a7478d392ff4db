// Stand-in for the message runtime's constructor tag of a settings builder.
package ads.internal;

public final class BuilderTag {
}
