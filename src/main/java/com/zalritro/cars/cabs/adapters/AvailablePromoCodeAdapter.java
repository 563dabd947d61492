/*
 * RecyclerView adapter that lists promo codes, each with a radio button and an optional
 * description. Selection is kept as a flag on each Promo, not in the adapter. updateSelection
 * rewrites those flags and redraws, and onBindViewHolder reads them back. Tapping a row hands the
 * promo to ApplyPromoListener for validation. Tapping the details text opens a details activity
 * with the promo's offer URL.
 */
package com.zalritro.cars.cabs.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.AvailablePromoCodeDetailsActivity;
import com.zalritro.cars.R;
import com.zalritro.cars.cabs.models.Promo;

import java.util.List;

/**
 * Adapter to show promocode information
 * 
 */
public class AvailablePromoCodeAdapter
        extends RecyclerView.Adapter<AvailablePromoCodeAdapter.AvailablePromoCodeAdapterWrapper> {

  /**
   * Receives the promo from a tapped row. The adapter itself never changes the selection on a tap.
   */
  private final ApplyPromoListener applyPromoListener;
  private Context context;
  private List<Promo> availablePromoCodeList;
  private LayoutInflater layoutInflater;

  public AvailablePromoCodeAdapter(Context context, List<Promo> availablePromoCodeList, ApplyPromoListener applyPromoListener) {
    this.context = context;
    this.availablePromoCodeList = availablePromoCodeList;
    this.applyPromoListener = applyPromoListener;
    this.layoutInflater = LayoutInflater.from(context);
  }

  /**
   * Marks every promo whose code equals promoCode as selected and clears the rest. A null
   * promoCode leaves all of them unselected.
   */
  public void updateSelection(String promoCode) {
    if(this.availablePromoCodeList != null){
      for(Promo promo : availablePromoCodeList){
        // Each item is reset first so the previously selected promo loses its check.
        promo.setSelected(false);
        if(promo.getCode() != null && promoCode != null && promo.getCode().equals(promoCode)){
          promo.setSelected(true);;
        }
      }
    }
    // The whole list is redrawn because any row's radio state may have changed.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(AvailablePromoCodeAdapterWrapper holder, int position) {

    // Held in a final local so the click listeners below act on this row's promo.
    final Promo promoResult = availablePromoCodeList.get(position);
    holder.promoCodeTxt.setText(promoResult.getCode());

    // Visibility is set in both branches because holders are recycled. Without the GONE branch, a
    // reused row would show an earlier promo's description.
    if(promoResult.getMessage() != null){
      holder.promoCodeDescriptionTxt.setText(promoResult.getMessage());
      holder.promoCodeDescriptionTxt.setVisibility(View.VISIBLE);
    } else{
      holder.promoCodeDescriptionTxt.setVisibility(View.GONE);
    }

    // Both states are set explicitly for the same recycling reason.
    if(promoResult.isSelected()){
      holder.promoRadioButton.setChecked(true);
    }
    else
      holder.promoRadioButton.setChecked(false);

    // Stores the position under the layout_promo_code key and the promo as the plain tag.
    holder.layoutPromoCode.setTag(R.id.layout_promo_code, position);
    holder.layoutPromoCode.setTag(promoResult);

    // go on manual coupon validate
    holder.layoutPromoCode.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          applyPromoListener.validatePromo(promoResult);
        }
      });

    holder.promoCodeDetailsTxt.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          // The details screen receives the promo's URL under the "offer_url" extra.
          Intent intent = new Intent(context, AvailablePromoCodeDetailsActivity.class);
          intent.putExtra("offer_url", promoResult.getOfferUrl());
          context.startActivity(intent);

        }
      });
  }

  @Override
  public AvailablePromoCodeAdapterWrapper onCreateViewHolder(ViewGroup parent, int viewType) {

    // attachToRoot is false because RecyclerView attaches the row view itself.
    View convertView = layoutInflater.inflate(R.layout.row_available_promo_codes_cabs, parent, false);
    return new AvailablePromoCodeAdapterWrapper(convertView);
  }

  public Object getItem(int position) {

    return availablePromoCodeList.get(position);
  }

  @Override
  public int getItemCount() {
    return availablePromoCodeList.size();
  }

  /**
   * Callback the host implements to validate the promo chosen in the list.
   */
  public interface ApplyPromoListener{
    public void validatePromo(Promo promo);
  }

  /**
   * Caches the row's views once per holder so binding does not look them up again.
   */
  public class AvailablePromoCodeAdapterWrapper extends RecyclerView.ViewHolder {

    private LinearLayout layoutPromoCode;
    private RadioButton promoRadioButton;
    private TextView promoCodeTxt;
    private TextView promoCodeDescriptionTxt;
    private TextView promoCodeDetailsTxt;

    public AvailablePromoCodeAdapterWrapper(View itemView) {

      super(itemView);

      layoutPromoCode = (LinearLayout) itemView.findViewById(R.id.layout_promo_code);
      promoRadioButton = (RadioButton) itemView.findViewById(R.id.promo_radio_button);
      promoCodeTxt = (TextView) itemView.findViewById(R.id.promo_code_txt);
      promoCodeDescriptionTxt =
              (TextView) itemView.findViewById(R.id.promo_code_description_txt);
      promoCodeDetailsTxt = (TextView) itemView.findViewById(R.id.promo_code_details_txt);
    }
  }
}
