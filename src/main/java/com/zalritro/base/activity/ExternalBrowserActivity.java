/*
 * Opens the intent's deeplinkUrl extra in Chrome. AppCommonsConstants2.getPageUrl turns the extra
 * into a page URL, which is opened with ACTION_VIEW in a new task, and then this activity
 * finishes.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;

public class ExternalBrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && !CommonUtils.isNullOrEmpty(getIntent().getStringExtra("deeplinkUrl"))) {
            try {
                String url = getIntent().getStringExtra("deeplinkUrl");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppCommonsConstants2.getPageUrl(this, url)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pinning the package makes startActivity throw when Chrome is not installed; the
                // catch then finishes without opening anything.
                intent.setPackage("com.android.chrome");
                startActivity(intent);
                finish();
            } catch (Exception e) {
                finish();
            }
        }
    }
}
