/*
 * Wraps the payment_methods list from a Gson-parsed response and derives display names, a default
 * entry and a multi-method flag from it. The first entry in the list is the default.
 */
package com.zalritro.cars.task.p2presponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.p2p.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsResponse {
    @Expose
    @SerializedName("payment_methods")
    private List<PaymentMethod> paymentMethods;


    /**
     * Gson uses this no-arg constructor, so a missing payment_methods key leaves an empty list
     * rather than null.
     */
    public PaymentMethodsResponse(){
        paymentMethods = new ArrayList<>();
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }


    public List<String> getMethodsArray() {
        List<String> paymentMethods = new ArrayList<>();

        for (PaymentMethod method : getPaymentMethods()) {
            paymentMethods.add(method.getDisplayName());
        }

        return paymentMethods;
    }

    /**
     * For an empty list this returns null; for three methods it returns the first.
     */
    public PaymentMethod getDefPaymentMethod() {
        return getPaymentMethods().size() > 0 ? getPaymentMethods().get(0) : null;
    }

    /**
     * There is no bounds check: a position outside 0..size-1 makes the list throw
     * IndexOutOfBoundsException.
     */
    public PaymentMethod getPaymentMethodAtPosition(int position){
        return getPaymentMethods().get(position);
    }

    public boolean isMultipleMethodsAvailable() {
        return paymentMethods.size() > 1;
    }
}
