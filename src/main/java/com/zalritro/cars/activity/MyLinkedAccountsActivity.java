/*
 * Lists the user's linked cab-provider accounts with a link toggle per row and keeps the
 * per-vendor authorization flags in CabPreference in step with what the server reports. Creation
 * starts a fetch whose success stores the response in linkedAccountsResponse, mirrors each
 * account's connected flag into CabPreference and binds a new UserAccountAdapter. Tapping a toggle
 * either asks to unlink and then calls the delink task, or starts vendor authorization through
 * handleVendorAuth. Unlink, cancel and failure paths flip the connected flag in the stored
 * response and refresh the adapter without refetching, while a successful authorization result
 * clears the list and refetches.
 */
package com.zalritro.cars.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.activity.CabBaseActivity;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsExceptionResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.handler.VendorAuthHandler;
import com.zalritro.cars.home.constants.VendorAuthConstants;
import com.zalritro.cars.location.DeviceSettingsHelper;
import com.zalritro.cars.models.UserAccount;
import com.zalritro.cars.p2p.task.P2PRestCallHandler;
import com.zalritro.cars.task.response.LinkedAccountsResponse;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.cars.utils.ImageDownloadUtils;
import com.zalritro.cars.widgets.ToggleButton;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class MyLinkedAccountsActivity extends CabBaseActivity {

    private RecyclerView accountsList;
    /**
     * Stays null until the first successful fetch, so every status update below checks it before
     * changing a vendor's flag.
     */
    private LinkedAccountsResponse linkedAccountsResponse;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than AUTH_SUCCESS is treated as a failed link, so the vendor is marked
        // unlinked and its toggle goes back off.
        if (requestCode == VendorAuthConstants.AUTH_REQUEST_CODE) {
            // A missing result intent or missing extras leaves vendorId null, so a failed or
            // cancelled result with no intent changes nothing.
            Bundle bundle = data != null ? data.getExtras() : null;
            String vendorId = bundle != null ? bundle.getString("vendorId") : null;
            if (resultCode == VendorAuthConstants.AUTH_SUCCESS) {
                // The error-message helper is reused to show the success text.
                showErrorMessage("Account successfully linked");
                updateUserAccountLinkedStatus();
            } else if (vendorId != null) {
                updateDelinkStatus(vendorId);
            }
        }
    }

    /**
     * Empties the stored account list and notifies the adapter before refetching, so rows from
     * before the new link are not shown while the request is running; the next response then binds
     * a new adapter.
     */
    private void updateUserAccountLinkedStatus() {
        linkedAccountsResponse.getUserAccountList().clear();
        if (accountsList.getAdapter() != null) {
            accountsList.getAdapter().notifyDataSetChanged();
        }
        getConnectedAccounts();
    }

    @Override
    protected void initializeView() {
        accountsList = (RecyclerView) findViewById(R.id.accountsList);
        // Called through the CabBaseActivity override hook; accountsList must be assigned here
        // before any fetch result calls setAdapter on it.
        initializeRecyclerView(accountsList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Linked Cab Providers");
        // Triggers the account fetch on every creation, by calling the authenticated callback
        // directly.
        onUserAuthenticated();
    }


    @Override
    public void onUserAuthenticated() {
        super.onUserAuthenticated();
        getConnectedAccounts();
    }

    /**
     * Sends no request when offline; the network dialog's OK closes the activity instead.
     */
    private void getConnectedAccounts() {
        if (!DeviceSettingsHelper.isNetworkConnected()) {
            showNetworkError();
            return;
        }
        CarsCallbackInterfaceImpl callbackInterface = new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) throws JSONException, IllegalStateException {
                super.onResponse(response);
                // The connected-accounts task is expected to place a LinkedAccountsResponse in the
                // pojo object; any other type fails this cast.
                linkedAccountsResponse = (LinkedAccountsResponse) response.getPojObject();
                // Preferences are written before the list is bound, so the stored per-vendor flags
                // already match the rows on screen.
                updatePreferenceStatus(linkedAccountsResponse);
                onUserAccountsObtained(linkedAccountsResponse.getUserAccountList());
            }
        };
        P2PRestCallHandler.Companion.getConnectedAccountsTask(this, callbackInterface, appconfig.ClientInfo.get());
    }

    private void onUserAccountsObtained(List<UserAccount> userAccountList) {
        // A new adapter is created for every fetch result rather than the old one being refilled.
        UserAccountAdapter adapter = new UserAccountAdapter(userAccountList);
        accountsList.setAdapter(adapter);
    }

    /**
     * For example, if vendor A is connected and vendor B is not, A is marked authorized and B is
     * reset, so the stored flags end up matching the server for each vendor in the response.
     */
    private void updatePreferenceStatus(LinkedAccountsResponse linkedAccountsResponse) {
        List<UserAccount> userAccountList = linkedAccountsResponse.getUserAccountList();
        for (UserAccount userAccount : userAccountList) {
            if (userAccount.isConnected()) {
                CabPreference.setUserAuthorizedForVendor(userAccount.getVendorId());
            } else {
                CabPreference.resetUserAuthorizedForVendor(userAccount.getVendorId());
            }
        }
    }

    @Override
    public void onVendorAuthCancelled(String vendorId) {
        super.onVendorAuthCancelled(vendorId);
        // A cancelled vendor authorization is handled like a failed link: the vendor is reset and
        // its row is redrawn as unlinked.
        updateDelinkStatus(vendorId);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_linked_accounts;
    }

    /**
     * Confirms an unlink. YES sends the delink request; NO marks the vendor connected again in the
     * stored response and refreshes the list, so the row is redrawn as linked.
     */
    private void showDelinkDialog(final UserAccount userAccount) {

        new CabAlertDialog(this,
                new CabAlertDialog.OnDialogCallback() {
                    @Override
                    public void onPositiveSelected() {
                        delinkAccount(userAccount);
                    }

                    @Override
                    public void onNegativeSelected() {
                        updateLinkStatus(userAccount.getVendorId());
                    }
                }).createDialog(null, "Are you sure you want to unlink your " +
                        userAccount.getDisplayName() + " account?", "YES", "NO",
                false).show();
    }

    /**
     * Shown when there is no network; pressing OK finishes the activity, and no negative button
     * label is passed.
     */
    private void showNetworkError() {
        new CabAlertDialog(this,
                new CabAlertDialog.OnDialogCallback() {
                    @Override
                    public void onPositiveSelected() {
                        finish();
                    }

                    @Override
                    public void onNegativeSelected() {
                    }
                }).createDialog(null, "Network seems to be down. Please try again later.", "OK",
                null, false).show();
    }

    private void linkAccount(final String vendorId) {
        // The success callback does nothing here; only an interruption resets the vendor to
        // unlinked. A completed link is handled in onActivityResult, which refetches the list.
        handleVendorAuth(vendorId, new VendorAuthHandler.VendorAuthListener() {
            @Override
            public void onVendorAuthSuccess() {
            }

            @Override
            public void onVendorAuthInterrupted() {
                updateDelinkStatus(vendorId);
            }
        });
    }

    /**
     * On success the vendor's preference is reset and it is marked unlinked. On an error or
     * exception it is marked linked again, and CabPreference is left as it was.
     */
    private void delinkAccount(final UserAccount userAccount) {
        CarsCallbackInterfaceImpl callbackInterface = new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) throws JSONException, IllegalStateException {
                super.onResponse(response);
                updateDelinkStatus(userAccount.getVendorId());


            }

            @Override
            public void onError(@NotNull CabsErrorResponse response) throws JSONException, IllegalStateException {
                super.onError(response);
                updateLinkStatus(userAccount.getVendorId());
            }

            @Override
            public void onException(@NotNull CabsExceptionResponse response) {
                super.onException(response);
                updateLinkStatus(userAccount.getVendorId());
            }
        };

        P2PRestCallHandler.Companion.getDelinkAccountTask(this, userAccount.getVendorId(), callbackInterface, appconfig.ClientInfo.get());

    }

    /**
     * Always resets the vendor's stored authorization, even before any fetch has succeeded; the
     * cached flag and adapter are updated only when they exist.
     */
    private void updateDelinkStatus(String vendorId) {

        CabPreference.resetUserAuthorizedForVendor(vendorId);
        if (linkedAccountsResponse != null) {
            linkedAccountsResponse.updateLinkStatusForVendor(vendorId, false);
        }
        if (accountsList.getAdapter() != null) {
            accountsList.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Unlike updateDelinkStatus, this only marks the vendor linked in the stored response and
     * redraws the list; CabPreference is not written.
     */
    private void updateLinkStatus(String vendorId) {

        if (linkedAccountsResponse != null) {
            linkedAccountsResponse.updateLinkStatusForVendor(vendorId, true);
        }

        if (accountsList.getAdapter() != null) {
            accountsList.getAdapter().notifyDataSetChanged();
        }

    }

    private class UserAccountAdapter extends RecyclerView.Adapter<UserAccountAdapter.UserAccountViewHolder> {

        private List<UserAccount> userAccountList;

        public UserAccountAdapter(List<UserAccount> userAccountList) {
            this.userAccountList = userAccountList;
        }

        @Override
        public UserAccountAdapter.UserAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_accounts, parent, false);
            return new UserAccountViewHolder(view);
        }


        @Override
        public void onBindViewHolder(UserAccountAdapter.UserAccountViewHolder holder, int position) {

            final UserAccount userAccount = userAccountList.get(position);
            holder.productClassName.setText(userAccount.getDisplayName());
            // Both branches are needed because holders are recycled, so a row that was linked
            // before must be reset to off.
            if (userAccount.isConnected()) {
                holder.linkToggle.applyToggle(true);
            } else {
                holder.linkToggle.applyToggle(false);
            }
            // The email block is made visible first and hidden if either email is missing, so it
            // shows only when both are present; for example, with a Yatra email but no vendor
            // email, the block ends up hidden.
            holder.connectedAccountEmailLayout.setVisibility(View.VISIBLE);
            if (userAccount.getUserYatraEmailId() != null) {
                holder.yatraMailId.setText(userAccount.getUserYatraEmailId());
            } else {
                holder.connectedAccountEmailLayout.setVisibility(View.GONE);
            }
            if (userAccount.getUserVendorEmailId() != null) {
                holder.vendorMailId.setText(userAccount.getUserVendorEmailId());
            } else {
                holder.connectedAccountEmailLayout.setVisibility(View.GONE);
            }

            // The message view is shown or hidden on every bind for the same recycling reason.
            if (userAccount.getMessage() != null) {
                holder.messageText.setText(userAccount.getMessage());
                holder.messageText.setVisibility(View.VISIBLE);
            } else {
                holder.messageText.setVisibility(View.GONE);
            }


            // The listener is set on every bind so it captures the account for this position. A
            // true isEnabled leads to the unlink confirmation and false leads to vendor
            // authorization.
            holder.linkToggle.setToggleClickListener(new ToggleButton.ToggleClickListener() {
                @Override
                public void onClick(View v, Boolean isEnabled) {
                    if (isEnabled) {
                        showDelinkDialog(userAccount);
                    } else {
                        linkAccount(userAccount.getVendorId());
                    }
                }
            });

            // The vendor logo is loaded from the account's image URL into the recycled ImageView
            // on every bind.
            ImageDownloadUtils.loadImage(MyLinkedAccountsActivity.this, userAccount.getImageUrl(), holder.vendorLogo);
        }


        @Override
        public int getItemCount() {
            // Reads the list this adapter was built with, so clearing that list in
            // updateUserAccountLinkedStatus makes the count zero on the next refresh.
            return userAccountList.size();
        }

        public class UserAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final LinearLayout connectedAccountEmailLayout;
            private final TextView productClassName;
            private final TextView yatraMailId;
            private final TextView vendorMailId;
            private final ImageView vendorLogo;
            private final ToggleButton linkToggle;
            private final TextView messageText;

            public UserAccountViewHolder(View item) {
                super(item);

                connectedAccountEmailLayout = (LinearLayout) item.findViewById(R.id.connectedAccountEmailLayout);
                productClassName = (TextView) item.findViewById(R.id.productClassName);
                yatraMailId = (TextView) item.findViewById(R.id.yatraMailId);
                vendorMailId = (TextView) item.findViewById(R.id.vendorMailId);
                vendorLogo = (ImageView) item.findViewById(R.id.vendorLogo);
                linkToggle = (ToggleButton) item.findViewById(R.id.linkToggle);
                messageText = (TextView) item.findViewById(R.id.messageText);
                // A tap on the whole row is forwarded with getAdapterPosition(), which is
                // NO_POSITION (-1) while the item is being removed or has not been laid out yet.
                item.setOnClickListener(this);
            }


            @Override
            public void onClick(View v) {
                onPaymentOptionChosen(getAdapterPosition());
            }
        }

        private void onPaymentOptionChosen(int adapterPosition) {
        }

    }
}
