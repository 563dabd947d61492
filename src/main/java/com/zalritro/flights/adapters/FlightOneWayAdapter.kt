/*
 * Shows one-way flight search results in a RecyclerView, one card per FlightDetails in
 * flightDetailList. onBindViewHolder fills each card and chooses a fare layout: SME officials get
 * a radio group with up to two fares (regular and corporate), and everyone else gets a single
 * price. Radio checks go to FareCheckedChangeListener, which writes selectedFareIndex and
 * isSelected onto the shared FlightDetails and AllFare objects, rebinds the card's extras and
 * notifies the FlightActionListener. The expand arrow goes to ExpandClickListener, which keeps one
 * overview panel open at a time. Tapping a card either clears the current selection or looks for
 * branded fares in flightDetailCompleteList, with views finding their holder through keyed tags.
 */
package com.zalritro.flights.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cimi.com.easeinterpolator.EaseElasticOutInterpolator
import com.zalritro.appcommons.domains.FlightSearchQueryObject
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.flights.R
import com.zalritro.flights.domains.BrandedFare
import com.zalritro.flights.domains.FlightOverviewItem
import com.zalritro.flights.domains.FlightSearchResults
import com.zalritro.flights.domains.PromoCodes
import com.zalritro.flights.domains.TodaysOfferResponse
import com.zalritro.flights.interfaces.BrandedFareRoundTripOnGetItemClickListener
import com.zalritro.flights.interfaces.OnFlightPackagesListener
import com.zalritro.flights.utils.FlightCommonUtils
import com.zalritro.flights.utils.FlightSharedPreferenceUtils
import com.zalritro.flights.utils.FlightTextFormatter
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SMEController
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.AllFare
import com.zalritro.wearappcommon.domain.FlightDetails
import com.zalritro.wearappcommon.domain.LegDetails
import app.logging.DebugLog

/**
 * flightDetailList is the list that is displayed and indexed by adapter position.
 * flightDetailCompleteList is only searched by flightId when a card is tapped. bannerImageUrl is
 * drawn on row 0 only, and bannerClickUrl is opened with ACTION_VIEW when that banner is tapped.
 * onGetItemClickListener is called when a tapped card has no branded fares to show.
 */
