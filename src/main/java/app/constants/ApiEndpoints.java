/*
 * Holds relative request paths as string constants for password, saved card, passenger and profile
 * operations. Each value is a bare file name with no host or leading slash.
 */
package app.constants;

public class ApiEndpoints {
    public static final String updatePasswordPath = "updatePassword.htm";
    /**
     * Unlike the other paths, this one carries a V2 suffix, so it must be kept exactly as written.
     */
    public static final String getCardsPath = "getCardsV2.htm";
    public static final String deleteCardPath = "deleteCard.htm";
    public static final String saveQbCardPath = "save-qb-card.htm";
    public static final String updatePaxPath = "updatePax.htm";
    public static final String getAllPaxPath = "getAllPax.htm";
    public static final String deletePaxPath = "deletePax.htm";
    public static final String addPaxPath = "addPax.htm";
    public static final String getUserProfilePath = "getUserProfile.htm";
    public static final String updateProfilePath = "updateProfile.htm";
}
