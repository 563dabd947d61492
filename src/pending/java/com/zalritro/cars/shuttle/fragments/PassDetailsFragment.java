package com.zalritro.cars.shuttle.fragments;

import android.view.View;

import androidx.lifecycle.g_2;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.fragments.BaseFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Shows only its layout. initializeView binds nothing and sets no listeners.
 */
public class PassDetailsFragment extends BaseFragment{

    @Override
    @NotNull
    public h0.a_2 getDefaultViewModelCreationExtras() {
        return g_2.a(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pass_details;
    }

    @Override
    protected void initializeView(View view) {

    }
}
