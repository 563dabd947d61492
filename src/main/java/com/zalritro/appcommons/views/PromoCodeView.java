/*
 * Shows a promo-code entry box with an apply/remove button, a list of offer cards and, in the
 * flight flow, an eCash option. It turns promo responses into discount values that it pushes to a
 * BottomBarListener. A code reaches the host through PromoAppliedListener.onPromoApplied from the
 * apply button, an offer tap, restoreSelectedPromo or the identity dialog. The host then calls
 * applyPromo, whose presenter reports back through onLoadSuccess or onLoadError; these route to
 * handleActivityPromoResponse or handlePromoResponse by the requestFromActivities flag. The
 * handlers parse cash, eCash and final discounts into shared fields, set the message under the
 * input, lock it and notify the bottom bar, while clearPromo, resetPromoInput and
 * disablePromoInput zero those same fields.
 */
package com.zalritro.appcommons.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.AvailablePromoCodeDetailsActivity;
import com.zalritro.appcommons.adapters.PromoCodeAdapter;
import com.zalritro.appcommons.domains.ActivityPromoCodeResponseContainer;
import com.zalritro.appcommons.domains.PromoCodeResponseContainer;
import com.zalritro.appcommons.domains.PromoResult;
import com.zalritro.appcommons.fragments.ArmedForceIdentityDialog;
import com.zalritro.appcommons.listeners.BottomBarListener;
import com.zalritro.appcommons.listeners.ExtendedResponseListener;
import com.zalritro.appcommons.listeners.PromoAppliedListener;
import com.zalritro.appcommons.listeners.PromoEventListener;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;

import app.checkout.PromoCodePresenter;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as three callbacks at once: the network listener for PromoCodePresenter
 * (ExtendedResponseListener), the click target for offer rows built by PromoCodeAdapter, and the
 * receiver of the identity number from ArmedForceIdentityDialog.
 */
