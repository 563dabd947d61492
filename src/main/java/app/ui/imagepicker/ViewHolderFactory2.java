/*
 * Builds RecyclerView row holders for an image picker list from a row view that is already
 * inflated, choosing the holder class by a byte view type. Each holder looks up its child views
 * once, in its constructor, and exposes them through getters, so binding code reuses these
 * references instead of searching the layout again. The view passed in must come from a layout
 * that has the matching ids and view types.
 */
package app.ui.imagepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

public class ViewHolderFactory2 {

    /**
     * The private constructor keeps this class as a holder of static members only.
     */
    private ViewHolderFactory2(){}
    // 1 = picker row, 2 = image row; any other type yields no holder
    public static RecyclerView.ViewHolder createViewHolder(byte viewType, View view){
        // A byte such as 3 or 0 reaches the default branch, so a caller that gets null back must
        // handle it.
        switch (viewType){
            case 1: {
                return new PickerViewHolder(view);
            }
            case 2: {
                return new ImageViewHolder(view);
            }
            default: return null;
        }
    }

   public static class PickerViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout cameraContainer;
        private RelativeLayout galleryContainer;
        private LinearLayout imagePickerHolder;

       public RelativeLayout getCameraView() {
         return cameraContainer;
       }

       public RelativeLayout getGalleryView() {
            return galleryContainer;
       }

       public LinearLayout getImagePickerHolder() {
         return imagePickerHolder;
       }

       public PickerViewHolder(View itemView) {
            super(itemView);
            // Each cast assumes the id names a view of exactly that class in the row, and a
            // mismatch throws ClassCastException when the holder is created.
            imagePickerHolder = (LinearLayout) itemView.findViewById(R.id.lay_image_picker_holder);
            cameraContainer = (RelativeLayout) itemView.findViewById(R.id.adapter_lay_camera_picker_container);
            galleryContainer = (RelativeLayout) itemView.findViewById(R.id.adapter_lay_gallery_picker_container);
       }
    }

   public static class ImageViewHolder extends RecyclerView.ViewHolder{

       private RelativeLayout imageHolder;
       private ImageView uploadedImageView;
       private ImageView cancelImageView;
       private ProgressBar progressBar;

       public ImageView getCancelImageView() {
          return cancelImageView;
       }

       public RelativeLayout getImageHolderView() {
          return imageHolder;
       }

       public ProgressBar getProgressBar() {
         return progressBar;
       }

       public ImageView getUploadedImageView() {
         return uploadedImageView;
       }

       public ImageViewHolder(View itemView) {
         super(itemView);
         // All four lookups run here once per holder, so a recycled row keeps the same references
         // each time it is bound again.
         imageHolder = (RelativeLayout) itemView.findViewById(R.id.lay_image_view_holder);
         cancelImageView = (ImageView) itemView.findViewById(R.id.image_view_cancel);
         uploadedImageView = (ImageView) itemView.findViewById(R.id.image_view);
         progressBar = (ProgressBar) itemView.findViewById(R.id.image_loader);
       }
    }

}
