/*
 * Holds a user's contact details as Gson maps them: email, isd and mob, each a String bound to the
 * JSON key of the same name.
 */
package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("email")
    private String email;

    /**
     * As a String, it keeps any leading plus sign or zeros the JSON text carries.
     */
    @SerializedName("isd")
    private String isd;

    @SerializedName("mob")
    private String mob;

    public String getEmail() {
        return email;
    }

    public String getIsd() {
        return isd;
    }

    public String getMob() {
        return mob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsd(String isd) {
        this.isd = isd;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }
}
