/*
 * Groups the list of e-cash entries, the discount rules, and a String flag named mCashFlag. ECash
 * wraps it.
 */
package com.zalritro.mini.appcommon.model;

import java.util.List;

public class ECashResponse {

    /**
     * Null when the JSON has no such list; each element is an ECashList.
     */
    public List<ECashList> eCashList;

    public ECashRule ecashRules;

    public String mCashFlag;

    @Override
    public String toString() {
        return "ECashResponse{" +
                "eCashList=" + eCashList +
                ", ecashRules=" + ecashRules +
                ", mCashFlag='" + mCashFlag + '\'' +
                '}';
    }

}
