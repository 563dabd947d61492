/*
 * Binds a list of Contact objects to RecyclerView rows inflated from contact_list, with holders
 * from ViewHolders.create cast to ContactViewHolder. Each bind picks photo or display name by the
 * verified flag, and checkbox or hidden label by the hidden flag, setting both views every time so
 * a recycled row keeps no state from an earlier contact.
 */
package com.zalritro.base.referearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.referearn.model.Contact;

import java.util.List;

import viewholders.ViewHolders;

public class ContactAdapter extends RecyclerView.Adapter<ViewHolders.ContactViewHolder> {
    private Context context;
    private List<Contact> contacts;

    public ContactAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public void onBindViewHolder(ViewHolders.ContactViewHolder holder, int position) {

        // Verified contacts show the photo and hide the name; otherwise the photo URI is cleared
        // first so a recycled row cannot show an earlier contact's picture.
        if (contacts.get(position).isVerified()) {
            holder.getNameText().setVisibility(View.INVISIBLE);
            holder.getPhotoView().setVisibility(View.VISIBLE);
        } else {
            holder.getPhotoView().setImageURI(null);
            holder.getPhotoView().setVisibility(View.INVISIBLE);
            holder.getNameText().setVisibility(View.VISIBLE);
            holder.getNameText().setText(contacts.get(position).getDisplayName());
        }
        holder.getContactNameText().setText(contacts.get(position).getContactName());
        // Concatenation yields a String whatever type getMobile returns, so the CharSequence form
        // of setText is used.
        holder.getMobileText().setText("" + contacts.get(position).getMobile());
        if (contacts.get(position).isHidden()) {
            holder.getCheckBox().setVisibility(View.GONE);
            holder.getHiddenLabel().setVisibility(View.VISIBLE);
        } else {
            holder.getHiddenLabel().setVisibility(View.GONE);
            holder.getCheckBox().setVisibility(View.VISIBLE);
            holder.getCheckBox().setClickable(true);
            // Checked state mirrors isExpanded and is set in both branches, since a recycled
            // checkbox would otherwise keep its old tick.
            if (contacts.get(position).isExpanded()) {
                holder.getCheckBox().setChecked(true);
            } else {
                holder.getCheckBox().setChecked(false);
            }
        }
    }

    @Override
    public ViewHolders.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contact_list, parent, false);
        return (ViewHolders.ContactViewHolder) ViewHolders.create(1, view);
    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Returns the adapter's own list reference, so changes made through it show up on the next
     * bind or count.
     */
    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

}
