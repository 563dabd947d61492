/*
 * Lists four account rows that share one click handler. The handler dispatches on the view id and
 * opens the matching screen through the helper from getLoadingHelper. The activity makes no
 * service calls of its own, so both service callbacks stay empty. The toolbar's up arrow finishes
 * the activity.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zalritro.appcommons.R;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

/**
 * The account screen of a signed-in user: one row a profile screen (my profile, saved
 * travellers, saved cards, change password), each opened through the profile navigator.
 */
public class MyAccountActivity extends UserProfileBaseActivity implements View.OnClickListener {

    public static Intent newIntent(Context context) {
        return new Intent(context, MyAccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        // The up icon is tinted black through the base class before the toolbar becomes the action
        // bar.
        toolbar.setNavigationIcon(tintIconToBlack(R.drawable.ic_up));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.my_account_app_header_text);
        findViewById(R.id.tv_my_account_profile).setOnClickListener(this);
        findViewById(R.id.tv_my_account_travellers).setOnClickListener(this);
        findViewById(R.id.tv_my_account_cards).setOnClickListener(this);
        findViewById(R.id.tv_my_account_change_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on ids that match no branch do nothing.
        if (id == R.id.tv_my_account_profile) {
            // Without a profile at hand the edit screen loads the user's own.
            getLoadingHelper().openEditProfile(null);
        } else if (id == R.id.tv_my_account_travellers) {
            getLoadingHelper().openSavedTravellers();
        } else if (id == R.id.tv_my_account_cards) {
            getLoadingHelper().openSavedCards();
        } else if (id == R.id.tv_my_account_change_password) {
            getLoadingHelper().openChangePassword();
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes on up, and still passes every item to the superclass, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
