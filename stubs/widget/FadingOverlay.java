// Stand-in for Material's EndIconDelegate (internals not public): holds the end icon view that fades.
package widget;

import android.view.View;

public class FadingOverlay {
    public final View fadeView;

    public FadingOverlay(View fadeView) {
        this.fadeView = fadeView;
    }
}
