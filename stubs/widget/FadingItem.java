// Stand-in for a Material end icon delegate (internals not public) with a fading icon.
package widget;

import android.view.View;

public class FadingItem extends FadingOverlay {
    public FadingItem(View fadeView) {
        super(fadeView);
    }
}
