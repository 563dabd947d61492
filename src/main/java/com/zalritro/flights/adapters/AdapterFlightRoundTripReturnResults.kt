/*
 * Shows the return-leg rows of a round-trip flight search in a RecyclerView: times, airline and
 * flight number, price, stops, duration, badges, an expandable overview strip and, for SME
 * official users, a radio group offering up to two fares. Every bind builds a fresh
 * FlightRoundTripResultsWrapper from the row's views and stores it, with the row position, in tags
 * on the fare radio group. A single FareCheckedChangeListener uses those tags to find the row
 * again when a fare is picked. It then writes the choice into the FlightDetails (sortIndex and
 * each AllFare's selected flag), which every later bind reads back, and reports the row to the
 * owning fragment. Row taps go to the ItemClickCallback instead. At most one row's overview is
 * tracked as expanded, through expandedPosition and expandedHolder.
 */
package com.zalritro.flights.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.TalkBackUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.flights.R
import com.zalritro.flights.activity.FlightSearchResultsActivity
import com.zalritro.flights.adapters.AdapterFlightRoundTripReturnResults.Companion.FlightRoundTripResultsWrapper
import com.zalritro.flights.domains.FlightOverviewItem
import com.zalritro.flights.domains.FlightSearchResults
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment
import com.zalritro.flights.interfaces.ItemClickCallback
import com.zalritro.flights.utils.FlightCommonUtils
import com.zalritro.flights.utils.FlightTextFormatter
import com.zalritro.login.utils.SMEController
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.AllFare
import com.zalritro.wearappcommon.domain.FlightDetails
import java.util.Locale

/**
 * Row texts are built by concatenating data with fixed English words, which this suppression
 * allows.
 */
