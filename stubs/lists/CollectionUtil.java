// Stand-in for Guava's collection helpers (the code uses its internals or obfuscated names, which no served package offers): copies a collection into a list.
package lists;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtil {
    public interface Source {
        AbstractCollection collect();
    }

    public static List toList(Collection collection) {
        return new ArrayList(collection);
    }
}
