/*
 * Callback telling a listener whether a conditional survey flow condition now holds.
 */
package com.zalritro.hotels.feedback.interfaces;

public interface ConditionalFlowCallback {
    void onConditionalFlowChange(boolean conditionMet);
}
