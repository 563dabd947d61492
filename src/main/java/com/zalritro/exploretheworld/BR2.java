package com.zalritro.exploretheworld;

/**
 * Ids of this module's data-binding variables, passed to setVariable and notifyPropertyChanged.
 * The mapper's BR lookup gives the same names for the same ids.
 */
public class BR2 {
  /**
   * notifyPropertyChanged with 0 refreshes every bound property, not just one.
   */
  public static final int _all = 0;

  public static final int viewModel = 1;
}
