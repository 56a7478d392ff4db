// Stand-in for the message runtime's list of repeated fields.
package ads.internal;

import java.util.List;

public interface MessageList<E> extends List<E> {
}
