// Stand-in for ExoPlayer's DrmSessionManager (the code uses its internals or obfuscated names, which no served package offers): its session reference.
package y0;

public interface aaaaaaaaaaaaaaaaaaaa_2 {
    interface aaaaa_2 {
        void release();
    }
}
