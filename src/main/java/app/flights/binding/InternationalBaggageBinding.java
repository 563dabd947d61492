/*
 * Gives typed access to the views of the international baggage layout, whose root is a
 * NestedScrollView. inflate builds the tree from R.layout.international_baggage_info_fragment and
 * passes it to bind. bind finds four required children in order and throws a NullPointerException
 * naming the first missing one. The root is exposed twice: through getRoot and as the public
 * scrollView field.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

/**
 * Holds the views of {@code international_baggage_info_fragment.xml} and provides
 * type-safe access to them.
 */
public final class InternationalBaggageBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The same object as rootView: bind casts the root to NestedScrollView and passes that one
     * reference for both constructor arguments.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView iconCancelBaggage;

    @NonNull
    public final LinearLayout layoutBaggages;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvNote;

    private InternationalBaggageBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView scrollView, @NonNull ImageView iconCancelBaggage,
            @NonNull LinearLayout layoutBaggages, @NonNull TextView tvHeader,
            @NonNull TextView tvNote) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.iconCancelBaggage = iconCancelBaggage;
        this.layoutBaggages = layoutBaggages;
        this.tvHeader = tvHeader;
        this.tvNote = tvNote;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static InternationalBaggageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternationalBaggageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the NestedScrollView root itself.
        // Attaching happens below only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.international_baggage_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternationalBaggageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The scroll view is the root, not a child, so it is cast rather than looked up;
            // findChildViewById searches only descendants and would not find it. The cast runs
            // before any lookup, so a root of another type fails at once with a
            // ClassCastException.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.iv_cancel_baggage;
            ImageView iconCancelBaggage = ViewBindings.findChildViewById(rootView, id);
            if (iconCancelBaggage == null) {
                break missingId;
            }

            id = R.id.layout_baggages;
            LinearLayout layoutBaggages = ViewBindings.findChildViewById(rootView, id);
            if (layoutBaggages == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            return new InternationalBaggageBinding(scrollView, scrollView,
                    iconCancelBaggage, layoutBaggages, tvHeader, tvNote);
        }
        // id holds whichever of the four ids was being looked up when the break happened. For
        // example, if tv_header is missing, the message names tv_header and tv_note is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
