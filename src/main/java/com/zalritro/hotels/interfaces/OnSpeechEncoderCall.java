/*
 * Two no-argument callbacks that report success or failure of a speech encoder step.
 */
package com.zalritro.hotels.interfaces;

public interface OnSpeechEncoderCall {
    public void onSpeechEncoderSuccess();
    public void onSpeechEncoderFailure();
}
