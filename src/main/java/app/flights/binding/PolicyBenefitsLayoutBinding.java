/*
 * Binds the policy_benefits_layout view tree, whose root is a LinearLayout, to a divider view and
 * two text views. bind checks policy_benefits_divider, policy_benefits_text and
 * policy_benefits_value in that order and throws a NullPointerException naming the first one
 * missing. Only after all three are found does it cast the root and build the instance. inflate
 * creates the tree and routes it through bind.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class PolicyBenefitsLayoutBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Typed as plain View, so any view class under that id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView benefitsText;

    @NonNull
    public final TextView benefitsValue;

    /**
     * benefitsText and benefitsValue share a type, so their order here must match the argument
     * order in bind, or the two fields silently swap.
     */
    private PolicyBenefitsLayoutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull View divider,
            @NonNull TextView benefitsText,
            @NonNull TextView benefitsValue
    ) {

        this.rootLayout = rootLayout;
        this.divider = divider;
        this.benefitsText = benefitsText;
        this.benefitsValue = benefitsValue;
    }

    @NonNull
    public static PolicyBenefitsLayoutBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Checked first, so a missing divider is the one reported even if the text views are
            // missing too.
            id = R.id.policy_benefits_divider;
            View divider = ViewBindings2.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.policy_benefits_text;
            TextView benefitsText = ViewBindings2.findChildViewById(rootView, id);
            if (benefitsText == null) {
                break missingId;
            }

            id = R.id.policy_benefits_value;
            TextView benefitsValue = ViewBindings2.findChildViewById(rootView, id);
            if (benefitsValue == null) {
                break missingId;
            }

            return new PolicyBenefitsLayoutBinding((LinearLayout) rootView, divider, benefitsText, benefitsValue
            );
        }
        // id still holds the failed lookup when the block is left by break, so the message names
        // that view's resource.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static PolicyBenefitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyBenefitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {

        // Inflated with attach set to false; attaching, if wanted, happens through addView so that
        // bind receives the inflated root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.policy_benefits_layout, parent, false);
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
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
