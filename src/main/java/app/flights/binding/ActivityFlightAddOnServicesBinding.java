/*
 * Gathers the views of the activity_flight_add_on_services layout into one object with a typed
 * field per view, so callers can reach each view without looking it up themselves. Callers start
 * with bind, or with an inflate overload that builds the layout and then calls bind. bind looks up
 * 25 child ids one after another and either returns a binding with every field set or throws,
 * naming the first id it could not find. The root must be a CoordinatorLayout and is stored twice:
 * as the private rootView behind getRootView and getRoot, and as the public rootCoordinator. Every
 * field is final and set once in the private constructor.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Binding for the {@code activity_flight_add_on_services} layout.
 */
public final class ActivityFlightAddOnServicesBinding {
    /**
     * The root passed to bind, cast to CoordinatorLayout; the same object as rootCoordinator, and
     * what getRootView and getRoot both return.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Found by R.id.addon_info, the first id bind checks, so a layout that lacks it is reported
     * before any other gap.
     */
    @NonNull
    public final ImageView addOnInfoImage;

    /**
     * Found by R.id.baggageImg.
     */
    @NonNull
    public final ImageView baggageImage;

    /**
     * Found by R.id.baggageLayout and cast to ConstraintLayout, so the layout element must be that
     * class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout baggageLayout;

    /**
     * Found by R.id.baggage_txt_count.
     */
    @NonNull
    public final TextView baggageCount;

    /**
     * Found by R.id.btn_continue.
     */
    @NonNull
    public final Button continueButton;

    /**
     * Found by R.id.cv_add_on_offer_header and cast to the androidx CardView, so the layout must
     * use that class or a subclass of it.
     */
    @NonNull
    public final CardView addOnOfferHeader;

    /**
     * Found by R.id.layout_bottom_bar.
     */
    @NonNull
    public final LinearLayout bottomBar;

    /**
     * Found by R.id.layout_bottom_session_view.
     */
    @NonNull
    public final LinearLayout bottomSessionView;

    /**
     * Found by R.id.layout_tab_view_pager_ssr.
     */
    @NonNull
    public final LinearLayout tabViewPagerLayout;

    /**
     * Found by R.id.ll_add_section, the last lookup before the root is cast.
     */
    @NonNull
    public final LinearLayout addSectionLayout;

    /**
     * Not looked up by id: it is the root itself, cast in bind, and the same object as the private
     * rootView, made public here.
     */
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    /**
     * Found by R.id.mealImg.
     */
    @NonNull
    public final ImageView mealImage;

    /**
     * Found by R.id.mealLayout.
     */
    @NonNull
    public final ConstraintLayout mealLayout;

    /**
     * Found by R.id.meal_txt_count.
     */
    @NonNull
    public final TextView mealCount;

    /**
     * Found by R.id.note_text.
     */
    @NonNull
    public final TextView noteText;

    /**
     * Found by R.id.otherImg.
     */
    @NonNull
    public final ImageView otherImage;

    /**
     * Found by R.id.otherLayout.
     */
    @NonNull
    public final ConstraintLayout otherLayout;

    /**
     * Found by R.id.other_txt_count.
     */
    @NonNull
    public final TextView otherCount;

    /**
     * Found by R.id.seatImg.
     */
    @NonNull
    public final ImageView seatImage;

    /**
     * Found by R.id.seatLayout.
     */
    @NonNull
    public final ConstraintLayout seatLayout;

    /**
     * Found by R.id.seat_txt_count.
     */
    @NonNull
    public final TextView seatCount;

    /**
     * Found by R.id.session_timeout_layout.
     */
    @NonNull
    public final LinearLayout sessionTimeoutLayout;

    /**
     * Found by R.id.tab_layout_ssr; the Material TabLayout class, not a platform widget.
     */
    @NonNull
    public final TabLayout ssrTabLayout;

    /**
     * Found by R.id.tv_add_on_total.
     */
    @NonNull
    public final TextView addOnTotal;

    /**
     * Found by R.id.tv_total_amount.
     */
    @NonNull
    public final TextView totalAmount;

    /**
     * Found by R.id.view_pager_ssr, the last id bind checks; it is the androidx ViewPager, not
     * ViewPager2.
     */
    @NonNull
    public final ViewPager ssrViewPager;

