/*
 * Binds the select_travellers_class_dialog layout, whose root is a RelativeLayout, to thirty child
 * views: six increment and decrement images, count and label texts for adult, child and infant,
 * four radio buttons with a RadioGroup, a RecyclerView, several containers, a button and other
 * labels. inflate creates the tree and hands its root to bind. bind looks up every child id in a
 * fixed order and throws a NullPointerException naming the first one that returns null. Only after
 * all thirty lookups pass are the root cast and the constructor called, so every public field is
 * set and non-null for the life of the instance.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class SelectTravellersClassDialogBinding {

    /**
     * The root passed to bind, after a cast to RelativeLayout; getRoot and getRootLayout both
     * return it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Checked first in bind, so a missing classParentLayout is named in the error whatever else is
     * missing.
     */
    @NonNull
    public final LinearLayout classParentLayout;

    @NonNull
    public final Button doneButton;

    /**
     * The six image fields come in decrement and increment pairs for adult, child and infant, and
     * are looked up in that same order in bind.
     */
    @NonNull
    public final ImageView adultDecrementImage;

    @NonNull
    public final ImageView adultIncrementImage;

    @NonNull
    public final ImageView childDecrementImage;

    @NonNull
    public final ImageView childIncrementImage;

    @NonNull
    public final ImageView infantDecrementImage;

    @NonNull
    public final ImageView infantIncrementImage;

    @NonNull
    public final LinearLayout infantLayout;

    /**
     * The four RadioButton fields and travellerClassGroup are each looked up by their own id; bind
     * does not check that the buttons sit inside the group.
     */
    @NonNull
    public final RadioButton businessRadio;

    @NonNull
    public final RadioButton economyRadio;

    @NonNull
    public final RadioButton firstClassRadio;

    @NonNull
    public final RadioGroup travellerClassGroup;

    @NonNull
    public final RadioButton premiumEconomyRadio;

    @NonNull
    public final LinearLayout roomLayoutParent;

    /**
     * Only the reference is bound; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView travellerClassList;

    /**
     * Typed as plain View, so the lookup accepts any view class under the separator id.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView travellersCountText;

    /**
     * Each passenger type has three texts, found by ids of the form txt_<type>_passenger,
     * txt_<type>_passenger_count and txt_<type>_passenger_sutext.
     */
    @NonNull
    public final TextView adultPassengerText;

    @NonNull
    public final TextView adultPassengerCountText;

    @NonNull
    public final TextView adultPassengerSubtext;

    @NonNull
    public final TextView childPassengerText;

    @NonNull
    public final TextView childPassengerCountText;

    @NonNull
    public final TextView childPassengerSubtext;

    @NonNull
    public final TextView errorMessageText;

    @NonNull
    public final TextView infantPassengerText;

    @NonNull
    public final TextView infantPassengerCountText;

    @NonNull
    public final TextView infantPassengerSubtext;

    @NonNull
    public final TextView selectTravellerTitleText;

    /**
     * There are thirty-one parameters, thirteen of them TextView and six ImageView, so the
     * compiler cannot catch two swapped neighbours; the order here must match the argument list in
     * bind exactly.
     */
    private SelectTravellersClassDialogBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout classParentLayout,
            @NonNull Button doneButton,
            @NonNull ImageView adultDecrementImage,
            @NonNull ImageView adultIncrementImage,
            @NonNull ImageView childDecrementImage,
            @NonNull ImageView childIncrementImage,
            @NonNull ImageView infantDecrementImage,
            @NonNull ImageView infantIncrementImage,
            @NonNull LinearLayout infantLayout,
            @NonNull RadioButton businessRadio,
            @NonNull RadioButton economyRadio,
            @NonNull RadioButton firstClassRadio,
            @NonNull RadioGroup travellerClassGroup,
            @NonNull RadioButton premiumEconomyRadio,
            @NonNull LinearLayout roomLayoutParent,
            @NonNull RecyclerView travellerClassList,
            @NonNull View separator,
            @NonNull TextView classText,
            @NonNull TextView travellersCountText,
            @NonNull TextView adultPassengerText,
            @NonNull TextView adultPassengerCountText,
            @NonNull TextView adultPassengerSubtext,
            @NonNull TextView childPassengerText,
            @NonNull TextView childPassengerCountText,
            @NonNull TextView childPassengerSubtext,
            @NonNull TextView errorMessageText,
            @NonNull TextView infantPassengerText,
            @NonNull TextView infantPassengerCountText,
            @NonNull TextView infantPassengerSubtext,
            @NonNull TextView selectTravellerTitleText
    ) {

        this.rootLayout = rootLayout;
        this.classParentLayout = classParentLayout;
        this.doneButton = doneButton;
        this.adultDecrementImage = adultDecrementImage;
        this.adultIncrementImage = adultIncrementImage;
        this.childDecrementImage = childDecrementImage;
        this.childIncrementImage = childIncrementImage;
        this.infantDecrementImage = infantDecrementImage;
        this.infantIncrementImage = infantIncrementImage;
        this.infantLayout = infantLayout;
        this.businessRadio = businessRadio;
        this.economyRadio = economyRadio;
        this.firstClassRadio = firstClassRadio;
        this.travellerClassGroup = travellerClassGroup;
        this.premiumEconomyRadio = premiumEconomyRadio;
        this.roomLayoutParent = roomLayoutParent;
        this.travellerClassList = travellerClassList;
        this.separator = separator;
        this.classText = classText;
        this.travellersCountText = travellersCountText;
        this.adultPassengerText = adultPassengerText;
        this.adultPassengerCountText = adultPassengerCountText;
        this.adultPassengerSubtext = adultPassengerSubtext;
        this.childPassengerText = childPassengerText;
        this.childPassengerCountText = childPassengerCountText;
        this.childPassengerSubtext = childPassengerSubtext;
        this.errorMessageText = errorMessageText;
        this.infantPassengerText = infantPassengerText;
        this.infantPassengerCountText = infantPassengerCountText;
        this.infantPassengerSubtext = infantPassengerSubtext;
        this.selectTravellerTitleText = selectTravellerTitleText;
    }

    @NonNull
    public static SelectTravellersClassDialogBinding bind(@NonNull View rootView) {

        // id is reassigned before every lookup, so after a break it holds the id whose view came
        // back null.
        int id;
        // Each break leaves this block early and skips the return, falling through to the
        // exception below.
        missingId:
        {
            // Lookups run in this sequence and stop at the first null: if done_button and tvClass
            // were both absent, only done_button would appear in the message.
            id = R.id.classParentLayout;
            LinearLayout classParentLayout = ViewBindings2.findChildViewById(rootView, id);
            if (classParentLayout == null) {
                break missingId;
            }

            id = R.id.done_button;
            Button doneButton = ViewBindings2.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            // The six image lookups follow adult, child, infant order, with decrement before
            // increment.
            id = R.id.img_adult_decrement;
            ImageView adultDecrementImage = ViewBindings2.findChildViewById(rootView, id);
            if (adultDecrementImage == null) {
                break missingId;
            }

            id = R.id.img_adult_increment;
            ImageView adultIncrementImage = ViewBindings2.findChildViewById(rootView, id);
            if (adultIncrementImage == null) {
                break missingId;
            }

            id = R.id.img_child_decrement;
            ImageView childDecrementImage = ViewBindings2.findChildViewById(rootView, id);
            if (childDecrementImage == null) {
                break missingId;
            }

            id = R.id.img_child_increment;
            ImageView childIncrementImage = ViewBindings2.findChildViewById(rootView, id);
            if (childIncrementImage == null) {
                break missingId;
            }

            id = R.id.img_infant_decrement;
            ImageView infantDecrementImage = ViewBindings2.findChildViewById(rootView, id);
            if (infantDecrementImage == null) {
                break missingId;
            }

            id = R.id.img_infant_increment;
            ImageView infantIncrementImage = ViewBindings2.findChildViewById(rootView, id);
            if (infantIncrementImage == null) {
                break missingId;
            }

            // The infant container is bound on its own, apart from the infant images and texts
            // that are looked up around it.
            id = R.id.ll_infant;
            LinearLayout infantLayout = ViewBindings2.findChildViewById(rootView, id);
            if (infantLayout == null) {
                break missingId;
            }

            // radioBusiness, radioEconomy and radioFirstClass are checked before the group and
            // radioPremiumEconomy after it, which matches the order of the constructor's
            // parameters.
            id = R.id.radioBusiness;
            RadioButton businessRadio = ViewBindings2.findChildViewById(rootView, id);
            if (businessRadio == null) {
                break missingId;
            }

            id = R.id.radioEconomy;
            RadioButton economyRadio = ViewBindings2.findChildViewById(rootView, id);
            if (economyRadio == null) {
                break missingId;
            }

            id = R.id.radioFirstClass;
            RadioButton firstClassRadio = ViewBindings2.findChildViewById(rootView, id);
            if (firstClassRadio == null) {
                break missingId;
            }

            id = R.id.radioGroup_traveller_class;
            RadioGroup travellerClassGroup = ViewBindings2.findChildViewById(rootView, id);
            if (travellerClassGroup == null) {
                break missingId;
            }

            id = R.id.radioPremiumEconomy;
            RadioButton premiumEconomyRadio = ViewBindings2.findChildViewById(rootView, id);
            if (premiumEconomyRadio == null) {
                break missingId;
            }

            id = R.id.room_layout_parent;
            LinearLayout roomLayoutParent = ViewBindings2.findChildViewById(rootView, id);
            if (roomLayoutParent == null) {
                break missingId;
            }

            id = R.id.rvTravellerClass;
            RecyclerView travellerClassList = ViewBindings2.findChildViewById(rootView, id);
            if (travellerClassList == null) {
                break missingId;
            }

            // Any view class satisfies this lookup, because the local is typed View.
            id = R.id.separator;
            View separator = ViewBindings2.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvClass;
            TextView classText = ViewBindings2.findChildViewById(rootView, id);
            if (classText == null) {
                break missingId;
            }

            id = R.id.tv_travellers_count_textview;
            TextView travellersCountText = ViewBindings2.findChildViewById(rootView, id);
            if (travellersCountText == null) {
                break missingId;
            }

            // From here on the passenger texts are looked up row by row, adult, then child, then
            // infant, with txt_error_message_dialog checked between the child and infant rows.
            id = R.id.txt_adult_passenger;
            TextView adultPassengerText = ViewBindings2.findChildViewById(rootView, id);
            if (adultPassengerText == null) {
                break missingId;
            }

            id = R.id.txt_adult_passenger_count;
            TextView adultPassengerCountText = ViewBindings2.findChildViewById(rootView, id);
            if (adultPassengerCountText == null) {
                break missingId;
            }

            id = R.id.txt_adult_passenger_sutext;
            TextView adultPassengerSubtext = ViewBindings2.findChildViewById(rootView, id);
            if (adultPassengerSubtext == null) {
                break missingId;
            }

            id = R.id.txt_child_passenger;
            TextView childPassengerText = ViewBindings2.findChildViewById(rootView, id);
            if (childPassengerText == null) {
                break missingId;
            }

            id = R.id.txt_child_passenger_count;
            TextView childPassengerCountText = ViewBindings2.findChildViewById(rootView, id);
            if (childPassengerCountText == null) {
                break missingId;
            }

            id = R.id.txt_child_passenger_sutext;
            TextView childPassengerSubtext = ViewBindings2.findChildViewById(rootView, id);
            if (childPassengerSubtext == null) {
                break missingId;
            }

            id = R.id.txt_error_message_dialog;
            TextView errorMessageText = ViewBindings2.findChildViewById(rootView, id);
            if (errorMessageText == null) {
                break missingId;
            }

            id = R.id.txt_infant_passenger;
            TextView infantPassengerText = ViewBindings2.findChildViewById(rootView, id);
            if (infantPassengerText == null) {
                break missingId;
            }

            id = R.id.txt_infant_passenger_count;
            TextView infantPassengerCountText = ViewBindings2.findChildViewById(rootView, id);
            if (infantPassengerCountText == null) {
                break missingId;
            }

            id = R.id.txt_infant_passenger_sutext;
            TextView infantPassengerSubtext = ViewBindings2.findChildViewById(rootView, id);
            if (infantPassengerSubtext == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return means all thirty children were found.
            id = R.id.txt_select_traveller_title;
            TextView selectTravellerTitleText = ViewBindings2.findChildViewById(rootView, id);
            if (selectTravellerTitleText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only now, so a missing child is always reported before
            // a root of the wrong type, which would throw ClassCastException here.
            return new SelectTravellersClassDialogBinding((RelativeLayout) rootView, classParentLayout,
                    doneButton, adultDecrementImage, adultIncrementImage, childDecrementImage, childIncrementImage,
                    infantDecrementImage, infantIncrementImage, infantLayout, businessRadio, economyRadio,
                    firstClassRadio, travellerClassGroup, premiumEconomyRadio, roomLayoutParent, travellerClassList,
                    separator, classText, travellersCountText, adultPassengerText, adultPassengerCountText,
                    adultPassengerSubtext, childPassengerText, childPassengerCountText, childPassengerSubtext,
                    errorMessageText, infantPassengerText, infantPassengerCountText, infantPassengerSubtext,
                    selectTravellerTitleText
            );
        }
        // getResourceName converts the numeric id left by the break into its resource name for the
        // message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static SelectTravellersClassDialogBinding inflate(@NonNull LayoutInflater inflater) {

        // Builds the dialog view with no parent, so no layout params from a parent are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectTravellersClassDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                             ViewGroup parent,
                                                             boolean attachToParent) {

        // Inflated with attach set to false, so the returned view is the dialog root and not
        // parent; bind relies on that for its RelativeLayout cast.
        View root = inflater.inflate(R.layout.select_travellers_class_dialog, parent, false);
        // addView is reached only with attachToParent true, and then parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public View getRoot() {

        // Returns the same RelativeLayout instance, typed as View.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
