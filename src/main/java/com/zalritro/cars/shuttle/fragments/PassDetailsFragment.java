/*
 * Shows the pass details layout as a plain BaseFragment, with no views wired, no data loaded and
 * empty view-model creation extras.
 */
package com.zalritro.cars.shuttle.fragments;

import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.fragments.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class PassDetailsFragment extends BaseFragment{

    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pass_details;
    }

    /**
     * Binds nothing, so the layout shows only its static content.
     */
    @Override
    protected void initializeView(View view) {

    }
}
