/*
 * Binds a list of FlightDetails into round-trip departure result rows, each showing times,
 * airline, stops, price, a fare label, carbon figures and an expandable overview strip. Each bind
 * builds a fresh FlightRoundTripResultsWrapper from the row view, fills it, and wires the row
 * click, expand toggle and fare radio listeners. Selection state lives on the adapter:
 * selectedPosition and selectedView track the highlighted row, while selectedItemIndex and
 * lastWrapper track the one expanded overview. For SME official users each row offers regular and
 * corporate fare radio buttons, and FareSelectionListener writes the chosen fare index back into
 * the FlightDetails before telling the fragment.
 */
package com.zalritro.flights.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import cimi.com.easeinterpolator.EaseElasticOutInterpolator
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.appcommons.utils.TalkBackUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.flights.R
import com.zalritro.flights.activity.FlightSearchResultsActivity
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
 * Binding and fare changes cast the fragment's activity to FlightSearchResultsActivity to read the
 * trip-type code, so the fragment must be attached to that activity whenever rows are bound or a
 * fare radio button changes.
 */
@SuppressLint("SetTextI18n")
class AdapterFlightRoundTripDepartResults(
    private val context: Context,
    private val roundTripIndex: Int,
    private val flightDetailList: List<FlightDetails>,
    private val flightRoundTripResultsFragment: FlightRoundTripResultsFragment,
    private val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<AdapterFlightRoundTripDepartResults.FlightRoundTripViewHolder>() {

    /**
     * Starts at 0, so the first row's view is captured as selectedView when it is bound. Within
     * this class only FareSelectionListener writes it; a row click compares against it but leaves
     * it unchanged.
     */
    var selectedPosition = 0
    var selectedFlightDetails: FlightDetails? = null
    /**
     * Passed as-is to the cancellation slab dialog when a row's care icon is tapped; it may still
     * be null at that point.
     */
    var cancelProgSlabs: FlightSearchResults.YatraCancelProgSlabs? = null
    private var layoutInflater: LayoutInflater? = null
    /**
     * Wrapper of the row whose overview is expanded, kept in step with selectedItemIndex; the two
     * are always set or cleared together.
     */
    private var lastWrapper: FlightRoundTripResultsWrapper? = null
    /**
     * A single listener serves every row's radio group; it finds its row through tags on the
     * group, KEY_TAG_ONE for the position and KEY_TAG_TWO for the wrapper.
     */
    private val fareListener: FareSelectionListener
    private var filteredFlightDetails: MutableList<FlightDetails>? = null
    /**
     * Read once when the adapter is built, so a later change to the login preference is not seen
     * by this adapter.
     */
    private var smeFareEnabled = SharedPreferenceForLogin.isSmeUser(context)
    /**
     * Row view whose front layout carries the selected background; a click on another row resets
     * this view's front layout to white before handing the highlight over.
     */
    private var selectedView: View? = null
    /**
     * Adapter position of the expanded overview, or -1 when none is expanded.
     */
    private var selectedItemIndex: Int = -1

    /**
     * Shows the clicked view's tag as the dialog message; the special-deal text stores its offer
     * string there, and views with no tag are ignored.
     */
    private val infoClickListener = View.OnClickListener { v ->
            val tag = v.getTag() ?: return@OnClickListener
            showInfoDialog(tag.toString())
        }

    init {
        // This inflater is used only for overview strips; row views are inflated from the parent's
        // context in onCreateViewHolder.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        fareListener = FareSelectionListener()
    }

    /**
     * Writes a seats-left message only when seatAvailable parses as a number: "1" gives "1 Seat
     * left!" and "4" gives "4 Seats left!". Null, empty or "NA" (any case) leaves the text
     * untouched, and a non-numeric value is logged and ignored.
     */
    private fun bindSeatsLeft(wrapper: FlightRoundTripResultsWrapper, allFare: AllFare) {
        val seatAvailable = allFare.seatAvailable
        // For SME officials the label gets an 18 dp right margin through new WRAP_CONTENT params,
        // which replace any layout params it had.
        if (smeFareEnabled && SMEController.getInstance().isSmeOfficial()) {
            setRightMargin(wrapper.seatLeftText!!, CommonUtils.getPixelFromDp(context, 18))
        }
        if (!CommonUtils.isNullOrEmpty(seatAvailable) && !"NA".equals(seatAvailable, ignoreCase = true)) {
            try {
                val seatCount = seatAvailable.toInt()
                if (seatCount == 1) {
                    wrapper.seatLeftText?.text = "$seatCount Seat left!"
                } else {
                    wrapper.seatLeftText?.text = "$seatCount Seats left!"
                }
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
    }

    /**
     * Shows the fare-choice block and tags the radio group with the row position, which
     * FareSelectionListener reads back through getGroupIndex. With one fare only the button
     * matching its kind is shown; with two or more the first two are bound and both buttons shown.
     * A null or empty list leaves the block visible with nothing bound.
     */
    private fun bindFareOptions(
            flightDetails: FlightDetails, wrapper: FlightRoundTripResultsWrapper, position: Int
    ) {
        setLayoutVisibility(wrapper.profileFareLayout!!, true)
        val allFares = flightDetails.allFares
        wrapper.fareRadioGroup?.setTag(R.string.KEY_TAG_ONE, position)
        if (allFares != null && allFares.size > 0) {
            if (allFares.size == 1) {
                bindFareOption(wrapper, allFares[0], 0)
                if (isCorporateFare(allFares[0])) {
                    showRegularFare(wrapper, false)
                    showSmeFare(wrapper, true)
                } else {
                    showSmeFare(wrapper, false)
                    showRegularFare(wrapper, true)
                }
            } else {
                // Each fare is routed to a button by its isSme flag, not by its index, so the
                // index stored on a button is whichever fare was routed there last.
                bindFareOption(wrapper, allFares[0], 0)
                bindFareOption(wrapper, allFares[1], 1)
                showRegularFare(wrapper, true)
                showSmeFare(wrapper, true)
            }
        }
    }

    /**
     * Scales the view from 130% down to full size around its centre over 3 seconds with an elastic
     * ease-out, keeping the end state. Clearing the preference flag afterwards stops later binds
     * from starting the animation again.
     */
    private fun playFreeCancellationAnimation(view: View) {
        val animation = ScaleAnimation(
                1.3f, 1.0f, 1.3f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 3000L
        animation.fillAfter = true
        animation.repeatMode = Animation.REVERSE
        animation.interpolator = EaseElasticOutInterpolator(3000.0f)
        view.animation = animation
        view.visibility = View.VISIBLE
        SharedPreferenceUtils.setSRPFreeCancellationRoundTripAnimation(false, context)
    }

    /**
     * The radio group already has FareSelectionListener attached, so checking a button here also
     * runs the listener for that group.
     */
    private fun checkFareButton(wrapper: FlightRoundTripResultsWrapper, allFare: AllFare) {
        if (allFare.isSme) {
            wrapper.smeFareButton?.isChecked = true
        } else {
            wrapper.normalFareButton?.isChecked = true
        }
    }

    /**
     * For a processed flight, recolours the checked button black and, if needed, checks the button
     * whose tag equals selectedFareIndex (tagButton stores fare indexes as tags). Checking a
     * button fires FareSelectionListener, which updates the flight and calls the fragment.
     * Unprocessed flights get clearCheck, which reports -1 to the listener.
     */
    private fun syncRadioSelection(flightDetails: FlightDetails, wrapper: FlightRoundTripResultsWrapper) {
        if (flightDetails.isProcessed) {
            val checkedButton = wrapper.fareRadioGroup?.findViewById<View>(
                    wrapper.fareRadioGroup?.checkedRadioButtonId!!
            ) as RadioButton?
            if (flightDetails.allFares != null) {
                val allFare = flightDetails.allFares[flightDetails.selectedFareIndex]
                if (allFare != null) {
                    checkedButton?.setTextColor(Color.BLACK)
                    val selectedFareButton = wrapper.fareRadioGroup
                            ?.findViewWithTag<View>(flightDetails.selectedFareIndex) as RadioButton
                    if (!selectedFareButton.isChecked) {
                        checkFareButton(wrapper, allFare)
                    }
                }
            }
        } else {
            wrapper.fareRadioGroup?.clearCheck()
        }
    }

    /**
     * Hides the strip and shows the down arrow but keeps the strip's views. The expanded-row
     * record is cleared only when this position is the recorded one, so collapsing other rows
     * during bind leaves it intact.
     */
    private fun collapseOverview(
            wrapper: FlightRoundTripResultsWrapper, flightDetails: FlightDetails, position: Int
    ) {
        wrapper.flightOverviewLayout?.visibility = View.GONE
        wrapper.expandIcon?.setImageResource(R.drawable.triangle_down)
        if (position == selectedItemIndex) {
            selectedItemIndex = -1
            lastWrapper = null
        }
    }

    private fun showRegularFare(wrapper: FlightRoundTripResultsWrapper, show: Boolean) {
        wrapper.normalFareButton?.visibility = if (show) View.VISIBLE else View.GONE
        wrapper.regularFareText?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showSmeFare(wrapper: FlightRoundTripResultsWrapper, show: Boolean) {
        wrapper.smeFareButton?.visibility = if (show) View.VISIBLE else View.GONE
        wrapper.corporateFareText?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the strip from scratch, removing old children and adding a new one tagged "1" so
     * bindOverviewList can find it. If another row was expanded, its wrapper is collapsed.
     * Example: row 2 expanded, user expands row 5: previousIndex is 2, row 2 collapses and
     * selectedItemIndex becomes 5.
     */
    private fun expandOverview(
            wrapper: FlightRoundTripResultsWrapper, flightDetails: FlightDetails, position: Int
    ) {
        wrapper.expandIcon?.setImageResource(R.drawable.triangle_up)
        wrapper.flightOverviewLayout?.removeAllViews()
        wrapper.flightOverviewLayout?.addView(inflateOverview("1"))
        bindOverviewList(wrapper, "1", flightDetails)
        wrapper.flightOverviewLayout?.visible()
        val previousIndex = selectedItemIndex
        // Collapse the previously expanded item when another one is expanded
        if (previousIndex != -1 && previousIndex < flightDetailList.size && selectedItemIndex != position) {
            val previousWrapper = lastWrapper
            if (previousWrapper != null) {
                // Passing the recorded index makes collapseOverview clear the record; the two
                // assignments below then set it to this row.
                collapseOverview(previousWrapper, flightDetails, selectedItemIndex)
            }
        }
        selectedItemIndex = position
        lastWrapper = wrapper
    }

    /**
     * Returns the wrapper that createWrapper stored on the group under KEY_TAG_TWO, or null for an
     * untagged group.
     */
    private fun findWrapper(group: RadioGroup): FlightRoundTripResultsWrapper? {
        return if (group.getTag(R.string.KEY_TAG_TWO) != null) {
            group.getTag(R.string.KEY_TAG_TWO) as FlightRoundTripResultsWrapper
        } else {
            null
        }
    }

    /**
     * Turns the tag set by tagButton back into an index into allFares; an untagged or non-numeric
     * tag is logged and gives -1.
     */
    private fun readButtonIndex(button: RadioButton): Int {
        if (button.tag != null) {
            try {
                return button.tag.toString().toInt()
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
        return -1
    }

    /**
     * Builds the strip's items in a fixed order: cancellation protection, baggage, refund status,
     * class, meal, eCash. Fare-specific items come from the fare at selectedFareIndex, so allFares
     * must hold that index. Example: a cancellation-protection flight with dfcTotal 250 yields
     * "Cancellation Protection @ " plus 250 formatted as a price.
     */
    private fun buildOverviewItems(flightDetails: FlightDetails): List<FlightOverviewItem> {
        val overviewItems = ArrayList<FlightOverviewItem>()
        // Both the per-person and total amounts must be non-zero; a flag alone is not enough.
        if (flightDetails.isDfc && flightDetails.dfcPerPerson.toDouble() != 0.0
            && flightDetails.dfcTotal.toDouble() != 0.0) {
            overviewItems.add(
                    FlightOverviewItem(
                            R.drawable.ic_cancellationprotection,
                            "Cancellation Protection @ " +
                                    FlightCommonUtils.formatPriceText(flightDetails.dfcTotal.toInt(), context)
                    )
            )
        }
        val allFare = flightDetails.allFares[flightDetails.selectedFareIndex]
        if (allFare.isHandBagOnly) {
            overviewItems.add(FlightOverviewItem(R.drawable.ic_handbagonly, "Hand Bag Only"))
        } else if (allFare.baggage != null) {
            // A blank baggage string adds nothing; "15 Kg" becomes "15 Kg Baggage". Hand-bag-only
            // takes precedence over any baggage text.
            if (allFare.baggage.trim { it <= ' ' } != "") {
                overviewItems.add(FlightOverviewItem(R.drawable.ic_handbagonly, allFare.baggage + " Baggage"))
            }
        }
        if (allFare.refundStatus != null) {
            // Any status other than the two non-refundable spellings (case ignored) gets the
            // refundable icon; the raw status text is shown in both cases.
            if (!allFare.refundStatus.equals("Non-Refundable", ignoreCase = true)
                && !allFare.refundStatus.equals("Non Refundable", ignoreCase = true)) {
                overviewItems.add(FlightOverviewItem(R.drawable.ic_refundableflight, allFare.refundStatus))
            } else {
                overviewItems.add(FlightOverviewItem(R.drawable.ic_non_refundable_flight, allFare.refundStatus))
            }
        }
        // Only these three class names, case ignored, add an item; Business uses the same icon as
        // Economy.
        if (flightDetails.classType != null && flightDetails.classType.equals("Economy", ignoreCase = true)) {
            overviewItems.add(FlightOverviewItem(R.drawable.ic_economy, "Economy Class"))
        } else if (flightDetails.classType != null && flightDetails.classType.equals("Business", ignoreCase = true)) {
            overviewItems.add(FlightOverviewItem(R.drawable.ic_economy, "Business"))
        } else if (flightDetails.classType != null
            && flightDetails.classType.equals("Premium Economy", ignoreCase = true)) {
            overviewItems.add(FlightOverviewItem(R.drawable.ic_premeconomy, "Premium Economy"))
        }
        if (allFare.isFreeMeal) {
            overviewItems.add(FlightOverviewItem(R.drawable.ic_freemeal, allFare.freeMealText))
        }
        // The amount is truncated, so 49.9 shows as "Earn eCash 49"; zero or negative adds
        // nothing.
        if (flightDetails.ecashAmount > 0.0f) {
            overviewItems.add(
                    FlightOverviewItem(R.drawable.ic_e_cash_amount, "Earn eCash " + flightDetails.ecashAmount.toInt())
            )
        }
        return overviewItems
    }

    /**
     * Inflated without a parent, so the root's XML layout params are not applied. The tag is the
     * key bindOverviewList and refreshOverviewIfShown search for.
     */
    @SuppressLint("InflateParams")
    private fun inflateOverview(tag: String): View {
        val view = layoutInflater!!.inflate(R.layout.flight_overview_items, null)
        view.tag = tag
        return view
    }

    /**
     * Looks up every subview once per bind; each cast throws if the row layout lacks that id. It
     * also attaches the shared fare listener and stores the wrapper on the group for findWrapper.
     */
    private fun createWrapper(view: View): FlightRoundTripResultsWrapper {
        val wrapper = FlightRoundTripResultsWrapper()
        wrapper.arrivalTime = view.findViewById<View>(R.id.arrival_time_textview) as TextView
        wrapper.currentPrice = view.findViewById<View>(R.id.current_price_textview) as TextView
        wrapper.strikedPrice = view.findViewById<View>(R.id.striked_price_textview) as TextView
        wrapper.departTime = view.findViewById<View>(R.id.depart_time_textview) as TextView
        wrapper.airlineLogo = view.findViewById<View>(R.id.airline_logo_imageview) as ImageView
        wrapper.layoverDetails = view.findViewById<View>(R.id.layover_details_textview) as TextView
        wrapper.layoverDuration = view.findViewById<View>(R.id.layover_details_textview_duration) as TextView
        wrapper.flightCode = view.findViewById<View>(R.id.flight_code_textview) as TextView
        wrapper.nimbleSeeOffer = view.findViewById<View>(R.id.nimble_see_offer_textview) as TextView
        wrapper.yatraCareIcon = view.findViewById<View>(R.id.iv_yatra_care) as ImageView
        wrapper.frontLayout = view.findViewById<View>(R.id.roundtrip_front_linearlayout) as LinearLayout
        wrapper.freeMeal = view.findViewById<View>(R.id.txt_free_meal) as TextView
        wrapper.expandIcon = view.findViewById<View>(R.id.im_expand_flight_overview) as ImageView
        wrapper.expandButton = view.findViewById<View>(R.id.rl_expand_flight_overview) as LinearLayout
        wrapper.flightOverviewLayout = view.findViewById<View>(R.id.flight_overview_layout) as LinearLayout
        wrapper.seatLeftText = view.findViewById<View>(R.id.tv_seat_left) as TextView
        wrapper.specialDealLayout = view.findViewById<View>(R.id.flight_specific_deal_layout) as LinearLayout
        wrapper.specialDealText = view.findViewById<View>(R.id.tv_flight_specific_deal) as TextView
        wrapper.profileFareLayout = view.findViewById<View>(R.id.ll_lay_profile_fare) as LinearLayout
        wrapper.fareRadioGroup = view.findViewById<View>(R.id.radio_group_fare) as RadioGroup
        wrapper.normalFareButton = view.findViewById<View>(R.id.radio_btn_normal_fare) as RadioButton
        wrapper.smeFareButton = view.findViewById<View>(R.id.radio_btn_sme_fare) as RadioButton
        wrapper.regularFareText = view.findViewById<View>(R.id.txt_regular_fare) as TextView
        wrapper.corporateFareText = view.findViewById<View>(R.id.txt_corporate_fare) as TextView
        // The listener is attached before bindItem checks any button, so later checks in
        // syncRadioSelection dispatch to it.
        wrapper.fareRadioGroup?.setOnCheckedChangeListener(fareListener)
        wrapper.fareRadioGroup?.setTag(R.string.KEY_TAG_TWO, wrapper)
        wrapper.flightNumber = view.findViewById<View>(R.id.tv_flight_number) as TextView
        wrapper.fareType = view.findViewById<View>(R.id.tv_flight_fare_type) as TextView
        wrapper.carbonEmissionsLayout = view.findViewById<View>(R.id.carbon_emissions_LinearLayout) as LinearLayout
        wrapper.carbonEmissionsText = view.findViewById<View>(R.id.carbon_emissions_text_view) as TextView
        return wrapper
    }

    /**
     * Rebuilds the strip's items only when a strip tagged "1" with its list exists, so a fare
     * change updates baggage, refund and meal items. A collapsed strip keeps its views, so it is
     * refreshed while hidden too.
     */
    private fun refreshOverviewIfShown(wrapper: FlightRoundTripResultsWrapper, flightDetails: FlightDetails) {
        if (wrapper.flightOverviewLayout?.findViewWithTag<View>("1") != null) {
            val overviewView = wrapper.flightOverviewLayout?.findViewWithTag<View>("1")
            if (overviewView!!.findViewById<View>(R.id.rv_overview) != null) {
                bindOverviewList(wrapper, "1", flightDetails)
            }
        }
    }

    /**
     * Formats the fare's actualFarePerAdult into the button of its kind and tags that button with
     * the fare's index, which readButtonIndex later returns.
     */
    private fun bindFareOption(wrapper: FlightRoundTripResultsWrapper, allFare: AllFare, index: Int) {
        val fare = TextFormatter.formatPriceValue(allFare.actualFarePerAdult, context)
        if (allFare.isSme) {
            tagButton(wrapper.smeFareButton!!, index)
            setSmeFareText(wrapper, fare)
            setLabelText(wrapper.corporateFareText!!, "Corporate Fare")
        } else {
            tagButton(wrapper.normalFareButton!!, index)
            setRegularFareText(wrapper, fare)
            setLabelText(wrapper.regularFareText!!, "Regular Fare")
        }
    }

    private fun setRegularFareText(
            wrapper: FlightRoundTripResultsWrapper, priceText: String
    ) {
            wrapper.normalFareButton?.text = priceText
            applyButtonTextColor(wrapper.normalFareButton!!)
        }

    private fun setSmeFareText(
            wrapper: FlightRoundTripResultsWrapper, priceText: String
    ) {
            wrapper.smeFareButton?.text = priceText
            applyButtonTextColor(wrapper.smeFareButton!!)
        }

    /**
     * The fresh params drop any other margin, gravity or weight the view had in XML.
     */
    private fun setRightMargin(view: TextView, marginPixels: Int) {
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, marginPixels, 0)
            view.setLayoutParams(layoutParams)
        }

    /**
     * A failed colour lookup is logged and the button keeps its current colour.
     */
    private fun applyButtonTextColor(button: RadioButton) {
            try {
                button.setTextColor(ContextCompat.getColor(context, R.color.new_black))
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }

    private fun addOverviewLayout(layout: LinearLayout, flightDetails: FlightDetails) {
        layout.addView(inflateOverview("1"))
        val recyclerView = layout.findViewById<View>(R.id.rv_overview) as RecyclerView
        recyclerView.adapter = FlightOverviewAdapter(context, buildOverviewItems(flightDetails))
        layout.gone()
    }

    /**
     * Lays the items out horizontally. The first call creates a FlightOverviewAdapter; later calls
     * swap its items and refresh the whole list. The cast needs the tagged strip and its
     * rv_overview to exist, which expandOverview ensures by adding the strip and
     * refreshOverviewIfShown checks first.
     */
    private fun bindOverviewList(
            wrapper: FlightRoundTripResultsWrapper, tag: String, flightDetails: FlightDetails
    ) {
        val overviewView = wrapper.flightOverviewLayout?.findViewWithTag<View>(tag)
        val recyclerView = overviewView?.findViewById<View>(R.id.rv_overview) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        if (recyclerView.adapter == null) {
            recyclerView.adapter = FlightOverviewAdapter(context, buildOverviewItems(flightDetails))
        } else {
            val overviewAdapter = recyclerView.adapter as FlightOverviewAdapter?
            overviewAdapter!!.setItems(buildOverviewItems(flightDetails))
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The adapter's context is used to build the dialog, so it must be one that can show dialogs.
     */
    private fun showInfoDialog(message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Info")
        builder.setMessage(message)
        builder.setPositiveButton("Got it") { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * Non-SME path: hides the fare-choice block, then binds price, seats and label from the fare
     * at selectedFareIndex.
     */
    private fun bindFareSectionFor(
            flightDetails: FlightDetails, wrapper: FlightRoundTripResultsWrapper, travelClass: String
    ) {
        val allFare = flightDetails.allFares[flightDetails.selectedFareIndex]
        setLayoutVisibility(wrapper.profileFareLayout!!, false)
        bindPrice(wrapper, flightDetails)
        bindSeatsLeft(wrapper, allFare)
        bindFareLabel(wrapper, flightDetails, travelClass)
    }

    /**
     * A special fare shows specialFarePerAdult against the struck-out actual fare; a promo shows
     * promoDiscountedPrice against it. Example: actual 5000 and special 4500 show 4500 with 5000
     * struck out. An undiscounted flight shows only the actual fare.
     */
    private fun bindPrice(wrapper: FlightRoundTripResultsWrapper, flightDetails: FlightDetails) {
        val allFare = flightDetails.allFares[flightDetails.selectedFareIndex]
        wrapper.currentPrice?.visibility = View.VISIBLE
        if (flightDetails.isDiscounted) {
            if (flightDetails.isSpecialFare) {
                wrapper.strikedPrice?.text = TextFormatter.formatPriceValue(allFare.actualFarePerAdult, context)
                // OR-ing keeps the view's other paint flags while adding strike-through.
                wrapper.strikedPrice?.paintFlags = (wrapper.strikedPrice?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
                wrapper.strikedPrice?.visibility = View.VISIBLE
                wrapper.currentPrice?.text = TextFormatter.formatPriceValue(allFare.specialFarePerAdult, context)
            } else if (flightDetails.isPromoApplied) {
                wrapper.strikedPrice?.text = TextFormatter.formatPriceValue(allFare.actualFarePerAdult, context)
                wrapper.strikedPrice?.paintFlags = (wrapper.strikedPrice?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
                wrapper.strikedPrice?.visibility = View.VISIBLE
                wrapper.currentPrice?.text =
                        TextFormatter.formatPriceValue(flightDetails.promoDiscountedPrice, context)
            }
        } else {
            // When the current price has any paint flag set, or is missing, strike-through is
            // turned off so the current price is never drawn crossed out.
            if ((wrapper.currentPrice?.paintFlags ?: Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                wrapper.currentPrice?.paint?.isStrikeThruText = false
            }
            wrapper.currentPrice?.text = TextFormatter.formatPriceValue(allFare.actualFarePerAdult, context)
            wrapper.strikedPrice?.visibility = View.GONE
        }
    }

    /**
     * One label slot, filled by priority: a class differing from the searched class, then
     * hand-bag-only, then the free-meal text. Example: searched "Economy" with class "PREMIUM
     * ECONOMY" shows "Premium Economy". With none, the label is INVISIBLE, keeping its space.
     */
    private fun bindFareLabel(
            wrapper: FlightRoundTripResultsWrapper, flightDetails: FlightDetails, travelClass: String?
    ) {
        val allFare = flightDetails.allFares[flightDetails.selectedFareIndex]
        if (smeFareEnabled && SMEController.getInstance().isSmeOfficial()) {
            setRightMargin(wrapper.freeMeal!!, CommonUtils.getPixelFromDp(context, 18))
        }
        if (travelClass != null && flightDetails.classType != null
            && !travelClass.equals(flightDetails.classType, ignoreCase = true)) {
            wrapper.freeMeal?.visible()
            wrapper.freeMeal?.text =
                    AppCommonUtils.capitalizeFirstLetterOfWords(flightDetails.classType.lowercase(Locale.ROOT))
        } else if (allFare.isHandBagOnly) {
            wrapper.freeMeal?.visibility = View.VISIBLE
            wrapper.freeMeal?.text = "Hand Bag Only"
        } else if (allFare.isFreeMeal) {
            wrapper.freeMeal?.visibility = View.VISIBLE
            wrapper.freeMeal?.text = allFare.freeMealText
        } else {
            wrapper.freeMeal?.visibility = View.INVISIBLE
        }
    }

    /**
     * Drops the expanded-row record without touching any views, so the next bind of that row
     * collapses it.
     */
    fun resetExpandedItem() {
        selectedItemIndex = -1
        lastWrapper = null
    }

    /**
     * Reads the row position that bindFareOptions stored under KEY_TAG_ONE; an untagged group or
     * non-integer tag gives -1, which the listener treats as out of range.
     */
    fun getGroupIndex(radioGroup: RadioGroup): Int {
        if (radioGroup.getTag(R.string.KEY_TAG_ONE) != null) {
            try {
                return radioGroup.getTag(R.string.KEY_TAG_ONE).toString().toInt()
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
        return -1
    }

    /**
     * Unmarks every fare so that only the one picked next is marked; null does nothing.
     */
    fun clearFareChecks(allFares: List<AllFare>?) {
        if (allFares != null) {
            for (i in allFares.indices) {
                allFares[i].isSelected = false
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun inflateHeader(
            showHeader: Boolean, wrapper: FlightRoundTripResultsWrapper, flightDetails: FlightDetails, position: Int
    ): View {
        return layoutInflater!!.inflate(R.layout.flight_header_round_trip, null)
    }

    private fun setTextViewVisibility(view: TextView, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setLayoutVisibility(layout: LinearLayout, visible: Boolean) {
        layout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun isCorporateFare(allFare: AllFare): Boolean {
        return allFare.isSme
    }

    private fun tagButton(button: RadioButton, indexVal: Int) {
            button.tag = indexVal
        }

    private fun setLabelText(view: TextView, textValue: String) {
            view.text = textValue
        }

    /**
     * Throws for an index outside the list.
     */
    fun getFlightDetailsAt(i: Int): FlightDetails {
        return flightDetailList[i]
    }

    override fun getItemCount(): Int {
        return flightDetailList.size
    }

    /**
     * Holders are never reused, so each bind starts from a freshly inflated row, and every bind
     * builds a new wrapper and new listeners.
     */
    override fun onBindViewHolder(holder: FlightRoundTripViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.bindItem()
    }

    /**
     * Inflated against the parent for its layout params but not attached; the RecyclerView
     * attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightRoundTripViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.flight_roundtrip_searchresult_listitem, parent, false)
        return FlightRoundTripViewHolder(view)
    }

    inner class FlightRoundTripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("ClickableViewAccessibility")
        fun bindItem() {
            // The wrapper is rebuilt on every bind; if this row is the selected position its view
            // becomes selectedView so a later click can reset its background.
            val rootView = this.itemView
            val roundTripResultWrapper = createWrapper(rootView)
            val flightDetails = this@AdapterFlightRoundTripDepartResults.flightDetailList[this.adapterPosition]
            if (this.adapterPosition == this@AdapterFlightRoundTripDepartResults.selectedPosition) {
                this@AdapterFlightRoundTripDepartResults.selectedView = this.itemView
            }

            // A click on a different row highlights this one, whitens the previous selected view,
            // reports the click, and drops any expanded overview, removing its views so the next
            // expansion reinflates them. With TalkBack on, the whole list rebinds so spoken
            // descriptions reflect the new state.
            this.itemView.setOnClickListener {
                if (this@AdapterFlightRoundTripDepartResults.selectedPosition != this.adapterPosition) {
                    roundTripResultWrapper.frontLayout?.setBackgroundResource(R.drawable.round_trip_item_selected_background)
                    this@AdapterFlightRoundTripDepartResults
                            .selectedView?.findViewById<LinearLayout>(R.id.roundtrip_front_linearlayout)?.setBackgroundColor(
                                    Color.parseColor("#FFFFFF")
                            )
                    this@AdapterFlightRoundTripDepartResults.itemClickCallback.onItemClick(this.adapterPosition, true)
                    this@AdapterFlightRoundTripDepartResults.selectedView = this.itemView
                    val lastWrapperVal = this@AdapterFlightRoundTripDepartResults.lastWrapper
                    lastWrapperVal?.flightOverviewLayout?.removeAllViews()
                    this@AdapterFlightRoundTripDepartResults.selectedItemIndex = -1
                    this@AdapterFlightRoundTripDepartResults.lastWrapper = null
                    if (TalkBackUtils.isTalkBackEnabled(this@AdapterFlightRoundTripDepartResults.context)) {
                        this@AdapterFlightRoundTripDepartResults.notifyDataSetChanged()
                    }
                }
            }

            // The care icon shows only with the flag set and both amounts non-zero; tapping opens
            // the slab dialog with the per-person amount truncated to an Int, and the context must
            // be an Activity.
            if (flightDetails.isDfc && flightDetails.dfcTotal.toDouble() != 0.0
                && flightDetails.dfcPerPerson.toDouble() != 0.0) {
                roundTripResultWrapper.yatraCareIcon?.visibility = View.VISIBLE
                roundTripResultWrapper.yatraCareIcon?.setOnClickListener {
                    FlightCommonUtils.ShowDialogYatraCareSlab(
                        this@AdapterFlightRoundTripDepartResults.cancelProgSlabs, flightDetails.dfcPerPerson.toInt(),
                        this@AdapterFlightRoundTripDepartResults.context as Activity)
                }
            } else {
                roundTripResultWrapper.yatraCareIcon?.visibility = View.GONE
                roundTripResultWrapper.yatraCareIcon?.setOnClickListener(null)
            }

            val isFreeCancellationRoundTripAnimationShown =
                    SharedPreferenceUtils.getSRPFreeCancellationRoundTripAnimation(
                            this@AdapterFlightRoundTripDepartResults.context
                    )

            // Only rows 0 and 1 qualify, and only while the preference flag is true; the first
            // qualifying bind clears the flag, so later binds skip it.
            if (isFreeCancellationRoundTripAnimationShown
                && flightDetails.isDfc && flightDetails.dfcTotal.toDouble() != 0.0
                && flightDetails.dfcPerPerson.toDouble() != 0.0
                && (this.adapterPosition == 0 || this.adapterPosition == 1)) {
                this@AdapterFlightRoundTripDepartResults
                        .playFreeCancellationAnimation(roundTripResultWrapper.yatraCareIcon!!)
            }

            // The processed flag drives the highlighted background, so a rebind restores the
            // highlight from data rather than from selectedView.
            if (flightDetails.isProcessed) {
                roundTripResultWrapper.frontLayout?.setBackgroundResource(R.drawable.round_trip_item_selected_background)
            } else {
                roundTripResultWrapper.frontLayout?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            roundTripResultWrapper.arrivalTime?.text = flightDetails.arrivalTime
            roundTripResultWrapper.departTime?.text = flightDetails.departureTime
            // Only the part before the first slash is shown: an aggFC of "123/456" with code "XX"
            // gives "XX-123".
            val aggSplitFc: String =
                    flightDetails.aggFC.split("/").toTypedArray()[0]
            if (flightDetails.uniqAirCount > 1) {
                val aggFC = flightDetails.aggFC
                if (aggFC.contains("/")) {
                    val aggFCSplit = "/".toRegex().split(aggFC, 0).toTypedArray()
                }

                roundTripResultWrapper.flightCode?.text = flightDetails.airlineName
                roundTripResultWrapper.flightNumber?.text =
                        flightDetails.airlineCode + "-" + aggSplitFc
            } else {
                roundTripResultWrapper.flightNumber?.text =
                        flightDetails.airlineCode + "-" + aggSplitFc
                roundTripResultWrapper.flightCode?.text = flightDetails.airlineName
            }

            // Known codes map to labels, case ignored; an unrecognised non-empty code leaves the
            // label untouched and visible, and a null or empty one hides it.
            if (flightDetails.specialFareType != null && flightDetails.specialFareType != "") {
                when {
                    flightDetails.specialFareType.equals("STU", ignoreCase = true) -> {
                        roundTripResultWrapper.fareType?.text = "Student"
                    }
                    flightDetails.specialFareType.equals("MIL", ignoreCase = true) -> {
                        roundTripResultWrapper.fareType?.text = "Military"
                    }
                    flightDetails.specialFareType.equals("YCD", ignoreCase = true) -> {
                        roundTripResultWrapper.fareType?.text = "Senior citizen"
                    }
                    flightDetails.specialFareType.equals("VCN", ignoreCase = true) -> {
                        roundTripResultWrapper.fareType?.text = "Vaccinated"
                    }
                }
            } else {
                roundTripResultWrapper.fareType?.gone()
            }

            // A co2 of "85" shows "85 kg CO2"; null or empty hides the whole block.
            if (!CommonUtils.isNullOrEmpty(flightDetails.co2)) {
                roundTripResultWrapper.carbonEmissionsLayout?.visibility = View.VISIBLE
                roundTripResultWrapper.carbonEmissionsText?.text = flightDetails.co2 + " kg" + " CO2"
            } else {
                roundTripResultWrapper.carbonEmissionsLayout?.visibility = View.GONE
            }

            FlightCommonUtils.getAirineLogoDrawable(
                    flightDetails.yatraAirlineCode,
                    this@AdapterFlightRoundTripDepartResults.context,
                    roundTripResultWrapper.airlineLogo
            )
            roundTripResultWrapper.layoverDetails?.text =
                    FlightTextFormatter.formatNoStops(java.lang.String.valueOf(flightDetails.stops))
            roundTripResultWrapper.layoverDuration?.text =
                    FlightTextFormatter.formatFlightDurationText(
                            flightDetails.duration
                    )
            // Hidden on every bind; the fare paths below may set its text.
            roundTripResultWrapper.seatLeftText?.visibility = View.GONE
            val flightResultsActivity =
                    this@AdapterFlightRoundTripDepartResults.flightRoundTripResultsFragment.activity as FlightSearchResultsActivity
            // The trip-type code is what bindFareLabel compares against the flight's class.
            val travelClass = flightResultsActivity.getTripTypeCode()
            // syncRadioSelection runs last because checking a button there fires
            // FareSelectionListener, which rebinds label, seats and overview for that fare;
            // running it earlier would let the plain binding overwrite that result.
            if (this@AdapterFlightRoundTripDepartResults.smeFareEnabled && SMEController.getInstance().isSmeOfficial()) {
                this@AdapterFlightRoundTripDepartResults.bindFareOptions(
                        flightDetails,
                        roundTripResultWrapper,
                        this.adapterPosition
                )
                val selectedFare: AllFare =
                        flightDetails.allFares[flightDetails.selectedFareIndex]
                this@AdapterFlightRoundTripDepartResults.bindSeatsLeft(
                        roundTripResultWrapper,
                        selectedFare
                )
                this@AdapterFlightRoundTripDepartResults.bindFareLabel(
                        roundTripResultWrapper,
                        flightDetails,
                        travelClass
                )
                this@AdapterFlightRoundTripDepartResults
                        .syncRadioSelection(flightDetails, roundTripResultWrapper)
            } else {
                this@AdapterFlightRoundTripDepartResults.bindFareSectionFor(
                        flightDetails,
                        roundTripResultWrapper,
                        travelClass
                )
            }

            if (SharedPreferenceUtils.getSRPFreeCancellationRoundTripAnimation(
                            this@AdapterFlightRoundTripDepartResults.context
                    )
                && flightDetails.isDfc && flightDetails.dfcTotal.toDouble() != 0.0
                && flightDetails.dfcPerPerson.toDouble() != 0.0
                && (this.adapterPosition == 0 || this.adapterPosition == 1)) {
                this@AdapterFlightRoundTripDepartResults
                        .playFreeCancellationAnimation(roundTripResultWrapper.yatraCareIcon!!)
            }

            // Restores expansion from the record: the recorded row is re-expanded, rebuilding its
            // strip in the new views. Other rows collapse with their own position, which leaves
            // the record alone.
            if (this@AdapterFlightRoundTripDepartResults.selectedItemIndex == this.adapterPosition) {
                this@AdapterFlightRoundTripDepartResults
                        .expandOverview(roundTripResultWrapper, flightDetails, this@AdapterFlightRoundTripDepartResults.selectedItemIndex)
            } else {
                this@AdapterFlightRoundTripDepartResults
                        .collapseOverview(roundTripResultWrapper, flightDetails, this.adapterPosition)
            }

            try {
                AppCommonUtils.setupAccessibility(
                        roundTripResultWrapper.expandButton, "to expand"
                )
                roundTripResultWrapper.expandButton?.contentDescription =
                        "Details Button Collapsed State"
                // Toggles on the strip's current visibility and keeps the content description and
                // accessibility hint in step with the new state.
                roundTripResultWrapper.expandButton?.setOnClickListener(View.OnClickListener {
                    if (roundTripResultWrapper.flightOverviewLayout != null
                        && roundTripResultWrapper.flightOverviewLayout!!.visibility == View.VISIBLE) {
                        this@AdapterFlightRoundTripDepartResults.collapseOverview(
                                roundTripResultWrapper, flightDetails, this.adapterPosition
                        )
                        roundTripResultWrapper.expandButton?.contentDescription =
                                "Details Button Collapsed State"
                        AppCommonUtils.setupAccessibility(
                                roundTripResultWrapper.expandButton, "to expand"
                        )
                    } else {
                        this@AdapterFlightRoundTripDepartResults.expandOverview(
                                roundTripResultWrapper, flightDetails, this.adapterPosition
                        )
                        roundTripResultWrapper.expandButton?.contentDescription =
                                "Details Button Expanded State"
                        AppCommonUtils.setupAccessibility(
                                roundTripResultWrapper.expandButton, "to Collapse"
                        )
                    }
                })
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }

            // The offer text doubles as the view's tag so infoClickListener can show it in a
            // dialog; without an offer the whole deal layout is hidden.
            if (!CommonUtils.isNullOrEmpty(flightDetails.offer)) {
                roundTripResultWrapper.specialDealText?.text = flightDetails.offer
                roundTripResultWrapper.specialDealText?.tag = flightDetails.offer
                roundTripResultWrapper.specialDealText
                        ?.setOnClickListener(this@AdapterFlightRoundTripDepartResults.infoClickListener)
            } else {
                roundTripResultWrapper.specialDealLayout?.visibility = View.GONE
            }

            // Builds the row's spoken description; the price follows bindPrice's order of special
            // fare, promo price, then actual fare. It ends with the 1-based position and the item
            // count. Any failure is logged and leaves the description unset.
            try {
                val id =
                        if (flightDetails.isProcessed) "Selected" else "Not selected"
                var flightInfo = " ${id} Depart Flight: "
                        .plus(flightDetails.airlineName)
                        .plus(" ")
                        .plus(flightDetails.airlineCode)
                        .plus("-")
                        .plus(flightDetails.aggFC.split("/")[0])
                flightInfo = flightInfo
                        .plus(", Departure: ")
                        .plus(flightDetails.departureTime)
                        .plus(", Arrival: ")
                        .plus(flightDetails.arrivalTime)
                        .plus(", Duration: ")
                        .plus(FlightTextFormatter.formatFlightDurationTextForContentDescriptio(flightDetails.duration))
                        .plus(", Stops: ")
                        .plus(FlightTextFormatter.formatNoStops(java.lang.String.valueOf(flightDetails.stops)))
                        .plus(", Price: ")
                        .plus(
                            if (flightDetails.isDiscounted && flightDetails.isSpecialFare) TextFormatter.formatPriceValue(
                                    flightDetails.allFares[flightDetails.selectedFareIndex].specialFarePerAdult,
                                    this@AdapterFlightRoundTripDepartResults.context
                            ) else if (flightDetails.isDiscounted && flightDetails.isPromoApplied) TextFormatter.formatPriceValue(
                                    flightDetails.promoDiscountedPrice,
                                    this@AdapterFlightRoundTripDepartResults.context
                            ) else TextFormatter.formatPriceValue(
                                    flightDetails.allFares[flightDetails.selectedFareIndex].actualFarePerAdult,
                                    this@AdapterFlightRoundTripDepartResults.context
                            )
                )
                flightInfo = flightInfo
                        .plus(", Special Fare: ")
                        .plus(if (flightDetails.specialFareType != null && flightDetails.specialFareType != "") {
                            when {
                                flightDetails.specialFareType.equals("STU", true) -> "Student"
                                flightDetails.specialFareType.equals("MIL", true) -> "Military"
                                flightDetails.specialFareType.equals("YCD", true) -> "Senior Citizen"
                                flightDetails.specialFareType.equals("VCN", true) -> "Vaccinated"
                                else -> ""
                            }
                        } else "")
                        .plus(", Carbon Emissions: ")
                        .plus(if (!CommonUtils.isNullOrEmpty(flightDetails.co2)) flightDetails.co2 + " kg CO2" else "Not available")
                        .plus(", YatraCare: ")
                        .plus(if (flightDetails.isDfc && flightDetails.dfcTotal.toDouble() != 0.0
                                && flightDetails.dfcPerPerson.toDouble() != 0.0) "Available" else "Not available")
                        .plus(", Offer: ")
                        .plus(if (!CommonUtils.isNullOrEmpty(flightDetails.offer)) flightDetails.offer else "None")
                        .plus(", Travel Class: ")
                        .plus((flightRoundTripResultsFragment.activity as FlightSearchResultsActivity).getTripTypeCode())
                        .plus(", SME User: ")
                        .plus(if (smeFareEnabled && SMEController.getInstance().isSmeOfficial()) "Yes" else "No")
                itemView.contentDescription =
                        (flightInfo + " button " + (this.bindingAdapterPosition + 1) + " of" +
                        this@AdapterFlightRoundTripDepartResults.itemCount)
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
    }

    /**
     * Shared by all rows; it maps a checked button back to its row and fare through tags and
     * writes the choice into the row's FlightDetails.
     */
    inner class FareSelectionListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            val groupIndex = getGroupIndex(group)
            // clearCheck reports -1, which names no button: nothing to recolour or select
            val radioButton = group.findViewById<View>(checkedId) as RadioButton? ?: return
            if (radioButton.isChecked) {
                radioButton.setTextColor(ContextCompat.getColor(context, R.color.new_black))
                // An untagged or out-of-range group only recolours the button and changes no
                // state.
                if (groupIndex < 0 || groupIndex >= flightDetailList.size) return
                // The fare change makes this row the selected position that later row clicks
                // compare against.
                selectedPosition = groupIndex
                val allFares = flightDetailList[groupIndex].allFares
                // Clearing all fares first leaves exactly one marked: the fare whose index the
                // button's tag holds.
                clearFareChecks(allFares)
                val buttonIndex = readButtonIndex(radioButton)
                flightDetailList[groupIndex].selectedFareIndex = buttonIndex
                allFares[buttonIndex].isSelected = true
                // The wrapper came from createWrapper's KEY_TAG_TWO tag, so the views updated
                // below are the ones bound for this row.
                val wrapper = findWrapper(group)!!
                val tripTypeCode =
                        (flightRoundTripResultsFragment.activity as FlightSearchResultsActivity).getTripTypeCode()
                // Label, seats and overview are rebound for the new fare before the fragment is
                // told, so the row shows the new fare by then.
                bindFareLabel(wrapper, flightDetailList[groupIndex], tripTypeCode)
                bindSeatsLeft(wrapper, allFares[buttonIndex])
                refreshOverviewIfShown(wrapper, flightDetailList[groupIndex])
                // Reports the row index to the fragment, with the flag true, as the chosen depart
                // flight.
                flightRoundTripResultsFragment.onDepartFlightSelected(groupIndex, true)
            } else {
                try {
                    radioButton.setTextColor(ContextCompat.getColor(context, R.color.new_black))
                } catch (e: Exception) {
                    DebugLog.error(e.message)
                }
            }
        }
    }

    companion object {
        /**
         * Holds the view references found for one bound row; built anew on each bind and reachable
         * later through the radio group's tag and lastWrapper.
         */
        private class FlightRoundTripResultsWrapper {
            var airlineLogo: ImageView? = null
            var departTime: TextView? = null
            var arrivalTime: TextView? = null
            var layoverDetails: TextView? = null
            var layoverDuration: TextView? = null
            var currentPrice: TextView? = null
            var strikedPrice: TextView? = null
            var flightCode: TextView? = null
            var frontLayout: LinearLayout? = null
            var freeMeal: TextView? = null
            var nimbleSeeOffer: TextView? = null
            var yatraCareIcon: ImageView? = null
            var expandIcon: ImageView? = null
            var expandButton: LinearLayout? = null
            var flightOverviewLayout: LinearLayout? = null
            var specialDealLayout: LinearLayout? = null
            var seatLeftText: TextView? = null
            var specialDealText: TextView? = null
            var profileFareLayout: LinearLayout? = null
            var fareRadioGroup: RadioGroup? = null
            var normalFareButton: RadioButton? = null
            var smeFareButton: RadioButton? = null
            var corporateFareText: TextView? = null
            var regularFareText: TextView? = null
            var flightNumber: TextView? = null
            var fareType: TextView? = null
            var carbonEmissionsText: TextView? = null
            var carbonEmissionsLayout: LinearLayout? = null
        }
    }
}
