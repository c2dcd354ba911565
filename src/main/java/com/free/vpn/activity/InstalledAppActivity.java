/*
 * Lists the installed apps so the user can mark which ones the tunnel should cover, filtered to
 * user apps, system apps or all. onCreate binds the views and listeners, checks the radio button
 * that matches the saved mode, then runs AppLoader on a background thread through LoaderRunnable,
 * with a main-looper Handler to return to the UI thread. loadInstalledApps fills the shared
 * allApps list. refreshApps rebuilds filteredApps from allApps on every call, using the saved
 * exclude and include maps and the current filterMode. It then gives filteredApps to the adapter
 * and animates the count label from the old size to the new one.
 */
package com.free.vpn.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.free.vpn.R;
import com.free.vpn.utils.CountAnimationTextView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.l4digital.fastscroll.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.adapters.AppListAdapter;
import model.AppItem;
import app.speedtest.AppLoader;
import app.speedtest.ClickDispatcher;
import app.speedtest.MultiEventListener;
import app.speedtest.ProgressActivity;
import app.speedtest.RadioCheckListener;
import app.speedtest.SortComparator;
import storage.AppState;
import app.tasks.LoaderRunnable;

public class InstalledAppActivity extends ProgressActivity implements AppListAdapter.AppSelectCallback {
    public AppListAdapter appAdapter;
    /**
     * Keyed by package name and replaced wholesale from preferences on each refreshApps, so
     * anything put here directly is lost on the next refresh.
     */
    public HashMap<String, String> excludedApps = new HashMap<>();
    public HashMap<String, String> includedApps = new HashMap<>();
    public ChipGroup filterChips;
    public CountAnimationTextView countText;
    public RadioGroup modeGroup;
    public MaterialRadioButton allAppsRadio, excludeRadio, includeRadio;
    /**
     * Starting value for the count animation, taken from filteredApps just before it is rebuilt.
     */
    public int previousCount = 0;
    public ArrayList<AppItem> allApps;
    public ArrayList<AppItem> filteredApps;

    /**
     * 1 keeps user apps only, 2 keeps system apps only, and any other value keeps everything; the
     * starting value 3 shows all apps.
     */
    public int filterMode = 3;

