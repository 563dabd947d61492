/*
 * Lists eCash usage rules per product, one row for each discount entry in the cached app update
 * response, and links to AboutEcashActivity for more detail. onCreate finds the container and link
 * views first, then fills the rows and wires the link, since both steps use those views. Each
 * row's icon is picked by the entry's position in the list, not by its product text. Every onStart
 * sends a page-view analytics record for the usage rules page.
 */
package com.zalritro.voucher.ecash.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.DebugLog;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.ECashDiscountList;
import com.zalritro.appcommons.domains.EcashRules1;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.voucher.ecash.R;

import java.util.List;

public class ECashUsageRulesActivity extends VoucherBaseActivity {

    /**
     * Position of the train entry; as a compile-time constant it can serve as a case label in
     * iconForIndex.
     */
    private final int TRAIN_INDEX = 7;

    private LinearLayout usageContainer;
    private TextView knowMoreText;
    private AppUpdateResponse appUpdateResponse;
    private EcashRules1 ecashRules;
    private List<ECashDiscountList> discountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecash_usage_rules_layout);
        setToolbarTitle("eCash Usage Rules");
        initViews();
        populateUsageRows();
        setupKnowMoreClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    private void initViews() {
        usageContainer = findViewById(R.id.ll_lob_ecash_usage_container);
        knowMoreText = findViewById(R.id.tv_know_more_about_ecash);
    }

    private void populateUsageRows() {
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Activity.LAYOUT_INFLATER_SERVICE);

        // Read from shared preferences, not the network, so the rows reflect whatever response was
        // last stored; with none stored, or with no discount list, the container stays empty.
        appUpdateResponse = SharedPreferenceUtils.getAppUpdateResponse(this);

        if(appUpdateResponse == null)
            return;
        ecashRules = appUpdateResponse.getPreferences().getEcashRules();
        discountList = ecashRules.getECashDiscountList();

        if(discountList == null)
            return;
        for (int i = 0 ; i < discountList.size() ; i++) {

            // Inflated without a parent and then appended to the container, so rows appear in list
            // order.
            View newRowLayout = inflater.inflate(
                    R.layout.ecash_usage_row_layout, null);
            if (newRowLayout != null) {
                ImageView lobIcon = newRowLayout.findViewById(R.id.iv_lob_icon);
                TextView lobLabel = newRowLayout.findViewById(R.id.tv_lob_label);
                TextView lobDesc = newRowLayout.findViewById(R.id.tv_desc);

                int iconResource = iconForIndex(i);

                // A value of -1 means there is no icon for this position, so the row keeps
                // whatever image its layout sets.
                if(iconResource != -1)
                    lobIcon.setImageResource(iconResource);

                lobLabel.setText(discountList.get(i).getProduct());
                lobDesc.setText(discountList.get(i).getProductDiscount());
            }

            usageContainer.addView(newRowLayout);
        }
    }

    /**
     * Maps a list position to an icon: 0 and 1 give the flight icon, 2 and 3 the hotel icon, 4
     * homestay, 5 bus, 6 activity, 7 train, 8 cabs and 9 auto. Any other position, such as 10 or
     * more, returns -1.
     */
    private int iconForIndex(int i) {

        switch (i){
            case 0:
                return R.drawable.flight_ecash_icon;
            case 1:
                return R.drawable.flight_ecash_icon;
            case 2:
                return R.drawable.hotel_ecash_icon;
            case 3:
                return R.drawable.hotel_ecash_icon;
            case 4:
                return R.drawable.homestay;
            case TRAIN_INDEX:
                return R.drawable.train_ecash_icon;
            case 5:
                return R.drawable.bus_ecash_icon;
            case 6:
                return R.drawable.activity_ecash_icon;
            case 8:
                return R.drawable.cabs_ecash_icon;
                case 9:
                    return R.drawable.ic_auto;
                    default:break;
            }

        return -1;
    }

    private void setupKnowMoreClick() {
        knowMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ECashUsageRulesActivity.this.getApplicationContext(), AboutEcashActivity.class);
                // Passes on the same "ecash_types" extra this screen was started with; if it was
                // absent here it is absent there too, and AboutEcashActivity then leaves its list
                // empty.
                intent.putParcelableArrayListExtra("ecash_types", getIntent().getParcelableArrayListExtra("ecash_types"));
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty, as this screen starts no service calls.
     */
    @Override
    public void onServiceError(ResponseContainer arg0, RequestCodes arg1) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer arg0, RequestCodes arg1) {

    }

    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:ecash:home:usage rules");
            omniturePOJO.setLob("other");
            // A user id equal to "guest" in any letter case marks a guest, and such users get an
            // empty user id in the record.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("ecash");
            omniturePOJO.setSiteSubsectionLevel1("home");
            omniturePOJO.setSiteSubsectionLevel2("usage rules");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    }
