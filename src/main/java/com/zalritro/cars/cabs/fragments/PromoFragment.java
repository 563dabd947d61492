/*
 * Shows a promo code box and a list of available promos for a cab booking, lets the user apply or
 * remove one promo, and reports the result to the hosting activity through CabPromoListener.
 * Arguments packed by getInstance are read back in parseBundleData, onViewCreated restores a promo
 * that was already applied, and onStart fetches the available promos once. Both a typed code and a
 * tapped list item end in validatePromo(Promo), which first clears any current promo and, on
 * success, builds a fresh PromoDetails in onPromoApplied, sometimes after a dialog that picks
 * between ECASH and CASH. The shared promoDetails field decides whether the button applies or
 * removes.
 */
package com.zalritro.cars.cabs.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.zalritro.appcommons.fragments.ArmedForceIdentityDialog;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.cars.R;
import com.zalritro.cars.cabs.adapters.AvailablePromoCodeAdapter;
import com.zalritro.cars.cabs.interfaces.CabPromoListener;
import com.zalritro.cars.cabs.models.Promo;
import com.zalritro.cars.cabs.task.response.AppliedPromoResponse;
import com.zalritro.cars.cabs.task.response.PromoResponse;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.commons.models.PromoDetails;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.widgets.FullyLinearLayoutManager;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class PromoFragment extends BaseFragment implements AvailablePromoCodeAdapter.ApplyPromoListener , ArmedForceIdentityDialog.ArmedForceDetailsListener {
    /**
     * Remote config tag name; when the typed code equals that tag's value, ignoring case,
     * validation waits for the armed force identity dialog.
     */
    private static final String KEY_PROMO_CODE ="promo_code";
    private String vendorId;
    private String searchId;
    private double totalFare;
    private String travelType;
    private String tripType;
    private String hourlyPackageId;
    private EditText promocodeText;
    private TextView applyPromocodeButton;
    private TextInputLayout textInputLayout;
    private RecyclerView promosRecyclerView;
    private AvailablePromoCodeAdapter availablePromoCodeAdapter;
    private LinearLayout layoutPromcodeList;
    private CabPromoListener cabPromoListener;
    /**
     * The currently applied promo, or null when none is applied; onClick reads it to choose
     * between removing and applying.
     */
    private PromoDetails promoDetails;

    /**
     * Cached list response; once set, even to an empty result, onStart does not fetch again.
     */
    private PromoResponse promoResponse;

    /**
     * The fare is a boxed Double that putDouble unboxes, so it must not be null; hourlyPackageId
     * is only stored when non-null, and getString then returns null for it in either case.
     */
    public static PromoFragment getInstance(String searchId, String vendorId, Double totalFareWithoutDiscount, String travelType, String tripType,String hourlyPackageId,PromoDetails promoDetails) {
        PromoFragment promoFragment = new PromoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchId", searchId);
        bundle.putString("vendorId", vendorId);
        bundle.putDouble("totalFare", totalFareWithoutDiscount);
        bundle.putString("travelType", travelType);
        bundle.putString("tripType", tripType);
        // PromoDetails travels as a Gson JSON string, so parseBundleData gets back a new object
        // rather than the caller's instance.
        bundle.putString("promoDetails", new Gson().toJson(promoDetails));
        if(hourlyPackageId !=null){
            bundle.putString("hourlyPackageId",hourlyPackageId);
        }

        promoFragment.setArguments(bundle);
        return promoFragment;
    }

    @Override
    protected void initializeView(View view) {
        promocodeText = (EditText) view.findViewById(R.id.promocode_text);
        promocodeText.setHint("Enter Promo Code");
        applyPromocodeButton = (TextView) view.findViewById(R.id.apply_promocode_button);
        applyPromocodeButton.setOnClickListener(this);
        textInputLayout = (TextInputLayout) view.findViewById(R.id.promocode_edittext);
        layoutPromcodeList = (LinearLayout) view.findViewById(R.id.layout_promcode_list);
        // The promo list and the less/more section stay hidden until getAvailablePromos has a
        // non-empty result.
        layoutPromcodeList.setVisibility(View.GONE);
        view.findViewById(R.id.layout_promo_less_and_more).setVisibility(View.GONE);
        promosRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_promos);
        promosRecyclerView.setHasFixedSize(true);
        promosRecyclerView.setNestedScrollingEnabled(false);
        promosRecyclerView.setHasFixedSize(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.cab_promocode_layout;
    }

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        vendorId = bundle.getString("vendorId");
        searchId = bundle.getString("searchId");
        totalFare = bundle.getDouble("totalFare");
        travelType = bundle.getString("travelType");
        tripType = bundle.getString("tripType");
        hourlyPackageId = bundle.getString("hourlyPackageId");
        promoDetails = new Gson().fromJson(bundle.getString("promoDetails"),PromoDetails.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The button toggles: with a promo applied, a tap removes it; otherwise the typed code is
        // validated.
        if (v.getId() == R.id.apply_promocode_button) {
            if(promoDetails !=null){
                invalidateExistingPromo();
            }else {
                validatePromo();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (promoResponse == null) {
            getAvailablePromos();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs before the list adapter exists, so updateList does nothing here; getAvailablePromos
        // calls updateList again once the adapter is built.
        checkForPreAppliedPromo();
    }

    private void getAvailablePromos() {
        if (layoutPromcodeList != null) {
            layoutPromcodeList.setVisibility(View.GONE);
        }
        // The request carries the same fare and trip identifiers that validatePromo sends for a
        // single code.
        RentalRestCallHandler.Companion.getAvailablePromosTask(totalFare, vendorId, searchId, travelType, tripType,hourlyPackageId, new CarsCallbackInterfaceImpl() {
            @Override
            public void onError(@NotNull CabsErrorResponse cabsErrorResponse) throws JSONException, IllegalStateException {
                super.onError(cabsErrorResponse);
                layoutPromcodeList.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse cabsSuccessResponse) throws JSONException, IllegalStateException {
                super.onResponse(cabsSuccessResponse);
                promoResponse = (PromoResponse) cabsSuccessResponse.getPojObject();
                // An empty result leaves the list hidden and availablePromoCodeAdapter null, so
                // later updateList calls do nothing.
                if (promoResponse.isEmpty()) {
                    return;
                }
                availablePromoCodeAdapter = new AvailablePromoCodeAdapter(getActivity(), promoResponse.getPromos(),PromoFragment.this);
                promosRecyclerView.setAdapter(availablePromoCodeAdapter);
                layoutPromcodeList.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager layoutManager = new FullyLinearLayoutManager(getActivity());
                promosRecyclerView.setLayoutManager(layoutManager);

                // Marks the already-applied code as selected in the freshly built list.
                if(promoDetails !=null) {
                    updateList(promoDetails.getCode());
                }
            }
        });
    }

    @Override
    public void validatePromo(Promo promo) {
        invalidateExistingPromo();
        RentalRestCallHandler.Companion.validatePromo(getActivity(), totalFare, vendorId, searchId, promo.getCode(), travelType, tripType,hourlyPackageId, new CarsCallbackInterfaceImpl() {
            @Override
            public void onError(@NotNull CabsErrorResponse cabsErrorResponse) throws JSONException, IllegalStateException {
                super.onError(cabsErrorResponse);
                // Deselects the tapped item and shows the server's description in the error color;
                // notifyDataSetChanged redraws the list so the deselection shows.
                promo.setSelected(false);
                updateMessage(cabsErrorResponse.getRestCallError().getDescription(), false);
                if (availablePromoCodeAdapter != null) {
                    availablePromoCodeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse cabsSuccessResponse) throws JSONException, IllegalStateException {
                super.onResponse(cabsSuccessResponse);
                hideKeypad(promocodeText);
                AppliedPromoResponse appliedPromoResponse = (AppliedPromoResponse) cabsSuccessResponse.getPojObject();
                // Precedence: more than one promo type opens a choice dialog; otherwise ECASH wins
                // over CASH; with neither, the promo is applied with no amount and a generic
                // message.
                if (appliedPromoResponse.isTypeMoreThanOne()) {
                    showPromoTypesDialog(appliedPromoResponse);
                } else if (appliedPromoResponse.getEcash() != null) {
                    // The type tag is copied into PromoDetails.discountType by onPromoApplied.
                    appliedPromoResponse.getEcash().setType("ECASH");
                    onPromoApplied(appliedPromoResponse, appliedPromoResponse.getEcash());
                    updateMessage(appliedPromoResponse.getEcash().getMessage(), true);
                } else if (appliedPromoResponse.getCash() != null) {
                    appliedPromoResponse.getCash().setType("CASH");
                    onPromoApplied(appliedPromoResponse, appliedPromoResponse.getCash());
                    updateMessage(appliedPromoResponse.getCash().getMessage(), true);
                } else {
                    onPromoApplied(appliedPromoResponse, null);
                    updateMessage("Promo successfully applied", true);
                }
            }
        }, ClientInfo.getInstance());
    }

    /**
     * Switches the button to REMOVE, locks the text field, marks the list, then replaces
     * promoDetails and notifies the activity. It sets no message; each caller calls updateMessage
     * afterwards.
     */
    private void onPromoApplied(AppliedPromoResponse appliedPromoResponse, AppliedPromoResponse.Promo promo) {
        updateUIonPromoApplication(appliedPromoResponse.getPromoCode());
        hideKeypad(promocodeText);
        promocodeText.setEnabled(false);
        updateList(appliedPromoResponse.getPromoCode());
        PromoDetails promoDetails = new PromoDetails();
        promoDetails.setCode(appliedPromoResponse.getPromoCode());
        promoDetails.setCategory(appliedPromoResponse.getCategory());
        if(promo!=null) {
            // The amount keeps only the whole part of the discount, so 149.75 becomes 149.0, while
            // setDiscount keeps the full value.
            promoDetails.setAmount((double) promo.getDiscount().intValue());
            promoDetails.setDiscountType(promo.getType());
            promoDetails.setDiscount(promo.getDiscount());
        }
        this.promoDetails = promoDetails;
        cabPromoListener.onPromoApplied(promoDetails);
    }

    /**
     * Handles the typed code; blank or whitespace-only input does nothing.
     */
    private void validatePromo() {
        String promocode = promocodeText.getText().toString().trim();
        if (!CabCommonUtils.isNullOrEmpty(promocode)) {
            final Promo promo = new Promo();
            promo.setCode(promocode);

           // A match with the remote config value shows the identity dialog, and validation
           // continues in onArmedForceDetailsListener; any other code clears the stored identity
           // card number before validating.
           if (promocode.equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag(KEY_PROMO_CODE))){
               ArmedForceIdentityDialog.newInstance(this).show(getFragmentManager(),"commonDialog");
           }else{
               AppCommonsSharedPreference.storeIdentityCardNumber(getActivity(),null);
               validatePromo(promo);
           }
        }


    }

    /**
     * Restores a promo passed in through getInstance: shows its message, sets the REMOVE state and
     * tells the activity again.
     */
    private void checkForPreAppliedPromo() {
        if (promoDetails != null) {
            updateMessage(promoDetails.getMessage(), true);
            updateUIonPromoApplication(promoDetails.getCode());
            cabPromoListener.onPromoApplied(promoDetails);
            updateList(promoDetails.getCode());
        }
    }

    private void updateList(String code) {
        if (availablePromoCodeAdapter != null) {
            availablePromoCodeAdapter.updateSelection(code);
        }
    }

    /**
     * Uses the TextInputLayout error slot for both outcomes, with only the color telling success
     * from failure; a null message clears it.
     */
    private void updateMessage(String message, boolean success) {
        if (message == null) {
            textInputLayout.setError(null);
        } else if (success) {
            textInputLayout.setError(getStringMessage("#2ba39f", message));
        } else {
            textInputLayout.setError(getStringMessage("#ea2330", message));
        }
    }

    /**
     * For example, color c and message "Applied" give "<font color='c'>Applied</font>", which
     * Html.fromHtml turns into a styled Spanned.
     */
    private Spanned getStringMessage(String color, String message) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<font color='").append(color).append("'>").append(message).append("</font>");
        return Html.fromHtml(stringBuilder.toString());
    }

    public PromoDetails getPromoDetails() {
        return promoDetails;
    }

    /**
     * Replaces the field only; the UI and the listener are not updated.
     */
    public void setPromoDetails(PromoDetails promoDetails) {
        this.promoDetails = promoDetails;
    }

    /**
     * Resets everything an applied promo changes: the message, the text and button, the field, the
     * list selection and the locked text field, then tells the activity there is no promo.
     */
    private void invalidateExistingPromo() {
        updateMessage(null, false);
        updateUIonPromoApplication(null);
        setPromoDetails(null);
        updateList(null);
        promocodeText.setEnabled(true);
        cabPromoListener.onPromoApplied(null);
    }

    /**
     * Null gives an empty field and an APPLY button in the accent color; a code fills the field
     * and shows REMOVE in the primary color.
     */
    private void updateUIonPromoApplication(String promo) {
        if (promo == null) {
            promocodeText.setText("");
            applyPromocodeButton.setTextColor(getResources().getColor(R.color.app_widget_btn_accent));
            applyPromocodeButton.setText("APPLY");
        } else {
            promocodeText.setText(promo);
            applyPromocodeButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            applyPromocodeButton.setText("REMOVE");
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            cabPromoListener = (CabPromoListener) activity;
        } catch (Exception e) {
            throw new ClassCastException(activity.toString() + " must implement CabPromoListener");
        }
    }

    /**
     * Reached only when isTypeMoreThanOne is true, and reads both the ECASH and the CASH entry.
     * Back and outside taps cannot close the dialog, so it stays until Done is pressed.
     */
    private void showPromoTypesDialog(final AppliedPromoResponse appliedPromoResponse) {
        final AppliedPromoResponse.Promo ecash = appliedPromoResponse.getEcash();
        final AppliedPromoResponse.Promo promoCode = appliedPromoResponse.getCash();
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Promo code Discount");
        alertDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View layout = inflater.inflate(R.layout.promo_code_dialog_layout, null);

        final RadioButton radioButtonEcash = (RadioButton) layout.findViewById(R.id.radiobtn_ecash_id);
        final RadioButton radioButtonPromocode = (RadioButton) layout.findViewById(R.id.radiobtn_promo_code_id);
        final RadioGroup radioPromoCodeGroup = (RadioGroup) layout.findViewById(R.id.radio_group_promo_code_id);
        final TextView done = (TextView) layout.findViewById(R.id.dialog_done_btn_id);
        radioButtonEcash.setText(ecash.getMessage());
        radioButtonPromocode.setText(promoCode.getMessage());
        alertDialog.setView(layout);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies whichever radio button is checked; if neither known button matches, the
                // dialog closes with nothing applied.
                int selectedId = radioPromoCodeGroup.getCheckedRadioButtonId();
                RadioButton checkedId = (RadioButton) layout.findViewById(selectedId);
                if (checkedId.getId() == R.id.radiobtn_ecash_id) {
                    ecash.setType("ECASH");
                    onPromoApplied(appliedPromoResponse, ecash);
                    updateMessage(appliedPromoResponse.getEcash().getMessage(), true);
                } else if (checkedId.getId() == R.id.radiobtn_promo_code_id) {
                    promoCode.setType("CASH");
                    onPromoApplied(appliedPromoResponse, promoCode);
                    updateMessage(appliedPromoResponse.getCash().getMessage(), true);
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onArmedForceDetailsListener(String identityCardNumber) {
        DebugLog.debug("identity card number ::::::::" + identityCardNumber);
        AppCommonsSharedPreference.storeIdentityCardNumber(getActivity(),identityCardNumber);
        String promocode = promocodeText.getText().toString().trim();
        if (!CabCommonUtils.isNullOrEmpty(promocode)) {
            final Promo promo = new Promo();
            promo.setCode(promocode);
            validatePromo(promo);
        }

    }
}
