/*
 * Static helpers around FragmentManager and FragmentTransaction: a case-insensitive back-stack
 * name lookup, plus add, remove and replace wrappers. The wrappers log exceptions through DebugLog
 * instead of passing them on. The add and replace helpers commit the transaction they are given,
 * while removeFragment only records the removal and leaves committing to the caller.
 */
package com.zalritro.flights.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.logging.DebugLog;

public class FragmentUtils {

    /**
     * Scans the entries from the bottom of the stack. tag must be non-null, and entries without a
     * name never match, because equalsIgnoreCase returns false for null.
     */
    public static boolean hasBackStackEntry(FragmentManager fragmentManager, String tag) {

        for (int index = 0; index < fragmentManager.getBackStackEntryCount(); index++) {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(index);
            if (tag.equalsIgnoreCase(backStackEntry.getName())) {
                return true;
            }
        }

        return false;
    }

    public static void addFragment(Fragment fragment,
                            int resourceId, FragmentTransaction transaction,
                             String fragmentName) {

        try {
            // With a null name the fragment is added untagged, so it cannot later be found by tag.
            if(fragmentName!=null){
                transaction.add(resourceId, fragment,fragmentName);
            }else{
                transaction.add(resourceId, fragment);
            }
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Commits even after the host state has been saved, where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public static void removeFragment(Fragment fragment, FragmentTransaction fragmentTransaction) {

        try {
            fragmentTransaction.remove(fragment);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    public static void replaceFragment(Fragment fragment,
                                int resourceId,
                                FragmentTransaction transaction,
                                String fragmentName, boolean addToBackStack) {

        // With a null transaction the call does nothing.
        if(transaction != null){
            try {

                // The back-stack entry is added only when a name is given, so addToBackStack is
                // ignored for untagged replacements.
                if(fragmentName != null){
                    transaction.replace(resourceId, fragment,fragmentName);
                    if(addToBackStack){
                        transaction.addToBackStack(fragmentName);
                    }

                }else{
                    transaction.replace(resourceId, fragment);
                }
                transaction.commit();
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
                // On failure, the same replace and commit are tried once more on the same
                // transaction, and a second failure is only logged.
                try{
                    if(fragmentName != null){
                        transaction.replace(resourceId, fragment,fragmentName);
                        if(addToBackStack){
                            transaction.addToBackStack(fragmentName);
                        }

                    }else{
                        transaction.replace(resourceId, fragment);
                    }
                    transaction.commit();
                }
                catch (Exception ex){
                    DebugLog.error(ex.getMessage());
                }

            }
        }
    }
}
