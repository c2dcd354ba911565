package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Serves pages straight from the given list, so page n is fragments.get(n). The same Fragment
 * object is returned each time that page is requested.
 */
public final class FragmentPageAdapter extends FragmentStateAdapter {
    /* A list which keeps track of which fragments refer to which page index */
    public final List<Fragment> fragments;

    public FragmentPageAdapter(
            @NonNull FragmentActivity fragmentActivity, List<Fragment> fragments
    ) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    /* Override the method which returns the number of pages */
    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /* Override the method which returns the fragment associated with a page */
    @NonNull @Override public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
