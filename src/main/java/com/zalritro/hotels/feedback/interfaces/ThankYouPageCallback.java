/*
 * Callback asking its listener to show the thank-you page.
 */
package com.zalritro.hotels.feedback.interfaces;

public interface ThankYouPageCallback {
    void onLoadThankYouPage();
}
