/*
 * Holds a popular-packages result: a redirection URL, additional details text and nested groups of
 * PackageData. The constructor sets all three once, and no setters exist afterwards; toString
 * prints the three values for logging.
 */
package com.zalritro.login.domains;

import java.util.List;

public class PopularPackagesResponse {

    private String redirectionUrl;
    private String additionalDetails;
    /**
     * The outer list holds groups, and each inner list is one group of PackageData; getResultList
     * hands back this same list object.
     */
    private List<List<PackageData>> resultList;

    public PopularPackagesResponse(String redirectionUrl, String additionalDetails, List<List<PackageData>> resultList) {
        this.redirectionUrl = redirectionUrl;
        this.additionalDetails = additionalDetails;
        this.resultList = resultList;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public List<List<PackageData>> getResultList() {
        return resultList;
    }

    @Override
    public String toString() {
        return "PopularPackageResponses{" +
                ", redirectionUrl='" + redirectionUrl + '\'' +
                ", additionalDetails='" + additionalDetails + '\'' +
                ", resultList=" + resultList +
                '}';
    }
}
