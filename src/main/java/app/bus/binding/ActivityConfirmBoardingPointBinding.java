/*
 * Collects typed references to the views of the activity_confirm_boarding_point layout: a toolbar,
 * a list, a segmented group with two radio buttons, a fragment container and a proceed button.
 * inflate inflates the layout, optionally adds it to a parent and hands the root to bind. bind may
 * also be called directly on a tree that is already inflated. bind checks the ids one after
 * another. It either builds the binding, whose fields are all final, or throws with the first id
 * it failed to find.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.userprofile.view.customview.SegmentedGroupCustomView;
import com.zalritro.mini.appcommon.ui.view.YButton;
import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;

import util.ViewBindings2;

public final class ActivityConfirmBoardingPointBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YTextView boardingAddress;

    @NonNull
    public final SegmentedGroupCustomView boardingDroppingSegmented;

    @NonNull
    public final RadioButton boardingRadioButton;

    @NonNull
    public final YTextView boardingTime;

    @NonNull
    public final YButton btnProceed;

    @NonNull
    public final RadioButton droppingRadioButton;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout linSortBarContainer;

    @NonNull
    public final RecyclerView listBoardingPoints;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Same object as rootView. bind casts its single root once for this field and again for
     * rootView.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Parameter order differs from field order, with rootLayout in seventh place.
     * boardingRadioButton and droppingRadioButton share a type, as do rootLayout and
     * linSortBarContainer, so a swapped argument in bind would compile and silently bind the wrong
     * view.
     */
    private ActivityConfirmBoardingPointBinding(@NonNull LinearLayout rootView, @NonNull YTextView boardingAddress,
            @NonNull SegmentedGroupCustomView boardingDroppingSegmented, @NonNull RadioButton boardingRadioButton,
            @NonNull YTextView boardingTime, @NonNull YButton btnProceed, @NonNull LinearLayout rootLayout,
            @NonNull RadioButton droppingRadioButton,
            @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout linSortBarContainer,
            @NonNull RecyclerView listBoardingPoints, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.boardingAddress = boardingAddress;
        this.boardingDroppingSegmented = boardingDroppingSegmented;
        this.boardingRadioButton = boardingRadioButton;
        this.boardingTime = boardingTime;
        this.btnProceed = btnProceed;
        this.rootLayout = rootLayout;
        this.droppingRadioButton = droppingRadioButton;
        this.fragmentContainer = fragmentContainer;
        this.linSortBarContainer = linSortBarContainer;
        this.listBoardingPoints = listBoardingPoints;
        this.toolbar = toolbar;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmBoardingPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmBoardingPointBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false leaves attaching to the addView below, so bind always gets the layout's
        // own root. A non-null parent still supplies that root's layout params.
        View root = inflater.inflate(R.layout.activity_confirm_boarding_point, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmBoardingPointBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup returned null, and id still holds that
        // lookup's id for the message after the block.
        missingId: {
            id = R.id.boarding_address;
            // A null result counts as missing. A view of the wrong class throws ClassCastException
            // at the cast instead.
            YTextView boardingAddress = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (boardingAddress == null) {
                break missingId;
            }

            id = R.id.boardingDroppingSegmented;
            SegmentedGroupCustomView boardingDroppingSegmented =
                    (SegmentedGroupCustomView) ViewBindings2.findChildViewById(rootView, id);
            if (boardingDroppingSegmented == null) {
                break missingId;
            }

            id = R.id.boardingRadioButton;
            RadioButton boardingRadioButton = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
            if (boardingRadioButton == null) {
                break missingId;
            }

            id = R.id.boarding_time;
            YTextView boardingTime = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (boardingTime == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            YButton btnProceed = (YButton) ViewBindings2.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            // This cast comes after five lookups. If any of those five views is absent, a root
            // that is not a LinearLayout is reported as a missing view; otherwise the cast throws
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.droppingRadioButton;
            RadioButton droppingRadioButton = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
            if (droppingRadioButton == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.lin_sort_bar_container;
            LinearLayout linSortBarContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (linSortBarContainer == null) {
                break missingId;
            }

            id = R.id.list_boarding_points;
            RecyclerView listBoardingPoints = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
            if (listBoardingPoints == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings2.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast again here. Both casts act on the same object, so rootView and
            // rootLayout end up identical.
            return new ActivityConfirmBoardingPointBinding((LinearLayout) rootView, boardingAddress,
                    boardingDroppingSegmented, boardingRadioButton, boardingTime, btnProceed, rootLayout,
                    droppingRadioButton, fragmentContainer, linSortBarContainer, listBoardingPoints,
                    toolbar);
        }
        // Resolves the id of the failed lookup to its resource name. For example, it names toolbar
        // when only that final lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
