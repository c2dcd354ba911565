package callbacks;

import androidx.fragment.app.Fragment;

/**
 * The server list adapter's link back to the fragment that shows it. ItemClickListener reads the
 * fragment's activity and callback from here.
 */
public final class SelectionCallback {
    public final Fragment fragment;

    public SelectionCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
