package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

/**
 * Model holding the redirect URL returned for ripple gaming.
 */
public class RippleGamingResponse  {

    /**
     * Redirect target as sent under "redirectURL". It is null when the key is absent.
     */
    @SerializedName("redirectURL")
    String redirectURL;

    public String getRedirectURL() {
        return redirectURL;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }
}
