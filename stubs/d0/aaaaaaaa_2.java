// Stand-in for ExoPlayer's AudioAttributes (the code uses its internals or obfuscated names, which no served package offers): the content type.
package d0;

public class aaaaaaaa_2 {
    /** Content type; 1 is speech. */
    public int aaaaa;
}
