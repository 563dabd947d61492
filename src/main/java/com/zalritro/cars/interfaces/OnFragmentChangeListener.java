/*
 * Lets a component report which BaseFragment is now the current one.
 */
package com.zalritro.cars.interfaces;

import com.zalritro.cars.commons.fragments.BaseFragment;

public interface OnFragmentChangeListener {
    void setCurrentFragment(BaseFragment currentFragment);
}
