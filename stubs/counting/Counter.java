// Stand-in for a Firebase Remote Config value class (the code uses its internals or obfuscated names, which no served package offers).
package counting;

public class Counter {
}
