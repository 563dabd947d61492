package com.zalritro.appcommons.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.logging.DebugLog;

/**
 * Every method catches Exception and only logs its message, so a failure never reaches the caller.
 */
public class FragmentHelper {

    private static final String TAG = "FragmentHelper";

    /**
     * This method checks whether a back stack entry with the given name already exists.
     */
    private static boolean checkBackStackIfFragmentExist(FragmentManager fragmentManager, String fragmentName) {
        // A null name never matches, so the result is false after looping.
        boolean bIsFragExist = false;
        for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
            if (fragmentName != null && fragmentName.equalsIgnoreCase(fragmentManager.getBackStackEntryAt(entry).getName())) {
                bIsFragExist = true;
                break;
            }
        }
        return bIsFragExist;
    }

    /**
     * This function is used to initialize the view just after the first creation of fragment in the Activity
     */
    public static void initFragment(Fragment b_fragment, int b_view, FragmentTransaction b_transaction, String b_fragmentTag) {
        try {
            // A null tag selects the two-argument call instead of passing null through.
            if (b_fragmentTag != null) {
                b_transaction.add(b_view, b_fragment, b_fragmentTag);
            } else {
                b_transaction.add(b_view, b_fragment);
            }
            b_transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            b_transaction.commitAllowingStateLoss();
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }


    /**
     * This function is used to remove a fragment from the activity
     */
    public static void removeFragment(Fragment b_fragment, FragmentManager b_manager) {
        try {
            // popBackStack is reached only if the remove and its commit returned without throwing.
            FragmentTransaction _transaction = b_manager.beginTransaction();
            _transaction.remove(b_fragment);
            _transaction.commit();
            b_manager.popBackStack();
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /**
     * This function is used to replace a fragment inside a  activity
     */
    public static void replaceFragment(FragmentManager b_viewpage_fragment, Fragment b_new_fragment, int b_fragment_container_id, FragmentTransaction b_fragment_transaction,
                                       String b_fragment_tag) {
        // Runs before the transaction null check, so the manager must be non-null even when
        // nothing else happens.
        boolean bIsFragExist = checkBackStackIfFragmentExist(b_viewpage_fragment, b_fragment_tag);
        if (b_fragment_transaction != null) {
            try {
                if (b_fragment_tag != null) {
                    DebugLog.debugTagged(TAG, "Fragment Replacement " + b_fragment_tag);
                    b_fragment_transaction.replace(b_fragment_container_id, b_new_fragment, b_fragment_tag);
                    // addToBackStack is skipped when a matching name already exists, so repeating a tag does
                    // not add it to the back stack a second time.
                    if (!bIsFragExist) {
                        b_fragment_transaction.addToBackStack(b_fragment_tag);
                    }
                } else {
                    // Without a tag there is no duplicate check and nothing goes on the back stack.
                    DebugLog.debugTagged(TAG, "Fragment Replacement ");
                    b_fragment_transaction.replace(b_fragment_container_id, b_new_fragment);
                }
                b_fragment_transaction.commitAllowingStateLoss();
            } catch (Exception exception) {
                DebugLog.error(exception.getMessage());
            }
        }
    }

    /**
     * This function is used to put a fragment inside an activity or another fragment; a flag tells whether it is added to the back stack or not.
     * A failed attempt is retried once.
     */
    public static void replaceFragment(Fragment b_new_fragment, int b_fragment_container_id, FragmentTransaction b_fragment_transaction, String b_fragment_tag,
                                       boolean b_enable_backstack) {

        // A null transaction makes this a silent no-op, with nothing logged.
        if (b_fragment_transaction != null) {
            try {
                if (b_fragment_tag != null) {
                    b_fragment_transaction.add(b_fragment_container_id, b_new_fragment, b_fragment_tag);
                    if (b_enable_backstack) {
                        b_fragment_transaction.addToBackStack(b_fragment_tag);
                    }
                } else {
                    b_fragment_transaction.add(b_fragment_container_id, b_new_fragment);
                }
                b_fragment_transaction.commit();
            } catch (Exception exception) {
                DebugLog.error(exception.getMessage());

                // The retry repeats the same calls on the same transaction object. A second
                // failure is only logged.
                try {
                    if (b_fragment_tag != null) {
                        b_fragment_transaction.add(b_fragment_container_id, b_new_fragment, b_fragment_tag);
                        if (b_enable_backstack) {
                            b_fragment_transaction.addToBackStack(b_fragment_tag);
                        }
                    } else {
                        b_fragment_transaction.add(b_fragment_container_id, b_new_fragment);
                    }
                    b_fragment_transaction.commit();
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
            }
        }
    }

}
