/*
 * Binds the fragment_modify_date layout: a LinearLayout root and thirteen required children. These
 * cover a header with back image and title, check-in and check-out blocks, a night counter with
 * its icon, a date container and a search button. bind resolves the ids in a fixed order and
 * throws NullPointerException naming the first absent one. It casts the root partway through and
 * passes it for two constructor slots. The inflate overloads inflate the layout detached,
 * optionally attach it, and bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class ModifyDateBinding {

    /**
     * This is the same object as rootContainer, because bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * checkInDateText is separate from checkInText: they come from different ids,
     * check_in_date_textview and txt_check_in, and both must exist. The same holds for the two
     * check-out text views.
     */
    @NonNull
    public final TextView checkInDateText;

    @NonNull
    public final TextView checkOutDateText;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconNights;

    @NonNull
    public final ImageView headerBackImage;

    @NonNull
    public final LinearLayout checkInLayout;

    @NonNull
    public final LinearLayout checkOutLayout;

    @NonNull
    public final TextView nightCounterText;

    /**
     * A public alias of the root. It lets callers reach the LinearLayout without the getter.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final TextView checkInText;

    @NonNull
    public final TextView checkOutText;

    @NonNull
    public final TextView headerText;

    /**
     * Many parameters share a type; there are six TextViews, five LinearLayouts and two
     * ImageViews. Swapping two of the same type still compiles and silently binds the wrong view,
     * so the argument order in bind must match this list.
     */
    private ModifyDateBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView checkInDateText,
            @NonNull TextView checkOutDateText,
            @NonNull LinearLayout dateLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconNights,
            @NonNull ImageView headerBackImage,
            @NonNull LinearLayout checkInLayout,
            @NonNull LinearLayout checkOutLayout,
            @NonNull TextView nightCounterText,
            @NonNull LinearLayout rootContainer,
            @NonNull Button searchButton,
            @NonNull TextView checkInText,
            @NonNull TextView checkOutText,
            @NonNull TextView headerText
    ) {
        this.rootLayout = rootLayout;
        this.checkInDateText = checkInDateText;
        this.checkOutDateText = checkOutDateText;
        this.dateLayout = dateLayout;
        this.headerLayout = headerLayout;
        this.iconNights = iconNights;
        this.headerBackImage = headerBackImage;
        this.checkInLayout = checkInLayout;
        this.checkOutLayout = checkOutLayout;
        this.nightCounterText = nightCounterText;
        this.rootContainer = rootContainer;
        this.searchButton = searchButton;
        this.checkInText = checkInText;
        this.checkOutText = checkOutText;
        this.headerText = headerText;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ModifyDateBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false here even when attaching, so bind always receives the fragment
        // root rather than parent.
        View root = inflater.inflate(R.layout.fragment_modify_date, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException before binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModifyDateBinding bind(@NonNull View root) {
        int viewId;
        viewId = R.id.check_in_date_textview;
        // This is the first of thirteen lookups. A layout missing check_in_date_textview fails
        // here, and no later id is checked.
        TextView checkInDateText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (checkInDateText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.check_out_date_textview;
        TextView checkOutDateText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (checkOutDateText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.date_layout_for_hotel_search;
        LinearLayout dateLayout = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (dateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.header_view;
        LinearLayout headerLayout = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.icon_nights;
        ImageView iconNights = (ImageView) ViewBindings2.findChildViewById(root, viewId);
        if (iconNights == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.img_view_header_back;
        ImageView headerBackImage = (ImageView) ViewBindings2.findChildViewById(root, viewId);
        if (headerBackImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.ll_lay_check_in_date;
        LinearLayout checkInLayout = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (checkInLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.ll_lay_check_out_date;
        LinearLayout checkOutLayout = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (checkOutLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.night_counter;
        TextView nightCounterText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (nightCounterText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        // The root cast sits after night_counter and before search_button. A root that is not a
        // LinearLayout throws ClassCastException only once the first nine lookups have succeeded.
        LinearLayout rootContainer = (LinearLayout) root;
        viewId = R.id.search_button;
        // The cast requires search_button to be a Button or a subclass. The null check below
        // handles only absence.
        Button searchButton = (Button) ViewBindings2.findChildViewById(root, viewId);
        if (searchButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.txt_check_in;
        TextView checkInText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (checkInText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.txt_check_out;
        TextView checkOutText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (checkOutText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.txt_view_header_text;
        TextView headerText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new ModifyDateBinding(
                rootContainer,
                checkInDateText,
                checkOutDateText,
                dateLayout,
                headerLayout,
                iconNights,
                headerBackImage,
                checkInLayout,
                checkOutLayout,
                nightCounterText,
                rootContainer,
                searchButton,
                checkInText,
                checkOutText,
                headerText
                );
    }

    @NonNull
    public static ModifyDateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the fragment root starts with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }
}
