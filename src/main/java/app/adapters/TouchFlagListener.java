/*
 * Sets the adapter's ignoreCheck on any touch of the switch so the next checked change gets saved;
 * returning false leaves the touch to the switch.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFlagListener implements View.OnTouchListener {

    public final AppListAdapter adapter;

    //constructor
    public TouchFlagListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        adapter.ignoreCheck = true;
        return false;
    }
}
