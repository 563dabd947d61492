/*
 * Supplies the landing-page slider: each page is inflated from one SlidingViewItem, gets its image
 * through PicassoUtils and shows its title, while the subtitle is hidden. A tap opens
 * ActivityDetailsActivity with the item's id and image. The page view itself is the key object,
 * which is why destroyItem removes it directly and isViewFromObject checks identity.
 */
package com.zalritro.activities.landingpage.slider;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalritro.activities.R;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;
import com.zalritro.appcommons.utils.PicassoUtils;

import java.util.List;

public class SlidingPagerAdapter extends PagerAdapter {
    private List<SlidingViewItem> itemList;
    private Context context;

    private LayoutInflater inflater;

    public SlidingPagerAdapter(Context context, List<SlidingViewItem> itemList) {
        this.itemList = itemList;
        this.context = context;
    }


    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.landingpage_slider_item, container, false);

        TextView slidingTitle = (TextView) view.findViewById(R.id.activity_title);
        TextView slidingSubTitle = (TextView) view.findViewById(R.id.activity_subtitle);
        ImageView slidingImage = view.findViewById(R.id.activity_image);

        // position must lie in 0 to getCount() - 1, the range the pager asks for.
        final SlidingViewItem item = this.itemList.get(position);
        PicassoUtils.newInstance().loadImage(context,item.getImage(),slidingImage);
        slidingTitle.setText(item.getTitle());
        slidingSubTitle.setText(item.getSubtitle());
        // The subtitle text is set but the view is hidden, so it never shows.
        slidingSubTitle.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Intent intent = new Intent(context, ActivityDetailsActivity.class);
                // The details screen has to read these same extra keys, "activityId" and
                // "activityImage".
                intent.putExtra("activityId",item.getActivityId());
                intent.putExtra("activityImage", item.getImage());
                context.startActivity(intent);
            }

        });
        // The page must be attached to the container before it is returned, or the pager shows
        // nothing for it.
        container.addView(view);
        return view;
    }


    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    public int getCount() {
        return this.itemList.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
