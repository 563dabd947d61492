/*
 * Lays out fare rule rows for a list, plus an optional trailing notes row. When notes is non-null
 * the count is one more than the number of rules, and the last position shows all notes under a
 * "Note :" heading. Each rule row shows an HTML title and then one of two layouts. One is a plain
 * description with optional before-departure, after-departure and no-show sections; the other is a
 * two-column table built from the rule's description list. The ycp flag selects the YCP
 * description and, for strikeable rules, shows the description struck through with a zero-price
 * free cancellation line. Any exception while binding is logged, and the partly filled row is
 * still returned.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.FareRulesDetails;
import com.zalritro.flights.R;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.ArrayList;

/**
 * This is FareRules detail adapter view adapter.
 */
public class FareRulesAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<FareRulesDetails> fareRulesList;
    private ArrayList<String> notes;
    private int itemCount;
    /**
     * Selects the YCP description text and, together with a rule's strikeable flag, turns on the
     * free cancellation display.
     */
    private final boolean ycp;

    public FareRulesAdapter(Context context,
        ArrayList<FareRulesDetails> fareRulesData, ArrayList<String> notes, boolean ycp) {
        this.context = context;
        this.fareRulesList = fareRulesData;
        inflater = LayoutInflater.from(context);
        this.notes = notes;
        this.ycp = ycp;

        // A non-null notes list reserves one extra row even when it is empty: with 3 rules and
        // notes, getCount is 4 and position 3 is the notes row.
        if (notes != null) {
            itemCount = fareRulesData.size() + 1;
        } else {
            itemCount = fareRulesData.size();
        }
    }

    class FareRuleRowHolder {
        TextView title;
        TextView description;
        TextView beforeDeparture;
        TextView afterDeparture;
        TextView noShow;
        TextView strikeDescription;
        TextView note;
        LinearLayout descriptionList;
        LinearLayout beforeDepartureLayout;
        LinearLayout afterDepartureLayout;
        LinearLayout noShowLayout;
        LinearLayout freeCancellationLayout;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        // A fresh row and holder are inflated on every call and convertView is ignored. The
        // description list therefore starts empty, and visibility changes from earlier calls never
        // carry over.
        FareRuleRowHolder holder = new FareRuleRowHolder();
        rowView = inflater.inflate(R.layout.row_fare_rules_details, null);
        holder.title = (TextView) rowView.findViewById(R.id.txt_title_in_row_fare_rule_details);
        holder.description = (TextView) rowView.findViewById(R.id.txt_desc_in_row_fare_rule_details);

        holder.note = (TextView) rowView.findViewById(R.id.txt_note_in_row_fare_rule_details);
        holder.descriptionList = (LinearLayout) rowView.findViewById(
            R.id.layout_desc_list_in_row_fare_rule_details);
        holder.beforeDeparture = (TextView) rowView.findViewById(
            R.id.txt_before_departure_desc_in_row_fare_rule_details);
        holder.afterDeparture = (TextView) rowView.findViewById(
            R.id.txt_after_departure_desc_in_row_fare_rule_details);
        holder.noShow = (TextView) rowView.findViewById(
            R.id.txt_no_show_desc_in_row_fare_rule_details);
        holder.beforeDepartureLayout = (LinearLayout) rowView.findViewById(
            R.id.layout_before_departure_in_row_fare_rule_details);
        holder.afterDepartureLayout = (LinearLayout) rowView.findViewById(
            R.id.layout_after_departure_in_row_fare_rule_details);
        holder.noShowLayout = (LinearLayout) rowView.findViewById(
            R.id.layout_no_show_in_row_fare_rule_details);
        holder.freeCancellationLayout = (LinearLayout) rowView.findViewById(
                R.id.ll_free_cancellation);
        holder.strikeDescription = (TextView) rowView.findViewById(
                R.id.txt_desc_in_row_fare_rule_details_strike);

        try {

            // Gets the rule count back by removing the notes row added in the constructor.
            int itemCountLocal;
            if (notes != null) {
                itemCountLocal = itemCount - 1;
            } else {
                itemCountLocal = itemCount;
            }

            // Sets the defaults for a rule row; the branches below hide or reveal sections
            // starting from this state.
            holder.descriptionList.setVisibility(View.GONE);
            holder.description.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.freeCancellationLayout.setVisibility(View.GONE);
            holder.strikeDescription.setVisibility(View.GONE);

            if (position < itemCountLocal) {
                holder.note.setVisibility(View.GONE);
                FareRulesDetails details = fareRulesList.get(position);

                String titleHtml = details.getTitle();
                // Text from the first opening bracket onward is italicized: "Date change (per
                // pax)" becomes "Date change <i>(per pax)</i> " before HTML parsing.
                int bracketPos = titleHtml.indexOf("(");

                if (bracketPos != -1) {
                    String titleHtmlTemp1 = titleHtml.substring(0, bracketPos);
                    String titleHtmlTemp2 =
                        "<i>" + titleHtml.substring(bracketPos, titleHtml.length()) + "</i>" + " ";
                    titleHtml = titleHtmlTemp1 + titleHtmlTemp2;
                }
                holder.title.setText(Html.fromHtml(titleHtml));
                // Without a description list, the row uses the plain description and the departure
                // sections.
                if (details.getFareRulesResponseDescriptionList() == null) {
                    if (ycp) {
                        holder.description.setText(details.getDescriptionYcp());
                    } else {
                        holder.description.setText(details.getDescription());
                    }
                    // Copies the description into a Spannable and strips any strike-through spans,
                    // so a plain description never shows struck through.
                    Spannable spannable = new SpannableString(holder.description.getText());
                    StrikethroughSpan[] spans = spannable.getSpans(0, spannable.length(),
                            StrikethroughSpan.class);
                    for (StrikethroughSpan span : spans) {
                        spannable.removeSpan(span);
                    }
                    holder.description.setText(spannable);
                    // Each departure or no-show section that has text replaces the plain
                    // description. A null or empty section hides its own layout.
                    if (details.getBeforeDeparture() != null
                        && details.getBeforeDeparture().length() > 0) {
                        holder.beforeDeparture.setText(details.getBeforeDeparture());
                        holder.description.setVisibility(View.GONE);
                    } else {
                        holder.beforeDepartureLayout.setVisibility(View.GONE);
                    }
                    if (details.getAfterDeparture() != null
                        && details.getAfterDeparture().length() > 0) {
                        holder.afterDeparture.setText(details.getAfterDeparture());
                        holder.description.setVisibility(View.GONE);
                    } else {
                        holder.afterDepartureLayout.setVisibility(View.GONE);
                    }
                    if (details.getNoShow() != null && details.getNoShow().length() > 0) {
                        holder.noShow.setText(details.getNoShow());
                        holder.description.setVisibility(View.GONE);
                    } else {
                        holder.noShowLayout.setVisibility(View.GONE);
                    }
//for Free cancellation
                    if (details.isStrikeAble() && ycp) {
                        // The description is struck through twice, by the paint flag and by a span
                        // over its full length. The zero price formatted by TextFormatter is shown
                        // beside it as the free cancellation amount.
                        holder.freeCancellationLayout.setVisibility(View.VISIBLE);
                        holder.description.setPaintFlags(
                            holder.description.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        holder.strikeDescription.setText(TextFormatter.formatPriceText(0.0f, context));
                        holder.strikeDescription.setVisibility(View.VISIBLE);
                        StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

                            Spannable spannableString = new SpannableString(
                                    holder.description.getText()
                                            .toString());
                            spannableString.setSpan(STRIKE_THROUGH_SPAN, 0, holder.description.getText().length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.description.setText(spannableString);
                        } else{
                        holder.freeCancellationLayout.setVisibility(View.GONE);
                        holder.strikeDescription.setVisibility(View.GONE);

                        // Clears strike-through spans again for rules that do not get the free
                        // cancellation display.
                        spannable = new SpannableString(holder.description.getText());
                        spans = spannable.getSpans(0, spannable.length(),
                                StrikethroughSpan.class);
                        for (StrikethroughSpan span : spans) {
                            spannable.removeSpan(span);
                        }
                        holder.description.setText(spannable);
                    }
//for free cancellation end


                } else {
                    // Table mode hides every plain section and fills the description list instead.
                    holder.noShowLayout.setVisibility(View.GONE);
                    holder.afterDepartureLayout.setVisibility(View.GONE);
                    holder.beforeDepartureLayout.setVisibility(View.GONE);
                    holder.description.setVisibility(View.GONE);

                    holder.descriptionList.setVisibility(View.VISIBLE);

                    ArrayList<String> headerValueList =
                        details.getFareRulesResponseDescriptionList().getHeaderList();
                    ArrayList<ArrayList<String>> dataValueList =
                        details.getFareRulesResponseDescriptionList().getDataList();

                    // The header row takes the first two header entries. A header list with fewer
                    // than two entries throws, and the catch below logs it.
                    if (headerValueList != null) {
                        View row = inflater.inflate(R.layout.row_fare_rules_description_list, null);
                        TextView column1 =
                            (TextView) row.findViewById(R.id.txt_column1_in_row_fare_rule_desc_list);
                        TextView column2 =
                            (TextView) row.findViewById(R.id.txt_column2_in_row_fare_rule_desc_list);
                        column1.setText(headerValueList.get(0).toString());
                        column2.setText(headerValueList.get(1).toString());
                        holder.descriptionList.addView(row);
                    }

                    if (dataValueList != null) {
                        // Each data entry becomes a two-column row in normal 14sp text. Only the
                        // last row hides its divider, so with 3 entries rows 0 and 1 keep theirs.
                        for (int counter = 0; counter < dataValueList.size(); counter++) {
                            View row = inflater.inflate(R.layout.row_fare_rules_description_list, null);
                            TextView column1 =
                                    (TextView) row.findViewById(R.id.txt_column1_in_row_fare_rule_desc_list);
                            TextView column2 =
                                    (TextView) row.findViewById(R.id.txt_column2_in_row_fare_rule_desc_list);

                            View divider = row.findViewById(R.id.divider_in_row_fare_rules_desc_list);
                            column1.setText((dataValueList.get(counter)).get(0));
                            column1.setTypeface(null, Typeface.NORMAL);
                            column1.setTextSize(14.0f);

                            column2.setText(dataValueList.get(counter).get(1));
                            column2.setTypeface(null, Typeface.NORMAL);
                            column2.setTextSize(14.0f);
                            if (counter == dataValueList.size() - 1) {
                                divider.setVisibility(View.GONE);
                            }
                            holder.descriptionList.addView(row);
                        }
                    }
                }
            } else {
                // An empty notes list leaves this row with no text set. Otherwise each note goes
                // on its own line, so ["A", "B"] gives "Note :\nA\nB".
                if (!notes.isEmpty()) {
                    holder.note.setVisibility(View.VISIBLE);
                    holder.title.setVisibility(View.GONE);
                    holder.description.setVisibility(View.GONE);
                    holder.noShowLayout.setVisibility(View.GONE);
                    holder.afterDepartureLayout.setVisibility(View.GONE);
                    holder.beforeDepartureLayout.setVisibility(View.GONE);
                    String noteText = "Note :";
                    for (int counter = 0; counter < notes.size(); counter++) {
                        noteText += "\n" + notes.get(counter).toString();
                    }
                    holder.note.setText(noteText);
                }
            }
        } catch (Exception exception) {
            // Only the exception message is logged; the row is returned with whatever was bound
            // before the failure.
            DebugLog.error(exception.getMessage());
        }
        return rowView;
    }

    @Override public int getCount() {
        return itemCount;
    }

    /**
     * Items are not exposed through the adapter: getItem always returns null and getItemId always
     * returns 0.
     */
    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

}
