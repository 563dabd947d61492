/*
 * Draws a full-screen overlay with a transparent hole over a highlighted rectangle, and lets taps
 * inside that hole fall through to the views below. The target rectangle lives in a shared
 * HighlightProps object; applyRect copies it, widened by a padding, into the fields that onDraw
 * paints from. onDraw caches the overlay in an offscreen bitmap: it fills the background, then
 * erases the hole with a CLEAR paint, and rebuilds only when the size changes or needsRedraw is
 * set. animateToRectWithListener either jumps to a new rectangle or animates its four edges, with
 * update listeners feeding each frame into those fields.
 */
package com.teldalor.android.ui.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.teldalor.android.AppContainer;
import com.teldalor.android.R;
import com.teldalor.android.util.DisplayUtils;
import com.teldalor.android.util.PointerEvents;
import com.teldalor.android.ui.discovery.AnimationEndListenerAdapter;

public class NegativeUIView extends FrameLayout {

  /**
   * Reuses one static instance. The first call builds it with the given props; later calls ignore
   * highlightProps and rerun init with the current context, which also resets the highlight rect
   * to empty.
   */
  public static synchronized NegativeUIView getInstance(HighlightProps highlightProps) {
    Context context = AppContainer.getCurrentContext();
    if (instance == null) {
      synchronized (NegativeUIView.class) {
        instance = new NegativeUIView(context, highlightProps);
      }
    } else {
      instance.init(context);
    }

    return instance;
  }

  @SuppressLint("StaticFieldLeak")
  private volatile static NegativeUIView instance;

  /**
   * Uses the CLEAR transfer mode, so painting with it on the mask bitmap erases pixels to full
   * transparency and forms the hole.
   */
  Paint clearPaint;
  /**
   * Drawn edges of the hole in view pixels, already widened by highlightPadding when the rect is
   * non-empty.
   */
  private float rectLeft;
  private float rectTop;
  private float rectRight;
  private float rectBottom;
  private float cornerRadiusX;
  private float cornerRadiusY;

  private int highlightPadding;
  HighlightProps props;

  /**
   * Offscreen mask and its canvas, kept between frames so an unchanged overlay is only copied to
   * the screen.
   */
  Canvas maskCanvas;
  Bitmap maskBitmap;
  /**
   * needsRedraw forces onDraw to rebuild the mask on its next pass; dismissible lets a tap inside
   * the hole hide the overlay.
   */
  boolean needsRedraw = true,dismissible=true;
  private PointerEvents.ClickListener pointerViewClickListener;

  public static HighlightProps getDefaultProps() {
    return createProps(3);
  }

  void init(Context context) {
    // FrameLayout skips onDraw by default, and without this the mask would never be painted.
    setWillNotDraw(false);
    setVisibility(VISIBLE);
    setClickable(true);
    setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // On the first call this runs before highlightPadding is set, so the copy is unpadded;
    // resetHighlightRect below replaces it in any case.
    applyRect(this.props.highlightRect);

    // Paint object used to clear the area on the overlay.
    clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    clearPaint.setColor(Color.WHITE);
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // The same 5 dp value serves both as the corner radius and as the padding around the hole.
    cornerRadiusX = cornerRadiusY = highlightPadding = DisplayUtils.dpToPx(context, 5);

    resetHighlightRect();
  }

  /**
   * Installs a fresh empty rect in props rather than zeroing the old one, so a rect object a
   * caller passed in earlier keeps its values.
   */
  private void resetHighlightRect(){
    AnimatableRect r = new AnimatableRect(0, 0,0,0);
    this.props.highlightRect = r;
    applyRect(r);
  }

  /**
   * Setting needsRedraw and emptying the rect means the next show paints the overlay with no hole
   * until a new rect is set.
   */
  public void hide(){
    setVisibility(INVISIBLE);
    needsRedraw = true;
    resetHighlightRect();
  }

  public void show(){
    setVisibility(VISIBLE);
  }

  public NegativeUIView(Context context) {
    super(context);
    this.props = getDefaultProps();
    init(context);
  }

  public int getHighlightPadding() {
    return highlightPadding;
  }

  /**
   * Returns half the diagonal of the drawn rect plus 1, so a circle of this radius covers the
   * corners. The centre is truncated to int first. Example: edges 0,0,100,60 give centre 50,30 and
   * sqrt(2500+900)=58.3, truncated to 58, so the result is 59.
   */
  public int getPreferredRadius() {
    RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
    int cx = (int) rect.centerX();
    int cy = (int) rect.centerY();
    return (int) Math.sqrt(Math.pow(cx - rect.left, 2) + Math.pow(cy - rect.top, 2)) + 1;
  }

  public HighlightProps getProps() {
    return props;
  }

