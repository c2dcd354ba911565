// Stand-in for an ExoPlayer class (the code uses its internals or obfuscated names, which no served package offers) the code tests with instanceof.
package j1;

public class aaaaaa_2 {
}
