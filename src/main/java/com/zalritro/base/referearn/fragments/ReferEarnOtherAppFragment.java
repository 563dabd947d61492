/*
 * Shows a vertical list of apps to share through and, on a tap, sends a share intent to the tapped
 * app's package. The host injects an EarningsListManager and a SharingMessages through the
 * setters. onActivityCreated sets up the list, shows the spinner and asks the manager to load. The
 * app list arrives through the public setShareApps, which hides the spinner and fills or updates
 * the adapter. A tap reaches onClick with a row position, which is resolved to a ShareOption
 * through the manager and handed to sendShare with the injected messages.
 */
package com.zalritro.base.referearn.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.base.R;
import com.zalritro.base.referearn.adapter.OtherAppAdapter;
import com.zalritro.base.referearn.listner.RecyclerItemClickListener2;
import com.zalritro.base.referearn.manager.EarningsListManager;
import com.zalritro.base.referearn.model.ShareOption;
import com.zalritro.base.referearn.model.SharingMessages;
import com.zalritro.base.referearn.utils.ReferEarnUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReferEarnOtherAppFragment extends Fragment implements RecyclerItemClickListener2.ItemClickCallback2 {

    /**
     * Empty extras mean view-model factories get no default arguments or saved-state keys from
     * this fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    private RecyclerView otherAppRecyclerView;
    private ProgressBar progressBar;
    /**
     * Null until setShareAppManager is called; while null, no load starts and taps are ignored.
     */
    private EarningsListManager shareAppManager;
    /**
     * Per-channel message texts; taps do nothing while this is null.
     */
    private SharingMessages shareContent;

    private void initViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.loader);
        otherAppRecyclerView = (RecyclerView) view.findViewById(R.id.other_app_recycler_view);
    }

    /**
     * Picks the message by substring match on the package name, first match winning, so
     * "com.whatsapp" gets the WhatsApp text and a package matching none of the five gets the
     * generic text.
     */
    private void sendShare(ShareOption earning, SharingMessages shareContent) {
        final Intent share = new Intent();
        if (earning.getPackageName().contains("whatsapp")) {
            share.putExtra(Intent.EXTRA_TEXT, shareContent.getWhatsapp());
        } else if (earning.getPackageName().contains("mms")) {
            share.putExtra(Intent.EXTRA_TEXT, shareContent.getSms());
        } else if (earning.getPackageName().contains("facebook")) {
            share.putExtra(Intent.EXTRA_TEXT, shareContent.getFacebook());
        } else if (earning.getPackageName().contains("twitter")) {
            share.putExtra(Intent.EXTRA_TEXT, shareContent.getTwitter());
        } else if (earning.getPackageName().contains("gmail")) {
            // The email body is HTML, converted with Html.fromHtml into styled text rather than
            // sent as raw markup.
            share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareContent.getEmail().getBody()));
            share.putExtra(Intent.EXTRA_SUBJECT, shareContent.getEmail().getSubject());
        } else {
            // Unmatched packages get the generic text but still carry the email subject as
            // EXTRA_SUBJECT.
            share.putExtra(Intent.EXTRA_TEXT, shareContent.getOther());
            share.putExtra(Intent.EXTRA_SUBJECT, shareContent.getEmail().getSubject());

        }
        share.setAction(Intent.ACTION_SEND);
        // Setting the package sends the intent straight to the tapped app instead of offering a
        // chooser.
        share.setPackage(earning.getPackageName());
        share.setType("text/plain");
        startActivity(share);

    }

    /**
     * Hides the spinner, then creates the adapter on the first call and on later calls swaps its
     * list and refreshes every row; nothing is shown if the view has not been created.
     */
    public void setShareApps(List<ShareOption> apps) {
        progressBar.setVisibility(View.GONE);
        if (otherAppRecyclerView != null) {

            if (otherAppRecyclerView.getAdapter() == null) {
                OtherAppAdapter adapter = new OtherAppAdapter(getActivity(), apps);
                otherAppRecyclerView.setAdapter(adapter);
            } else {
                ((OtherAppAdapter) otherAppRecyclerView.getAdapter()).setApps(apps);
                otherAppRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Vertical list whose dividers are inset 70dp on the left and 20dp on the right, converted
        // to pixels for the current screen.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        otherAppRecyclerView.setLayoutManager(mLayoutManager);
        // Row taps are routed to onClick below with the tapped position.
        otherAppRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener2(getActivity(), otherAppRecyclerView, this));
        ReferEarnUtil.DividerItemDecoration dividerItemDecoration = new ReferEarnUtil.DividerItemDecoration(getActivity());
        dividerItemDecoration.LeftMargin(PixelUtil.dpToPx(getActivity(), 70));
        dividerItemDecoration.RightMargin(PixelUtil.dpToPx(getActivity(), 20));
        otherAppRecyclerView.addItemDecoration(dividerItemDecoration);
        // The spinner stays up until setShareApps runs, and without a manager no load is started
        // here.
        progressBar.setVisibility(View.VISIBLE);
        if (shareAppManager != null) {
            shareAppManager.loadEarnings();
        }
    }

    @Override
    public void onClick(View view, final int position) {
        // The position indexes the manager's list, so it must match the order given to
        // setShareApps.
        if (shareAppManager != null && shareContent != null) {
            sendShare(shareAppManager.getEarning(position), shareContent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here so that onActivityCreated, which runs later in the lifecycle,
        // can configure them.
        View view = inflater.inflate(R.layout.fragment_refer_earn_via_other_app, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must be set before onActivityCreated for the initial load to start.
     */
    public void setShareAppManager(EarningsListManager shareAppManager) {
        this.shareAppManager = shareAppManager;
    }

    public void setShareContent(SharingMessages shareContent) {
        this.shareContent = shareContent;
    }

}
