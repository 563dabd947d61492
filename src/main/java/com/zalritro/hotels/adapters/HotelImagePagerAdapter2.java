/*
 * Shows hotel photos as zoomable pages in a ViewPager, giving each position its own TouchImageView
 * with a placeholder that is replaced in two stages. loadImage first draws a blurred thumbnail.
 * Only after that succeeds does it request the full image, whose bitmap computeScaledDimensions
 * shrinks to fit the pager's measured size. The context must be an Activity because loadImage
 * casts it. Each page view is itself the key object handed back to the pager.
 */
package com.zalritro.hotels.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.logging.DebugLog;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.appcommons.utils.TouchImageView;
import com.zalritro.hotels.R;
import com.zalritro.utilities.utils.Blur;

import java.util.ArrayList;

public class HotelImagePagerAdapter2 extends PagerAdapter {
	
	
	private Context context;
	private ArrayList<HotelImageDetails> imageList;
	/**
	 * Overwritten by every instantiateItem call, so it refers to the last page built, which need
	 * not be the page on screen.
	 */
	private TouchImageView currentImageView;
	private ImageView.ScaleType scaleType;
	private ViewPager viewPager;
	private int scaledWidth,scaledHeight;

	public HotelImagePagerAdapter2(Context context, ArrayList<HotelImageDetails> imageList,
			ImageView.ScaleType scaleType, ViewPager viewPager) {
		super();
		this.context = context;
		this.imageList = imageList;
		this.scaleType = scaleType;
		this.viewPager = viewPager;
	}

	@Override
	public int getCount() {
		return imageList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	private void loadImage(final ImageView imageView, String imageUrlThumbnail,
			String imageUrl)
	{
		// Passes 10 to Blur.fastblur and recycles the source, as Picasso expects when a
		// transformation returns a different bitmap; the key "blur()" keeps blurred results apart
		// from plain ones in Picasso's cache.
		Transformation transformation = new Transformation() {
			@Override
			public Bitmap transform(Bitmap source) {
				Bitmap bitmap = Blur.fastblur(context, source,
						10);
				source.recycle();
				return bitmap;
			}

			@Override
			public String key() {
				return "blur()";
			}
		};

	  DisplayMetrics displayMetrics = new DisplayMetrics();
	  ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The full image is requested only from onSuccess, so if the thumbnail fails the
		// placeholder stays and no full image is fetched.
		Picasso.get().load(imageUrlThumbnail)
				.resize(1920,1080)
				.transform(transformation)
				.into(imageView, new Callback() {
					@SuppressWarnings("deprecation")
					@Override
					public void onSuccess() {
							DebugLog.debugTagged("Thumbnail", "Loaded");
							// Picasso keeps only a weak reference to a Target, so storing it as
							// the view's tag keeps it alive until the full image arrives.
							Target target = new Target() {

							@Override
							public void onPrepareLoad(Drawable placeholder) {
							}

							@Override
							public void onBitmapFailed(Exception exception,
													   Drawable errorDrawable) {
							}

							@SuppressWarnings("deprecation")
							@Override
							public void onBitmapLoaded(Bitmap bitmap,
													   Picasso.LoadedFrom from) {
								int imageWidth = bitmap.getWidth();
								int imageHeight = bitmap.getHeight();
								// A zero-sized bitmap is ignored, leaving the blurred thumbnail in
								// place.
								if(imageHeight > 0 && imageWidth > 0) {
									ArrayList<Integer> resultDimensions = computeScaledDimensions(imageWidth,
											imageHeight);
									scaledWidth =( resultDimensions.get(1));
									scaledHeight =( resultDimensions.get(0));
									if(resultDimensions.size() > 2){
										imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
										imageView
												.setImageBitmap(bitmap);
									}else {
										// Scales the full image to the fitted size, e.g. a
										// 1920x1080 bitmap in a 1080-wide pager becomes 1080 by
										// 608 (1080/1920*1080 = 607.5, rounded).
										Bitmap mBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
										imageView
												.setImageBitmap(mBitmap);
									}
									imageView.invalidate();
								}
								
								}

						};
						imageView.setTag(target);
						// With a null or empty full-size URL the blurred thumbnail stays as the
						// final image; tagging with the context lets Picasso pause or cancel these
						// requests by that tag.
						if(imageUrl!=null && !imageUrl.isEmpty()) {
							Picasso.get().load(imageUrl)
									.resize(1920, 1080)
									.centerInside()
									.tag(context)
									.error(R.drawable.hotel_default_big_image)
									.into(target);
						}
					
					}

					@Override
					public void onError(Exception exception) {
					}
				});

	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		// The default hotel image shows until the thumbnail loads, and stays if the list entry is
		// null.
		currentImageView = new TouchImageView(context);
		currentImageView.setMaxZoom(4f);
		currentImageView.setImageResource(R.drawable.hotel_default_big_image);
		// Positions are zero-based, so position 1 of five images ends the description with 2 of 5.
		currentImageView.setContentDescription("Image of the Hotel"+(position+1)+" of "+getCount());
		HotelImageDetails currentImageTuple = imageList.get(position);
		if (currentImageTuple != null) {
			loadImage(currentImageView, currentImageTuple.getImageUrl(), currentImageTuple.getTargetImageUrl());
		}
		view.addView(currentImageView, 0);
		currentImageView.invalidate();
		return currentImageView;
	}
	
	
	@Override
	public void destroyItem(ViewGroup viewgroup, int position, Object imageView) {
		viewgroup.removeView((ImageView) imageView);
	}
	
	// Returns the size fitted to the pager as [height, width].
	public ArrayList<Integer> computeScaledDimensions(int imageWidth, int imageHeight) {
		ArrayList<Integer> scaledDimensions = new ArrayList<>();
		int containerWidth =viewPager.getMeasuredWidth();
		int containerHeight = viewPager.getMeasuredHeight();
		int finalHeight,finalWidth;
		DebugLog.infoTagged( "container_width",""+containerWidth);
		DebugLog.infoTagged("container_height",""+containerHeight);
		DebugLog.infoTagged("Image_width",""+imageWidth);
		DebugLog.infoTagged("Image_height",""+imageHeight);
				// Width is tested first: an image at least as wide as the pager gets the pager's
				// width and a proportional height. Otherwise an image at least as tall gets the
				// pager's height, e.g. 900x1200 in a 1080x800 pager becomes width 600, height 800.
				// A smaller image keeps its size and is never enlarged.
				if(imageWidth >= containerWidth){
					float temp = ((float)containerWidth/(float)imageWidth)*imageHeight;
					finalHeight = Math.round(temp);
					finalWidth = containerWidth;
					scaledDimensions.add(finalHeight);
					scaledDimensions.add(finalWidth);
					DebugLog.infoTagged("final_width",""+imageWidth);
					DebugLog.infoTagged("final_height",""+Math.round(temp));
				}else{
					if(imageHeight >= containerHeight){
						finalHeight = containerHeight;
						float temp = ((float)containerHeight/(float)imageHeight)*imageWidth;
						finalWidth = Math.round(temp);
						scaledDimensions.add(finalHeight);
						scaledDimensions.add(finalWidth);
						DebugLog.infoTagged("final_width",""+Math.round(temp));
						DebugLog.infoTagged("final_height",""+containerHeight);
					}else{
						DebugLog.infoTagged("final_width",""+imageWidth);
						DebugLog.infoTagged("final_height",""+imageHeight);
						scaledDimensions.add(imageHeight);
						scaledDimensions.add(imageWidth);
					}
		}

		return scaledDimensions;
	}
}
