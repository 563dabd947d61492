/*
 * Supplies a ViewPager with one image page per banner in the list. Each page loads the banner's
 * image URL through PicassoUtils and, when its image is tapped, opens the banner's redirect URL
 * with an ACTION_VIEW intent started from the stored context. The pager calls instantiateItem to
 * build and attach a page, and the same view is returned as the page key. destroyItem therefore
 * removes that object directly, and isViewFromObject can match by identity. The page count follows
 * the banner list size.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.base.R;
import com.zalritro.wearappcommon.domain.Banner;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BannerSliderAdapter extends PagerAdapter {

    private final Context context;
    private final List<Banner> banners;

    public BannerSliderAdapter(Context context, List<Banner> banners) {
        this.context=context;
        this.banners=banners;
    }

    /**
     * Looks up the banner by the position captured when the page was built; a null or empty
     * redirect URL makes the tap do nothing.
     */
    private void onBannerClick(int position, View view) {
        String url = banners.get(position).getRedirectUrl();
        if (url != null && !url.isEmpty()) {
            openUrl(url);
        }
    }

    /**
     * Hands the parsed URI to whichever activity handles ACTION_VIEW for it, launched from the
     * adapter's context.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // The object returned by instantiateItem is the inflated view itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bannerLayout = inflater.inflate(R.layout.item_slider, null);

        ImageView bannerImage = (ImageView) bannerLayout.findViewById(R.id.imageSlider);
        // The lambda captures position, so each page keeps opening the banner it was built for
        // even after other pages are recreated.
        bannerImage.setOnClickListener(view -> onBannerClick(position, view));
        // Displaying the banner image from provided url using Picasso
        PicassoUtils.newInstance().loadImage(context,banners.get(position).getImageUrl(),bannerImage);
        ((ViewPager) container).addView(bannerLayout, 0);
        // Returning the view makes it both the child attached to the pager and the key later
        // passed to destroyItem and isViewFromObject.
        return bannerLayout;
    }

    @Override
    public int getCount() {
        return banners.size();

    }
}
