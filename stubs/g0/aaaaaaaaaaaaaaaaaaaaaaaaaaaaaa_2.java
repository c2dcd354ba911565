// Stand-in for ExoPlayer's DrmSessionEventListener (the code uses its internals or obfuscated names, which no served package offers): its event dispatcher.
package g0;

public interface aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2 {
    interface aaaaa_2 {
        void aaaaa();

        void aaaaaaa();
    }
}
