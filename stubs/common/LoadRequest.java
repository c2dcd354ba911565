// Stand-in for ExoPlayer's Player (the code uses its internals or obfuscated names, which no served package offers): its state and the metadata listener.
package common;

public interface LoadRequest {
    int getState();

    interface Listener {
        void onMediaMetadataChanged(Object mediaMetadata);
    }
}
