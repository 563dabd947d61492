/*
 * Shows a popup with two optional sections whose visibility comes from two flags and whose texts
 * come from remote config tags, falling back to string resources. newInstance sets the flags on
 * statics and in the arguments; onCreateView inflates the layout and wires dismissal, then
 * onViewCreated calls initView, which finds the views, fills the texts and applies the flags read
 * back from the arguments.
 */
package com.zalritro.flights.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalritro.flights.R;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

/**
 * The flags are also kept in the fragment arguments and reloaded when the view is created.
 */
public class DialogYatraCareInfoForFlights extends DialogFragment {

    private RelativeLayout rlFDP, rlSDFC;
    private TextView tvSDFCText, tvSDCHeader, tvFDPHeader, tvFDPText;
    /**
     * Shared by every instance; initView overwrites them from the arguments whenever arguments
     * exist.
     */
    private static boolean isSDFCEnabled;
    private static boolean isBBAEnabled;
    public static DialogYatraCareInfoForFlights newInstance(boolean isSDFC, boolean isBBA) {
        isSDFCEnabled = isSDFC;
        isBBAEnabled = isBBA;
        DialogYatraCareInfoForFlights fragment = new DialogYatraCareInfoForFlights();
        Bundle args = new Bundle();
        args.putBoolean("isSDFC", isSDFC);
        args.putBoolean("isBBA", isBBA);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView()
    {
       // getView is only non-null once onCreateView has returned, which is why this runs from
       // onViewCreated.
       rlSDFC = getView().findViewById(R.id.rl_sdfc);
       rlFDP = getView().findViewById(R.id.rl_bba);
       tvSDCHeader = getView().findViewById(R.id.tv_cancel_heading);
       tvSDFCText = getView().findViewById(R.id.tv_sdfc_text);
       tvFDPHeader = getView().findViewById(R.id.tv_fare_drop_protection);
       tvFDPText = getView().findViewById(R.id.tv_fdp_text);
       // Must follow the lookups, since it writes to the text view fields set just above.
       setUpPopUpTextFromGTM();
       if (getArguments() != null) {
           isSDFCEnabled = getArguments().getBoolean("isSDFC");
           isBBAEnabled = getArguments().getBoolean("isBBA");
       }

        // The BBA flag controls the rl_bba section held in rlFDP.
        if (isBBAEnabled ) {
            rlFDP.setVisibility(View.VISIBLE);
        } else {
            rlFDP.setVisibility(View.GONE);
        }

        if (isSDFCEnabled) {
            rlSDFC.setVisibility(View.VISIBLE);
        } else {
            rlSDFC.setVisibility(View.GONE);
        }
    }

    private void setUpPopUpTextFromGTM() {
        // An empty or null tag falls back to the string resource; both sources are rendered as
        // HTML.
        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("sdcheader")) && FirebaseRemoteConfigSingleton.getTag("sdcheader") != null) {
            tvSDCHeader.setText(Html.fromHtml(FirebaseRemoteConfigSingleton.getTag("sdcheader")));
        } else {
            // Needs the fragment attached, since it reads resources through getActivity.
            tvSDCHeader.setText(Html.fromHtml(getActivity().getResources().getString(R.string.same_day_cal)));
        }

        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("sdfctext")) && FirebaseRemoteConfigSingleton.getTag("sdfctext") != null) {
            tvSDFCText.setText(Html.fromHtml(FirebaseRemoteConfigSingleton.getTag("sdfctext")));
        } else {
            tvSDFCText.setText(Html.fromHtml(getActivity().getResources().getString(R.string.cancel_text)));
        }

        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("fdpheader")) && FirebaseRemoteConfigSingleton.getTag("fdpheader") != null) {
            tvFDPHeader.setText(Html.fromHtml(FirebaseRemoteConfigSingleton.getTag("fdpheader")));
        } else {
            tvFDPHeader.setText(Html.fromHtml(getActivity().getResources().getString(R.string.fare_drop_text)));
        }

        if (!TextUtils.isEmpty(FirebaseRemoteConfigSingleton.getTag("fdptext")) && FirebaseRemoteConfigSingleton.getTag("fdptext") != null) {
            tvFDPText.setText(Html.fromHtml(FirebaseRemoteConfigSingleton.getTag("fdptext")));
        } else {
            tvFDPText.setText(Html.fromHtml(getActivity().getResources().getString(R.string.best_buy_subheading)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so root layout attributes from a container are not applied.
        View view = inflater.inflate(R.layout.yatra_care_popup, null);
        View gotIt = view.findViewById(R.id.tv_got_it);
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here because getView is ready by now.
        initView();
    }
}
