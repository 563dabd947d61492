/*
 * Builds a full-screen overlay from an inflated layout, attaches it to the current activity's
 * content view or decor view, and drives three modes on it: a floating icon that can be dragged
 * onto a trash target, a column of text bubbles that appear one at a time and are lifted above the
 * icon, and a forced prompt panel with opt-in, opt-out and language actions. All delayed work runs
 * on one main-looper handler: a self-reposting runnable adds the bubbles, and a second runnable
 * adds the language bubble after them. Shared state in iconState, dismissed and remainingLines
 * decides how reset, finish and click paths undo the icon offset and whether late bubbles are
 * still added. The usual order is attachToActivity, then showDiscoveryBubbles or
 * showDiscoveryPrompt, then finishDiscovery or resetToNormal. User actions are passed out through
 * the host, bubbleListener and discoveryListener callbacks.
 */
package com.teldalor.android.ui.discovery;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldalor.android.AppContainer;
import com.teldalor.android.Logger2;
import com.teldalor.android.R;
import com.teldalor.android.config.LanguageSettings;
import com.teldalor.android.config.OnboardingState;
import com.teldalor.android.data.models.discovery.DiscoveryPrompt;
import com.teldalor.android.data.models.discovery.DiscoveryPromptText;
import com.teldalor.android.data.models.language.Language;
import com.teldalor.android.onboarding.OnboardingLogger;
import com.teldalor.android.util.DisplayUtils;
import com.teldalor.android.util.ViewUtils;
import com.teldalor.android.ui.custom.BubbleHeaderView;
import com.teldalor.android.ui.custom.CustomAnimationView;
import com.teldalor.android.ui.custom.DraggableLayout;
import com.teldalor.android.ui.custom.FingerRippleAVDLayout;
import com.teldalor.android.ui.custom.RippleLayout;
import com.teldalor.android.ui.custom.TrashView;
import com.teldalor.android.ui.panel.JinyBottomFloaterActivity;
import com.teldalor.android.ui.shape.JinyBgShapeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns one overlay view tree plus the timers that feed it, and keeps no references to activities
 * between calls; each method reads the current activity from AppContainer when it needs one.
 */
public class DiscoveryLayout {
   private final Context context;

   /**
    * Receives icon taps; the icon click listener decides whether it is told before or after the
    * layout is reset.
    */
   private DiscoveryHost host;

   private final RelativeLayout rootLayout;
   private final RippleLayout rippleView;

   /**
    * Set by finishDiscovery while bubbles animate out, so any addBubble or showLanguageBubble call
    * that fires in that window adds nothing; cleared by the dismiss callback and by resetToNormal.
    */
   private boolean dismissed = false;

   private final LinearLayout bubbleContainer;
   private final View gradientView;
   private final View alphaView;
   private final View jinyIconView;
   private final View handView;
   /**
    * Bound to the main looper, so every posted runnable runs on the UI thread; removeCallbacks
    * only works on runnables posted through this same handler.
    */
   private Handler handler = new Handler(Looper.getMainLooper());

   /**
    * Holds the self-reposting runnable created by showDiscoveryBubbles so that cancel, reset and
    * finish paths can stop further bubbles.
    */
   private Runnable pendingDiscoveryRunnable;
   private final JinyBgShapeView iconWrapper;
   private final TrashView trashView;
   private final IconTouchHandler touchHandler;

   /**
    * Offset in pixels by which the icon and bubble column are lifted; the same value is added back
    * in resetToNormal and finishDiscovery, so changing it here keeps the lift and the undo in
    * step.
    */
   private static float translationDistance = 150.0F;
   private BubbleListener bubbleListener;
   private DiscoveryListener discoveryListener;

   /**
    * DISCOVERY while bubbles or the forced prompt are shown, DRAGGED once a drag starts, NORMAL
    * otherwise; resetToNormal uses the state to choose how to undo the icon's offset.
    */
   public static enum DiscoveryIconState {
      DISCOVERY,
      NORMAL,
      DRAGGED
   }
   private DiscoveryIconState iconState;
   /**
    * Kept so resetToNormal can end the lift animation early and jump the icon to its final
    * translation before undoing it.
    */
   private AnimatorSet iconAnimator;
   /**
    * Countdown of bubbles still to add; the bubble runnable derives the next index from it.
    */
   private int remainingLines;
   private OnboardingLogger onboardingLogger;

   //Optout
   private final DraggableLayout contentRoot;
   private final JinyBgShapeView forceTriggerIcon;
   private final TextView titleText;
   private final TextView optInText;
   private final TextView optOutText;
   /**
    * Holds only the most recently created hide runnable from animateBubblesOut, which
    * cancelPendingBubble removes.
    */
   private BubbleHideRunnable pendingBubbleRunnable;
   private final JinyBgShapeView optInBackground;

   /**
    * Field initializers run before this body, so dragListener and the click listeners are already
    * set when the touch handler is built and bindListeners runs.
    */
   DiscoveryLayout(Context context, DiscoveryHost host, BubbleListener bubbleListener, DiscoveryListener discoveryListener) {
      iconState = DiscoveryIconState.NORMAL;
      this.context = context;
      this.host = host;
      // Inflated with no parent and attachToRoot false, so the root has no layout params until
      // attachToActivity or setLayoutSize gives it some.
      rootLayout = (RelativeLayout)LayoutInflater.from(context).cloneInContext(AppContainer.getThemedContext()).inflate(R.layout.jiny_layout_discovery, null, false);

      this.bubbleListener = bubbleListener;
      this.discoveryListener = discoveryListener;
      bubbleContainer = (LinearLayout)rootLayout.findViewById(R.id.thought_bubble_container);
      gradientView = rootLayout.findViewById(R.id.gradient);
      alphaView = rootLayout.findViewById(R.id.alpha_view);
      iconWrapper = (JinyBgShapeView)rootLayout.findViewById(R.id.icon_wrapper);
      jinyIconView = rootLayout.findViewById(R.id.jiny_icon_view);
      trashView = (TrashView)rootLayout.findViewById(R.id.trash_view);
      // The ripple lives inside the icon view, so it moves with the icon when the icon is lifted
      // or dragged.
      rippleView = (RippleLayout) jinyIconView.findViewById(R.id.ripple_view);
      handView = rootLayout.findViewById(R.id.img_hand);
      touchHandler = new IconTouchHandler(dragListener);

      //optout
      contentRoot = (DraggableLayout)rootLayout.findViewById(R.id.opt_out_content_root);
      forceTriggerIcon = (JinyBgShapeView)contentRoot.findViewById(R.id.force_trigger_icon);
      titleText = (TextView)contentRoot.findViewById(R.id.txt_force_discovery_title);
      optInBackground = (JinyBgShapeView)contentRoot.findViewById(R.id.txt_opt_in_bg_wrapper);
      optInText = (TextView)contentRoot.findViewById(R.id.txt_opt_in);
      optOutText = (TextView)contentRoot.findViewById(R.id.txt_opt_out);

      contentRoot.setPullActionListener(pullActionListener);
      bindListeners();
      this.onboardingLogger = AppContainer.getOnboardingLogger();
   }