@SuppressLint("SetTextI18n")
class FlightOneWayAdapter(
    private val context: Context,
    private val resultType: Int,
    private val flightDetailList: List<FlightDetails>,
    private val flightDetailCompleteList: List<FlightDetails>,
    private val isRoundTrip: Boolean = false,
    private val bannerImageUrl: String? = null,
    private val bannerClickUrl: String? = null,
    private val searchQuery: FlightSearchQueryObject?,
    private val onGetItemClickListener: BrandedFareRoundTripOnGetItemClickListener,
) : RecyclerView.Adapter<FlightOneWayAdapter.FlightOneWayViewHolder>() {

    /**
     * Index of the row whose overview panel is open, or -1 when none is open. It is always changed
     * together with overviewHolder by ExpandClickListener and resetSelection.
     */
    private var expandedPosition: Int = -1
    /**
     * Read once when the adapter is built. Each bind also checks SMEController.isSmeOfficial, and
     * both must be true for the two-fare radio layout, the right-aligned seat label and the
     * shifted baggage badge.
     */
    private var isSmeUser: Boolean = SharedPreferenceForLogin.isSmeUser(context)
    /**
     * A single listener instance is shared by every row's radio group. It finds the row through
     * the group's tags, not through captured variables, so it stays correct when holders are
     * recycled.
     */
    private val radioListener = FareCheckedChangeListener()
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val clickListener = ExpandClickListener()
    /**
     * Loaded from preferences once. Its showPosition picks the one row that shows the promo-code
     * strip, and a null value shows the strip on no row.
     */
    private var todaysOffer: TodaysOfferResponse? = FlightSharedPreferenceUtils.getTodaysOfferResponse(context)

    /**
     * Row last tapped for branded fares or last given a fare check. It starts at 0, and
     * onFlightSelected sets it back to 0. Together with expandedHolder it decides which row keeps
     * its branded-fare state on rebind.
     */
    private var selectedPosition: Int = 0
    /**
     * Holder of the card whose branded fares were last requested. When non-null, a tap on row
     * selectedPosition clears the selection instead of requesting again.
     */
    private var expandedHolder: FlightOneWayViewHolder? = null
    /**
     * Holder whose overview panel is open, so that panel can be collapsed when another row
     * expands.
     */
    private var overviewHolder: FlightOneWayViewHolder? = null

    /**
     * Set in onAttachedToRecyclerView and used to scroll the tapped row into view after branded
     * fares are requested.
     */
    private var recyclerView: RecyclerView? = null
    private var packagesListener: OnFlightPackagesListener? = null
    /**
     * Set through setBrandedFares. When it is null or empty, a card tap skips the branded-fare
     * request and goes straight to onFlightSelected.
     */
    private var brandedFares: List<BrandedFare>? = null
    private var promoAdapter: PromoCodeAdapter? = null
    private var yatraCareProgram: FlightSearchResults.YatraCareProgram? = null
    /**
     * Passed to the slab dialog opened from the cancellation icon. It stays null until
     * setYatraCareProgram is called.
     */
    private var yatraCancelSlabs: FlightSearchResults.YatraCancelProgSlabs? = null
    /**
     * Receives fare-selection and branded-fare calls. Each call is skipped while it is null.
     */
    private var flightListener: FlightActionListener? = null
    /**
     * Flight whose fare was last checked in the radio group, or the value given to
     * setSelectedFlight.
     */
    private var selectedFlight: FlightDetails? = null

    /**
     * Writes the formatted price onto the corporate radio button, then gives it the unselected
     * colour. FareCheckedChangeListener turns the button black once it is checked.
     */
    private fun setRadioButtonText(holder: FlightOneWayViewHolder, fare: String) {
        holder.corporateFareButton?.text = fare
        setFareLabel(holder.corporateFareButton!!)
    }

    private fun setRegularFareText(holder: FlightOneWayViewHolder, fare: String) {
        holder.regularFareButton?.text = fare
        setFareLabel(holder.regularFareButton!!)
    }

    /**
     * The header is inflated with no parent, so layout params from the XML root are not applied.
     * Its separator text is blanked.
     */
    @SuppressLint("InflateParams")
    private fun createFlightHeader(flightDetails: FlightDetails): View {
        val header: View = layoutInflater.inflate(R.layout.flight_header, null)
        val separator = header.findViewById<View>(R.id.textSemiColon) as TextView
        separator.text = ""
        return header
    }

    /**
     * Precondition: overviewLayout must already hold a child with this tag, which expandOverview
     * adds and refreshOverview checks for. The inner list is horizontal. An existing
     * FlightOverviewAdapter is reused and given a fresh item list rather than replaced.
     */
    private fun bindOverview(
        holder: FlightOneWayViewHolder,
        tag: String,
        flight: FlightDetails,
    ) {
        val headerLayout = holder.overviewLayout!!.findViewWithTag<View>(tag)
        val recycler = headerLayout.findViewById<View>(R.id.rv_overview) as RecyclerView
        recycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (recycler.adapter == null) {
            recycler.adapter = FlightOverviewAdapter(context, buildOverviewItems(flight))
        } else {
            (recycler.adapter as FlightOverviewAdapter?)!!.setItems(buildOverviewItems(flight))
            recycler.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Scales the view from 1.5x to 1x around its centre over 2000 ms after a 200 ms delay, with an
     * elastic ease-out. setFillBefore keeps the 1.5x scale during the delay. The preference is
     * then set to false, so of rows 0 and 1, only the first one bound with isDfc plays it. Later
     * binds read false and skip the animation.
     */
    private fun playFreeCancellationAnimation(view: View) {
        val anim: ScaleAnimation = ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 2000
        anim.setFillBefore(true)
        anim.startOffset = 200
        anim.setRepeatCount(0)
        anim.interpolator = EaseElasticOutInterpolator(2000f)
        view.setAnimation(anim)
        view.setVisibility(View.VISIBLE)
        SharedPreferenceUtils.setSRPFreeCancellationOneWayAnimation(false, context)
    }

    /**
     * Non-SME layout: the fare options and meal/cancellation rows are hidden and a single price
     * shows. Price, extras and seats all come from allFares[selectedFareIndex], so that index must
     * lie in range. When allFares is null, none of them are written.
     */
    private fun bindSingleFare(
        flightDetails: FlightDetails,
        holder: FlightOneWayViewHolder,
    ) {
        holder.freeMealCancellationLayout?.visibility = View.GONE
        holder.profileFareLayout?.visibility = View.GONE
        holder.currentPriceLayout?.visibility = View.VISIBLE
        if (flightDetails.allFares != null) {
            holder.currentPrice?.text = TextFormatter.formatPriceValue(flightDetails.allFares[flightDetails.selectedFareIndex].totalFarePerAdult, context)
            bindFareExtras(holder, flightDetails.allFares[flightDetails.selectedFareIndex])
            bindSeatsLeft(holder, flightDetails.allFares[flightDetails.selectedFareIndex])
        }
    }

    /**
     * Checking a button inside a RadioGroup makes the group call its OnCheckedChangeListener. This
     * therefore runs FareCheckedChangeListener, which updates the flight and notifies
     * flightListener.
     */
    private fun selectFareButton(holder: FlightOneWayViewHolder, fare: AllFare) {
        if (fare.isCf) {
            holder.corporateFareButton?.isChecked = true
        } else {
            holder.regularFareButton?.isChecked = true
        }
    }

    /**
     * Decides the hand-baggage badge, the meal badge and the border. The border shows when either
     * badge was set up in this call, or otherwise when fareType has text. Example: a fare with
     * isHandBaggageFlight and a "Paid Meal" shows the baggage text, then hides the badge row, and
     * keeps the border because the baggage flag is set.
     */
    private fun bindFareExtras(holder: FlightOneWayViewHolder?, fare: AllFare) {
        var isFreeBaggageAvailable = false
        var isFreeMealAvailable = false
        if (holder != null) {
            if (fare.isHandBaggageFlight) {
                // For SME officials the badge gets an 18 dp right margin. setMarginRight replaces
                // its layout params with LinearLayout params, so its parent must be a
                // LinearLayout.
                if (isSmeUser && SMEController.getInstance().isSmeOfficial) {
                    holder.freeBaggage?.let {
                        val padding = CommonUtils.getPixelFromDp(context, 18)
                        setMarginRight(it, padding)
                    }
                }
                // The meal checks below run after this and can set this same row back to GONE.
                holder.freeMealBtocLayout?.visibility = View.VISIBLE
                holder.freeBaggage?.visibility = View.VISIBLE
                holder.freeBaggage?.text = "Hand Bag Only"
                val icon: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.ic_baggage)
                icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                holder.freeBaggage?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                isFreeBaggageAvailable = true
            } else {
                holder.freeBaggage?.visibility = View.GONE
            }
            if (fare.isMealAvailable) {
                // For SME officials the meal branch does nothing, so the row keeps whatever
                // visibility the baggage step or the bind left it with.
                if (!isSmeUser || !SMEController.getInstance().isSmeOfficial) {
                    holder.freeMealBtocLayout?.visibility = View.VISIBLE
                    // contentEquals is an exact, case-sensitive match. Only "Free Meal" gets the
                    // icon and counts toward the border, and only "Paid Meal" hides the row.
                    if (fare.mealType != null && fare.mealType.contentEquals("Free Meal")) {
                        holder.freeMeal?.text = fare.mealType
                        val freeMealIcon: Drawable? =
                            ContextCompat.getDrawable(context, R.drawable.ic_meals)
                        freeMealIcon?.setBounds(
                            0,
                            0,
                            freeMealIcon.intrinsicWidth,
                            freeMealIcon.intrinsicHeight
                        )
                        holder.freeMeal?.setCompoundDrawablesWithIntrinsicBounds(
                            freeMealIcon,
                            null,
                            null,
                            null
                        )
                        isFreeMealAvailable = true
                    } else if (fare.mealType != null && fare.mealType.contentEquals("Paid Meal")) {
                        holder.freeMealBtocLayout?.visibility = View.GONE
                    }
                }
            } else {
                holder.freeMealBtocLayout?.visibility = View.GONE
            }
            if (!isFreeBaggageAvailable && !isFreeMealAvailable) {
                if (holder.fareType!!.text != "") {
                    holder.border?.visibility = View.VISIBLE
                } else {
                    holder.border?.visibility = View.GONE
                }
            } else {
                holder.border?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * isProcessed switches the card between two styles. A processed flight checks the radio button
     * matching its selected fare's isCf. An unprocessed one gets white backgrounds and a cleared
     * group, and the listener ignores the -1 id that clearCheck passes.
     */
    private fun updateFareSelection(flightDetails: FlightDetails, holder: FlightOneWayViewHolder) {
        if (flightDetails.isProcessed) {
            holder.bottomMargin?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.topView?.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_200))
            if (flightDetails.allFares != null) {
                val fare = flightDetails.allFares[flightDetails.selectedFareIndex]
                if (fare != null) {
                    val radioButton: RadioButton = if (fare.isCf) {
                        holder.fareGroup?.findViewById<View>(R.id.radio_btn_corporate_fare)
                                as RadioButton
                    } else {
                        holder.fareGroup?.findViewById<View>(R.id.radio_btn_regular_fare)
                                as RadioButton
                    }
                    // Checking a button that is already checked does not call the group listener
                    // again, so in that case only the selected colour is applied.
                    if (!radioButton.isChecked) {
                        selectFareButton(holder, fare)
                    } else {
                        radioButton.setTextColor(Color.BLACK)
                    }
                }
            }
        } else {
            holder.bottomMargin?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.mdtp_white
                )
            )
            holder.topView?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.mdtp_white
                )
            )
            holder.fareGroup?.clearCheck()
        }
    }

    /**
     * A null, empty or "NA" seat count hides the view. A non-numeric value is only logged.
     */
    private fun bindSeatsLeft(holder: FlightOneWayViewHolder, fare: AllFare) {
        // The view is hidden first, so null, "NA" or a parse failure all leave it hidden. Example:
        // "1" gives "1 Seat left!", "3" gives "3 Seats left!", and "0" still shows "0 Seats
        // left!".
        val seats = fare.seatsAvailable
        holder.seatsLeft?.visibility = View.GONE
        // alignRight swaps in RelativeLayout params aligned to the parent's end with an 18 dp
        // margin, so the seat label's parent must be a RelativeLayout.
        if (isSmeUser && SMEController.getInstance().isSmeOfficial) {
            alignRight(holder.seatsLeft)
        }
        if (!CommonUtils.isNullOrEmpty(seats) && !"NA".equals(seats, ignoreCase = true)) {
            try {
                val numberOfSeats = seats.toInt()
                if (numberOfSeats == 1) {
                    holder.seatsLeft?.text = "$numberOfSeats Seat left!"
                } else {
                    holder.seatsLeft?.text = "$numberOfSeats Seats left!"
                }
                holder.seatsLeft?.visibility = View.VISIBLE
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
    }

    /**
     * SME layout: hides the single price and shows the fare options. The row position is stored on
     * the group under KEY_TAG_ONE for FareCheckedChangeListener. Only the first two fares are
     * bound, and a null or empty list leaves both buttons as they were.
     */
    private fun bindFareOptions(
        flightDetails: FlightDetails, holder: FlightOneWayViewHolder, position: Int,
    ) {
        holder.freeMealCancellationLayout?.visibility = View.VISIBLE
        holder.currentPriceLayout?.visibility = View.GONE
        holder.profileFareLayout?.visibility = View.VISIBLE
        val allFares: List<AllFare>? = flightDetails.allFares
        holder.fareGroup?.setTag(R.string.KEY_TAG_ONE, position)
        if (allFares != null && allFares.isNotEmpty()) {
            // With one fare, only the button matching its isCf shows. Example: a single corporate
            // fare hides the regular button and its label.
            if (allFares.size == 1) {
                bindFareOption(holder, allFares[0], 0)
                if (isCorporateFare(allFares[0])) {
                    setRegularFareVisible(holder, false)
                    setCorporateFareVisible(holder, true)
                } else {
                    setCorporateFareVisible(holder, false)
                    setRegularFareVisible(holder, true)
                }
            } else {
                // bindFareOption routes each fare by isCf. Two fares fill both buttons only when
                // exactly one of them is corporate. Both buttons are made visible either way.
                bindFareOption(holder, allFares[0], 0)
                bindFareOption(holder, allFares[1], 1)
                setRegularFareVisible(holder, true)
                setCorporateFareVisible(holder, true)
            }
        }
    }

    /**
     * The inflated overview children stay in place while hidden, which is why refreshOverview can
     * still rebind them.
     */
    private fun collapseOverview(holder: FlightOneWayViewHolder) {
        holder.overviewLayout?.visibility = View.GONE
        holder.expandIcon?.setImageResource(R.drawable.triangle_down)
        holder.bottomMargin?.visibility = View.VISIBLE
    }

    private fun setFreeCancellationVisible(holder: FlightOneWayViewHolder, isVisible: Boolean) {
        holder.freeCancellation?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the front meal label with the given text. A true flag with null text shows an empty
     * label.
     */
    private fun bindFreeMeal(holder: FlightOneWayViewHolder, isVisible: Boolean, text: String?) {
        if (isVisible) {
            holder.freeMealFront?.text = text
            holder.freeMealFront?.visibility = View.VISIBLE
        } else {
            holder.freeMealFront?.visibility = View.GONE
        }
    }

    private fun setRegularFareVisible(holder: FlightOneWayViewHolder, isVisible: Boolean) {
        holder.regularFareButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
        holder.regularFareText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setCorporateFareVisible(holder: FlightOneWayViewHolder, isVisible: Boolean) {
        holder.corporateFareButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
        holder.corporateFareText?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The panel is rebuilt on each expand: children are removed, then the header and an item view
     * tagged "1" are added. bindOverview must run after addView because it finds that tag.
     */
    private fun expandOverview(holder: FlightOneWayViewHolder, flightDetails: FlightDetails) {
        holder.overviewLayout?.visibility = View.VISIBLE
        holder.expandIcon?.setImageResource(R.drawable.triangle_up)
        holder.overviewLayout?.removeAllViews()
        holder.overviewLayout?.addView(createFlightHeader(flightDetails))
        holder.overviewLayout?.addView(createOverviewItemView("1"))
        bindOverview(holder, "1", flightDetails)
    }

    /**
     * KEY_TAG_TWO is set to the holder in the holder's init. This returns null when the tag is
     * absent.
     */
    private fun getHolderFromGroup(group: RadioGroup): FlightOneWayViewHolder? {
        return if (group.getTag(R.string.KEY_TAG_TWO) != null) {
            group.getTag(R.string.KEY_TAG_TWO) as FlightOneWayViewHolder
        } else null
    }

    /**
     * Reads the fare index stored by setButtonPosition. A missing or non-numeric tag gives -1.
     */
    private fun getButtonPosition(button: RadioButton): Int {
        if (button.tag != null) {
            try {
                return button.tag.toString().toInt()
            } catch (e: Exception) {
            }
        }
        return -1
    }

    /**
     * Reads the row position that bindFareOptions stored under KEY_TAG_ONE. A missing or
     * non-numeric tag gives -1, which the listener treats as out of range.
     */
    private fun getGroupPosition(group: RadioGroup): Int {
        if (group.getTag(R.string.KEY_TAG_ONE) != null) {
            try {
                return group.getTag(R.string.KEY_TAG_ONE).toString().toInt()
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }
        return -1
    }

    /**
     * Builds the icon rows in a fixed order: cancellation protection, baggage, refund type, cabin
     * class, meal, eCash. Every row except the last two uses allFares[selectedFareIndex], so
     * allFares must be non-null here and the index must be in range.
     */
    private fun buildOverviewItems(
        flightDetails: FlightDetails
    ): List<FlightOverviewItem> {
        val overviewItems: MutableList<FlightOverviewItem> = ArrayList()
        // Protection shows only when isDfc holds and both amounts are non-zero. dfcTotal is
        // truncated to an Int before formatting, so 499.9 is formatted as 499.
        if(flightDetails.isDfc && flightDetails.dfcPerPerson!=0.0 && flightDetails.dfcTotal!=0.0){
            overviewItems.add(
                FlightOverviewItem(
                    R.drawable.ic_cancellationprotection,
                    "Cancellation Protection @ "+ FlightCommonUtils.formatPriceText(flightDetails.dfcTotal.toInt(),context)
                )
            )
        }
        val fare = flightDetails.allFares[flightDetails.selectedFareIndex]
        if (fare.isHandBaggageFlight) {
            overviewItems.add(
                FlightOverviewItem(
                    R.drawable.ic_handbagonly,
                    "Hand Bag Only"
                )
            )
        } else {
            if (fare.baggage != null) {
                // Baggage made only of whitespace or control characters adds no row. Otherwise "
                // Baggage" is appended, so "15 Kg" becomes "15 Kg Baggage".
                if (fare.baggage.trim { it <= ' ' } != "") {
                    overviewItems.add(
                        FlightOverviewItem(
                            R.drawable.ic_baggage15kg,
                            fare.baggage + " Baggage"
                        )
                    )
                }
            }
        }
        if (fare.fareType != null) {
            // Both spellings of non-refundable are matched ignoring case. Any other non-null
            // fareType text is shown with the refundable icon.
            if (fare.fareType.equals("Non-Refundable", ignoreCase = true) || fare.fareType.equals(
                    "Non Refundable",
                    ignoreCase = true
                )
            ) {
                overviewItems.add(
                    FlightOverviewItem(
                        R.drawable.ic_non_refundable_flight,
                        fare.fareType
                    )
                )
            } else {
                overviewItems.add(
                    FlightOverviewItem(
                        R.drawable.ic_refundableflight,
                        fare.fareType
                    )
                )
            }
        }
        // Only Economy, Business and Premium Economy, ignoring case, add a row. Any other class
        // adds none. Business shares the economy icon.
        if (flightDetails.classType != null && flightDetails.classType.equals("Economy", ignoreCase = true)) {
            overviewItems.add(
                FlightOverviewItem(
                    R.drawable.ic_economy,
                    "Economy Class"
                )
            )
        } else if (flightDetails.classType != null && flightDetails.classType.equals("Business", ignoreCase = true)) {
            overviewItems.add(
                FlightOverviewItem(
                    R.drawable.ic_economy,
                    "Business"
                )
            )
        } else if (flightDetails.classType != null && flightDetails.classType.equals("Premium Economy", ignoreCase = true)) {
            overviewItems.add(
                FlightOverviewItem(
                    R.drawable.ic_premeconomy,
                    "Premium Economy"
                )
            )
        }
        if (fare.isMealAvailable) {
            overviewItems.add(
                FlightOverviewItem(
                    R.drawable.ic_freemeal,
                    fare.mealType
                )
            )
        }

        // toInt truncates, so an eCash of 150.7 shows "Earn eCash 150". Zero or negative values
        // add no row.
        if (flightDetails.eCash>0.0f){
            overviewItems.add(
                FlightOverviewItem(
                    R.drawable.ic_e_cash_amount, "Earn eCash "+flightDetails.eCash.toInt()
                )
            )
        }
        return overviewItems
    }

    /**
     * The tag lets bindOverview and refreshOverview find this view later with findViewWithTag.
     * Inflating with no parent drops the root's XML layout params.
     */
    @SuppressLint("InflateParams")
    private fun createOverviewItemView(tag: String): View {
        val headerLayout: View = layoutInflater.inflate(R.layout.flight_overview_items, null)
        headerLayout.tag = tag
        return headerLayout
    }

    /**
     * Clears the branded-fare selection, then passes the flight to the item click listener with
     * null and 0.0f. An empty list or position -1 clears the state without calling it.
     */
    private fun onFlightSelected(position: Int) {
        selectedPosition = 0
        expandedHolder = null
        if (!flightDetailList.isEmpty() && position != -1) {
            onGetItemClickListener.onGetItemBrandedFareClickListener(flightDetailList[position], null, 0.0f)
        }
    }

    // Rebinds the overview list only when the expanded overview is already inflated.
    private fun refreshOverview(holder: FlightOneWayViewHolder, flightDetails: FlightDetails) {
        // Both lookups must succeed. A collapsed panel still has its children, so a fare change
        // updates a hidden overview too.
        if (holder.overviewLayout?.findViewWithTag<View>("1") != null) {
            val overview = holder.overviewLayout?.findViewWithTag<View>("1")
            if (overview!!.findViewById<View>(R.id.rv_overview) != null) {
                bindOverview(holder, "1", flightDetails)
            }
        }
    }

    /**
     * Only forwards to flightListener. When that is null nothing is requested, but
     * showBrandedFares still records expandedHolder and scrolls.
     */
    private fun requestBrandedFares(
        flight: FlightDetails,
        flights: List<FlightDetails>,
        query: FlightSearchQueryObject?,
        fares: List<BrandedFare>,
        listener: BrandedFareRoundTripOnGetItemClickListener,
        routeIndexes: ArrayList<Int>,
    ) {
        flightListener?.requestBrandedFares(flight, flights, query, fares, listener, routeIndexes)
    }

    private fun notifyFlightSelected(flight: FlightDetails) {
        flightListener?.notifySelected(flight)
    }

    /**
     * The event name is used as both the bundle key and its value. AnalyticsTracker.getInstance()
     * must return non-null here.
     */
    private fun logBannerClickEvent() {
        val bundle = Bundle()
        bundle.putString("tp_banner_click_dom_flight_srp", "tp_banner_click_dom_flight_srp")
        val tracker = AnalyticsTracker.getInstance()
        tracker!!.logFlightEvent(
            context,
            "tp_banner_click_dom_flight_srp",
            bundle
        )
    }

    // Collects the indexes of the complete list that share the selected flight's id and offer branded fares.
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showBrandedFares(position: Int, holder: FlightOneWayViewHolder) {
        val routeIndexes = ArrayList<Int>()
        routeIndexes.clear()
        if (!flightDetailCompleteList.isEmpty() && !flightDetailList.isEmpty()) {
            // selectedPosition was set to this position by the click handler just before this
            // call, so the match is against the tapped flight. Example: complete list [id 7, id 9,
            // id 7] with tapped id 7 and branded fares available gives routeIndexes [0, 2]. If the
            // tapped flight has no branded fares, the list stays empty.
            for (i in flightDetailCompleteList.indices) {
                val flight = flightDetailCompleteList[i]
                if (selectedPosition != -1 && flight.flightId == flightDetailList[selectedPosition].flightId &&
                    flightDetailList[selectedPosition].isBrandedFareAvailable
                ) {
                    routeIndexes.add(i)
                }
            }
        }
        if (routeIndexes.size > 0) {
            val fares = brandedFares
            // With matches and branded fares present, the holder keeps the complete list and a new
            // BrandedFareAdapter. The request goes to flightListener, this holder is recorded as
            // expandedHolder and the row is scrolled into view. The early return skips
            // onFlightSelected, which would reset that state.
            if (fares != null && fares.size > 0) {
                holder.details = flightDetailCompleteList
                holder.brandedAdapter = BrandedFareAdapter(flightDetailCompleteList, brandedFares!!, routeIndexes, true)
                requestBrandedFares(
                    flightDetailList[position],
                    flightDetailCompleteList,
                    searchQuery,
                    brandedFares!!,
                    onGetItemClickListener,
                    routeIndexes
                )
                holder.brandedFareRecycler?.gone()
                expandedHolder = holder
                recyclerView?.scrollToPosition(position)
                return
            }
            onFlightSelected(position)
        } else {
            onFlightSelected(position)
        }
    }

    /**
     * The new params replace the old ones entirely, so any weight, gravity or other margins from
     * the layout are lost.
     */
    private fun setMarginRight(textView: TextView, rightMargin: Int) {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, rightMargin, 0)
        textView.setLayoutParams(layoutParams)
    }

    /**
     * Like setMarginRight, this replaces the view's params. It also adds ALIGN_PARENT_END and a
     * fixed 18 dp end margin.
     */
    private fun alignRight(textView: TextView?) {
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.setMargins(0, 0, CommonUtils.getPixelFromDp(context,18), 0)
        textView?.setLayoutParams(layoutParams)
    }

    /**
     * position is the fare's index in allFares and is stored as the button's tag.
     * FareCheckedChangeListener reads it back as selectedFareIndex. Example: the fare at index 1
     * being corporate tags the corporate button 1, so checking it selects allFares[1].
     */
    private fun bindFareOption(
        holder: FlightOneWayViewHolder,
        fare: AllFare,
        position: Int,
    ) {
        val fareText = TextFormatter.formatPriceValue(fare.totalFarePerAdult, context)
        if (fare.isCf) {
            setButtonPosition(holder.corporateFareButton!!, position)
            setRadioButtonText(holder, fareText)
            setTextValue(holder.corporateFareText!!, "Corporate Fare")
        } else {
            setButtonPosition(holder.regularFareButton!!, position)
            setRegularFareText(holder, fareText)
            setTextValue(holder.regularFareText!!, "Regular Fare")
        }
    }

    /**
     * This is the unselected text colour. A failed colour lookup is logged and the button keeps
     * its current colour.
     */
    private fun setFareLabel(button: RadioButton) {
        try {
            button.setTextColor(ContextCompat.getColor(context, R.color.flight_srp_sort_filter_selected_color))
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    private fun setTextValue(textView: TextView, value: String) {
        textView.text = value
    }

    private fun setButtonPosition(button: RadioButton, position: Int) {
        button.tag = position
    }

    /**
     * Reads the row position from the group's KEY_TAG_ONE tag, set in bindFareOptions. Reads the
     * fare index from the button's tag, set in bindFareOption. Both must be present for a
     * selection to be applied. A cleared group (checkedId -1, no button) changes nothing.
     */
    inner class FareCheckedChangeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            val position = getGroupPosition(group)
            // Casting to the nullable type lets an id that finds no view, such as -1 from
            // clearCheck, reach the elvis return.
            val button: RadioButton = group.findViewById<View>(checkedId) as RadioButton? ?: return
            if (button.isChecked) {
                button.setTextColor(Color.BLACK)
                if (position >= 0 && position < flightDetailList.size) {
                    // The previously selected row's fares are cleared before switching, so
                    // isSelected stays true on at most the fare just checked.
                    if (selectedPosition != -1 && selectedPosition < flightDetailList.size) {
                        setAllFaresUnchecked(flightDetailList[selectedPosition].allFares)
                    }
                    selectedPosition = position
                    selectedFlight = flightDetailList[position]
                    val allFares: List<AllFare> = flightDetailList[position].allFares
                    setAllFaresUnchecked(allFares)
                    // Example: checking the corporate button tagged 1 sets selectedFareIndex to 1
                    // and allFares[1].isSelected to true. The extras, seats, meal label and
                    // cancellation label below are then rebound from that fare.
                    val fareSortIndex = getButtonPosition(button)
                    val flight = flightDetailList[position]
                    flight.selectedFareIndex = fareSortIndex
                    allFares[fareSortIndex].isSelected = true
                    // bindFareExtras accepts a null holder, but the calls after it need the group
                    // to carry its holder under KEY_TAG_TWO.
                    val wrapper = getHolderFromGroup(group)
                    bindFareExtras(wrapper, allFares[fareSortIndex])
                    bindSeatsLeft(wrapper!!, allFares[fareSortIndex])
                    bindFreeMeal(
                        wrapper,
                        allFares[fareSortIndex].isMealAvailable,
                        allFares[fareSortIndex].mealType
                    )
                    setFreeCancellationVisible(wrapper, flightDetailList[position].isDfc)
                    refreshOverview(wrapper, flightDetailList[position])
                    // Runs after the flight object is updated, so the listener sees the new
                    // selectedFareIndex.
                    notifyFlightSelected(flightDetailList[position])
                }
            } else {
                // A button found but not checked gets the same unselected colour that setFareLabel
                // uses.
                try {
                    button.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.flight_srp_sort_filter_selected_color
                        )
                    )
                } catch (e: Exception) {
                    DebugLog.error(e.message)
                }
            }
        }
    }

    /**
     * Keeps at most one overview open. The open row's position is in expandedPosition and its
     * holder in overviewHolder, and its flight has isDirect set to true; collapsing clears all
     * three. The position comes from KEY_TAG_POSITION, set on every bind, and the holder from
     * KEY_TAG_WRAPPER.
     */
    inner class ExpandClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The same listener instance is set on each row's expand layout, so only that view's
            // id is handled.
            if (v.id == R.id.rl_expand_flight_overview) {
                val position = getButtonPositionFromView(v)
                val wrapper: FlightOneWayViewHolder? = getHolderFromView(v)
                if (wrapper != null && position != -1 && position < flightDetailList.size) {
                    // The panel's current visibility decides the toggle direction, so a recycled
                    // holder with a hidden panel always expands.
                    if (wrapper.overviewLayout != null && wrapper.overviewLayout?.visibility == View.VISIBLE) {
                        collapseOverview(wrapper)
                        flightDetailList[position].isDirect = false
                        expandedPosition = -1
                        overviewHolder = null
                    } else {
                        val flightDetails = flightDetailList[position]
                        expandOverview(wrapper, flightDetails)
                        flightDetails.isDirect = true
                        // The previously open holder is collapsed after this row expands, and its
                        // flight's isDirect flag is cleared.
                        if (overviewHolder != null) {
                            collapseOverview(overviewHolder!!)
                        }
                        if (expandedPosition != -1 && expandedPosition < flightDetailList.size) {
                            flightDetailList[expandedPosition].isDirect = false
                        }
                        expandedPosition = position
                        overviewHolder = wrapper
                    }
                }
            }
        }
    }

    /**
     * KEY_TAG_POSITION is set on each bind. A missing tag becomes the text "null", toInt throws,
     * and -1 is returned.
     */
    private fun getButtonPositionFromView(v: View): Int {
        return try {
            v.getTag(R.string.KEY_TAG_POSITION).toString().toInt()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * KEY_TAG_WRAPPER is set in the holder's init. A missing or wrong-typed tag makes the cast
     * throw, and null is returned.
     */
    private fun getHolderFromView(v: View): FlightOneWayViewHolder? {
        var ret: FlightOneWayViewHolder? = null
        try {
            ret = v.getTag(R.string.KEY_TAG_WRAPPER) as FlightOneWayViewHolder
        } catch (e: Exception) {
        }
        return ret
    }

    private fun isCorporateFare(fare: AllFare): Boolean {
        return fare.isCf
    }

    /**
     * Only the state fields are reset. Views and isDirect flags are left as they are, and
     * selectedPosition and selectedFlight are kept.
     */
    fun resetSelection() {
        expandedPosition = -1
        expandedHolder = null
        overviewHolder = null
    }

    override fun onBindViewHolder(holder: FlightOneWayViewHolder, position: Int) {
        // Only the row that is selected and also has an active branded-fare holder keeps its
        // branded list and card foreground. Every other bind clears them, since holders are
        // reused. The initial selectedPosition of 0 matches row 0 but has no effect until
        // expandedHolder is set.
        if (selectedPosition != position || expandedHolder == null) {
            holder.brandedFareRecycler?.gone()
            holder.card?.foreground = null
        }
        // The lambda captures the position at bind time. A second tap on the selected row clears
        // the selection. Otherwise the previous holder is cleared before requesting fares for this
        // row. notifyDataSetChanged then rebinds every row so the check above is reapplied.
        holder.itemView.setOnClickListener {
            if (selectedPosition == position && expandedHolder != null) {
                selectedPosition = 0
                expandedHolder = null
                holder.brandedFareRecycler?.gone()
                holder.card?.foreground = null
            } else {
                if (expandedHolder != null) {
                    expandedHolder?.brandedFareRecycler?.gone()
                    expandedHolder?.card?.foreground = null
                }
                selectedPosition = position
                showBrandedFares(position, holder)
            }

            notifyDataSetChanged()
        }
        holder.expandLayout!!.setTag(R.string.KEY_TAG_POSITION, position)
        val flightDetails = flightDetailList[position]

        holder.arrivalTime!!.text = flightDetails.arrivalTime
        if (!CommonUtils.isNullOrEmpty(flightDetails.departureCity)) {
            holder.classType!!.text = flightDetails.departureCity
        } else {
            holder.classType!!.text = searchQuery?.originCityName
        }
        holder.departTime!!.text = flightDetails.departureTime

        // The flight number is the part of aggFC before the first "/". Example: aggFC "101/205"
        // with two unique airlines, name "N" and code "AB" gives "N +1" and "AB-101". With one
        // airline it gives "N" and "AB-101".
        if (flightDetails.getUniqAirCount() > 1) {
            val flightNumber = flightDetails.aggFC.split("/").toTypedArray()[0]
            holder.flightCode!!.text =
                flightDetails.airlineName + " +" + (flightDetails.getUniqAirCount() - 1)
            holder.flightNumber?.text = flightDetails.airlineCode + "-" + flightNumber
        } else {
            val flightNumber = flightDetails.aggFC.split("/").toTypedArray()[0]
            holder.flightCode!!.text = flightDetails.airlineName
            holder.flightNumber?.text = flightDetails.airlineCode + "-" + flightNumber
        }
        // These views are reset before the fare binding below so a reused holder does not keep
        // another flight's badges or seat text.
        holder.seatsLeft!!.visibility = View.GONE
        holder.freeMealBtocLayout!!.visibility = View.GONE
        holder.border?.visibility = View.GONE
        // The known codes are matched ignoring case. A non-empty code that is none of these makes
        // the badge visible without setting its text.
        if (flightDetails.specialFareType != null && flightDetails.specialFareType != "") {
            holder.fareType?.visible()
            if (flightDetails.specialFareType.equals("STU", ignoreCase = true)) {
                holder.fareType!!.text = "Student"
            } else if (flightDetails.specialFareType.equals("MIL", ignoreCase = true)) {
                holder.fareType!!.text = "Military"
            } else if (flightDetails.specialFareType.equals("YCD", ignoreCase = true)) {
                holder.fareType!!.text = "Senior Citizen"
            } else if (flightDetails.specialFareType.equals("VCN", ignoreCase = true)) {
                holder.fareType!!.text = "Vaccinated"
            }
        } else {
            holder.fareType?.gone()
        }
        holder.fareType?.background =
            ContextCompat.getDrawable(context, R.drawable.background_rounded_corder_red)
        holder.fareType?.setTextColor(Color.parseColor("#E62432"))
        // nextPosition is one-based for the spoken label. Row 0 of 10 ends with "button 1 of out
        // 10".
        val nextPosition = position + 1
        try {
            val size = itemCount
            val flightCode: String = flightDetails.aggFC.split("/").firstOrNull() ?: ""
            val description = buildString {
                append("Flight Name: " + flightDetails.airlineName)
                append("Flight code: " + flightDetails.airlineCode + "-" + flightCode + ". ")
                val departTime = flightDetails.departureTime
                val firstLeg: LegDetails? = flightDetails.legDetailsList.firstOrNull()
                val departCity = firstLeg?.departureCity ?: searchQuery?.originCityName
                append("Departure: " + departTime + " from " + departCity + ". ")
                val arrivalTime = flightDetails.arrivalTime
                val arrivalLeg: LegDetails? = flightDetails.legDetailsList.firstOrNull()
                val arrivalCity = arrivalLeg?.arrivalCity ?: searchQuery?.destinationCityName
                append("Arrival: " + arrivalTime + " at " + arrivalCity + ". ")
                append(
                    "Duration: " + FlightTextFormatter.formatFlightDurationTextForContentDescriptio(
                        flightDetails.duration
                    ) + ". "
                )
                append(
                    "Price: " + TextFormatter.formatPriceValue(
                        flightDetails.allFares[flightDetails.selectedFareIndex].totalFarePerAdult,
                        context
                    )
                )
                if (!flightDetails.specialFareType.isNullOrEmpty()) {
                    // This when is case-sensitive, so a lower-case code is spoken as given, while
                    // the badge above matches ignoring case.
                    val specialFare = when (flightDetails.specialFareType) {
                        "MIL" -> "Military"
                        "STU" -> "Student"
                        "VCN" -> "Vaccinated"
                        "YCD" -> "Senior Citizen"
                        else -> flightDetails.specialFareType
                    }
                    append("Special fare: " + specialFare + ". ")
                }
                if (!flightDetails.co2.isNullOrEmpty()) {
                    append("Carbon emissions: " + flightDetails.co2 + " kg CO2. ")
                }
            }

            // Any exception while building the description is logged, and the item keeps its
            // previous description.
            holder.itemView.contentDescription = description + "button " + nextPosition + " of out " + size + " "
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        if (!CommonUtils.isNullOrEmpty(flightDetails.co2)) {
            holder.carbonEmissions?.visible()
            holder.carbonEmissions!!.text = flightDetails.co2 + " kg CO2"
        } else {
            holder.carbonEmissions?.gone()
        }
        // The SME branch binds both fare buttons from allFares and then extras, seats and the meal
        // label for the selected fare. updateFareSelection may then check a button, which calls
        // FareCheckedChangeListener and notifies flightListener during the bind.
        if (isSmeUser && SMEController.getInstance().isSmeOfficial) {
            bindFareOptions(flightDetails, holder, position)
            bindFareExtras(holder, flightDetails.allFares[flightDetails.selectedFareIndex])
            bindSeatsLeft(holder, flightDetails.allFares[flightDetails.selectedFareIndex])
            bindFreeMeal(holder, flightDetails.allFares[flightDetails.selectedFareIndex].isMealAvailable, flightDetails.allFares[flightDetails.selectedFareIndex].mealType)
            updateFareSelection(flightDetails, holder)
        } else {
            bindSingleFare(flightDetails, holder)
        }
        FlightCommonUtils.getAirineLogoDrawable(flightDetails.yatraAirlineCode,context,holder.airlineLogo)
        holder.layoverDetails!!.text = FlightTextFormatter.formatNoStops(flightDetails.getStops().toString())
        holder.duration!!.text = FlightTextFormatter.formatFlightDurationText(flightDetails.getDuration())
        try {
            if (!CommonUtils.isNullOrEmpty(flightDetails.arrivalCity)) {
                holder.destination!!.text = flightDetails.arrivalCity
            } else {
                holder.destination!!.text = searchQuery?.destinationCityName
            }
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        // The icon and its dialog appear only with isDfc and both amounts non-zero. The dialog
        // gets the per-person amount truncated to an Int, and the context must be an Activity for
        // the cast. Otherwise the listener is removed so a reused holder cannot open another
        // flight's slabs.
        if(flightDetails.isDfc && flightDetails.dfcPerPerson!=0.0 && flightDetails.dfcTotal != 0.0){
            holder.yatraCancelIcon!!.visibility = View.VISIBLE
            holder.yatraCancelIcon!!.setOnClickListener {
                FlightCommonUtils.ShowDialogYatraCareSlab(
                    yatraCancelSlabs,
                    flightDetails.dfcPerPerson.toInt(),
                    context as Activity
                )
            }
        } else {
            holder.yatraCancelIcon!!.visibility = View.GONE
            holder.yatraCancelIcon!!.setOnClickListener(null)
        }
        val showFreeCancellationAnimation: Boolean = SharedPreferenceUtils.getSRPFreeCancellationOneWayAnimation(context)
        // The flag is read on each bind, and the animation clears it, so at most one of rows 0 and
        // 1 animates once it has been played.
        if(showFreeCancellationAnimation && (position==0||position==1) && flightDetails.isDfc){
            playFreeCancellationAnimation(holder.yatraCancelIcon!!)
        }

        if(!CommonUtils.isNullOrEmpty(flightDetails.offer)){
            holder.specialDealLayout!!.visibility=View.VISIBLE
            holder.specialDeal!!.text=flightDetails.offer
        }else{
            holder.specialDealLayout!!.visibility=View.GONE
        }
        // The banner shows only on row 0 and only with a non-empty image URL. default_banner is
        // passed to the loader along with the URL.
        if (!AppCommonUtils.isNullOrEmpty(bannerImageUrl) && position==0) {
            holder.bannerImage!!.visibility = View.VISIBLE
            PicassoUtils.newInstance().loadImage(context, bannerImageUrl, holder.bannerImage, R.drawable.default_banner)
        } else {
            holder.bannerImage!!.visibility = View.GONE
        }
        // Enabled state is reset on every bind because holders are reused. A missing click URL
        // disables the banner, and a disabled view does not perform clicks.
        holder.bannerImage!!.isEnabled = true
        if (AppCommonUtils.isNullOrEmpty(bannerClickUrl)) {
            holder.bannerImage!!.isEnabled = false
            holder.bannerImage!!.setOnClickListener(null)
        }
        // The click opens bannerClickUrl in whatever handles ACTION_VIEW, then sends user
        // properties and a tracker event.
        holder.bannerImage!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerClickUrl))
            context.startActivity(intent)
            val map = HashMap<String, Any>()
            map.clear()
            map["prodcut_name"] = "flights"
            map["activity_name"] = "FlightSearchResultsActivity"
            map["method_name"] = "flightSRPBannerClick"
            map["param1"] = "Domestic TP banner clicked"
            AnalyticsDispatcher.dispatchUserProperties(map)
            logBannerClickEvent()
        }

        // Both listeners are shared adapter-wide instances that find the row and holder through
        // the keyed tags set on these views.
        holder.fareGroup?.setOnCheckedChangeListener(radioListener)
        holder.fareGroup?.tag = R.string.KEY_TAG_TWO
        holder.expandLayout?.setOnClickListener(clickListener)
        try {
            // showPosition picks the offer row and falls back to 0 when it is not below the list
            // size. Example: showPosition 5 with 3 flights shows offers on row 0. A negative value
            // matches no row.
            var pos=0
            if(flightDetailList.size>0){
                if(todaysOffer != null)
                    pos=todaysOffer!!.showPosition
                if (flightDetailList.size <= pos) {
                    pos = 0
                }
            }
            if (todaysOffer != null && pos == position) {
                // A new PromoCodeAdapter and layout manager are created each time the offer row is
                // bound. promoAdapter always refers to the latest one.
                if (todaysOffer?.promoCodesList != null && todaysOffer?.promoCodesList!!.size > 0) {
                    holder.todaysOffers!!.visibility = View.VISIBLE
                    val items: ArrayList<PromoCodes> = todaysOffer!!.promoCodesList
                    promoAdapter =
                        PromoCodeAdapter(context, items)
                    val linearLayoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    holder.overviewRecycler!!.layoutManager = linearLayoutManager
                    holder.overviewRecycler!!.adapter = promoAdapter
                } else {
                    holder.todaysOffers!!.visibility = View.GONE

                }
            } else {
                holder.todaysOffers!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightOneWayViewHolder {
        // Inflating with a null parent means the item root's XML layout params are not applied.
        val view: View = layoutInflater.inflate(R.layout.flight_oneway_searchresult_listitem, null) as View
        return FlightOneWayViewHolder(view)
    }

    /**
     * Clears isSelected on every fare in the list. A null list is ignored.
     */
    fun setAllFaresUnchecked(allFares: List<AllFare>?) {
        if (allFares != null) {
            for (i in allFares.indices) {
                allFares[i].isSelected = false
            }
        }
    }

    /**
     * The count comes from flightDetailList only; flightDetailCompleteList is never displayed.
     */
    override fun getItemCount(): Int {
        return flightDetailList.size
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Stores both values. The slabs are later passed to the dialog opened from the cancellation
     * icon.
     */
    fun setYatraCareProgram(yatraCancelProgressSlabs: FlightSearchResults.YatraCancelProgSlabs, yatraCareProgram: FlightSearchResults.YatraCareProgram) {
        this.yatraCareProgram = yatraCareProgram
        yatraCancelSlabs = yatraCancelProgressSlabs
    }

    /**
     * Caches every view of the item layout. Each cast to a non-null type throws during
     * construction if the layout lacks that id.
     */
    class FlightOneWayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both are set by showBrandedFares when branded fares are requested for this card.
         */
        var details: List<FlightDetails>? = null
        var brandedAdapter: BrandedFareAdapter? = null

        var arrivalTime: TextView? = itemView.findViewById<View>(R.id.arrival_time_textview) as TextView
        var currentPrice: TextView? = itemView.findViewById<View>(R.id.current_price_textview) as TextView
        var departTime: TextView? = itemView.findViewById<View>(R.id.depart_time_textview) as TextView
        var airlineLogo: ImageView? = itemView.findViewById<View>(R.id.airline_logo_imageview) as ImageView
        var layoverDetails: TextView? =
            itemView.findViewById<View>(R.id.layover_details_textview) as TextView
        var flightCode: TextView? = itemView.findViewById<View>(R.id.flight_code_textview) as TextView
        var flightNumber: TextView? = itemView.findViewById<View>(R.id.tv_flight_number) as TextView
        var frontLayout: LinearLayout? = itemView.findViewById<View>(R.id.front_linearlayout) as LinearLayout
        var topView: LinearLayout? = itemView.findViewById<View>(R.id.ll_lay_top_view) as LinearLayout
        var classType: TextView? = itemView.findViewById<View>(R.id.classTypeTV) as TextView
        var freeMeal: TextView? = itemView.findViewById<View>(R.id.txt_free_meal) as TextView
        var freeBaggage: TextView? = itemView.findViewById(R.id.txt_free_baggage)
        var yatraCancelIcon: ImageView? = itemView.findViewById<View>(R.id.iv_yatra_cancel_avlbl) as ImageView
        var expandIcon: ImageView? = itemView.findViewById<View>(R.id.im_expand_flight_overview) as ImageView
        var expandLayout: LinearLayout? = itemView.findViewById(R.id.rl_expand_flight_overview)
        var overviewLayout: LinearLayout? = itemView.findViewById<View>(R.id.flight_overview_layout) as LinearLayout
        var duration: TextView? = itemView.findViewById<View>(R.id.tv_duration) as TextView
        var destination: TextView? = itemView.findViewById<View>(R.id.textDestination) as TextView
        var bottomMargin: View? = itemView.findViewById(R.id.bottom_margin_view)
        var viewDetails: View? = itemView.findViewById(R.id.viewDetails)
        var seatsLeft: TextView? = itemView.findViewById<View>(R.id.tv_seat_left) as TextView
        var specialDealLayout: LinearLayout? =
            itemView.findViewById<View>(R.id.flight_specific_deal_layout) as LinearLayout
        var specialDeal: TextView? = itemView.findViewById<View>(R.id.tv_flight_specific_deal) as TextView
        var currentPriceLayout: LinearLayout? = itemView.findViewById<View>(R.id.ll_lay_current_price) as LinearLayout
        var profileFareLayout: LinearLayout? = itemView.findViewById<View>(R.id.ll_lay_profile_fare1) as LinearLayout
        var freeMealBtocLayout: LinearLayout? = itemView.findViewById<View>(R.id.ll_lay_free_meal_btoc) as LinearLayout
        var border: View? = itemView.findViewById<View>(R.id.border) as View
        var freeMealCancellationLayout: LinearLayout? =
            itemView.findViewById<View>(R.id.ll_lay_free_meal_n_cancellation) as LinearLayout
        var fareGroup: RadioGroup? = itemView.findViewById<View>(R.id.radio_group_fare) as RadioGroup
        var regularFareButton: RadioButton? =
            itemView.findViewById<View>(R.id.radio_btn_regular_fare) as RadioButton
        var corporateFareButton: RadioButton? =
            itemView.findViewById<View>(R.id.radio_btn_corporate_fare) as RadioButton
        var regularFareText: TextView? = itemView.findViewById<View>(R.id.txt_regular_fare) as TextView
        var corporateFareText: TextView? = itemView.findViewById<View>(R.id.txt_corporate_fare) as TextView
        var freeMealFront: TextView? = itemView.findViewById<View>(R.id.txt_free_meal_front) as TextView
        var freeCancellation: TextView? = itemView.findViewById<View>(R.id.txt_free_cancellation) as TextView

        /**
         * This init runs after the properties declared above it, so fareGroup and expandLayout are
         * already assigned when the holder stores itself in their keyed tags.
         */
        init {
            fareGroup?.setTag(R.string.KEY_TAG_TWO, this)
            expandLayout?.setTag(R.string.KEY_TAG_WRAPPER, this)
        }

        var fareType: TextView? = itemView.findViewById<View>(R.id.tv_flight_fare_type) as TextView
        var carbonEmissions: TextView? = itemView.findViewById<View>(R.id.carbon_emissions_text_view) as TextView
        var bannerImage: ImageView? = itemView.findViewById<View>(R.id.iv_flight_banner) as ImageView
        var overviewRecycler: RecyclerView? = itemView.findViewById<View>(R.id.recycler_view) as RecyclerView
        var todaysOffers: LinearLayout? = itemView.findViewById<View>(R.id.ll_todays_offers) as LinearLayout
        var brandedFareRecycler: RecyclerView? = itemView.findViewById<View>(R.id.recyclerViewBrandedFare) as RecyclerView

        init {
            LayoutInflater.from(itemView.context)
        }

        var card: ConstraintLayout? = itemView.findViewById<View>(R.id.cardItem) as ConstraintLayout

        /**
         * Inflates one branded-service item per flight against the branded list, measures it with
         * unspecified width and height, and returns the tallest result. A null or empty list gives
         * 0.
         */
        private fun measureItemHeight(flightDetails: List<FlightDetails>?, inflater: LayoutInflater): Int {
            var maxHeight = 0
            flightDetails?.forEach { flight ->
                val itemView = inflater.inflate(R.layout.item_branded_services, brandedFareRecycler, false)
                itemView.measure(0, 0)
                val height = itemView.measuredHeight
                if (height > maxHeight) {
                    maxHeight = height
                }
            }
            return maxHeight
        }
    }

    /**
     * Implemented by the screen that hosts this adapter. notifySelected receives the flight after
     * a fare check. requestBrandedFares receives the tapped flight, the complete list and the
     * matching indexes in that list.
     */
    interface FlightActionListener {
        fun notifySelected(flight: FlightDetails?)
        fun requestBrandedFares(
            savedflights: FlightDetails,
            flightDataList: List<FlightDetails>,
            searchQuery: FlightSearchQueryObject?,
            brandedFares: List<BrandedFare>,
            itemClickListener: BrandedFareRoundTripOnGetItemClickListener,
            routeDetails: ArrayList<Int>
        )

    }

    fun setPackagesListener(listener: OnFlightPackagesListener?) {
        this.packagesListener = listener
    }

    /**
     * Calling this with no argument sets the fares to null, so card taps go straight to
     * onFlightSelected.
     */
    fun setBrandedFares(brandedFares: List<BrandedFare>?=null) {
        this.brandedFares=brandedFares
    }

    fun getPackagesListener(): OnFlightPackagesListener? {
        return packagesListener
    }

    /**
     * Indexes flightDetailList directly, so an out-of-range position throws.
     */
    fun getFlightAt(position: Int): FlightDetails {
        return flightDetailList[position]
    }

    val flightsList: List<FlightDetails>
        get() = flightDetailList


    /**
     * Changes which row keeps its branded-fare state on rebind and which row's fares are cleared
     * by the next fare check.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun setSelectedFlight(flight: FlightDetails?) {
        this.selectedFlight = flight
    }

    fun getSelectedFlight():FlightDetails?{
        return selectedFlight
    }

    fun getSelectedPosition() : Int{
        return selectedPosition
    }

    fun getFlightListener(): FlightActionListener? {
        return flightListener
    }

    fun setFlightListener(listener: FlightActionListener?) {
        this.flightListener = listener
    }


}
