/*
 * Supplies the pages of a ViewPager, one full-size ImageView per image entry, each starting on a
 * default drawable. Loading runs in two steps through Picasso: the entry's image URL is fetched
 * blurred straight into the view, and only after that succeeds is its target URL fetched into a
 * Target whose bitmap is sized by computeFitSize against the pager's measured width and height.
 * Each sharp bitmap that arrives overwrites the shared imageWidth and imageHeight fields. A tap on
 * any page calls the optional ImageClickListener.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.logging.DebugLog;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.hotels.R;
import com.zalritro.utilities.utils.Blur;

import java.util.ArrayList;

public class HotelImagePagerAdapter extends PagerAdapter {
    /**
     * Its size is the page count and each position indexes one entry, which may be null.
     */
    private ArrayList<HotelImageDetails> images;
    private Context context;
    private ImageView.ScaleType scaleType;
    /**
     * Only read for its measured size, which computeFitSize uses as the box each loaded bitmap is
     * fitted into.
     */
    private ViewPager viewPager;
    /**
     * Overwritten by every sharp bitmap that loads, so these hold the size computed for whichever
     * page loaded last.
     */
    private int imageHeight;
    private int imageWidth;
    private ImageClickListener listener;
    private String contentPrefix;

    public HotelImagePagerAdapter(ImageClickListener imageClickListener, Context context, ArrayList<HotelImageDetails> images, ImageView.ScaleType scaleType,
                                  ViewPager viewPager,String contentPrefix) {

        this.context = context;
        this.images = images;
        this.scaleType = scaleType;
        this.viewPager = viewPager;
        this.contentPrefix = contentPrefix;

        // A null listener leaves the field null; the page click handler checks for that and then
        // does nothing.
        if(imageClickListener != null){
            listener = imageClickListener;
        }
    }

    /**
     * Two-stage load: url is blurred into imageView first, and targetUrl is requested only from
     * the success callback, so if the blurred load fails the sharp image is never fetched.
     */
    private void loadBlurredImage(final ImageView imageView,String url,final String targetUrl){
        // loading blurred images


        Transformation blurTransformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // A transformation that returns a new bitmap must recycle its source, as Picasso
                // requires; the blurred copy takes its place.
                Bitmap blurred = Blur.fastblur(context, source, 10);
                source.recycle();
                return blurred;
            }

            @Override
            public String key() {
                // Picasso folds this key into the cache key, so blurred results are cached apart
                // from plain loads of the same URL.
                return "blur()";
            }
        };

        Callback picassoCallback = new Callback() {
            @Override
            public void onSuccess() {
                // Thumbnail is loaded
                // loading high quality images
                DebugLog.debugTagged("Thumbnail","Loaded");
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        // A zero-sized bitmap is skipped because computeFitSize could then yield a
                        // zero side, which createScaledBitmap rejects; the blurred image stays.
                        if(height <= 0 || width <= 0){
                            return;
                        }
                        ArrayList<Integer> dimensions = computeFitSize(width,height);
                        // computeFitSize puts the height at index 0 and the width at index 1.
                        imageWidth = dimensions.get(1);
                        imageHeight = dimensions.get(0);
                        // More than two entries means the bitmap is at least as large as the pager
                        // on both sides; it is set unscaled and CENTER_INSIDE shrinks it to fit
                        // whole.
                        if(dimensions.size() > 2){
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            imageView.setImageBitmap(bitmap);
                        }else{
                            // Otherwise the bitmap is resized to the computed size, e.g. 2000x500
                            // in a 1000x800 pager becomes 1000x250, and CENTER_CROP then fills the
                            // view with it.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,imageWidth,imageHeight,true);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setImageBitmap(scaledBitmap);
                        }

                        imageView.invalidate();
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                // Picasso holds a Target only weakly, so keeping it as the view's tag stops it
                // being collected before the sharp image arrives.
                imageView.setTag(target);

                // With no target URL the page keeps just the blurred image.
                if(targetUrl != null && !targetUrl.isEmpty()){
                    Picasso.get()
                            .load(targetUrl)
                            .tag(context)
                            .error(R.drawable.hotel_default_big_image)
                            .into(target);
                }

            }

            @Override
            public void onError(Exception e) {

            }
        };
        Picasso.get().load(url).transform(blurTransformation).into(imageView,picassoCallback);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //hotelImages shown one by one in image Viewer
        ImageView imageView = new ImageView(context);

        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.hotel_default_big_image);
        HotelImageDetails imageSet = images.get(position);
        // Spoken label, e.g. prefix "Room" at position 0 of 5 pages gives "Room Graphic 1of5".
        imageView.setContentDescription(contentPrefix+" Graphic "+(position+1)+"of"+getCount());
        // A null entry starts no load and keeps the default drawable.
        if(imageSet != null) {
            loadBlurredImage(imageView,imageSet.getImageUrl(),imageSet.getTargetImageUrl());
        }
        container.addView(imageView,0);
        imageView.invalidate();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onImageClicked();
                }
            }
        });
        // The view itself is the page key, which isViewFromObject matches by identity and
        // destroyItem removes.
        return imageView;
    }

    /**
     * Fits an image of width x height into the pager's measured box and returns [height, width]. A
     * side that exceeds the box is clamped and the other scaled by the same ratio; a smaller image
     * keeps its size; an image at least as large on both sides gets exactly the box, with the pair
     * repeated to make four entries.
     */
    public ArrayList<Integer> computeFitSize(int width,int height){
        // compute size when image should be fit in fillparent

        ArrayList<Integer> dimensions = new ArrayList<>();
        int containerWidth = viewPager.getMeasuredWidth();
        int containerHeight = viewPager.getMeasuredHeight();
        // Before layout the pager measures zero, so the image's own size is returned unchanged.
        if(containerHeight <= 0 || containerWidth <= 0){
            dimensions.add(height);
            dimensions.add(width);
            return dimensions;
        }

        DebugLog.infoTagged("container_width",""+containerWidth);
        DebugLog.infoTagged("container_height",""+containerHeight);
        DebugLog.infoTagged("Image_width",""+width);
        DebugLog.infoTagged("Image_height",""+height);
        //verify image_width,image_height against container_width,container_height
        if(width >= containerWidth) {
            //imagewidth>containerwidth->check imageheight
            if (height >= containerHeight) {
                DebugLog.infoTagged("final_width","E");
                DebugLog.infoTagged("final_height","E");
                // The box is returned without keeping the aspect ratio; the four entries tell the
                // caller to show the bitmap unscaled with CENTER_INSIDE instead.
                dimensions.add(containerHeight);
                dimensions.add(containerWidth);
                dimensions.add(containerHeight);
                dimensions.add(containerWidth);
                //set container_widthxcontainer_height
            } else {
                // Width clamped to the pager and height scaled by the same ratio: 2000x500 in
                // 1000x800 gives 1000/2000*500 = 250; the float cast keeps the ratio from
                // truncating to 0.
                float h = ((float) containerWidth / width) * height;
                DebugLog.infoTagged("final_height","D"+Math.round(h));
                DebugLog.infoTagged("final_width","D"+containerWidth);
                dimensions.add(Math.round(h));
                dimensions.add(containerWidth);
                //width->containerwidth,height->cw/iw*imageheight
            }
        }else{
            if(height >= containerHeight) {
                dimensions.add(containerHeight);
                // Height clamped and width scaled by the same ratio: 500x1600 in 1000x800 gives
                // 800/1600*500 = 250.
                float w = ((float) containerHeight / height) * width;
                dimensions.add(Math.round(w));
                DebugLog.infoTagged("final_height","B"+containerHeight);
                DebugLog.infoTagged("final_width","B"+Math.round(w));
            }else{
                DebugLog.infoTagged("final_height","C"+height);
                DebugLog.infoTagged("final_width","C"+width);
                //set image_width x image_height
                dimensions.add(height);
                dimensions.add(width);
            }
        }
        return dimensions;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Called on a tap on any page; the page position is not passed.
     */
    public interface ImageClickListener{
        void onImageClicked();
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
