package speech;

import android.os.Bundle;
import android.speech.RecognitionListener;

/**
 * A RecognitionListener that ignores every callback, so a screen overrides only the ones it
 * needs (voice search hands one to RecognitionProgressView.setRecognitionListener).
 */
public class RecognitionListenerAdapter implements RecognitionListener {

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onResults(Bundle results) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
