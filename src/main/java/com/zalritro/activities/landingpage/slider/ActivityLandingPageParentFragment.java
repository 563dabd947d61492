/*
 * Opens ActivitiesLandingPage when the "Activities" selection is reported through the shared
 * HelperString.INSTANCE listener slot. The fragment fills that slot in onCreate. In onDestroy it
 * clears the slot only if it still holds this fragment.
 */
package com.zalritro.activities.landingpage.slider;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.activities.landingpage.ActivitiesLandingPage;
import com.zalritro.appcommons.interfaces.OnLobClickEvent;
import com.zalritro.appcommons.utils.HelperString;
import com.zalritro.utilities.fragments.BaseFragment2;

import org.jetbrains.annotations.NotNull;

public class ActivityLandingPageParentFragment extends BaseFragment2 implements OnLobClickEvent {

    private void initializeData() {

        Intent intent = new Intent(getActivity(), ActivitiesLandingPage.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        HelperString.INSTANCE.setOnLobClickEvent(this);

    }

    @Override
    public void onDestroy() {
        // A destroyed fragment no longer takes selections; a later registration is left in place.
        if (HelperString.INSTANCE.getOnLobClickEvent() == this) {
            HelperString.INSTANCE.setOnLobClickEvent(null);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // Defers entirely to BaseFragment2, so any view comes from that class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle onSavedInstanceState) {
        super.onActivityCreated(onSavedInstanceState);

    }

    @Override
    public void onLobClickEvent(@NotNull String selectedLob) {
        // The match is exact and case-sensitive, and any other selection is ignored.
        if ("Activities".equals(selectedLob)) {
            initializeData();
        }

    }


}
