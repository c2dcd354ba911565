/*
 * Wraps a byte array, stored by reference as given, with an item list that starts out as an
 * unmodifiable empty list.
 */
package app.payload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Payload implements PayloadType {
    public static final List EMPTY_LIST = Collections.unmodifiableList(new ArrayList());
    public byte[] data;
    public List items;

    public Payload(byte[] data) {
        this.items = Collections.unmodifiableList(EMPTY_LIST);
        this.data = data;
    }
}