    private ActivityFlightAddOnServicesBinding(@NonNull CoordinatorLayout rootView,
                                               @NonNull ImageView addOnInfoImage,
                                               @NonNull ImageView baggageImage,
                                               @NonNull ConstraintLayout baggageLayout,
                                               @NonNull TextView baggageCount,
                                               @NonNull Button continueButton,
                                               @NonNull CardView addOnOfferHeader,
                                               @NonNull LinearLayout bottomBar,
                                               @NonNull LinearLayout bottomSessionView,
                                               @NonNull LinearLayout tabViewPagerLayout,
                                               @NonNull LinearLayout addSectionLayout,
                                               @NonNull CoordinatorLayout rootCoordinator,
                                               @NonNull ImageView mealImage,
                                               @NonNull ConstraintLayout mealLayout,
                                               @NonNull TextView mealCount,
                                               @NonNull TextView noteText,
                                               @NonNull ImageView otherImage,
                                               @NonNull ConstraintLayout otherLayout,
                                               @NonNull TextView otherCount,
                                               @NonNull ImageView seatImage,
                                               @NonNull ConstraintLayout seatLayout,
                                               @NonNull TextView seatCount,
                                               @NonNull LinearLayout sessionTimeoutLayout,
                                               @NonNull TabLayout ssrTabLayout,
                                               @NonNull TextView addOnTotal,
                                               @NonNull TextView totalAmount,
                                               @NonNull ViewPager ssrViewPager) {
        this.rootView = rootView;
        this.addOnInfoImage = addOnInfoImage;
        this.baggageImage = baggageImage;
        this.baggageLayout = baggageLayout;
        this.baggageCount = baggageCount;
        this.continueButton = continueButton;
        this.addOnOfferHeader = addOnOfferHeader;
        this.bottomBar = bottomBar;
        this.bottomSessionView = bottomSessionView;
        this.tabViewPagerLayout = tabViewPagerLayout;
        this.addSectionLayout = addSectionLayout;
        this.rootCoordinator = rootCoordinator;
        this.mealImage = mealImage;
        this.mealLayout = mealLayout;
        this.mealCount = mealCount;
        this.noteText = noteText;
        this.otherImage = otherImage;
        this.otherLayout = otherLayout;
        this.otherCount = otherCount;
        this.seatImage = seatImage;
        this.seatLayout = seatLayout;
        this.seatCount = seatCount;
        this.sessionTimeoutLayout = sessionTimeoutLayout;
        this.ssrTabLayout = ssrTabLayout;
        this.addOnTotal = addOnTotal;
        this.totalAmount = totalAmount;
        this.ssrViewPager = ssrViewPager;
    }

