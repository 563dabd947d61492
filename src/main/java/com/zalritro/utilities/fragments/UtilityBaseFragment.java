package com.zalritro.utilities.fragments;

import androidx.fragment.app.Fragment;

/**
 * The base of the fragments a module page hands to the home pager without a view of its own
 * (DeepLinkWebViewFragment, which opens its web page in WebViewActivity). It adds nothing to the
 * androidx Fragment that those callers use (arguments, host activity, startActivity).
 */
public class UtilityBaseFragment extends Fragment {
}
