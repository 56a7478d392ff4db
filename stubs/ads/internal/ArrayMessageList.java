// Stand-in for the message runtime's array list of repeated fields, with the shared empty one.
package ads.internal;

import java.util.ArrayList;

public final class ArrayMessageList<E> extends ArrayList<E> implements MessageList<E> {
    public static final ArrayMessageList<Object> EMPTY = new ArrayMessageList<>();
}
