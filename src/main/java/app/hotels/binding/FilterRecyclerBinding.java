/*
 * Wraps a layout whose root is itself a RecyclerView, exposing it both as the private root and as
 * the public recyclerView field, which are the same object. bind does no child lookups, only a
 * null check and a cast, and both inflate overloads inflate the layout and then delegate to bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import java.util.Objects;

public final class FilterRecyclerBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FilterRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RecyclerView getRootView() {
    return rootView;
  }

  @NonNull
  public static FilterRecyclerBinding bind(@NonNull View view) {
    // Fails fast with a NullPointerException naming rootView; since nothing is looked up by ID, no
    // missing-ID message can arise here, and a root of another type fails at the cast below.
    Objects.requireNonNull(view, "rootView");

    RecyclerView recyclerView = (RecyclerView) view;

    return new FilterRecyclerBinding(recyclerView, recyclerView);
  }

  @NonNull
  public static FilterRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_recycler_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
