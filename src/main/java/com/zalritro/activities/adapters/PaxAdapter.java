/*
 * Renders a form of per-passenger options in a RecyclerView, where the flat option list is cut
 * into equal blocks, one block per adult, and each row's input widget is chosen from the option's
 * input data type. Values typed or picked travel through text watchers, radio and selection
 * listeners into a JSON array holding one object per pax, keyed by option id with a "value" array.
 * Binding reads that same array back, so a recycled row shows the value stored for its new
 * position. The array is the one passed to the constructor or, when that is null, one built empty
 * there. Boolean add-ons also report prices to a listener, and image rows hand off to an upload
 * listener and later receive their bitmap through setImageAndUpdateData.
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
import com.zalritro.activities.domains.PerPaxOptions;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.utilities.customviews.TitleSelectionView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.logging.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaxAdapter extends RecyclerView.Adapter<PaxAdapter.ViewHolder> {

    /**
     * View type codes produced by getItemViewType from each option's input data type. Each code
     * picks a layout in onCreateViewHolder and a widget set in ViewHolder; TYPE_ITEM_DEFAULT
     * covers any unmatched type, gets a bare View and is never bound.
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
    private Context mContext;
    private List<PerPaxOptions> mPerPaxOptions;
    /**
     * Position of the row inside its pax block, recomputed on every bind; zero marks the first row
     * of a block, which shows the "Adult N" heading.
     */
    private int paxItemCounter = 0;
    private int paxCountItem; // options per pax: OptionsList/paxCount
    /**
     * Zero-based pax index of the row bound most recently. getOptionItemValue and
     * getOptionItemValueForMultiSelect read it instead of taking a parameter, so their results
     * depend on configureViewHolder having just set it.
     */
    private int mCurPaxCounter;
    private int mTotalAdultPaxCounter;
    /**
     * Labels checked in the multi-select dialog that is open; replaced with a fresh list each time
     * a dialog opens, then seeded with the labels already shown in the field.
     */
    private List<String> mCurSelectedItemList;
    /**
     * Labels of the option whose multi-select dialog is open, in option order, so the dialog's
     * item index "which" maps directly to a label here.
     */
    private List<String> mOptionItemKeyList;
    private JSONObject paxCounterJsonObj;
    /**
     * Selections passed in by the caller, one JSONObject per pax; writes go into it in place, so
     * the caller's own array holds the edits.
     */
    private JSONArray mPerPaxSelectedJsonArray;
    /**
     * Built by formatPerPaxJsonArray only when the caller passed no array; it then receives every
     * write and getPerPaxSelectedJsonArray returns it.
     */
    private JSONArray mPerPaxSelectedJsonArrayResult;
    private ShowPaxImageUploadListener showImageUploadListener;
    private UpdatePaxAddOnPriceListener updatePaxAddOnPriceListener;
    /**
     * Holder of the image row whose browse layout was clicked last; setImageAndUpdateData writes
     * the chosen bitmap into this holder.
     */
    private ViewHolder mViewHolderForImage;

    /**
     * The option list holds every pax's options back to back, and paxCountItem comes from integer
     * division, for example 6 options and 2 adults give 3 rows per pax. adultPaxCounter is a
     * divisor here and in every position-to-pax conversion, so it has to be at least 1.
     */
    public PaxAdapter(Context context, int adultPaxCounter, List<PerPaxOptions> perPaxOptions, JSONArray optedPaxJsonArray, ShowPaxImageUploadListener showImageUploadListener, UpdatePaxAddOnPriceListener updatePaxAddOnPriceListener) {
        this.mContext = context;
        this.mTotalAdultPaxCounter = adultPaxCounter;
        this.mPerPaxOptions = perPaxOptions;
        this.mPerPaxSelectedJsonArray = optedPaxJsonArray;
        this.showImageUploadListener = showImageUploadListener;
        this.updatePaxAddOnPriceListener = updatePaxAddOnPriceListener;
        // Only without stored selections is an empty structure built, with one entry per adult;
        // with a caller array its contents are kept and shown as they stand.
        if (mPerPaxSelectedJsonArray == null) {
            mPerPaxSelectedJsonArrayResult = new JSONArray();
            paxCounterJsonObj = new JSONObject();
            formatPerPaxJsonArray();
        }
        paxCountItem = this.mPerPaxOptions.size() / this.mTotalAdultPaxCounter;
    }

    /**
     * Heading state is worked out from itemPosition on every bind, so the "Adult N" titles follow
     * the row's place in the list, not the order rows are bound in. With paxCountItem 3, rows 0,
     * 1, 2 show "Adult 1", hide, hide, and row 3 shows "Adult 2". With paxCountItem 1 every row
     * shows a title.
     */
    private void configureViewHolder(ViewHolder holder, int itemPosition) {
        // Stored in the field because the value lookups below read mCurPaxCounter rather than
        // receiving the pax index, so this assignment has to come before any of them.
        mCurPaxCounter = itemPosition / paxCountItem;
        paxItemCounter = itemPosition % paxCountItem;
        if (paxItemCounter == 0) {
            ViewHolder.getPaxCountHeading(holder).setText("Adult " + String.valueOf(mCurPaxCounter + 1));
            ViewHolder.getPaxCountHeading(holder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getPaxCountHeading(holder).setVisibility(View.GONE);
        }
        // Each type branch sets the heading and then restores the stored value for this pax and
        // option. A recycled holder still shows the text of the row it last displayed, so each
        // branch either overwrites that text or clears it.
        if (holder.getItemViewType() == TYPE_ITEM_STRING) {
            ViewHolder.getPaxItemHeading(holder).setText(mPerPaxOptions.get(itemPosition).getName());
            String OptionItemValue = getOptionItemValue(mPerPaxOptions.get(itemPosition).getOptionId());
            // Setting the text also fires the holder's text watcher, which writes the same value
            // back into the JSON for this position. Clearing happens only when the field is not
            // already empty, so an empty row is not written again with "".
            if (!OptionItemValue.isEmpty()) {
                ViewHolder.getPaxItemText(holder).setText(OptionItemValue);
            } else if (!ViewHolder.getPaxItemText(holder).getText().toString().isEmpty()) {
                ViewHolder.getPaxItemText(holder).setText("");
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_DOUBLE) {
            ViewHolder.getPaxItemHeading(holder).setText(mPerPaxOptions.get(itemPosition).getName());
            String OptionItemValue = getOptionItemValue(mPerPaxOptions.get(itemPosition).getOptionId());
            if (!OptionItemValue.isEmpty()) {
                ViewHolder.getPaxItemNumber(holder).setText(OptionItemValue);
            } else if (!ViewHolder.getPaxItemNumber(holder).getText().toString().isEmpty()) {
                ViewHolder.getPaxItemNumber(holder).setText("");
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_DATE) {
            ViewHolder.getPaxItemHeading(holder).setText(mPerPaxOptions.get(itemPosition).getName());
            String OptionItemValue = getOptionItemValue(mPerPaxOptions.get(itemPosition).getOptionId());
            if (!OptionItemValue.isEmpty()) {
                ViewHolder.getPaxItemDate(holder).setText(OptionItemValue);
            } else if (!ViewHolder.getPaxItemDate(holder).getText().toString().isEmpty()) {
                ViewHolder.getPaxItemDate(holder).setText("");
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_DATE_TIME) {
            ViewHolder.getPaxItemHeading(holder).setText(mPerPaxOptions.get(itemPosition).getName());
            String OptionItemValue = getOptionItemValue(mPerPaxOptions.get(itemPosition).getOptionId());
            if (!OptionItemValue.isEmpty()) {
                ViewHolder.getPaxItemDateTime(holder).setText(OptionItemValue);
            } else if (!ViewHolder.getPaxItemDateTime(holder).getText().toString().isEmpty()) {
                ViewHolder.getPaxItemDateTime(holder).setText("");
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_LIST) {
            ViewHolder.getPaxItemHeading(holder).setText(mPerPaxOptions.get(itemPosition).getName());
            String optionId = mPerPaxOptions.get(itemPosition).getOptionId();
            String curOptName = mPerPaxOptions.get(itemPosition).getName();
            List<String> optionItemValueList = new ArrayList<>();
            try {
                // Option items are serialised with Gson and parsed again as JSON so each item's
                // "value" can be read by key. An item without "value" throws, the loop stops
                // there, and the list keeps only the items read before it.
                String optionListString = new Gson().toJson(mPerPaxOptions.get(itemPosition).getOptionItems());
                JSONArray optionItemsJsonArr = new JSONArray(optionListString);
                for (int index = 0; index < optionItemsJsonArr.length(); index++) {
                    JSONObject optionItemJsonObj = optionItemsJsonArr.getJSONObject(index);
                    optionItemValueList.add(optionItemJsonObj.getString("value"));
                }
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
            ((TextView) ViewHolder.getSelectViewItem(holder).findViewById(R.id.text_passenger_title)).setText(mPerPaxOptions.get(itemPosition).getName());
            ViewHolder.getSelectViewItem(holder).setDialogHeaderTitle(mPerPaxOptions.get(itemPosition).getName());
            ViewHolder.getSelectViewItem(holder).setTitleList(optionItemValueList);
            ViewHolder.getSelectViewItem(holder).setDialogConfirmButtonEnable(false);
            // An empty result means nothing is stored for this pax and option, so no selection is
            // pushed to the view.
            String OptionItemValue = getOptionItemValue(optionId);
            if (!OptionItemValue.isEmpty()) {
                // Apart from Gender, the stored value is compared with the first
                // whitespace-separated word of each item, ignoring case, and the first match wins.
                // For example a stored "a" matches the item "A B". Gender needs an exact,
                // case-sensitive match through indexOf, which returns -1 when nothing matches.
                if (!curOptName.equalsIgnoreCase("Gender")) {
                    for (int index = 0; index < optionItemValueList.size(); index++) {
                        if (optionItemValueList.get(index).split("\\s+")[0].equalsIgnoreCase(OptionItemValue)) {
                            ViewHolder.getSelectViewItem(holder).setSelection(index);
                            break;
                        }
                    }
                } else {
                    ViewHolder.getSelectViewItem(holder).setSelection(optionItemValueList.indexOf(OptionItemValue));
                }
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_MULTISELECT_LIST) {
            ViewHolder.getPaxItemHeading(holder).setText(mPerPaxOptions.get(itemPosition).getName());
            String optionId = mPerPaxOptions.get(itemPosition).getOptionId();
            // LinkedHashMap keeps the options in their given order and maps label to value. If two
            // items share a label, the later item's value replaces the earlier one.
            Map<String, String> optionMap = new LinkedHashMap<>();
            try {
                String optionListString = new Gson().toJson(mPerPaxOptions.get(itemPosition).getOptionItems());
                JSONArray optionItemsJsonArr = new JSONArray(optionListString);
                for (int index = 0; index < optionItemsJsonArr.length(); index++) {
                    JSONObject optionItemJsonObj = optionItemsJsonArr.getJSONObject(index);
                    optionMap.put(optionItemJsonObj.getString("label"), optionItemJsonObj.getString("value"));
                }
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
            List<String> optedValueList = getOptionItemValueForMultiSelect(optionId);
            // Stored values are turned back into labels in the order of the stored values,
            // ignoring case, and values with no matching label are dropped. For example stored
            // ["x", "z"] with A→x and C→z gives the labels [A, C].
            if (optedValueList != null && optedValueList.size() > 0) {
                List<String> labelList = new ArrayList<>();
                for (int index = 0; index < optedValueList.size(); index++) {
                    for (Map.Entry<String, String> entry : optionMap.entrySet()) {
                        if (entry.getValue() != null && optedValueList.get(index).equalsIgnoreCase(entry.getValue().toString())) {
                            labelList.add(entry.getKey().toString());
                        }
                    }
                }
                if (labelList.size() > 0) {
                    // List.toString gives "[A, C]", and the substring cuts off the brackets to
                    // leave "A, C". That is the same comma form the field's watcher splits and the
                    // dialog writes. Setting it fires the watcher, which stores the matching
                    // values again.
                    ViewHolder.getPaxItemMultiList(holder).setText(labelList.toString().substring(1, labelList.toString().length() - 1));
                }
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_BOOLEAN) {
            ViewHolder.getAddOnItemHeading(holder).setText(mPerPaxOptions.get(itemPosition).getName());
            String OptionItemValue = getOptionItemValue(mPerPaxOptions.get(itemPosition).getOptionId());
            // Only "true" and "false" select a button, ignoring case; anything else, including ""
            // and "null", clears both. check fires the group listener set in ViewHolder, so
            // binding a stored "true" calls addPaxAddOnPrice again with the same pax-and-name key.
            if (OptionItemValue.equalsIgnoreCase("true")) {
                ViewHolder.getAddOnsRadioGroup(holder).check(ViewHolder.getAddOnRadioYes(holder).getId());
            } else if (OptionItemValue.equalsIgnoreCase("false")) {
                ViewHolder.getAddOnsRadioGroup(holder).check(ViewHolder.getAddOnRadioNo(holder).getId());
            } else {
                ViewHolder.getAddOnRadioYes(holder).setSelected(false);
                ViewHolder.getAddOnRadioNo(holder).setSelected(false);
                // clearCheck notifies the group listener with View.NO_ID, and that listener
                // returns at once for NO_ID, so clearing stores nothing and reports no price.
                ViewHolder.getAddOnsRadioGroup(holder).clearCheck();
            }
            // The price line is the rupee sign followed by the price's toString, for example a
            // price of 250 reads "₹250 will be charged for this". The description is shown here
            // only when there is no price.
            if (mPerPaxOptions.get(itemPosition).getPrice() != null) {
                String desc = "\u20B9" + mPerPaxOptions.get(itemPosition).getPrice().toString() + " will be charged for this";
                ViewHolder.getAddonItemDescription(holder).setText(desc);
            } else if (mPerPaxOptions.get(itemPosition).getPrice() == null && mPerPaxOptions.get(itemPosition).getDescription() != null) {
                ViewHolder.getAddonItemDescription(holder).setText(mPerPaxOptions.get(itemPosition).getDescription());
            }
        } else if (holder.getItemViewType() == TYPE_ITEM_IMAGE) {
            ViewHolder.getPaxItemHeading(holder).setText(mPerPaxOptions.get(itemPosition).getName());
            String OptionItemValue = getOptionItemValue(mPerPaxOptions.get(itemPosition).getOptionId());
            if (!OptionItemValue.isEmpty()) {
                ViewHolder.getBrowseFileText(holder).setText(OptionItemValue);
                ViewHolder.getRemoveSelectedImageView(holder).setVisibility(View.VISIBLE);
            }
        }
        // findViewById returns null when the inflated layout has no tv_item_desc, so the
        // description is shown or hidden only where that view exists.
        if (ViewHolder.getTvItemDesc(holder) != null) {
            if (!CommonUtils.isNullOrEmpty(mPerPaxOptions.get(itemPosition).getDescription())) {
                ViewHolder.getTvItemDesc(holder).setText(mPerPaxOptions.get(itemPosition).getDescription());
                ViewHolder.getTvItemDesc(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getTvItemDesc(holder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one JSONObject per adult, each mapping every option id in mPerPaxOptions to
     * {"optionId": id, "value": []}. Options repeated across pax blocks with the same id collapse
     * into one key, so with 2 adults and ids [n, a, n, a] each pax object holds just n and a. A
     * JSONException skips only that option.
     */
    private void formatPerPaxJsonArray() {
        JSONObject item;
        for (int index = 0; index < mTotalAdultPaxCounter; index++) {
            paxCounterJsonObj = new JSONObject();
            item = new JSONObject();
            for (int count = 0; count < mPerPaxOptions.size(); count++) {
                String optionId = mPerPaxOptions.get(count).getOptionId();
                JSONObject optIdMap = new JSONObject();
                JSONArray valueArr = new JSONArray();
                try {
                    optIdMap.put("optionId", optionId);
                    optIdMap.put("value", valueArr);
                    item.put(optionId, optIdMap);
                } catch (JSONException ex) {
                    DebugLog.error(ex.getMessage());
                }
            }
            try {
                // Indexes run from 0 up in order, so each put appends and element i belongs to
                // adult i + 1.
                mPerPaxSelectedJsonArrayResult.put(index, item);
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
        }
    }

    /**
     * Reads the array returned by getPerPaxSelectedJsonArray, at index mCurPaxCounter, where each
     * element maps option id to {"optionId", "value": [...]}, so values entered earlier are read
     * back when a row is bound again. Keys match case-insensitively, the last match
     * wins, and only value[0] is returned. An out-of-range pax, a missing key or an empty value
     * array throws JSONException, which is logged and leaves "".
     */
    private String getOptionItemValue(String optioId) {
        // "" stands for no value, and every caller tests emptiness rather than null. The same ""
        // comes back when the array is empty or a lookup fails.
        String optionItemValue = "";
        if (getPerPaxSelectedJsonArray() != null && getPerPaxSelectedJsonArray().length() > 0) {
            try {
                JSONObject perPaxSelected = getPerPaxSelectedJsonArray().getJSONObject(mCurPaxCounter);
                if (perPaxSelected != null) {
                    Iterator<String> keys = perPaxSelected.keys();
                    while (keys.hasNext()) {
                        String keyName = keys.next();
                        if (keyName.equalsIgnoreCase(optioId)) {
                            optionItemValue = perPaxSelected.getJSONObject(keyName).getJSONArray("value").getString(0);
                        }
                    }
                }
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
        }
        return optionItemValue;
    }

    /**
     * Reads the pax entry at mCurPaxCounter, which maps option id to {"optionId", "value": [...]},
     * and gathers the values of the matching option. A JSONException stops the scan and
     * returns whatever was gathered so far.
     */
    private List<String> getOptionItemValueForMultiSelect(String optioId) {
        List<String> optionItemValueList = new ArrayList<>();
        if (mPerPaxSelectedJsonArray != null && mPerPaxSelectedJsonArray.length() > 0) {
            try {
                JSONObject perPaxSelected = mPerPaxSelectedJsonArray.getJSONObject(mCurPaxCounter);
                if (perPaxSelected != null) {
                    Iterator<String> keys = perPaxSelected.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key.equalsIgnoreCase(optioId)) {
                            JSONArray valueArray = perPaxSelected.getJSONObject(key).getJSONArray("value");
                            for (int valIndex = 0; valIndex < valueArray.length(); valIndex++) {
                                if (valueArray.get(valIndex) != null) {
                                    // Values are turned into text with toString, so a number
                                    // stored in the array comes back as its string form for label
                                    // matching.
                                    optionItemValueList.add(valueArray.get(valIndex).toString());
                                }
                            }
                        }
                    }
                }
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
        }
        return optionItemValueList;
    }

    /**
     * The pax index comes from the row position, for example position 4 with paxCountItem 3 gives
     * pax 1. The value goes into slot 0 of the matching option's "value" array and replaces any
     * earlier value. The caller's array is written when it has entries, otherwise the array built
     * in the constructor.
     */
    private void updateSelectedPaxJasonArray(String optionId, String optionValue, int itemPostion) {
        int paxPos = itemPostion / paxCountItem;
        if (mPerPaxSelectedJsonArray != null && mPerPaxSelectedJsonArray.length() > 0) {
            try {
                JSONObject perPaxSelected = mPerPaxSelectedJsonArray.getJSONObject(paxPos);
                if (perPaxSelected != null) {
                    Iterator<String> keys = perPaxSelected.keys();
                    while (keys.hasNext()) {
                        String keyName = keys.next();
                        if (keyName.equalsIgnoreCase(optionId)) {
                            mPerPaxSelectedJsonArray.getJSONObject(paxPos).getJSONObject(keyName).getJSONArray("value").put(0, optionValue);
                        }
                    }
                }
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
        } else {
            try {
                JSONObject perPaxSelected = mPerPaxSelectedJsonArrayResult.getJSONObject(paxPos);
                if (perPaxSelected != null) {
                    Iterator<String> keys = perPaxSelected.keys();
                    while (keys.hasNext()) {
                        String keyName = keys.next();
                        if (keyName.equalsIgnoreCase(optionId)) {
                            mPerPaxSelectedJsonArrayResult.getJSONObject(paxPos).getJSONObject(keyName).getJSONArray("value").put(0, optionValue);
                        }
                    }
                }
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
        }
    }

    private void updateSelectedPaxJasonArrayMultiSelect(String curOptionId, List<Object> optionSelectedList) {
        if (mPerPaxSelectedJsonArray != null && mPerPaxSelectedJsonArray.length() > 0) {
            try {
                for (int index = 0; index < mPerPaxSelectedJsonArray.length(); index++) {
                    JSONObject perPaxSelected = mPerPaxSelectedJsonArray.getJSONObject(index);
                    if (perPaxSelected != null && perPaxSelected.get("optionId").toString().equalsIgnoreCase(curOptionId)) {
                        for (int areIndex = 0; areIndex < optionSelectedList.size(); areIndex++) {
                            mPerPaxSelectedJsonArray.getJSONObject(index).getJSONArray("value").put(areIndex, optionSelectedList.get(areIndex));
                        }
                    }
                }
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
        } else {
            try {
                for (int index = 0; index < mPerPaxSelectedJsonArrayResult.length(); index++) {
                    JSONObject perPaxSelected = mPerPaxSelectedJsonArrayResult.getJSONObject(index);
                    if (perPaxSelected != null && perPaxSelected.get("optionId").toString().equalsIgnoreCase(curOptionId)) {
                        for (int areIndex = 0; areIndex < optionSelectedList.size(); areIndex++) {
                            mPerPaxSelectedJsonArrayResult.getJSONObject(index).getJSONArray("value").put(areIndex, optionSelectedList.get(areIndex));
                        }
                    }
                }
            } catch (JSONException ex) {
                DebugLog.error(ex.getMessage());
            }
        }
    }

    /**
     * Writes each selected value by index into the matching option of the pax that owns this row.
     */
    private void updateSelectedPaxMultiSelect(String curOptionId, List<String> optionSelectedList, int itemPostion) {
        try {
            // The pax index is computed the same way as in updateSelectedPaxJasonArray, for
            // example position 5 with paxCountItem 3 gives pax 1, and values are written from slot
            // 0 upward in list order.
            JSONObject perPaxSelected = getPerPaxSelectedJsonArray().getJSONObject(itemPostion / paxCountItem);
            Iterator<String> keys = perPaxSelected.keys();
            while (keys.hasNext()) {
                String keyName = keys.next();
                if (keyName.equalsIgnoreCase(curOptionId)) {
                    for (int areIndex = 0; areIndex < optionSelectedList.size(); areIndex++) {
                        perPaxSelected.getJSONObject(keyName).getJSONArray("value").put(areIndex, optionSelectedList.get(areIndex));
                    }
                }
            }
        } catch (JSONException ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Types are compared ignoring case and tried in a fixed order, so "date" and "DATE" both give
     * TYPE_ITEM_DATE. Any other string gives TYPE_ITEM_DEFAULT, which gets an empty View and is
     * skipped in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (mPerPaxOptions.get(position).getInputDataType().equalsIgnoreCase("STRING")) {
            return TYPE_ITEM_STRING;
        } else if (mPerPaxOptions.get(position).getInputDataType().equalsIgnoreCase("DOUBLE")) {
            return TYPE_ITEM_DOUBLE;
        } else if (mPerPaxOptions.get(position).getInputDataType().equalsIgnoreCase("BOOLEAN")) {
            return TYPE_ITEM_BOOLEAN;
        } else if (mPerPaxOptions.get(position).getInputDataType().equalsIgnoreCase("DATE")) {
            return TYPE_ITEM_DATE;
        } else if (mPerPaxOptions.get(position).getInputDataType().equalsIgnoreCase("DATETIME")) {
            return TYPE_ITEM_DATE_TIME;
        } else if (mPerPaxOptions.get(position).getInputDataType().equalsIgnoreCase("LIST")) {
            return TYPE_ITEM_LIST;
        } else if (mPerPaxOptions.get(position).getInputDataType().equalsIgnoreCase("MULTIPLE_SELECT_LIST")) {
            return TYPE_ITEM_MULTISELECT_LIST;
        } else if (mPerPaxOptions.get(position).getInputDataType().equalsIgnoreCase("IMAGE")) {
            return TYPE_ITEM_IMAGE;
        }
        return TYPE_ITEM_DEFAULT;
    }

    /**
     * Callers read the final selections here: the caller's array when one was passed, otherwise
     * the one built in the constructor. The returned array is the same object the adapter keeps
     * writing to.
     */
    public JSONArray getPerPaxSelectedJsonArray() {
        return mPerPaxSelectedJsonArray == null ? mPerPaxSelectedJsonArrayResult : mPerPaxSelectedJsonArray;
    }

    /**
     * Targets the holder stored by the last browse click, so this must follow such a click.
     * Setting the browse text fires that holder's watcher, which stores the part of the
     * description before its first dot as the row's value.
     */
    public void setImageAndUpdateData(Bitmap bitmap, int index, String description) {
        ViewHolder.getSelectedImageView(mViewHolderForImage).setImageBitmap(bitmap);
        ViewHolder.getBrowseFileText(mViewHolderForImage).setText(description);
        ViewHolder.getRemoveSelectedImageView(mViewHolderForImage).setVisibility(View.VISIBLE);
    }

    /**
     * STRING, DOUBLE, DATE, DATE_TIME and MULTISELECT rows share value_item_layout and differ only
     * in how ViewHolder sets up the field. Click listeners are attached once per holder and read
     * the adapter position when clicked, so a recycled holder acts for its current row.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {
        ViewHolder itemVieHolder;
        switch (viewType) {
            case TYPE_ITEM_STRING:
                View valueItemLayout = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parentViewGroup, false);
                itemVieHolder = new ViewHolder(valueItemLayout, viewType, mContext);
                break;
            case TYPE_ITEM_DOUBLE:
                View valueNewItemLayout = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parentViewGroup, false);
                itemVieHolder = new ViewHolder(valueNewItemLayout, viewType, mContext);
                break;
            case TYPE_ITEM_BOOLEAN:
                View addOnItemlayout = LayoutInflater.from(mContext).inflate(R.layout.addon_item_layout, parentViewGroup, false);
                itemVieHolder = new ViewHolder(addOnItemlayout, viewType, mContext);
                break;
            case TYPE_ITEM_DATE:
                View datePickerItemlayout = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parentViewGroup, false);
                itemVieHolder = new ViewHolder(datePickerItemlayout, viewType, mContext);
                ViewHolder.getPaxItemDate(itemVieHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked view is the date field itself, and findViewById returns the
                        // view itself when its own id matches, so editText is that field.
                        final EditText editText = (EditText) view.findViewById(R.id.edittext_item_textview);
                        int year;
                        int month;
                        int dayOfMonth;
                        if (editText.getText() != null && editText.getText().toString() != null && !editText.getText().toString().isEmpty()) {
                            String prevDate = editText.getText().toString();
                            // Text written by the picker below is split on "-" into year, month
                            // and day, and the picker then opens on that day. An empty field opens
                            // on today.
                            String[] splitDate = prevDate.split("-");
                            year = Integer.parseInt(splitDate[0]);
                            // stored month is 1-based, the picker expects 0-based
                            month = Integer.parseInt(splitDate[1]) - 1;
                            dayOfMonth = Integer.parseInt(splitDate[2]);
                        } else {
                            Calendar calendar = Calendar.getInstance();
                            year = calendar.get(Calendar.YEAR);
                            month = calendar.get(Calendar.MONTH);
                            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                        }
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(PaxAdapter.this), new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                monthOfYear = monthOfYear + 1;
                                // Only the month is zero-padded: month index 2 becomes "03" while
                                // day 7 stays "7", giving text in the form year-03-7.
                                String month = (monthOfYear < 10) ? "0" + monthOfYear : "" + monthOfYear;
                                String date = year + "-" + month + "-" + dayOfMonth;
                                editText.setText(date);
                            }
                        }, year, month, dayOfMonth);
                        // The upper bound is the current time, so only today or earlier days can
                        // be picked.
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                        datePickerDialog.show();
                    }
                });
                break;
            case TYPE_ITEM_DATE_TIME:
                View dateTimePickerItemlayout = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parentViewGroup, false);
                itemVieHolder = new ViewHolder(dateTimePickerItemlayout, viewType, mContext);
                ViewHolder.getPaxItemDateTime(itemVieHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final EditText editText = (EditText) view.findViewById(R.id.edittext_item_textview);
                        int year;
                        int month;
                        int dayOfMonth;
                        if (editText.getText() != null && editText.getText().toString() != null && !editText.getText().toString().isEmpty()) {
                            String prevDateTime = editText.getText().toString();
                            // Date-time text has the form year-month-day HH:mm:ss, so the day is
                            // the part of the third dash segment before the space. The stored time
                            // is not read back, and the time picker opens on the current time.
                            String[] splitDate = prevDateTime.split("-");
                            year = Integer.parseInt(splitDate[0]);
                            // stored month is 1-based, the picker expects 0-based
                            month = Integer.parseInt(splitDate[1]) - 1;
                            String[] splitDayTime = splitDate[2].split(" ");
                            dayOfMonth = Integer.parseInt(splitDayTime[0]);
                        } else {
                            Calendar calendar = Calendar.getInstance();
                            year = calendar.get(Calendar.YEAR);
                            month = calendar.get(Calendar.MONTH);
                            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                        }
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(PaxAdapter.this), new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // After a day is picked, a 24-hour time picker opens on the
                                // current hour and minute, and the field is written only when a
                                // time is set.
                                final Calendar cldr = Calendar.getInstance();
                                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                                int minutes = cldr.get(Calendar.MINUTE);
                                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(PaxAdapter.this), new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        // Seconds are always 00. Hour 9 and minute 5 give
                                        // "09:05:00", while month and day are written unpadded, so
                                        // month index 2 and day 7 give "3" and "7" before the
                                        // time.
                                        String timeSet = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hourOfDay, minute, 00);
                                        String selectedDateTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + timeSet;
                                        editText.setText(selectedDateTime);
                                    }
                                }, hour, minutes, true);
                                timePickerDialog.show();

                            }
                        }, year, month, dayOfMonth);
                        // The lower bound is the current time, so only today or later days can be
                        // picked.
                        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                        datePickerDialog.show();
                    }
                });
                break;
            case TYPE_ITEM_LIST:
                View selectItemlayout = LayoutInflater.from(mContext).inflate(R.layout.item_selection_layout, parentViewGroup, false);
                itemVieHolder = new ViewHolder(selectItemlayout, viewType, mContext);
                break;
            case TYPE_ITEM_IMAGE:
                View imageItemlayout = LayoutInflater.from(mContext).inflate(R.layout.item_type_image, parentViewGroup, false);
                itemVieHolder = new ViewHolder(imageItemlayout, viewType, mContext);
                // The final copy lets the click listener reach this holder. The click records it
                // for setImageAndUpdateData and asks the listener to show the upload screen with
                // the row's position at click time and request code 2.
                final ViewHolder viewHolder = itemVieHolder;
                ViewHolder.getBrowseFileLayout(itemVieHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setViewHolderForImage(PaxAdapter.this, viewHolder);
                        getShowImageUploadListener(PaxAdapter.this).showPaxImageUplaodFragment(viewHolder.getAdapterPosition(), 2);
                    }
                });
                break;
            case TYPE_ITEM_MULTISELECT_LIST:
                View newValueItemLayout = LayoutInflater.from(mContext).inflate(R.layout.value_item_layout, parentViewGroup, false);
                itemVieHolder = new ViewHolder(newValueItemLayout, viewType, mContext);
                // The field cannot take focus, so a tap reaches the click listener and opens the
                // dialog instead of the keyboard.
                ViewHolder.getPaxItemMultiList(itemVieHolder).setFocusable(false);
                ViewHolder.getPaxItemMultiList(itemVieHolder).setFocusableInTouchMode(false);
                final ViewHolder viewHolderForMultiSelect = itemVieHolder;
                ViewHolder.getPaxItemMultiList(itemVieHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label list is rebuilt on every click from the option at the holder's
                        // current position, so the dialog always lists that row's items in their
                        // given order.
                        setOptionItemKeyList(PaxAdapter.this, new ArrayList<String>());
                        try {
                            String optionListString = new Gson().toJson(((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(viewHolderForMultiSelect.getAdapterPosition())).getOptionItems());
                            JSONArray optionItemsJsonArr = new JSONArray(optionListString);
                            for (int index = 0; index < optionItemsJsonArr.length(); index++) {
                                JSONObject optionItemJsonObj = optionItemsJsonArr.getJSONObject(index);
                                getOptionItemKeyList(PaxAdapter.this).add(optionItemJsonObj.getString("label"));
                            }
                        } catch (JSONException ex) {
                            DebugLog.error(ex.getMessage());
                        }
                        final EditText curEdit = view.findViewById(R.id.edittext_item_textview);
                        // A null array makes the dialog open with nothing checked; it stays null
                        // when the field is empty.
                        boolean[] selectedItemsPositionList = null;
                        if (curEdit.getText() != null && !curEdit.getText().toString().isEmpty()) {
                            String optedList = curEdit.getText().toString();
                            String[] optedListArray = optedList.split(",");
                            selectedItemsPositionList = new boolean[getOptionItemKeyList(PaxAdapter.this).size()];
                            // Each comma-separated part of the field marks every label it equals,
                            // ignoring case and surrounding spaces. The check on the current flag
                            // keeps marks set by earlier parts. For "A, C" and labels [A, B, C],
                            // the first pass gives [true, false, false] and the second adds index
                            // 2.
                            for (String opted : optedListArray) {
                                for (int listIndex = 0; listIndex < getOptionItemKeyList(PaxAdapter.this).size(); listIndex++) {
                                    if (!selectedItemsPositionList[listIndex]) {
                                        if (((String) getOptionItemKeyList(PaxAdapter.this).get(listIndex)).trim().equalsIgnoreCase(opted.trim())) {
                                            selectedItemsPositionList[listIndex] = true;
                                        } else {
                                            selectedItemsPositionList[listIndex] = false;
                                        }
                                    }
                                }
                            }
                        }
                        // The array is created as String[], so the later cast to CharSequence[]
                        // for setMultiChoiceItems succeeds at run time.
                        Object[] AboutArray = new String[getOptionItemKeyList(PaxAdapter.this).size()];
                        for (int selIndex = 0; selIndex < getOptionItemKeyList(PaxAdapter.this).size(); selIndex++) {
                            AboutArray[selIndex] = getOptionItemKeyList(PaxAdapter.this).get(selIndex);
                        }
                        // The selection list starts with the labels already checked, so the
                        // dialog's toggles edit the current state rather than start from nothing.
                        setCurSelectedItemList(PaxAdapter.this, new ArrayList<String>());
                        if (selectedItemsPositionList != null && selectedItemsPositionList.length > 0) {
                            for (int selIndex = 0; selIndex < selectedItemsPositionList.length; selIndex++) {
                                if (selectedItemsPositionList[selIndex]) {
                                    // if this position is selected then add to the currently selected list
                                    getCurSelectedItemList(PaxAdapter.this).add(AboutArray[selIndex].toString());
                                }
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(PaxAdapter.this));
                        builder.setTitle(((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(viewHolderForMultiSelect.getAdapterPosition())).getName())
                                .setMultiChoiceItems((CharSequence[]) AboutArray, selectedItemsPositionList, new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        // Checking adds the item's label and unchecking removes
                                        // its first occurrence, so the list mirrors the dialog's
                                        // checkmarks in the order they were ticked.
                                        if (isChecked) {
                                            // If the user checked the item, add it to the selected items
                                            getCurSelectedItemList(PaxAdapter.this).add(getOptionItemKeyList(PaxAdapter.this).get(which));
                                        } else if (getCurSelectedItemList(PaxAdapter.this).contains(getOptionItemKeyList(PaxAdapter.this).get(which))) {
                                            // Else, if the item is already in the array, remove it
                                            getCurSelectedItemList(PaxAdapter.this).remove(getOptionItemKeyList(PaxAdapter.this).get(which));
                                        }
                                    }
                                })
                                .setPositiveButton("Done!", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // List.toString without its brackets gives "A, C", and no
                                        // selection gives "". Setting the text fires the field's
                                        // watcher, which turns the labels into option values and
                                        // stores them. Cancel leaves both the field and the stored
                                        // values as they were.
                                        curEdit.setText(getCurSelectedItemList(PaxAdapter.this).toString().substring(1, getCurSelectedItemList(PaxAdapter.this).toString().length() - 1));
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel DO nothing
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
                break;
            default:
                // Unknown types get an empty View with no widgets found, and onBindViewHolder has
                // no case for them.
                itemVieHolder = new ViewHolder(new View(mContext), viewType, mContext);
                break;
        }
        return itemVieHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int itemPosition) {
        // Every known type binds through configureViewHolder, which dispatches on the view type
        // again; TYPE_ITEM_DEFAULT falls through and nothing is done.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM_STRING:
                configureViewHolder(holder, itemPosition);
                break;
            case TYPE_ITEM_DOUBLE:
                configureViewHolder(holder, itemPosition);
                break;
            case TYPE_ITEM_BOOLEAN:
                configureViewHolder(holder, itemPosition);
                break;
            case TYPE_ITEM_DATE:
                configureViewHolder(holder, itemPosition);
                break;
            case TYPE_ITEM_DATE_TIME:
                configureViewHolder(holder, itemPosition);
                break;
            case TYPE_ITEM_LIST:
                configureViewHolder(holder, itemPosition);
                break;
            case TYPE_ITEM_IMAGE:
                configureViewHolder(holder, itemPosition);
                break;
            case TYPE_ITEM_MULTISELECT_LIST:
                configureViewHolder(holder, itemPosition);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per option across all pax, so the list shows paxCountItem rows for each adult.
        return mPerPaxOptions.size();
    }

    /**
     * Returns the list given to the constructor, with no copy made here.
     */
    public List<PerPaxOptions> getPerPaxOptionList() {
        return mPerPaxOptions;
    }

    /**
     * Looks up only the widgets of its own view type, so the getters for other types return null.
     * Listeners are registered once in the constructor and resolve the option through
     * getAdapterPosition when they fire, so a recycled holder writes to the row it currently
     * shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView paxCountHeading;
        private TextView paxItemHeading;
        private EditText paxItemText;
        private TitleSelectionView selectViewItem;
        private List<String> paxItemValueList = new ArrayList<>();
        private TextView tvItemDesc;
        // EditText for TYPE_ITEM_DOUBLE
        private EditText paxItemNumber;
        // EditText for TYPE_ITEM_MULTISELECT_LIST
        private EditText paxItemMultiList;
        // Date item type for TYPE_ITEM_DATE
        private EditText paxItmDate;
        // Date item type for TYPE_ITEM_DATE_TIME
        private EditText paxItmDateTime;
        // view for add's on TYPE_ITEM_BOOLEAN
        private TextView addOnItemHeading;
        private RadioButton addOnRadioYes;
        private RadioButton addOnRadioNo;
        private TextView addonItemDescription;
        private RadioGroup mAddOnsRadioGrp;
        // type image TYPE_ITEM_IMAGE
        private ImageView mSelectedImageView;
        private LinearLayout browseFileLayout;
        private TextView mBrowseFileTv;
        private TextView mTvRemoveSelectedImg;
        private TextView mBrowseFileDescription;

        public ViewHolder(View itemView, int viewType, Context context) {
            super(itemView);
            // configureViewHolder sets this heading for every bound type without a null check, so
            // every inflated layout has to carry pax_title_txt.
            paxCountHeading = (TextView) itemView.findViewById(R.id.pax_title_txt);
            tvItemDesc = (TextView) itemView.findViewById(R.id.tv_item_desc);
            if (viewType == TYPE_ITEM_STRING) {
                paxItemHeading = (TextView) itemView.findViewById(R.id.option_item_title);
                paxItemText = (EditText) itemView.findViewById(R.id.edittext_item_textview);
                paxItemText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                paxItemText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each change writes the field's whole text into slot 0 for this row's pax
                        // and option, so the JSON always holds the latest text, including text set
                        // during binding.
                        updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), ViewHolder.getPaxItemText(ViewHolder.this).getText().toString(), getAdapterPosition());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                });
            } else if (viewType == TYPE_ITEM_DOUBLE) {
                paxItemHeading = (TextView) itemView.findViewById(R.id.option_item_title);
                paxItemNumber = (EditText) itemView.findViewById(R.id.edittext_item_textview);
                // The numeric keyboard allows a decimal point, and the value is still stored as
                // the raw text typed.
                paxItemNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                paxItemNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), ViewHolder.getPaxItemNumber(ViewHolder.this).getText().toString(), getAdapterPosition());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                });
            } else if (viewType == TYPE_ITEM_DATE) {
                paxItemHeading = (TextView) itemView.findViewById(R.id.option_item_title);
                paxItmDate = (EditText) itemView.findViewById(R.id.edittext_item_textview);
                // The field cannot take focus, so a tap goes to the click listener set in
                // onCreateViewHolder and opens the date picker instead of the keyboard.
                paxItmDate.setFocusable(false);
                paxItmDate.setFocusableInTouchMode(false);
                paxItmDate.setInputType(InputType.TYPE_CLASS_DATETIME);
                paxItmDate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), ViewHolder.getPaxItemDate(ViewHolder.this).getText().toString(), getAdapterPosition());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                });
            } else if (viewType == TYPE_ITEM_DATE_TIME) {
                paxItemHeading = (TextView) itemView.findViewById(R.id.option_item_title);
                paxItmDateTime = (EditText) itemView.findViewById(R.id.edittext_item_textview);
                // Same as the date field: taps open the date and time pickers, and the text
                // changes only through the picker callbacks.
                paxItmDateTime.setFocusable(false);
                paxItmDateTime.setFocusableInTouchMode(false);
                paxItmDateTime.setInputType(InputType.TYPE_CLASS_DATETIME);
                paxItmDateTime.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), ViewHolder.getPaxItemDateTime(ViewHolder.this).getText().toString(), getAdapterPosition());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                });
            } else if (viewType == TYPE_ITEM_LIST) {
                paxItemHeading = (TextView) itemView.findViewById(R.id.pax_item_title);
                selectViewItem = (TitleSelectionView) itemView.findViewById(R.id.pax_select_option);
                selectViewItem.setOnTitleSelectedListner(new TitleSelectionView.OnTitleSelectedListener() {
                    @Override
                    public void onTitleSelected(int index, String value) {
                        // The selected item's value text is stored as is, and configureViewHolder
                        // later matches it against the items to restore the selection.
                        updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), value, getAdapterPosition());
                    }
                });
            } else if (viewType == TYPE_ITEM_MULTISELECT_LIST) {
                paxItemHeading = (TextView) itemView.findViewById(R.id.option_item_title);
                paxItemMultiList = (EditText) itemView.findViewById(R.id.edittext_item_textview);
                paxItemMultiList.setFocusable(false);
                paxItemMultiList.setFocusableInTouchMode(false);
                paxItemMultiList.setInputType(InputType.TYPE_CLASS_DATETIME);
                paxItemMultiList.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The field holds labels separated by commas, and each label is mapped
                        // back to its option value, ignoring case and surrounding spaces. For
                        // example "A, C" with A→x and C→z stores [x, z]. An empty field splits
                        // into one empty part that matches no label.
                        String[] optedLabelArray = ViewHolder.getPaxItemMultiList(ViewHolder.this).getText().toString().split(",");
                        Map<String, String> optionMap = new LinkedHashMap<>();
                        List<String> optedValueList = new ArrayList<>();
                        try {
                            String optionListString = new Gson().toJson(((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionItems());
                            JSONArray optionItemsJsonArr = new JSONArray(optionListString);
                            for (int index = 0; index < optionItemsJsonArr.length(); index++) {
                                JSONObject optionItemJsonObj = optionItemsJsonArr.getJSONObject(index);
                                optionMap.put(optionItemJsonObj.getString("label"), optionItemJsonObj.getString("value"));
                            }
                        } catch (JSONException ex) {
                            DebugLog.error(ex.getMessage());
                        }
                        if (optedLabelArray.length > 0) {
                            for (int index = 0; index < optedLabelArray.length; index++) {
                                for (Map.Entry<String, String> entry : optionMap.entrySet()) {
                                    if (entry.getKey() != null && optedLabelArray[index].trim().equalsIgnoreCase(entry.getKey().toString().trim())) {
                                        optedValueList.add(entry.getValue());
                                    }
                                }
                            }
                            // Nothing is written when no label matched, so emptying the field
                            // leaves the values stored earlier in place.
                            if (optedValueList.size() > 0) {
                                updateSelectedPaxMultiSelect(((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), optedValueList, getAdapterPosition());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }
                });
            } else if (viewType == TYPE_ITEM_BOOLEAN) {
                addOnItemHeading = (TextView) itemView.findViewById(R.id.addOn_option_title);
                addOnRadioYes = (RadioButton) itemView.findViewById(R.id.addOn_radio_yes);
                addOnRadioNo = (RadioButton) itemView.findViewById(R.id.addOn_radio_no);
                addonItemDescription = (TextView) itemView.findViewById(R.id.addOn_description);
                mAddOnsRadioGrp = (RadioGroup) itemView.findViewById(R.id.addOn_radio_group);
                mAddOnsRadioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Returns for View.NO_ID, which clearCheck sends, and for a button that is
                        // not checked, so only the button being turned on is handled.
                        if (checkedId == View.NO_ID || !((RadioButton) itemView.findViewById(checkedId)).isChecked()) {
                            return;
                        }
                        // The price key is the row's pax index joined to the option name, e.g.
                        // pax 1 and name "Meal" give "1:Meal"; add and remove calls for the same
                        // row receive the same key.
                        String label = (getAdapterPosition() / paxCountItem) + ":" + ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getName();
                        RadioButton radioButtonSelected = (RadioButton) itemView.findViewById(checkedId);
                        String price;
                        // An option without a price counts as 0, so Float.parseFloat always gets a
                        // string; a price whose toString is not a number would throw here.
                        if (((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getPrice() != null) {
                            price = ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getPrice().toString();
                        } else price = "0";
                        // Yes stores "true" and adds the price under the pax-and-name key. No
                        // stores "false" and removes the price under the same key. Any other
                        // checked button stores the text "null" and removes the price.
                        if (radioButtonSelected.equals(getAddOnRadioYes(ViewHolder.this))) {
                            updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), "true", getAdapterPosition());
                            getUpdatePaxAddOnPriceListener(PaxAdapter.this).addPaxAddOnPrice(label, Float.parseFloat(price));
                        } else if (radioButtonSelected.equals(getAddOnRadioNo(ViewHolder.this))) {
                            updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), "false", getAdapterPosition());
                            getUpdatePaxAddOnPriceListener(PaxAdapter.this).removePaxAddOnPrice(label, Float.parseFloat(price));
                        } else {
                            updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), "null", getAdapterPosition());
                            getUpdatePaxAddOnPriceListener(PaxAdapter.this).removePaxAddOnPrice(label, Float.parseFloat(price));
                        }
                    }
                });
            } else if (viewType == TYPE_ITEM_IMAGE) {
                paxItemHeading = (TextView) itemView.findViewById(R.id.option_item_title);
                browseFileLayout = (LinearLayout) itemView.findViewById(R.id.browse_file_layout);
                mSelectedImageView = (ImageView) itemView.findViewById(R.id.browse_file_icon);
                mBrowseFileTv = (TextView) itemView.findViewById(R.id.browse_file_txt);
                mBrowseFileTv.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        String optedImageTitle = "";
                        // The placeholder text means no image, and "" is stored. Otherwise the
                        // part before the first dot is stored, so "photo.jpg" gives "photo" and
                        // "a.b.c" gives "a". Text such as "." splits into no parts; the catch then
                        // leaves "".
                        if (!charSequence.toString().equalsIgnoreCase("Browse your file for query")) {
                            try {
                                String[] splitImageTitle = ViewHolder.getBrowseFileText(ViewHolder.this).getText().toString().split("\\.");
                                optedImageTitle = splitImageTitle[0];
                            } catch (Exception ex) {
                                DebugLog.error(ex.getMessage());
                            }
                            updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), optedImageTitle, getAdapterPosition());
                        } else {
                            updateSelectedPaxJsonArray(PaxAdapter.this, ((PerPaxOptions) getPerPaxOptions(PaxAdapter.this).get(getAdapterPosition())).getOptionId(), "", getAdapterPosition());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override

                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                });
                mTvRemoveSelectedImg = (TextView) itemView.findViewById(R.id.tv_img_remove_selected);
                mTvRemoveSelectedImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resets the icon and restores the placeholder text. That text fires the
                        // watcher above, which stores "" for this row, and the remove control is
                        // hidden until another image arrives.
                        ViewHolder.getSelectedImageView(ViewHolder.this).setImageBitmap(null);
                        ViewHolder.getSelectedImageView(ViewHolder.this).setImageDrawable(getContext(PaxAdapter.this).getResources().getDrawable(R.drawable.ic_cloud_upload));
                        ViewHolder.getBrowseFileText(ViewHolder.this).setText("Browse your file for query");
                        ViewHolder.getRemoveSelectedImageView(ViewHolder.this).setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * Static getters over the holder's widgets, used by the adapter and the listeners; each
         * returns null for a widget its view type never looked up.
         */
        static TextView getPaxItemHeading(ViewHolder holder) {
            return holder.paxItemHeading;
        }

        static TextView getTvItemDesc(ViewHolder holder) {
            return holder.tvItemDesc;
        }

        static TextView getPaxCountHeading(ViewHolder holder) {
            return holder.paxCountHeading;
        }

        static EditText getPaxItemText(ViewHolder holder) {
            return holder.paxItemText;
        }

        static TitleSelectionView getSelectViewItem(ViewHolder holder) {
            return holder.selectViewItem;
        }

        static EditText getPaxItemNumber(ViewHolder holder) {
            return holder.paxItemNumber;
        }

        static EditText getPaxItemMultiList(ViewHolder holder) {
            return holder.paxItemMultiList;
        }

        static EditText getPaxItemDate(ViewHolder holder) {
            return holder.paxItmDate;
        }

        static EditText getPaxItemDateTime(ViewHolder holder) {
            return holder.paxItmDateTime;
        }

        static TextView getAddOnItemHeading(ViewHolder holder) {
            return holder.addOnItemHeading;
        }

        static RadioButton getAddOnRadioNo(ViewHolder holder) {
            return holder.addOnRadioNo;
        }

        static RadioButton getAddOnRadioYes(ViewHolder holder) {
            return holder.addOnRadioYes;
        }

        static TextView getAddonItemDescription(ViewHolder holder) {
            return holder.addonItemDescription;
        }

        static RadioGroup getAddOnsRadioGroup(ViewHolder holder) {
            return holder.mAddOnsRadioGrp;
        }

        static LinearLayout getBrowseFileLayout(ViewHolder holder) {
            return holder.browseFileLayout;
        }

        static TextView getBrowseFileText(ViewHolder holder) {
            return holder.mBrowseFileTv;
        }

        static ImageView getSelectedImageView(ViewHolder holder) {
            return holder.mSelectedImageView;
        }

        static TextView getRemoveSelectedImageView(ViewHolder holder) {
            return holder.mTvRemoveSelectedImg;
        }
    }

    /**
     * interface to show pax image upload fragment.
     */
    public interface ShowPaxImageUploadListener {
        /**
         * This adapter always passes request code 2 and the image row's adapter position at the
         * time of the click.
         */
        void showPaxImageUplaodFragment(int itemPosition, int requestCode);
    }

    /**
     * interface to add or remove pax add on price.
     */
    public interface UpdatePaxAddOnPriceListener {
        /**
         * The key joins the zero-based pax index and the option name with a colon, and the amount
         * is the option's price, or 0 when it has none.
         */
        void addPaxAddOnPrice(String createdPaxIndex, float amount);

        void removePaxAddOnPrice(String createdPaxIndex, float amount);

    }

    /**
     * Static accessors give the inner holder and anonymous listeners access to the adapter's
     * fields and methods through an explicit adapter argument.
     */
    static Context getContext(PaxAdapter adapter) {
        return adapter.mContext;
    }

    static List getPerPaxOptions(PaxAdapter adapter) {
        return adapter.mPerPaxOptions;
    }

    static int getCurPaxCounter(PaxAdapter adapter) {
        return adapter.mCurPaxCounter;
    }

    static ShowPaxImageUploadListener getShowImageUploadListener(PaxAdapter adapter) {
        return adapter.showImageUploadListener;
    }

    static UpdatePaxAddOnPriceListener getUpdatePaxAddOnPriceListener(PaxAdapter adapter) {
        return adapter.updatePaxAddOnPriceListener;
    }

    static List getCurSelectedItemList(PaxAdapter adapter) {
        return adapter.mCurSelectedItemList;
    }

    static List getOptionItemKeyList(PaxAdapter adapter) {
        return adapter.mOptionItemKeyList;
    }

    /**
     * Forwards to updateSelectedPaxJasonArray, which turns the item position into a pax index and
     * writes the value into slot 0.
     */
    static void updateSelectedPaxJsonArray(PaxAdapter adapter, String optionId, String optionValue, int itemPosition) {
        adapter.updateSelectedPaxJasonArray(optionId, optionValue, itemPosition);
    }


    static void updateSelectedPaxJsonArrayMultiSelect(PaxAdapter adapter, String optionId, List optionSelectedList) {
        adapter.updateSelectedPaxJasonArrayMultiSelect(optionId, optionSelectedList);
    }

    /**
     * Set by the image row's browse click and read by setImageAndUpdateData; only the most recent
     * click is kept.
     */
    static void setViewHolderForImage(PaxAdapter adapter, ViewHolder holder) {
        adapter.mViewHolderForImage = holder;
    }

    static void setCurSelectedItemList(PaxAdapter adapter, List list) {
        adapter.mCurSelectedItemList = list;
    }

    static void setOptionItemKeyList(PaxAdapter adapter, List list) {
        adapter.mOptionItemKeyList = list;
    }
}
