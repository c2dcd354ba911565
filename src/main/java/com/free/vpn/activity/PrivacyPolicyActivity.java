/*
 * Shows the privacy policy from an HTML file packaged in the app's assets, in a WebView with
 * JavaScript and file access turned on. Dark mode is applied through ForceDarkHelper before the
 * page loads. The back button and system back both close the screen with the slide-out-top
 * animation.
 */
package com.free.vpn.activity;

import ui.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.free.vpn.R;

import app.vpn.ForceDarkHelper;

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener {

    public WebView policyWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        policyWebView = findViewById(R.id.wv_privacy_policy);
        ImageView backButton = findViewById(R.id.ibtn_back);

        backButton.setOnClickListener(this);
        policyWebView.getSettings().setJavaScriptEnabled(true);
        policyWebView.getSettings().setAllowFileAccess(true); // Bật truy cập file trong WebView

        // áp dụng ForceDarkHelper
        ForceDarkHelper.applyForceDark(this, policyWebView);

        policyWebView.loadUrl("file:///android_asset/h_privacy_policy.html");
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
        }
    }
}
