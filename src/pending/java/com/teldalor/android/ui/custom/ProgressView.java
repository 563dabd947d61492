/*
 * Inflates a progress layout into this frame and drives its shape view's progress, starting at 5.
 * If the app config supplies a non-zero background colour, that colour is applied to the shape
 * once during inflation.
 */
package com.teldalor.android.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.teldalor.android.AppContainer;
import com.teldalor.android.R;
import com.teldalor.android.ui.shape.JinyBgShapeView;

public class ProgressView extends FrameLayout {

    private View inflatedView;
    private JinyBgShapeView progressShape;
    public ProgressView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The inflater is cloned onto the themed context, so the layout's styles and resources
        // resolve against that theme, not the caller's.
        LayoutInflater inflaterWithCtx = LayoutInflater.from(context).cloneInContext(AppContainer.getThemedContext());
        inflatedView = inflaterWithCtx.inflate(R.layout.jiny_layout_progress, this);
        progressShape = inflatedView.findViewById(R.id.icon_wrapper);
        applyBgColor();
        progressShape.setProgress(5);
    }

    public void setProgress(int value){
        progressShape.setProgress(value);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void applyBgColor(){
        int color = AppContainer.getConfig().getBgColor();
        // A colour of 0 counts as unset and keeps the layout's own background.
        if(color == 0) return;
        progressShape.setBgColor(color);
        progressShape.invalidate();
    }
}
