/*
 * Renders one input row per booking option in a RecyclerView and keeps a JSON array of
 * {"optionId", "value": [...]} entries in step with what the user enters. Each option's data type
 * picks a layout in onCreateViewHolder. The ViewHolder constructor attaches a text watcher, radio
 * listener or selection listener that writes every change into that array and into the option
 * object. getItemViewType rebuilds mUpdatedPerBookingOptions, the reordered list that all binding
 * and listener code indexes by adapter position, so it must run before any bind or listener.
 * Boolean add-ons report their price to UpdateBookingAddOnPriceListener. Image rows go out through
 * ShowImageUploadListener and come back through setImageAndUpdateData.
 */
package com.zalritro.activities.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalritro.activities.R;
import com.zalritro.activities.domains.PerBookingOptions;
import com.zalritro.utilities.customviews.TitleSelectionView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.logging.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter positions count rows of the filtered, reordered list from getUpdatedPerBookingOptions,
 * not of the list passed to the constructor. Row i and input element i can therefore be different
 * options.
 */
public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.ViewHolder> {
    /**
     * View type codes. Each non-default code selects a layout in onCreateViewHolder and a set of
     * views and listeners in the ViewHolder constructor. getItemViewType maps the option's
     * inputDataType string to a code, ignoring case.
     */
    private static final int TYPE_ITEM_DEFAULT = 0;
    private static final int TYPE_ITEM_STRING = 1;
    private static final int TYPE_ITEM_DOUBLE = 2;
    private static final int TYPE_ITEM_BOOLEAN = 3;
    private static final int TYPE_ITEM_DATE = 4;
    private static final int TYPE_ITEM_DATE_TIME = 5;
    private static final int TYPE_ITEM_LIST = 6;
    private static final int TYPE_ITEM_IMAGE = 7;
    private static final int TYPE_ITEM_MULTISELECT_LIST = 8;
    /**
     * Display-ordered options, replaced by a new list on every getItemViewType call. It holds the
     * same element objects as mPerBookingOptions, so setBookingOptionValue on a row also changes
     * the matching input element.
     */
    private List<PerBookingOptions> mUpdatedPerBookingOptions;
    /**
     * Options in the order they were passed. formatBookingJsonArray builds one JSON entry per
     * element here, including options that the display filter drops.
     */
    private List<PerBookingOptions> mPerBookingOptions;
    /**
     * Selection array passed by the caller. When non-empty it is read for prefilling rows and
     * written in place by both update methods.
     */
    private JSONArray mPerBookingSelectedJsonArray;
    /**
     * Selection array used when the caller passed null or an empty array. In the empty case it is
     * that same instance, so writes land in the caller's array either way.
     */
    private JSONArray mPerBookingSelectedJsonArrayResult;
    private Context mContext;
    private ShowImageUploadListener showImageUploadListener;
    private UpdateBookingAddOnPriceListener updateBookingAddOnPriceListener;
    /**
     * Labels of the option shown in the open multi-select dialog. Rebuilt on each click of a
     * multi-select row, so it only describes the most recent dialog.
     */
    private List<String> mOptionItemKeyList;
    /**
     * Labels currently checked in the open multi-select dialog, in the order they were checked. It
     * is seeded from the field text when the dialog opens.
     */
    private List<String> mCurSelectedItemList;
    /**
     * Holder of the image row whose browse area was tapped last. setImageAndUpdateData writes into
     * it, so a browse tap must come before that call.
     */
    private ViewHolder mViewHolderForImage;

    //constructor
    public BookingAdapter(Context context, List<PerBookingOptions> perBookingOptionsList, JSONArray jsonArray, ShowImageUploadListener showImageUploadListener,
                          UpdateBookingAddOnPriceListener updateBookingAddOnPriceListener) {
        this.mContext = context;
        this.mPerBookingOptions = perBookingOptionsList;
        this.mPerBookingSelectedJsonArray = jsonArray;
        this.showImageUploadListener = showImageUploadListener;
        this.updateBookingAddOnPriceListener = updateBookingAddOnPriceListener;
        // The result array is built only when no selection array is passed. An empty passed array
        // is filled in place with one entry per option. Otherwise the passed array is read and
        // written in place, and getPerBookingSelectedJsonArray returns that same instance.
        if (mPerBookingSelectedJsonArray == null) {
            mPerBookingSelectedJsonArrayResult = new JSONArray();
            // Runs over every input option, including ones the display filter drops. The result
            // therefore has an entry, with an empty value array, for each passed option.
            formatBookingJsonArray();
        } else if (mPerBookingSelectedJsonArray.length() == 0) {
            mPerBookingSelectedJsonArrayResult = mPerBookingSelectedJsonArray;
            formatBookingJsonArray();
        }
    }

    /**
     * Fills a bound row from the option at this display position and from the stored selection.
     * Setting text on an EditText or TextView here fires that row's text watcher. The watcher
     * writes the same value back into the JSON and into the option object, so prefilled rows are
     * stored again on every bind.
     */
    private void configureViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM_STRING) {
            holder.getBookingItemHeading().setText(mUpdatedPerBookingOptions.get(position).getName());
            String optionItemValue = "";
            optionItemValue = getOptionItemValue(mUpdatedPerBookingOptions.get(position).getOptionId());
            if (!optionItemValue.isEmpty()) {
                // Setting the text fires the STRING watcher. It copies the full text back into the
                // JSON entry and into setBookingOptionValue.
                holder.getBookingItemText().setText(optionItemValue);
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_DOUBLE) {
            holder.getBookingItemHeading().setText(mUpdatedPerBookingOptions.get(position).getName());
            String optionItemValue = "";
            optionItemValue = getOptionItemValue(mUpdatedPerBookingOptions.get(position).getOptionId());
            if (!optionItemValue.isEmpty()) {
                holder.getBookingItemNumber().setText(optionItemValue);
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_DATE) {
            holder.getBookingItemHeading().setText(mUpdatedPerBookingOptions.get(position).getName());
            String optionItemValue = "";

            optionItemValue = getOptionItemValue(mUpdatedPerBookingOptions.get(position).getOptionId());
            if (!optionItemValue.isEmpty()) {
                holder.getBookingItmDate().setText(optionItemValue);
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_DATE_TIME) {
            holder.getBookingItemHeading().setText(mUpdatedPerBookingOptions.get(position).getName());
            String optionItemValue = "";

            optionItemValue = getOptionItemValue(mUpdatedPerBookingOptions.get(position).getOptionId());
            if (!optionItemValue.isEmpty()) {
                holder.getBookingItmDateTime().setText(optionItemValue);
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_BOOLEAN) {
            holder.getAddOnItemHeading().setText(mUpdatedPerBookingOptions.get(position).getName());
            String optionItemValue = "";

            optionItemValue = getOptionItemValue(mUpdatedPerBookingOptions.get(position).getOptionId());

            // Stored values are strings, so a boolean is matched as the text "true" or "false" in
            // any case. Anything else, including "", counts as unanswered.
            if (optionItemValue.equalsIgnoreCase("true")) {
                // check fires the radio listener only when the checked button changes. Binding a
                // stored "true" onto an unchecked row therefore reaches addBookingAddOnPrice.
                holder.getAddOnsRadioGroup().check(holder.getAddOnRadioYes().getId());
            } else if (optionItemValue.equalsIgnoreCase("false")) {
                holder.getAddOnsRadioGroup().check(holder.getAddOnRadioNo().getId());
            } else {
                // clearCheck reports checkedId -1. The radio listener finds no button for it and
                // returns early, so clearing leaves the JSON and the price listener untouched.
                holder.getAddOnsRadioGroup().clearCheck();
            }
            // With a price the description shows a charge line, prefixed with the rupee sign; for
            // example, a price of 150 gives "₹150 will be charged for this". The option
            // description is shown only when there is no price.
            if (mUpdatedPerBookingOptions.get(position).getPrice() != null) {
                String str = "\u20B9" + mUpdatedPerBookingOptions.get(position).getPrice().toString() + " will be charged for this";
                holder.getAddonItemDescription().setText(str);
            } else if (mUpdatedPerBookingOptions.get(position).getPrice() == null && mUpdatedPerBookingOptions.get(position).getDescription() != null) {
                holder.getAddonItemDescription().setText(mUpdatedPerBookingOptions.get(position).getDescription().toString());
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_LIST) {
            holder.getBookingItemHeading().setText(mUpdatedPerBookingOptions.get(position).getName());
            String optionItemValue = "";
            String key = mUpdatedPerBookingOptions.get(position).getOptionId();
            String name = mUpdatedPerBookingOptions.get(position).getName();
            // Holds the "value" field of each option item, in item order. It is both the list
            // shown by the selector and the list searched to restore a stored choice.
            List<String> selObjKeys = new ArrayList<String>();
            try {
                // The option items are turned into JSON text with Gson and parsed back with
                // org.json so each item can be read by key. An item without "value" throws; the
                // error is logged and only the items read before it stay in the list.
                String jsonString = new Gson().toJson(mUpdatedPerBookingOptions.get(position).getOptionItems());
                JSONArray jOptionItems = new JSONArray(jsonString);
                for (int i = 0; i < jOptionItems.length(); i++) {
                    JSONObject jItem = jOptionItems.getJSONObject(i);
                    selObjKeys.add(jItem.getString("value"));
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }

            ((TextView) holder.getSelectBookingItem().findViewById(R.id.text_passenger_title)).setText(mUpdatedPerBookingOptions.get(position).getName());
            holder.getSelectBookingItem().setDialogHeaderTitle(mUpdatedPerBookingOptions.get(position).getName());
            holder.getSelectBookingItem().setTitleList(selObjKeys);
            holder.getSelectBookingItem().setDialogConfirmButtonEnable(false);
            optionItemValue = getOptionItemValue(key);
            if (!optionItemValue.isEmpty()) {
                // For names other than Gender, the stored value is compared, ignoring case, with
                // the first whitespace-separated word of each entry. For example, stored "veg"
                // against ["Veg Meal", "Non-Veg Meal"] selects index 0, and the loop stops at the
                // first hit.
                if (!name.equalsIgnoreCase("Gender")) {
                    for (int i = 0; i < selObjKeys.size(); i++) {
                        String selectedObjs[] = selObjKeys.get(i).split("\\s+");
                        if (selectedObjs[0].equalsIgnoreCase(optionItemValue)) {
                            holder.getSelectBookingItem().setSelection(i);
                            break;
                        }
                    }
                } else {
                    // Gender compares whole entries with indexOf, which is case-sensitive. A
                    // stored value missing from the list gives -1.
                    holder.getSelectBookingItem().setSelection(selObjKeys.indexOf(optionItemValue));
                }
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_MULTISELECT_LIST) {
            holder.getBookingItemHeading().setText(mUpdatedPerBookingOptions.get(position).getName());
            String key = mUpdatedPerBookingOptions.get(position).getOptionId();
            // Maps each item's label to its value. LinkedHashMap keeps item order, and a repeated
            // label keeps the value of its last item.
            LinkedHashMap<String, Object> optionItemMap = new LinkedHashMap<>();
            try {
                String jsonString = new Gson().toJson(mUpdatedPerBookingOptions.get(position).getOptionItems());
                JSONArray jOptionItems = new JSONArray(jsonString);
                for (int i = 0; i < jOptionItems.length(); i++) {
                    JSONObject jtemp = jOptionItems.getJSONObject(i);
                    optionItemMap.put(jtemp.getString("label"), jtemp.getString("value"));
                }

            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
            // Stored multi-select values are option values, not labels. Each one is turned back
            // into every label whose value matches it, ignoring case, with labels ordered by the
            // stored values.
            List<String> optionItemList = getOptionItemValueForMultiSelect(key);
            if (optionItemList != null && optionItemList.size() > 0) {
                List<String> keySet = new ArrayList<>();
                for (int i = 0; i < optionItemList.size(); i++) {
                    for (Map.Entry<String, Object> entry : optionItemMap.entrySet()) {
                        if (entry.getValue() != null && optionItemList.get(i).equalsIgnoreCase(entry.getValue().toString())) {
                            keySet.add(entry.getKey().toString());
                        }
                    }
                }
                if(keySet.size()>0){
                    // The bracket-trimmed list string joins labels with ", "; for example, [Wifi,
                    // Parking] becomes "Wifi, Parking". Setting it fires the multi-select watcher,
                    // which maps the labels back to values and rewrites the JSON entry.
                    holder.getBookingItemMultiList().setText((keySet.toString()).substring(1, (keySet.toString()).length()-1));
                }
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_IMAGE) {
            holder.getBookingItemHeading().setText(mUpdatedPerBookingOptions.get(position).getName());
            String optionItemValue = "";

            // The stored image value is the file name before its first dot, as the image watcher
            // writes it. Setting it as the label runs that watcher again, which stores the same
            // stem.
            optionItemValue = getOptionItemValue(mUpdatedPerBookingOptions.get(position).getOptionId());
            if (!optionItemValue.isEmpty()) {
                holder.getBrowseFileTv().setText(optionItemValue);
                holder.getTvRemoveSelectedImg().setVisibility(View.VISIBLE);
            }
        }

        // Only layouts that contain tv_item_desc get a description line. It is shown or hidden on
        // each bind, so a recycled row never keeps the previous option's text.
        if(holder.getTvItemDesc() != null){
            if (mUpdatedPerBookingOptions.get(position).getDescription() != null) {
                holder.getTvItemDesc().setText(mUpdatedPerBookingOptions.get(position).getDescription().toString());
                holder.getTvItemDesc().setVisibility(View.VISIBLE);
            } else {
                holder.getTvItemDesc().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one entry per input option, of the form {"optionId": id, "value": []}. Because it
     * appends, it is only called on a new array or on an empty one. For options "a" and "b" the
     * array becomes [{"optionId":"a","value":[]},{"optionId":"b","value":[]}].
     */
    private void formatBookingJsonArray() {
        JSONObject jBooking;
        for (int i = 0; i < mPerBookingOptions.size(); i++) {
            String optionId = mPerBookingOptions.get(i).getOptionId();
            JSONArray valueArray = new JSONArray();
            jBooking = new JSONObject();
            try {
                jBooking.put("optionId", optionId);
                jBooking.put("value", valueArray);
                mPerBookingSelectedJsonArrayResult.put(jBooking);
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }
    }


    /**
     * Returns the string form of element 0 of the "value" array in the entry whose optionId
     * matches, ignoring case. It returns "" when the array is null or empty or no entry matches.
     * The whole array is scanned, so a later duplicate entry wins. When the matching entry's value
     * array is empty, get(0) throws; the error is logged and "" comes back unless an earlier entry
     * had matched.
     */
    private String getOptionItemValue(String optionId) {
        String optionItemValue = "";
        if (mPerBookingSelectedJsonArray != null && mPerBookingSelectedJsonArray.length() > 0) {
            try {
                JSONObject obj;
                for (int i = 0; i < mPerBookingSelectedJsonArray.length(); i++) {
                    obj = mPerBookingSelectedJsonArray.getJSONObject(i);
                    if(obj!=null) {
                        if (obj.getString("optionId").equalsIgnoreCase(optionId)) {
                            optionItemValue = obj.getJSONArray("value").get(0).toString();
                        }
                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }
        return optionItemValue;
    }

    /**
     * Collects the string form of every element in the value array of each entry whose optionId
     * matches, ignoring case, in array order. It returns an empty list when nothing matches or the
     * selection array is null or empty. A JSONException is logged and ends the scan, keeping what
     * was collected so far.
     */
    private List<String> getOptionItemValueForMultiSelect(String optionId) {
        List<String> multiselectValueList = new ArrayList<>();
        if (mPerBookingSelectedJsonArray != null && mPerBookingSelectedJsonArray.length() > 0) {
            try {
                JSONObject obj;
                for (int i = 0; i < mPerBookingSelectedJsonArray.length(); i++) {
                    obj = mPerBookingSelectedJsonArray.getJSONObject(i);
                    if(obj!=null) {
                        if (obj.getString("optionId").equalsIgnoreCase(optionId)) {
                            JSONArray jsonArray = obj.getJSONArray("value");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                if(jsonArray.get(j)!=null) {
                                    multiselectValueList.add(jsonArray.get(j).toString());
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }
        return multiselectValueList;
    }

    /**
     * Keeps options whose inputDataType is STRING, DOUBLE, DATE, DATETIME or IMAGE first, then
     * BOOLEAN, LIST and MULTIPLE_SELECT_LIST, each group in input order. Options with a null,
     * empty or other type are left out. For example, input [BOOLEAN a, STRING b, LIST c, DATE d]
     * gives [b, d, a, c].
     */
    private List<PerBookingOptions> getUpdatedPerBookingOptions(){
        List<PerBookingOptions> mUpdatedOptionsList = new ArrayList<>();
        List<PerBookingOptions> addOnsList = new ArrayList<>();
        for(int index=0;index<mPerBookingOptions.size();index++){
            if(mPerBookingOptions.get(index).getInputDataType()!= null && !mPerBookingOptions.get(index).getInputDataType().isEmpty()) {
                if (mPerBookingOptions.get(index).getInputDataType().equalsIgnoreCase("STRING") ||
                        mPerBookingOptions.get(index).getInputDataType().equalsIgnoreCase("DOUBLE") ||
                        mPerBookingOptions.get(index).getInputDataType().equalsIgnoreCase("DATE") ||
                        mPerBookingOptions.get(index).getInputDataType().equalsIgnoreCase("DATETIME") ||
                        mPerBookingOptions.get(index).getInputDataType().equalsIgnoreCase("IMAGE")) {
                    mUpdatedOptionsList.add(mPerBookingOptions.get(index));

                } else if (mPerBookingOptions.get(index).getInputDataType().equalsIgnoreCase("BOOLEAN")) {
                    addOnsList.add(mPerBookingOptions.get(index));

                } else if (mPerBookingOptions.get(index).getInputDataType().equalsIgnoreCase("LIST")
                        || mPerBookingOptions.get(index).getInputDataType().equalsIgnoreCase("MULTIPLE_SELECT_LIST")) {
                    addOnsList.add(mPerBookingOptions.get(index));
                }
            }
        }
        // A new list is returned on each call, so callers that keep it see later changes to
        // element objects but not later reordering.
        List<PerBookingOptions> optionsList = new ArrayList<>();
        optionsList.addAll(mUpdatedOptionsList);
        optionsList.addAll(addOnsList);
        return optionsList;
    }


    /**
     * @param optionId  - optionId
     * @param optionVal - update value for perticular optionId
     */
    private void updateSelectedBookingJasonArray(String optionId, String optionVal) {

        // Writes optionVal as element 0 of the value array of every entry whose optionId matches,
        // ignoring case. On an empty value array put(0, ...) adds the element, and otherwise it
        // replaces the old one; for example, ["old"] becomes ["new"]. The passed array is used
        // when non-empty, and the constructor-built result array otherwise.
        if (mPerBookingSelectedJsonArray != null && mPerBookingSelectedJsonArray.length() > 0) {
            try {
                JSONObject obj = null;
                for (int i = 0; i < mPerBookingSelectedJsonArray.length(); i++) {
                    obj = mPerBookingSelectedJsonArray.getJSONObject(i);
                    if(obj!=null) {
                        if (obj.get("optionId").toString().equalsIgnoreCase(optionId)) {
                            mPerBookingSelectedJsonArray.getJSONObject(i).getJSONArray("value").put(0, optionVal);
                        }
                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        } else {
            // Reached when the caller passed null or an empty array. The constructor then made the
            // result array, which in the empty case is the caller's own instance.
            try {
                JSONObject obj = null;
                for (int i = 0; i < mPerBookingSelectedJsonArrayResult.length(); i++) {
                    obj = mPerBookingSelectedJsonArrayResult.getJSONObject(i);
                    if(obj!=null) {
                        if (obj.get("optionId").toString().equalsIgnoreCase(optionId)) {
                            mPerBookingSelectedJsonArrayResult.getJSONObject(i).getJSONArray("value").put(0, optionVal);
                        }
                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    /**
     * Replaces the value array of every matching entry with the given values, in list order; for
     * example, ["wifi","park"] yields "value":["wifi","park"]. An empty list leaves an empty value
     * array. Array choice follows the same rule as the single-value update.
     */
    private void updateSelectedBookingJasonArrayMultiSelect(String optionId, List<Object> optionVal) {
        if (mPerBookingSelectedJsonArray != null && mPerBookingSelectedJsonArray.length() > 0) {
            try {
                JSONObject obj = null;
                for (int i = 0; i < mPerBookingSelectedJsonArray.length(); i++) {
                    obj = mPerBookingSelectedJsonArray.getJSONObject(i);
                    if(obj!=null) {
                        if (obj.get("optionId").toString().equalsIgnoreCase(optionId)) {
                            // A fresh array drops old elements first. Without it, a shorter new
                            // selection would leave earlier values beyond its length in place.
                            obj.put("value", new JSONArray());
                            for (int j = 0; j < optionVal.size(); j++) {
                                mPerBookingSelectedJsonArray.getJSONObject(i).getJSONArray("value").put(j, optionVal.get(j));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        } else {
            try {
                JSONObject obj = null;
                for (int i = 0; i < mPerBookingSelectedJsonArrayResult.length(); i++) {
                    obj = mPerBookingSelectedJsonArrayResult.getJSONObject(i);
                    if(obj!=null) {
                        if (obj.get("optionId").toString().equalsIgnoreCase(optionId)) {
                            obj.put("value", new JSONArray());
                            for (int j = 0; j < optionVal.size(); j++) {
                                mPerBookingSelectedJsonArrayResult.getJSONObject(i).getJSONArray("value").put(j, optionVal.get(j));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rebuilding here keeps mUpdatedPerBookingOptions in step with the current input list.
        // RecyclerView asks for the view type before creating or binding a row, so
        // configureViewHolder and every listener can rely on the list.
        mUpdatedPerBookingOptions = getUpdatedPerBookingOptions();
        if (mUpdatedPerBookingOptions.get(position).getInputDataType().equalsIgnoreCase("STRING")) {
            return TYPE_ITEM_STRING;
        } else if (mUpdatedPerBookingOptions.get(position).getInputDataType().equalsIgnoreCase("DOUBLE")) {
            return TYPE_ITEM_DOUBLE;
        } else if (mUpdatedPerBookingOptions.get(position).getInputDataType().equalsIgnoreCase("BOOLEAN")) {
            return TYPE_ITEM_BOOLEAN;
        } else if (mUpdatedPerBookingOptions.get(position).getInputDataType().equalsIgnoreCase("DATE")) {
            return TYPE_ITEM_DATE;
        } else if (mUpdatedPerBookingOptions.get(position).getInputDataType().equalsIgnoreCase("DATETIME")) {
            return TYPE_ITEM_DATE_TIME;
        } else if (mUpdatedPerBookingOptions.get(position).getInputDataType().equalsIgnoreCase("LIST")) {
            return TYPE_ITEM_LIST;
        }else if(mUpdatedPerBookingOptions.get(position).getInputDataType().equalsIgnoreCase("MULTIPLE_SELECT_LIST")){
            return TYPE_ITEM_MULTISELECT_LIST;
        } else if (mUpdatedPerBookingOptions.get(position).getInputDataType().equalsIgnoreCase("IMAGE")) {
            return TYPE_ITEM_IMAGE;
        }
        return TYPE_ITEM_DEFAULT;
    }

    /**
     * Returns the array all edits were written to: the caller's array when one was passed (filled
     * in place if it was empty), else the result array built by the constructor.
     */
    public JSONArray getPerBookingSelectedJsonArray() {
        return mPerBookingSelectedJsonArray==null?mPerBookingSelectedJsonArrayResult:mPerBookingSelectedJsonArray;
    }

    /**
     * Applies an image chosen through ShowImageUploadListener to the row recorded by the last
     * browse tap. Setting the file name fires the image watcher, which stores the name before its
     * first dot in the JSON and the full name on the option.
     */
    public void setImageAndUpdateData(Bitmap thumbBm, int requestCode, String fileName) {
        mViewHolderForImage.getSelectedImageView().setImageBitmap(thumbBm);
        mViewHolderForImage.getBrowseFileTv().setText(fileName);
        mViewHolderForImage.getTvRemoveSelectedImg().setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every known row type is filled by configureViewHolder, which branches on the type again.
        // TYPE_ITEM_DEFAULT has no case and is left unbound.
        switch (holder.getItemViewType()) {

            case TYPE_ITEM_STRING:
                configureViewHolder(holder, position);
                break;
            case TYPE_ITEM_DOUBLE:
                configureViewHolder(holder, position);
                break;
            case TYPE_ITEM_BOOLEAN:
                configureViewHolder(holder, position);
                break;
            case TYPE_ITEM_DATE:
                configureViewHolder(holder, position);
                break;
            case TYPE_ITEM_DATE_TIME:
                configureViewHolder(holder, position);
                break;
            case TYPE_ITEM_LIST:
                configureViewHolder(holder, position);
                break;
            case TYPE_ITEM_IMAGE:
                configureViewHolder(holder, position);
                break;
            case TYPE_ITEM_MULTISELECT_LIST:
                configureViewHolder(holder, position);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {

        // Remains null for a type without a case below, and that null is what gets returned.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch (type) {
            case TYPE_ITEM_STRING: {
                // STRING, DOUBLE, DATE, DATETIME and MULTIPLE_SELECT_LIST share value_item_layout.
                // The ViewHolder constructor sets the input type and watcher that distinguish
                // them.
                view = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parent, false);
                viewHolder = new ViewHolder(view, type);
                break;
            }
            case TYPE_ITEM_DOUBLE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parent, false);
                viewHolder = new ViewHolder(view, type);
                break;
            }
            case TYPE_ITEM_BOOLEAN: {
                view = LayoutInflater.from(mContext).inflate(R.layout.addon_item_layout, parent, false);
                viewHolder = new ViewHolder(view, type);
                break;
            }
            case TYPE_ITEM_DATE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parent, false);
                viewHolder = new ViewHolder(view, type);
                ((ViewHolder) viewHolder).getBookingItmDate().setFocusable(false);
                ((ViewHolder) viewHolder).getBookingItmDate().setFocusableInTouchMode(false);
                ((ViewHolder) viewHolder).getBookingItmDate().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked view is the date EditText itself. findViewById on a view
                        // returns that view when its own id matches, so editText is the tapped
                        // field.
                        final EditText editText = (EditText) view.findViewById(R.id.edittext_item_textview);
                        int year, month, day;
                        // A non-empty field is expected to hold text this picker wrote, in
                        // year-month-day form split on "-". For example, "Y-07-9" opens the picker
                        // on month index 6, day 9.
                        if(editText.getText()!=null && editText.getText().toString()!=null && !editText.getText().toString().isEmpty()) {
                            String[] strdate = editText.getText().toString().split("-");
                            year = Integer.parseInt(strdate[0]);
                            // stored month is 1-based, the picker expects 0-based
                            month = Integer.parseInt(strdate[1]) - 1;
                            day = Integer.parseInt(strdate[2]);
                        } else {
                            // An empty field opens the picker on today's date.
                            final Calendar c = Calendar.getInstance();
                            year = c.get(Calendar.YEAR);
                            month = c.get(Calendar.MONTH);
                            day = c.get(Calendar.DAY_OF_MONTH);
                        }
                            final DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    // The picker's month is 0-based, so it is raised by one and
                                    // zero-padded, while the day is not padded. For example, month
                                    // index 2 and day 7 produce "-03-7" after the year.
                                    month = month+1;
                                    String actualMonth = month<10?"0"+month:""+month;
                                    // Setting the text fires the DATE watcher, which stores the
                                    // string in the JSON entry and on the option.
                                    editText.setText(year + "-" + actualMonth + "-" + day);
                                }
                            }, year, month, day);
                            // The maximum is now, so only today and earlier days can be picked.
                            picker.getDatePicker().setMaxDate(new Date().getTime());
                            picker.show();
                    }
                });

                break;
            }
            case TYPE_ITEM_DATE_TIME: {
                view = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parent, false);
                viewHolder = new ViewHolder(view, type);
                ((ViewHolder) viewHolder).getBookingItmDateTime().setFocusable(false);
                ((ViewHolder) viewHolder).getBookingItmDateTime().setFocusableInTouchMode(false);
                ((ViewHolder) viewHolder).getBookingItmDateTime().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final EditText editText = (EditText) view.findViewById(R.id.edittext_item_textview);
                        int year, month, day;
                        if (editText.getText() != null && editText.getText().toString() != null && !editText.getText().toString().isEmpty()) {
                            String[] strdate = editText.getText().toString().split("-");
                            year = Integer.parseInt(strdate[0]);
                            // stored month is 1-based, the picker expects 0-based
                            month = Integer.parseInt(strdate[1]) - 1;
                            // The third "-" part holds the day followed by the time, so only the
                            // text before the first space is parsed. For example, "9 14:05:00"
                            // gives day 9.
                            String[] strday = strdate[2].split(" ");
                            day = Integer.parseInt(strday[0]);
                        } else {
                            final Calendar c = Calendar.getInstance();
                            year = c.get(Calendar.YEAR);
                            month = c.get(Calendar.MONTH);
                            day = c.get(Calendar.DAY_OF_MONTH);
                        }

                        final DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, final int year1, final int month1, final int day1) {
                                // After a date is chosen, a 24-hour time picker opens at the
                                // current hour and minute. The stored string is written only once
                                // a time is set.
                                final Calendar c = Calendar.getInstance();
                                int curHour = c.get(Calendar.HOUR_OF_DAY);
                                int curMinute = c.get(Calendar.MINUTE);

                                TimePickerDialog timePicker = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                                        // Seconds are always written as 00. For example, 14:05
                                        // becomes "14:05:00", with Locale.ENGLISH keeping the
                                        // digits Western.
                                        String time = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hourOfDay, minutes, 0);
                                        // Unlike the DATE row, month and day are not zero-padded
                                        // here. For example, month index 2, day 9 and 14:05 give
                                        // "-3-9 14:05:00" after the year.
                                        String actualDateTime = year1 + "-" + (month1 + 1) + "-" + day1 + " " + time;
                                        editText.setText(actualDateTime);
                                    }
                                }, curHour, curMinute, true);
                                timePicker.show();
                            }
                        }, year, month, day);
                        // The minimum is now, so only today and later days can be picked.
                        picker.getDatePicker().setMinDate(new Date().getTime());
                        picker.show();
                    }
                });
                break;
            }
            case TYPE_ITEM_LIST: {
                // LIST rows use item_selection_layout, whose TitleSelectionView reports the user's
                // choice through the listener set in the ViewHolder constructor.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_selection_layout, parent, false);
                viewHolder = new ViewHolder(view, type);
                break;
            }
            case TYPE_ITEM_IMAGE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_type_image, parent, false);
                viewHolder = new ViewHolder(view, type);

                // A separately named reference to the holder so the click listener below can
                // capture it.
                ViewHolder viewHolder1 = (ViewHolder) viewHolder;
                ((ViewHolder) viewHolder).getBrowseFileLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The holder is recorded before the listener is called, so
                        // setImageAndUpdateData later writes into this row. The request code
                        // passed on is 1.
                        mViewHolderForImage = viewHolder1;
                        showImageUploadListener.showImageUplaodFragment(viewHolder1.getAdapterPosition(), 1);
                    }
                });

                break;
            }
            case TYPE_ITEM_MULTISELECT_LIST:{
                // Multi-select rows reuse value_item_layout. The EditText only shows the chosen
                // labels and opens a dialog on tap.
                view = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parent, false);
                viewHolder = new ViewHolder(view, type);
                //set EditText as non editable
                ((ViewHolder) viewHolder).getBookingItemMultiList().setFocusable(false);
                ((ViewHolder) viewHolder).getBookingItemMultiList().setFocusableInTouchMode(false);

                ViewHolder viewHolder1 = (ViewHolder) viewHolder;
                ((ViewHolder) viewHolder).getBookingItemMultiList().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Option labels are read again on every tap, by this holder's current
                        // adapter position in the display list.
                        mOptionItemKeyList = new ArrayList<>();
                        try {
                            String jsonString = new Gson().toJson(mUpdatedPerBookingOptions.get(viewHolder1.getAdapterPosition()).getOptionItems());
                            JSONArray jOptionItems = new JSONArray(jsonString);
                            for (int j = 0; j < jOptionItems.length(); j++) {
                                JSONObject jItem = jOptionItems.getJSONObject(j);
                                mOptionItemKeyList.add(jItem.getString("label"));
                            }
                        } catch (JSONException e) {
                            DebugLog.error(e.getMessage());
                        }
                        final EditText editText = (EditText) v.findViewById(R.id.edittext_item_textview);
                        boolean[] curSelectedItems = null;
                        // An empty field leaves curSelectedItems null, which opens the dialog with
                        // nothing checked. Otherwise the text is split on ","; for example, "Wifi,
                        // Parking" gives "Wifi" and " Parking", each trimmed before comparing.
                        if(editText.getText()!=null && !editText.getText().toString().isEmpty()){
                            String[] prevSelectedItems= editText.getText().toString().split(",");
                            curSelectedItems = new boolean[mOptionItemKeyList.size()];
                            for (String item: prevSelectedItems) {
                                for(int i=0;i<mOptionItemKeyList.size();i++){
                                    // Once a label is marked checked it stays checked, so later,
                                    // non-matching parts of the text cannot clear it.
                                    if(!curSelectedItems[i])
                                        curSelectedItems[i] = mOptionItemKeyList.get(i).trim().equalsIgnoreCase(item.trim());
                                }
                            }
                        }
                        // The dialog takes its items as a CharSequence array, in option order,
                        // matching the indexes of curSelectedItems and mOptionItemKeyList.
                        CharSequence[] optionItems = new String[mOptionItemKeyList.size()];
                        for(int k = 0; k< mOptionItemKeyList.size(); k++){
                            optionItems[k] = mOptionItemKeyList.get(k);
                        }
                        // Seeded with the labels already checked, in option order, so that Done
                        // with no toggles writes back the same selection.
                        mCurSelectedItemList = new ArrayList<>();
                        if(curSelectedItems!=null && curSelectedItems.length >0){
                            for (int i=0;i<curSelectedItems.length; i++){
                                if(curSelectedItems[i]){
                                    mCurSelectedItemList.add(optionItems[i].toString());
                                }
                            }
                        }
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                        alertDialogBuilder.setTitle(mUpdatedPerBookingOptions.get(viewHolder1.getAdapterPosition()).getName());
                        // The dialog's own checked flags and mCurSelectedItemList change together
                        // through this listener. Newly checked labels go to the end of the list,
                        // so the field shows labels in the order they were checked.
                        alertDialogBuilder.setMultiChoiceItems(optionItems, curSelectedItems,new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int pos, boolean isChecked) {
                                if (isChecked) {
                                    mCurSelectedItemList.add(mOptionItemKeyList.get(pos));
                                } else if (mCurSelectedItemList.contains(mOptionItemKeyList.get(pos))) {
                                    mCurSelectedItemList.remove(mOptionItemKeyList.get(pos));
                                }
                            }
                        }).setPositiveButton("Done!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The list string minus its brackets becomes the field text; for
                                // example, [Wifi, Parking] gives "Wifi, Parking". An empty list
                                // prints "[]", which trims to "", and the watcher then clears the
                                // stored values.
                                editText.setText((mCurSelectedItemList.toString()).substring(1, (mCurSelectedItemList.toString()).length()-1));
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                });

                break;
            }
        }

        // Cast back from the RecyclerView.ViewHolder local to this adapter's holder type.
        return (ViewHolder) viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count is worked out again from the input list on each call, so it always equals the
        // number of rows that pass the type filter.
        return getUpdatedPerBookingOptions().size();
    }

    /**
     * Returns the list last built by getItemViewType, holding the values the listeners set, or
     * null if RecyclerView has not asked for a view type yet.
     */
    public List<PerBookingOptions> getPerBookingOptionList(){
        return mUpdatedPerBookingOptions;
    }

    /**
     * Implemented by the host. It opens image selection for the given row and later hands the
     * result back through setImageAndUpdateData.
     */
    public interface ShowImageUploadListener {
        void showImageUplaodFragment(int position, int requestCode);
    }

    /**
     * Notified from boolean add-on rows with the option name and its price parsed as a float, 0
     * when the option has no price. Yes adds the price and No removes it.
     */
    public interface UpdateBookingAddOnPriceListener{
        void addBookingAddOnPrice(String addOnName, float addOnPrice);
        void removeBookingAddOnPrice(String addOnName, float addOnPrice);
    }

    /**
     * Looks up only the views its row type uses; the other fields stay null. The adapter reads
     * them through the private getters, which the outer class can reach.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView bookingItemHeading;
        private EditText bookingItemText;
        private EditText bookingItemNumber;
        private EditText bookingItmDate;
        private EditText bookingItmDateTime;
        private TitleSelectionView selectBookingItem;
        private TextView paxHeading;
        private TextView addOnItemHeading;
        private RadioGroup mAddOnsRadioGrp;
        private RadioButton addOnRadioYes;
        private RadioButton addOnRadioNo;
        private TextView addonItemDescription;
        private TextView tvItemDesc;
        private LinearLayout browseFileLayout;
        private ImageView mSelectedImageView;
        private TextView mBrowseFileTv;
        private EditText bookingItemMultiList;
        private TextView mTvRemoveSelectedImg;


        public ViewHolder(View view, int type) {
            super(view);
            // pax_title_txt is used without a null check, so every layout inflated here must
            // contain it; it is always hidden.
            paxHeading = (TextView) view.findViewById(R.id.pax_title_txt);
            tvItemDesc = (TextView)view.findViewById(R.id.tv_item_desc);
            paxHeading.setVisibility(View.GONE);
            if (type == TYPE_ITEM_STRING) {
                bookingItemHeading = (TextView) view.findViewById(R.id.option_item_title);
                bookingItemText = (EditText) view.findViewById(R.id.edittext_item_textview);
                // Each keystroke writes the full current text, not a delta, into the JSON entry
                // and the option. The last change therefore always holds the whole field.
                bookingItemText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                bookingItemText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // getAdapterPosition indexes mUpdatedPerBookingOptions, so the write goes
                        // to the option shown in this row, not to the input list at that index.
                        updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), getBookingItemText().getText().toString());
                        mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue(getBookingItemText().getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
            if (type == TYPE_ITEM_DOUBLE) {
                bookingItemHeading = (TextView) view.findViewById(R.id.option_item_title);
                bookingItemNumber = (EditText) view.findViewById(R.id.edittext_item_textview);
                // The decimal flag lets a decimal point be typed along with digits.
                bookingItemNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                bookingItemNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), getBookingItemNumber().getText().toString());
                        mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue(getBookingItemNumber().getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

            } else if (type == TYPE_ITEM_DATE) {
                bookingItemHeading = (TextView) view.findViewById(R.id.option_item_title);
                bookingItmDate = (EditText) view.findViewById(R.id.edittext_item_textview);
                // Non-focusable fields get no keyboard. A tap goes to the click listener set in
                // onCreateViewHolder, which opens the date picker.
                bookingItmDate.setFocusable(false);
                bookingItmDate.setFocusableInTouchMode(false);
                bookingItmDate.setInputType(InputType.TYPE_CLASS_DATETIME);
                bookingItmDate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Whatever the picker wrote is stored verbatim, so the JSON holds the
                        // year-month-day text as shown.
                        updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), getBookingItmDate().getText().toString());
                        mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue(getBookingItmDate().getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            } else if (type == TYPE_ITEM_DATE_TIME) {
                bookingItemHeading = (TextView) view.findViewById(R.id.option_item_title);
                bookingItmDateTime = (EditText) view.findViewById(R.id.edittext_item_textview);
                bookingItmDateTime.setFocusable(false);
                bookingItmDateTime.setFocusableInTouchMode(false);
                bookingItmDateTime.setInputType(InputType.TYPE_CLASS_DATETIME);
                bookingItmDateTime.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The stored date-time is the exact text set by the time picker's
                        // callback, with unpadded month and day.
                        updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), getBookingItmDateTime().getText().toString());
                        mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue(getBookingItmDateTime().getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            } else if (type == TYPE_ITEM_BOOLEAN) {
                addOnItemHeading = (TextView) view.findViewById(R.id.addOn_option_title);
                addOnRadioYes = (RadioButton) view.findViewById(R.id.addOn_radio_yes);
                addOnRadioNo = (RadioButton) view.findViewById(R.id.addOn_radio_no);
                addonItemDescription = (TextView) view.findViewById(R.id.addOn_description);
                mAddOnsRadioGrp = (RadioGroup) view.findViewById(R.id.addOn_radio_group);
                mAddOnsRadioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // view here is the row view passed to the constructor. A checkedId of -1
                        // from clearCheck finds no button and returns before any write.
                        final RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
                        if (radioButton == null) {
                            return;
                        }
                        // The price string falls back to "0" when the option has no price, so the
                        // listener gets 0.0f. For example, a price of 150.5 is passed as 150.5f.
                        String price = mUpdatedPerBookingOptions.get(getAdapterPosition()).getPrice()!=null?mUpdatedPerBookingOptions.get(getAdapterPosition()).getPrice().toString():"0";
                        if (radioButton.equals(getAddOnRadioYes())) {
                            // Yes stores "true" and reports the price as added.
                            updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), "true");
                            mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue("true");
                            updateBookingAddOnPriceListener.addBookingAddOnPrice(mUpdatedPerBookingOptions.get(getAdapterPosition()).getName(), Float.parseFloat(price));

                        } else if (radioButton.equals(getAddOnRadioNo())) {
                            // No stores "false" and reports the price as removed, so a switch from
                            // Yes to No takes it back out.
                            updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), "false");
                            mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue("false");
                            updateBookingAddOnPriceListener.removeBookingAddOnPrice(mUpdatedPerBookingOptions.get(getAdapterPosition()).getName(), Float.parseFloat(price));

                        } else {
                            // Reached only for a checked button that is neither Yes nor No. It
                            // stores the text "null" and reports the price as removed.
                            updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), "null");
                            mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue("null");
                            updateBookingAddOnPriceListener.removeBookingAddOnPrice(mUpdatedPerBookingOptions.get(getAdapterPosition()).getName(), Float.parseFloat(price));

                        }
                    }
                });
            } else if (type == TYPE_ITEM_LIST) {
                bookingItemHeading = (TextView) view.findViewById(R.id.pax_item_title);
                selectBookingItem = (TitleSelectionView) view.findViewById(R.id.pax_select_option);
                selectBookingItem.setOnTitleSelectedListner(new TitleSelectionView.OnTitleSelectedListener() {
                    @Override
                    public void onTitleSelected(int paxId, String value) {
                        // The value reported by the selector is stored unchanged as element 0 of
                        // the option's value array and on the option.
                        updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), value);
                        mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue(value);
                    }
                });


            }else if(type == TYPE_ITEM_MULTISELECT_LIST){
            bookingItemHeading = (TextView) view.findViewById(R.id.option_item_title);
            bookingItemMultiList = (EditText) view.findViewById(R.id.edittext_item_textview);
            // Non-focusable, so a tap opens the multi-select dialog set in onCreateViewHolder
            // instead of a keyboard.
            bookingItemMultiList.setFocusable(false);
            bookingItemMultiList.setFocusableInTouchMode(false);
            bookingItemMultiList.setInputType(InputType.TYPE_CLASS_TEXT);
            bookingItemMultiList.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if(getBookingItemMultiList().getText()!=null) {
                        // The field holds labels joined by ", ". Splitting on "," and trimming
                        // below turns "Wifi, Parking" into "Wifi" and "Parking".
                        String[] strSplit = getBookingItemMultiList().getText().toString().split(",");
                        LinkedHashMap<String, Object> optionItemMap = new LinkedHashMap<>();
                        try {
                            // The label-to-value map is rebuilt on each change from the option at
                            // this row's adapter position.
                            String jsonString = new Gson().toJson(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionItems());
                            JSONArray jOptionItems = new JSONArray(jsonString);
                            for (int i3 = 0; i3 < jOptionItems.length(); i3++) {
                                JSONObject jtemp = jOptionItems.getJSONObject(i3);
                                optionItemMap.put(jtemp.getString("label"), jtemp.getString("value"));
                            }

                        } catch (JSONException e) {
                            DebugLog.error(e.getMessage());
                        }
                        if (strSplit.length > 0) {
                            List<String> curSelectedItemList = new ArrayList<>();
                            // Each label is swapped for the value of every item whose trimmed
                            // label matches, ignoring case. For example, with items Wifi→"wifi"
                            // and Parking→"park", "Wifi, Parking" gives ["wifi","park"].
                            for (String s : strSplit) {
                                for (Map.Entry<String, Object> entry : optionItemMap.entrySet()) {
                                    if(entry.getKey()!=null) {
                                        if (s.trim().equalsIgnoreCase(entry.getKey().toString().trim())) {
                                            curSelectedItemList.add((String) entry.getValue());
                                        }
                                    }
                                }
                            }
                            // Writes when at least one label matched. After Done with nothing
                            // checked, the text is "" and the stored values are cleared.
                            if(curSelectedItemList.size()>0 || getBookingItemMultiList().getText().toString().isEmpty()){
                                updateSelectedBookingJasonArrayMultiSelect(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), (List) curSelectedItemList);
                                mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue(getBookingItemMultiList().getText().toString());
                            }
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            }  else if (type == TYPE_ITEM_IMAGE) {
                bookingItemHeading = (TextView) view.findViewById(R.id.option_item_title);
                browseFileLayout = (LinearLayout) view.findViewById(R.id.browse_file_layout);
                mSelectedImageView = (ImageView) view.findViewById(R.id.browse_file_icon);
                mBrowseFileTv = (TextView) view.findViewById(R.id.browse_file_txt);
                // The file-name label is the single source for the stored image value: any text
                // change on it rewrites the JSON entry.
                mBrowseFileTv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String fileNamme = "";
                        // "Browse your file for query" is the empty-state label. Any other text is
                        // taken as a chosen file name.
                        if(!charSequence.toString().equalsIgnoreCase("Browse your file for query")) {
                            try{
                                // Only the part before the first dot is stored; for example,
                                // "photo.jpg" stores "photo". A name with no dot is stored whole.
                                fileNamme = getBrowseFileTv().getText().toString().split("\\.")[0];
                            }catch(Exception ex){
                                DebugLog.error(ex.getMessage());
                            }
                            updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), fileNamme);
                            // The option object keeps the full label text, so it and the JSON
                            // entry differ by the extension.
                            mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue(getBrowseFileTv().getText().toString());
                        } else {
                            // Back at the empty-state label, both the JSON value and the option
                            // value become "".
                            updateSelectedBookingJasonArray(mUpdatedPerBookingOptions.get(getAdapterPosition()).getOptionId(), "");
                            mUpdatedPerBookingOptions.get(getAdapterPosition()).setBookingOptionValue("");

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                // The remove control is shown only while a file is chosen, as configureViewHolder
                // and setImageAndUpdateData make it visible.
                mTvRemoveSelectedImg = (TextView) view.findViewById(R.id.tv_img_remove_selected);
                mTvRemoveSelectedImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resetting the label to the empty-state text fires the image watcher,
                        // which clears the stored value. The icon goes back to the upload drawable
                        // and the remove control is hidden.
                        getSelectedImageView().setImageBitmap(null);
                        getSelectedImageView().setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cloud_upload));
                        getBrowseFileTv().setText("Browse your file for query");
                        getTvRemoveSelectedImg().setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * These getters return null for views the row's type does not use, so callers go through
         * configureViewHolder's type branches first.
         */
        private TextView getBookingItemHeading() {
            return bookingItemHeading;
        }

        private EditText getBookingItemText() {
            return bookingItemText;
        }

        private EditText getBookingItemNumber() {
            return bookingItemNumber;
        }

        private EditText getBookingItmDate() {
            return bookingItmDate;
        }

        private EditText getBookingItmDateTime() {
            return bookingItmDateTime;
        }

        private TitleSelectionView getSelectBookingItem() {
            return selectBookingItem;
        }

        private TextView getAddOnItemHeading() {
            return addOnItemHeading;
        }

        private RadioButton getAddOnRadioYes() {
            return addOnRadioYes;
        }

        private RadioButton getAddOnRadioNo() {
            return addOnRadioNo;
        }

        private TextView getAddonItemDescription() {
            return addonItemDescription;
        }

        private TextView getTvItemDesc() {
            return tvItemDesc;
        }

        private RadioGroup getAddOnsRadioGroup(){
            return mAddOnsRadioGrp;
        }

        private LinearLayout getBrowseFileLayout() {
            return browseFileLayout;
        }

        private ImageView getSelectedImageView() {
            return mSelectedImageView;
        }

        private TextView getBrowseFileTv() {
            return mBrowseFileTv;
        }

        private TextView getTvRemoveSelectedImg() {
            return mTvRemoveSelectedImg;
        }

        private EditText getBookingItemMultiList() {
            return bookingItemMultiList;
        }
    }

}
