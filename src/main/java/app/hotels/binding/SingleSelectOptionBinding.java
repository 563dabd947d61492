/*
 * Binds a single-choice question layout made of a question text and a RecyclerView of options
 * inside a LinearLayout root. inflate builds the tree and hands it to bind. bind finds the list
 * first and the question second, and throws a NullPointerException naming the first id it cannot
 * find. The binding does not set an adapter or a layout manager on the RecyclerView, so callers
 * must supply both before any options appear.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class SingleSelectOptionBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RecyclerView despite the lv prefix in the field name, so code using it works through an
     * adapter rather than a ListView API.
     */
    @NonNull
    public final RecyclerView lvSingleSelect;

    @NonNull
    public final TextView tvSingleSelectionQuestion;

    private SingleSelectOptionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView lvSingleSelect,
            @NonNull TextView tvSingleSelectionQuestion) {
        this.rootView = rootView;
        this.lvSingleSelect = lvSingleSelect;
        this.tvSingleSelectionQuestion = tvSingleSelectionQuestion;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params; a true attachToParent then
        // calls addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.single_select_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleSelectOptionBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block with id set to the missing view's id.
        int id;
        // The list is checked before the question text, so a layout lacking both reports
        // lv_single_select.
        missingId: {
            id = R.id.lv_single_select;
            // findChildViewById is generic, so a view with this id that is not a RecyclerView
            // fails with ClassCastException at this assignment.
            RecyclerView lvSingleSelect = ViewBindings.findChildViewById(rootView, id);
            if (lvSingleSelect == null) {
                break missingId;
            }

            id = R.id.tv_single_selection_question;
            TextView tvSingleSelectionQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleSelectionQuestion == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new SingleSelectOptionBinding((LinearLayout) rootView, lvSingleSelect,
                    tvSingleSelectionQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
