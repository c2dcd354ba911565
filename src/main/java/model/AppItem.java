/*
 * Holds one installed app's label, icon and package name; the public systemApp and checked flags
 * start false until assigned.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One installed app of the per-app list.
 */
public final class AppItem {
    public String title;
    public Drawable icon;
    public String packageName;
    public boolean systemApp;
    public boolean checked;

    public AppItem(String title, Drawable icon, String packageName) {
        this.title = title;
        this.icon = icon;
        this.packageName = packageName;
    }
}
