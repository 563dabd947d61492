/*
 * Wraps the views of the fragment_ar_voice_search layout in one object, so callers reach each
 * child through a typed field instead of repeated lookups. Instances come only from bind or
 * inflate. inflate builds the layout, optionally adds it to a parent, and passes the root to bind.
 * bind finds all nineteen children by ID, casts each to its declared type and hands them, with the
 * root, to the private constructor. Every view sits in a final field set once, so an instance
 * always refers to one inflated tree.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class ArVoiceSearchBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot or getRootScrollView; bind
   * assumes the layout's top view is a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final LinearLayout cueContainer;

  @NonNull
  public final LinearLayout cueContainerFaq;

  @NonNull
  public final LinearLayout cueContainerOffer;

  @NonNull
  public final LinearLayout dummyMainLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ImageView intDisconnectIcon;

  @NonNull
  public final ImageView logsIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView micMuteIcon;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout pleaseSayLayout;

  @NonNull
  public final TextView pleaseSayText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecognitionProgressView recognitionView;

  @NonNull
  public final TextView voiceMsgText;

  @NonNull
  public final HorizontalScrollView voiceScrollView;

  /**
   * Unlike voiceScrollView and voiceScrollViewOffer, this one is a vertical ScrollView; bind casts
   * to each field's exact class, so changing a widget type in the layout means changing the
   * matching field and cast too.
   */
  @NonNull
  public final ScrollView voiceScrollViewFaq;

  @NonNull
  public final HorizontalScrollView voiceScrollViewOffer;

  /**
   * Private so that every instance comes from bind, which has already rejected a null for each
   * argument before calling this.
   */
  private ArVoiceSearchBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout cueContainer, @NonNull LinearLayout cueContainerFaq,
      @NonNull LinearLayout cueContainerOffer, @NonNull LinearLayout dummyMainLayout,
      @NonNull EditText messageEditText, @NonNull ImageView intDisconnectIcon,
      @NonNull ImageView logsIcon, @NonNull ImageView micIcon, @NonNull ImageView micMuteIcon,
      @NonNull ImageView sendIcon, @NonNull TextView languageText,
      @NonNull LinearLayout pleaseSayLayout, @NonNull TextView pleaseSayText,
      @NonNull ProgressBar progressBar, @NonNull RecognitionProgressView recognitionView,
      @NonNull TextView voiceMsgText, @NonNull HorizontalScrollView voiceScrollView,
      @NonNull ScrollView voiceScrollViewFaq,
      @NonNull HorizontalScrollView voiceScrollViewOffer) {
    this.rootScrollView = rootScrollView;
    this.cueContainer = cueContainer;
    this.cueContainerFaq = cueContainerFaq;
    this.cueContainerOffer = cueContainerOffer;
    this.dummyMainLayout = dummyMainLayout;
    this.messageEditText = messageEditText;
    this.intDisconnectIcon = intDisconnectIcon;
    this.logsIcon = logsIcon;
    this.micIcon = micIcon;
    this.micMuteIcon = micMuteIcon;
    this.sendIcon = sendIcon;
    this.languageText = languageText;
    this.pleaseSayLayout = pleaseSayLayout;
    this.pleaseSayText = pleaseSayText;
    this.progressBar = progressBar;
    this.recognitionView = recognitionView;
    this.voiceMsgText = voiceMsgText;
    this.voiceScrollView = voiceScrollView;
    this.voiceScrollViewFaq = voiceScrollViewFaq;
    this.voiceScrollViewOffer = voiceScrollViewOffer;
  }

  /**
   * Returns the same object as getRootScrollView but typed as View, for callers that need only a
   * generic root.
   */
  @NonNull
  public View getRoot() {
    return getRootScrollView();
  }

  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootScrollView;
  }

  /**
   * Throws NullPointerException if any required child is absent and ClassCastException if a child
   * or the root has a different type than its field; nothing is constructed until all nineteen
   * lookups succeed.
   */
  @NonNull
  public static ArVoiceSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the ID whose
    // lookup returned null; for example, if cue_container is found but cue_container_faq is not,
    // id equals R.id.cue_container_faq and the message names that resource.
    missingId: {
      id = R.id.cue_container;
      // A null result is the only signal of a missing view; a view of the wrong class fails at
      // this cast with ClassCastException instead of the missing-ID message.
      LinearLayout cueContainer = (LinearLayout) ViewBindings2.findOptionalView(rootView, id);
      if (cueContainer == null) {
        break missingId;
      }

      id = R.id.cue_container_faq;
      LinearLayout cueContainerFaq = (LinearLayout) ViewBindings2.findOptionalView(rootView, id);
      if (cueContainerFaq == null) {
        break missingId;
      }

      id = R.id.cue_container_offer;
      LinearLayout cueContainerOffer = (LinearLayout) ViewBindings2.findOptionalView(rootView, id);
      if (cueContainerOffer == null) {
        break missingId;
      }

      id = R.id.dummy_main_layout;
      LinearLayout dummyMainLayout = (LinearLayout) ViewBindings2.findOptionalView(rootView, id);
      if (dummyMainLayout == null) {
        break missingId;
      }

      id = R.id.ed_text_message;
      EditText messageEditText = (EditText) ViewBindings2.findOptionalView(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.iv_int_disconnect;
      ImageView intDisconnectIcon = (ImageView) ViewBindings2.findOptionalView(rootView, id);
      if (intDisconnectIcon == null) {
        break missingId;
      }

      id = R.id.iv_logs;
      ImageView logsIcon = (ImageView) ViewBindings2.findOptionalView(rootView, id);
      if (logsIcon == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView micIcon = (ImageView) ViewBindings2.findOptionalView(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.iv_mic_mute;
      ImageView micMuteIcon = (ImageView) ViewBindings2.findOptionalView(rootView, id);
      if (micMuteIcon == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView sendIcon = (ImageView) ViewBindings2.findOptionalView(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.language;
      TextView languageText = (TextView) ViewBindings2.findOptionalView(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.please_say;
      LinearLayout pleaseSayLayout = (LinearLayout) ViewBindings2.findOptionalView(rootView, id);
      if (pleaseSayLayout == null) {
        break missingId;
      }

      id = R.id.please_say_something;
      TextView pleaseSayText = (TextView) ViewBindings2.findOptionalView(rootView, id);
      if (pleaseSayText == null) {
        break missingId;
      }

      id = R.id.progress_bar_id;
      ProgressBar progressBar = (ProgressBar) ViewBindings2.findOptionalView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recognition_view;
      // The layout must declare this class, or a subclass, under recognition_view, or the cast
      // fails.
      RecognitionProgressView recognitionView = (RecognitionProgressView) ViewBindings2.findOptionalView(rootView, id);
      if (recognitionView == null) {
        break missingId;
      }

      id = R.id.tv_msg_voice;
      TextView voiceMsgText = (TextView) ViewBindings2.findOptionalView(rootView, id);
      if (voiceMsgText == null) {
        break missingId;
      }

      id = R.id.voice_scroll_view;
      HorizontalScrollView voiceScrollView = (HorizontalScrollView) ViewBindings2.findOptionalView(rootView, id);
      if (voiceScrollView == null) {
        break missingId;
      }

      id = R.id.voice_scroll_view_faq;
      ScrollView voiceScrollViewFaq = (ScrollView) ViewBindings2.findOptionalView(rootView, id);
      if (voiceScrollViewFaq == null) {
        break missingId;
      }

      id = R.id.voice_scroll_view_offer;
      HorizontalScrollView voiceScrollViewOffer = (HorizontalScrollView) ViewBindings2.findOptionalView(rootView, id);
      if (voiceScrollViewOffer == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a missing child is reported
      // even when the root's type is also wrong.
      return new ArVoiceSearchBinding((NestedScrollView) rootView, cueContainer, cueContainerFaq,
          cueContainerOffer, dummyMainLayout, messageEditText, intDisconnectIcon, logsIcon, micIcon,
          micMuteIcon, sendIcon, languageText, pleaseSayLayout, pleaseSayText, progressBar,
          recognitionView, voiceMsgText, voiceScrollView, voiceScrollViewFaq, voiceScrollViewOffer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArVoiceSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own top view, which
    // bind can cast; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_ar_voice_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArVoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }
}
