/*
 * Shows the full policy details of an OptionalAddon passed in the intent extras. The screen holds
 * a horizontal list of claim types, two optional sections (assistance services and insurance
 * benefits) and a disclaimer. Each section gets a generated heading and numbered benefit rows.
 * onCreate binds views after setContentView and then configures the toolbar. Only when the addon
 * is present does it fill the list, call populateBenefits and set the disclaimer. populateBenefits
 * relies on that non-null addon.
 */
package com.zalritro.flights.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.InsuranceClaimsAdapter;
import com.zalritro.payment.domains.OptionalAddon;

import java.util.List;

public class ViewPolicyBenefitsActivity extends BaseDrawerActivity {


    private OptionalAddon addon;
    private RecyclerView claimTypesRecycler;
    private LinearLayout assistanceServicesLayout, insuranceBenefitsLayout;
    private TextView disclaimerText;

    /**
     * Inflates one row and fills in its name and value. benefitNumber counts from 1 and serves
     * three roles: the insertion index, the divider choice and the spoken position.
     */
    private void addBenefitRow(LinearLayout parentLayout, OptionalAddon.Benefits benefitObj, int benefitNumber, int totalBenefits) {
        // Inflated without a parent, so the row's root layout attributes are not applied; addView
        // then gives it the parent's default layout params.
        LinearLayout benefitLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.policy_benefits_layout, (ViewGroup) null, false);
        TextView name = (TextView) benefitLayout.findViewById(R.id.policy_benefits_text);
        name.setText(benefitObj.getName());
        TextView value = (TextView) benefitLayout.findViewById(R.id.policy_benefits_value);
        View divider = benefitLayout.findViewById(R.id.policy_benefits_divider);
        // No divider after the last row
        if (benefitNumber == totalBenefits)
            divider.setVisibility(View.GONE);
        else
            divider.setVisibility(View.VISIBLE);
        // Parts are joined without separators; for example name "A", value "B", row 2 of 3 gives
        // "AB2 out of 3".
        benefitLayout.setContentDescription(benefitObj.getName()+benefitObj.getValue()+benefitNumber+" out of "+ totalBenefits);
        value.setText(benefitObj.getValue());
        // The row is inserted at index benefitNumber, which places row n right after the heading
        // at index 0 and the earlier rows. This requires the heading to be added first, as
        // populateBenefits does.
        parentLayout.addView(benefitLayout, benefitNumber);

    }


    private void populateBenefits() {


        assistanceServicesLayout = (LinearLayout) findViewById(R.id.policies_asst_services_description_layout);
        insuranceBenefitsLayout = (LinearLayout) findViewById(R.id.policies_insurance_benefits_description_layout);


        // The whole section, heading included, is skipped when the assistance services or their
        // benefit list are null or empty.
        if (addon.getAssistanceServices() != null && addon.getAssistanceServices().getPolicyBenefits() != null && addon.getAssistanceServices().getPolicyBenefits().size() > 0) {
            TextView heading = new TextView(this);
            heading.setText(addon.getAssistanceServices().getPolicyBenefitType());
            LinearLayout.LayoutParams layoutPrms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, while the text size below is given in sp.
            layoutPrms.setMargins(32, 16, 16, 16);
            heading.setLayoutParams(layoutPrms);
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Marking the view as an accessibility heading needs API 28; older devices only get
            // the visual styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                heading.setAccessibilityHeading(true);
            }
            // The style is applied after setTextSize, so a text size defined in the style replaces
            // the 16sp.
            heading.setTextAppearance(this,R.style.insurance_assistance_service_header_style);
            assistanceServicesLayout.addView(heading, 0);

            List<OptionalAddon.Benefits> assistanceServicesList = addon.getAssistanceServices().getPolicyBenefits();
            if (assistanceServicesList != null && assistanceServicesList.size() > 0) {
                int benefitNumber = 1;
                for (OptionalAddon.Benefits benefitObject : assistanceServicesList) {
                    addBenefitRow(assistanceServicesLayout, benefitObject, benefitNumber, assistanceServicesList.size());
                    benefitNumber++;
                }
            }
        }

        // Same steps as the assistance block, writing into the insurance benefits layout.
        if (addon.getInsurancebenefits() != null && addon.getInsurancebenefits().getPolicyBenefits() != null && addon.getInsurancebenefits().getPolicyBenefits().size() > 0) {
            TextView heading = new TextView(this);
            heading.setText(addon.getInsurancebenefits().getPolicyBenefitType());
            LinearLayout.LayoutParams layoutPrms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutPrms.setMargins(32, 16, 16, 16);
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            heading.setLayoutParams(layoutPrms);
            heading.setTextAppearance(this,R.style.insurance_assistance_service_header_style);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                heading.setAccessibilityHeading(true);
            }
            insuranceBenefitsLayout.addView(heading, 0);

            List<OptionalAddon.Benefits> insuranceBenefitsList = addon.getInsurancebenefits().getPolicyBenefits();
            if (insuranceBenefitsList != null && insuranceBenefitsList.size() > 0) {
                int benefitNumber = 1;
                for (OptionalAddon.Benefits benefitObject : insuranceBenefitsList) {
                    addBenefitRow(insuranceBenefitsLayout, benefitObject, benefitNumber, insuranceBenefitsList.size());
                    benefitNumber++;
                }
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_policy_benefits_activity);
        bindViews();
        setNavDrawerMode(1);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this,getResources().getString(R.string.insurance_view_all_policy_scrren_header));

        // Without extras the addon stays null, leaving the toolbar and the unfilled layout.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String insuranceAddonBundleKey = getResources().getString(R.string.insurance_addon_bundle_key);
            addon = getIntent().getExtras().getParcelable(insuranceAddonBundleKey);
        }

        if (addon != null) {
            claimTypesRecycler = (RecyclerView) findViewById(R.id.policy_benefits_claim_types_gridview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            claimTypesRecycler.setHasFixedSize(true);
            claimTypesRecycler.setLayoutManager(layoutManager);
            claimTypesRecycler.setAdapter(new InsuranceClaimsAdapter(this, addon.getInsuranceClaimsTypes()));

            populateBenefits();

            // disclaimerText was bound in bindViews, which must run after setContentView.
            disclaimerText.setText(addon.getDisclaimer());
        }
    }

    private void bindViews() {
        disclaimerText = (TextView) findViewById(R.id.tv_disclaimer);
    }

    @Override
    public void onServiceError(ResponseContainer resposeContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer resposeContainer, RequestCodes requestCode) {

    }

}
