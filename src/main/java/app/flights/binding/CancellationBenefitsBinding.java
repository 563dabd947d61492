/*
 * Binds the cancellation benefits layout under a LinearLayout root. It holds two parallel groups
 * of views whose ids differ only by with_cp and without_cp. Each group has a card, a LinearLayout,
 * and header, text, amount, refund amount and refund text views. A strike-off amount appears only
 * on the with_cp side, and a you-save icon and prefix text sit outside both groups. inflate
 * creates the layout and passes it to bind, which finds all seventeen children in order and throws
 * a NullPointerException naming the first missing id. rootLayout is the root itself, not a
 * looked-up child.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class CancellationBenefitsBinding {
  /**
   * Same instance as rootLayout; getRoot and getRootView both return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvWithCp;

  @NonNull
  public final CardView cvWithoutCp;

  @NonNull
  public final ImageView ivYouSave;

  /**
   * Not a child lookup: bind assigns the root view itself here, so rootLayout and getRoot() are
   * always the same object and no id check guards this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llWithCp;

  @NonNull
  public final LinearLayout llWithoutCp;

  @NonNull
  public final TextView tvHeaderWithCp;

  @NonNull
  public final TextView tvHeaderWithoutCp;

  /**
   * The only amount view with no counterpart on the without_cp side; bind still requires it like
   * every other field.
   */
  @NonNull
  public final TextView tvStrikeOffWithCpAmount;

  @NonNull
  public final TextView tvWithCpAmount;

  @NonNull
  public final TextView tvWithCpRefundAmt;

  @NonNull
  public final TextView tvWithCpRefundText;

  @NonNull
  public final TextView tvWithCpText;

  @NonNull
  public final TextView tvWithoutCpAmount;

  @NonNull
  public final TextView tvWithoutCpRefundAmt;

  @NonNull
  public final TextView tvWithoutCpRefundText;

  @NonNull
  public final TextView tvWithoutCpText;

  @NonNull
  public final TextView tvYouSavePrefix;

  /**
   * Takes the root twice, as rootView and as rootLayout; bind passes the same object for both.
   */
  private CancellationBenefitsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvWithCp,
      @NonNull CardView cvWithoutCp, @NonNull ImageView ivYouSave,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llWithCp,
      @NonNull LinearLayout llWithoutCp, @NonNull TextView tvHeaderWithCp,
      @NonNull TextView tvHeaderWithoutCp, @NonNull TextView tvStrikeOffWithCpAmount,
      @NonNull TextView tvWithCpAmount, @NonNull TextView tvWithCpRefundAmt,
      @NonNull TextView tvWithCpRefundText, @NonNull TextView tvWithCpText,
      @NonNull TextView tvWithoutCpAmount, @NonNull TextView tvWithoutCpRefundAmt,
      @NonNull TextView tvWithoutCpRefundText, @NonNull TextView tvWithoutCpText,
      @NonNull TextView tvYouSavePrefix) {
    this.rootView = rootView;
    this.cvWithCp = cvWithCp;
    this.cvWithoutCp = cvWithoutCp;
    this.ivYouSave = ivYouSave;
    this.rootLayout = rootLayout;
    this.llWithCp = llWithCp;
    this.llWithoutCp = llWithoutCp;
    this.tvHeaderWithCp = tvHeaderWithCp;
    this.tvHeaderWithoutCp = tvHeaderWithoutCp;
    this.tvStrikeOffWithCpAmount = tvStrikeOffWithCpAmount;
    this.tvWithCpAmount = tvWithCpAmount;
    this.tvWithCpRefundAmt = tvWithCpRefundAmt;
    this.tvWithCpRefundText = tvWithCpRefundText;
    this.tvWithCpText = tvWithCpText;
    this.tvWithoutCpAmount = tvWithoutCpAmount;
    this.tvWithoutCpRefundAmt = tvWithoutCpRefundAmt;
    this.tvWithoutCpRefundText = tvWithoutCpRefundText;
    this.tvWithoutCpText = tvWithoutCpText;
    this.tvYouSavePrefix = tvYouSavePrefix;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the LinearLayout root. parent only
    // supplies layout params, unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.yatra_cancellation_view_benefits_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationBenefitsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is set before every lookup. If tv_with_cp_refund_amt is absent, the block exits with that
    // id and the message names it, even though the nine lookups before it succeeded.
    missingId: {
      id = R.id.cv_with_cp;
      CardView cvWithCp = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (cvWithCp == null) {
        break missingId;
      }

      id = R.id.cv_without_cp;
      CardView cvWithoutCp = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (cvWithoutCp == null) {
        break missingId;
      }

      id = R.id.iv_you_save;
      ImageView ivYouSave = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivYouSave == null) {
        break missingId;
      }

      // The cast happens mid-sequence and leaves id unchanged. A root that is not a LinearLayout
      // throws ClassCastException here, after the first three lookups, and never reaches the
      // missing-id message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_with_cp;
      LinearLayout llWithCp = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llWithCp == null) {
        break missingId;
      }

      id = R.id.ll_without_cp;
      LinearLayout llWithoutCp = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llWithoutCp == null) {
        break missingId;
      }

      id = R.id.tv_header_with_cp;
      TextView tvHeaderWithCp = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvHeaderWithCp == null) {
        break missingId;
      }

      id = R.id.tv_header_without_cp;
      TextView tvHeaderWithoutCp = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvHeaderWithoutCp == null) {
        break missingId;
      }

      id = R.id.tv_strikeOff_with_cp_amount;
      TextView tvStrikeOffWithCpAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStrikeOffWithCpAmount == null) {
        break missingId;
      }

      id = R.id.tv_with_cp_amount;
      TextView tvWithCpAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvWithCpAmount == null) {
        break missingId;
      }

      id = R.id.tv_with_cp_refund_amt;
      TextView tvWithCpRefundAmt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvWithCpRefundAmt == null) {
        break missingId;
      }

      id = R.id.tv_with_cp_refund_text;
      TextView tvWithCpRefundText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvWithCpRefundText == null) {
        break missingId;
      }

      id = R.id.tv_with_cp_text;
      TextView tvWithCpText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvWithCpText == null) {
        break missingId;
      }

      id = R.id.tv_without_cp_amount;
      TextView tvWithoutCpAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvWithoutCpAmount == null) {
        break missingId;
      }

      id = R.id.tv_without_cp_refund_amt;
      TextView tvWithoutCpRefundAmt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvWithoutCpRefundAmt == null) {
        break missingId;
      }

      id = R.id.tv_without_cp_refund_text;
      TextView tvWithoutCpRefundText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvWithoutCpRefundText == null) {
        break missingId;
      }

      id = R.id.tv_without_cp_text;
      TextView tvWithoutCpText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvWithoutCpText == null) {
        break missingId;
      }

      id = R.id.tv_you_save_prefix;
      TextView tvYouSavePrefix = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvYouSavePrefix == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same root view. The cast here repeats the one
      // made above, so it cannot fail once that one succeeded.
      return new CancellationBenefitsBinding((LinearLayout) rootView, cvWithCp, cvWithoutCp,
          ivYouSave, rootLayout, llWithCp, llWithoutCp, tvHeaderWithCp, tvHeaderWithoutCp,
          tvStrikeOffWithCpAmount, tvWithCpAmount, tvWithCpRefundAmt, tvWithCpRefundText,
          tvWithCpText, tvWithoutCpAmount, tvWithoutCpRefundAmt, tvWithoutCpRefundText,
          tvWithoutCpText, tvYouSavePrefix);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
