// Stand-in for the drawer toggle whose sync code the app holds inlined: it draws the toolbar's
// navigation icon, follows the drawer, and opens or closes the drawer when the icon is tapped.
package ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawer;
    public final Toolbar toolbar;
    public final DrawerArrowDrawable arrowDrawable;
    public boolean indicatorEnabled;
    public final int openDescription = 0;
    public final int closeDescription = 0;

    public DrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerVisible(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    public void setUpIndicator(Drawable icon, int description) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(description);
    }

    /**
     * 0 draws the menu icon, 1 the arrow of an open drawer.
     */
    public void setPosition(float position) {
        arrowDrawable.setVerticalMirror(position == 1.0F);
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1.0F, Math.max(0.0F, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0F);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0F);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
