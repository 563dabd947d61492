/*
 * Binds the promot_score_item layout: a LinearLayout root with a rating bar LinearLayout, a
 * GridView of scores and four TextViews. bind resolves six ids in order and throws
 * NullPointerException naming the first one missing. The root is cast only after all six resolve.
 * The inflate overloads inflate the item detached, optionally attach it, and bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class PromoScoreItemBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout ratingBarLayout;

    /**
     * The binding sets no adapter on the GridView, so its cells come from whatever the caller
     * supplies.
     */
    @NonNull
    public final GridView scoreGrid;

    /**
     * likelyText and unlikelyText come from separate ids, text_description_likely and
     * text_description_unlikely, and both must exist.
     */
    @NonNull
    public final TextView likelyText;

    @NonNull
    public final TextView unlikelyText;

    /**
     * npsQuestionText and npsText are distinct views, read from tv_nps_question and tv_nps_text
     * respectively.
     */
    @NonNull
    public final TextView npsQuestionText;

    @NonNull
    public final TextView npsText;

    /**
     * The four TextView parameters are adjacent. Their order here must match the argument order in
     * bind, or the views are silently crossed.
     */
    private PromoScoreItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout ratingBarLayout,
            @NonNull GridView scoreGrid,
            @NonNull TextView likelyText,
            @NonNull TextView unlikelyText,
            @NonNull TextView npsQuestionText,
            @NonNull TextView npsText
    ) {
        this.rootLayout = rootLayout;
        this.ratingBarLayout = ratingBarLayout;
        this.scoreGrid = scoreGrid;
        this.likelyText = likelyText;
        this.unlikelyText = unlikelyText;
        this.npsQuestionText = npsQuestionText;
        this.npsText = npsText;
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
    public static PromoScoreItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The item is inflated with attachToRoot false so bind gets the item root. A null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.promot_score_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoScoreItemBinding bind(@NonNull View root) {
        int viewId;
        viewId = R.id.rating_bar_layout;
        LinearLayout ratingBarLayout = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        // rating_bar_layout is checked first. A layout missing it and later ids reports only
        // rating_bar_layout.
        if (ratingBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.score_grid_view;
        GridView scoreGrid = (GridView) ViewBindings2.findChildViewById(root, viewId);
        if (scoreGrid == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.text_description_likely;
        TextView likelyText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (likelyText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.text_description_unlikely;
        TextView unlikelyText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (unlikelyText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.tv_nps_question;
        TextView npsQuestionText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (npsQuestionText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.tv_nps_text;
        TextView npsText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (npsText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new PromoScoreItemBinding(
                (LinearLayout) root,
                ratingBarLayout,
                scoreGrid,
                likelyText,
                unlikelyText,
                npsQuestionText,
                npsText
                );
    }

    @NonNull
    public static PromoScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the item gets no parent-derived layout params until it is added
        // to a container.
        return inflate(inflater, null, false);
    }
}
