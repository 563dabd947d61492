package com.zalritro.toolkit.login.fragments;

import androidx.fragment.app.Fragment;

/**
 * The base of the fragments shown by the login-side screens (the guest's booking lookup), with the
 * listeners their host activity implements: a new title or toolbar icon, "forgot" taps, and the
 * fragment changes the fragment asks of its host.
 */
public abstract class PermissionAwareFragment extends Fragment {

    public interface ToolbarChangeListener {
        void onTitleChanged(String title);

        void onIconChanged(boolean changeIcon);
    }

    public interface OnForgotClickListener {
        void onForgotClicked(String email);
    }

    public interface FragmentTransactionListener {
        void addFragmentWithBackStack(int containerId, Fragment fragment);

        void addFragmentWithoutBackStack(int containerId, Fragment fragment);

        void replaceFragmentWithBackStack(Fragment fragment);

        void replaceFragmentWithoutBackStack(Fragment fragment);
    }
}
