/*
 * Static helpers that add, replace or remove support-library fragments in a transaction the caller
 * supplies, printing and swallowing any exception. Add and replace commit with
 * commitAllowingStateLoss, so they go through even after the activity has saved its state, though
 * the change may then be lost on restore. removeFragment does not commit and leaves that to the
 * caller.
 */
package com.zalritro.toolkit.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

public class FragmentHelper {
    private static final String TAG = "FragmentHelper";

    // Initialize fragment
    public static void initFragment(final Fragment fragment,
                                    final int resId, FragmentTransaction transaction,
                                    final String tag ) {
        try {
            if (tag != null) {
                transaction.add(resId, fragment, tag);
            } else {
                transaction.add(resId, fragment);
            }
            transaction.setTransition(4096);
            transaction.commitAllowingStateLoss();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    // Replace fragment
    public static void replaceFragment(final FragmentManager fragmentManager,
                                       final Fragment fragment, final int resId,
                                       final FragmentTransaction transaction, final String tag) {

        // A tag already named on the back stack (compared ignoring case) is not pushed again, so
        // repeated replacements with one tag leave a single entry; untagged replacements never
        // join the back stack.
        final boolean isFragmentExist = checkBackStackIfFragmentExist(
                fragmentManager, tag);
        try {
            // A null transaction makes the call do nothing.
            if (transaction != null) {
                if (tag != null) {
                    Log.d(TAG, "Fragment Replacement "+tag);
                    transaction.replace(resId, fragment, tag);
                    if(!isFragmentExist){
                        transaction.addToBackStack(tag);
                    }
                } else {
                    Log.d(TAG, "Fragment Replacement ");
                    transaction.replace(resId, fragment);
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    // Remove fragment
    public static void removeFragment(final Fragment fragment,
                                      FragmentTransaction transaction) {
        try {
            transaction.remove(fragment);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean checkBackStackIfFragmentExist(final FragmentManager fragmentManager,
                                                         final String fragTag) {
        boolean isFragmentExist = false;
        // Scans every back stack entry name; a null tag never matches, so it reports false.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (fragTag != null && fragTag.equalsIgnoreCase(fragmentManager
                    .getBackStackEntryAt(i).getName())) {
                isFragmentExist = true;
                break;
            }
        }
        return isFragmentExist;
    }
}
