/*
 * Binds the new_traveller_class_layout screen: a ConstraintLayout root with twenty-four required
 * children. Among them are two guidelines, four RecyclerViews, the rlAdults, rlChildren and
 * rlInfants sections, a toolbar layout with a back image, a know-more area, a done area and a set
 * of labels. Both inflate overloads hand the inflated tree to bind, which looks up every child in
 * a fixed order. bind either builds the binding or throws for the first absent child. The private
 * constructor only copies references into final fields, so each field is set once.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

public final class TravellerClassLayoutBinding2 {
    /**
     * Held as a TextView, so any click or text setup on it uses TextView methods.
     */
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout layoutDone;
    /**
     * Guidelines are ConstraintLayout layout guides found by id like any other child; bind
     * requires both leftGuideline and rightGuideline to be present.
     */
    @NonNull
    public final Guideline leftGuideline;
    /**
     * Typed as a RelativeLayout, so any cast or layout params used on it must match that type.
     */
    @NonNull
    public final RelativeLayout llKnowMore;
    @NonNull
    public final Guideline rightGuideline;
    /**
     * rlAdults, rlChildren and rlInfants are each a RelativeLayout, looked up in that order right
     * after the guidelines.
     */
    @NonNull
    public final RelativeLayout rlAdults;
    @NonNull
    public final RelativeLayout rlChildren;
    @NonNull
    public final RelativeLayout rlInfants;
    /**
     * rvAdults, rvChildren, rvClass and rvInfant are only looked up here. No adapter or layout
     * manager is set by this class, so callers must supply them before the lists can show items.
     */
    @NonNull
    public final RecyclerView rvAdults;
    @NonNull
    public final RecyclerView rvChildren;
    @NonNull
    public final RecyclerView rvClass;
    @NonNull
    public final RecyclerView rvInfant;
    /**
     * Typed as a RelativeLayout found by the id toolbar, so only RelativeLayout methods are
     * available on it without a cast.
     */
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView tvAdult;
    /**
     * tvAge, tvChildrenAge and tvInfantAge are separate required views; removing any one from the
     * layout makes every bind call on it throw.
     */
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvBookText;
    @NonNull
    public final TextView tvChildren;
    @NonNull
    public final TextView tvChildrenAge;
    @NonNull
    public final TextView tvClass;
    @NonNull
    public final TextView tvInfant;
    @NonNull
    public final TextView tvInfantAge;
    /**
     * Paired with llKnowMore; both are required, so neither can be dropped from the layout without
     * changing this class.
     */
    @NonNull
    public final TextView tvKnowMore;
    @NonNull
    public final TextView tvSelectTraveller;
    /**
     * The root ConstraintLayout; getRoot returns it typed, and getRootView returns it as a View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes the root first, then the twenty-four children in alphabetical field order, matching
     * the final call in bind. Since most parameters share a type, swapping two arguments there
     * would still compile and would bind the wrong views to the fields.
     */
    private TravellerClassLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutDone, @NonNull Guideline leftGuideline, @NonNull RelativeLayout llKnowMore, @NonNull Guideline rightGuideline, @NonNull RelativeLayout rlAdults, @NonNull RelativeLayout rlChildren, @NonNull RelativeLayout rlInfants, @NonNull RecyclerView rvAdults, @NonNull RecyclerView rvChildren, @NonNull RecyclerView rvClass, @NonNull RecyclerView rvInfant, @NonNull RelativeLayout toolbar, @NonNull TextView tvAdult, @NonNull TextView tvAge, @NonNull TextView tvBookText, @NonNull TextView tvChildren, @NonNull TextView tvChildrenAge, @NonNull TextView tvClass, @NonNull TextView tvInfant, @NonNull TextView tvInfantAge, @NonNull TextView tvKnowMore, @NonNull TextView tvSelectTraveller) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.ivBack = ivBack;
        this.layoutDone = layoutDone;
        this.leftGuideline = leftGuideline;
        this.llKnowMore = llKnowMore;
        this.rightGuideline = rightGuideline;
        this.rlAdults = rlAdults;
        this.rlChildren = rlChildren;
        this.rlInfants = rlInfants;
        this.rvAdults = rvAdults;
        this.rvChildren = rvChildren;
        this.rvClass = rvClass;
        this.rvInfant = rvInfant;
        this.toolbar = toolbar;
        this.tvAdult = tvAdult;
        this.tvAge = tvAge;
        this.tvBookText = tvBookText;
        this.tvChildren = tvChildren;
        this.tvChildrenAge = tvChildrenAge;
        this.tvClass = tvClass;
        this.tvInfant = tvInfant;
        this.tvInfantAge = tvInfantAge;
        this.tvKnowMore = tvKnowMore;
        this.tvSelectTraveller = tvSelectTraveller;
    }

    // Same root, typed as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object on every call; the binding never replaces its root.
        return rootView;
    }

    @NonNull
    public static TravellerClassLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent layout params; the caller must add it to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravellerClassLayoutBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the ConstraintLayout root itself, which
        // bind casts. When parent is non-null its layout params are still applied. addView
        // attaches only when attachToParent is true and throws NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.new_traveller_class_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravellerClassLayoutBinding2 bind(@NonNull View rootView) {
        // Reassigned before every lookup; once the chain stops, it holds the id of whichever
        // lookup returned null, and the error message is built from it.
        int id;
        id = R.id.btnDone;
        // Lookups run in order from btnDone through tvSelectTraveller. Each nested block runs only
        // if the previous view was found, so later ids are never queried once one is missing.
        TextView btnDone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnDone != null) {
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.layoutDone;
                RelativeLayout layoutDone = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (layoutDone != null) {
                    id = R.id.leftGuideline;
                    // Both guidelines are required: a layout that drops either one fails binding,
                    // with leftGuideline or rightGuideline named in the error.
                    Guideline leftGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (leftGuideline != null) {
                        id = R.id.llKnowMore;
                        RelativeLayout llKnowMore = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (llKnowMore != null) {
                            id = R.id.rightGuideline;
                            Guideline rightGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (rightGuideline != null) {
                                id = R.id.rlAdults;
                                // Each section container is looked up separately. Their order here
                                // only affects which id the error reports when several are absent,
                                // since the first missing one stops the chain.
                                RelativeLayout rlAdults = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (rlAdults != null) {
                                    id = R.id.rlChildren;
                                    RelativeLayout rlChildren = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (rlChildren != null) {
                                        id = R.id.rlInfants;
                                        RelativeLayout rlInfants = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (rlInfants != null) {
                                            id = R.id.rvAdults;
                                            // The four lists are fetched in the order rvAdults,
                                            // rvChildren, rvClass, rvInfant. Example: with all
                                            // earlier views found and rvClass missing, lookups one
                                            // through eleven succeed, the twelfth returns null,
                                            // and the message names rvClass.
                                            RecyclerView rvAdults = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (rvAdults != null) {
                                                id = R.id.rvChildren;
                                                RecyclerView rvChildren = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (rvChildren != null) {
                                                    id = R.id.rvClass;
                                                    RecyclerView rvClass = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (rvClass != null) {
                                                        id = R.id.rvInfant;
                                                        RecyclerView rvInfant = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (rvInfant != null) {
                                                            id = R.id.toolbar;
                                                            // The fourteenth lookup; the view carrying the id
                                                            // toolbar must be a RelativeLayout, or the cast
                                                            // throws ClassCastException rather than the
                                                            // missing-view error.
                                                            RelativeLayout toolbar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (toolbar != null) {
                                                                id = R.id.tvAdult;
                                                                TextView tvAdult = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (tvAdult != null) {
                                                                    id = R.id.tvAge;
                                                                    // Example: a layout that lacks both tvAge and
                                                                    // tvClass throws naming tvAge, because tvAge is
                                                                    // looked up sixteenth and tvClass twentieth.
                                                                    TextView tvAge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvAge != null) {
                                                                        id = R.id.tvBookText;
                                                                        TextView tvBookText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvBookText != null) {
                                                                            id = R.id.tvChildren;
                                                                            TextView tvChildren = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvChildren != null) {
                                                                                id = R.id.tvChildrenAge;
                                                                                TextView tvChildrenAge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvChildrenAge != null) {
                                                                                    id = R.id.tvClass;
                                                                                    TextView tvClass = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvClass != null) {
                                                                                        id = R.id.tvInfant;
                                                                                        TextView tvInfant = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvInfant != null) {
                                                                                            id = R.id.tvInfantAge;
                                                                                            TextView tvInfantAge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvInfantAge != null) {
                                                                                                id = R.id.tvKnowMore;
                                                                                                TextView tvKnowMore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvKnowMore != null) {
                                                                                                    id = R.id.tvSelectTraveller;
                                                                                                    TextView tvSelectTraveller = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                    // Last of the twenty-four lookups; only when it
                                                                                                    // succeeds is the binding built.
                                                                                                    if (tvSelectTraveller != null) {
                                                                                                        // The root is cast to ConstraintLayout only here, so
                                                                                                        // a root of another type passes every child lookup
                                                                                                        // and then throws ClassCastException.
                                                                                                        return new TravellerClassLayoutBinding2((ConstraintLayout) rootView, btnDone, ivBack, layoutDone, leftGuideline, llKnowMore, rightGuideline, rlAdults, rlChildren, rlInfants, rvAdults, rvChildren, rvClass, rvInfant, toolbar, tvAdult, tvAge, tvBookText, tvChildren, tvChildrenAge, tvClass, tvInfant, tvInfantAge, tvKnowMore, tvSelectTraveller);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. getResourceName gives the full
        // package:type/name form, so the message names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
