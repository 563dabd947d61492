/*
 * Declares one callback, setAppsFlyerMCVID, which receives an mcvId string.
 */
package com.zalritro.googleanalytics.interfaces;

public interface AnalyticsInterface {
  void setAppsFlyerMCVID(String mcvId);
}
