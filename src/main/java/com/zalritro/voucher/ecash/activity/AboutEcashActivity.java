/*
 * Shows the list of eCash types passed in under the "ecash_types" intent extra, which
 * ECashUsageRulesActivity forwards, in a vertical RecyclerView. onCreate sets the layout and
 * title, reads the extra, and finds the list view before attaching the adapter, since
 * initializeData needs that view. Each onStart also sends a page-view analytics record for the
 * balance info page.
 */
package com.zalritro.voucher.ecash.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.adapter.AboutEcashAdapter;
import com.zalritro.voucher.ecash.domains.EcashTypeAndValue;

import java.util.List;

public class AboutEcashActivity extends VoucherBaseActivity {

    List<EcashTypeAndValue> ecashTypes;


    AboutEcashAdapter ecashTypeAdapter;
    RecyclerView ecashTypeList;
    private Toolbar toolbar;

    /**
     * Left empty, as this screen starts no service calls.
     */
    @Override
    public void onServiceSuccess(ResponseContainer yatraResponse, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer errorMessage, RequestCodes requestCode) {

    }

    /**
     * With no extra the method returns early and the list gets no adapter, so the screen stays
     * blank rather than failing.
     */
    private void initializeData(){

        if (ecashTypes == null) {
            return;
        }

        ecashTypeAdapter = new AboutEcashAdapter(this, ecashTypes);
        ecashTypeList.setLayoutManager(new LinearLayoutManager(this));
        ecashTypeList.setAdapter(ecashTypeAdapter);
    }

    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:ecash:home:balance info");
            omniturePOJO.setLob("other");
            // A user id equal to "guest" in any letter case counts as a guest, and such users are
            // reported with an empty user id below.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(AboutEcashActivity.this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(AboutEcashActivity.this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(AboutEcashActivity.this).getUserId());
            omniturePOJO.setSiteSection("ecash");
            omniturePOJO.setSiteSubsectionLevel1("home");
            omniturePOJO.setSiteSubsectionLevel2("balance info");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, AboutEcashActivity.this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_about_ecash_layout);

        setToolbarTitle(getString(R.string.about_ecash_balance));

        // Yields null when the extra is absent; initializeData checks for that.
        ecashTypes =  getIntent().getParcelableArrayListExtra("ecash_types");
        initializeView();
        initializeData();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reports the page again.
        sendOmnitureEvent();

    }

    private void initializeView(){
        ecashTypeList= (RecyclerView) findViewById(R.id.rv_ecash_type);

    }
}
