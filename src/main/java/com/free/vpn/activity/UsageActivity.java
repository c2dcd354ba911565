package com.free.vpn.activity;

import ui.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.free.vpn.R;

import app.speedtest.ClickDispatcher;
import decoder.StringDecoder;
import storage.Counters;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows the usage counters MainActivity.updateTrafficCounters keeps: connections today and in
 * total. The clear button asks first (ClickDispatcher kind 1); OK wipes the store and recreates
 * this screen.
 */
public class UsageActivity extends BaseActivity implements View.OnClickListener {

    public TextView todayText, totalText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage);

        todayText = findViewById(R.id.tv_usage_today);
        totalText = findViewById(R.id.tv_usage_total);
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(new ClickDispatcher(this, 1));

        // The keys MainActivity.updateTrafficCounters writes: a per-day one and a total one.
        String dateKey = new SimpleDateFormat(StringDecoder.decode(-614058595532L), Locale.ENGLISH).format(Calendar.getInstance().getTime());
        long today = Counters.instance.getLong(dateKey + StringDecoder.decode(-1743634994380L));
        long total = Counters.instance.getLong(StringDecoder.decode(-1799469569228L));
        todayText.setText(getString(R.string.usage_today, today));
        totalText.setText(getString(R.string.usage_total, total));
    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stay_in, R.anim.slide_out_top);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_back) {
            onBackPressed();
        }
    }
}
