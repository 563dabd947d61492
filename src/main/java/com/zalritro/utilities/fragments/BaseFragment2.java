/*
 * Fragment base that hands an empty CreationExtras to default view model creation, so factories
 * get none of the fragment's default extras.
 */
package com.zalritro.utilities.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.jetbrains.annotations.NotNull;

public class BaseFragment2 extends Fragment {
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
