// Stand-in for Truecaller's sign-in client (com.truecaller.android.sdk.TrueClient), which no
// package registry serves. Sign-in services are not rebuilt here: asking for the profile always
// reports, on the main thread, that no Truecaller account is signed in (error type 10, the
// type the app itself uses for that case).
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class TrueClient {

    static final int ERROR_NOT_SIGNED_IN = 10;

    private final Context context;
    private final ITrueCallback callback;
    private String requestNonce;

    public TrueClient(Context context, ITrueCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setReqNonce(String nonce) {
        this.requestNonce = nonce;
    }

    public String getReqNonce() {
        return requestNonce;
    }

    public void getTruecallerUserProfile(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailureProfileShared(new TrueError(ERROR_NOT_SIGNED_IN));
            }
        });
    }

    /** No Truecaller screen is ever started, so no activity result belongs to this client. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
