package viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;

/**
 * The rows of the refer-and-earn lists: type 1 a phone contact (contact_list), type 2 an app to
 * share through (list_refer_earn_other_app).
 */
public final class ViewHolders {

    private ViewHolders() {
    }

    /** The holder of the given row type over its inflated row; null for an unknown type. */
    public static RecyclerView.ViewHolder create(int type, View itemView) {
        switch (type) {
            case 1:
                return new ContactViewHolder(itemView);
            case 2:
                return new OtherAppViewHolder(itemView);
            default:
                return null;
        }
    }

    /**
     * A contact: the initials badge (unverified contacts) or the photo (verified ones), the
     * contact's name and mobile, the selection tick and the label shown instead of the tick when
     * the contact is already on the app.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final ImageView photoView;
        private final TextView contactNameText;
        private final TextView mobileText;
        private final CheckBox checkBox;
        private final TextView hiddenLabel;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_contact_initials);
            photoView = itemView.findViewById(R.id.iv_contact_photo);
            contactNameText = itemView.findViewById(R.id.tv_contact_name);
            mobileText = itemView.findViewById(R.id.tv_contact_mobile);
            checkBox = itemView.findViewById(R.id.cb_contact_selected);
            hiddenLabel = itemView.findViewById(R.id.tv_contact_registered);
        }

        public TextView getNameText() {
            return nameText;
        }

        public ImageView getPhotoView() {
            return photoView;
        }

        public TextView getContactNameText() {
            return contactNameText;
        }

        public TextView getMobileText() {
            return mobileText;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getHiddenLabel() {
            return hiddenLabel;
        }
    }

    /** An app to share the referral through: its icon and name. */
    public static class OtherAppViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;
        private final ImageView icon;

        public OtherAppViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_share_app_label);
            icon = itemView.findViewById(R.id.iv_share_app_icon);
        }

        public TextView getLabel() {
            return label;
        }

        public ImageView getIcon() {
            return icon;
        }
    }
}
