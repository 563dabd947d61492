/*
 * Shows a prompt asking a guest to log in, with a layout chosen by the type passed to newInstance.
 * The login button starts the check-booking login flow for a result, and any result delivered to
 * this fragment removes it from the activity.
 */
package com.zalritro.appcommons.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.R;
import com.zalritro.login.helpers.LoginNavigator;

public class GuestLoginFragment2 extends Fragment {

    /**
     * Only TYPE_LANDING and TYPE_MYTRIPS_GUEST select a layout in onCreateView.
     */
    public static final int TYPE_LANDING = 1;
    public static final int TYPE_MYTRIPS_GUEST = 2;
    public static final int TYPE_THIRD = 3;
    /**
     * Request code passed to the login navigator when starting the login flow.
     */
    public static final int REQUEST_LOGIN = 1001;
    private Button loginButton;
    private int fragmentType;
    private ImageView closeButton;

    public static GuestLoginFragment2 newInstance(int type) {
        GuestLoginFragment2 fragment = new GuestLoginFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the fragment on every result, whatever the request or result code.
        getActivity().getSupportFragmentManager().beginTransaction().remove(GuestLoginFragment2.this).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type must already be in the arguments, as newInstance puts it there.
        fragmentType = getArguments().getInt("type");
        View rootView = null;
        if (fragmentType == TYPE_LANDING) {
            rootView = inflater.inflate(R.layout.activity_landing_screen_for_non_login_user, null);
        } else if (fragmentType == TYPE_MYTRIPS_GUEST) {
            rootView = inflater.inflate(R.layout.layout_mytrips_guest, null);
        }
        loginButton = (Button) rootView.findViewById(R.id.btn_login_and_register);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the my trips guest type asks the login flow to embed.
                boolean shouldEmbed = fragmentType == TYPE_MYTRIPS_GUEST;
                LoginNavigator.getInstance("Home Page").startCheckBookingLogin(GuestLoginFragment2.this, REQUEST_LOGIN, shouldEmbed);
            }
        });
        closeButton = (ImageView) rootView.findViewById(R.id.image_cancel);
        // The close button is looked up in both layouts but hidden only where it exists.
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
        return rootView;
    }
}