   private void showGradient() {
      this.fadeIn(gradientView);
   }

   private void showHand() {
      handView.setVisibility(View.VISIBLE);
   }

   /**
    * Runs two ripples, both in the configured ripple color; the color list holds one entry per
    * ripple.
    */
   private void startRipple() {
      rippleView.setVisibility(View.VISIBLE);
      ArrayList<Integer> colors = new ArrayList();
      Integer defaultColor = Integer.valueOf(AppContainer.getLanguageSettings().getRippleColor());
      colors.add(defaultColor);
      colors.add(defaultColor);
      rippleView.setRippleCount(2);
      rippleView.setRippleColors(colors);
      rippleView.startRipple();
   }

   private void bindIconClick() {
      jinyIconView.setOnClickListener(iconClickListener);
   }

   private void bindListeners() {
      bindIconClick();
      jinyIconView.setOnTouchListener(touchHandler);

      //optout
      optInBackground.setOnClickListener(dismissClickListener);
      optOutText.setOnClickListener(optOutClickListener);
      View langButton = contentRoot.findViewById(R.id.btn_lang);
      langButton.setOnClickListener(languageClickListener);
   }

   /**
    * Puts the icon into DISCOVERY, disables dragging and lifts both the icon and the bubble column
    * by translationDistance together; ripple and hand appear only after the icon's slide ends, and
    * the set is stored so resetToNormal can end it.
    */
   private void startDiscoveryAnimation() {
      iconState = DiscoveryIconState.DISCOVERY;
      showGradient();
      showIconInitial();
      showBubbleContainer();
      setDragEnabled(false);
      if(DisplayUtils.isImmersiveMode()) {
         // Holds the navigation bar height; in immersive mode both views are first moved up by it
         // so they clear the area the bar would take.
         int systemWidth = DisplayUtils.getNavigationBarHeight((Context)AppContainer.getCurrentActivity());
         jinyIconView.setY(jinyIconView.getY() - systemWidth);
         bubbleContainer.setY(bubbleContainer.getY() - systemWidth);
      }
      // A single target value animates from the current translation to -150, so repeated calls
      // settle at the same offset rather than adding to it.
      ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(jinyIconView, View.TRANSLATION_Y, new float[]{-translationDistance});
      slideAnimator.setDuration((long) context.getResources().getInteger(android.R.integer.config_longAnimTime));
      slideAnimator.addListener(new AnimationEndListenerAdapter() {
         public void onAnimationEnd(Animator animation) {
            startRipple();
            showHand();
         }
      });

      ObjectAnimator slideAnimator2 = ObjectAnimator.ofFloat(bubbleContainer, View.TRANSLATION_Y, new float[]{-translationDistance});
      slideAnimator2.setDuration((long) context.getResources().getInteger(android.R.integer.config_longAnimTime));
      // The fade runs over the short duration while the slides use the long one, so the icon is
      // fully opaque before it finishes rising.
      ObjectAnimator alphaAnimator =  ObjectAnimator.ofFloat(jinyIconView, View.ALPHA, new float[]{0.1F, 1.0F});
      alphaAnimator.setDuration((long) context.getResources().getInteger(android.R.integer.config_shortAnimTime));
      iconAnimator = new AnimatorSet();
      iconAnimator.playTogether(new Animator[]{slideAnimator, alphaAnimator, slideAnimator2});
      iconAnimator.start();

   }

   private void dimAlphaView() {
      this.fadeInAlpha(alphaView, 0.75F);
   }

   private void showBubbleContainer() {
      bubbleContainer.setVisibility(View.VISIBLE);
   }

   /**
    * With animated false the bubbles are removed at once and the column hidden, and no dismiss
    * callback is involved.
    */
   private void clearBubbles(boolean animated) {
      this.animateBubblesOut(animated, null);
   }

   /**
    * The icon's shadow is turned off while in DISCOVERY and on in every other state.
    */
   private void showIcon(boolean shouldBringToFrontIfFilled) {
      if(shouldBringToFrontIfFilled) {
         this.bringToFront();
      }
      jinyIconView.setVisibility(View.VISIBLE);
      setIconActive(iconState != DiscoveryIconState.DISCOVERY);
   }

   /**
    * Inflates a bubble listing the three configured language names; it does nothing once
    * finishDiscovery has set dismissed, so a late delayed call cannot add a bubble during
    * dismissal.
    */
   private void showLanguageBubble(boolean rightMode) {
      if(dismissed) return;
      LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(AppContainer.getThemedContext());
      View bubbleView = inflater.inflate(R.layout.jiny_layout_language_thought_bubble,bubbleContainer,false);
      TextView primaryLang = (TextView) bubbleView.findViewById(R.id.primary_language);
      primaryLang.setText(LanguageSettings.primaryLanguage);
      TextView secondaryLang = (TextView) bubbleView.findViewById(R.id.secondary_language);
      secondaryLang.setText(LanguageSettings.secondaryLanguage);
      TextView tertiaryLang = (TextView) bubbleView.findViewById(R.id.tertiary_language);
      tertiaryLang.setText(LanguageSettings.tertiaryLanguage);
      ImageView thoughtSpeaker = (ImageView) bubbleView.findViewById(R.id.thought_speaker);
      int textColor = AppContainer.getLanguageSettings().getThemeColor();
      // A theme color of 0 leaves the texts and speaker icon in their layout colors.
      if(textColor != 0) {
         primaryLang.setTextColor(textColor);
         secondaryLang.setTextColor(textColor);
         tertiaryLang.setTextColor(textColor);
         thoughtSpeaker.setColorFilter(textColor,  PorterDuff.Mode.SRC_IN);
      }
      // set the gravity to appear to the correct side of the screen
      this.setBubbleGravity(bubbleView, this.gravityFor(rightMode));

      // set a click handler that opens the language selection
      bubbleView.setOnClickListener(thoughtBubbleClickListener);

      // add the view to the container
      bubbleContainer.addView(bubbleView);

      // animate the view up the screen
      this.animateBubbleIn(bubbleView);

   }

