package com.zalritro.activities.tourgrade;

import com.google.gson.annotations.SerializedName;
import com.zalritro.activities.services.ResponseStatus;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;
import java.util.List;

/**
 * The product types (tour grades) of an activity on the chosen day for the chosen travellers
 * (productType.htm), each priced for that party. responseStatus code 109 means the traveller
 * combination is not taken, and then there are no products.
 */
public class ProductTypesResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response implements Responsible, Serializable {

        @SerializedName("products")
        private List<ActivityProductItem> products;

        @SerializedName("responseStatus")
        private ResponseStatus responseStatus;

        public List<ActivityProductItem> getProducts() {
            return products;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        @Override
        public RequestCodes getRequestCode() {
            return null;
        }

        @Override
        public void setRequestCode(RequestCodes requestCode) {
        }

        @Override
        public String toString() {
            return "products=" + (products == null ? 0 : products.size()) + ", " + responseStatus;
        }
    }
}
