// Stand-in for ExoPlayer's ListenerSet (the code uses its internals or obfuscated names, which no served package offers): an event handed to each listener.
package s1;

public final class bbbbbbbb_2 {
    public interface aaaaa_2 {
        void aaaaa(Object listener);
    }
}