   /**
    * Returns true when the root has no parent or its parent is the current activity's content
    * view, and false only when it hangs under some other parent, so detachFromParent(false)
    * removes it only in that last case.
    */
   private boolean isAttached() {
      return rootLayout.getParent() != null && rootLayout.getParent() == ViewUtils.getContentView(AppContainer.getCurrentActivity()) ? true : (rootLayout.getParent() == null ? true : false);
   }

   private void showAlphaView() {
      this.setAlphaViewVisible(true);
   }

   private void hideIcon() {
      jinyIconView.setVisibility(View.INVISIBLE);
   }

   private void hideBubbleContainer() {
      bubbleContainer.setVisibility(View.INVISIBLE);
   }

   private void hideOptOutPanel() {
      this.hideOptOutPanel(false);
   }

   /**
    * Only fades out the gradient and sets it GONE; icon position is left to the caller.
    */
   private void relayoutIcon() {
      this.fadeOutView(gradientView);
   }

   private void hideHand() {
      handView.setVisibility(View.GONE);
   }

   private void hideRipple() {
      rippleView.setVisibility(View.INVISIBLE);
   }


   //region optout
   //region Click Listeners

   private View.OnClickListener dismissClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
         hideOptOutPanel();
         showAlphaView();
         discoveryListener.onOptIn();
      }
   };

   /**
    * Unlike the opt-in and opt-out actions, this hides the dim view at once instead of fading it,
    * before reporting the language request.
    */
   private View.OnClickListener languageClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
         hideOptOutPanel();
         setAlphaViewVisible(false);
         discoveryListener.onChangeLanguage();
      }
   };

   /**
    * Same steps as opt-in but reports opt-out.
    */
   private View.OnClickListener optOutClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         hideOptOutPanel();
         showAlphaView();
         discoveryListener.onOptOut();
      }
   };
   //endregion

   private final DraggableLayout.PullActionListener pullActionListener
           = new DraggableLayout.PullActionListener() {
      @Override
      public void onPullTriggered() {
         hideOptOutPanel();
         showAlphaView();
         discoveryListener.onOptOut();
      }
   };



   /**
    * Click listener for discovery bubble taps
    */
   private View.OnClickListener bubbleClickListener = new View.OnClickListener() {
      public void onClick(View view) {
         cancelPendingCallbacks();
         resetToNormal();
         onBubbleTagClicked(view.getTag());
      }
   };

   /**
    * Clears the layout and the onboarding flag before reporting, so the language picker opens over
    * a normal icon.
    */
   private View.OnClickListener thoughtBubbleClickListener = new View.OnClickListener() {
      public void onClick(View view) {
         resetToNormal();
         resetLanguageFlag();
         bubbleListener.onLanguageBubbleClicked();
      }
   };

   private View.OnClickListener bubbleTapListener = new View.OnClickListener() {
      public void onClick(View view) {
         if (bubbleListener != null) {
            bubbleListener.onHeaderClicked();
         }
      }
   };

   /**
    * Taps are ignored while the icon shows progress; resetToNormal itself returns early while the
    * prompt panel is visible.
    */
   private View.OnClickListener iconClickListener = new View.OnClickListener() {
      public void onClick(View v) {
         if(iconWrapper.isShowProgress()){
            return;
         }
         cancelPendingCallbacks();
         // In DISCOVERY the host is notified while the state is still DISCOVERY and the icon still
         // lifted; otherwise the layout is reset first and the host sees NORMAL.
         if(iconState == DiscoveryIconState.DISCOVERY) {
            host.onIconClicked();
            resetToNormal();
         } else {
            resetToNormal();
            host.onIconClicked();
         }
      }
   };

   public void hideIconProgress(){
      iconWrapper.setShowProgress(false);
   }

   /**
    * Cancel any pending discovery/language callbacks when the user triggers an action.
    */
   private void cancelPendingCallbacks() {
      if (pendingDiscoveryRunnable != null) {
         handler.removeCallbacks(pendingDiscoveryRunnable);
      }

      if (delayedLanguageRunnable != null) {
         handler.removeCallbacks(delayedLanguageRunnable);
      }
      // Clearing the flag here means a later showDiscoveryBubbles call captures it as false and
      // plays no onboarding lines.
      resetLanguageFlag();
   }

   /**
    * Reset the onboarding flag if it is still set.
    */
   private void resetLanguageFlag() {
      // Only writes when the flag is set, so repeated calls are harmless no-ops.
      OnboardingState onboardingState =
              AppContainer.getOnboardingState();
      if (onboardingState.isOnboardingPending()) {
         onboardingState.setOnboardingPending(false);
      }
   }

   /**
    * Helper to check whether multiple languages are available.
    */
   private boolean hasMultipleLanguages() {
      // True only when selection is enabled and the configured list has at least two entries; a
      // null list counts as no choice.
      LanguageSettings languageSettings = AppContainer.getLanguageSettings();
      List<Language> languages = languageSettings.getLanguageConfig().getLanguages();
      return languageSettings.isLanguageSelectionEnabled() && languages != null && languages.size() > 1;
   }

   /**
    * Callback that shows the language bubble
    */
   private Runnable delayedLanguageRunnable = new Runnable() {
      // Reads the side at run time, so a side change made after scheduling is honoured.
      public void run() {
         showLanguageBubble(AppContainer.getLanguageSettings().isTtsLeft());
      }
   };

   // region Touch Listener
   private final IconTouchHandler.Callback dragListener = new IconTouchHandler.Callback() {
      @Override
      public void onDragStarted() {
         iconState = DiscoveryIconState.DRAGGED;
      }

      @Override
      public float getOriginY() {
         // Removes the translation to give the layout position; with Y at 900 and translation -150
         // this returns 1050.
         return jinyIconView.getY() - jinyIconView.getTranslationY();
      }

      @Override
      public boolean isOverTrash() {
         // True when the trash icon's bounds and the icon wrapper's absolute bounds overlap by any
         // amount.
         return Rect.intersects(trashView.getTrashIconBound(), iconWrapper.getAbsoluteBounds());
      }

      @Override
      public float getOriginX() {
         return jinyIconView.getX() - jinyIconView.getTranslationX();
      }

      @Override
      public void onDragEvent(int gravityHint) {
         // Hint 0 hides the trash, resets the layout and calls launchPanel(4); 1 shows and
         // enlarges the trash and shrinks the icon; 2 only hides the trash and restores sizes; 3
         // restores sizes but keeps the trash shown. Other values are ignored.
         switch (gravityHint) {
            case 0:
               endDrag();
               resetToNormal();
               JinyBottomFloaterActivity.launchPanel(4);
               break;
            case 1:
               trashView.show();
               trashView.scaleUp();
               iconWrapper.scaleDown();
               break;
            case 2:
               endDrag();
               break;
            case 3:
               shrinkTrash();
               trashView.show();
               break;
         }
      }

      private void endDrag() {
         shrinkTrash();
         trashView.hide();
      }

      private void shrinkTrash() {
         trashView.scaleDown();
         iconWrapper.resetScale();
      }
   };
   // endregion

   void updateLayoutSize(boolean isMarshmallowAndDiscovery, boolean layout) {
      android.app.Activity activity = AppContainer.getCurrentActivity();
      int width;
      int height;
      // In immersive mode outside a DISCOVERY layout pass, the size is the visible frame plus the
      // status bar, with no padding; a 1080 by 1800 frame with a 63 pixel bar gives 1080 by 1863.
      if(isMarshmallowAndDiscovery && (!layout || iconState != DiscoveryIconState.DISCOVERY)) {
         Rect decorExcludeSystemUiRectangle = DisplayUtils.getVisibleDisplayFrame(activity);
         int statusBarHeight = DisplayUtils.getStatusBarHeight(activity);
         width = decorExcludeSystemUiRectangle.width();
         height = decorExcludeSystemUiRectangle.height() + statusBarHeight;
         rootLayout.setPadding(0, 0, 0, 0);
      } else {
         // Otherwise the content bounds are used with bottom padding equal to the navigation bar,
         // first reapplying immersive mode when laying out for DISCOVERY.
         if(layout && iconState == DiscoveryIconState.DISCOVERY) {
            DisplayUtils.applyImmersiveMode(activity);
         }

         Rect contentBounds = this.computeBounds(activity);
         width = contentBounds.width();
         height = contentBounds.height();
         int navBarHeight = DisplayUtils.getNavigationBarHeight(activity);
         rootLayout.setPadding(0, 0, 0, navBarHeight);
      }

      setLayoutSize(width, height);
      touchHandler.setScreenWidth(width);
      touchHandler.setScreenHeight(height);
   }

   /**
    * Without force it detaches only when isAttached is false, meaning the root sits under a parent
    * other than the content view; pending bubble hides are cancelled before removal.
    */
   public void detachFromParent(boolean force) {
      if(!force && isAttached()) {
         return;
      }
      cancelPendingBubble();
      if(rootLayout.getParent() != null) {
         ((FrameLayout)rootLayout.getParent()).removeView(rootLayout);
      }
   }

   /**
    * Passing true fades the view to alpha 0 and then sets it GONE; passing false sets it INVISIBLE
    * at once.
    */
   private void setAlphaViewVisible(boolean visible) {
      if(visible) {
         fadeOutView(alphaView);
      } else {
         alphaView.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Iterates from the last child down so removing a view does not shift the indices still to be
    * visited.
    */
   private void clearBubbleViews() {
      if(bubbleContainer.getChildCount() <= 0)return;
      bubbleContainer.getChildAt(0).setVisibility(View.INVISIBLE);
      for(int i = this.bubbleContainer.getChildCount() - 1; i >= 0; --i) {
         View bubbleView = bubbleContainer.getChildAt(i);
         bubbleView.setVisibility(View.INVISIBLE);
         bubbleContainer.removeView(bubbleView);
      }
   }

   /**
    * The progress value is always applied, but this method can only turn the progress display off,
    * never on.
    */
   void setIconProgress(boolean hideProgress, int progress) {
      iconWrapper.setProgress(progress);
      if(hideProgress) {
         iconWrapper.setShowProgress(false);
      }
   }

   /**
    * Acts only on prompts of type FORCE_DISCOVERY; any other type returns without touching the
    * layout. It fills the panel texts for the selected language, sizes the overlay, chooses the
    * language row and hand animation, then shows the icon, dims the background to 0.75 and slides
    * the panel up.
    */
   public void showDiscoveryPrompt(final DiscoveryPrompt discoveryPrompt, boolean layout) {
      if(!"FORCE_DISCOVERY".equals(discoveryPrompt.getType()))return;
      this.layoutIcon(AppContainer.getLanguageSettings().isTtsLeft());
      // The state is set before updateLayoutSize so its DISCOVERY branch applies to this pass.
      iconState = DiscoveryIconState.DISCOVERY;
      DiscoveryPromptText promptText = discoveryPrompt.getText(AppContainer.getLanguageSettings().getSelectedLanguage());
      titleText.setText(promptText.getTitle());
      optInText.setText(promptText.getOptInText());
      optOutText.setText(promptText.getOptOutText());
      updateLayoutSize(DisplayUtils.isImmersiveMode(), layout);
      // Replaced on every call; a tap outside the panel opts out only when the current prompt is
      // dismissible and otherwise does nothing.
      alphaView.setOnClickListener(new View.OnClickListener(){
         @Override
         public void onClick(View v) {
            if (!discoveryPrompt.isDismissible()) {
               return;
            }

            hideOptOutPanel(true);
            showAlphaView();
            discoveryListener.onOptOut();
         }
      });
      OnboardingState onboardingState = AppContainer.getOnboardingState();
      View languageLayout = contentRoot.findViewById(R.id.btn_lang);
      languageLayout.setVisibility(View.GONE);
      // The language row stays hidden unless a language prompt is pending and at least two
      // languages exist; any empty or null name is hidden rather than shown blank.
      if (onboardingState.isLanguagePromptPending()) {
         if(hasMultipleLanguages()) {
            languageLayout.setVisibility(View.VISIBLE);
            TextView primaryLang = (TextView) contentRoot.findViewById(R.id.primary_language);
            String primaryLangName = LanguageSettings.primaryLanguage;
            primaryLang.setText(primaryLangName);
            if (primaryLangName == null || primaryLangName.isEmpty()) {
               primaryLang.setVisibility(View.GONE);
            }
            TextView secondaryLang = (TextView) contentRoot.findViewById(R.id.secondary_language);
            String secondaryLangName = LanguageSettings.secondaryLanguage;
            secondaryLang.setText(secondaryLangName);
            if (secondaryLangName == null || secondaryLangName.isEmpty()) {
               secondaryLang.setVisibility(View.GONE);
            }
            TextView tertiaryLang = (TextView) contentRoot.findViewById(R.id.tertiary_language);
            String tertiaryLangName = LanguageSettings.tertiaryLanguage;
            tertiaryLang.setText(tertiaryLangName);
            if (tertiaryLangName == null || tertiaryLangName.isEmpty()) {
               tertiaryLang.setVisibility(View.GONE);
            }
         }
         // The onboarding flag is cleared whenever a language prompt was pending, even when only
         // one language exists and the row stays hidden.
         onboardingState.setOnboardingPending(false);
      }
      // The hand-ripple view is used only when that feature is enabled and the device is not low
      // end; otherwise the finger image and the other animation view are shown.
      if(AppContainer.getLanguageSettings().isFeatureEnabled("force_discovery_hand_ripple") && !DisplayUtils.isLowEndDevice()) {

         FingerRippleAVDLayout handRippleAnimationLayout = (FingerRippleAVDLayout)contentRoot.findViewById(R.id.hand_ripple_view);
         handRippleAnimationLayout.show();
      } else {
         View fingerImageResource = contentRoot.findViewById(R.id.img_finger);
         fingerImageResource.setVisibility(View.VISIBLE);
         CustomAnimationView lottieAnimView = (CustomAnimationView)contentRoot.findViewById(R.id.force_discovery_ripple_view);
         lottieAnimView.setVisibility(View.VISIBLE);
         lottieAnimView.configureAnimation();
         lottieAnimView.show();
      }
      this.setDragEnabled(true);
      // Passes false so the root is not brought to front; in DISCOVERY state the icon shows
      // without its shadow.
      this.showIcon(false);
      this.dimAlphaView();
      this.contentRoot.setVisibility(View.VISIBLE);
      this.contentRoot.startAnimation(AnimationUtils.loadAnimation(context, R.anim.jiny_slide_up));
   }


   /**
    * Hides the panel either at once or after its slide-down ends; the state reset below happens
    * immediately in both cases, so the icon returns to NORMAL, with drag on and its shadow
    * restored, while the panel may still be animating.
    */
   private void hideOptOutPanel(boolean animated) {
      if(!animated) {
         contentRoot.setVisibility(View.GONE);
      } else {
         Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.jiny_slide_down);
         animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
               contentRoot.setVisibility(View.GONE);
            }
         });
         contentRoot.startAnimation(animation);
      }
      onboardingLogger.stop();
      this.iconState = DiscoveryIconState.NORMAL;
      this.setDragEnabled(true);
      this.showIconInitial();
   }

   /**
    * Anchors the icon to the bottom corner on the chosen side and the bubble column just above it.
    * Right side: icon margins 10dp left and -10dp right, bubbles 20dp left and 10dp right; left
    * side mirrors both pairs.
    */
   void layoutIcon(boolean isTtsLeft) {
      int margin = DisplayUtils.dpToPx(this.context, 10);
      int lessMargin = DisplayUtils.dpToPx(this.context, -10);
      int rule = RelativeLayout.ALIGN_PARENT_START;
      int contextMargin = DisplayUtils.dpToPx(this.context, 20);
      int contentMargin = DisplayUtils.dpToPx(this.context, 10);
      int gravity;
      if(isTtsLeft) {
         gravity = Gravity.START | Gravity.CENTER_VERTICAL;
         margin = DisplayUtils.dpToPx(this.context, -10);
         lessMargin = DisplayUtils.dpToPx(this.context, 10);
         contextMargin = DisplayUtils.dpToPx(this.context, 10);
         contentMargin = DisplayUtils.dpToPx(this.context, 20);
      } else {
         rule = RelativeLayout.ALIGN_PARENT_END;
         gravity = Gravity.END | Gravity.CENTER_VERTICAL;
      }

      // The copy constructor chosen for a plain ViewGroup.LayoutParams copies only width and
      // height, so rules from an earlier call never pile up, such as START and END at once.
      RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(jinyIconView.getLayoutParams());
      iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      iconLayoutParams.addRule(rule);
      iconLayoutParams.leftMargin = margin;
      iconLayoutParams.rightMargin = lessMargin;
      iconLayoutParams.bottomMargin = DisplayUtils.dpToPx(this.context, LanguageSettings.iconBottomMargin);
      jinyIconView.setLayoutParams(iconLayoutParams);

      RelativeLayout.LayoutParams bubbleLayoutParams = new RelativeLayout.LayoutParams(this.bubbleContainer.getLayoutParams());
      // The -10dp top margin pulls the column slightly down over the icon.
      bubbleLayoutParams.addRule(RelativeLayout.ABOVE, R.id.jiny_icon_view);
      bubbleLayoutParams.addRule(rule);
      bubbleLayoutParams.topMargin = DisplayUtils.dpToPx(this.context, -10);
      bubbleLayoutParams.leftMargin = contextMargin;
      bubbleLayoutParams.rightMargin = contentMargin;

      bubbleContainer.setLayoutParams(bubbleLayoutParams);

      // Existing bubbles are given the new side's gravity so a side switch moves them too.
      for(int i = 0; i < bubbleContainer.getChildCount(); ++i) {
         View child = bubbleContainer.getChildAt(i);
         this.setBubbleGravity(child, gravity);
      }

   }

   /**
    * Stops the onboarding audio, cancels both pending runnables and blocks late bubbles, then
    * animates the bubbles out; the icon only slides back once the last bubble's hide animation
    * ends, while the gradient fades out immediately.
    */
   void finishDiscovery() {
      onboardingLogger.stop();
      iconState = DiscoveryIconState.NORMAL;
      if (pendingDiscoveryRunnable != null) {
         handler.removeCallbacks(pendingDiscoveryRunnable);
      }
      handler.removeCallbacks(delayedLanguageRunnable);
      dismissed = true;
      setDragEnabled(true);

      animateBubblesOut(true, new DismissCallback() {
         @Override
         public void onDismissed() {
            // Runs after the last bubble is hidden: the icon animates from translation -150 back
            // to 0 over 200ms and regains its shadow, while the column is moved down by the same
            // 150 at once.
            dismissed = false;
            hideHand();
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(jinyIconView, View.TRANSLATION_Y, new float[]{0});
            slideAnimator.addListener(new AnimationEndListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animation) {
                  setIconActive(true);
               }
            });
            slideAnimator.setDuration(200);
            slideAnimator.start();
            bubbleContainer.setY(bubbleContainer.getY() + translationDistance);
            hideRipple();

         }
      });
      relayoutIcon();
   }

   /**
    * setY sets translation to y minus the layout top, so subtracting the current translation
    * leaves translation 0; the icon snaps back to its laid-out spot.
    */
   void restoreIconPosition() {
      this.jinyIconView.setY(this.jinyIconView.getY() - this.jinyIconView.getTranslationY());
      this.jinyIconView.setX(this.jinyIconView.getX() - this.jinyIconView.getTranslationX());
   }

   /**
    * Does nothing while the prompt panel is visible. Otherwise it ends the lift animation, undoes
    * the offset that matches the state, clears the bubbles without animation and re-enables drag,
    * leaving the icon invisible until a show call.
    */
   void resetToNormal() {
      if(contentRoot.getVisibility() == View.VISIBLE){
         return;
      }
      if(iconAnimator != null && iconAnimator.isRunning()){
         iconAnimator.end();
         iconAnimator = null;
      }
      hideIcon();
      if(iconState == DiscoveryIconState.DISCOVERY) {
         // Ending the animator first guarantees the translation is at -150 here, so adding 150
         // returns it to 0.
         this.jinyIconView.setY(this.jinyIconView.getY() + translationDistance);
         bubbleContainer.setY(bubbleContainer.getY() + translationDistance);
         this.setIconActive(true);
      } else if(iconState == DiscoveryIconState.DRAGGED) {
         this.restoreIconPosition();
         this.setIconActive(true);
      }

      iconState = DiscoveryIconState.NORMAL;
      dismissed = false;
      clearBubbles(false);
      relayoutIcon();
      setDragEnabled(true);
      hideRipple();
      hideHand();
   }

   void showIconInitial() {
      this.showIcon(true);
   }

   /**
    * Activity is shown only as the icon's shadow.
    */
   void setIconActive(boolean activate) {
      if(activate) {
         this.iconWrapper.setShadowEnabled(true);
      } else {
         this.iconWrapper.setShadowEnabled(false);
      }

   }

   /**
    * A theme color of 0 leaves every view unchanged; otherwise the icon, prompt icon, opt-in
    * background and language button all take the color, and the prompt icon always loses its
    * shadow.
    */
   void applyThemeColor() {
      int color = AppContainer.getLanguageSettings().getThemeColor();
      if(color == 0) return;
      this.iconWrapper.setBgColor(color);
      this.forceTriggerIcon.setShadowEnabled(false);
      this.forceTriggerIcon.setBgColor(color);
      this.optInBackground.setBgColor(color);
      this.iconWrapper.invalidate();
      this.forceTriggerIcon.invalidate();
      JinyBgShapeView shapeView = (JinyBgShapeView)contentRoot.findViewById(R.id.btn_lang_bg);
      shapeView.setBgColor(color);
      ImageView imageView = (ImageView)contentRoot.findViewById(R.id.ic_btn_lang);
      imageView.setColorFilter(color);
      ImageView arrowRightView = (ImageView)contentRoot.findViewById(R.id.btn_lang_right_arrow);
      arrowRightView.setColorFilter(color);
   }

   private void cancelPendingBubble() {
      if(pendingBubbleRunnable != null) {
         handler.removeCallbacks(pendingBubbleRunnable);
      }

   }

   /**
    * Makes the bubble visible before animating it up and in.
    */
   private void animateBubbleIn(View bubble) {
      Animation animation = AnimationUtils.loadAnimation(AppContainer.getThemedContext(), R.anim.jiny_slide_up_and_fade_in);
      bubble.setVisibility(View.VISIBLE);
      bubble.startAnimation(animation);
   }

   void bringToFront() {
      rootLayout.bringToFront();
   }

   /**
    * Tags have the form NTB_VIEW_TAG followed by the index, so splitting on the marker leaves the
    * number second; NTB_VIEW_TAG3 gives index 3. A non-numeric remainder is logged and no click is
    * reported.
    */
   private void onBubbleTagClicked(Object object) {
      String str = (String)object;
      String[] strings = str.split("NTB_VIEW_TAG");

      try {
         Integer index = Integer.parseInt(strings[1]);
         bubbleListener.onBubbleClicked(index);
      } catch(NumberFormatException e) {
         Logger2.debug(e.getMessage());
      }

   }

   /**
    * Lays out and lifts the icon, adds a header bubble at once, then adds one text bubble every
    * 2.5 seconds starting immediately; with three entries they appear at 0, 2.5 and 5 seconds. The
    * onboarding flag is read once here, so later changes do not affect which lines play.
    */
   void showDiscoveryBubbles(List<String> bubbles, final boolean firstDiscovery, boolean layout) {
      final boolean isTtsLeft = AppContainer.getLanguageSettings().isTtsLeft();
      this.layoutIcon(isTtsLeft);
      this.startDiscoveryAnimation();
      this.updateLayoutSize(DisplayUtils.isImmersiveMode(), layout);
      remainingLines = bubbles.size();
      OnboardingState onboardingState = AppContainer.getOnboardingState();
      boolean onboardingPending = onboardingState.isOnboardingPending();
      View view = new BubbleHeaderView(AppContainer.getAppContext());
      view.setOnClickListener(bubbleTapListener);
      view.setVisibility(View.VISIBLE);
      bubbleContainer.addView(view);
      this.setBubbleGravity(view, this.gravityFor(isTtsLeft));
      animateBubbleIn(view);
      pendingDiscoveryRunnable = new Runnable() {
         @Override
         public void run() {
            // With three bubbles and remainingLines at 3, 2 and 1 this yields indices 0, 1 and 2
            // in order.
            int index = bubbles.size() - remainingLines;
            addBubble(bubbles.get(index), index, isTtsLeft);
            if (firstDiscovery && onboardingPending) {
               playOnboardingLine(index);
            }
            --remainingLines;
            if (remainingLines > 0) {
               handler.postDelayed(pendingDiscoveryRunnable, 2500L);
               return;
            }
            // After the last bubble, a pending language prompt schedules the language bubble one
            // second later, but only when two or more languages exist; the onboarding flag is
            // cleared either way.
            if (onboardingState.isLanguagePromptPending()) {
               if (hasMultipleLanguages()) {
                  handler.postDelayed(delayedLanguageRunnable, 1000L);
               }
               onboardingState.setOnboardingPending(false);
            }
         }
      };
      handler.post(pendingDiscoveryRunnable);
   }

   /**
    * Only the first two bubbles have narration; later indices play nothing.
    */
   private void playOnboardingLine(int index) {
      if (index == 0) {
         onboardingLogger.play("jiny_discovery_onboarding_line_1");
      } else if (index == 1) {
         onboardingLogger.play("jiny_discovery_onboarding_line_2");
      }
   }

   /**
    * Uses the content view's size when it is a separate view at least as large as the decor view
    * in both directions; otherwise the decor size minus its vertical padding, so a 1080 by 2000
    * decor with 50 top and 100 bottom padding gives 1080 by 1850.
    */
   private Rect computeBounds(android.app.Activity activity) {
      View decorViewContent = ViewUtils.getContentView(activity);
      FrameLayout decorView = (FrameLayout)activity.getWindow().getDecorView();
      Rect bounds = new Rect();
      if(decorViewContent != decorView && decorViewContent.getWidth() >= decorView.getWidth() && decorViewContent.getHeight() >= decorView.getHeight()) {
         bounds.set(0, 0, decorViewContent.getWidth(), decorViewContent.getHeight());
         return bounds;
      } else {
         int height = decorView.getHeight();
         int paddingTop = decorView.getPaddingTop();
         int paddingBottom = decorView.getPaddingBottom();
         height = height - paddingTop - paddingBottom;
         bounds.set(0, 0, decorView.getWidth(), height);
         return bounds;
      }
   }
   /**
    * Attach the discovery overlay to the current activity.
    */
   void attachToActivity(boolean layout) {
      // A non-forced detach only removes the root from a foreign parent, so it is not re-added
      // when already under the content view.
      this.detachFromParent(false);
      Activity activity = AppContainer.getCurrentActivity();
      int contentWidth;
      if(layout && DisplayUtils.isImmersiveMode() && this.iconState == DiscoveryIconState.DISCOVERY) {
         DisplayUtils.applyImmersiveMode(activity);
      }

      View decorViewContent = ViewUtils.getContentView(activity);
      FrameLayout decorView = (FrameLayout)activity.getWindow().getDecorView();

      int height = decorView.getHeight();
      int paddingTop = decorView.getPaddingTop();
      int paddingBottom = decorView.getPaddingBottom();
      height = height - paddingTop - paddingBottom;

      // Same choice of host as computeBounds: the content view when it covers the decor, else the
      // decor view itself.
      if(decorViewContent != decorView && decorViewContent.getWidth() >= decorView.getWidth() && decorViewContent.getHeight() >= decorView.getHeight()) {
         if(rootLayout.getParent() != null) {
            // Already under the content view means nothing more to do, so sizing and icon layout
            // below are skipped too.
            if(rootLayout.getParent() == decorViewContent) {
               return;
            }
            this.detachFromParent(true);
         }

         ((ViewGroup) decorViewContent).addView(rootLayout);
      } else {
         // Under the decor view the root gets explicit params of decor width and padded height; if
         // it already sits in the decor view they are left as they are.
         if(rootLayout.getParent() == null) {
            android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(decorView.getWidth(), height);
            rootLayout.setLayoutParams(params);
            decorView.addView(rootLayout);
         } else if(rootLayout.getParent() != decorView) {
            this.detachFromParent(true);
            android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(decorView.getWidth(), height);
            rootLayout.setLayoutParams(params);
            decorView.addView(rootLayout);
         }
      }

      // Defaults to decor width and padded height with bottom padding for the navigation bar; in
      // immersive mode outside DISCOVERY the visible frame plus status bar is used with no padding
      // instead.
      contentWidth = decorView.getWidth();
      int systemHeight = DisplayUtils.getNavigationBarHeight(activity);
      this.layoutIcon(AppContainer.getLanguageSettings().isTtsLeft());
      rootLayout.setPadding(0, 0, 0, systemHeight);
      if(DisplayUtils.isImmersiveMode()) {
         if(layout && this.iconState == DiscoveryIconState.DISCOVERY) {
            DisplayUtils.applyImmersiveMode(activity);
         } else {
            Rect decorExcludeSystemUiRectangle = DisplayUtils.getVisibleDisplayFrame(activity);
            int statusBarHeight = DisplayUtils.getStatusBarHeight(activity);
            contentWidth = decorExcludeSystemUiRectangle.width();
            height = decorExcludeSystemUiRectangle.height() + statusBarHeight;
            rootLayout.setPadding(0, 0, 0, 0);
         }
      }

      this.setLayoutSize(contentWidth, height);
      this.touchHandler.setScreenHeight(height);
      this.touchHandler.setScreenWidth(contentWidth);
   }

   /**
    * Creates params only if the root never had any; otherwise it resizes the existing params in
    * place and reapplies them so a layout pass runs.
    */
   private void setLayoutSize(int width, int height) {
      android.widget.FrameLayout.LayoutParams frameParams =
              (FrameLayout.LayoutParams)rootLayout.getLayoutParams();
      if(frameParams == null) {
         frameParams = new FrameLayout.LayoutParams(width, height);
      } else {
         frameParams.width = width;
         frameParams.height = height;
      }

      rootLayout.setLayoutParams(frameParams);
   }


   /**
    * Fade a view in to the given alpha
    */
   private void fadeInAlpha(final View view, float alpha) {
      view.animate().alpha(alpha).setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime)).setListener(new AnimationEndListenerAdapter() {
         public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.VISIBLE);
         }
      }).start();
   }

   private void fadeIn(View view) {
      this.fadeInAlpha(view, 1.0F);
   }

   /**
    * Fade a view out to Zero alpha
    */
   private void fadeOutView(final View view) {
      // Sets GONE after reaching alpha 0, so the view stops taking touches and layout space once
      // faded.
      view.animate().alpha(0.0F).setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime)).setListener(new AnimationEndListenerAdapter() {
         public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.GONE);
         }
      }).start();
   }


   /**
    * Set a missing {@link LinearLayout.LayoutParams} gravity attr
    * before adding to the container
    */
   private void setBubbleGravity(View bubbleView, int gravity) {
      // Rebuilds the params from the bubble's width and height only, so any earlier params type or
      // margins are replaced by this gravity and a 5dp bottom margin.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bubbleView.getLayoutParams());

      params.gravity = gravity;
      params.bottomMargin = DisplayUtils.dpToPx(context, 5);
      bubbleView.setLayoutParams(params);
   }

   /**
    * Create a view for the give text and add it to the discovery bubble container
    *
    * @param annotationText The annotation text, which will be displayed in the view.
    * @param discoveryIndex The index which should be associated with this view
    * @param isTtsLeft      Flag indicating whether the text will be added to the
    *                       left or right side of the discovery container.
    *                       True will place the text to the left, false will place the
    *                       text to the right.
    */
   private void addBubble(String annotationText, Integer discoveryIndex, boolean isTtsLeft) {
      // Skipped entirely while finishDiscovery is dismissing, so a late runnable does not add a
      // bubble that would never be hidden.
      if(dismissed) return;

      int gravity = this.gravityFor(isTtsLeft);

      // inflate a view for this response
      LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(AppContainer.getThemedContext());
      View bubbleView = inflater.inflate(R.layout.jiny_layout_thought_bubble, bubbleContainer, false);
      TextView textTextView = (TextView) bubbleView.findViewById(R.id.text_discovery);
       if(annotationText != null && !annotationText.isEmpty()) {
         textTextView.setText(annotationText.trim());
      }

      if (isTtsLeft) {
         textTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
      } else {
         textTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
      }


      // Measuring with an unspecified spec gives the text's natural one-line width.
      textTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      int measuredWidth = textTextView.getMeasuredWidth();
      LanguageSettings languageSettings = AppContainer.getLanguageSettings();
      // Wide text is capped at half the screen so it wraps; on a 1080 pixel screen a 700 pixel
      // line gets a 540 pixel bubble. Only this width survives, since setBubbleGravity keeps width
      // and height and replaces the params type.
      if(measuredWidth > languageSettings.getScreenWidth() / 2) {
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(languageSettings.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
         bubbleView.setLayoutParams(params);
      }

      // set the gravity to appear to the correct side of the screen
      setBubbleGravity(bubbleView, gravity);

      // set a click handler that interprets the tag to determine which response we want to send
      bubbleView.setOnClickListener(bubbleClickListener);

      // tag the view with its discovery index
      bubbleView.setTag("NTB_VIEW_TAG" + discoveryIndex);

      // add the view to the container
      bubbleContainer.addView(bubbleView);

      // animate the view up the screen
      animateBubbleIn(bubbleView);

   }

   /**
    * Called once the last bubble's hide animation ends, so the caller can act after the column has
    * emptied.
    */
   static interface DismissCallback {
      void onDismissed();
   }

   /**
    * Animate all of the bubbles out of the container with a fade animation and
    * remove them from the view list when done.
    */
   private void animateBubblesOut(boolean animated, final DismissCallback dismissCallback) {
      if(!animated) {
         clearBubbleViews();
         hideBubbleContainer();
         return;
      }

      if (bubbleContainer.getChildCount() <= 0) {
         return;
      }

      // hide each child after a short delay
      for (int index = 0; index < bubbleContainer.getChildCount();index++) {
         final View childView = bubbleContainer.getChildAt(index);
         final int childIndex = index;
         AnimationEndListener listener = new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
               // Compares against the live child count, and the container is hidden only when a
               // callback was supplied.
               if(childIndex == bubbleContainer.getChildCount() - 1) {
                  if(dismissCallback != null) {
                     dismissCallback.onDismissed();
                     hideBubbleContainer();
                  }
               }
               childView.setVisibility(View.INVISIBLE);
               // Removal is posted so the view is not taken out of the container from inside its
               // own animation callback.
               bubbleContainer.post(new Runnable() {
                  @Override
                  public void run() {
                     bubbleContainer.removeView(childView);
                  }
               });
            }
         };
         // The field is overwritten on every pass and ends up holding the last child's runnable.
         childView.postDelayed(pendingBubbleRunnable = new BubbleHideRunnable(childView, listener), 400);
      }
   }

   /**
    * Every bubble and the icon column share this mapping, so left and right stay consistent
    * between them.
    */
   private int gravityFor(boolean isTtsLeft) {
      return isTtsLeft ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.END | Gravity.CENTER_VERTICAL;
   }

   /**
    * Hides one bubble: the view is set INVISIBLE and then animated; a view-based animation still
    * draws an invisible view while it runs, so the bubble fades out and then stays hidden.
    */
   static class BubbleHideRunnable implements Runnable {
      private final AnimationEndListener listener;
      private final View v;

      BubbleHideRunnable(View v, AnimationEndListener listener){
         this.v = v;
         this.listener = listener;
      }

      @Override
      public void run() {
         Animation animation = AnimationUtils.loadAnimation(AppContainer.getThemedContext(), R.anim.jiny_slide_down_and_fade_out);
         animation.setAnimationListener(listener);
         v.setVisibility(View.INVISIBLE);
         v.startAnimation(animation);
      }
   }

   /**
    * Delegates to the touch handler; the discovery lift turns dragging off, and the reset, finish
    * and prompt paths turn it back on.
    */
   void setDragEnabled(boolean enabled) {
      touchHandler.setDragEnabled(enabled);
   }

   DiscoveryLayout.DiscoveryIconState getIconState() {
      return iconState;
   }
}
