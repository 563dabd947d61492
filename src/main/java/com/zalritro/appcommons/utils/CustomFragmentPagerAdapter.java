package com.zalritro.appcommons.utils;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Fragment Pager adapter where the fragment from cache are checked on basis of CustomFragmentPagerAdapter.getItemInstance().
 */

public abstract  class CustomFragmentPagerAdapter extends PagerAdapter {
    public static final String TAG = "FragmentPagerAdapter";
    public static final boolean DEBUG = false;

    /**
     * Fragments are looked up by a tag built from the container id and getItemId; a tagged
     * fragment is reused only if getItemInstance returns that same object for the position.
     */
    public final FragmentManager mFragmentManager;
    /**
     * Reused across every instantiateItem and destroyItem call until finishUpdate sets it back to
     * null.
     */
    public FragmentTransaction mCurTransaction = null;
    public Fragment mCurrentPrimaryItem = null;

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    /**
     * Return the instance associated with given position in cache.
     */
    public abstract Fragment getItemInstance(int position);


    @Override
    public void startUpdate(ViewGroup container) {
        // Fragment tags include the container id, so a container without an id cannot give
        // distinct tags.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // The tag uses the item id, not the position, so overriding getItemId keeps a fragment
        // matched to its item when positions shift.
        final long itemId = getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        Fragment cachedFragmentInstance = getItemInstance(position);

        // A fragment found by tag is reused only when it is the same object the subclass reports
        // for this position. Otherwise a new one from getItem is added under the same tag.
        if (fragment != null && fragment == cachedFragmentInstance) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment,
                    makeFragmentName(container.getId(), itemId));
        }


            // Every page except the current primary starts with menu and user-visible hint off;
            // setPrimaryItem turns them on for the selected page.
            if (fragment != mCurrentPrimaryItem) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
            }




        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment)object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        // Flags change only when the primary page changes, so repeated calls for the same page do
        // nothing. A null object clears the primary item.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A fragment whose view is not yet created matches no view.
        return ((Fragment)object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is kept, so reuse rests only on the tag lookup and getItemInstance.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Return a unique identifier for the item at the given position.
     *
     * <p>The default implementation returns the given position.
     * Subclasses should override this method if the positions of items can change.</p>
     *
     * @param position Position within this adapter
     * @return Unique identifier for the item at position
     */
    public long getItemId(int position) {
        return position;
    }

    private String makeFragmentName(int viewId, long id) {
        // Example: container id 7 and item id 2 give "android:switcher:7:2".
        return "android:switcher:" + viewId + ":" + id;
    }
}