public class PromoCodeView extends RelativeLayout implements ExtendedResponseListener,
        PromoCodeAdapter.PromoCodeListener, ArmedForceIdentityDialog.ArmedForceDetailsListener {

  /**
   * Key looked up in remote config. A typed code equal to its value, ignoring case, opens the
   * identity dialog instead of being applied at once.
   */
  private static final String PROMO_CODE_TAG = "promo_code";
  /**
   * Button labels. The apply listener checks for the literal REMOVE to decide on removal, so
   * neither of these labels triggers clearing.
   */
  private static final String APPLY_TEXT = "APPLY";
  private static final String APPLIED_TEXT = "APPLIED";


  private Context context;
  private TextInputLayout promoInput;
  private Button cancelButton;
  private TextView applyButton;
  private LinearLayout promoContainer;
  private TextView tipText;

  private PromoAppliedListener promoListener;
  private PromoEventListener promoSuccessListener;
  private BottomBarListener bottomBarListener;

  /**
   * Set true wherever a code is shown as applied and the input is disabled. Its only false value
   * is the initial one: clearPromo, resetPromoInput and disablePromoInput leave it as it is.
   */
  public boolean promoLocked = false;

  /**
   * Empty, CASH or ECASH. Sent to the bottom bar with each discount update, and checked after the
   * choice dialog to decide what finalDiscount becomes.
   */
  private String discountType = "";

  /**
   * cashDiscount is the instant discount offered by the last response and finalDiscount is the
   * amount actually sent to the bottom bar. icbAmount is the parsed updated ICB value, or 0 when
   * that value is missing, empty or "0".
   */
  private float cashDiscount = 0, finalDiscount = 0, icbAmount = 0;

  /**
   * eCash offered by the last response and its final value. An ecashFinalDiscount of exactly 1 is
   * handled as a failed eCash result in every branch that reads it.
   */
  private float ecashDiscount = 0, ecashFinalDiscount = 0;

  private boolean ecashSliderUsed = false;

  private float specialDiscount = 0 ;

  /**
   * Read from the isFromFlightLob XML attribute. It switches on the eCash row, the five-offer cap,
   * the APPLIED label and the clear button; without it the view shows a REMOVE button and a
   * two-offer cap.
   */
  public boolean fromFlightLob;

  /**
   * When true, the apply button skips the remote-config identity check and forwards the code
   * straight to promoListener.
   */
  private boolean fromFragment;

  private String appliedPromoCode = "", promoDiscountMessage = "", ecashDiscountMessage = "";

  private String promoResponseMessage = "";


  private float totalFare = 0;

  /**
   * Filled from the response's free selections; reset to 0 on failure, on cancel, on load error
   * and when a response has no free selections.
   */
  private int uptoAmount = 0;

  private HashMap<String, Object> extraParams = new HashMap<>();

  /**
   * Replaced by a new presenter on every applyPromo call.
   */
  private PromoCodePresenter applyTask;

  private PromoCodeAdapter promoAdapter = null;

  private RecyclerView promoRecyclerView;

  private LinearLayout promoListLayout;

  private LinearLayout lessMoreLayout;

  private FragmentManager fragmentManager;

  /**
   * Full offer list from setPromoResults. toggleMorePromos shows either a capped prefix of it or
   * the whole list, and selectedIndex points into it.
   */
  private List<PromoResult> promoResults;

  /**
   * Picks the response type onLoadSuccess expects: ActivityPromoCodeResponseContainer when true,
   * PromoCodeResponseContainer when false. The cast in the chosen handler throws if the presenter
   * delivers the other type.
   */
  private boolean requestFromActivities = false;

  /**
   * Free extras taken from the response's free selections. They are cleared together with
   * uptoAmount on failure, cancel and load error.
   */
  private boolean insuranceSsr;

  private boolean cancellationSsr;

  /**
   * True means the capped list is on screen and the next toggle will expand it. False means the
   * full list is on screen, or nothing has been built yet.
   */
  private boolean showingAllPromos;

  private TextView chooseBelowText, ecashNoteText;

  private LinearLayout ecashLayout;

  private String ecashNote;

  private RadioButton ecashRadio;

  /**
   * Wallet eCash set by setEcashParameters. When above zero, the promotional eCash row is shown,
   * and ecashSuffix is appended to cash success text while disableYlpFlag is false.
   */
  private int ecashAmount;

  /**
   * A single span shared by every adapter that toggleMorePromos builds.
   */
  private PromoLinkSpan promoLinkSpan;

  /**
   * Row view of the offer tapped last, used to uncheck its radio when another offer is tapped.
   */
  private View selectedPromoView;

  /**
   * In the flight flow, applies the given label and color and makes the button unclickable when
   * removeAction is true. Elsewhere it ignores all three arguments and always shows a clickable
   * REMOVE, so a failed code can still be cleared.
   */
  private void setApplyButtonState(String buttonText, int applyButtonTextColor, boolean removeAction) {
    if(fromFlightLob) {
      applyButton.setTextColor(applyButtonTextColor);
        applyButton.setText(buttonText);
        if(removeAction) applyButton.setClickable(false);
        else applyButton.setClickable(true);
    } else {
      applyButton.setText("REMOVE");
      applyButton.setClickable(true);
    }
  }

  /**
   * Every edit resets the button to a clickable APPLY. A non-empty edit also clears the input's
   * error, and the clear button shows only for non-empty text in the flight flow.
   */
  TextWatcher promoTextWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
      if (cs.length() > 0) {
        applyButton.setTextColor(getResources().getColor(R.color.yatra_blue_dark));
        promoInput.setErrorEnabled(false);
        promoInput.setError(null);
      } else {
        applyButton.setTextColor(getResources().getColor(R.color.yatra_blue_dark));
      }
      applyButton.setText(APPLY_TEXT);
      applyButton.setContentDescription("apply promo code button");
      applyButton.setClickable(true);
      // Outside the flight flow the clear button stays hidden, because removal goes through the
      // REMOVE label instead.
      if(cs.length() > 0 && fromFlightLob) cancelButton.setVisibility(VISIBLE);
      else {
        cancelButton.setVisibility(GONE);
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

  };

  public boolean isFromFlightLob() {
    return fromFlightLob;
  }

  private UserDetails currentUser;


  /**
   * Constructor for views built in code. fromFlightLob stays false unless the public field is set
   * afterwards, and the context is stored before initViews because inflation needs it.
   */
  public PromoCodeView( Context context ) {
    super(context);
    this.context = context;
    currentUser = SharedPreferenceForLogin.getCurrentUser(context);
    promoLinkSpan = new PromoLinkSpan();
    initViews();
  }

  /**
   * Constructor used when inflating from XML. It reads isFromFlightLob before initViews, and
   * stores the context after the try block but still before initViews, which uses it to inflate.
   */
  public PromoCodeView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // The TypedArray is recycled in finally, so it is released even if reading the attribute or
    // loading the user throws.
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PromoCodeView,0,0);
    try {
        fromFlightLob = typedArray.getBoolean(R.styleable.PromoCodeView_isFromFlightLob, false);
        currentUser = SharedPreferenceForLogin.getCurrentUser(context);
    } catch (Exception e) {
      DebugLog.error(e.getMessage());
    } finally {
      typedArray.recycle();
    }
    promoLinkSpan = new PromoLinkSpan();
    this.context = context;
    initViews();
  }

  /**
   * defStyleAttr reaches only the superclass; the attribute lookup here passes 0 for both
   * default-style arguments, so it reads the same values as the two-argument constructor.
   */
  public PromoCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PromoCodeView,0,0);
    try {
      fromFlightLob = typedArray.getBoolean(R.styleable.PromoCodeView_isFromFlightLob, false);
      currentUser = SharedPreferenceForLogin.getCurrentUser(context);
    } catch (Exception e) {
        DebugLog.error(e.getMessage());
    } finally {
      typedArray.recycle();
    }
    promoLinkSpan = new PromoLinkSpan();
    this.context = context;
    initViews();
  }

  /**
   * Puts text in bold, then a line break and endText, all inside a font tag of the given color.
   * For example, ("#D32F2F", "Code expired", "Please try again!") renders the bold line above the
   * plain one.
   */
  private Spanned buildErrorHtml(String color, String text, String endText){
    String html = "<b>" + text + "</b> <br/>" + endText;
    return Html.fromHtml("<font color='" + color +"'>" + html +"</font>");
  }

  /**
   * Same font wrapper without bold or a second line. Used for the success messages shown through
   * setError.
   */
  private Spanned buildColoredHtml(String color, String text){
    return Html.fromHtml("<font color='" + color +"'>" + text +"</font>");
  }

  /**
   * Tints the EditText's own background drawable with SRC_ATOP so its underline takes the color.
   * The same drawable instance is set back and returned.
   */
  private Drawable tintPromoInput(int color){
    Drawable bg = promoInput.getEditText().getBackground();
    bg.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    promoInput.getEditText().setBackground(bg);
    return bg;
  }

  /**
   * Position in promoResults of the last tapped offer, or -1 before any tap. The eCash row uses it
   * to clear that offer's selected flag; clearPromo does not reset it.
   */
  private int selectedIndex = -1;

  /**
   * Hides the keyboard and marks a promo as chosen. It then either clears the applied code when
   * the label reads REMOVE, or checks and forwards the typed code.
   */
  OnClickListener applyClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      hideKeyboard(promoInput.getEditText());
      promoSelected = true;
      // Decides from the label text, not from any stored state. In the flight flow, an applied
      // code shows APPLIED and the button is unclickable, so this branch is reached only outside
      // that flow.
      if ( applyButton.getText().toString().trim().equalsIgnoreCase("REMOVE") ) {
        clearPromo();
      }
      else {
        // Blank input only shows the error. The click event at the end of this branch still fires,
        // with an empty code.
        if ( promoInput.getEditText().getText().toString().trim().length() == 0 ) {
          promoInput.setError(context.getString(R.string.promocode_error_message));
        }
        else {
          // Applying a typed code turns off the eCash choice, so eCash and a code are never both
          // marked chosen.
          if(fromFlightLob && ecashRadio.isChecked() ) {
              ecashRadio.setChecked(false);
          }
          appliedPromoCode = promoInput.getEditText().getText().toString().trim();
          if (!fromFragment) {
            // A code equal to the remote-config value needs an identity number first; the dialog
            // later calls onArmedForceDetailsListener, which applies the code. fragmentManager
            // must already be set by setPromoResults or setupForFragment. Any other code clears a
            // stored identity number before being forwarded.
            if (appliedPromoCode.equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag(PROMO_CODE_TAG))) {
                  ArmedForceIdentityDialog.newInstance(PromoCodeView.this).show(fragmentManager, "commonDialog");
              } else {
                  AppCommonsSharedPreference.storeIdentityCardNumber(context, null);
                  if (promoListener != null) {
                      promoListener.onPromoApplied(promoInput.getEditText().getText().toString().trim());
                  }
              }
          } else {
              if (promoListener != null) {
                  promoListener.onPromoApplied(promoInput.getEditText().getText().toString().trim());
              }
          }

        }
        // Fires for every click that does not remove, including the empty-input case. The flag is
        // false here and true from onPromoSelected.
        promoSuccessListener.onPromoButtonClickEvent(promoInput.getEditText().getText().toString().trim(), false);
        DebugLog.debug("onPromoButtonClickEvent called");
      }
    }
  };

  /**
   * Clears the free extras and the stored SSR discount before clearPromo. In the flight flow it
   * also unchecks eCash and puts disableYlpFlag back to true, its initial value.
   */
  OnClickListener cancelClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      promoSelected = true;
      setUptoAmount(0);
      setCancellationSsr(false);
      setInsuranceSsr(false);
      AppCommonsSharedPreference.storeSsrPromoDiscount(context, 0f);
      if ( fromFlightLob ) {
        ecashRadio.setChecked(false);
        disableYlpFlag = true;
      }
        clearPromo();
      }
  };

  private void hideKeyboard(EditText editText){
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  /**
   * Inflates promocode_layout into this view and binds its children. It must run before anything
   * else, because every handler dereferences these fields.
   */
  private void initViews(){
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.promocode_layout, this);
    promoInput = (TextInputLayout) findViewById(R.id.promocode_edittext);
    cancelButton = (Button) findViewById(R.id.apply_promocode_cancel_button);
    cancelButton.setOnClickListener(cancelClickListener);
    // The watcher uses applyButton, which is bound two lines later. This works because no text
    // change happens until initViews has finished.
    promoInput.getEditText().addTextChangedListener(promoTextWatcher);

    applyButton = (TextView) findViewById(R.id.apply_promocode_button);
    applyButton.setOnClickListener(applyClickListener);
    promoContainer = (LinearLayout) findViewById(R.id.promocode_container);
    tipText = (TextView) findViewById(R.id.txt_promocode_tip);

    promoRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_promos);

    promoListLayout = (LinearLayout) findViewById(R.id.layout_promcode_list);
    lessMoreLayout = (LinearLayout) findViewById(R.id.layout_promo_less_and_more);

    chooseBelowText = (TextView) findViewById(R.id.text_choose_below_offers);
    ecashLayout = (LinearLayout) findViewById(R.id.linear_lay_ecash);
    ecashNoteText = (TextView) findViewById(R.id.txt_view_ecash_note);
    ecashRadio = (RadioButton) findViewById(R.id.radio_button_ecash);
    ecashText = (TextView) findViewById(R.id.txt_view_ecash);
    orChooseBelowText = (TextView) findViewById(R.id.tv_or_choose_below);

    // Initial underline tint. Failure paths switch it to the failure color and success paths
    // switch it back.
    tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));
    promoInput.getEditText().setHint("Enter Code");
    orDivider = findViewById(R.id.or_divider);
    promotionalEcashLayout = (LinearLayout) findViewById(R.id.linear_lay_promotional_ecash);
    // Choosing eCash replaces any code, and only when the radio is not already checked. The
    // handler resets the input and stored response, unselects the previously tapped offer, then
    // reports eCash redemption to the bottom bar.
    promotionalEcashLayout
        .setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            if ( view.getId() == R.id.linear_lay_promotional_ecash ) {
              if ( !ecashRadio.isChecked() ) {
                ecashRadio.setChecked(true);
                try {
                  // Set before the bottom-bar call below, so later discount updates carry a
                  // disabled flag while eCash is chosen.
                  disableYlpFlag = true;
                  resetPromoInput();
                  if(promoResults != null && selectedIndex != -1){
                    promoResults.get(selectedIndex).setSelected(false);
                      if(promoAdapter != null) promoAdapter.notifyDataSetChanged();
                  }
                  // resetPromoInput has just zeroed ecashDiscount, so the bottom bar receives 0
                  // for it, along with the wallet amount.
                  bottomBarListener.onBottomBarUpdate("eCash Redeemed", (int) ecashDiscount, ecashAmount);
                }catch (Exception e ){
                  DebugLog.error(e.getMessage());
                }
              }
            }
          }
        });

    // Vertical list with nested scrolling off, so it moves with the parent scroll instead of
    // scrolling on its own.
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    promoRecyclerView.setLayoutManager(layoutManager);
    promoRecyclerView.setNestedScrollingEnabled(false);
    lessMoreLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        toggleMorePromos(view);
      }
    });
  }

  /**
   * Used when eCash is chosen. It clears the identity number and stored response, re-enables
   * typing, empties the text, dims the button and hint, zeros every discount and asks the bottom
   * bar to recompute without a promo.
   */
  private void resetPromoInput(){
    AppCommonsSharedPreference.storeIdentityCardNumber(context, null);
    SharedPreferenceUtils.storePromoCodeResponseContainer(context,
        new PromoCodeResponseContainer());
    promoInput.setEnabled(true);
    promoInput.getEditText().setFocusable(true);
    promoInput.getEditText().setFocusableInTouchMode(true);
    promoInput.getEditText().setCursorVisible(true);
    // setText runs the watcher, which sets its own button color and APPLY; the dim color applied
    // on the next line then replaces that color.
    promoInput.getEditText().setText("");
    applyButton.setTextColor(getResources().getColor(R.color.disable_promo_code_color));
    promoInput.getEditText()
            .setHintTextColor(getResources().getColor(R.color.disable_promo_code_color));
    applyButton.setText(APPLY_TEXT);
    applyButton.setContentDescription("apply promo code button");
    applyButton.setEnabled(true);
    cancelButton.setEnabled(true);
    promoInput.setErrorEnabled(false);
    promoInput.setError(null);
    cashDiscount = 0;
    finalDiscount = 0;
    ecashDiscount = 0;
    ecashFinalDiscount = 0;
    appliedPromoCode = "";
    discountType = "";
    bottomBarListener.onBottomBarPriceChange();
  }

  /**
   * Shows responseCodeString in bold under the input and drops the applied code. It resets free
   * extras and the stored SSR discount and clears the identity number. Among the discount fields
   * only cashDiscount is zeroed. Outside the flight flow the button becomes REMOVE, so the
   * rejected code can be cleared.
   */
  private void setPromoCodeApplyFailureMsg(String responseCodeString) {
    applyButton.setTextColor(getResources().getColor(R.color.red_5001));
    if ( !fromFlightLob ) {
      applyButton.setText("REMOVE");
      applyButton.setContentDescription("Remove promo code button");
      cancelButton.setVisibility(GONE);
    }
    promoInput.setEnabled(true);
    promoInput.getEditText().setFocusable(true);
    appliedPromoCode = "";
    cashDiscount = 0;
    bottomBarListener.onBottomBarPriceChange();
    setUptoAmount(0);
    setCancellationSsr(false);
    setInsuranceSsr(false);
    AppCommonsSharedPreference.storeSsrPromoDiscount(context, 0f);
    promoInput.setError(buildErrorHtml("#D32F2F", responseCodeString, ""));
    tintPromoInput(getResources().getColor(R.color.promo_failure_red_txt_color));
    AppCommonsSharedPreference.storeIdentityCardNumber(context, null);
  }


  /**
   * Called by the presenter for OK and non-OK responses alike. It logs timing to analytics and
   * lets the matching handler set discounts and messages. It then sets the button and tells
   * promoSuccessListener whether the code was accepted, judged by the literal code 200.
   */
  @Override
  public void onLoadSuccess( ResponseContainer responseContainer ) {
    DebugLog.debug("Service Success response in view>>>>>"+ responseContainer.getResMessage());

    // The text as typed, passed to the listener together with the result.
    String promoCode = promoInput.getEditText().getText().toString();

        try{
          // Elapsed ms since promoStartTime, which onPromoSelected sets. Both durations are zeroed
          // after the event is sent.
          promoCloseTime = System.currentTimeMillis() - promoStartTime;
              String superPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
              trackPromoReviewResult(promoOpenTime, promoCloseTime, true, responseContainer.getResCode(), responseContainer.getResMessage(), superPnr);

          resetTimers();
        } catch (Exception e) {
          // Tracking errors are only logged, so they never stop the response handling below.
          DebugLog.error(e.getMessage());
        }

    if ( isRequestFromActivities() ) {
      handleActivityPromoResponse(responseContainer);
    } else {
      handlePromoResponse(responseContainer, true);
    }

    // This label overrides the one the handler set. In the flight flow, an OK result leaves an
    // unclickable grey APPLIED, so removal goes through the clear button instead.
    if (responseContainer.getResCode() == 200) {
      setApplyButtonState(APPLIED_TEXT, getResources().getColor(R.color.grey_500), true);
      promoSuccessListener.onPromoAppliedSuccess(promoCode, true);
    } else {
      setApplyButtonState(APPLY_TEXT, getResources().getColor(R.color.promo_failure_red_txt_color), false);
      promoSuccessListener.onPromoAppliedSuccess(promoCode, false);
    }

  }

  /**
   * Fragment hosts get no offer list and no more/less toggle. fromFragment true also makes the
   * apply button skip the identity check.
   */
  public void setupForFragment(PromoAppliedListener promoAppliedListener, FragmentManager fragmentManager, boolean fromFragment) {
    try {
      this.fromFragment = fromFragment;
      this.fragmentManager = fragmentManager;
      this.promoListener = promoAppliedListener;
        findViewById(R.id.layout_promo_less_and_more).setVisibility(GONE);
        promoListLayout.setVisibility(GONE);
        orChooseBelowText.setVisibility(GONE);
        chooseBelowText.setVisibility(GONE);
    } catch (ClassCastException exception) {
      throw new ClassCastException(promoAppliedListener.toString() +
              " must implement promoApplyListener");
    }
  }

  /**
   * Must be called before any apply, clear or eCash action, because those call the listener
   * without a null check.
   */
  public void setBottomBarListener( BottomBarListener bottomBarListenerTemp ) {
    try {
      this.bottomBarListener = bottomBarListenerTemp;
    } catch (ClassCastException exception) {
      throw new ClassCastException(bottomBarListenerTemp.toString() +
              " must implement BottomBarUpdateListener");
    }
  }

  /**
   * Stores the offers and the listener, and shows the list when there are offers. It hides the
   * toggle when the list fits the cap and builds the initial capped adapter. In the flight flow,
   * the eCash section shows only for a signed-in non-guest user, so setEcashParameters must come
   * first.
   */
  public void setPromoResults(PromoAppliedListener promoAppliedListener, List<PromoResult> promoResults, FragmentManager fragmentManager) {
    try {
      this.promoResults = promoResults;
      this.promoListener = promoAppliedListener;
      this.fragmentManager = fragmentManager;
      if(promoResults != null && promoResults.size() > 0) {
        promoListLayout.setVisibility(VISIBLE);
        orChooseBelowText.setVisibility(VISIBLE);

          // Same cap as toggleMorePromos: 5 offers in the flight flow, 2 elsewhere. For example, 4
          // flight offers hide the toggle and 6 keep it; the toggle is never made visible here.
          if ( fromFlightLob ) {
              if ( promoResults.size() <= 5 ) {
                  findViewById(R.id.layout_promo_less_and_more).setVisibility(GONE);
              }
          } else {
              if ( promoResults.size() <= 2 ) {
                  findViewById(R.id.layout_promo_less_and_more).setVisibility(GONE);
              }
          }
          // Called right away so the list starts in its capped form. With the flag false, this
          // shows the capped list and sets the flag.
          toggleMorePromos(lessMoreLayout);
      } else {
        promoListLayout.setVisibility(GONE);
        orChooseBelowText.setVisibility(GONE);
      }
      if(fromFlightLob) {
        UserDetails currentUser = SharedPreferenceForLogin.getCurrentUser(context);
        // A user id equal to guest in any case, or no user at all, hides the whole eCash section.
        if(currentUser != null && ! currentUser.getUserId().equalsIgnoreCase("guest")){
          ecashLayout.setVisibility(VISIBLE);
          if (this.ecashAmount > 0) {
            promotionalEcashLayout.setVisibility(VISIBLE);
            orDivider.setVisibility(VISIBLE);
            ecashText.setText(this.ecashDisplayText);
          } else {
            orDivider.setVisibility(GONE);
            promotionalEcashLayout.setVisibility(GONE);
          }
          if(ecashNote != null && !ecashNote.isEmpty()){
            ecashNoteText.setVisibility(VISIBLE);
            ecashNoteText.setText(ecashNote);
          }else{
            ecashNoteText.setVisibility(GONE);
          }
        }else{
          ecashLayout.setVisibility(GONE);
        }
      }else{
        ecashLayout.setVisibility(GONE);
      }


    } catch (ClassCastException exception) {
      throw new ClassCastException(promoAppliedListener.toString() +
              " must implement promoApplyListener");
    }
  }

  /**
   * Must be set before any click or response, because apply clicks, offer taps and both network
   * callbacks call it without a null check.
   */
  public void setPromoSuccessListener( PromoEventListener promoEventListener ) {
    try {
      this.promoSuccessListener = promoEventListener;
    } catch (ClassCastException exception) {
      throw new ClassCastException(promoEventListener.toString() +
              " must implement promoApplySuccessEventListener");
    }
  }

  /**
   * Restores the look of an already applied code without a network call. It puts the code and a
   * success message under the input and locks it, and outside the flight flow it shows REMOVE. The
   * discount fields are left unchanged.
   */
  public void showAppliedPromo(String promoCode, String message) {
      promoInput.getEditText().setText(promoCode);
      promoInput.setError(buildColoredHtml("#2E7B32", message));
      tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));
      promoInput.setEnabled(false);
      promoInput.getEditText().setFocusable(false);
      promoLocked = true;
      if ( !fromFlightLob ) {
          applyButton.setText("REMOVE");
          applyButton.setContentDescription("Remove promo code button");
          applyButton.setTextColor(getResources().getColor(R.color.red_5001));
          cancelButton.setVisibility(GONE);
      }
  }

  /**
   * On OK, stores the response and parses the discounts from strings, then picks a case by which
   * of cashDiscount and ecashDiscount are positive. The cases are: both, where a dialog asks; cash
   * only; eCash only; or neither. The input is then locked. An unparsable number skips the rest,
   * including the lock. A non-OK code goes to setPromoCodeApplyFailureMsg.
   */
  public void handlePromoResponse( ResponseContainer responseContainer, boolean promoSucess) {
    String promoCode = promoInput.getEditText().getText().toString();
    PromoCodeResponseContainer promoCodeResponseContainer =
            ((PromoCodeResponseContainer) responseContainer);
    if ( (responseContainer).getResCode() == ResponseCodes.OK.getResponseValue()) {
      SharedPreferenceUtils.storePromoCodeResponseContainer(context, promoCodeResponseContainer);
      // Zeroed before parsing; the catch zeros them again, so a parse failure never leaves values
      // from an earlier response.
      ecashDiscount = 0;
      cashDiscount = 0;
      try {
        specialDiscount = Float.parseFloat(( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse()
            .getNewPromoCodeResponse().getSpecialDiscount());
        ecashDiscount = Float.parseFloat(( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse()
            .getNewPromoCodeResponse().getEcashdiscnt());
        // Free selections are optional. Without them, all free extras and the stored SSR discount
        // are cleared.
        if ( ( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse().getFreeSelections()!=null ) {
          setUptoAmount(( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse().getFreeSelections().getUptoAmount());
          setCancellationSsr(( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse().getFreeSelections().isDfc());
          setInsuranceSsr( ( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse().getFreeSelections().isTravelInsurance() );
        } else {
          setUptoAmount(0);
          setCancellationSsr(false);
          setInsuranceSsr(false);
          AppCommonsSharedPreference.storeSsrPromoDiscount(context, 0f);
        }
        cashDiscount = Float.parseFloat(( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse()
            .getNewPromoCodeResponse().getPromoDiscnt());
        finalDiscount = Float.parseFloat(( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse()
            .getNewPromoCodeResponse().getPromoFinalDiscount());
        // An ICB value that is null, empty or "0" counts as none. Any other value must parse, or
        // the NumberFormatException path is taken.
        if ( ((PromoCodeResponseContainer) responseContainer).getPromoCodeResponse().getUpdatedICB() != null &&
            !"".equals(((PromoCodeResponseContainer) responseContainer).getPromoCodeResponse().getUpdatedICB()) &&
            !"0".equalsIgnoreCase(((PromoCodeResponseContainer) responseContainer).getPromoCodeResponse().getUpdatedICB())
            ) {
          icbAmount = Float.parseFloat(((PromoCodeResponseContainer) responseContainer).getPromoCodeResponse().getUpdatedICB());
        } else {
          icbAmount = 0;
        }
        ecashFinalDiscount = Float.parseFloat(( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse()
                .getNewPromoCodeResponse().getEcashFinalDiscount());
        promoResponseMessage = promoCodeResponseContainer.getResMessage();
        promoDiscountMessage = promoCodeResponseContainer.getPromoCodeResponse().getNewPromoCodeResponse()
                .getPromoDiscntMsg();
        ecashDiscountMessage = promoCodeResponseContainer.getPromoCodeResponse().getNewPromoCodeResponse()
                .getEcashDiscntMsg();
        // Messages go out before the case is chosen. With promoSucess true, a second call after
        // this block sends them again with cashDiscount.
        promoSuccessListener.onPromoAppliedSuccess(promoCodeResponseContainer.getPromoCodeResponse().getMessages());

        // Outside the flight flow, disableYlpFlag keeps its current value.
        if (fromFlightLob) disableYlpFlag = promoCodeResponseContainer.getPromoCodeResponse().isDisableYlp();
        disableDiscountDisplay = promoCodeResponseContainer.getPromoCodeResponse().isDisableDiscountDisplay();

        if (promoCodeResponseContainer.getPromoCodeResponse() != null
            && promoCodeResponseContainer.getPromoCodeResponse().getNewPromoCodeResponse() != null
            && promoCodeResponseContainer.getPromoCodeResponse().getNewPromoCodeResponse().getPromoMessageArray() != null) {
          // Lines are joined with no separator, so ["Save 200", " today"] becomes "Save 200
          // today". If the array is missing, cashMessage keeps the text of an earlier response.
          List<String> cashMessages = promoCodeResponseContainer.getPromoCodeResponse().getNewPromoCodeResponse().getPromoMessageArray();
          cashMessage = "";
          for ( int i = 0 ; i < cashMessages.size() ; i++ ) {
            cashMessage += cashMessages.get(i);
          }
        }
        if (promoCodeResponseContainer.getPromoCodeResponse() != null
            && promoCodeResponseContainer.getPromoCodeResponse().getNewPromoCodeResponse() != null
            && promoCodeResponseContainer.getPromoCodeResponse().getNewPromoCodeResponse().geteCashMessageArray() != null) {
          List<String> ecashMessages = promoCodeResponseContainer.getPromoCodeResponse().getNewPromoCodeResponse().geteCashMessageArray();
          ecashMessage = "";
          for ( int i = 0 ; i < ecashMessages.size() ; i++ ) {
            ecashMessage += ecashMessages.get(i);
          }
        }
        // Both positive: the dialog sets discountType, finalDiscount and the bottom bar only when
        // Done is tapped, while the lock below runs at once.
        if ( cashDiscount > 0 && ecashDiscount > 0 ) {
          showPromoDialog(promoDiscountMessage, ecashDiscountMessage, cashMessage, ecashMessage);
        }
        else if ( cashDiscount > 0 && ecashDiscount == 0 ) {
          // Cash only applies only if the final discount is positive. For example, cash 300 with
          // final 0 shows promoDiscountMessage as an error with "Please try again!" and leaves the
          // bottom bar as it was.
          if ( finalDiscount > 0 ) {
            discountType = "CASH";
            bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(finalDiscount, discountType, 0, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);

            String messageToDisplay = "";

            // ecashSuffix is appended only when disableYlpFlag is false and the wallet has eCash,
            // for example with ecashAmount 150.
            if(!disableYlpFlag && ecashAmount > 0) messageToDisplay = cashMessage + ecashSuffix;
            else messageToDisplay = cashMessage;

            promoInput.setError(buildColoredHtml("#2E7B32", messageToDisplay));
            tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));
          } else {
            promoInput.setError(buildErrorHtml("#D32F2F", promoDiscountMessage, "Please try again!"));
            tintPromoInput(getResources().getColor(R.color.promo_failure_red_txt_color));
          }
        }
        else if ( cashDiscount == 0 && ecashDiscount > 0 ) {
          promoInput.setError(buildColoredHtml("#2E7B32", ecashMessage));
          tintPromoInput(getResources().getColor(R.color.promo_success_green_txt_color));
          // eCash only: exactly 1 is the failure value. Any other value, including 0, is applied
          // as ECASH and copied into finalDiscount.
          if ( ecashFinalDiscount != 1 ) {
            discountType = "ECASH";
            bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(ecashFinalDiscount, discountType, ecashDiscount, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
            promoInput.setError(buildColoredHtml("#2E7B32", ecashMessage));
            finalDiscount = ecashFinalDiscount;

            tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));
          } else {
            promoInput.setError(buildErrorHtml("#D32F2F", ecashDiscountMessage, "Please try again!"));
            tintPromoInput(getResources().getColor(R.color.promo_failure_red_txt_color));
            finalDiscount = 0;
          }
        }

        else {
          // Neither positive: shows the first non-empty of cashMessage, ecashDiscountMessage and
          // the response message. It still sends finalDiscount and the current discountType, which
          // may be left from an earlier result.
          if(!CommonUtils.isNullOrEmpty(cashMessage)) promoInput.setError(buildErrorHtml("#2E7B32", cashMessage,""));
          else if(!CommonUtils.isNullOrEmpty(ecashDiscountMessage)) promoInput.setError(buildErrorHtml("#2E7B32", ecashDiscountMessage,""));
          else promoInput.setError(buildErrorHtml("#2E7B32", promoCodeResponseContainer.getResMessage(),""));

          tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));
          bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(finalDiscount, discountType, 0,
              ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
        }
        // Locks the code in both flows. Outside the flight flow the button also turns into REMOVE,
        // so the user can clear it.
        if ( fromFlightLob ) {
          promoInput.setEnabled(false);
          promoInput.getEditText().setFocusable(false);
          promoLocked = true;
        }
        else {
            applyButton.setTextColor(getResources().getColor(R.color.red_5001));
            applyButton.setText("REMOVE");
            applyButton.setContentDescription("Remove promo code button");
            promoInput.setEnabled(false);
            promoInput.getEditText().setFocusable(false);
            cancelButton.setVisibility(GONE);
          promoLocked = true;
        }

      }
      catch ( NumberFormatException nfe ) {
        // A bad number leaves the input unlocked and editable. Both discounts are zeroed, but
        // finalDiscount and icbAmount keep whatever was parsed before the failure.
        DebugLog.error(nfe.getMessage());
        cashDiscount = 0;
        ecashDiscount = 0;
      }
    }
    else {
      setPromoCodeApplyFailureMsg(promoCodeResponseContainer.getResMessage());
    }
    // Runs after either branch, so getPromoCodeResponse must be non-null even on a non-OK code. On
    // that path cashDiscount is 0, set by setPromoCodeApplyFailureMsg.
    if(promoSucess){
      promoSuccessListener.onPromoAppliedSuccess(promoCodeResponseContainer.getPromoCodeResponse().getMessages(), cashDiscount);
    }
  }

  /**
   * Offers eCash or an instant discount when a response grants both. The first two strings are
   * failure texts and the last two are success texts. Done applies the picked amount to the bottom
   * bar and the input, then locks the input. Outside taps do not dismiss the dialog.
   */
  private void showPromoDialog(String cashDiscountMessage, String
          ecashFailureMessage, String cashDiscountMsg, String ecashDiscountMsg) {

    final String cashMsg = cashDiscountMsg;
    final String ecashMsg = ecashDiscountMsg;


    AlertDialog dialog = new AlertDialog.Builder(context).create();
    dialog.setCanceledOnTouchOutside(false);

    dialog.setTitle("Promo code Discount");

    // The dialog view and radios are stored in fields, so a second dialog replaces them, and the
    // Done handler reads whichever is current when it is clicked.
    dialogView = LayoutInflater.from(context).inflate(R.layout
            .promo_code_dialog_layout, null);

    ecashDialogRadio = (RadioButton) dialogView
            .findViewById(R.id.radiobtn_ecash_id);
    promoDialogRadio = (RadioButton) dialogView
            .findViewById(R.id.radiobtn_promo_code_id);
    dialogRadioGroup = (RadioGroup) dialogView
            .findViewById(R.id.radio_group_promo_code_id);

    ecashDialogRadio.setText("Get eCash of "+ TextFormatter.formatPriceTextWithoutRs
            (ecashDiscount,context,"")+" in your Wayfarer account");
    promoDialogRadio.setText("Get instant discount of "+ TextFormatter.formatPriceTextWithoutRs(cashDiscount,context,""));
    TextView doneButton = (TextView) dialogView.findViewById(R.id
            .dialog_done_btn_id);

    dialog.setView(dialogView);

    doneButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {

        // The checked radio decides the branch. Anything other than the promo-code radio is
        // handled as the eCash choice.
        int selectedId = dialogRadioGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        RadioButton radioButton = (RadioButton) dialogView.findViewById(selectedId);


        if(radioButton.getId() == R.id.radiobtn_promo_code_id) {
          // Same rule as the cash-only case: only a positive finalDiscount is applied.
          if ( finalDiscount > 0 ) {

            discountType = "CASH";
            String messageToDisplay = cashMsg;
            if(!disableYlpFlag && ecashAmount > 0) messageToDisplay = cashMsg + ecashSuffix;

            bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(finalDiscount, discountType, 0, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
            promoInput.setError(buildColoredHtml("#2E7B32", messageToDisplay));
            tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));

          } else {
            promoInput.setError(buildErrorHtml("#D32F2F", cashDiscountMessage, "Please try again!"));
            tintPromoInput(getResources().getColor(R.color.promo_failure_red_txt_color));
          }
        }
        else {
          // Same rule as the eCash-only case: exactly 1 means failure.
          if ( ecashFinalDiscount != 1 ) {

            discountType = "ECASH";
            bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(ecashFinalDiscount,
                discountType, ecashDiscount, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
            promoInput.setError(buildColoredHtml("#2E7B32", ecashMsg));
            tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));

          } else {
            promoInput.setError(buildErrorHtml("#D32F2F", ecashFailureMessage, "Please try again!"));
            tintPromoInput(getResources().getColor(R.color.promo_failure_red_txt_color));
          }
        }
        // After an ECASH choice, finalDiscount becomes the eCash result, or 0 when that result was
        // the failure value 1.
        if ( "ECASH".equalsIgnoreCase(discountType)) {
          if ( ecashFinalDiscount != 1 ) {
            finalDiscount = ecashFinalDiscount;
          }
          else {
            finalDiscount = 0;
          }
        }

        if ( fromFlightLob ) {
          promoLocked = true;
          promoInput.setEnabled(false);
          promoInput.getEditText().setFocusable(false);
        }
        else {
            applyButton.setTextColor(getResources().getColor(R.color.red_5001));
            applyButton.setText("REMOVE");
            applyButton.setContentDescription("Remove promo code button");
            promoLocked = true;
            promoInput.setEnabled(false);
            promoInput.getEditText().setFocusable(false);
            cancelButton.setVisibility(GONE);
        }
        dialog.dismiss();
      }
    });
    dialog.show();

  }

  /**
   * Network or service failure. Drops the applied code, all discounts and the free extras, reports
   * failure with the typed code and logs timing. The input, its message and the bottom bar are not
   * updated here.
   */
  @Override
  public void onLoadError(ResponseContainer responseContainer) {
    DebugLog.debug("Service Failure response in view>>>>>"+ responseContainer.getResMessage());

    String promoCode = promoInput.getEditText().getText().toString();
    appliedPromoCode = "";
    finalDiscount = 0;
    ecashFinalDiscount = 0;
    cashDiscount = 0;
    ecashDiscount = 0;
    setUptoAmount(0);
    setCancellationSsr(false);
    setInsuranceSsr(false);
    AppCommonsSharedPreference.storeSsrPromoDiscount(context, 0f);
    promoSuccessListener.onPromoAppliedSuccess(promoCode, false);

    try{
      promoCloseTime = System.currentTimeMillis() - promoStartTime;
      String superPnr = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
      trackPromoReviewResult(promoOpenTime, promoCloseTime, false, responseContainer.getResCode(), responseContainer.getResMessage(), superPnr);

      resetTimers();
    } catch (Exception e) {
      DebugLog.error(e.getMessage());
    }
  }

  public void setTotalFare( float totalFare ) {
    DebugLog.debug("tOTAL fARE in view>>>>>"+totalFare);
    this.totalFare = totalFare;
  }

  /**
   * On an OK code, parses only the final discount and applies it as CASH, also storing it as the
   * SSR discount when it is 0 or more. A non-OK code changes nothing. An unparsable value resets
   * the stored SSR discount to 0 and leaves finalDiscount as it was.
   */
  public void handleSsrPromoResponse( ResponseContainer responseContainer ) {
    PromoCodeResponseContainer promoCodeResponseContainer =
            ((PromoCodeResponseContainer) responseContainer);
    if ( (responseContainer).getResCode() == ResponseCodes.OK.getResponseValue()) {
      SharedPreferenceUtils.storePromoCodeResponseContainer(context, promoCodeResponseContainer);
      cashDiscount = 0;
      try {
        finalDiscount = Float.parseFloat(( (PromoCodeResponseContainer) responseContainer ).getPromoCodeResponse()
            .getNewPromoCodeResponse().getPromoFinalDiscount());
        promoResponseMessage = promoCodeResponseContainer.getResMessage();
        if(finalDiscount >= 0) {
          discountType = "CASH";
          AppCommonsSharedPreference.storeSsrPromoDiscount(context, finalDiscount);
          bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(finalDiscount, discountType, 0, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
        }

      } catch (NumberFormatException nfe) {
        DebugLog.error(nfe.getMessage());
        cashDiscount = 0;
        AppCommonsSharedPreference.storeSsrPromoDiscount(context, 0f);
      }
    }
  }

    /**
     * Re-applies the code saved in preferences: fills the input, which runs the watcher, and
     * forwards the code through the passed listener rather than the stored one. A null or empty
     * saved code does nothing.
     */
    public void restoreSelectedPromo( PromoAppliedListener promoListener) {
        String selectedPromoCode = AppCommonsSharedPreference.getSelectedPromoCode(context);
        if (selectedPromoCode != null && !TextUtils.isEmpty(selectedPromoCode)) {
            promoInput.getEditText().setText(selectedPromoCode);
            if (promoListener != null) {
                AppCommonsSharedPreference.storeIdentityCardNumber(context, null);
                promoListener.onPromoApplied(selectedPromoCode);
            }
        }
    }

  public boolean isRequestFromActivities() {
    return requestFromActivities;
  }

  public void setRequestFromActivities( boolean requestFromActivities ) {
    this.requestFromActivities = requestFromActivities;
  }

  public int getUptoAmount() {
    return uptoAmount;
  }

  public void setUptoAmount( int uptoAmount ) {
    this.uptoAmount = uptoAmount;
  }

  /**
   * Activity-flow counterpart of handlePromoResponse. Discounts arrive as numbers, so nothing is
   * parsed. The final amounts are seeded from the offered ones before the same four cases. A null
   * message on a non-OK code falls back to the invalid-code string.
   */
  private void handleActivityPromoResponse( ResponseContainer responseContainer ) {
    ActivityPromoCodeResponseContainer promoCodeResponseContainer =
            ((ActivityPromoCodeResponseContainer) responseContainer);
    if ( responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
      ecashDiscount = promoCodeResponseContainer.getPromoCodeResponse().getEcashDiscount();
      cashDiscount = promoCodeResponseContainer.getPromoCodeResponse().getCashDiscount();
      promoResponseMessage = promoCodeResponseContainer.getPromoCodeResponse().getMessage();

        if (promoCodeResponseContainer.getPromoCodeResponse() != null
                && promoCodeResponseContainer.getPromoCodeResponse() != null
                && promoCodeResponseContainer.getPromoCodeResponse().getCashDiscountSuccessMessage() != null) {
            List<String> cashMessages = promoCodeResponseContainer.getPromoCodeResponse().getCashDiscountSuccessMessage();
            cashMessage = "";
            for (int i = 0; i < cashMessages.size(); i++) {
                cashMessage += cashMessages.get(i);
            }
        }
        if (promoCodeResponseContainer.getPromoCodeResponse() != null
                && promoCodeResponseContainer.getPromoCodeResponse() != null
                && promoCodeResponseContainer.getPromoCodeResponse().geteCashDiscountSuccessMessage() != null) {
            List<String> ecashMessages = promoCodeResponseContainer.getPromoCodeResponse().geteCashDiscountSuccessMessage();
            ecashMessage = "";
            for (int i = 0; i < ecashMessages.size(); i++) {
                ecashMessage += ecashMessages.get(i);
            }
        }
        // Because of this seeding, cash 250 with no eCash sends finalDiscount 250 as CASH.
        finalDiscount = cashDiscount;
        ecashFinalDiscount = ecashDiscount;
        if (cashDiscount > 0 && ecashDiscount > 0) {
          // The same response message is passed as both failure texts.
          showPromoDialog(promoResponseMessage, promoResponseMessage, cashMessage, ecashMessage);
        } else if (cashDiscount > 0 && ecashDiscount == 0) {
              if (cashDiscount > 0) {
            discountType = "CASH";
            bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(finalDiscount, discountType, 0, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
            promoInput.setError(buildColoredHtml("#2E7B32", cashMessage));
            tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));
          } else {
            promoInput
                    .setError(buildErrorHtml("#D32F2F", promoDiscountMessage, "Please try again!"));
            tintPromoInput(getResources().getColor(R.color.promo_failure_red_txt_color));
          }
        } else if (cashDiscount == 0 && ecashDiscount > 0) {
            promoInput.setError(buildColoredHtml("#2E7B32", ecashMessage));
            tintPromoInput(getResources().getColor(R.color.promo_success_green_txt_color));
            if (ecashFinalDiscount != 1) {
            discountType = "ECASH";
              bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(ecashFinalDiscount, discountType, ecashDiscount, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
              promoInput.setError(buildColoredHtml("#2E7B32", ecashMessage));
              finalDiscount = ecashFinalDiscount;
              tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));
          } else {
            promoInput.setError(buildErrorHtml("#D32F2F", ecashDiscountMessage, "Please try again!"));
            tintPromoInput(getResources().getColor(R.color.promo_failure_red_txt_color));
            finalDiscount = 0;
          }
        } else {
          promoInput.setError(buildErrorHtml("#2E7B32", promoResponseMessage, ""));
          tintPromoInput(getResources().getColor(R.color.promo_textinputlayout_color));
          bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(finalDiscount, discountType, 0, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
        }
        if (fromFlightLob) {
          promoInput.setEnabled(false);
          promoInput.getEditText().setFocusable(false);
          promoLocked = true;
        } else {
            applyButton.setTextColor(getResources().getColor(R.color.red_5001));
            applyButton.setText("REMOVE");
            applyButton.setContentDescription("Remove promo code button");
            promoInput.setEnabled(false);
            promoInput.getEditText().setFocusable(false);
            cancelButton.setVisibility(GONE);
            promoLocked = true;
        }
      }
      else {
      String promoResponseMsg = responseContainer.getResMessage();
      setPromoCodeApplyFailureMsg(promoResponseMsg==null? context.getResources().getString(R.string.invalid_promo_code_error_message):promoResponseMsg);
    }
  }

  /**
   * Opens the offer details screen with the link in the offer_url extra. PromoLinkSpan does the
   * same from a view tag.
   */
  @Override
  public void onLinkClicked( String linkUrl ) {
        Intent intent = new Intent(context, AvailablePromoCodeDetailsActivity.class);
        intent.putExtra("offer_url", linkUrl);
        context.startActivity(intent);
  }

  /**
   * Called by the adapter when an offer row is tapped. It starts the timing, unchecks eCash in the
   * flight flow and moves the radio check to this row. It then fills the input, running the
   * watcher, and forwards the code to promoListener, which must be set. The adapter is refreshed
   * last.
   */
  @Override
  public void onPromoSelected(int position, View view, PromoResult promoResult) {
    promoStartTime = System.currentTimeMillis();
    promoSelected = true;
    try {
      if ( fromFlightLob ) {
          ecashRadio.setChecked(false);
          cancelButton.setEnabled(true);
      }
    } catch (Exception e) {
      DebugLog.error(e.getMessage());
    }
    // The code is read from the row's text view, not from promoResult.
    String promoCode = ( (TextView) view.findViewById(R.id.promo_code_txt) ).getText().toString().trim();

        //Radio button
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.promo_radio_button);
        selectedIndex = position;
        // The first tap only checks this row. Later taps first uncheck the radio in the row tapped
        // before.
        if(selectedPromoView == null){
            selectedPromoView = view;
            radioButton.setChecked(true);
        } else {
            RadioButton prevSelectedRadioButton = (RadioButton) selectedPromoView.findViewById(R.id.promo_radio_button);
            prevSelectedRadioButton.setChecked(false);
            selectedPromoView = view;
            radioButton.setChecked(true);
        }
        //Applying promo
        this.promoInput.getEditText().setText(promoCode);
        if (promoCode != null && promoCode.length() > 0) {
            AppCommonsSharedPreference.storeIdentityCardNumber(context, null);
            promoListener.onPromoApplied(promoCode);
        }
        promoSuccessListener.onPromoButtonClickEvent(promoCode, true);

      // Time from the tap until after the listener calls; it is sent with the next result.
      promoOpenTime = System.currentTimeMillis() - promoStartTime;

        if(promoAdapter != null) promoAdapter.notifyDataSetChanged();
  }

  /**
   * Span that opens the offer details screen for the URL stored as the clicked widget's tag, and
   * does nothing when there is no tag. It removes the underline after the default link styling.
   */
  public class PromoLinkSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
      if ( widget.getTag() != null ) {
        String url = String.valueOf(widget.getTag());
        Intent intent = new Intent(context, AvailablePromoCodeDetailsActivity.class);
        intent.putExtra("offer_url", url);
        context.startActivity(intent);
      }

    }
    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
    }
  }

  public TextView getPromoCodeTipTextview() {
    return tipText;
  }

  /**
   * Sets the toggle state directly. False makes the next toggleMorePromos show the capped list.
   */
  public void setLessPromoCodesFlag( boolean showingPromos ) {
    this.showingAllPromos = showingPromos;
  }

  /**
   * When showingAllPromos is false, this shows at most the first five offers in the flight flow,
   * or the first two elsewhere, and sets the flag. When it is true, it shows the full list and
   * clears the flag. With eight offers in the flight flow, the calls alternate between showing 5
   * and 8. The adapter is rebuilt each time.
   */
  public void toggleMorePromos (View view) {
    if ( !showingAllPromos ) {//less
      TextView viewLessText = (TextView) view.findViewById(R.id.txt_view_more_and_less);
      // The capped list is now shown, so the label offers more and the arrow points down.
      viewLessText.setText(context.getString(R.string.txt_view_more_offers));
      viewLessText.setContentDescription(context.getString(R.string.txt_view_more_offers) + "button");
      ImageView imageView = (ImageView) view.findViewById(R.id.image_arrow_up_and_down);
      imageView.setImageDrawable(
              ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_icon));
      showingAllPromos = true;
      // Copying stops at index 4 in the flight flow or at index 1 elsewhere; a shorter list is
      // copied whole.
      List<PromoResult> firstFivePromos = new ArrayList<>();
      if ( promoResults != null ) {
        int index = 0;
        while ( index < promoResults.size() ) {
          firstFivePromos.add(promoResults.get(index));
          if ( fromFlightLob ) {
            if ( index == 4 ) break;
          }
          else {
            if ( index == 1 ) break;
          }
          index++;
        }
        promoAdapter = new PromoCodeAdapter(context, firstFivePromos, this, promoLinkSpan);
        promoRecyclerView.setAdapter(promoAdapter);
      }
    }
    else {
      TextView viewLessText = (TextView) view.findViewById(R.id.txt_view_more_and_less);
      // The full list is now shown, so the label offers less and the arrow points up.
      viewLessText.setText(context.getString(R.string.txt_view_less_offers));
      viewLessText.setContentDescription(context.getString(R.string.txt_view_less_offers) + "button");
      ImageView imageView = (ImageView)
              view.findViewById(R.id.image_arrow_up_and_down);
      imageView.setImageDrawable(
              ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_up_icon));
      showingAllPromos = false;
      List<PromoResult> offertList = new ArrayList<>();
      if ( promoResults != null ) {
        int index = 0;
        while ( index < promoResults.size()) {
          offertList.add(promoResults.get(index));
          index++;
        }
        // The adapter receives the promoResults list itself.
        promoAdapter = new PromoCodeAdapter(context, promoResults, this, promoLinkSpan);
        promoRecyclerView.setAdapter(promoAdapter);
      }
    }
  }

  /**
   * Zeroes both durations after each tracked result; promoStartTime keeps its value.
   */
  public void resetTimers() {
    promoCloseTime = 0L;
    promoOpenTime = 0L;
  }

    /**
     * Sends the promo code request through the presenter.
     */
  public void applyPromo( Request request, String promocode, String ecashDiscount ) {
    applyTask = new PromoCodePresenter(this);
    // A new presenter with this view as its listener, so its results come back to onLoadSuccess or
    // onLoadError. The activity flag is copied at call time.
    applyTask.setRequestFromActivities(isRequestFromActivities());
    applyTask.applyPromoCode(request, promocode, ecashDiscount, "Applying promo code");
  }

  /**
   * Like resetPromoInput, but it leaves the input unfocusable with no cursor and disables both
   * buttons, so nothing can be applied until another reset enables them. The stored identity
   * number is kept.
   */
  public void disablePromoInput() {
    SharedPreferenceUtils.storePromoCodeResponseContainer(context,
        new PromoCodeResponseContainer());
    promoInput.setEnabled(false);
    promoInput.getEditText().setFocusable(false);
    promoInput.getEditText().setFocusableInTouchMode(false);
    promoInput.getEditText().setCursorVisible(false);
    promoInput.getEditText().setText("");
    applyButton.setTextColor(getResources().getColor(R.color.disable_promo_code_color));
    promoInput.getEditText()
            .setHintTextColor(getResources().getColor(R.color.disable_promo_code_color));
    applyButton.setText(APPLY_TEXT);
    applyButton.setContentDescription("apply promo code button");
    applyButton.setEnabled(false);
    cancelButton.setEnabled(false);
    promoInput.setErrorEnabled(false);
    promoInput.setError(null);
    cashDiscount = 0;
    finalDiscount = 0;
    ecashDiscount = 0;
    ecashFinalDiscount = 0;
    appliedPromoCode = "";
    discountType = "";
    bottomBarListener.onBottomBarPriceChange();
  }

  /**
   * Full removal: clears the identity number and stored response, re-enables typing, empties the
   * input and restores the normal button and hint colors. It zeros all discounts and notifies the
   * bottom bar.
   */
  public void clearPromo() {
    AppCommonsSharedPreference.storeIdentityCardNumber(context, null);
    SharedPreferenceUtils.storePromoCodeResponseContainer(context,
            new PromoCodeResponseContainer());
    promoInput.setEnabled(true);
    promoInput.getEditText().setFocusable(true);
    promoInput.getEditText().setFocusableInTouchMode(true);
    promoInput.getEditText().setCursorVisible(true);
    promoInput.getEditText().setText("");
    applyButton.setTextColor(getResources().getColor(R.color.yatra_blue_dark));
    promoInput.getEditText().setHintTextColor(getResources().getColor(R.color.hint_color));
    applyButton.setText(APPLY_TEXT);
    applyButton.setContentDescription("apply promo code button");
    applyButton.setEnabled(true);
    cashDiscount = 0;
    finalDiscount = 0;
    ecashDiscount = 0;
    ecashFinalDiscount = 0;
    appliedPromoCode = "";
    discountType = "";
    promoInput.setErrorEnabled(false);
    promoInput.setError(null);
    bottomBarListener.onBottomBarPriceChange();
    // promoAdapter exists only once an offer list was built. Then the selection is dropped and a
    // zero discount with ICB 0 is sent as well.
    if(promoAdapter != null) {
        promoAdapter.notifyDataSetChanged();
        promoAdapter.clearSelection();
        bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(finalDiscount, discountType,
                0, ecashAmount, disableYlpFlag, disableDiscountDisplay, 0);
    }
  }

  /**
   * Called by the identity dialog. It stores the number before forwarding the typed code to
   * promoListener.
   */
  @Override
  public void onArmedForceDetailsListener( String identityNumber ) {
    DebugLog.debug("identity card number ::::::::" + identityNumber);
    AppCommonsSharedPreference.storeIdentityCardNumber(context, identityNumber);
    if ( promoListener != null && promoInput != null ) {
        promoListener.onPromoApplied(promoInput.getEditText().getText().toString().trim());
    }
  }

  /**
   * True until the apply button, the clear button or an offer tap sets promoSelected; nothing sets
   * it back.
   */
  public boolean isPromoNotSelected() {
    return !this.promoSelected;
  }

  /**
   * Starts true. In the flight flow, handlePromoResponse copies it from the response, and the
   * clear button and eCash row set it back to true. It goes with every discount update, and when
   * false it lets ecashSuffix be appended.
   */
  private boolean disableYlpFlag = true;

  private boolean promoSelected = false;

  /**
   * Copied from each OK promo response and passed unchanged to the bottom bar.
   */
  private boolean disableDiscountDisplay = false;

  private TextView ecashText, orChooseBelowText;

  private String ecashDisplayText;

  private RadioButton ecashDialogRadio;

  private RadioButton promoDialogRadio;

  private RadioGroup dialogRadioGroup;

  private View dialogView, orDivider;
  private LinearLayout promotionalEcashLayout;
  /**
   * Appended to cash success text; set by setEcashParameters.
   */
  private String ecashSuffix;

  /**
   * Re-sends the current discounts, using cashDiscount rather than finalDiscount, unlike the
   * response handlers.
   */
  public void notifyPriceChange() {
    bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(cashDiscount, discountType, ecashDiscount, ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
  }

  /**
   * Sends the cash discount with zero eCash, then moves the slider to the new value minus
   * cashDiscount, truncated to int. For example, 500 with a 200 cash discount gives 300. The input
   * is disabled and the clear button hidden afterwards.
   */
  public void onEcashSliderChanged(float changedValue) {
    bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(cashDiscount, discountType, 0,ecashAmount, disableYlpFlag, disableDiscountDisplay, icbAmount);
    bottomBarListener.changeEcashSlider((int)(changedValue - cashDiscount));
    promoInput.setEnabled(false);
    cancelButton.setVisibility(GONE);
    ecashSliderUsed = true;
  }

  /**
   * Must precede setPromoResults, which reads these values to build the eCash row.
   */
  public void setEcashParameters(String ecashNote, int ecashAmount, String ecashDisplayText, String ecashSuffix) {
    this.ecashNote = ecashNote;
    this.ecashSuffix = ecashSuffix;
    this.ecashAmount = ecashAmount;
    this.ecashDisplayText = ecashDisplayText;
  }

  public boolean isCancellationSsr() {
    return cancellationSsr;
  }

  public void setCancellationSsr( boolean cancellationSsr ) {
    this.cancellationSsr = cancellationSsr;
  }

  public boolean isInsuranceSsr() {
    return insuranceSsr;
  }

  public void setInsuranceSsr( boolean insuranceSsr ) {
    this.insuranceSsr = insuranceSsr;
  }

  /**
   * Runs the apply listener as a tap would, so an empty input shows the error and a REMOVE label
   * clears the code.
   */
  public void clickApplyButton(){
    applyButton.performClick();
  }

  public LinearLayout getLayoutPromoCodeList() {
    return promoListLayout;
  }

  /**
   * Durations in ms sent with the analytics event. promoStartTime is the tap time from
   * onPromoSelected.
   */
  long promoOpenTime = 0, promoCloseTime = 0;
    long promoStartTime;

  /**
   * Joined success lines from the latest response that had them; a later response without them
   * leaves the old text.
   */
  private String cashMessage = "", ecashMessage = "";
  /**
   * Sends a flight review analytics event with the user type, trip type, both durations as text
   * with an ms suffix, the success flag, the response code, superPnr and the reason. Any exception
   * is logged so that analytics never interrupts promo handling.
   */
  public void trackPromoReviewResult(long promoOpenTime, long promoCloseTime, boolean promoApplySuccess, int resCode, String reason, String superPnr) {
    try {
      Bundle params = new Bundle();

      String tripType = SharedPreferenceUtils.getTripTypeGA(context);

      // login_status and user_type carry the same value.
      params.putString("channel", "B2C");
      params.putString("screen_name", "Android|B2C|Flight|FlightReviewActivity");
      params.putString("login_status", SharedPreferenceForLogin.getGAUserType(context));
      params.putString("user_type", SharedPreferenceForLogin.getGAUserType(context));
      params.putString("trip_type", tripType);
      params.putString("lob", "flight");

      params.putString("promo_applied_open_time", String.valueOf(promoOpenTime) + " ms");
      params.putString("promo_applied_close_time", String.valueOf(promoCloseTime) + " ms");
      params.putBoolean("isSuccess", promoApplySuccess);
        params.putInt("res_code", resCode);
      params.putString("super_pnr", superPnr);
      params.putString("reason", reason);

      AnalyticsTracker.Companion.getInstance().logFlightEvent(context, "flight_promo_review_result_call", params);

    } catch (Exception e) {
      DebugLog.debugTagged("ERROR_STATE", e.getMessage());
    }


  }


}
