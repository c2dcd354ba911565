// Stand-in for a Firebase Remote Config class (the code uses its internals or obfuscated names, which no served package offers) whose static field the code reads.
package counting;

public class CounterStore {
    public static int size;
}