  public NegativeUIView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.props = getDefaultProps();
    init(context);
  }

  public NegativeUIView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.props = getDefaultProps();
    init(context);
  }

  /**
   * Every props object made here starts with shape 1, an empty rect, the themed overlay colour and
   * a non-clickable highlight; only bgType varies.
   */
  public static HighlightProps createProps(int bgType) {
    AnimatableRect defaultRect = new AnimatableRect(0,0,0,0);
    // shape 1: rounded rect
    return new HighlightProps(1, defaultRect, AppContainer.getThemedContext().getResources().getColor(R.color.jiny_negative_ui_bg), false, bgType);
  }


  NegativeUIView(Context context, HighlightProps highlightProps) {
    super(context);
    this.props = highlightProps;
    init(context);
  }


  /**
   * Example: with padding 5, rect 10,20,110,70 gives drawn edges 5,15,115,75. A rect with zero
   * width or height is copied unpadded, so an empty rect stays empty and clears nothing.
   */
  private void applyRect(AnimatableRect newRect){
    rectLeft = newRect.left;
    rectTop = newRect.top;
    rectRight = newRect.right;
    rectBottom = newRect.bottom;

    // Expand a non-empty rect by the highlight padding
    if (newRect.width() != 0 && newRect.height() != 0) {
      rectLeft -= highlightPadding;
      rectTop -= highlightPadding;
      rectRight += highlightPadding;
      rectBottom += highlightPadding;
    }

  }
  @Override
  protected void onDraw(Canvas canvas) {

    int w  = getMeasuredWidth();
    int h = getMeasuredHeight();

    if (w > 0 && h > 0) {
      // Rebuilds when there is no mask yet, when the view size has changed, or when a rect or
      // visibility change set needsRedraw; otherwise the cached bitmap is reused.
      if (maskBitmap == null || maskCanvas ==  null || bitmapHeight != h || bitmapWidth != w || needsRedraw) {
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        bitmapHeight = h;
        bitmapWidth = w;
        // Centre of the drawn rect, used by both the radial background and the circle shape.
        float wx = rectLeft + (rectRight - rectLeft) / 2.0f;
        float wy = rectTop + (rectBottom - rectTop) / 2.0f;

        // Starts from a fully transparent mask, so bgType values other than 3 and 2 leave
        // everything transparent.
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // Apply background
        if (this.props.bgType == 3) {
          // Blocked background
          maskCanvas.drawColor(this.props.bgColor);
        } else if(this.props.bgType == 2){
          // Radial background around the highlight
          Resources res = DisplayUtils.getResources(AppContainer.getThemedContext());
          Drawable radialBgDrawable = res.getDrawable(R.drawable.shape_jiny_radial_bg);
          // The radial drawable becomes a square with sides of 6 × scale, centred on the hole.
          float radialBgRadius = DisplayUtils.getScale() * 3.0f;
          radialBgDrawable.setBounds(
                  Math.round(wx - radialBgRadius),
                  Math.round(wy - radialBgRadius),
                  Math.round(wx + radialBgRadius),
                  Math.round(wy + radialBgRadius)
          );
          radialBgDrawable.draw(maskCanvas);
        }



        // Draw the shape in which the UI part which needs to be highlighted
        if (this.props.shape == 0) {
          // circle
          maskCanvas.drawCircle(wx, wy, getPreferredRadius(), clearPaint);
        } else if (this.props.shape == 1) {
          // rounded rect
          maskCanvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, cornerRadiusX, cornerRadiusY, clearPaint);
        }
      }
      canvas.drawBitmap(maskBitmap, 0, 0, null);
      super.onDraw(canvas);
      // Cleared only after a draw with non-zero size; a zero-sized pass draws nothing and keeps
      // the flag set.
      needsRedraw = false;
    }
  }

  /**
   * Size of the cached mask, compared with the measured size to detect a resize.
   */
  int bitmapHeight, bitmapWidth;

  /**
   * After this call, taps inside the hole still pass through but no longer call the click listener
   * or hide the overlay.
   */
  public void disableDismiss(){
      dismissible = false;
  }

  /**
   * Tests against props.highlightRect, the unpadded rect, using strict comparisons. The padding
   * band and the exact edges therefore count as outside.
   */
  private boolean isInsideHighlight(float x, float y) {
    RectF bounds = props.highlightRect;
    return (x > bounds.left && x < bounds.right && y > bounds.top && y < bounds.bottom);
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    // With a non-clickable highlight, every event goes to the default handling, which consumes it
    // because init made this view clickable.
    if (props.clickable) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        boolean insideHighlight = isInsideHighlight(x, y);
        if (dismissible && insideHighlight) {
          // User clicked the UI hole, hide the shade
          if (pointerViewClickListener != null) {
            pointerViewClickListener.onClick();
            // Cleared so the listener fires at most once for each one that is set.
            pointerViewClickListener = null;
          }
          setVisibility(INVISIBLE);
        }
        // A down inside the hole returns false and so reaches the views underneath; a down outside
        // is consumed. A view that rejects ACTION_DOWN gets none of the rest of that gesture, so
        // the later events of a pass-through tap skip this view too.
        return !insideHighlight;
      }
      return super.onTouchEvent(event);
    }
    return super.onTouchEvent(event);
  }

  /**
   * Does not set needsRedraw, so the new background appears only when the mask is next rebuilt.
   */
  public void setBgType(int type){
    this.props.bgType = type;
  }


  public void setPointerViewClickListener(PointerEvents.ClickListener pointerViewClickListener) {
      this.pointerViewClickListener = pointerViewClickListener;
  }

  public void setShouldHighlightAreaBeClickable(boolean clickable) {
      props.clickable = clickable;
  }

  /**
   * Jumps to the new rect without animating.
   */
  public void setHighlightRect(Rect newRect) {
    animateToRect(new AnimatableRect(newRect), false);
  }

  public static class AnimatableRect extends RectF {
    public AnimatableRect(float left, float top, float right, float bottom) {
      super(left, top, right, bottom);
    }

    @Keep
    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    @Keep
    public void setLeft(float left) {
        this.left = left;
    }

    @Keep
    public void setRight(float right) {
        this.right = right;
    }

    @Keep
    public void setTop(float top) {
        this.top = top;
    }

    public AnimatableRect(Rect r){
      super(r);
    }
  }

  public void animateToRect(AnimatableRect newRect, boolean forceAnimation) {
      animateToRectWithListener(newRect, forceAnimation, null);
  }

  public void animateToRectWithListener(AnimatableRect newRect, boolean forceAnimation, AnimationEndListenerAdapter listener) {
      // Set even when animating, so the next draw rebuilds the mask.
      needsRedraw = true;
      if (!forceAnimation) {
      applyRect(newRect);
      props.highlightRect = newRect;
      invalidate();
    } else {
      // Each animator writes into newRect itself, running from the current rect's edge to the
      // value newRect held when this method was called.
      ObjectAnimator animatorLeft = ObjectAnimator.ofFloat(newRect, "left", props.highlightRect.left, newRect.left);
      ObjectAnimator animatorTop = ObjectAnimator.ofFloat(newRect, "top", props.highlightRect.top, newRect.top);
      ObjectAnimator animatorRight = ObjectAnimator.ofFloat(newRect, "right", props.highlightRect.right, newRect.right);
      ObjectAnimator animatorBottom = ObjectAnimator.ofFloat(newRect, "bottom", props.highlightRect.bottom, newRect.bottom);

      animatorLeft.addUpdateListener(new RectEdgeUpdateListener(0));
      animatorTop.addUpdateListener(new RectEdgeUpdateListener(1));
      animatorRight.addUpdateListener(new RectEdgeUpdateListener(2));
      // These copy each animated edge into the drawn fields; the bottom one then applies padding.
      animatorBottom.addUpdateListener(new RectEdgeUpdateListener(3));

      // The end listener goes on the bottom animator only; it finishes together with the others
      // because the set gives all four the same duration.
      if (listener != null) {
        animatorBottom.addListener(listener);
      }
      AnimatorSet set = new AnimatorSet();
      set.playTogether(animatorLeft, animatorTop, animatorRight, animatorBottom);
      set.setInterpolator(new AccelerateInterpolator());
      set.setDuration(400).start();
      // Assigned when the animation starts, so hit tests during the animation see newRect's
      // changing edge values.
      props.highlightRect = newRect;
    }
  }

  /**
   * When newRect is given, it becomes the current rect first; targetRect is then applied without
   * animation through setHighlightRect.
   */
  public void setHighlightRects(Rect newRect, Rect targetRect) {
    if (newRect != null) {
      props.highlightRect = new AnimatableRect(newRect);
      applyRect(props.highlightRect);
    }
    setHighlightRect(targetRect);
  }

  /**
   * Updates one edge of the drawn rect while the animation runs
   */
  private class RectEdgeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Maps 0 to left, 1 to top, 2 to right and 3 to bottom.
     */
    private int edgeIndex;

    RectEdgeUpdateListener(int index) {
      edgeIndex = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      needsRedraw = true;
      switch (edgeIndex) {
        case 0:
          rectLeft = (float) animation.getAnimatedValue();
          break;
        case 1:
          rectTop = (float) animation.getAnimatedValue();
          break;
        case 2:
          rectRight = (float) animation.getAnimatedValue();
          break;
        // Only the bottom update pads all four fields and invalidates, so each frame schedules one
        // redraw instead of four.
        case 3:
          rectBottom = (float) animation.getAnimatedValue();
          applyRect(new AnimatableRect(rectLeft, rectTop, rectRight, rectBottom));
          invalidate();
          break;
      }
    }
  }

  /**
   * Shared mutable settings held by reference, so changes made through any holder of this object
   * affect the overlay.
   */
  public static class HighlightProps {
    public HighlightProps(int shape, AnimatableRect highlightRect, int bgColor, boolean clickable, int bgType){
      this.shape = shape;
      this.highlightRect = highlightRect;
      this.bgColor = bgColor;
      this.clickable = clickable;
      this.bgType = bgType;

    }
    /**
     * A value of 0 draws a circular hole and 1 a rounded-rect hole; any other value draws no hole.
     */
    public int shape;

    public AnimatableRect highlightRect;

    /**
     * A value of 3 fills with bgColor and 2 draws the radial drawable; any other value leaves the
     * background transparent.
     */
    public  int bgType;
    public final int bgColor;

    public boolean clickable = false;

  }
}
