/*
 * Wraps one inflated bullet-point layout, a LinearLayout root holding a bullet image and a text
 * view, in an object with typed final references to those views. The inflate methods build the
 * view tree and hand it to bind. bind can also be used on a tree that was inflated elsewhere, and
 * it throws instead of returning a binding with a missing view.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class BulletPointBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView bulletImageView;

  @NonNull
  public final LinearLayout bulletLayout;

  @NonNull
  public final TextView bulletTextView;

  private BulletPointBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView bulletImageView, @NonNull LinearLayout bulletLayout,
      @NonNull TextView bulletTextView) {
    this.rootLayout = rootLayout;
    this.bulletImageView = bulletImageView;
    this.bulletLayout = bulletLayout;
    this.bulletTextView = bulletTextView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletPointBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bullet_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_bullet;
      ImageView bulletImageView = ViewBindings2.findChildViewById(rootView, id);
      if (bulletImageView == null) {
        break missingId;
      }

      // No lookup happens here: bulletLayout is the root itself after a cast, so it and getRoot()
      // return the same object. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout bulletLayout = (LinearLayout) rootView;

      id = R.id.txt_bullet;
      TextView bulletTextView = ViewBindings2.findChildViewById(rootView, id);
      if (bulletTextView == null) {
        break missingId;
      }

      return new BulletPointBinding((LinearLayout) rootView, bulletImageView, bulletLayout,
          bulletTextView);
    }
    // id still holds the ID whose lookup returned null, so the message names the first missing
    // view; a tree lacking ic_bullet reports that name and never checks txt_bullet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
