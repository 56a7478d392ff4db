// Stand-in for the message runtime's constructor tag: marks the builders' tagged constructor.
package support;

public final class ConstructorTag {
}
