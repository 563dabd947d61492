/*
 * Shows the invite-and-earn screen from its layout; this class wires no views and loads no data,
 * and newInstance only constructs it.
 */
package com.zalritro.cars.shuttle.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalritro.cars.R;

import org.jetbrains.annotations.NotNull;

public class InviteAndEarnFragment extends ShuttleBaseFragment{

    public static InviteAndEarnFragment newInstance(){
        InviteAndEarnFragment inviteAndEarnFragment = new InviteAndEarnFragment();
        return inviteAndEarnFragment;
    }

    /**
     * Returns empty creation extras rather than ones built from arguments.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_invitenearn;
    }
}
