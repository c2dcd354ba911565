// Stand-in for Guava's Predicate (the code uses its internals or obfuscated names, which no served package offers).
package d3;

public interface aaaaaaaaaaaaaaaaaaaa_2 {
    boolean apply(Object input);
}
