/*
 * Holds direct references to the child views of the activity_hotel_host_profile layout, so callers
 * need no repeated lookups. Either inflate method builds the view tree from that layout and hands
 * it to bind. bind can also take a tree inflated elsewhere; it finds each required child by ID and
 * fails on the first one that is absent. The finished object does not change, and getRoot and
 * getRootView both return the outer ScrollView.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class ActivityHotelHostProfileBinding {
    @NonNull
    public final LinearLayout aboutHostLayout;
    @NonNull
    public final TextView aboutMe;
    @NonNull
    public final TextView aboutMeText;
    @NonNull
    public final LinearLayout hostListingLayout;
    @NonNull
    public final ImageView hostProfileImage;
    @NonNull
    public final LinearLayout hostVerificationLayout;
    @NonNull
    public final LinearLayout knowAndHobbiesLayout;
    @NonNull
    public final ListView listView;
    @NonNull
    private final ScrollView root;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout verificationLayout;
    @NonNull
    public final TextView verificationsCountText;

    /**
     * Arguments arrive in bind's lookup order rather than field order, and each is assigned by
     * position; swapping two arguments of the same type, such as the five LinearLayouts, would
     * still compile but bind the wrong views.
     */
    private ActivityHotelHostProfileBinding(@NonNull ScrollView scrollView,
        @NonNull TextView textView,
        @NonNull ImageView imageView,
        @NonNull LinearLayout linearLayout,
        @NonNull LinearLayout linearLayout2,
        @NonNull LinearLayout linearLayout3,
        @NonNull LinearLayout linearLayout4,
        @NonNull LinearLayout linearLayout5,
        @NonNull ListView listView,
        @NonNull ScrollView scrollView2,
        @NonNull TextView textView2,
        @NonNull TextView textView3) {
        this.root = scrollView;
        this.aboutMe = textView;
        this.hostProfileImage = imageView;
        this.aboutHostLayout = linearLayout;
        this.knowAndHobbiesLayout = linearLayout2;
        this.hostListingLayout = linearLayout3;
        this.hostVerificationLayout = linearLayout4;
        this.verificationLayout = linearLayout5;
        this.listView = listView;
        this.scrollView = scrollView2;
        this.aboutMeText = textView2;
        this.verificationsCountText = textView3;
    }

    @NonNull
    public static ActivityHotelHostProfileBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a check fails it still holds the ID that
        // was not found and the exception at the end can name it; for example, if about_me and
        // image_host_profile are found but layout_about_host is not, id stays
        // R.id.layout_about_host.
        int id = R.id.about_me;
        TextView textView = (TextView) ViewBindings2.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.image_host_profile;
            ImageView imageView = (ImageView) ViewBindings2.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.layout_about_host;
                LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.layout_host_know_and_hobbies;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings2.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.layout_host_listing;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings2.findChildViewById(view, id);
                        if (linearLayout3 != null) {
                            id = R.id.layout_host_verification;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings2.findChildViewById(view, id);
                            if (linearLayout4 != null) {
                                id = R.id.layout_verification;
                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings2.findChildViewById(view, id);
                                if (linearLayout5 != null) {
                                    id = R.id.list_view;
                                    ListView listView = (ListView) ViewBindings2.findChildViewById(view, id);
                                    if (listView != null) {
                                        // The root is cast only here, after eight lookups have
                                        // succeeded; a root of another type throws
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        ScrollView scrollView = (ScrollView) view;
                                        id = R.id.txt_about_me;
                                        TextView textView2 = (TextView) ViewBindings2.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.txt_no_of_verifications;
                                            TextView textView3 = (TextView) ViewBindings2.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                // The root ScrollView is passed twice, so the
                                                // private root field and the public scrollView field
                                                // refer to the same object.
                                                return new ActivityHotelHostProfileBinding(
                                                    scrollView, textView, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4,
                                                    linearLayout5, listView, scrollView, textView2, textView3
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
        // Reached only when a lookup returned null; getResourceName turns the remaining id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityHotelHostProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout attributes of the root produce no layout parameters, and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityHotelHostProfileBinding inflate(@NonNull LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean attachToParent) {
        // The parent is used here only to build the root's layout parameters, since attachToRoot
        // stays false; adding the view by hand below means bind receives the inflated root, not
        // the parent. If attachToParent is true with a null parent, addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_hotel_host_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public View getRootView() {
        // Returns the same object as getRoot, typed as View for callers that need only the general
        // type.
        return getRoot();
    }

    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }
}
