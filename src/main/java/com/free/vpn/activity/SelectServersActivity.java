/*
 * Hosts a ViewPager2 whose pages come from a fragment list passed to FragmentPageAdapter; here the
 * list holds one PhotoFragment. The toolbar back button calls onBackPressed, so both exit paths
 * finish with the same slide-out-top animation.
 */
package com.free.vpn.activity;

import ui.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.free.vpn.R;

import java.util.ArrayList;

import app.adapters.FragmentPageAdapter;
import fragments.PhotoFragment;

public class SelectServersActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager2 serverPager;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_servers);

        serverPager = findViewById(R.id.vp);
        backButton = findViewById(R.id.ibtn_back);

        // The list order sets the page order, and with a single entry the pager has one page and
        // nothing to swipe to.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new PhotoFragment());

        FragmentPageAdapter adapter = new FragmentPageAdapter(this, fragments);
        serverPager.setAdapter(adapter);

        backButton.setOnClickListener(this);
    }

    @Override
    public final void onBackPressed() {

        // The transition override must come after finish so that the exit uses stay_in and
        // slide_out_top instead of the default animation.
        finish();
        overridePendingTransition(R.anim.stay_in,R.anim.slide_out_top);
    }

    @Override
    public void onClick(View view) {

        // Only the back button is handled; clicks from any other view are ignored.
        int id=view.getId();
        if (id==R.id.ibtn_back){
            onBackPressed();
        }

    }
}
