/*
 * Extends the shared passenger record with train-specific choices: seat and food preference and
 * four flags. copy takes title, name and age through the base accessors and the train fields
 * directly. isSeniorCitizen combines the base age with the title test in isFemale.
 */
package com.zalritro.mini.appcommon.model;

public class TrainPassengerDetail extends PassengerDetail {
    private String seatPreference;
    private String foodPreference;
    private boolean optBerth;
    private boolean optSeniorCitizen;
    private boolean optBedroll;
    private boolean isInfant;

    /**
     * Overwrites this object's values with those of the argument, which must not be null; the
     * private train fields can be read directly because the argument is of this same class.
     */
    public void copy(TrainPassengerDetail trainPassengerDetail) {
        this.setTitle(trainPassengerDetail.getTitle());
        this.setName(trainPassengerDetail.getName());
        this.setAge(trainPassengerDetail.getAge());
        this.seatPreference = trainPassengerDetail.seatPreference;
        this.foodPreference = trainPassengerDetail.foodPreference;
        this.optBerth = trainPassengerDetail.optBerth;
        this.optSeniorCitizen = trainPassengerDetail.optSeniorCitizen;
        this.optBedroll = trainPassengerDetail.optBedroll;
        this.isInfant = trainPassengerDetail.isInfant;
    }

    /**
     * Threshold is 58 and up for Miss, Mrs or Ms and 60 and up otherwise. For example, "58" with "Mrs"
     * gives true, and with "Mr" gives false. A non-numeric or null age gives false.
     */
    public boolean isSeniorCitizen() {
        try {
            // Integer.valueOf throws NumberFormatException for text such as "sixty", which is
            // caught below; a valid age still needs a non-null title, because isFemale is called
            // next.
            int age = Integer.valueOf(super.getAge());
            if (isFemale() && age >= 58) {
                return true;
            }

            if (!isFemale() && age >= 60) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    public String getFoodPreference() {
        return foodPreference;
    }

    public String getSeatPreference() {
        return seatPreference;
    }

    /**
     * Compares the title against Miss, Mrs and Ms ignoring case, so "MRS" counts and "Dr" gives
     * false; a null title throws NullPointerException.
     */
    public boolean isFemale() {
        return super.getTitle().equalsIgnoreCase("Miss") || super.getTitle().equalsIgnoreCase("Mrs") || super.getTitle().equalsIgnoreCase("Ms");
    }

    public boolean isInfant() {
        return isInfant;
    }

    public boolean isOptBedroll() {
        return optBedroll;
    }

    public boolean isOptBerth() {
        return optBerth;
    }

    public boolean isOptSeniorCitizen() {
        return optSeniorCitizen;
    }

    public void setFoodPreference(String foodPreference) {
        this.foodPreference = foodPreference;
    }

    public void setInfant(boolean isInfant) {
        this.isInfant = isInfant;
    }

    public void setOptBedroll(boolean isOptBedroll) {
        this.optBedroll = isOptBedroll;
    }

    public void setOptBerth(boolean isOptBerth) {
        this.optBerth = isOptBerth;
    }

    public void setOptSeniorCitizen(boolean isOptSeniorCitizen) {
        this.optSeniorCitizen = isOptSeniorCitizen;
    }

    public void setSeatPreference(String seatPreference) {
        this.seatPreference = seatPreference;
    }
}
