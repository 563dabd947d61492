/*
 * Hosts a pager of promotion offer cards for one line of business. The programmatic constructor
 * stores the fragment manager, offer list and lobKey before calling initViews. initViews inflates
 * the layout, configures the PromoteCrossSellCardPager and attaches a PromotionPagerAdapter built
 * from those fields. The XML constructors set only the context, so their adapter receives null
 * offers, manager and key.
 */
package com.zalritro.appcommons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.PromotionOffer;

import java.util.ArrayList;

public class PromoteLOBView extends LinearLayout {
    private Context context;
    private ArrayList<PromotionOffer> promotionOffers;
    private PromotionPagerAdapter adapter;
    private PromoteCrossSellCardPager pager;
    private FragmentManager fragmentManager;
    private String lobKey;

    public PromoteLOBView(FragmentManager fragmentManager, Context context, ArrayList<PromotionOffer> promotionOffers, String lobKey) {
        super(context);
        // These assignments must come before initViews, which reads every one of them.
        this.context = context;
        this.promotionOffers = promotionOffers;
        this.fragmentManager = fragmentManager;
        this.lobKey = lobKey;
        initViews();
    }

    private void initViews() {
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.promote_lob_view_layout, this);
        pager = (PromoteCrossSellCardPager) findViewById(R.id.promote_cards_viewpager);
        pager.setClipToPadding(false);
        // A 2 px gap between pages is used only for two or more offers; a null, empty or
        // single-item list gets no margin.
        if (promotionOffers != null && promotionOffers.size() >1) {
            pager.setPageMargin(2);
        } else {
            pager.setPageMargin(0);
        }
        adapter = new PromotionPagerAdapter(fragmentManager, promotionOffers, lobKey);
        pager.setAdapter(adapter);
    }

    public PromoteLOBView(Context context, AttributeSet attris) {
        super(context, attris);
        this.context = context;
        initViews();
    }
    public PromoteLOBView(Context context, AttributeSet attris, int j){
        super(context, attris, j);
        this.context = context;
        initViews();
    }

}
