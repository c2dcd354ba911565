package ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/**
 * Base of every screen.
 */
public class BaseActivity extends AppCompatActivity {

    public <I, O> ActivityResultLauncher<I> registerLauncher(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Uses the toolbar as the action bar, with the up arrow that onOptionsItemSelected handles.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Switches the app between day (1) and night (2).
     */
    public static void fetchText(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
