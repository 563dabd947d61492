/*
 * Holds typed references to the views of a receipt dialog layout whose root is a LinearLayout and
 * which includes a RecyclerView list. inflate builds the view tree and passes its root to bind.
 * bind finds six children in a fixed order and throws on the first one that is missing, naming it
 * by resource name.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
   * A view binding class for the layout file fragment_dialog_receipt.xml.  This
   * class holds references to each of the widgets declared in the layout file.
   */
  public final class FragmentDialogReceiptBinding {
    /**
     * The root is only exposed through getRoot, and bind casts it to LinearLayout, so a root of
     * another type fails there.
     */
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final LinearLayout mainLayout;
  
    @NonNull
    public final TextView notificationTitle;
  
    @NonNull
    public final TextView positiveButtonText;
  
    @NonNull
    public final LinearLayout positiveLayout;
  
    @NonNull
    public final FrameLayout rateLayout;
  
    @NonNull
    public final RecyclerView receiptList;
  
    private FragmentDialogReceiptBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout mainLayout, @NonNull TextView notificationTitle,
        @NonNull TextView positiveButtonText, @NonNull LinearLayout positiveLayout,
        @NonNull FrameLayout rateLayout, @NonNull RecyclerView receiptList) {
      this.rootView = rootView;
      this.mainLayout = mainLayout;
      this.notificationTitle = notificationTitle;
      this.positiveButtonText = positiveButtonText;
      this.positiveLayout = positiveLayout;
      this.rateLayout = rateLayout;
      this.receiptList = receiptList;
    }
  
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static FragmentDialogReceiptBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root view is not attached and gets no layout params from
      // a parent.
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static FragmentDialogReceiptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the view, so it returns the layout root itself; adding it to
      // the parent is done by hand below, which needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_dialog_receipt, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static FragmentDialogReceiptBinding bind(@NonNull View rootView) {
      // The last id tried stays here so the error message can name the view that was not found.
      int id;
      // Each break jumps past the return straight to the error.
      missingId: {
        id = R.id.mainLayout;
        LinearLayout mainLayout = ViewBindings2.findChildViewById(rootView, id);
        if (mainLayout == null) {
          break missingId;
        }
  
        id = R.id.notificationTitle;
        TextView notificationTitle = ViewBindings2.findChildViewById(rootView, id);
        if (notificationTitle == null) {
          break missingId;
        }
  
        id = R.id.positiveButtonText;
        TextView positiveButtonText = ViewBindings2.findChildViewById(rootView, id);
        if (positiveButtonText == null) {
          break missingId;
        }
  
        id = R.id.positiveLayout;
        LinearLayout positiveLayout = ViewBindings2.findChildViewById(rootView, id);
        if (positiveLayout == null) {
          break missingId;
        }
  
        id = R.id.rateLayout;
        FrameLayout rateLayout = ViewBindings2.findChildViewById(rootView, id);
        if (rateLayout == null) {
          break missingId;
        }
  
        id = R.id.receiptList;
        RecyclerView receiptList = ViewBindings2.findChildViewById(rootView, id);
        if (receiptList == null) {
          break missingId;
        }
  
        // Reached only when all six lookups returned non-null.
        return new FragmentDialogReceiptBinding((LinearLayout) rootView, mainLayout,
            notificationTitle, positiveButtonText, positiveLayout, rateLayout, receiptList);
      }
      // The resource name is package-qualified, for example "package:id/receiptList".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