    /**
     * Appends every installed package to activity.allApps, sorts it with SortComparator.BY_NAME and
     * returns that same list. Nothing is cleared here, so calling it twice duplicates entries.
     */
    public static ArrayList loadInstalledApps(InstalledAppActivity activity) {
        List<PackageInfo> installedPackages = activity.getPackageManager().getInstalledPackages(1);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo info = installedPackages.get(i);
            // Label and icon are loaded through the PackageManager for each package, so the loop's
            // cost grows with the number of installed packages.
            String label = info.applicationInfo.loadLabel(activity.getPackageManager()).toString();
            Drawable icon = info.applicationInfo.loadIcon(activity.getPackageManager());
            ApplicationInfo applicationInfo = info.applicationInfo;
            String packageName = applicationInfo.packageName;
            AppItem app = new AppItem(label, icon, packageName);
            // Flag 1 is ApplicationInfo.FLAG_SYSTEM
            app.systemApp = (applicationInfo.flags & 1) != 0;
            activity.allApps.add(app);
        }
        Collections.sort(activity.allApps, SortComparator.BY_NAME);
        return activity.allApps;
    }

    public final void refreshApps() {
        // Read before clear(), otherwise the animation would always start from 0.
        previousCount = filteredApps.size();
        int totalCount = allApps.size();
        filteredApps.clear();
        excludedApps = AppState.Preferences.getMap("selectAppsNot");
        includedApps = AppState.Preferences.getMap("onlySelectApps");
        // Mode 1 checks every app, mode 2 checks apps found in the exclude map, and any other mode
        // checks apps found in the include map; a null map leaves the app unchecked. For example,
        // in mode 2 a package stored under selectAppsNot comes out checked.
        int currentMode = AppState.Preferences.getMode();

        for (int i = 0; i < totalCount; i++) {
            AppItem app = allApps.get(i);
            // Set selection state
            boolean isSelected;
            if (currentMode == 1) {
                isSelected = true;
            } else if (currentMode == 2) {
                isSelected = excludedApps != null && excludedApps.containsKey(app.packageName);
            } else {
                isSelected = includedApps != null && includedApps.containsKey(app.packageName);
            }
            app.checked = isSelected;

            // Apply filter
            boolean shouldInclude;
            if (filterMode == 1) {
                shouldInclude = !app.systemApp;
            } else if (filterMode == 2) {
                shouldInclude = app.systemApp;
            } else {
                shouldInclude = true;
            }

            if (shouldInclude) {
                filteredApps.add(app);
            }
        }

        // Sort filtered list
        Collections.sort(filteredApps, SortComparator.BY_NAME);
        // The adapter is first given an empty list and then filteredApps, each step in its own
        // try, so a failure in the first swap does not stop the second one.
        try {
            appAdapter.items = new ArrayList<>();
            appAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        try {
            appAdapter.items = filteredApps;
            appAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // The range covers the new size, so every visible row rebinds with its updated checked
        // state.
        appAdapter.notifyItemRangeChanged(0, filteredApps.size());

        // Animate count
        countText.countAnimator.setDuration(2000L);
        int size = filteredApps.size();
        // While an animation is running, only the duration changes and the running count keeps its
        // old target; otherwise, for example, 40 apps filtered down to 12 counts from 40 to 12
        // over 2000 ms.
        if (!countText.isAnimating) {
            countText.countAnimator.setIntValues(previousCount, size);
            countText.countAnimator.start();
        }
    }

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_installed_apps);
        allApps = new ArrayList<>();
        filteredApps = new ArrayList<>();
        setupToolbar(findViewById(R.id.toolbar));

        // The adapter starts with the same filteredApps object that refreshApps later clears and
        // refills.
        appAdapter = new AppListAdapter(currentInstance, filteredApps, this);
        FastScrollRecyclerView recyclerView = findViewById(R.id.rv_installed_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(appAdapter);

        filterChips = findViewById(R.id.chip_group);
        countText = findViewById(R.id.tv_count);
        modeGroup = findViewById(R.id.rg_mode);
        allAppsRadio = findViewById(R.id.rb_all_apps);
        excludeRadio = findViewById(R.id.rb_exclude_apps);
        includeRadio = findViewById(R.id.rb_include_apps);
        ImageView backButton = findViewById(R.id.ibtn_back);
        backButton.setOnClickListener(new ClickDispatcher(this, 0));
        filterChips.setOnCheckedStateChangeListener(new MultiEventListener(this));
        modeGroup.setOnCheckedChangeListener(new RadioCheckListener(this));

        // Set initial mode
        int savedMode = AppState.Preferences.getMode();

        // A saved mode outside 1 to 3 leaves no radio button checked.
        if (savedMode == 1) {
            allAppsRadio.setChecked(true);
        } else if (savedMode == 2) {
            excludeRadio.setChecked(true);
        } else if (savedMode == 3) {
            includeRadio.setChecked(true);
        }

        // allApps was created empty a few lines above, so this sets previousCount to 0 and clear()
        // removes nothing.
        previousCount = allApps.size();
        allApps.clear();
        // Load installed apps in the background and deliver the result on the main thread
        AppLoader appLoader = new AppLoader(this);
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // A new cached thread pool is created on every onCreate.
        Executor executor = Executors.newCachedThreadPool();
        try {
            // onPreExecute runs on the calling thread before the background work is queued.
            appLoader.onPreExecute();
            executor.execute(new LoaderRunnable<>(uiHandler, appLoader));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stay_in, R.anim.slide_out_top);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen, and only the home item reports that it was handled.
        int id = item.getItemId();
        finish();
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
