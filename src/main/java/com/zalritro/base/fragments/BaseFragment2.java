/*
 * Empty Fragment subclass that adds nothing to the androidx Fragment.
 */
package com.zalritro.base.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment2 extends Fragment {
}
