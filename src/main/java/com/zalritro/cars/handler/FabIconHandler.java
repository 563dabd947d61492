/*
 * Drives a floating action button that fans out a call row and a cancel row above it, with an
 * overlay view behind them. handle() must run after the activity layout is set, because it looks
 * up every view, wires the clicks and then closes the menu; most other methods dereference those
 * views. Opening rotates the button 45 degrees, slides the rows up, and shows the overlay and
 * labels; closing reverses each step. Clicks on a row close the menu and then pass the view to the
 * listener, and the open flag is saved to and restored from a Bundle.
 */
package com.zalritro.cars.handler;

import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;

public class FabIconHandler implements View.OnClickListener {
    public interface OnItemClickedListener {
        void onItemClicked(View view);
    }

    private final BaseActivity activity;
    private FloatingActionButton fab;
    private RelativeLayout fabLayout;
    private boolean isFABOpen;
    private LinearLayout callLayout, cancelLayout;
    private View mainView1;
    private final OnItemClickedListener onItemClickedListener;
    private TextView callText, cancelText;

    public FabIconHandler(BaseActivity activity,
                          OnItemClickedListener onItemClickedListener) {
        this.activity = activity;
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Clears the flag before returning it, so the result is always false; isBackPressValid passes
     * that on to signal that the back press was used to close the menu. The overlay goes INVISIBLE
     * rather than GONE, so it keeps its layout space.
     */
    private boolean closeFABMenu() {
        setFABOpen(false);
        ViewCompat.animate(fab)
                .rotation(0F)
                .withLayer()
                .setDuration(300).setInterpolator(new OvershootInterpolator(10F)).start();
        cancelLayout.animate().translationY(0);
        callLayout.animate().translationY(0);
        mainView1.setVisibility(View.INVISIBLE);
        hideText(cancelText, callText);
        return isFABOpen();
    }

    private void hideText(TextView... textViews) {
        for (TextView textView : textViews)
            textView.setVisibility(View.INVISIBLE);
    }

    private void showFABMenu() {
        setFABOpen(true);
        ViewCompat.animate(fab)
                .rotation(45F)
                .withLayer()
                .setDuration(300).setInterpolator(new OvershootInterpolator(10F)).start();
        // Translation is negative because negative translationY moves a view up; cancel rises by
        // standard_55 and call by standard_105, so call sits on top and cancel sits just above the
        // button.
        cancelLayout.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_55));
        callLayout.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_105));
        mainView1.setVisibility(View.VISIBLE);
        showText(cancelText, callText);
    }

    private void showText(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the button, its container and the overlay but leaves the open flag unchanged;
     * enableFab brings back only the button and container, and the overlay stays hidden until the
     * next open.
     */
    public void disableFab() {
        fab.setVisibility(View.GONE);
        fabLayout.setVisibility(View.GONE);
        mainView1.setVisibility(View.GONE);
    }

    public void enableFab() {
        fabLayout.setVisibility(View.VISIBLE);
        fab.setVisibility(View.VISIBLE);
    }

    public void handle() {
        mainView1 = activity.findViewById(R.id.mainView1);
        mainView1.setOnClickListener(this);

        fabLayout = (RelativeLayout) activity.findViewById(R.id.fabLayout);
        fab = (FloatingActionButton) activity.findViewById(R.id.fab);

        cancelLayout = (LinearLayout) activity.findViewById(R.id.cancelLayout);
        cancelLayout.setOnClickListener(this);
        cancelText = (TextView) activity.findViewById(R.id.cancelText);

        callLayout = (LinearLayout) activity.findViewById(R.id.callLayout);
        callLayout.setOnClickListener(this);
        callText = (TextView) activity.findViewById(R.id.callText);

        // Each tap on the button toggles the menu between its open and closed states.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFABOpen()) {
                    showFABMenu();
                } else {
                    closeFABMenu();
                }
            }
        });

        // Starts in the closed state, with the button rotated back to 0, the rows at rest and the
        // overlay and labels hidden.
        closeFABMenu();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.fab) {
            if (!isFABOpen()) {
                showFABMenu();
            } else {
                closeFABMenu();
            }
        } else if (viewId == R.id.mainView1) {
            if (isFABOpen()) {
                closeFABMenu();
            }
        } else if (onItemClickedListener != null) {
            closeFABMenu();
            onItemClickedListener.onItemClicked(view);
        }
    }

    public void disableCall() {
        callLayout.setVisibility(View.GONE);
    }

    public void disableCancel() {
        cancelLayout.setVisibility(View.GONE);
    }

    public void enableCall() {
        callLayout.setVisibility(View.VISIBLE);
    }

    public void enableCancel() {
        cancelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false after closing an open menu, meaning the back press was consumed; returns true
     * when the menu was already closed, so the caller can go on with normal back handling.
     */
    public boolean isBackPressValid() {
        if (isFABOpen()) {
            return closeFABMenu();
        }
        return true;
    }

    public boolean isFABOpen() {
        return isFABOpen;
    }

    /**
     * Only restores the flag when a bundle exists; the key must match the one written by
     * onSaveInstanceState.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setFABOpen(savedInstanceState.getBoolean("isFABOpen"));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFABOpen", isFABOpen());
    }

    public void setFABOpen(boolean FABOpen) {
        this.isFABOpen = FABOpen;
    }
}
