/*
 * Hosts an inflated trash icon that can be enlarged or restored and shown or hidden. It reports
 * the icon's on-screen bounds so a caller can test whether something dragged overlaps it.
 * Resources are resolved through DisplayUtils instead of the plain context.
 */
package com.teldalor.android.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.teldalor.android.AppContainer;
import com.teldalor.android.R;
import com.teldalor.android.util.DisplayUtils;

public class TrashView extends FrameLayout {
    private View trashIcon;
    

    public TrashView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflaterWithCtx = LayoutInflater.from(context).cloneInContext(AppContainer.getThemedContext());
        // Inflating with a null parent drops the layout root's layout_* attributes; addView then
        // gives it default params.
        View view = inflaterWithCtx.inflate(R.layout.jiny_trash_view, null);
        addView(view);
        trashIcon = findViewById(R.id.img_trash);
    }

    public void scaleUp() {
        // Enlarges the icon to 130% about its pivot without changing the layout size.
        setIconScale(1.3f);
    }

    public void scaleDown() {
        setIconScale(1f);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public Resources getResources() {
        return DisplayUtils.getResources(getContext());
    }

    public Rect getTrashIconBound() {
        Rect bound = new Rect();
        // Fills the rect in window coordinates and reflects the visible part only, so a hidden or
        // clipped icon yields a smaller rect or one that is not set.
        trashIcon.getGlobalVisibleRect(bound);
        return bound;
    }

    public TrashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TrashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setIconScale(float scale) {
        trashIcon.setScaleX(scale);
        trashIcon.setScaleY(scale);
    }

    public void hide() {
        // Uses GONE, so the hidden view takes no layout space.
        setVisibility(GONE);
    }
}
