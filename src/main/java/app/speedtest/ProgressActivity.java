/*
 * Activity base that keeps a progress dialog field and a reference to itself, which is set in
 * onCreate after the superclass setup has run.
 */
package app.speedtest;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;

import ui.BaseActivity;

@SuppressLint("Registered")
public class ProgressActivity extends BaseActivity {
    public ProgressDialog progressDialog;
    public ProgressActivity currentInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentInstance = this;
    }


}
