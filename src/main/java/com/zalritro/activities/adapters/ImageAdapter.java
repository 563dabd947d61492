/*
 * Drives a RecyclerView that shows picked images plus a picker slot with camera and gallery
 * buttons. getItemCount and getItemViewType decide whether a position is the picker (type 1) or an
 * image row (type 2). onCreateViewHolder inflates the matching layout and wires the one click
 * listener passed in, and onBindViewHolder loads the image with Picasso. The progress bar of the
 * latest image row created is kept so showProgressBar and hideProgressBar can toggle it from
 * outside.
 */
package com.zalritro.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalritro.activities.R;
import com.zalritro.activities.domains.ImageInfo;
import com.zalritro.activities.utils.ViewHolderFactory;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caps how many images get rows before the picker slot is dropped; with 1, any non-empty list
     * has no picker row.
     */
    private final byte MAX_IMAGE_COUNT = 1;
    private Context mContext;
    private List<ImageInfo> mImageList;
    private View.OnClickListener mOnClickListener;
    private ProgressBar progressBar;

    public ImageAdapter(Context context, List<ImageInfo> imageList, View.OnClickListener onClickListener) {
        mContext = context;
        mImageList = imageList;
        mOnClickListener = onClickListener;
    }

    /**
     * Binds the image at position into the holder's image view; the proceed button is enabled and
     * made clickable only after a successful load.
     */
    private void loadImage(final int position, final RecyclerView.ViewHolder holder) {
        Picasso.get()
                .load(mImageList.get(position).getUri())
                .into(((ViewHolderFactory.ImageContainerViewHolder) holder).getUploadedImageView(), new Callback() {
                    @Override
                    public void onSuccess() {
                        ((ViewHolderFactory.ImageContainerViewHolder) holder).getUploadProceedBtn().setEnabled(true);
                        ((ViewHolderFactory.ImageContainerViewHolder) holder).getUploadProceedBtn().setClickable(true);
                    }

                    // The second request passes no callback, so on this path the proceed button
                    // keeps whatever state it already had.
                    @Override
                    public void onError(Exception e) {
                        // retry once without a callback
                        Picasso.get()
                                .load(mImageList.get(position).getUri())
                                .into(((ViewHolderFactory.ImageContainerViewHolder) holder).getUploadedImageView());

                    }
                });
    }

    @Override
    public int getItemCount() {
        // An empty list shows only the picker slot. Below MAX_IMAGE_COUNT one extra trailing slot is
        // added for the picker; otherwise there is one row per image.
        if (mImageList.size() == 0) {
            return 1;
        } else if (mImageList.size() < MAX_IMAGE_COUNT) {
            return mImageList.size() + 1;
        } else {
            return mImageList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 (picker) for the only row of an empty list, or for the trailing slot whose
        // position equals the list size while below MAX_IMAGE_COUNT; e.g. size 0 at position 0
        // gives 1, size 1 at position 0 gives 2.
        if (mImageList.size() == 0) {
            return 1;
        } else {
            if (mImageList.size() < MAX_IMAGE_COUNT && mImageList.size() == position) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Acts only on the remembered progress bar, which is null until an image row has been created,
     * so before that this does nothing.
     */
    public void hideProgressBar() {
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Each image row records its position in its ImageInfo and tags the cancel and proceed
        // views with it, so the shared click listener can tell which image was hit.
        if (holder instanceof ViewHolderFactory.ImageContainerViewHolder) {
            mImageList.get(position).setPosition(position);
            ((ViewHolderFactory.ImageContainerViewHolder) holder).getCancelImageView().setTag(position);
            // The spinner is hidden only for uploaded images; otherwise its visibility is left as
            // the recycled view had it.
            if (mImageList.get(position).isUploaded()) {
                ((ViewHolderFactory.ImageContainerViewHolder) holder).getProgressBar().setVisibility(View.GONE);
            }
            ((ViewHolderFactory.ImageContainerViewHolder) holder).getUploadProceedBtn().setTag(position);
            loadImage(position, holder);
        } else if (holder instanceof ViewHolderFactory.ImagePickerViewHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2.
        RecyclerView.ViewHolder holderView = null;

        switch (viewType) {
            case 1: {
                holderView =
                        ViewHolderFactory.getViewHolder((byte) viewType, LayoutInflater.from(mContext).inflate(R.layout.adapter_image_picker_container, parent, false));
                ViewHolderFactory.ImagePickerViewHolder imagePickerViewHolder = (ViewHolderFactory.ImagePickerViewHolder) holderView;
                // Camera and gallery views share mOnClickListener, so the listener must tell them
                // apart by the view it receives.
                imagePickerViewHolder.getCameraView().setOnClickListener(mOnClickListener);
                imagePickerViewHolder.getGalleryView().setOnClickListener(mOnClickListener);
            }
            break;

            case 2: {
                holderView = ViewHolderFactory.getViewHolder((byte) viewType, LayoutInflater.from(mContext).inflate(R.layout.image_view_container, parent, false));
                ViewHolderFactory.ImageContainerViewHolder imageHolder = (ViewHolderFactory.ImageContainerViewHolder) holderView;
                imageHolder.getCancelImageView().setOnClickListener(mOnClickListener);
                imageHolder.getUploadProceedBtn().setOnClickListener(mOnClickListener);
                // Overwritten each time an image row is created, so only the newest row's progress
                // bar responds to show and hide.
                progressBar = ((ViewHolderFactory.ImageContainerViewHolder) holderView).getProgressBar();
            }
            break;

            default: {
                break;
            }
        }

        return holderView;
    }

    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
