/*
 * Shows a dialog with a title, an optional icon and a list of messages drawn by
 * BulletPointAdapter, closed by its OK button. The Builder writes its values into the fragment's
 * argument Bundle and onCreateView reads them back from there, so the content is still there when
 * the fragment is recreated. Builder is an inner, non-static class, so a Builder can only be
 * created through an existing DatePickerDialog2 instance.
 */
package com.zalritro.hotels.dialog.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.dialog.adapters.BulletPointAdapter;
import com.zalritro.hotels.dialog.models.YatraMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * An information dialog of the stay-by-hours screens: an icon, a title and the messages as bullet
 * points (e.g. how pay-per-use works). Built with its Builder.
 */
public class DatePickerDialog2 extends DialogFragment {

    /**
     * Bundle keys that build() writes and onCreateView reads; both sides must use the same keys.
     */
    private static final String TITLE_KEY = "title";
    private static final String ICON_KEY = "icon";
    private static final String MESSAGES_KEY = "messages";

    /** Collects the dialog's title, icon and messages. */
    public class Builder {
        private String title;
        /**
         * Left at 0 when setIcon is never called; onCreateView treats 0 as no icon.
         */
        private int icon;
        private List<YatraMessage> messages = new ArrayList<>();

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setMessages(List<YatraMessage> messages) {
            // A null list is swapped for an empty one, so build() can copy it without checking.
            this.messages = messages == null ? new ArrayList<YatraMessage>() : messages;
            return this;
        }

        public DatePickerDialog2 build() {
            DatePickerDialog2 dialog = new DatePickerDialog2();
            Bundle args = new Bundle();
            args.putString(TITLE_KEY, title);
            args.putInt(ICON_KEY, icon);
            // Copied into a new ArrayList because putParcelableArrayList takes only that type,
            // which also means YatraMessage must be Parcelable; the copy keeps later changes to
            // the caller's list out of the dialog.
            args.putParcelableArrayList(MESSAGES_KEY, new ArrayList<>(messages));
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hotel_info_messages, container, false);
        // An empty Bundle stands in when the dialog was created without build(), giving an empty
        // title, no icon and no messages instead of a crash.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.hotel_info_dialog_title)).setText(args.getString(TITLE_KEY));
        ImageView icon = view.findViewById(R.id.hotel_info_dialog_icon);
        // An icon of 0 hides the image view rather than loading resource 0.
        if (args.getInt(ICON_KEY) != 0) {
            icon.setImageResource(args.getInt(ICON_KEY));
        } else {
            icon.setVisibility(View.GONE);
        }
        List<YatraMessage> messages = args.getParcelableArrayList(MESSAGES_KEY);
        RecyclerView list = view.findViewById(R.id.hotel_info_dialog_messages);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A missing message list is shown as an empty list.
        list.setAdapter(new BulletPointAdapter(getContext(), messages == null ? new ArrayList<YatraMessage>() : messages));
        // OK only dismisses the dialog; nothing is reported back to the caller.
        view.findViewById(R.id.hotel_info_dialog_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
