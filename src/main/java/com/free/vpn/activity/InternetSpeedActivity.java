/*
 * Runs a speed test screen: onCreate binds the gauge texts and buttons, starts a SpeedTester, and
 * gives the start button to SpeedClickListener along with a formatter that keeps at most two
 * decimals. speedToProgress turns a speed in Mbps into a gauge position from 0 to 240.
 * progressPeak and lastProgress are static, so their values are shared by every instance of the
 * screen and persist after it closes.
 */
package com.free.vpn.activity;

import ui.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.vpn.R;

import java.text.DecimalFormat;
import java.util.HashSet;

import app.net.SpeedTester;
import app.speedtest.SpeedClickListener;

public class InternetSpeedActivity extends BaseActivity implements View.OnClickListener {
    public TextView speedText, downloadText, uploadText;
    /**
     * Static, so the values outlive the activity and are seen by the next instance.
     */
    public static int progressPeak, lastProgress = 0;
    public ImageView backButton, refreshButton;
    public Button startButton;
    public HashSet<String> results;
    public SpeedTester speedTester = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_speed);
        backButton = findViewById(R.id.ibtn_back);
        startButton = findViewById(R.id.btn_start);
        refreshButton = findViewById(R.id.iv_wifi_symbol);
        speedText = findViewById(R.id.tv_speed);
        downloadText = findViewById(R.id.tv_download);
        uploadText = findViewById(R.id.tv_upload);
        // Formats speeds with at most two decimals and drops trailing zeros, so 3.50 shows as
        // "3.5".
        DecimalFormat df = new DecimalFormat("#.##");
        startButton.setText(getString(R.string.test));
        results = new HashSet<>();
        speedTester = new SpeedTester();
        speedTester.start();
        startButton.setOnClickListener(new SpeedClickListener(this, df));
        backButton.setOnClickListener(this);

    }

    /**
     * Piecewise scale that packs low speeds into a wider share of the gauge: 20 Mbps gives 90 +
     * 10*3 = 120, 75 Mbps gives 180 + 25*1.2 = 210, and anything above 100 is capped at 240.
     */
    public final int speedToProgress(double speedMbps) {
        if (speedMbps <= 1) {
            return (int) (speedMbps * 30); // 0-30
        } else if (speedMbps <= 10) {
            return 30 + (int) ((speedMbps) * 6); // 30-90
        } else if (speedMbps <= 30) {
            return 90 + (int) ((speedMbps - 10) * 3); // 90-150
        } else if (speedMbps <= 50) {
            return 150 + (int) ((speedMbps - 30) * 1.5); // 150-180
        } else if (speedMbps <= 100) {
            return 180 + (int) ((speedMbps - 50) * 1.2); // 180-240
        } else {
            return 240;
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stay_in, R.anim.slide_out_top);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibtn_back) {
            onBackPressed();
        }
    }
}
