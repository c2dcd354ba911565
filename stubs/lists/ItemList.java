// Stand-in for Guava's ImmutableList (the code uses its internals or obfuscated names, which no served package offers).
package lists;

import java.util.ArrayList;

public class ItemList extends ArrayList {
}
