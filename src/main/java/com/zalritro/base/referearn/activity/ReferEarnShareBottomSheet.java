/*
 * Lists every installed activity that can receive a plain-text share in a three-column grid, and
 * sends the referral text to the app the user taps. onCreate reads the refer-and-earn response
 * from the arguments. onViewCreated queries the package manager, builds and sorts the share
 * options, then wires the grid adapter back to this sheet as its click listener. A tap logs an
 * analytics event and picks the message variant by matching substrings of the chosen package name.
 * It then dismisses the sheet and starts an explicit ACTION_SEND intent to that package.
 */
package com.zalritro.base.referearn.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.base.R;
import com.zalritro.base.referearn.adapter.ShareGridAdapter;
import com.zalritro.base.referearn.listner.OnItemClickListener2;
import com.zalritro.base.referearn.model.ReferAndEarnResponse;
import com.zalritro.base.referearn.model.ShareOption;
import com.zalritro.base.referearn.utils.ReferEarnUtil;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.logging.DebugLog;

public class ReferEarnShareBottomSheet extends BottomSheetDialogFragment implements OnItemClickListener2 {
     private List<ShareOption> shareApps;
     private ShareGridAdapter shareAppsAdapter;
     private RecyclerView shareAppsList;
     private NestedScrollView bottomSheetScroll;
    private static final String SHOW_MORE_TAG = "Show more";
     private CoordinatorLayout sheetRoot;
     private Bundle arguments;
     private TextView shareTitle;
     private ReferAndEarnResponse.Response shareData;

    /**
     * Queries the activities that handle ACTION_SEND with text/plain. A failed query leaves the
     * list empty, and an app whose label or icon cannot be read is skipped while the rest are
     * kept. Each option's sort key comes from ReferEarnUtil.getAppIndex on its lowercased label,
     * and Collections.sort orders the list by ShareOption's natural ordering.
     */
    private List<ShareOption> loadShareApps() {
        PackageManager pacMan = getActivity().getPackageManager();
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        List<ResolveInfo> availableApps = null;
        List<ShareOption> toBeSharedWith = new ArrayList<>();
        try {
            availableApps = pacMan.queryIntentActivities(sharingIntent, 0);
        }catch(Exception msg){
            DebugLog.error(msg.getMessage());
        }

        ShareOption share;
        if (availableApps != null) {
            for (int i = 0; i < availableApps.size(); i++) {
                try {
                    ResolveInfo ri = availableApps.get(i);
                    String pack = ri.activityInfo.packageName;
                    String label = ri.loadLabel(pacMan).toString();
                    int order = ReferEarnUtil.getAppIndex(label.toLowerCase());
                    share = new ShareOption(order);
                    share.setLabel(label);
                    share.setPackageName(pack);
                    share.setIcon(ri.loadIcon(pacMan));
                    toBeSharedWith.add(share);
                } catch (Exception msg) {
                    DebugLog.error(msg.getMessage());
                }
            }
        }
        // sort here
        Collections.sort(toBeSharedWith);
        return toBeSharedWith;
    }

    /**
     * Passes the bundle through setArguments so it survives fragment recreation. The bundle must
     * carry "refer_earn_data" and may carry "Share_Label".
     */
    protected static ReferEarnShareBottomSheet newInstance(Bundle args) {
        ReferEarnShareBottomSheet fragment = new ReferEarnShareBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after loadShareApps, because shareApps feeds both the minimum height and the
     * adapter. The height is shareApps.size() / 3 in integer arithmetic, so 7 apps give 2.
     */
    private void initView() {
        shareTitle=(TextView)getView().findViewById(R.id.tv_share);
        shareAppsList = (RecyclerView) getView().findViewById(R.id.rv_share_apps);
        sheetRoot = (CoordinatorLayout) getView().findViewById(R.id.rl_share_sheet);
        bottomSheetScroll = (NestedScrollView) getView().findViewById(R.id.bottom_sheet);
        shareAppsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        shareAppsList.setMinimumHeight((int) Math.ceil(shareApps.size() / 3));
        shareAppsList.setHasFixedSize(true);
        shareAppsList.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.space_between_coloumns)));
        shareAppsList.setNestedScrollingEnabled(true);
        shareAppsAdapter = new ShareGridAdapter(getContext(), shareApps);
        shareAppsAdapter.setListener(this);
        shareAppsList.setAdapter(shareAppsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // getArguments() is dereferenced directly here, so the fragment must be created with
        // arguments that hold "refer_earn_data".
        shareData = (ReferAndEarnResponse.Response) getArguments().get("refer_earn_data");
    }

    @Override
    public void onItemClick(View view, int position) {
        HashMap<String, Object> eventValue = new HashMap<>();
        eventValue.clear();
        eventValue.put("prodcut_name", "Common");
        eventValue.put("activity_name", "Share");
        eventValue.put("method_name", "Share");
        eventValue.put("eventCategory", "Refer & Earn");
        eventValue.put("eventAction", "Share");
        eventValue.put("eventLabel", "Mode of share");
        AnalyticsDispatcher.dispatchUserProperties(eventValue);

        Intent shareintent=new Intent();
        if(shareApps.get(position).getPackageName().contains("whatsapp")){
            shareintent.putExtra(Intent.EXTRA_TEXT, shareData.getSharingMessages().getWhatsapp());
        }
        else if(shareApps.get(position).getPackageName().contains("mms")){
            shareintent.putExtra(Intent.EXTRA_TEXT, shareData.getSharingMessages().getSms());
        }
        else if(shareApps.get(position).getPackageName().contains("facebook")){
            shareintent.putExtra(Intent.EXTRA_TEXT, shareData.getSharingMessages().getFacebook());
        }
        else if(shareApps.get(position).getPackageName().contains("twitter")){
            shareintent.putExtra(Intent.EXTRA_TEXT, shareData.getSharingMessages().getTwitter());
        }
        else if(shareApps.get(position).getPackageName().contains("gmail")){
            shareintent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareData.getSharingMessages().getEmail().getBody()));
            shareintent.putExtra(Intent.EXTRA_SUBJECT, shareData.getSharingMessages().getEmail().getSubject());
        }
        else {
            shareintent.putExtra(Intent.EXTRA_TEXT, shareData.getSharingMessages().getOther());
            shareintent.putExtra(Intent.EXTRA_SUBJECT, shareData.getSharingMessages().getEmail().getSubject());
        }
        shareintent.setAction(Intent.ACTION_SEND);
        shareintent.setPackage(shareApps.get(position).getPackageName());
        shareintent.setType("text/plain");

        dismiss();

        startActivity(shareintent);
    }


    /**
     * Adds the same horizontal gap on both sides of each grid cell, so neighbouring cells end up
     * twice the spacing apart. Vertical offsets stay zero.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;

        }
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// loadShareApps must run before initView, which reads shareApps, and both need the view
		// that now exists.
		shareApps = loadShareApps();
		initView();

		// The title is replaced only when a "Share_Label" string was passed; otherwise the
		// layout's own text stays.
		if (arguments != null && arguments.getString("Share_Label")!= null) {
			shareTitle.setText(arguments.getString("Share_Label"));
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_custom_share, container, false);
    }
}
