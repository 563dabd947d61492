/*
 * Lists attached images in a RecyclerView, followed by one picker tile for the camera and the
 * gallery while fewer than five images are attached. View type 1 is the picker and type 2 is an
 * image. onCreateViewHolder inflates the matching layout and attaches the one shared click
 * listener to the camera, gallery and cancel views. onBindViewHolder stores the position on each
 * attachment and on its cancel view, then loads the picture with Picasso. The list is held by
 * reference, so any change to it must be followed by a notify call.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.model.ImageAttachment;

import java.util.List;

import app.ui.imagepicker.ViewHolderFactory2;
import app.ui.imagepicker.ViewHolderFactory2.ImageViewHolder;
import app.ui.imagepicker.ViewHolderFactory2.PickerViewHolder;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View.OnClickListener clickListener;
    private List<ImageAttachment> images;
    private Context context;

    /**
     * Caps the number of image rows. At five images the picker slot disappears. getItemViewType
     * compares against the literal 5, so both values decide together where the picker appears.
     */
    private final byte maxItems = 5;

    public ImagePickerAdapter(Context context, List<ImageAttachment> list, View.OnClickListener clickListener) {
        this.context = context;
        this.images = list;
        this.clickListener = clickListener;
    }

    private void loadImage(final int position, final RecyclerView.ViewHolder holder) {
        // The attachment is captured at bind time. On a load error the same URI is requested once
        // more with no callback, so a second failure is not retried.
        final ImageAttachment image = images.get(position);
        Picasso.get().load(image.getUri()).into(((ImageViewHolder) holder).getUploadedImageView(), new Callback() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(image.getUri()).into(((ImageViewHolder) holder).getUploadedImageView());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no images the adapter shows nothing at all, not even the picker tile.
        if(images.size() ==0) {
            return 0;
        }

        // An extra picker slot is shown while fewer than maxItems images are attached
        if(images.size() < maxItems) {
            // For example, 3 images give 4 items: positions 0 to 2 are images and position 3 is
            // the picker. 5 images give exactly 5 image items.
            return images.size()+1;
        }else {
            return images.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(images.size() == 0) {
            return 1;
        }

        // The picker sits one past the last image. With 3 images, position 3 returns 1 and
        // positions 0 to 2 return 2.
        if((images.size()<5) && (images.size() == position)) {
                return 1;
        }

        return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ImageViewHolder) {
            // The attachment's recorded position is rewritten on every bind, so it follows the
            // row's current index.
            images.get(position).setTotal(position);

            ((ImageViewHolder) holder).getCancelImageView().setTag(position);
            // A selected attachment hides its progress bar. Any other attachment shows it.
            if(images.get(position).isSelected()) {
                ((ImageViewHolder) holder).getProgressBar().setVisibility(View.GONE);
            }else {
                ((ImageViewHolder) holder).getProgressBar().setVisibility(View.VISIBLE);
            }
            loadImage(position, holder);
        }else if(holder instanceof PickerViewHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2. getItemViewType produces only those two
        // values.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1: {
                View layout = LayoutInflater.from(context).inflate(R.layout.adapter_image_picker_container, parent, false);
                holder = ViewHolderFactory2.createViewHolder((byte) viewType, layout);
                PickerViewHolder holder_ = (PickerViewHolder) holder;
                // Camera, gallery and cancel clicks all reach the same listener, which must tell
                // them apart by the View it receives.
                holder_.getCameraView().setOnClickListener(clickListener);
                holder_.getGalleryView().setOnClickListener(clickListener);
                break;
            }
            case 2: {
                View layout = LayoutInflater.from(context).inflate(R.layout.image_view_container, parent, false);
                holder = ViewHolderFactory2.createViewHolder((byte) viewType, layout);
                ((ImageViewHolder) holder).getCancelImageView().setOnClickListener(clickListener);
                break;
            }
        }
        return holder;
    }

}
