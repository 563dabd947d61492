package com.zalritro.appcommons.fragments;

/**
 * Base of the app's drawer fragment (base.fragments.MenuFragment): a fragment that makes the
 * app's own server calls with itself as the callback, so the answers arrive as
 * onServiceSuccess / onServiceError by request code (BaseServiceFragment parses them).
 */
public abstract class BaseFragment extends BaseServiceFragment {
}
