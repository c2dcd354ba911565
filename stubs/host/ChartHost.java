// Stand-in for ExoPlayer's MediaSourceEventListener (the code uses its internals or obfuscated names, which no served package offers): load and format events of a window and period.
package host;

public interface ChartHost {
    void render(int source, Object key, ChartRenderer info, ChartLoader data);

    void handleLoad(int token, Object payload, ChartLoader data);

    /** The window (source) and period (key) events are sent for. */
    class ChartHostCallback {
        public int source;
        public Object key;
    }

    /** The window (token) and period (payload) events are sent for. */
    class Callback {
        public int token;
        public Object payload;
    }
}
