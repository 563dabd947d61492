/*
 * Runs as an AsyncTask that holds the UserDetails passed in. The background step returns null, and
 * the pre-execute, progress and post-execute callbacks only call AsyncTask's own versions, so
 * executing it changes nothing in the UserDetails.
 */
package com.zalritro.appcommons.passenger.task;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.zalritro.login.domains.UserDetails;

public class UserDetailsLoadTask extends AsyncTask<Void, Void, Void> {
    private UserDetails userDetails;
    public UserDetailsLoadTask(@NonNull UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
