/*
 * Shows the VpnStatus log buffer as one text block, with the last buffer entry at the top. The
 * empty-state animation is hidden only when the buffer has entries. The clear button empties the
 * VpnStatus log and swaps the text back for the animation.
 */
package com.free.vpn.activity;

import ui.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.R;

import de.blinkt.openvpn.core.VpnStatus;

import app.logs.LogLine;

public class LogsActivity extends BaseActivity implements View.OnClickListener {

    public TextView clearButton, logText;
    public LottieAnimationView emptyAnimation;
    /**
     * Filled once in onCreate; clearing the log does not reset this string.
     */
    public String logBuffer = "";
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logs);

        clearButton = findViewById(R.id.tv_clear);
        logText = findViewById(R.id.tv_logs);
        emptyAnimation = findViewById(R.id.lav_empty);
        backButton=findViewById(R.id.ibtn_back);

        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        if (VpnStatus.getlogbuffer().length > 0) {
            emptyAnimation.setVisibility(View.GONE);
            logText.setVisibility(View.VISIBLE);

            LogLine[] logs = VpnStatus.getlogbuffer();
            // Walks the buffer from the end, so [a, b, c] becomes "c\nb\na\n".
            for (int i = logs.length; i >= 1; i--) logBuffer += logs[i - 1] + "\n";
            logText.setText(logBuffer);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stay_in, R.anim.slide_out_top);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ibtn_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_clear) {
            // The shared VpnStatus log is cleared as well, so it stays empty when the screen is
            // reopened.
            VpnStatus.clearLog();
            logText.setText("");
            emptyAnimation.setVisibility(View.VISIBLE);
            logText.setVisibility(View.GONE);
        }
    }
}
