/*
 * Binds the floating_voice_search_layout tree, rooted at a NestedScrollView, to ten typed fields
 * covering text, input, image, progress and speech-recognition views. inflate builds the tree
 * without attaching it, attaches it only when asked, and forwards the root to bind. bind looks up
 * the ten children one by one in declaration order, stops at the first that is not found, and
 * throws. A returned binding therefore always has every field set. The root must really be a
 * NestedScrollView, since bind casts it.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FloatingVoiceSearchLayoutBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout dummyMainLayout;

  @NonNull
  public final TextView dummyStatementOne;

  @NonNull
  public final TextView dummyStatementSecond;

  @NonNull
  public final EditText edTextMessage;

  @NonNull
  public final ImageView ivIntDisconnect;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ProgressBar progressBarId;

  @NonNull
  public final RecognitionProgressView recognitionView;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances come only from bind, which passes the root plus ten children it has
   * checked to be non-null.
   */
  private FloatingVoiceSearchLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout dummyMainLayout, @NonNull TextView dummyStatementOne,
      @NonNull TextView dummyStatementSecond, @NonNull EditText edTextMessage,
      @NonNull ImageView ivIntDisconnect, @NonNull ImageView ivMic, @NonNull ImageView ivSend,
      @NonNull ProgressBar progressBarId, @NonNull RecognitionProgressView recognitionView,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.dummyMainLayout = dummyMainLayout;
    this.dummyStatementOne = dummyStatementOne;
    this.dummyStatementSecond = dummyStatementSecond;
    this.edTextMessage = edTextMessage;
    this.ivIntDisconnect = ivIntDisconnect;
    this.ivMic = ivMic;
    this.ivSend = ivSend;
    this.progressBarId = progressBarId;
    this.recognitionView = recognitionView;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FloatingVoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingVoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching through it would return parent instead
    // of the inflated root that bind must receive.
    View root = inflater.inflate(R.layout.floating_voice_search_layout, parent, false);
    // Adding the view after inflation gives the same tree as attaching during inflation. With
    // attachToParent true, a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingVoiceSearchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order. When several views are missing, that
      // order decides which id is reported.
      id = R.id.dummy_main_layout;
      LinearLayout dummyMainLayout = ViewBindings2.findChildViewById(rootView, id);
      if (dummyMainLayout == null) {
        break missingId;
      }

      id = R.id.dummy_statement_one;
      TextView dummyStatementOne = ViewBindings2.findChildViewById(rootView, id);
      if (dummyStatementOne == null) {
        break missingId;
      }

      id = R.id.dummy_statement_second;
      TextView dummyStatementSecond = ViewBindings2.findChildViewById(rootView, id);
      if (dummyStatementSecond == null) {
        break missingId;
      }

      id = R.id.ed_text_message;
      EditText edTextMessage = ViewBindings2.findChildViewById(rootView, id);
      if (edTextMessage == null) {
        break missingId;
      }

      id = R.id.iv_int_disconnect;
      ImageView ivIntDisconnect = ViewBindings2.findChildViewById(rootView, id);
      if (ivIntDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings2.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings2.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.progress_bar_id;
      ProgressBar progressBarId = ViewBindings2.findChildViewById(rootView, id);
      if (progressBarId == null) {
        break missingId;
      }

      id = R.id.recognition_view;
      RecognitionProgressView recognitionView = ViewBindings2.findChildViewById(rootView, id);
      if (recognitionView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings2.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a NestedScrollView, even when
      // all ten children were found.
      return new FloatingVoiceSearchLayoutBinding((NestedScrollView) rootView, dummyMainLayout,
          dummyStatementOne, dummyStatementSecond, edTextMessage, ivIntDisconnect, ivMic, ivSend,
          progressBarId, recognitionView, tvMsg);
    }
    // id was last set by the lookup that failed. For example, if iv_mic is not found, iv_send and
    // the later ids are never searched, and the message ends with iv_mic's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
