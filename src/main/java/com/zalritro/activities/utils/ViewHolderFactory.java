/*
 * Creates RecyclerView view holders for an image-picking list from a small type code, and defines
 * the two holder types it can return. Type 1 gives a picker holder with camera and gallery
 * containers; type 2 gives a holder for one image with cancel, progress and upload controls. Each
 * holder finds its child views once in its constructor and exposes them through getters, so the
 * adapter can bind rows without further lookups.
 */
package com.zalritro.activities.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.R;

public class ViewHolderFactory {
    /**
     * Private constructor: the class is used only through its static members.
     */
    private ViewHolderFactory(){
    }

    /**
     * Any viewType other than 1 or 2 returns null, so the adapter's view types must use only these
     * codes; layoutView must be inflated from the layout that matches the type, because the
     * constructors look up ids from that layout.
     */
    public static RecyclerView.ViewHolder getViewHolder(byte viewType, View layoutView){

        RecyclerView.ViewHolder returnVal = null;

        switch (viewType){
            case 1:{
                returnVal=new ImagePickerViewHolder(layoutView);
                break;
            }

            case 2:{
                returnVal=new ImageContainerViewHolder(layoutView);
                break;
            }
        }

        return returnVal;
    }

    public static class ImagePickerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llay_image_picker_holder;
        private RelativeLayout rel_imageViewCamera, rel_imageViewGallery;

        public ImagePickerViewHolder(View imagePickerHolder) {
            super(imagePickerHolder);
            // findViewById returns null for an id the layout lacks, so a getter can return null if
            // the wrong layout was passed.
            llay_image_picker_holder = imagePickerHolder.findViewById(R.id.lay_image_picker_holder);
            rel_imageViewCamera = imagePickerHolder.findViewById(R.id.adapter_lay_camera_picker_container);
            rel_imageViewGallery = imagePickerHolder.findViewById(R.id.adapter_lay_gallery_picker_container);
        }

        public RelativeLayout getCameraView() {
            return rel_imageViewCamera;
        }

        public RelativeLayout getGalleryView() {
            return rel_imageViewGallery;
        }

        public LinearLayout getImagePickerHolder() {
            return llay_image_picker_holder;
        }
    }

    public static class ImageContainerViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llay_image_holder;
        private ImageView imageViewCancel,imageViewUpload;
        private ProgressBar progressBar;
        private Button uploadProceedBtn;

        public ImageContainerViewHolder(View imageContainerHolder) {
            super(imageContainerHolder);
            // As in ImagePickerViewHolder, these ids must exist in the inflated layout, or the
            // fields stay null.
            llay_image_holder = imageContainerHolder.findViewById(R.id.lay_image_view_holder);
            imageViewCancel = (ImageView) imageContainerHolder.findViewById(R.id.image_view_cancel);
            imageViewUpload = (ImageView) imageContainerHolder.findViewById(R.id.image_view);
            progressBar = (ProgressBar) imageContainerHolder.findViewById(R.id.image_loader);
            uploadProceedBtn = (Button) imageContainerHolder.findViewById(R.id.btn_upload_proceed);

        }

        public ImageView getCancelImageView() {
            return imageViewCancel;
        }

        public RelativeLayout getImageHolderView() {
            return llay_image_holder;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public Button getUploadProceedBtn() {
            return uploadProceedBtn;
        }

        /**
         * Returns the image_view element, the view that shows the chosen image.
         */
        public ImageView getUploadedImageView() {
            return imageViewUpload;
        }
    }


}
