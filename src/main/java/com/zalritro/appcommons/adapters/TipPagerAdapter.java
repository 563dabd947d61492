/*
 * Supplies a ViewPager with one ImageView page for each tip key, loading each page's drawable by
 * resource name when the page is created. instantiateItem builds the page, adds it to the
 * container and returns the ImageView itself as the page key. That is why isViewFromObject
 * compares by identity and destroyItem casts the key back to remove it. Failures while loading or
 * removing are logged, not thrown.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.logging.DebugLog;

import java.util.ArrayList;

public class TipPagerAdapter extends PagerAdapter{

	 private ArrayList<String> tips;
     private Context context;

	 public  TipPagerAdapter(Context context, ArrayList<String> tips){
		
		 this.context = context;
		 this.tips = tips;
		
	}
	
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		try{
			ImageView imageView = (ImageView) object;
			// The object is the ImageView that instantiateItem returned for this page.
			container.removeView(imageView); 
		}catch(Exception ex){		
			DebugLog.error(ex.getMessage());		
		}
		
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {	

		ImageView imageView = new ImageView(context);
		Drawable drawable = null;
		
		try{
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Tip images are drawables named "tip" followed by the tip key
			drawable = context.getResources().getDrawable(context.getResources().getIdentifier("tip"+tips.get(position),"drawable", context.getPackageName()));
			imageView.setImageDrawable(drawable);
			container.addView(imageView, 0);
		}catch(Exception ex){		
			DebugLog.error(ex.getMessage());
		}
		// The ImageView is returned even when loading failed, so the pager still gets a key for
		// the position.
		return imageView;
	}



	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}



	@Override
	public int getCount() {
		// The list is read live, not copied, so its size at each call sets the page count.
		return tips.size();
	}

}
