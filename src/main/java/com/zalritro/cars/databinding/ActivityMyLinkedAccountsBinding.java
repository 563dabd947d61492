/*
 * Holds the list and the included toolbar of the activity_my_linked_accounts layout, whose root is
 * a LinearLayout. inflate builds the view tree and passes it to bind. bind finds both children by
 * id and binds the toolbar through its own binding. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class ActivityMyLinkedAccountsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  private ActivityMyLinkedAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountsList, @NonNull P2pToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.toolbarlayout = toolbarlayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with attach set to false, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_linked_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLinkedAccountsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after this block names the view that was
    // missing.
    missingId: {
      id = R.id.accountsList;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      return new ActivityMyLinkedAccountsBinding((LinearLayout) rootView, accountsList,
          binding_toolbarlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
