/*
 * Shows wallets as a grid of radio buttons, each with a logo drawn to its left, and keeps one of
 * them selected. The click handler keeps three records of the selection in step: selectedIndex,
 * the selectedRadio view, and each wallet's own isSelected flag. The first bind of position 0
 * selects it by default. Three known names get bundled logos, and other wallets get a Picasso load
 * whose Target is tracked per radio button so it can be cancelled when the view is reused.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.logging.DebugLog;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.payment.R;
import com.zalritro.payment.paymentutils.PaymentWallet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Set once position 0 has been auto-selected, so later binds of that cell do not override the
     * user's choice.
     */
    private boolean defaultSelected;
    private int gridColumns;
    private LayoutInflater inflater;
    /**
     * The radio button currently checked on screen; the click handler unchecks it when another one
     * is tapped.
     */
    private RadioButton selectedRadio;
    private int selectedIndex = -1;
    private List<PaymentWallet> wallets;
    /**
     * Picasso holds targets only weakly. This map keeps each pending logo load reachable and lets
     * a reused radio button's old load be cancelled.
     */
    private final Map<RadioButton, Target> logoTargets = new HashMap<>();

    public WalletGridAdapter(Context pContext, List<PaymentWallet> pWallets, int pGridColumns) {
        this.context = pContext;
        wallets = pWallets;
        inflater = LayoutInflater.from(context);
        gridColumns = pGridColumns;
    }

    @Override
    public int getCount() {
        return wallets.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; getItem gives no object, so callers read wallets by
        // index.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        WalletGridHolder holder = null;

        if (convertView == null) {

            holder = new WalletGridHolder();
            row = inflater.inflate(R.layout.gridview_item, null);


            holder.radioButton = row.findViewById(R.id.radioButton_wallet);
            holder.walletLayout = row.findViewById(R.id.lytWalet);
            holder.horizontalDivider = row.findViewById(R.id.view_hori_divider);
            holder.verticalDivider = row.findViewById(R.id.view_vert_divider);

            row.setTag(holder);
        } else {
            holder = (WalletGridHolder) convertView.getTag();
        }

        // A recycled cell is reset first: both dividers are shown again, its logo is cleared, and
        // any logo load still aimed at this radio is cancelled, so a late bitmap cannot land on
        // another wallet's cell.
        try {
            holder.horizontalDivider.setVisibility(View.VISIBLE);
            holder.verticalDivider.setVisibility(View.VISIBLE);
            holder.radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            Target oldTarget = logoTargets.remove(holder.radioButton);
            if (oldTarget != null) {
                Picasso.get().cancelRequest(oldTarget);
            }
            // The click handler reads the position from this tag, so it must be refreshed on every
            // bind.
            holder.radioButton.setTag(position);
            PaymentWallet wallet = wallets.get(position);
            holder.radioButton.setChecked(position == selectedIndex);
            if (position == selectedIndex) {
                selectedRadio = holder.radioButton;
            }

            // Odd positions (1, 3, 5, ...) hide the horizontal divider.
            if ((position + 1) % 2 == 0) {
                holder.horizontalDivider.setVisibility(View.GONE);
            }

            // The last cell hides its vertical divider.
            if (position == (wallets.size() - 1)) {
                holder.verticalDivider.setVisibility(View.GONE);
            }
            // Three display-name matches use bundled logos; every other wallet has its logo
            // fetched through loadWalletLogo.
            if (wallet.getDisplayName().contains("MobikWik")) {
                holder.radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mobiquick_logo_drawable, 0, 0, 0);
            } else if (wallet.getDisplayName().contains("Airtel Money")) {
                holder.radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.airtel_logo, 0, 0, 0);
            } else if (wallet.getDisplayName().contains("PayTm")) {
                holder.radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paytm_logo_drawable, 0, 0, 0);
            } else {
                loadWalletLogo(holder.radioButton, wallet);
            }

            // Runs once per adapter: the first time position 0 is bound, it becomes the selection
            // and its wallet is flagged, even while selectedIndex is still -1.
            if (position == 0 && !defaultSelected) {
                wallet.setIsSelected(true);
                holder.radioButton.setChecked(true);
                selectedRadio = holder.radioButton;
                selectedIndex = 0;
                defaultSelected = true;

            }

            holder.radioButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = (int) (v.getTag()); // Here we get the position that we have set for the checkbox using setTag.

                    // Tapping the cell that is already selected changes nothing.
                    if (selectedIndex == position) {
                        return; //If the user hits the same radio button
                    }

                    if (null != selectedRadio) {
                        RadioButton radioButton = (RadioButton) v;
                        radioButton.setChecked(true);
                        selectedRadio.setChecked(false);
                        selectedRadio = radioButton;

                    } else {
                        RadioButton radioButton = (RadioButton) v;
                        radioButton.setChecked(true);
                        selectedRadio = radioButton;
                    }

                    // Clears the flag on the previously selected wallet before the new one is
                    // flagged, so the old and new flags are not both left set.
                    if (selectedIndex >= 0) {
                        wallets.get(selectedIndex).setIsSelected(false);
                    }

                    selectedIndex = position;
                    wallets.get(position).setIsSelected(true);
                }
            });
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return row;
    }

    /**
     * The Target sets the loaded bitmap, or the placeholder while loading, as the radio button's
     * left drawable; a failed load leaves the drawable as it is. It goes into logoTargets before
     * the load starts, so getView can cancel it if this radio button is bound again.
     */
    public void loadWalletLogo(final RadioButton pRadioButton, PaymentWallet pWallet) {

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                pRadioButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                pRadioButton.setCompoundDrawablesWithIntrinsicBounds(placeHolderDrawable, null, null, null);
            }
        };

        logoTargets.put(pRadioButton, target);
        Picasso.get().load("https://3.imimg.com/data3/WN/LO/MY-7189751/oxigen-wallet-250x250.jpg").into(target);
    }

    public void reset() {
    }

    /**
     * Views of one grid cell, looked up once for each inflated cell.
     */
    public class WalletGridHolder {

        private RadioButton radioButton;
        private LinearLayout walletLayout;
        private View horizontalDivider;
        private View verticalDivider;
    }
}
