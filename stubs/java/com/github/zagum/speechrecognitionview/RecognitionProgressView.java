// Stand-in for the Android-SpeechRecognitionView library's view (com.github.zagum.
// speechrecognitionview.RecognitionProgressView), which no package registry serves. A row of
// rounded bars, one per colour: flat when stopped, a travelling wave while playing, and scaled by
// the microphone level while speech comes in. As the speech recognizer's listener it passes every
// callback on to the listener the screen sets.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View implements RecognitionListener {

    private static final int[] DEFAULT_COLORS = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};
    private static final int[] DEFAULT_MAX_HEIGHTS_DP = {30, 38, 29, 40, 27};
    private static final float BAR_WIDTH_DP = 5f;
    private static final float BAR_SPACING_DP = 11f;
    private static final float MIN_HEIGHT_DP = 5f;
    private static final long WAVE_PERIOD_MS = 1200;
    /** rmsdB values from the recognizer run roughly from -2 (silence) to 10 (loud). */
    private static final float RMS_MIN = -2f;
    private static final float RMS_MAX = 10f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float density;

    private int[] colors = DEFAULT_COLORS;
    private int[] maxHeightsDp = DEFAULT_MAX_HEIGHTS_DP;
    private SpeechRecognizer speechRecognizer;
    private RecognitionListener recognitionListener;
    private boolean playing;
    private boolean speaking;
    private float level;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /** The recognizer whose callbacks this view receives and passes on. */
    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        speechRecognizer = recognizer;
        if (recognizer != null) {
            recognizer.setRecognitionListener(this);
        }
    }

    public void setRecognitionListener(RecognitionListener listener) {
        recognitionListener = listener;
    }

    /** One bar per colour. */
    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
            invalidate();
        }
    }

    /** Tallest height of each bar in dp; bars past the end of the array use its last value. */
    public void setBarMaxHeightsInDp(int[] heights) {
        if (heights != null && heights.length > 0) {
            this.maxHeightsDp = heights.clone();
            invalidate();
        }
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
        speaking = false;
        level = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = colors.length;
        float width = count * BAR_WIDTH_DP + (count - 1) * BAR_SPACING_DP;
        int maxDp = 0;
        for (int h : maxHeightsDp) {
            maxDp = Math.max(maxDp, h);
        }
        setMeasuredDimension(
                resolveSize(Math.round(width * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(Math.round(maxDp * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = colors.length;
        float barWidth = BAR_WIDTH_DP * density;
        float spacing = BAR_SPACING_DP * density;
        float minHeight = MIN_HEIGHT_DP * density;
        float total = count * barWidth + (count - 1) * spacing;
        float left = (getWidth() - total) / 2f;
        float centerY = getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < count; i++) {
            float maxHeight = maxHeightsDp[Math.min(i, maxHeightsDp.length - 1)] * density;
            float fill;
            if (!playing) {
                fill = 0f;
            } else if (speaking) {
                fill = level;
            } else {
                // Idle wave: each bar a step behind its left neighbour.
                double phase = 2 * Math.PI * ((now % WAVE_PERIOD_MS) / (double) WAVE_PERIOD_MS) - i * 0.8;
                fill = (float) (0.25 + 0.25 * Math.sin(phase));
            }
            float height = minHeight + (maxHeight - minHeight) * fill;
            float x = left + i * (barWidth + spacing);
            bar.set(x, centerY - height / 2f, x + barWidth, centerY + height / 2f);
            paint.setColor(colors[i]);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint);
        }
        if (playing && isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (recognitionListener != null) {
            recognitionListener.onReadyForSpeech(params);
        }
    }

    @Override
    public void onBeginningOfSpeech() {
        speaking = true;
        if (recognitionListener != null) {
            recognitionListener.onBeginningOfSpeech();
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        float clamped = Math.max(RMS_MIN, Math.min(RMS_MAX, rmsdB));
        level = (clamped - RMS_MIN) / (RMS_MAX - RMS_MIN);
        invalidate();
        if (recognitionListener != null) {
            recognitionListener.onRmsChanged(rmsdB);
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (recognitionListener != null) {
            recognitionListener.onBufferReceived(buffer);
        }
    }

    /**
     * In the library, the end of speech turns the bars into a rotating circle until stop() is
     * called; this stub only clears the level, so the bars go back to the idle wave.
     */
    @Override
    public void onEndOfSpeech() {
        speaking = false;
        level = 0f;
        invalidate();
        if (recognitionListener != null) {
            recognitionListener.onEndOfSpeech();
        }
    }

    @Override
    public void onError(int error) {
        if (recognitionListener != null) {
            recognitionListener.onError(error);
        }
    }

    @Override
    public void onResults(Bundle results) {
        if (recognitionListener != null) {
            recognitionListener.onResults(results);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (recognitionListener != null) {
            recognitionListener.onPartialResults(partialResults);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (recognitionListener != null) {
            recognitionListener.onEvent(eventType, params);
        }
    }
}
