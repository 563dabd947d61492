/*
 * Shows travel guideline sections, each with a heading and a nested RecyclerView of messages
 * driven by TravelGuidelinesAdapter2. A section first shows only its first message. Tapping View
 * More swaps in a new inner adapter holding every message and changes the link to View Less;
 * tapping again goes back to the first message alone. The state lives in the link's text, which
 * every bind resets to View More, so a recycled row starts collapsed. The UrlClickSpan listener is
 * passed on to each inner adapter.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.Msg;
import com.zalritro.flights.domains.TravelGuidelines;
import com.zalritro.flights.fragments.TravelGuidelinesView;

import java.util.ArrayList;

public class TravelGuidelinesAdapter extends RecyclerView.Adapter<TravelGuidelinesAdapter.TravelGuidelinesViewHolder> {

    private ArrayList<TravelGuidelines> guidelines;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds only the inner adapter created most recently, for whichever row that was; each row's
     * nested RecyclerView keeps its own.
     */
    private TravelGuidelinesAdapter2 innerAdapter;
    private TravelGuidelinesView.UrlClickSpan listener;

    /**
     * Set true when a row shows one message and false when it shows all. It is shared by every
     * row, so it holds the last change from any row.
     */
    private boolean expanded;

    public TravelGuidelinesAdapter(Context context, ArrayList<TravelGuidelines> guidelines,TravelGuidelinesView.UrlClickSpan listener){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.guidelines = guidelines;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final TravelGuidelinesViewHolder holder, final int position) {

        TravelGuidelines guideline = guidelines.get(position);
        // For a null section the link still gets its text and handler, but the handler returns
        // immediately.
        if(guideline != null){
            holder.getTitleText().setText(guideline.getImpMsg().getHead());

            // Collapsed start: with one or more messages, only the first is copied into a fresh
            // list, so three messages give an inner list of one. With none, the inner adapter is
            // removed so a recycled row shows no earlier messages.
            if(guideline.getImpMsg().getMsgArrayList()!= null && guideline.getImpMsg().getMsgArrayList().size() > 0){
                ArrayList<Msg> msgs = new ArrayList<>();
                expanded = true;
                if(guideline.getImpMsg().getMsgArrayList().size() > 0)
                    msgs.add(guideline.getImpMsg().getMsgArrayList().get(0));
                innerAdapter = new TravelGuidelinesAdapter2(context,msgs,listener);
                holder.getMessageRecyclerView().setAdapter(innerAdapter);
            }else {
                holder.getMessageRecyclerView().setAdapter(null);
            }
        }

        // The parent layout goes in the tag so the handler can find tv_view_more through it; that
        // is the same TextView that was clicked.
        holder.getViewMoreText().setTag(holder.getParentLayout());
        holder.getViewMoreText().setText("View More");
                holder.getViewMoreText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = ((LinearLayout)view.getTag()).findViewById(R.id.tv_view_more);
                        if(guideline == null) return;

                            // The collapse-or-expand decision is read from the text the link
                            // currently shows, compared as a CharSequence.
                            if("View Less".contentEquals(textView.getText())){

                                if(guideline.getImpMsg().getMsgArrayList() != null && guideline.getImpMsg().getMsgArrayList().size()> 0){
                                    textView.setText("View More");
                                    expanded = true;
                                    ArrayList<Msg> msgs = new ArrayList<>();

                                    // The i < 1 test keeps only index 0, matching the collapsed
                                    // list built in onBindViewHolder.
                                    for (int i = 0; i < guideline.getImpMsg().getMsgArrayList().size(); i++) {
                                        if(i < 1)
                                            msgs.add(guideline.getImpMsg().getMsgArrayList().get(i));
                                    }

                                    innerAdapter = new TravelGuidelinesAdapter2(context, msgs,listener);
                                    holder.getMessageRecyclerView().setAdapter(innerAdapter);

                                }
                            }else {
                                if(guideline.getImpMsg().getMsgArrayList() != null && guideline.getImpMsg().getMsgArrayList().size()> 0){
                                    textView.setText("View Less");
                                    expanded = false;
                                    ArrayList<Msg> msgs = new ArrayList<>();

                                    for (int i = 0; i < guideline.getImpMsg().getMsgArrayList().size(); i++) {
                                        msgs.add(guideline.getImpMsg().getMsgArrayList().get(i));
                                    }

                                    // Expanding installs a new inner adapter with the full list
                                    // instead of notifying insertions on the old one.
                                    innerAdapter = new TravelGuidelinesAdapter2(context, msgs,listener);
                                    holder.getMessageRecyclerView().setAdapter(innerAdapter);

                                }
                            }

                    }
                });
    }

    @NonNull
    @Override
    public TravelGuidelinesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.row_travel_guidelines_dialog,parent,false);
        return new TravelGuidelinesViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return guidelines.size();
    }

    public class TravelGuidelinesViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout parentLayout;
        private TextView titleText, viewMoreText;
        private RecyclerView messageRecyclerView;

        public TravelGuidelinesViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            titleText = itemView.findViewById(R.id.tv_travel_guidelines_title);
            viewMoreText = itemView.findViewById(R.id.tv_view_more);
            messageRecyclerView = itemView.findViewById(R.id.msg_recycle_view);
            // Each nested RecyclerView gets its own vertical LinearLayoutManager, set once here,
            // because a layout manager can belong to only one RecyclerView.
            messageRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getViewMoreText() {
            return viewMoreText;
        }

        public RecyclerView getMessageRecyclerView() {
            return messageRecyclerView;
        }

        public LinearLayout getParentLayout() {
            return parentLayout;
        }
    }
}
