// Stand-in for an ExoPlayer class (the code uses its internals or obfuscated names, which no served package offers) the code casts to.
package i4;

public class aaaaaaaaaa_2 {
}
