package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The SME (business) profile a user links to: its name, sent under "smeProfile" in the
 * link-user-to-sme request.
 */
public class SmeProfile {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
