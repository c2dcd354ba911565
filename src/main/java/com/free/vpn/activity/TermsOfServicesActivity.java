/*
 * Loads a bundled HTML page into a WebView, with JavaScript and file access on and the app's
 * forced dark mode applied, and closes with a slide-out transition from either the back key or the
 * back button.
 */
package com.free.vpn.activity;

import ui.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.free.vpn.R;

import app.vpn.ForceDarkHelper;

/**
 * Shows the terms of service bundled with the app in a WebView, the same way PrivacyPolicyActivity
 * shows the privacy policy.
 */
public class TermsOfServicesActivity extends BaseActivity implements View.OnClickListener {

    public WebView termsWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the privacy policy layout, hence the wv_privacy_policy id below.
        setContentView(R.layout.activity_privacy_policy);

        termsWebView = findViewById(R.id.wv_privacy_policy);
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        termsWebView.getSettings().setJavaScriptEnabled(true);
        termsWebView.getSettings().setAllowFileAccess(true);

        ForceDarkHelper.applyForceDark(this, termsWebView);

        termsWebView.loadUrl("file:///android_asset/h_terms_of_services.html");
    }

    @Override
    public final void onBackPressed() {
        finish();
        // Set right after finish so the closing screen slides out instead of using the default
        // animation.
        overridePendingTransition(R.anim.stay_in, R.anim.slide_out_top);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_back) {
            onBackPressed();
        }
    }
}