    /**
     * Returns the root with its CoordinatorLayout type; getRoot returns the same object typed as
     * View.
     */
    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    /**
     * Looks up each id with ViewBindings2.findChildViewById and nests one null check per lookup,
     * so a lookup runs only if all earlier ones succeeded. A null result counts as missing, and
     * the search stops there. Each result is cast to its field's type, so a view with the right id
     * but the wrong class throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ActivityFlightAddOnServicesBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so the error names the missing one
        int id = R.id.addon_info;
        ImageView addOnInfo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (addOnInfo != null) {
            id = R.id.baggageImg;
            ImageView baggageImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (baggageImage != null) {
                id = R.id.baggageLayout;
                ConstraintLayout baggageLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
                if (baggageLayout != null) {
                    id = R.id.baggage_txt_count;
                    TextView baggageCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
                    if (baggageCount != null) {
                        id = R.id.btn_continue;
                        Button continueButton = (Button) ViewBindings2.findChildViewById(rootView, id);
                        if (continueButton != null) {
                            id = R.id.cv_add_on_offer_header;
                            CardView addOnOfferHeader = (CardView) ViewBindings2.findChildViewById(rootView, id);
                            if (addOnOfferHeader != null) {
                                id = R.id.layout_bottom_bar;
                                LinearLayout bottomBar = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                                if (bottomBar != null) {
                                    id = R.id.layout_bottom_session_view;
                                    LinearLayout bottomSessionView = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                                    if (bottomSessionView != null) {
                                        id = R.id.layout_tab_view_pager_ssr;
                                        LinearLayout tabViewPagerLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                                        if (tabViewPagerLayout != null) {
                                            id = R.id.ll_add_section;
                                            LinearLayout addSectionLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                                            if (addSectionLayout != null) {
                                                // The root is cast here, after the first ten
                                                // lookups: a root that is not a CoordinatorLayout
                                                // throws ClassCastException only once those ten
                                                // views are found, and a missing earlier view is
                                                // reported first.
                                                CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;
                                                id = R.id.mealImg;
                                                ImageView mealImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
                                                if (mealImage != null) {
                                                    id = R.id.mealLayout;
                                                    ConstraintLayout mealLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
                                                    if (mealLayout != null) {
                                                        id = R.id.meal_txt_count;
                                                        TextView mealCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
                                                        if (mealCount != null) {
                                                            id = R.id.note_text;
                                                            TextView noteText = (TextView) ViewBindings2.findChildViewById(rootView, id);
                                                            if (noteText != null) {
                                                                id = R.id.otherImg;
                                                                ImageView otherImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
                                                                if (otherImage != null) {
                                                                    id = R.id.otherLayout;
                                                                    ConstraintLayout otherLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
                                                                    if (otherLayout != null) {
                                                                        id = R.id.other_txt_count;
                                                                        TextView otherCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
                                                                        if (otherCount != null) {
                                                                            id = R.id.seatImg;
                                                                            ImageView seatImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
                                                                            if (seatImage != null) {
                                                                                id = R.id.seatLayout;
                                                                                ConstraintLayout seatLayout = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
                                                                                if (seatLayout != null) {
                                                                                    id = R.id.seat_txt_count;
                                                                                    TextView seatCount = (TextView) ViewBindings2.findChildViewById(rootView, id);
                                                                                    if (seatCount != null) {
                                                                                        id = R.id.session_timeout_layout;
                                                                                        LinearLayout sessionTimeoutLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                                                                                        if (sessionTimeoutLayout != null) {
                                                                                            id = R.id.tab_layout_ssr;
                                                                                            TabLayout ssrTabLayout = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
                                                                                            if (ssrTabLayout != null) {
                                                                                                id = R.id.tv_add_on_total;
                                                                                                TextView addOnTotal = (TextView) ViewBindings2.findChildViewById(rootView, id);
                                                                                                if (addOnTotal != null) {
                                                                                                    id = R.id.tv_total_amount;
                                                                                                    TextView totalAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
                                                                                                    if (totalAmount != null) {
                                                                                                        id = R.id.view_pager_ssr;
                                                                                                        ViewPager ssrViewPager = (ViewPager) ViewBindings2.findChildViewById(rootView, id);
                                                                                                        if (ssrViewPager != null) {
                                                                                                            // rootCoordinator is passed twice, once for the
                                                                                                            // private rootView and once for the public
                                                                                                            // rootCoordinator. Many parameters share a type,
                                                                                                            // such as the TextViews and ConstraintLayouts, so
                                                                                                            // swapping two arguments would still compile but
                                                                                                            // would bind the wrong views; the order must match
                                                                                                            // the constructor.
                                                                                                            return new ActivityFlightAddOnServicesBinding(
                                                                                                                    rootCoordinator,
                                                                                                                    addOnInfo,
                                                                                                                    baggageImage,
                                                                                                                    baggageLayout,
                                                                                                                    baggageCount,
                                                                                                                    continueButton,
                                                                                                                    addOnOfferHeader,
                                                                                                                    bottomBar,
                                                                                                                    bottomSessionView,
                                                                                                                    tabViewPagerLayout,
                                                                                                                    addSectionLayout,
                                                                                                                    rootCoordinator,
                                                                                                                    mealImage,
                                                                                                                    mealLayout,
                                                                                                                    mealCount,
                                                                                                                    noteText,
                                                                                                                    otherImage,
                                                                                                                    otherLayout,
                                                                                                                    otherCount,
                                                                                                                    seatImage,
                                                                                                                    seatLayout,
                                                                                                                    seatCount,
                                                                                                                    sessionTimeoutLayout,
                                                                                                                    ssrTabLayout,
                                                                                                                    addOnTotal,
                                                                                                                    totalAmount,
                                                                                                                    ssrViewPager
                                                                                                            );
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
        }
        // Reached only when some lookup returned null, since every full success returns above. For
        // example, if all views up to note_text exist but otherImg does not, id still holds
        // R.id.otherImg, and getResourceName turns it into the full resource name shown in the
        // message. The error is thrown as a NullPointerException instead of returning a partial
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFlightAddOnServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                             ViewGroup parent,
                                                             boolean attachToParent) {
        // Always inflates with attachToRoot false. parent is passed only so the inflater can build
        // the root's layout params from it; attaching, when asked for, is done separately by
        // addView.
        View root = inflater.inflate(R.layout.activity_flight_add_on_services, parent, false);
        // Passing attachToParent true with a null parent reaches parent.addView and throws
        // NullPointerException, so a parent is required whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so the binding is the
        // same either way.
        return bind(root);
    }

    @NonNull
    public static ActivityFlightAddOnServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached; the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }
}
