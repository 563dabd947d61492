/*
 * Bottom sheet that shows a list of feature objects in a three-column grid with a button that
 * dismisses it. The list arrives as a parcelable argument, is replaced by a default list when
 * missing or empty, or passed through YatraSmartManager to attach drawables otherwise, and is
 * bound in setupDialog. After the first layout pass, the sheet's peek height is set to the
 * content's measured height so the collapsed sheet shows everything.
 */
package com.zalritro.hotels.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.YatraSmartObject;
import com.zalritro.hotels.R;
import com.zalritro.hotels.adapters.SmartFeatureGridAdapter;
import com.zalritro.hotels.feedback.utils.GridSpaceDecorator;
import com.zalritro.hotels.utils.YatraSmartManager;

import java.util.ArrayList;
import java.util.List;

public class SmartFeaturesSheet extends BottomSheetDialogFragment {
    private static final String KEY_FEATURES = "YATRA_SMART";
    private static final int COLUMN_COUNT = 3;

    private List<YatraSmartObject> features;

    /**
     * Packs the list under KEY_FEATURES, which onCreate reads back, so instances are expected to
     * come from here.
     */
    public static SmartFeaturesSheet newInstance(ArrayList<YatraSmartObject> features) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_FEATURES, features);
        SmartFeaturesSheet fragment = new SmartFeaturesSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; the cast is unchecked, and a null list is allowed because
        // setupDialog substitutes defaults.
        features = (List<YatraSmartObject>) getArguments().get(KEY_FEATURES);
        super.onCreate(savedInstanceState);
    }

    private void setupFeatureList(View view) {
        RecyclerView featureList = view.findViewById(R.id.rv_features_list);
        // COLUMN_COUNT feeds both the grid and the spacing decorator, so the two stay in step.
        featureList.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT));
        int padding = getResources().getDimensionPixelSize(R.dimen.large_padding);
        featureList.addItemDecoration(new GridSpaceDecorator(padding, COLUMN_COUNT));
        SmartFeatureGridAdapter adapter = new SmartFeatureGridAdapter(getContext(), features);
        featureList.setAdapter(adapter);
        TextView gotIt = view.findViewById(R.id.tv_got_it);
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getActivity(), R.layout.bottomsheet_smart_features, null);
        dialog.setContentView(contentView);

        // setupDialog runs after onCreate, so features is set by now; a null or empty list gets
        // the default list, otherwise drawables are attached.
        if(features == null || features.size() == 0){
            features = YatraSmartManager.getDefaultAvailableFeatureList(getContext());
        }else{
            features = YatraSmartManager.setYatraSmartDrawables(getContext(),features);
        }
        setupFeatureList(contentView);

        // The content's parent is the bottom-sheet container, whose layout params carry the
        // BottomSheetBehavior once setContentView has run.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call so the peek height is set once; waiting for layout
                    // is needed because the measured height is 0 before it.
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    final int h = contentView.getMeasuredHeight();
                    bottomSheetBehavior.setPeekHeight(h);
                }
            });

        }
    }
}
