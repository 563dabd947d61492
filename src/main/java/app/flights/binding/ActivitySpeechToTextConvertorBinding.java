/*
 * Holds typed references to the views of the activity_speech_to_text_convertor layout, built
 * either by inflating that layout or by wrapping a root that is already inflated. inflate creates
 * the root and hands it to bind. bind fetches eight child views by id in a fixed order and stops
 * at the first one that comes back null, throwing a NullPointerException that names that id's
 * resource. Only when every lookup succeeds is the root cast to FrameLayout and the constructor
 * called, so a binding never holds a null view. All fields are final and set once, so one instance
 * stays tied to one view tree.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ActivitySpeechToTextConvertorBinding {

    /**
     * The same object as the view passed to bind, kept private and reached through getRootLayout
     * and getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView closeTipImage;

    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final LinearLayout onGoingLayout;

    @NonNull
    public final RecognitionProgressView recognitionView;

    @NonNull
    public final CardView searchTipCard;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView messagesText;

    @NonNull
    public final TextView voiceSearchProcessText;

    /**
     * The parameter order must match the argument order in bind; three parameters are TextView, so
     * swapping two of them still compiles but points the fields at the wrong views.
     */
    private ActivitySpeechToTextConvertorBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView closeTipImage,
            @NonNull FrameLayout mainLayout,
            @NonNull LinearLayout onGoingLayout,
            @NonNull RecognitionProgressView recognitionView,
            @NonNull CardView searchTipCard,
            @NonNull TextView infoText,
            @NonNull TextView messagesText,
            @NonNull TextView voiceSearchProcessText
    ) {

        this.rootLayout = rootLayout;
        this.closeTipImage = closeTipImage;
        this.mainLayout = mainLayout;
        this.onGoingLayout = onGoingLayout;
        this.recognitionView = recognitionView;
        this.searchTipCard = searchTipCard;
        this.infoText = infoText;
        this.messagesText = messagesText;
        this.voiceSearchProcessText = voiceSearchProcessText;
    }

    @NonNull
    public static ActivitySpeechToTextConvertorBinding bind(@NonNull View rootView) {

        // id is reassigned before every lookup, so when the labeled block is left early it holds
        // the id of the view that was missing.
        int id;
        // A break out of this labeled block skips the return and falls through to the error path
        // below.
        missingId:
        {
            // Lookups run in this order and the first null wins: if both txt_info and txt_messages
            // were missing, only txt_info would be reported.
            id = R.id.image_close_tip;
            ImageView closeTipImage = ViewBindings2.findChildViewById(rootView, id);
            if (closeTipImage == null) {
                break missingId;
            }

            id = R.id.layout_main;
            FrameLayout mainLayout = ViewBindings2.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.layout_on_going;
            LinearLayout onGoingLayout = ViewBindings2.findChildViewById(rootView, id);
            if (onGoingLayout == null) {
                break missingId;
            }

            id = R.id.recognition_view;
            RecognitionProgressView recognitionView = ViewBindings2.findChildViewById(rootView, id);
            if (recognitionView == null) {
                break missingId;
            }

            id = R.id.search_tip;
            CardView searchTipCard = ViewBindings2.findChildViewById(rootView, id);
            if (searchTipCard == null) {
                break missingId;
            }

            id = R.id.txt_info;
            TextView infoText = ViewBindings2.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.txt_messages;
            TextView messagesText = ViewBindings2.findChildViewById(rootView, id);
            if (messagesText == null) {
                break missingId;
            }

            id = R.id.txt_voice_search_process;
            TextView voiceSearchProcessText = ViewBindings2.findChildViewById(rootView, id);
            if (voiceSearchProcessText == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a missing child is reported before a root
            // that is not a FrameLayout, which would raise ClassCastException here.
            return new ActivitySpeechToTextConvertorBinding((FrameLayout) rootView, closeTipImage,
                    mainLayout, onGoingLayout, recognitionView, searchTipCard, infoText, messagesText,
                    voiceSearchProcessText
            );
        }
        // getResourceName turns the numeric id into its resource name for the message; this line
        // is reached only through a break, with id set to the failed lookup.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ActivitySpeechToTextConvertorBinding inflate(@NonNull LayoutInflater inflater) {

        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpeechToTextConvertorBinding inflate(@NonNull LayoutInflater inflater,
                                                               ViewGroup parent,
                                                               boolean attachToParent) {

        // Passing false keeps the inflater from attaching, so the call returns the inflated root
        // and not parent, and bind always receives that root; parent is still used to build the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_speech_to_text_convertor, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public View getRoot() {

        // Returns the same root instance, widened to View.
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }
}
