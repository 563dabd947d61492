// Stand-in for Minkasu 2FA's customer details (com.minkasu.android.twofa.model.CustomerInfo), an
// SDK that no package registry serves.
package com.minkasu.android.twofa.model;

public class CustomerInfo {

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private Address address;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
