/*
 * Wraps the item_calendar_view layout, whose root must be a ConstraintLayout, and exposes its
 * RelativeLayout and two text views as final fields. inflate builds the view tree and passes its
 * root to bind. bind casts the root first, then looks up rlLayout, textAmount and textDate in that
 * order, and throws a NullPointerException naming the first id that comes back null.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ItemCalendarViewBinding {

    /**
     * rootLayout and the public root field end up as the same ConstraintLayout instance, because
     * bind passes the root twice.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    private ItemCalendarViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout root,
            @NonNull RelativeLayout relativeLayout,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView dateText
    ) {

        this.rootLayout = rootLayout;
        this.root = root;
        this.relativeLayout = relativeLayout;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    @NonNull
    public static ItemCalendarViewBinding bind(@NonNull View rootView) {

        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException even when all three children are present.
        ConstraintLayout viewRoot = (ConstraintLayout) rootView;
        // Holds the id being tried, so the error path below can name it.
        int id;
        missingId:
        {
            id = R.id.rlLayout;
            RelativeLayout relativeLayout = ViewBindings2.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.textAmount;
            AppCompatTextView amountText = ViewBindings2.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.textDate;
            AppCompatTextView dateText = ViewBindings2.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // rootView is cast a second time for the first argument; both arguments refer to the
            // same object as viewRoot.
            return new ItemCalendarViewBinding(
                    (ConstraintLayout) rootView,
                    viewRoot,
                    relativeLayout,
                    amountText,
                    dateText
            );
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {

        // The layout is inflated unattached so that bind gets the item root and not the parent;
        // addView below does the attaching when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_calendar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public View getRoot() {

        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