@SuppressLint("SetTextI18n")
class AdapterFlightRoundTripReturnResults(
    private val context: Context,
    private val journeyIndex: Int,
    private val flightDetailList: List<FlightDetails>,
    private val flightRoundTripResultsFragment: FlightRoundTripResultsFragment,
    private val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterFlightRoundTripReturnResults.RoundTripViewHolder>() {

    /**
     * Wrapper classes declared here are ordinary nested classes, so createHolder can build them
     * without an adapter instance.
     */
    companion object {
        // Views of one round-trip result row
        class FlightRoundTripResultsWrapper {
            var departTime: TextView? = null
            var arrivalTime: TextView? = null
            var layoverDetails: TextView? = null
            var layoverDuration: TextView? = null
            var airlineLogo: ImageView? = null
            var flightCode: TextView? = null
            var currentPrice: TextView? = null
            var strikedPrice: TextView? = null
            var roundTripFront: LinearLayout? = null
            var nimbleOffer: TextView? = null
            var freeMeal: TextView? = null
            var yatraCareIcon: ImageView? = null

            // Expandable detail panel
            var expandIcon: ImageView? = null
            var expandLayout: LinearLayout? = null
            var flightOverviewLayout: LinearLayout? = null

            var specificDealLayout: LinearLayout? = null
            var specificDealText: TextView? = null

            /**
             * bindItem hides this view on every bind; applySeatsLeft shows it only when the seat
             * count parses as a number.
             */
            var seatsLeft: TextView? = null

            // SME / Corporate fare
            var profileFareLayout: LinearLayout? = null
            var normalFareRadio: RadioButton? = null
            var regularFareText: TextView? = null
            var smeFareRadio: RadioButton? = null
            var corporateFareText: TextView? = null
            /**
             * Carries two tags: KEY_TAG_ONE holds the row position (set in applyFareOptions) and
             * KEY_TAG_TWO holds this wrapper (set in createHolder).
             */
            var fareRadioGroup: RadioGroup? = null

            var flightNumber: TextView? = null
            var fareType: TextView? = null
            var carbonEmissionsLayout: LinearLayout? = null
            var carbonEmissionsText: TextView? = null
        }
    }

    /**
     * Paired with expandedPosition: both are set together in expandDetails and cleared together in
     * collapseDetails and clearExpanded.
     */
    private var expandedHolder: FlightRoundTripResultsWrapper? = null
    /**
     * -1 means no row is expanded; any other value is the adapter position whose overview panel is
     * open.
     */
    private var expandedPosition: Int = -1
    /**
     * Starts at 0, so the first row counts as selected until something changes it; inside this
     * class only the fare listener writes it, and the row click handler compares against it.
     */
    var selectedPosition = 0
    var selectedFlight: FlightDetails? = null
    /**
     * Passed unchanged to the slab dialog when a row's protection icon is tapped; it may still be
     * null at that point.
     */
    var yatraCancelSlabs: FlightSearchResults.YatraCancelProgSlabs? = null
    /**
     * Holds the same list as flightDetailList; the fare listener reads rows through it and does
     * nothing to the model when it is null.
     */
    private var flightsList: List<FlightDetails>? = flightDetailList
    /**
     * Item view of the row last drawn as selected, kept so its background can be reset when
     * another row is tapped.
     */
    private var selectedItemView: View? = null
    private var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * One instance is shared by every row's radio group; it tells rows apart only through the tags
     * set in createHolder and applyFareOptions.
     */
    private val checkedChangeListener = FareCheckedChangeListener()

    /**
     * Reads the dialog text from the clicked view's tag, which the offer binding sets to the offer
     * text; a view without a tag shows nothing.
     */
    private val infoClickListener = View.OnClickListener { v ->
        val msg = v.tag
        msg?.toString()?.let { showInfoDialog(it) }
    }

    /**
     * Read once when the adapter is built; a later change to the stored SME flag is not picked up
     * by this adapter.
     */
    private var isSmeFareModule = SharedPreferenceForLogin.isSmeUser(context)

    /**
     * Resets only the tracking fields and leaves the views alone; the row click handler removes
     * the overview views before calling this.
     */
    fun clearExpanded() {
        expandedPosition = -1
        expandedHolder = null
    }

    /**
     * Clears the selected flag on every fare so that, once the listener marks one fare, exactly
     * one in the list is selected; a null list is ignored.
     */
    fun resetFareSelection(allfares: List<AllFare>?) {
        if (allfares != null) {
            for (i in allfares.indices) {
                allfares[i].setIsSelected(false)
            }
        }
    }

    /**
     * Indexes flightDetailList directly, so a position outside 0 until itemCount throws.
     */
    fun getFlightDetail(pos: Int): FlightDetails = flightDetailList[pos]

    /**
     * Runs on every bind. Each non-null cast throws if the row layout lacks that id, so the layout
     * must contain all of them. It also wires the shared fare listener and stores the wrapper on
     * the group, so a fare change can update this row's views.
     */
    private fun createHolder(cv: View): FlightRoundTripResultsWrapper {
        val holder = FlightRoundTripResultsWrapper()
        holder.arrivalTime = cv.findViewById<View>(R.id.arrival_time_textview) as TextView
        holder.currentPrice = cv.findViewById<View>(R.id.current_price_textview) as TextView
        holder.strikedPrice = cv.findViewById<View>(R.id.striked_price_textview) as TextView
        holder.departTime = cv.findViewById<View>(R.id.depart_time_textview) as TextView
        holder.airlineLogo = cv.findViewById<View>(R.id.airline_logo_imageview) as ImageView
        holder.layoverDetails = cv.findViewById<View>(R.id.layover_details_textview) as TextView
        holder.layoverDuration = cv.findViewById<View>(R.id.layover_details_textview_duration) as TextView
        holder.flightCode = cv.findViewById<View>(R.id.flight_code_textview) as TextView
        holder.yatraCareIcon = cv.findViewById<View>(R.id.iv_yatra_care) as ImageView
        holder.roundTripFront = cv.findViewById<View>(R.id.roundtrip_front_linearlayout) as LinearLayout
        holder.nimbleOffer = cv.findViewById<View>(R.id.nimble_see_offer_textview) as TextView
        holder.freeMeal = cv.findViewById<View>(R.id.txt_free_meal) as TextView
        holder.expandIcon = cv.findViewById<View>(R.id.im_expand_flight_overview) as ImageView
        holder.expandLayout = cv.findViewById<View>(R.id.rl_expand_flight_overview) as LinearLayout
        holder.flightOverviewLayout = cv.findViewById<View>(R.id.flight_overview_layout) as LinearLayout
        holder.seatsLeft = cv.findViewById<View>(R.id.tv_seat_left) as TextView
        holder.specificDealLayout =
            cv.findViewById<View>(R.id.flight_specific_deal_layout) as LinearLayout
        holder.specificDealText = cv.findViewById<View>(R.id.tv_flight_specific_deal) as TextView
        holder.profileFareLayout = cv.findViewById<View>(R.id.ll_lay_profile_fare) as LinearLayout
        holder.fareRadioGroup = cv.findViewById<View>(R.id.radio_group_fare) as RadioGroup
        holder.normalFareRadio = cv.findViewById<View>(R.id.radio_btn_normal_fare) as RadioButton
        holder.smeFareRadio = cv.findViewById<View>(R.id.radio_btn_sme_fare) as RadioButton
        holder.regularFareText = cv.findViewById<View>(R.id.txt_regular_fare) as TextView
        holder.corporateFareText = cv.findViewById<View>(R.id.txt_corporate_fare) as TextView
        holder.fareRadioGroup?.setOnCheckedChangeListener(checkedChangeListener)
        holder.fareRadioGroup?.setTag(R.string.KEY_TAG_TWO, holder)
        holder.flightNumber = cv.findViewById<View>(R.id.tv_flight_number) as TextView
        holder.fareType = cv.findViewById<View>(R.id.tv_flight_fare_type) as TextView
        holder.carbonEmissionsLayout =
            cv.findViewById<View>(R.id.carbon_emissions_LinearLayout) as LinearLayout
        holder.carbonEmissionsText = cv.findViewById<View>(R.id.carbon_emissions_text_view) as TextView
        return holder
    }

    /**
     * Refreshes whenever the overview slot tagged "1" exists, not only when it is shown:
     * collapseDetails hides the panel but keeps the slot, so a collapsed row that was opened
     * before is refreshed too.
     */
    private fun refreshOverviewIfVisible(holder: FlightRoundTripResultsWrapper, details: FlightDetails) {
        // Only refresh when the overview panel has been inflated for this row.
        if (holder.flightOverviewLayout?.findViewWithTag<View>("1") != null) {
            val rvInHolder = holder.flightOverviewLayout
                ?.findViewWithTag<View>("1")
                ?.findViewById<View>(R.id.rv_overview)
            if (rvInHolder != null) {
                populateOverview(holder, "1", details)
            }
        }
    }

    /**
     * Returns the wrapper createHolder stored on the group, or null if the tag was never set.
     */
    private fun getHolderFromGroup(group: RadioGroup): FlightRoundTripResultsWrapper? =
        if (group.getTag(R.string.KEY_TAG_TWO) != null)
            group.getTag(R.string.KEY_TAG_TWO) as FlightRoundTripResultsWrapper
        else null

    /**
     * The position is stored as an Int tag and read back through toString and toInt; a missing or
     * unparsable tag gives -1, which the listener rejects.
     */
    private fun getPositionFromGroup(group: RadioGroup): Int {
        val tag = group.getTag(R.string.KEY_TAG_ONE)
        if (tag != null) {
            try {
                return tag.toString().toInt()
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
        return -1
    }

    /**
     * Returns the fare index encoded in a SME/normal radio button's tag.
     */
    private fun getPositionFromButton(button: RadioButton): Int {
        // bindFareButton stores the fare's index in allFares here, 0 or 1; -1 comes back only if
        // no index was stored.
        val tag = button.getTag()
        if (tag != null) {
            try {
                return tag.toString().toInt()
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
        return -1
    }

    private fun setTextValue(view: TextView, text: String?) {
        view.text = text
    }

    private fun setTextVisible(view: TextView, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setLayoutVisible(layout: LinearLayout, visible: Boolean) {
        layout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Non-SME path: hides the fare radio options and shows a single price, seat count and badge.
     * details.sortIndex must be a valid index into allFares, or the lookup throws.
     */
    private fun bindListItem(
        details: FlightDetails,
        holder: FlightRoundTripResultsWrapper,
        travelClass: String
    ) {
        val model = details.allFares[details.sortIndex]
        setLayoutVisible(holder.profileFareLayout!!, false)
        bindPrice(holder, details)
        applySeatsLeft(holder, model)
        applyFareBadge(holder, details, travelClass)
    }

    /**
     * Builds a plain dialog on the adapter's context, which must be able to host a window, such as
     * an Activity.
     */
    private fun showInfoDialog(msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Info")
        builder.setMessage(msg)
        builder.setPositiveButton("Got it") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * Chooses between three layouts. Checked and fare-locked: total struck through, special fare
     * as the current price, e.g. total 5000 and special 4500 show 5000 struck and 4500. Checked
     * with a promo: total struck, baseFare as the current price. Not checked: total as the only
     * price, struck view hidden. A row that is checked with neither lock nor promo gets no price
     * text from here.
     */
    private fun bindPrice(holder: FlightRoundTripResultsWrapper, details: FlightDetails) {
        val model = details.allFares[details.sortIndex]
        holder.currentPrice?.visibility = View.VISIBLE

        if (details.isChecked()) {
            if (details.isFareLocked) {
                holder.strikedPrice?.setText(TextFormatter.formatPriceValue(model.totalFarePerAdult, context))
                holder.strikedPrice?.paintFlags = (holder.strikedPrice?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
                holder.strikedPrice?.visibility = View.VISIBLE
                holder.currentPrice?.text = TextFormatter.formatPriceValue(model.specialFarePerAdult, context)
            } else if (details.isPromoApplied) {
                holder.strikedPrice?.setText(TextFormatter.formatPriceValue(model.totalFarePerAdult, context))
                holder.strikedPrice?.paintFlags = (holder.strikedPrice?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
                holder.strikedPrice?.visibility = View.VISIBLE
                holder.currentPrice?.text = TextFormatter.formatPriceValue(details.baseFare, context)
            }
        } else {
            // True whenever any paint flag is set, and also when the view is null because of the
            // fallback; setStrikeThruText(false) then clears only the strike-through bit.
            if ((holder.currentPrice?.paintFlags ?: Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                holder.currentPrice?.paint?.setStrikeThruText(false)
            }
            holder.currentPrice?.text = TextFormatter.formatPriceValue(model.totalFarePerAdult, context)
            holder.strikedPrice?.visibility = View.GONE
        }
    }

    /**
     * Builds the overview strip in a fixed order: protection, baggage, refund type, cabin class,
     * meal, eCash. For example, a non-refundable economy fare with 15 kg baggage and no meal or
     * eCash yields three items: "15 kg Baggage", the fare type and "Economy Class".
     */
    private fun buildOverviewItems(details: FlightDetails): List<FlightOverviewItem> {
        val items = mutableListOf<FlightOverviewItem>()

        // Needs both the per-person and the total amount to be non-zero; the label shows the total
        // cut to an Int, so 499.9 is shown as 499.
        if (details.isDfc && details.dfcPerPerson != 0.0 && details.dfcTotal != 0.0) {
            items += FlightOverviewItem(
                R.drawable.ic_cancellationprotection,
                "Cancellation Protection @ " + FlightCommonUtils.formatPriceText(
                    details.dfcTotal.toInt(),
                    context
                )
            )
        }

        val f = details.allFares[details.sortIndex]
        // Hand-baggage-only takes priority over the baggage text; a baggage string that is blank
        // after trimming adds no item.
        when {
            f.isHandBaggageFlight -> {
                items += FlightOverviewItem(R.drawable.ic_handbagonly, "Hand Bag Only")
            }
            f.baggage != null -> {
                if (f.baggage.trim { it <= ' ' } != "") {
                    items += FlightOverviewItem(R.drawable.ic_handbagonly, f.baggage + " Baggage")
                }
            }
        }
        // Both spellings of non-refundable get the non-refundable icon; any other non-null fare
        // type text is shown with the refundable icon.
        if (f.fareType != null) {
            if (f.fareType!!.equals("Non-Refundable", ignoreCase = true) ||
                f.fareType!!.equals("Non Refundable", ignoreCase = true)
            ) {
                items += FlightOverviewItem(
                    R.drawable.ic_non_refundable_flight,
                    f.fareType
                )
            } else {
                items += FlightOverviewItem(
                    R.drawable.ic_refundableflight,
                    f.fareType
                )
            }
        }
        when {
            details.classType?.equals(
                "Economy",
                ignoreCase = true
            ) == true -> items += FlightOverviewItem(R.drawable.ic_economy, "Economy Class")
            details.classType?.equals("Business", ignoreCase = true) == true ->
                items += FlightOverviewItem(R.drawable.ic_economy, "Business")
            details.classType?.equals(
                "Premium Economy",
                ignoreCase = true
            ) == true -> items += FlightOverviewItem(
                R.drawable.ic_premeconomy,
                "Premium Economy"
            )
        }
        if (f.isMealAvailable)
            items += FlightOverviewItem(R.drawable.ic_freemeal, f.mealType)
        // The amount is truncated, so an eCash of 12.7 is shown as "Earn eCash 12"; zero or
        // negative values add no item.
        if (details.eCash > 0f)
            items += FlightOverviewItem(
                R.drawable.ic_e_cash_amount,
                "Earn eCash " + details.eCash.toInt()
            )

        return items
    }

    /**
     * Inflated without a parent, so the root's layout params from XML are not applied; the tag
     * lets populateOverview and refreshOverviewIfVisible find the slot with findViewWithTag.
     */
    @SuppressLint("InflateParams")
    private fun inflateOverviewItem(tag: String): View {
        val v = layoutInflater.inflate(R.layout.flight_overview_items, null)
        v.tag = tag
        return v
    }

    /**
     * All binding happens in bindItem, which rebuilds the wrapper from itemView on every call
     * instead of caching it in the holder.
     */
    inner class RoundTripViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem() {
            val cViewHolder = createHolder(itemView)
            // Read once for the bind itself; the click listeners read adapterPosition again when
            // tapped, so they use the row's position at that moment.
            val position = adapterPosition
            val currentDetail = flightDetailList[position]
            val model = currentDetail.allFares[currentDetail.sortIndex]
            // Records this row's view when it is the selected position, so a later tap on another
            // row can reset this background.
            if (position == selectedPosition) {
                selectedItemView = itemView
            }
            // Selecting a different row: mark it selected, reset the old row's background, report
            // the tap with false, drop any open overview, and clear expansion tracking.
            itemView.setOnClickListener {
                // Tapping the already-selected return row does nothing.
                if (selectedPosition != adapterPosition) {
                    cViewHolder.roundTripFront?.setBackgroundResource(R.drawable.round_trip_item_selected_background)
                    selectedItemView?.findViewById<LinearLayout>(R.id.roundtrip_front_linearlayout)
                        ?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    selectedItemView = itemView
                    itemClickCallback.onItemClick(adapterPosition, false)
                    // Removing the views deletes the overview slot, so refreshOverviewIfVisible
                    // stops refreshing that row until it is expanded again.
                    if (expandedHolder != null) {
                        expandedHolder?.flightOverviewLayout?.removeAllViews()
                    }
                    this@AdapterFlightRoundTripReturnResults.clearExpanded()
                    // A full rebind regenerates every content description, which includes the
                    // selected or not-selected state; without TalkBack only the two backgrounds
                    // change.
                    if (TalkBackUtils.isTalkBackEnabled(context)) {
                        notifyDataSetChanged()
                    }
                }
            }

            // The protection icon uses the same three-part test as the overview item and the
            // spoken text, so all three agree on when protection is offered.
            if (currentDetail.isDfc && currentDetail.dfcTotal != 0.0 && currentDetail.dfcPerPerson != 0.0) {
                cViewHolder.yatraCareIcon?.setVisibility(View.VISIBLE)
                cViewHolder.yatraCareIcon?.setOnClickListener(View.OnClickListener {
                    // The adapter's context is cast to Activity here, so tapping the icon throws
                    // if the adapter was built with any other context.
                    FlightCommonUtils.ShowDialogYatraCareSlab(
                        yatraCancelSlabs,
                        currentDetail.dfcPerPerson.toInt(),
                        context as Activity
                    )
                })
            } else {
                cViewHolder.yatraCareIcon?.setVisibility(View.GONE)
                cViewHolder.yatraCareIcon?.setOnClickListener(null)
            }

            // The selected background follows the model's processed flag, not selectedPosition.
            if (currentDetail.isProcessed()) {
                cViewHolder.roundTripFront?.setBackgroundResource(R.drawable.round_trip_item_selected_background)
            } else {
                cViewHolder.roundTripFront?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            cViewHolder.arrivalTime?.setText(currentDetail.arrivalTime)
            cViewHolder.departTime?.setText(currentDetail.departureTime)

            // aggFC may list several flight numbers joined by "/"; only the first is shown, so
            // "101/202" shows 101, and a value without a slash is shown whole.
            val flightCodes: Array<String> = currentDetail.aggFC.split("/").toTypedArray()
            val currentDetailsString = flightCodes[0]

            // For either value of uniqAirCount the row ends up with the airline name and
            // "airlineCode-first number", e.g. code AB and aggFC "101/202" give "AB-101".
            if (currentDetail.uniqAirCount > 1) {
                val aggFC: String = currentDetail.aggFC
                if (aggFC.contains("/")) {
                    val airlineArray = aggFC.split("/".toRegex()).toTypedArray()
                }
                cViewHolder.flightNumber?.text =
                    currentDetail.airlineCode + "-" + currentDetailsString
                cViewHolder.flightCode?.text = currentDetail.airlineName
            } else {
                cViewHolder.flightCode?.text = currentDetail.airlineName
                cViewHolder.flightNumber?.text =
                    currentDetail.airlineCode + "-" + currentDetailsString
            }

            // Known codes map to labels; a non-empty unknown code leaves the fare type view as
            // inflated, while null or empty hides it.
            val sft = currentDetail.specialFareType
            if (sft != null && sft != "") {
                if (sft.equals("STU", ignoreCase = true)) {
                    cViewHolder.fareType?.text = "Student"
                } else if (sft.equals("MIL", ignoreCase = true)) {
                    cViewHolder.fareType?.text = "Military"
                } else if (sft.equals("YCD", ignoreCase = true)) {
                    cViewHolder.fareType?.text = "Senior Citizen"
                } else if (sft.equals("VCN", ignoreCase = true)) {
                    cViewHolder.fareType?.text = "Vaccinated"
                }
            } else {
                cViewHolder.fareType?.gone()
            }

            // Carbon Emission
            if (!CommonUtils.isNullOrEmpty(currentDetail.co2)) {
                cViewHolder.carbonEmissionsLayout?.setVisibility(View.VISIBLE)
                cViewHolder.carbonEmissionsText?.setText(currentDetail.co2 + " kg CO2")
            } else {
                cViewHolder.carbonEmissionsLayout?.setVisibility(View.GONE)
            }

            // The logo is resolved from the row's airline code field by the shared utility, which
            // writes straight into the image view.
            FlightCommonUtils.getAirineLogoDrawable(
                currentDetail.yatraAirlineCode,
                context,
                cViewHolder.airlineLogo
            )

            cViewHolder.layoverDetails?.text =
                FlightTextFormatter.formatNoStops(currentDetail.stops.toString())
            cViewHolder.layoverDuration?.text =
                FlightTextFormatter.formatFlightDurationText(currentDetail.duration)

            // The fragment must be attached to a FlightSearchResultsActivity; otherwise the cast
            // or the non-null assertion throws during bind. Its trip type code is used as the
            // travel class that applyFareBadge compares with.
            val flightSearchResultsActivity =
                flightRoundTripResultsFragment.getActivity() as FlightSearchResultsActivity?
            val travelClassType = flightSearchResultsActivity!!.getTripTypeCode()

            cViewHolder.seatsLeft?.visibility = View.GONE
            // SME official users get the two-fare radio options and a restored selection; this
            // path does not call bindPrice, because the prices appear as the radio button labels.
            if (isSmeFareModule && SMEController.getInstance().isSmeOfficial()) {
                applyFareOptions(currentDetail, cViewHolder, position)
                applySeatsLeft(cViewHolder, model)
                applyFareBadge(cViewHolder, currentDetail, travelClassType)
                restoreFareSelection(currentDetail, cViewHolder)
            } else {
                bindListItem(currentDetail, cViewHolder, travelClassType)
            }

            // Re-applies the open or closed state on every bind, so the tracked expanded row stays
            // open when it is bound again.
            if (expandedPosition == position) {
                expandDetails(cViewHolder, currentDetail, expandedPosition)
            } else {
                collapseDetails(cViewHolder, currentDetail, position)
            }

            // Errors while wiring the expand control are only logged, so a failure here leaves the
            // row bound but without the toggle.
            try {
                AppCommonUtils.setupAccessibility(cViewHolder.expandLayout, "to expand")
                cViewHolder.expandLayout?.contentDescription = "Details Button Collapsed State"
                cViewHolder.expandLayout?.setOnClickListener {
                    // The panel's current visibility decides the direction of the toggle, and the
                    // spoken state is updated to match.
                    if (cViewHolder.flightOverviewLayout != null && cViewHolder.flightOverviewLayout?.visibility == View.VISIBLE) {
                        collapseDetails(cViewHolder, currentDetail, adapterPosition)
                        cViewHolder.expandLayout?.contentDescription = "Details Button Collapsed State"
                        AppCommonUtils.setupAccessibility(cViewHolder.expandLayout, "to expand")
                    } else {
                        expandDetails(cViewHolder, currentDetail, adapterPosition)
                        cViewHolder.expandLayout?.contentDescription = "Details Button Expanded State"
                        AppCommonUtils.setupAccessibility(cViewHolder.expandLayout, "to Collapse")
                    }
                }
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }

            // Flight specific deal
            if (!CommonUtils.isNullOrEmpty(currentDetail.offer)) {
                cViewHolder.specificDealText?.text = currentDetail.offer
                cViewHolder.specificDealText?.tag = currentDetail.offer
                cViewHolder.specificDealText?.setOnClickListener(infoClickListener)
            } else {
                cViewHolder.specificDealLayout?.visibility = View.GONE
            }

            // Builds one spoken summary of the row. Failures are only logged, which leaves any
            // earlier description in place.
            try {
                val isSelected = if (currentDetail.isProcessed()) "Selected" else "Not selected"
                var accessibiltyString = ""
                // airline name, airline code and flight number
                accessibiltyString += " " + isSelected + " Return Flight: " + currentDetail.airlineName + " " + currentDetail.airlineCode + "-" + currentDetail.aggFC.split("/")[0]
                var moreTitle = ""
                val departureTime = currentDetail.departureTime
                val arrivalTime = currentDetail.arrivalTime
                val duration =
                    FlightTextFormatter.formatFlightDurationTextForContentDescriptio(currentDetail.duration)

                moreTitle = moreTitle + ", Departure: " + departureTime + ", Arrival: " + arrivalTime + ", Duration: " + duration
                val stops = currentDetail.stops.toString()
                moreTitle = moreTitle + ", Stops: " + FlightTextFormatter.formatNoStops(stops)
                // The spoken price is always the special fare of the shown fare, whichever price
                // the row displays.
                val fareAmount = TextFormatter.formatPriceValue(
                    currentDetail.getAllFares().get(currentDetail.getSortIndex())
                        .getSpecialFarePerAdult(), context
                )
                moreTitle = moreTitle + ", Price: " + fareAmount

                val fareType = currentDetail.specialFareType
                // Same code-to-label mapping as the visible fare type; an unknown or empty code is
                // spoken as an empty label.
                val fareText =
                    if (fareType != null && fareType != "") (if (fareType.equals(
                            "STU",
                            ignoreCase = true
                        )
                    ) "Student" else (if (fareType.equals(
                            "MIL", ignoreCase = true
                        )
                    ) "Military" else (if (fareType.equals(
                            "YCD", ignoreCase = true
                        )
                    ) "Senior Citizen" else (if (fareType.equals(
                            "VCN", ignoreCase = true
                        )
                    ) "Vaccinated" else "")))) else ""
                moreTitle = moreTitle + ", Special Fare: " + fareText

                // Carbon Emission
                val carbonEmission =
                    if (!CommonUtils.isNullOrEmpty(currentDetail.co2)) "${currentDetail.co2} kg CO2" else "Not available"
                moreTitle += ", Carbon Emissions: $carbonEmission"

                val yatraCareText =
                    if (currentDetail.isDfc && currentDetail.dfcTotal != 0.0 && currentDetail.dfcPerPerson != 0.0)
                        "Available"
                    else
                        "Not available"
                moreTitle += ", YatraCare: $yatraCareText"

                val offerText =
                    if (!CommonUtils.isNullOrEmpty(currentDetail.getOffer())) currentDetail.getOffer() else "None"
                moreTitle = moreTitle + ", Offer: " + offerText

                val travelClass =
                    (flightRoundTripResultsFragment.getActivity() as FlightSearchResultsActivity?)!!.getTripTypeCode()
                moreTitle += ", Travel Class: $travelClass"
                moreTitle += ", SME User: " + (if (isSmeFareModule && SMEController.getInstance()
                        .isSmeOfficial()
                ) "Yes" else "No")

                // Ends with "button" directly followed by the 1-based position, e.g. row index 2
                // of 10 gives "button3 of10" appended to the summary.
                accessibiltyString =
                    accessibiltyString + moreTitle + "button" + (bindingAdapterPosition + 1) + " of" + this@AdapterFlightRoundTripReturnResults.itemCount
                itemView.setContentDescription(
                    accessibiltyString
                )
            } catch (ex: Exception) {
                DebugLog.error(ex.toString())
            }
        }
    }

    /**
     * Handles every row's fare radio group. On a valid pick it writes the choice into the model,
     * redraws the badge, seats and overview, and reports the row to the fragment.
     */
    inner class FareCheckedChangeListener : RadioGroup.OnCheckedChangeListener {

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            val position = getPositionFromGroup(group)
            // clearCheck reports -1, which names no button: nothing to recolour or select
            val button = group.findViewById<View>(checkedId) as RadioButton? ?: return
            // A null list or an unchecked button falls through to the else branch, which only
            // recolours the button.
            if (flightsList != null && button.isChecked()) {
                button.setTextColor(Color.BLACK)
                // Stops after recolouring when the group's position tag is missing (-1) or beyond
                // the list, so the model is never indexed out of range from this check.
                if (position < 0 || position >= flightsList!!.size) return
                selectedPosition = position
                val allFares = flightsList!![position].allFares
                resetFareSelection(allFares)
                // The button's tag is the fare's index in allFares; the listener relies on
                // bindFareButton having set it before the button can be checked.
                val buttonPosition = getPositionFromButton(button)
                // Every other method reads allFares[sortIndex], so this assignment makes the
                // chosen fare the one shown for the row on later binds.
                flightsList!![position].sortIndex = buttonPosition
                allFares[buttonPosition].setIsSelected(true)

                val holder = getHolderFromGroup(group)
                // The wrapper tag must be present, since the non-null assertion throws otherwise;
                // createHolder always sets it before the listener is attached.
                applyFareBadge(holder!!, flightsList!![position], (flightRoundTripResultsFragment.activity as FlightSearchResultsActivity).tripTypeCode)
                applySeatsLeft(holder, allFares[buttonPosition])
                refreshOverviewIfVisible(holder, flightsList!![position])

                // Reports the chosen row to the fragment with true, whereas row taps report
                // through the callback with false.
                flightRoundTripResultsFragment.onReturnFlightSelected(position, true)
            } else {
                try {
                    button.setTextColor(ContextCompat.getColor(context, R.color.new_black))
                } catch (e: Exception) {
                    DebugLog.error(e.message)
                }
            }
        }
    }

    /**
     * Inflated against the parent without attaching, so the row gets the RecyclerView's layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundTripViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.flight_roundtrip_searchresult_listitem, parent, false)
        return RoundTripViewHolder(view)
    }

    override fun onBindViewHolder(holder: RoundTripViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps RecyclerView from handing this view to another
        // position, so the listeners, tags and expansion state set during bind stay with this row.
        holder.setIsRecyclable(false)
        holder.bindItem()
    }

    /**
     * Counts flightDetailList, the same list bindItem indexes by position.
     */
    override fun getItemCount(): Int = flightDetailList.size

    /**
     * Turns the fare's seat text into a label: "1" gives "1 Seat left!", "5" gives "5 Seats
     * left!". Null, empty or "NA" return before any change, and non-numeric text is only logged.
     * It never hides the view; bindItem hides it before calling.
     */
    private fun applySeatsLeft(holder: FlightRoundTripResultsWrapper, model: AllFare) {
        val availableSeats = model.seatsAvailable
        if (isSmeFareModule && SMEController.getInstance().isSmeOfficial()) {
            // The SME layout gets an 18 dp right margin, applied before the early return so it is
            // set even when no count is shown.
            setRightMargin(holder.seatsLeft!!, CommonUtils.getPixelFromDp(context, 18))
        }
        if (CommonUtils.isNullOrEmpty(availableSeats) || "NA".equals(availableSeats, ignoreCase = true)) return

        try {
            val seatCount = availableSeats.toInt()
            if (seatCount == 1)
                holder.seatsLeft?.text = seatCount.toString() + " Seat left!"
            else
                holder.seatsLeft?.text = seatCount.toString() + " Seats left!"
            holder.seatsLeft?.visibility = View.VISIBLE
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    /**
     * Badge priority: a cabin class different from the searched travel class is shown first,
     * lower-cased and then passed through the capitalising helper; otherwise hand-bag-only, then
     * the meal type. With none of these the badge becomes INVISIBLE, so it still takes up its
     * space.
     */
    private fun applyFareBadge(holder: FlightRoundTripResultsWrapper, details: FlightDetails, travelClass: String?) {
        val model = details.allFares[details.sortIndex]
        if (isSmeFareModule && SMEController.getInstance().isSmeOfficial()) {
            setRightMargin(holder.freeMeal!!, CommonUtils.getPixelFromDp(context, 18))
        }
        if (travelClass != null && !travelClass.equals(details.classType, ignoreCase = true)) {
            holder.freeMeal?.visibility = View.VISIBLE
            holder.freeMeal?.text = AppCommonUtils.capitalizeFirstLetterOfWords(details.classType?.lowercase(Locale.ROOT))
        } else if (model.isHandBaggageFlight) {
            holder.freeMeal?.visibility = View.VISIBLE
            holder.freeMeal?.text = "Hand Bag Only"
        } else if (model.isMealAvailable) {
            holder.freeMeal?.visibility = View.VISIBLE
            holder.freeMeal?.text = model.mealType
        } else {
            holder.freeMeal?.visibility = View.INVISIBLE
        }
    }

    /**
     * The position tag is set before the empty check, so the listener can always find the row. An
     * empty or null fare list returns with the buttons left as they were. One fare shows only the
     * button its isCf picks; two or more bind fares 0 and 1 and show both buttons.
     */
    private fun applyFareOptions(details: FlightDetails, holder: FlightRoundTripResultsWrapper, position: Int) {
        setLayoutVisible(holder.profileFareLayout!!, true)
        val fares = details.allFares
        holder.fareRadioGroup?.setTag(R.string.KEY_TAG_ONE, position)

        if ((fares == null) || (fares.size <= 0)) return

        if (fares.size == 1) {
            bindFareButton(holder, fares[0], 0)
            if (isSmeFare(fares[0])) {
                setNormalFareVisible(holder, false)
                setSmeFareVisible(holder, true)
            } else {
                setSmeFareVisible(holder, false)
                setNormalFareVisible(holder, true)
            }
        } else {
            bindFareButton(holder, fares[0], 0)
            bindFareButton(holder, fares[1], 1)
            setNormalFareVisible(holder, true)
            setSmeFareVisible(holder, true)
        }
    }

    /**
     * isCf decides which button the fare goes to; the button is tagged with the fare's index and
     * labelled with its per-adult total, and the caption beside it names the fare kind.
     */
    private fun bindFareButton(holder: FlightRoundTripResultsWrapper, fare: AllFare, position: Int) {
        val priceText = TextFormatter.formatPriceValue(fare.totalFarePerAdult, context)
        if (fare.isCf) {
            setButtonPosition(holder.smeFareRadio!!, position)
            setSmeFareText(holder, priceText)
            setTextValue(holder.corporateFareText!!, "Corporate Fare")
        } else {
            setButtonPosition(holder.normalFareRadio!!, position)
            setNormalFareText(holder, priceText)
            setTextValue(holder.regularFareText!!, "Regular Fare")
        }
    }

    private fun isSmeFare(fare: AllFare): Boolean =
        fare.isCf

    private fun setSmeFareText(holder: FlightRoundTripResultsWrapper, priceText: String) {
        holder.smeFareRadio?.setText(priceText)
        setBlackTextColor(holder.smeFareRadio!!)
    }

    /**
     * A failed colour lookup is only logged, which leaves the button's current colour.
     */
    private fun setBlackTextColor(radioButton: RadioButton) {
        try {
            radioButton.setTextColor(ContextCompat.getColor(context, R.color.new_black))
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    private fun setNormalFareText(holder: FlightRoundTripResultsWrapper, priceText: String) {
        holder.normalFareRadio?.setText(priceText)
        setBlackTextColor(holder.normalFareRadio!!)
    }

    private fun setSmeFareVisible(holder: FlightRoundTripResultsWrapper, isVisible: Boolean) {
        holder.smeFareRadio?.visibility = if (isVisible) View.VISIBLE else View.GONE
        holder.corporateFareText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setNormalFareVisible(holder: FlightRoundTripResultsWrapper, isVisible: Boolean) {
        holder.normalFareRadio?.visibility = if (isVisible) View.VISIBLE else View.GONE
        holder.regularFareText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Stored as an Int, so findViewWithTag in restoreFareSelection can match it against sortIndex
     * by equality.
     */
    private fun setButtonPosition(radioButton: RadioButton, position: Int) {
        radioButton.setTag(position)
    }

    /**
     * Replaces the view's layout params with new wrap-content LinearLayout params, so any other
     * margins or weights from the layout are dropped.
     */
    private fun setRightMargin(view: TextView, rightMarginInPx: Int) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, rightMarginInPx, 0)
        view.layoutParams = params
    }

    /**
     * For a processed row, colours the currently checked button black and checks the button for
     * the shown fare if it is not checked yet. Checking it fires the fare listener, which rewrites
     * the model and notifies the fragment. An unprocessed row is cleared; the -1 that clearCheck
     * reports is ignored by the listener.
     */
    private fun restoreFareSelection(details: FlightDetails, holder: FlightRoundTripResultsWrapper) {
        if (details.isProcessed) {
            val selectedRadioButton = holder.fareRadioGroup?.findViewById<View>(holder.fareRadioGroup?.checkedRadioButtonId!!) as RadioButton?
            val fares = details.allFares
            if (fares != null) {
                val fare = fares[details.sortIndex]
                if (fare != null) {
                    selectedRadioButton?.setTextColor(Color.BLACK)
                    // The non-null cast throws unless a button in the group carries sortIndex as
                    // its tag, so sortIndex must be 0 or 1 and bound by applyFareOptions.
                    val fareRadio = holder.fareRadioGroup?.findViewWithTag<View>(details.sortIndex) as RadioButton
                    if (!fareRadio.isChecked) {
                        checkFareButton(holder, fare)
                    }
                }
            }
        } else {
            holder.fareRadioGroup?.clearCheck()
        }
    }

    /**
     * Picks the button by the fare's isCf flag, the same rule bindFareButton used when it labelled
     * the buttons.
     */
    private fun checkFareButton(holder: FlightRoundTripResultsWrapper, fare: AllFare) {
        if (fare.isCf)
            holder.smeFareRadio?.setChecked(true)
        else
            holder.normalFareRadio?.setChecked(true)
    }

    /**
     * Rebuilds the overview slot from scratch, fills it, collapses any other tracked row through
     * its stored wrapper, and then records this row as the expanded one.
     */
    private fun expandDetails(holder: FlightRoundTripResultsWrapper, details: FlightDetails, position: Int) {
        holder.flightOverviewLayout?.visibility = View.VISIBLE
        holder.expandIcon?.setImageResource(R.drawable.triangle_up)

        // inflate the overview slot; populateOverview finds it by its tag
        holder.flightOverviewLayout?.removeAllViews()
        holder.flightOverviewLayout?.addView(inflateOverviewItem("1"))
        populateOverview(holder, "1", details)

        // collapse the previously expanded row
        if (expandedPosition != -1 && expandedPosition < flightDetailList.size) {
            if (expandedPosition != position) {
                expandedHolder?.let { collapseDetails(it, details, expandedPosition) }
            }
        }
        expandedPosition = position
        expandedHolder = holder
    }

    /**
     * Only hides the panel and flips the icon; the overview slot stays inside the layout. Tracking
     * is cleared only when this row is the one recorded as expanded.
     */
    private fun collapseDetails(holder: FlightRoundTripResultsWrapper, details: FlightDetails, position: Int) {
        holder.flightOverviewLayout?.visibility = View.GONE
        holder.expandIcon?.setImageResource(R.drawable.triangle_down)
        if (position == expandedPosition) {
            expandedPosition = -1
            expandedHolder = null
        }
    }

    /**
     * Inflates the round-trip header layout without a parent and returns it without binding any
     * data.
     */
    @SuppressLint("InflateParams")
    private fun createHeaderView(holder: FlightRoundTripResultsWrapper, details: FlightDetails, position: Int): View {
        return layoutInflater.inflate(R.layout.flight_header_round_trip, null)
    }

    /**
     * The slot tagged by tag must exist, or the non-null cast throws. The first call creates the
     * overview adapter; later calls replace its items and redraw. A new horizontal layout manager
     * is set on every call.
     */
    private fun populateOverview(holder: FlightRoundTripResultsWrapper, tag: String, details: FlightDetails) {
        val rv = holder.flightOverviewLayout
            ?.findViewWithTag<View>(tag)
            ?.findViewById<View>(R.id.rv_overview) as RecyclerView
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (rv.adapter == null) {
            rv.adapter = FlightOverviewAdapter(context, buildOverviewItems(details))
        } else {
            (rv.adapter as FlightOverviewAdapter).setItems(buildOverviewItems(details))
            rv.adapter?.notifyDataSetChanged()
        }
    }
}
