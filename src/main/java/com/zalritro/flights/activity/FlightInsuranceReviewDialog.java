/*
 * Shows a bottom-anchored travel-insurance offer dialog whose host activity must implement
 * FlightInsuranceReviewEventsListener, a rule enforced in onAttach. onCreateView reads an
 * OptionalAddon parcel and a passenger count from the fragment arguments. It then fills the header
 * text, a horizontal list of claim types and one randomly picked success story chosen by whether
 * the flight is international. onStart stretches the window to full width at the bottom of the
 * screen. Both action views share one click handler that forwards the choice to the host.
 */
package com.zalritro.flights.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.InsuranceClaimsAdapter;
import com.zalritro.payment.domains.OptionalAddon;

import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlightInsuranceReviewDialog extends DialogFragment {

    private RecyclerView claimTypesRecycler;
    private Button continueButton;
    private LinearLayout riskTravelButton;
    private TextView headerTextView;
    /**
     * Read from the arguments under the insurance_addon_bundle_key string resource; stays null
     * without arguments, which skips all content filling in onCreateView.
     */
    private OptionalAddon addon;
    /**
     * Read from the "no_of_pax" argument; Bundle.getInt gives 0 when the key is absent.
     */
    private int paxCount;
    /**
     * Set to the host activity in onAttach; the click handler still checks it for null before
     * forwarding.
     */
    private FlightInsuranceReviewEventsListener listener;

    public interface FlightInsuranceReviewEventsListener{
        void onContinueWithInsurance();
        void onRiskTravelSelected();
    }

    @Override
    public int getTheme(){
        return R.style.DialogSlideAnim;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails here at attach time with a
        // ClassCastException naming the host, rather than later on a click.
        try {
            listener	=	(FlightInsuranceReviewEventsListener) activity;
        }
        catch (final Exception e) {
            throw new ClassCastException(activity.toString()+ " must implement IFlightInsuranceReviewEventsListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.insurance_review_layout, container, false);
        // The title feature has to be requested before the dialog's content view is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        claimTypesRecycler = (RecyclerView) view.findViewById(R.id.insurance_review_claim_types);
        continueButton = (Button) view.findViewById(R.id.continue_with_insurance_button);
        riskTravelButton = (LinearLayout) view.findViewById(R.id.risk_travel_button);
        continueButton.setOnClickListener(clickListener);
        riskTravelButton.setOnClickListener(clickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the claim types scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        claimTypesRecycler.setLayoutManager(layoutManager);
        headerTextView = (TextView) view.findViewById(R.id.insurance_review_header_textview);
        Bundle bundle = getArguments();
        if (bundle != null) {
            addon = bundle.getParcelable(getActivity().getResources().getString(R.string.insurance_addon_bundle_key));
            paxCount = bundle.getInt("no_of_pax");
        }
        if (addon != null) {
            TextView headerText = view.findViewById(R.id.tv_insurance_heading);
            headerText.setText(addon.getHeaderText());
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(addon.getInsuranceText());
            matcher.find();
            Integer.valueOf(matcher.group());
            Log.e("moption", addon.getInsuranceText());

            // The addon's insurance text is inserted as-is, directly before "&", and the sentence
            // ends with a newline.
            String newInsuranceText = "Add Travel Insurance for " + addon.getInsuranceText() + "& safeguard yourself from trip cancellation charges, missed connection and loss of baggage claims.\n";
            headerTextView.setText(newInsuranceText);
            claimTypesRecycler.setAdapter(new InsuranceClaimsAdapter(getActivity(), addon.getInsuranceClaimsTypes()));
            // Any failure while picking a story, such as null success stories, is only logged, so
            // the rest of the dialog still shows with the story view left unchanged.
            try {
                String successStoryStrings;
                if (CommonUtils.isFlightInternational(getActivity())) {
                    successStoryStrings = addon.getSuccessStories().getInternational();
                } else {
                    successStoryStrings = addon.getSuccessStories().getDomestic();

                }
                // Show one randomly chosen story from the newline-separated list
                if(successStoryStrings != null) {
                    Random randomGenerator = new SecureRandom();
                    // Example: "A\nB\nC" splits into 3 entries and nextInt(3) yields 0, 1 or 2;
                    // text without a newline gives a single entry, so that story is always shown.
                    String[] successStoriesList = successStoryStrings.split("\n");
                    int randomIndex = randomGenerator.nextInt(successStoriesList.length);
                    TextView successStoryView = view.findViewById(R.id.tv_success_story);
                    successStoryView.setText(successStoriesList[randomIndex]);
                }
            }
            catch (Exception e){
                DebugLog.error(e.getMessage());
            }


        }
        return view;
    }

    @Override
    public void onStart(){
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so there is no window to
        // adjust.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);

        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        // Copying the current attributes first keeps the other window settings; only width and
        // height are then overridden, giving a full-width sheet that wraps its content.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * One listener serves both action views and dispatches on the view id; clicks from any other
     * view do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.continue_with_insurance_button){
                if(listener != null)
                    listener.onContinueWithInsurance();
            }
            else if(v.getId() == R.id.risk_travel_button){
                if(listener != null)
                    listener.onRiskTravelSelected();
            }
        }
    };
}
