/*
 * Thin wrappers around the Picasso singleton that load an image path into an ImageView, optionally
 * with a placeholder, fitting, resizing, rounded corners or blur. Each method returns without
 * starting a load when the path is null or empty, leaving the view as it was. newInstance creates
 * one shared instance on its first call and returns that same instance afterwards.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.utilities.utils.Blur;

public class PicassoUtils {

	private static PicassoUtils picassoUtils;
	
	public static PicassoUtils newInstance(){
		if(picassoUtils == null){
			picassoUtils = new PicassoUtils();
		}
		return picassoUtils;
	}
	
	/**
	 * Decodes into a Target rather than straight into the view, so the bitmap can be blurred with
	 * the given radius before it is shown; on failure or during preload the view is left
	 * untouched.
	 */
	public void loadBlurImage(final Context context,String imagePath,final ImageView imageView,final int blurRadius){
		if(imagePath == null || imagePath.isEmpty()){
			return;
		}
		Picasso.get().load(imagePath).into(new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				Bitmap blur = Blur.fastblur(context, bitmap, blurRadius);
				imageView.setImageBitmap(blur);
			}

			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) {

			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {

			}
		});
	}

	/**
	 * The same drawable resource serves as the placeholder while loading and as the error image on
	 * failure.
	 */
	public void loadImage(Context context, String imagePath, ImageView imageView, int defaultPlaceholder){
		if(imagePath == null || imagePath.isEmpty()){
			return;
		}
		Picasso.get().load(imagePath).placeholder(defaultPlaceholder).error(defaultPlaceholder).into(imageView);
	}
	
	
	/**
	 * fit() scales to the view's measured size, so Picasso waits until the view has been laid out.
	 */
	public void loadImageFit(Context context, String imagePath, ImageView imageView, int defaultPlaceholder){
		if(imagePath == null || imagePath.isEmpty()){
			return;
		}
		Picasso.get().load(imagePath).placeholder(defaultPlaceholder).fit().error(defaultPlaceholder).into(imageView);
	}
	
	/**
	 * The rounding transform applies only to the loaded bitmap, not to the placeholder or error
	 * drawable.
	 */
	public void loadImageWithRoundedCorners(Context context, String imagePath, ImageView imageView, int defaultPlaceholder, int radius, int margin){
		if(imagePath == null || imagePath.isEmpty()){
			return;
		}
		Picasso.get().load(imagePath).placeholder(defaultPlaceholder).error(defaultPlaceholder).transform(new PicassoRounded(radius, margin)).into(imageView);
	}
	
	public void loadImage(Context context, String imagePath, ImageView imageView){
		if(imagePath == null || imagePath.isEmpty()){
			return;
		}
		Picasso.get().load(imagePath).into(imageView);
	}

	/**
	 * Without centerCrop or centerInside, resize stretches the image to exactly desiredWidth by
	 * desiredHeight, ignoring its aspect ratio.
	 */
	public void loadImage(Context context, String imagePath, ImageView imageView, int desiredWidth, int desiredHeight){
		if(imagePath == null || imagePath.isEmpty()){
			return;
		}
		Picasso.get().load(imagePath).resize(desiredWidth,desiredHeight).into(imageView);
	}

	public void loadImage(Context context, String imagePath, ImageView imageView, int defaultPlaceholder, int desiredWidth, int desiredHeight){
		if(imagePath == null || imagePath.isEmpty()){
			return;
		}
		Picasso.get().load(imagePath).placeholder(defaultPlaceholder).error(defaultPlaceholder).resize(desiredWidth,desiredHeight).into(imageView);
	}

	/**
	 * Picasso resizes first and then applies the blur transformation, so the blur runs on the
	 * smaller bitmap.
	 */
	public void loadImage(Context context, String imagePath, ImageView imageView,
						  final BlurTransformation blurTransformation, int desiredWidth, int desiredHeight){
		if(imagePath == null || imagePath.isEmpty()){
			return;
		}
		Picasso.get().load(imagePath).resize(desiredWidth,desiredHeight).transform(blurTransformation).into(imageView);
	}
	
}
