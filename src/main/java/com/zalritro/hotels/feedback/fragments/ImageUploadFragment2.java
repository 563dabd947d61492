/*
 * Lets the user attach up to five photos to one survey question, from the camera or a multi-select
 * document picker, and uploads each photo to Cloudinary as soon as it is added. Picker results
 * reach onActivityResult, are checked for connectivity, and are posted to a Handler as
 * IntentResultTask runnables. These build ImageAttachment objects and append them to the images
 * list behind the grid adapter. Each upload's request id becomes the attachment label and its key
 * in FeedbackManager's cached responses, so ImageUploadCallback can find the attachment on
 * success, refresh its cell and store the returned url as its caption. On navigation, the captions
 * are joined with commas and saved as the question's text answer.
 */
package com.zalritro.hotels.feedback.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.adapters.ImagePickerAdapter;
import com.zalritro.hotels.feedback.listeners.ImageUploadListener;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.managers.PreFillManager;
import com.zalritro.hotels.feedback.managers.SurveyFilterEvaluator;
import com.zalritro.hotels.feedback.model.ImageAttachment;
import com.zalritro.hotels.feedback.model.SurveyQuestion;
import com.zalritro.hotels.feedback.utils.GridSpaceDecorator;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploadFragment2 extends BaseFeedbackFragment implements View.OnClickListener {

    private final String maxPhotosMessage = "You can upload maximum of 5 photos";
    private RecyclerView imageRecycler;
    private ImagePickerAdapter imageAdapter;
    private List<ImageAttachment> images;
    private String questionTitle;
    private TextView titleView;
    private LinearLayout pickerLayout;
    private ImageUploadListener uploadListener;
    private ImageUploadCallback uploadCallback;
    private Handler handler;
    /**
     * Task types read by IntentResultTask.run: camera capture, a single gallery pick, or a
     * multi-select gallery pick.
     */
    private  final byte TASK_CAMERA = 1;
    private final byte TASK_SINGLE = 2;
    private final byte TASK_MULTIPLE = 3;
    /**
     * Upper bound on held images: remainingSlots and both add paths stop at this count, and
     * reaching it makes the add paths do a full refresh instead of an insert notification.
     */
    private final int maxPhotos = 5;
    /**
     * Column count shared by the GridLayoutManager and GridSpaceDecorator so the spacing matches
     * the columns.
     */
    private final int gridSpan = 2;
    /**
     * Request codes are also stored on each attachment through setIndex to record its source, and
     * dispatchResult switches on their literal values, 101 for camera and 102 for gallery.
     */
    private final int requestCodeCamera = 101;
    private final int requestCodeGallery = 102;
    private final int requestCodeCameraPermission = 1001;
    private final int requestCodeStoragePermission = 1002;

    @Override
    public void setQuestions(List<SurveyQuestion> questions) {
        super.setQuestions(questions);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * initViews must run first, because setupAdapter attaches the adapter to the imageRecycler
     * that initViews looks up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        setupAdapter();
        bindPickerButtons(view);
    }


    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_image_upload, null);
    }

    /**
     * Allows moving on only when online; in that case it first saves the joined captions as the
     * answer and notifies the last page, otherwise it shows the network message and returns false.
     */
    @Override
    public boolean isNavigationEnabled() {
        boolean enableNext = false;
        if (NetworkUtils.hasInternetConnection(context)) {
            enableNext = true;
            submitAnswer();
            notifyLastPage();
        } else {
            enableNext = false;
            displayNetworkMsg();
        }
        return enableNext;
    }

    private void initImageList() {
        images = new ArrayList<>();
    }

    /**
     * Starts a fresh empty list on every call and passes this fragment as the adapter's click
     * listener, so the adapter's cancel and picker buttons are routed through onClick.
     */
    private void setupAdapter() {
        initImageList();
        imageAdapter = new ImagePickerAdapter(context, images, this);
        imageRecycler.setAdapter(imageAdapter);
    }

    private void bindPickerButtons(View view) {
        ((RelativeLayout)
                view.findViewById(R.id.lay_gallery_picker_container))
                .setOnClickListener(this);
        ((RelativeLayout)
                view.findViewById(R.id.lay_camera_picker_container))
                .setOnClickListener(this);
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.txt_question_title);
        pickerLayout = view.findViewById(R.id.image_picker_lay);
        imageRecycler = view.findViewById(R.id.image_recycler_view);
        GridLayoutManager manager = new GridLayoutManager(context, gridSpan);
        imageRecycler.setLayoutManager(manager);
        GridSpaceDecorator decorator = new GridSpaceDecorator(
                CommonUtils.getPixelFromDp(getActivity(),16), gridSpan);
        imageRecycler.addItemDecoration(decorator);
    }

    /**
     * Each notify helper checks for the recycler and its adapter, so calls made before the view
     * exists are ignored.
     */
    private void refreshAll() {
        if(imageRecycler != null && imageRecycler.getAdapter() != null)
            imageRecycler.getAdapter().notifyDataSetChanged();
    }

    private void refreshItem(int position) {
        if(imageRecycler != null && imageRecycler.getAdapter() != null)
            imageRecycler.getAdapter().notifyItemChanged(position);
    }

    private void notifyItemAdded(int position) {
        if(imageRecycler != null && imageRecycler.getAdapter() != null)
            imageRecycler.getAdapter().notifyItemInserted(position);
    }

    private void notifyRangeAdded(int start, int count) {
        if(imageRecycler != null && imageRecycler.getAdapter() != null)
            imageRecycler.getAdapter().notifyItemRangeInserted(start, count);
    }

    private void notifyItemRemoved(int position) {
        if(imageRecycler != null && imageRecycler.getAdapter() != null){
            imageRecycler.getAdapter().notifyItemRemoved(position);
            // Rebinding every row from the removed position onward lets the rows after it show
            // their new positions.
            imageRecycler.getAdapter().notifyItemRangeChanged(position, images.size());
        }
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, requestCodeCamera);
    }

    /**
     * EXTRA_ALLOW_MULTIPLE means the result carries either one uri in getData or several in
     * ClipData; dispatchIntent tells the two apart.
     */
    public void openGalleryPicker() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(
                intent, "Select file to upload "), requestCodeGallery);
    }

    /**
     * When the list is full the image is dropped without any message. The new item's index is also
     * passed to uploadImage, which stores it as the attachment's grid position for the success
     * callback.
     */
    private void addImage(ImageAttachment image) {
        if(remainingSlots() == 0)
            return;
        images.add(image);
        int position = images.size()-1;
        if (images.size() == maxPhotos) {
            refreshAll();
        } else {
            notifyItemAdded(position);
        }
        updateVisibility();
        uploadImage(image, position);
    }

    /**
     * Adds at most the number of free slots. Example: with 3 images held and 4 picked,
     * remainingSlots gives 2, so two are added at positions 3 and 4 and the list reaches 5, which
     * triggers refreshAll.
     */
    private void addImages(List<ImageAttachment> img) {
        int count = remainingSlots();
        if(count == 0)
            return;
        if (img != null && img.size() < count)
            count = img.size();

        int positionStart = images.size();
        for (int i = 0; i < count; i++) {
            // Uploading before the add means images.size() is exactly the index this attachment is
            // about to take.
            uploadImage(img.get(i), images.size());
            images.add(img.get(i));
        }

        if (images.size() == maxPhotos) {
            refreshAll();
        } else {
            notifyRangeAdded(positionStart, images.size() - positionStart);
        }
        updateVisibility();
    }

    private int remainingSlots() {
        // Never negative: 2 held gives 3, and 5 or more gives 0.
        return images.size() < maxPhotos ? (maxPhotos-images.size()) : 0;
    }

    /**
     * A position of -1 or one past the end is ignored. Later attachments have their stored
     * position lowered by one so success callbacks still refresh the right cell. The cached entry
     * and the running upload are then dropped by the attachment's label.
     */
    private void removeImage(int position) {
        if (position != -1 && position < images.size()) {
            ImageAttachment image = images.remove(position);
            shiftPositions(images, position);
            if (image != null) {
                FeedbackManager.getInstance().removePendingResponse(image.getLabel());
                cancelRequest(image.getLabel());
            }
            updateVisibility();
            notifyItemRemoved(position);
        }
    }


    /**
     * Results that arrive while offline are discarded after the network message is shown.
     */
    private void processPickerResult(Intent intent, int resultCode) {
        if (hasInternetConnection(context)) {
            dispatchResult(intent, resultCode);
        }
    }

    /**
     * The second argument is the request code that onActivityResult passes in, so 102 leads to the
     * gallery path and 101 to the camera path.
     */
    private void dispatchResult(Intent intent, int resultCode) {
        switch (resultCode) {
            case 102: dispatchIntent(intent);
                break;
            case 101: postCameraResult(intent);
                break;
        }
    }

    /**
     * getData is checked first; a multi-select pick with several items carries ClipData instead.
     * An intent with neither adds nothing.
     */
    private void dispatchIntent(Intent intent) {
        if (intent != null) {
            if (intent.getData() != null) {
                postSingleResult(intent);
            } else if (intent.getClipData() != null) {
                postMultipleResult(intent);
            }
        }
    }

    private void postCameraResult(Intent intent) {
        IntentResultTask cameraTask = new IntentResultTask(TASK_CAMERA, intent);
        // Posting to the handler, which was created in onCreate on the main thread, runs the list
        // changes on a later pass of the main loop.
        handler.post(cameraTask);
    }

    private void postMultipleResult(Intent intent) {
        IntentResultTask cameraTask = new IntentResultTask(TASK_MULTIPLE, intent);
        handler.post(cameraTask);
    }

    private void postSingleResult(Intent intent) {
        IntentResultTask cameraTask = new IntentResultTask(TASK_SINGLE, intent);
        handler.post(cameraTask);
    }

    /**
     * Runnable that builds attachments from a picker result by task type and adds them through
     * addImage or addImages.
     */
    private class IntentResultTask implements Runnable {
        private byte taskType;
        private Intent intent;
        private ClipData.Item clipItem;

        public IntentResultTask(byte taskType, Intent intent) {
            this.taskType = taskType;
            this.intent = intent;
        }

        public IntentResultTask(byte taskType, ClipData.Item clipItem) {
            this.taskType = taskType;
            this.clipItem = clipItem;
        }

        @Override
        public void run() {
            switch (taskType) {
                case TASK_CAMERA: {
                    ImageAttachment image = createCameraImage(intent);
                    addImage(image);
                }
                break;
                case TASK_SINGLE: {
                    ImageAttachment image = createSingleImage(intent);
                    addImage(image);
                }
                break;
                case TASK_MULTIPLE: {
                    List<ImageAttachment> imgs = collectClipItems(intent);
                    addImages(imgs);
                }
                break;
            }
        }
    }

    private ImageAttachment createCameraImage(Intent intent) {
        ImageAttachment image = new ImageAttachment();
        // ACTION_IMAGE_CAPTURE without an output uri returns a thumbnail bitmap in the "data"
        // extra; it is written to MediaStore to get a content uri that the uploader can read.
        Bitmap img = (Bitmap) intent.getExtras().get("data");
        image.setUri(saveBitmapToUri(context, img));
        image.setIndex(requestCodeCamera);
        return image;
    }

    /**
     * Any exception is logged and the attachment is still returned, possibly without a uri.
     */
    private ImageAttachment createSingleImage(Intent intent) {
        ImageAttachment image = new ImageAttachment();
        try {
            image.setUri(intent.getData());
            image.setIndex(requestCodeGallery);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return image;
    }

    /**
     * Keeps at most the free slots. Example: 2 slots left and 4 items chosen shows the limit toast
     * and keeps the first two. Items that throw are logged and skipped, so the list can be shorter
     * than the cap.
     */
    private List<ImageAttachment> collectClipItems(Intent intent) {
        ImageAttachment image;
        ClipData data = intent.getClipData();
        int cnt = intent.getClipData().getItemCount();
        int rem = remainingSlots();

        if (cnt > rem) {
            showToast(maxPhotosMessage);
            cnt = rem;
        }
        List<ImageAttachment> imgs = new ArrayList<>();
        for (int i = 0; i < cnt; i++) {
            try {
                image = new ImageAttachment();
                image.setUri(data.getItemAt(i).getUri());
                image.setIndex(requestCodeGallery);
                imgs.add(image);
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        }
        return imgs;
    }

    /**
     * insertImage writes the bitmap into the shared image store with the title "Title" and returns
     * its content uri as a string, which is parsed back into a Uri.
     */
    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String name = "Title";
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, name, null);
        return Uri.parse(path);
    }


    @Override
    public void onClick(View v) {
        onClickView(v);
    }


    /**
     * A cancel button's tag holds the row position and is parsed to an int; a tag that doesn't
     * parse is logged. Picker buttons are handled both in the empty-state layout and inside the
     * adapter rows.
     */
    private void onClickView(View v) {
        if (v.getId() == R.id.image_view_cancel) {
            if(v.getTag() != null){
                try {
                  removeImage(Integer.parseInt(String.valueOf(v.getTag())));
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
            }
        }else if (v.getId() == R.id.lay_camera_picker_container ||
                v.getId() == R.id.adapter_lay_camera_picker_container) {
            // hasCameraPermission asks for any missing permission and returns false, so the camera
            // then opens from onRequestPermissionsResult instead of here.
            if (hasInternetConnection(context) && hasCameraPermission()) {
                openCamera();
            }
        } else if (v.getId() == R.id.lay_gallery_picker_container ||
                v.getId() == R.id.adapter_lay_gallery_picker_container) {
            if (hasInternetConnection(context)) {
                openGalleryPicker();
            }
        }
    }

    /**
     * All three permissions are requested together whenever any one of them is missing.
     */
    private boolean hasCameraPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    requestCodeCameraPermission);
            return false;
        }
        return true;
    }

    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.MANAGE_DOCUMENTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                            Manifest.permission.MANAGE_DOCUMENTS,
                    },
                    requestCodeStoragePermission);
            return false;
        }
        return true;
    }

    /**
     * Shows the network message as a side effect when offline, so callers don't need to.
     */
    private boolean hasInternetConnection(Context ctx) {
        if (NetworkUtils.hasInternetConnection(ctx))
            return true;
        displayNetworkMsg();
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Treated as granted unless some result was denied
        boolean granted = true;
        // The camera opens only if no result in the array is denied; the loop stops at the first
        // denial.
        if (requestCode == requestCodeCameraPermission && permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                openCamera();
            }
        } else if (requestCode == requestCodeStoragePermission && permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                openGalleryPicker();
            }
        }
    }

    /**
     * Shows the picker buttons while the list is empty and the grid once at least one image is
     * held.
     */
    private void updateVisibility() {
        if (images != null && images.size() > 0) {
            pickerLayout.setVisibility(View.GONE);
            imageRecycler.setVisibility(View.VISIBLE);
        } else {
            imageRecycler.setVisibility(View.GONE);
            pickerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data are ignored.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeCamera: processPickerResult(data, requestCodeCamera);
                    break;
                case requestCodeGallery: processPickerResult(data, requestCodeGallery);
                    break;
            }
        }
    }

    /**
     * questions must be set before onCreate and hold at least one entry, since the first one is
     * read here. Clearing the shared cache means submitAnswer joins only the uploads made from
     * this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackManager.getInstance().clearCachedResponses();
        FeedbackManager.getInstance().setPendingQuestion(questions.get(0));
        uploadListener = new ImageUploadListener();
        uploadCallback = new ImageUploadCallback();
        uploadListener.setListener(uploadCallback);
        MediaManager.get().registerCallback(uploadListener);
        questionTitle = SurveyFilterEvaluator.getInstance().resolveDisplayText(questions.get(0));
        handler = new Handler();
    }

    /**
     * Attachments that fail to dispatch are logged and never cached, so they add no caption.
     */
    private void uploadImage(ImageAttachment image, int index) {
        if (image != null) {
            try {
                // The request id returned by the dispatch keys the cached attachment
                String requestId = MediaManager.get()
                        .upload(image.getUri())
                        .option("resource_type", "auto")
                        .option("folder", FeedbackManager.getInstance().getFeedbackKey())
                        .dispatch();
                image.setLabel(requestId);
                // setTotal holds the grid position, and shiftPositions keeps it current after
                // removals.
                image.setTotal(index);
                // Selected stays false until the success callback, which uses it to handle each
                // attachment once.
                image.setSelected(false);
                FeedbackManager.getInstance().putCachedResponse(image.getLabel(), image);
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
        }
    }

    private void showToast(String msg) {
        if (context != null)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume, because the view may be recreated after onCreate
        // has resolved it.
        if (questionTitle != null) {
            titleView.setText(questionTitle);
        }
    }

    /**
     * Joins every cached caption with commas and trims the last one. Example: captions u1 and u2
     * build "u1,u2," and cut at the last comma to "u1,u2". With no captions, index is -1 and the
     * saved answer is null. Order follows the cache map's iteration.
     */
    private void submitAnswer() {
        StringBuilder captions = new StringBuilder();
        String response = null;
        try {
            for(Map.Entry<String,ImageAttachment> entry : FeedbackManager.getInstance().
                    getCachedResponses().entrySet()){
                if(entry.getValue() != null && entry.getValue().getCaption() != null)
                    captions.append(entry.getValue().getCaption()).append(",");
            }
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        int index = captions.lastIndexOf(",");
        if(index != -1)
            response = captions.substring(0, index);
        SurveyQuestion question = questions.get(0);
        PreFillManager.getInstance().putTextQuestion(question.getQuestionId(),
                question.getQuestionText(), response);
        checkMandatoryAnswers();
    }

    /**
     * The listener is detached from this fragment's callback before it is unregistered, and the
     * shared cache is cleared for the next fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FeedbackManager.getInstance().clearCachedResponses();
        uploadListener.clearListener();
        MediaManager.get().unregisterCallback(uploadListener);
    }

    private void cancelRequest(String label) {
        try {
            MediaManager.get().cancelRequest(label);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Lowers the stored grid position of each attachment from position to the end by one. Example:
     * removing index 1 from [0,1,2] leaves two attachments whose stored positions are 0 and 1.
     */
    private void shiftPositions(List<ImageAttachment> imgs, int position) {
        if(imgs != null){
            for (int i = position; i < imgs.size(); i++) {
                ImageAttachment attachment = imgs.get(i);
                attachment.setTotal((attachment.getTotal()-1));
            }
        }
    }

    /**
     * Deletes an uploaded image by its id through the Cloudinary uploader, which makes a blocking
     * network request; IOException is logged.
     */
    private void deleteFromCloud(String label) {
        Map params = new HashMap();
        params.put("resource_type", "image");
        try {
            MediaManager.get().getCloudinary().uploader().destroy(label, params);
        } catch (IOException ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Receives upload events through ImageUploadListener; only onSuccess changes state.
     */
    public class ImageUploadCallback {
        public void onError(String requestId, ErrorInfo error) {
            DebugLog.debugTagged("ImageUploadCallback", "onError");
        }

        /**
         * Looks up the attachment by request id, marks it done, refreshes its cell at the stored
         * position, and keeps the returned url as the caption that submitAnswer joins.
         */
        public void onSuccess(String requestId, Map resultData) {
            if(FeedbackManager.getInstance().getCachedResponses().containsKey(requestId)) {
                ImageAttachment image = FeedbackManager.getInstance().
                        getCachedResponses().get(requestId);
                if (image != null && !image.isSelected()) {
                    image.setSelected(true);
                    refreshItem(image.getTotal());
                    if (resultData != null)
                        image.setCaption(String.valueOf(resultData.get("url")));
                }
            }
        }

        public void onStart(String requestId) {

        }

        public void onProgress(String requestId, long bytes, long totalBytes) {

        }

        public void onReschedule(String requestId, ErrorInfo error) {

        }
    }
}
