/*
 * Inflates or wraps the start-survey screen layout and holds typed references to its pager, seek
 * bar and progress bar, plus two nested bindings for sub-layouts. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up every required child by ID in a fixed order
 * and stops at the first one that is absent. The root must be a RelativeLayout, or the final cast
 * throws.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.views.CustomViewPager;

import util.ViewBindings2;

public final class FragmentStartSurveyBinding {
  @NonNull
  public final FeedbackBottomButtonBinding feedbackBottomLayout;

  @NonNull
  public final FeedbackTopLayerBinding topLayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentStartSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedbackBottomButtonBinding feedbackBottomLayout,
      @NonNull FeedbackTopLayerBinding topLayer, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekBar, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.feedbackBottomLayout = feedbackBottomLayout;
    this.topLayer = topLayer;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartSurveyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the view is added to
    // the parent manually on the next step.
    View root = inflater.inflate(R.layout.fragment_start_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartSurveyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // A break leaves the block as soon as a lookup returns null. Because id is set before each
    // lookup, it then holds the ID that failed. Example: if R.id.loader is absent, both sub-layout
    // lookups succeed, id equals R.id.loader, and the exception below names it.
    missingId: {
      id = R.id.feedback_bottom_layout;
      View feedbackBottomLayout = ViewBindings2.findChildViewById(rootView, id);
      if (feedbackBottomLayout == null) {
        break missingId;
      }
      // The found sub-view is handed to the nested binding's own bind, so its children are
      // resolved before this binding is built.
      FeedbackBottomButtonBinding binding_feedbackBottomLayout = FeedbackBottomButtonBinding.bind(feedbackBottomLayout);

      id = R.id.ll_top_layer;
      View topLayer = ViewBindings2.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }
      FeedbackTopLayerBinding binding_topLayer = FeedbackTopLayerBinding.bind(topLayer);

      id = R.id.loader;
      ProgressBar progressBar = ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings2.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings2.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStartSurveyBinding((RelativeLayout) rootView, binding_feedbackBottomLayout,
          binding_topLayer, progressBar, seekBar, viewPager);
    }
    // getResourceName turns the numeric ID into its resource name for the message. An exception is
    // thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
