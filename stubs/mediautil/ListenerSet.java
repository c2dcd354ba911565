// Stand-in for ExoPlayer's ListenerSet (the code uses its internals or obfuscated names, which no served package offers): an event handed to each listener.
package mediautil;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
