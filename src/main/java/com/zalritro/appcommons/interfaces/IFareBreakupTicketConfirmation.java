/*
 * Adds a fare breakup view for the given flight fare details into a supplied ViewGroup, using the
 * given Context.
 */
package com.zalritro.appcommons.interfaces;

import android.content.Context;
import android.view.ViewGroup;

import com.zalritro.wearappcommon.domain.FlightFareDetails;

public interface IFareBreakupTicketConfirmation{
    void addFareBreakupView(ViewGroup viewGroup, Context context, FlightFareDetails fareDetailsAfterRuleEngineResponse);
}
