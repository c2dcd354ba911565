// Stand-in for ExoPlayer's VideoFrameReleaseHelper (the code uses its internals or obfuscated names, which no served package offers): the display's vsync timing.
package video;

import android.view.Display;

public class VideoFrameReleaseHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public static final class DisplayHelper {
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
