/*
 * Runs a full-screen barcode scanner and returns the first result to the caller. The scanned text
 * goes back as the "scan_result" extra with RESULT_OK, and then the activity finishes. The camera
 * runs only between onResume and onPause.
 */
package com.zalritro.cars.shuttle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import app.logging.DebugLog;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CheckinActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public static int CODE_CHECKIN = 1234;
    private ZXingScannerView mScannerView;

    @Override
    public void handleResult(Result rawResult) {
        DebugLog.verboseTagged("TAG", rawResult.getText()); // Prints scan results
        DebugLog.verboseTagged("TAG", rawResult.getBarcodeFormat().toString());
        // This reuses the launching intent, so extras the caller sent come back together with
        // scan_result.
        Intent returnIntent = this.getIntent();
        returnIntent.putExtra("scan_result", rawResult.getText());
        this.setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        setContentView(mScannerView);                // Set the scanner view as the content view
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered again on each resume, before the camera starts, so scans after
        // a pause still reach handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }
}
