/*
 * Hosts a draggable voice search button. A tap sends an analytics event and opens
 * FloatingVoiceSearchFragment, and on the search results screen it also marks the filter as
 * applied. While the button is dragged, onDragViewVisible shows a remove icon over a dimmed
 * background. Dropping the button on that icon calls onDragSuccess, which hides the button and
 * stores preferences that turn voice search off. initView, called from onActivityCreated, binds
 * the views and registers this fragment as the click and drag listener.
 */
package com.zalritro.flights.fragments;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.utils.MovableFloatingActionButton;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

import app.logging.DebugLog;

public class VoiceSearchFabFragment extends Fragment implements View.OnClickListener,
        MovableFloatingActionButton.OnDragViewShowListener {

    private MovableFloatingActionButton fab;
    private boolean dragViewVisible;
    private FloatingVoiceSearchFragment infoDialog ;
    private ImageView removeIcon;
    private FrameLayout fabLayout;
    /**
     * Reused for every event and cleared first each time, so keys from an earlier dispatch never
     * carry over.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();

    /**
     * Any failure while dispatching is only logged, so the click still opens the voice search
     * dialog.
     */
    private void trackVoiceSearchClick(String activityName) {
        try{
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "flights");
            analyticsParams.put("activity_name", activityName);
            analyticsParams.put("method_name", "Flight_Voice_search_click");
            AnalyticsDispatcher.dispatchUserProperties(analyticsParams);

        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.floating_button_handle_fragment,container,false);
        return view;
    }

    private void initView() {
        fab = (MovableFloatingActionButton) getView().findViewById(R.id.mfab_btn);
        removeIcon = (ImageView) getView().findViewById(R.id.remove_fab_icon);
        fabLayout = (FrameLayout) getView().findViewById(R.id.layout_fab);
        // The same fragment handles both the tap and the drag-to-remove callbacks for this button.
        fab.setOnClickListener(this);
        fab.setOnDragViewShowListener(this);
        setFab(fab);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.mfab_btn) {
            // Any host other than the search results screen is reported as
            // "FlightBookingActivity".
            if(getActivity() instanceof  FlightSearchResultsActivity) {
                FlightSearchResultsActivity activity = ((FlightSearchResultsActivity)getActivity());
                if(activity!=null)
                    activity.setFilterApplied(true);
                trackVoiceSearchClick("FlightSearchResultsActivity");

            } else {
                trackVoiceSearchClick("FlightBookingActivity");
            }
            // Each tap creates a new instance, which is never yet added, so show always runs; its
            // tag is null until it is added.
            infoDialog = new FloatingVoiceSearchFragment();
            if (!infoDialog.isAdded()) {
                infoDialog.show(getFragmentManager(), infoDialog.getTag());
            }
        }

    }


    @Override
    public void onDragSuccess() {
        // A fully transparent background removes the dimming shown during the drag.
        fabLayout.setBackgroundColor(Color.parseColor("#00000000"));
        fab.setVisibility(View.GONE);
        removeIcon.setVisibility(View.GONE);
        // Both preferences are written, so voice search is marked off and disabled.
        SharedPreferenceUtils.storeVoiceSearchState(getActivity(), false);
        SharedPreferenceUtils.storeVoiceSearchDisabledFlag(getActivity(), true);
        Toast.makeText(getActivity(), "If you want enable voice search,go to voyaro settings", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDragViewVisible(boolean visible, int translationStartPoint) {
        if (visible) {
            removeIcon.setVisibility(View.VISIBLE);
            fabLayout.setBackgroundColor(Color.parseColor("#44000000"));
            // Slides the remove icon up by 100 pixels over 300 ms. The null listener clears the
            // hide-on-end listener left by the other branch, which would otherwise hide the icon
            // after this animation.
            removeIcon.animate().translationY(-100).setDuration(300).setListener(null).start();
            fab.setDragViewVisible(true);
        } else {
            fabLayout.setBackgroundColor(Color.parseColor("#00000000"));
            // Slides the icon back to the position the button reports, and hides it only when the
            // animation ends, so it stays visible while moving.
            removeIcon.animate().translationY(translationStartPoint).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    removeIcon.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
            // Keeps the button's own drag state in step with the icon shown here.
            fab.setDragViewVisible(false);
        }
    }

    public MovableFloatingActionButton getFab() {
        return fab;
    }

    public FloatingVoiceSearchFragment getInfoDialog() {
        return infoDialog;
    }

    public void setFab(MovableFloatingActionButton fab) {
        this.fab = fab;
    }

    public void setDragViewVisible(boolean dragViewVisible) {
        this.dragViewVisible = dragViewVisible;
    }

    public void setInfoDialog(FloatingVoiceSearchFragment infoDialog) {
        this.infoDialog = infoDialog;
    }
}
