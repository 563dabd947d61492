/*
 * Gson model for the "accounts" list of linked user accounts. It can mark one vendor's account as
 * connected or clear its data after a link or unlink.
 */
package com.zalritro.cars.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.UserAccount;

import java.util.ArrayList;
import java.util.List;

public class LinkedAccountsResponse {
        @SerializedName("accounts")
        @Expose
        private List<UserAccount> userAccountList = new ArrayList<>();

        public List<UserAccount> getUserAccountList() {
            return userAccountList;
        }

        public void setUserAccountList(List<UserAccount> userAccountList) {
            this.userAccountList = userAccountList;
        }

        /**
         * Finds the first account whose isRequiredVendor(sourceName) is true. It sets that account
         * to STATUS_CONNECTED when isConnected is true, and otherwise calls clearData().
         */
        public void updateLinkStatusForVendor(String sourceName,boolean isConnected){
                if(userAccountList!=null) {
                    for (UserAccount userAccount : userAccountList) {
                        if (userAccount.isRequiredVendor(sourceName)) {
                            if (isConnected)
                                userAccount.setStatus(UserAccount.STATUS_CONNECTED);
                            else
                                userAccount.clearData();
                            // Stops at the first match, so later accounts for the same vendor keep
                            // their state.
                            break;
                        }
                    }
                }
        }
}
