/*
 * Builds the JSON body that saves a flight review before payment, and returns it as a string.
 * getFlightReviewJsonString is the only entry point: it calls one private prepare method for each
 * section, fills the SaveFlightReviewDetailsModel with their results, and serialises it with Gson.
 * Nearly every value is read from shared-preference helpers for flights, payment, login and common
 * data. The caller passes in only the WhatsApp flag, the add-on catalogue, the amount map and the
 * seat selections. The static selectedSSRArrayList is state shared between calls: it must be set
 * through setSelectedSSRArrayList before the build, or the promo section carries a null list.
 */
package com.zalritro.flights.utils;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.appcommons.domains.ApproverList;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.PromoCodeResponse;
import com.zalritro.appcommons.domains.PromoCodeResponseContainer;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.ApproverInfo;
import com.zalritro.appcommons.domains.ApproverName;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PassengerType;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.domains.FlightMealsBagageOption;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightServiceOptions;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.models.AddOnParms;
import com.zalritro.flights.models.AdditionalContact;
import com.zalritro.flights.models.AdvancedPricing;
import com.zalritro.flights.models.Baggage;
import com.zalritro.flights.models.BeingHuman;
import com.zalritro.flights.models.DiscountParams;
import com.zalritro.flights.models.FrequentFlyer;
import com.zalritro.flights.models.GlobalParams;
import com.zalritro.flights.models.HotelCrossSellParams;
import com.zalritro.flights.models.Insurance;
import com.zalritro.flights.models.Markup;
import com.zalritro.flights.models.Meals;
import com.zalritro.flights.models.Others;
import com.zalritro.flights.models.Passport;
import com.zalritro.flights.models.ProductParams;
import com.zalritro.flights.models.PromoParams;
import com.zalritro.flights.models.SaveFlightReviewDetailsModel;
import com.zalritro.flights.models.SeatItemHolder;
import com.zalritro.flights.models.Seats;
import com.zalritro.flights.models.SelectedSSR;
import com.zalritro.flights.models.SelectedSSRs;
import com.zalritro.flights.models.SsrBaggageDetail;
import com.zalritro.flights.models.SsrDetails;
import com.zalritro.flights.models.SsrMealDetail;
import com.zalritro.flights.models.SsrSeatDetail;
import com.zalritro.flights.models.TotalBreakup;
import com.zalritro.flights.models.TravellerDetails;
import com.zalritro.flights.models.TravellerParam;
import com.zalritro.flights.models.UserParams;
import com.zalritro.flights.models.YtPrime;
import com.zalritro.flights.services.FlightService;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstDetailsStorage;
import com.zalritro.login.gst.GstStateMachine;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.OptionalAddon;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.logging.DebugLog;

public class SaveFlightReviewDetailsAPIUtility {

	/**
	 * Shared across all callers and kept between builds. It is written only by
	 * setSelectedSSRArrayList and read only when a promo response exists.
	 */
	static ArrayList<SelectedSSR> selectedSSRArrayList;

	/**
	 * Returns the approver list from the stored review response. It returns null, never an empty
	 * list, when the container, the response or the list is missing or empty, so callers can test
	 * for null alone.
	 */
	private static List<ApproverList> getApproverList(Context context) {
		List<ApproverList> approverList = null;
		FlightReviewResponseContainer flightReviewResponseContainer = FlightSharedPreferenceUtils
				.getFlightReviewData(context);
		if (flightReviewResponseContainer != null) {
			FlightReviewResponse flightReviewResponse = flightReviewResponseContainer.getFlightReviewResponse();
			if (flightReviewResponse != null && flightReviewResponse.getApproverLists() != null && flightReviewResponse.getApproverLists().size() > 0) {
				approverList = flightReviewResponse.getApproverLists();
			}
		}
		return approverList;
	}
	
	/**
	 * Each prepare call reads its own stored data independently, so their order here does not
	 * affect the result. seatRelatedList maps a leg label to that leg's seat entries, and it is
	 * matched against each leg's label when building seat SSRs.
	 */
	public static String getFlightReviewJsonString(Context context, String whatsappFlag,ArrayList<FlightServiceOptions> mFlightAddOnsList,HashMap<String, Float> amountMap,HashMap<String, HashMap<String, SeatItemHolder>> seatRelatedList)
	{
		SaveFlightReviewDetailsModel saveFlightReviewDetailsModel = new SaveFlightReviewDetailsModel();
		
		GlobalParams globalParams=prepareGlobalParams(context,whatsappFlag);
		List<AddOnParms> addOnParams=prepareAddOnParams(context);
		HotelCrossSellParams hotelCrossSellParam=prepareHotelCrossSellParams();
        ProductParams productParams=prepareProductParams(context);
		PromoParams promoParam=preparePromoParams(context);
		UserParams userParam = prepareUserParams(context);
		// Builds one TravellerParam per stored passenger. Every non-infant also gets SSR details
		// derived from mFlightAddOnsList and seatRelatedList.
		List<TravellerParam> travellerParams=prepareTravellerParams(context,mFlightAddOnsList,seatRelatedList);
        DiscountParams discountParams=prepareDiscountParams();
        TotalBreakup totalBreakup=prepareTotalBreakup(context,amountMap);
        AdvancedPricing advancedPricing=prepareAdvancedPricing();
		ApproverInfo approverInfo = prepareApproverInfo(context);

		// The setters chain, so each one returns the model. Approver and GST sections are added
		// afterwards only when their conditions hold, and Gson then leaves those fields out
		// because they stay null.
		saveFlightReviewDetailsModel.setGlobalParams(globalParams).setAddOnParams(addOnParams).setHotelCrossSellParams(hotelCrossSellParam).setProductParams(productParams).setPromoParams(promoParam).setUserParams(userParam).setTravellerParams(travellerParams).setDiscountParams(discountParams).setTotalBreakup(totalBreakup).setAdvancedPricing(advancedPricing);
		// approverInfo is always built above, but it is attached only when the stored review
		// response has at least one approver.
		if(SaveFlightReviewDetailsAPIUtility.getApproverList(context) != null && SaveFlightReviewDetailsAPIUtility.getApproverList(context).size() > 0) {
			saveFlightReviewDetailsModel.setApproverInfo(approverInfo);
		}

		// GST details are attached only in the two GstStateMachine states tested here. In every
		// other state the GST field stays unset.
		if (GstStateMachine.getInstance().getState() == 1 || GstStateMachine.getInstance().getState() == 4) {
			GSTDetails gstDetails = prepareGSTDetailsParam(context);
			// Strips every plus sign from the GST mobile ISD, for example "+44" becomes "44". This
			// matches the user-level ISD handling in prepareUserParams. The GST details must have
			// a non-null ISD by this point.
			gstDetails.setGstMobileIsd(gstDetails.getGstMobileIsd().replaceAll("\\+", ""));
			saveFlightReviewDetailsModel.setGSTDetails(gstDetails);
		}

		Gson globalParamsGsonBuilder=new Gson();
		String flightReviewJson=globalParamsGsonBuilder.toJson(saveFlightReviewDetailsModel);
		return flightReviewJson;
	}

	/**
	 * Ids are assigned only to payment optional add-ons, numbered from 1 in list order. For
	 * example, two optional add-ons become ids 1 and 2. The stored add-on, carbon-emission and
	 * prime lists that follow are appended as they are, keeping whatever ids they already carry.
	 */
	private static List<AddOnParms> prepareAddOnParams(Context context)
	{
		List<AddOnParms> addOnParamsList = new ArrayList<AddOnParms>();
		List<OptionalAddon> optionalAddonList = SharedPreferenceForPayment.getOptionalAddons(context);
		if (optionalAddonList!=null){
			for(int i=0;i<optionalAddonList.size();i++)
			{
				AddOnParms addOnParms=new AddOnParms();
				addOnParms.setAddonId(i+1);
				addOnParms.setAddonLabel(optionalAddonList.get(i).getHeaderText());
				addOnParms.setAddonType(optionalAddonList.get(i).getOptionalAddonName());
				addOnParamsList.add(addOnParms);
			}
		}

		// Each stored list is appended only when it is non-null and non-empty. The resulting order
		// is payment add-ons, general add-ons, carbon-emission entries, then prime entries.
		List<AddOnParms> addOnParamsListFromSharedPref = FlightSharedPreferenceUtils.getAddonsList(context);
		if(addOnParamsListFromSharedPref != null && addOnParamsListFromSharedPref.size()>0) {
			addOnParamsList.addAll(addOnParamsListFromSharedPref);
		}

		  List<AddOnParms> climesAddOnParmsDataList = FlightSharedPreferenceUtils.getClimesCarbonEmissionList(context);
		  if(climesAddOnParmsDataList!=null && climesAddOnParmsDataList.size() > 0){
			  addOnParamsList.addAll(climesAddOnParmsDataList);
		  }



        // These are the same prime objects that prepareGlobalParams and prepareTotalBreakup read.
        // A non-empty list here marks prime as selected in all three sections.
        List<AddOnParms> exclusiveDataList = FlightSharedPreferenceUtils.getExclusivePrimeObjectsList(context);
        if(exclusiveDataList != null && exclusiveDataList.size() >0) {
            addOnParamsList.addAll(exclusiveDataList);
        }


		return addOnParamsList;
	}

	/**
	 * Every approver in the list is visited, but each iteration overwrites the same single
	 * ApproverInfo. The result holds the last approver's name and email, together with the stored
	 * travel-reason message. With a null list the object is returned with nothing set.
	 */
	private static ApproverInfo prepareApproverInfo(Context context)
	{
		List<ApproverList> approverList = SaveFlightReviewDetailsAPIUtility.getApproverList(context);
		ApproverInfo approverInfo=new ApproverInfo();
		String msg = SharedPreferenceUtils.getTravelForReasonMessage(context);
		if(approverList != null) {
			int approverListSize = approverList.size();
			for (int i = 0; i < approverListSize; i++) {
				ApproverList approverObj = approverList.get(i);
				approverInfo.setApproverName(new ApproverName(approverObj.getApproverName().getHonorific(), approverObj.getApproverName().getFirstName(), approverObj.getApproverName().getMiddleName(), approverObj.getApproverName().getLastName()));
				approverInfo.setApproverEmail(approverObj.getApproverEmail());
				approverInfo.setMsg(msg);
			}
		}
		return approverInfo;
	}

	/**
	 * For an SME user acting as an SME official, GST details are converted from the stored user
	 * profile; otherwise they come from GstDetailsStorage. If either source yields null, the
	 * details fetched from the server preferences are used instead.
	 */
	private static GSTDetails prepareGSTDetailsParam(Context context){
		GSTDetails gstDetails;
		if(SharedPreferenceForLogin.isSmeUser(context) && SMEController.getInstance().isSmeOfficial()) {
			gstDetails = AppCommonUtils.ConvertSmeGSTtoGstDetailsDTO(SharedPreferenceUtils.getUserProfileViewModel(context));
		}else {
			gstDetails = GstDetailsStorage.getGstDetails(context);
		}

		if(gstDetails == null){
			gstDetails = GSTLoginPrefs.getGSTDetailsFromServer(context);
		}
		return gstDetails;
	}

	/**
	 * Collects the identifiers for the booking session, trip type, route, partial-payment flag,
	 * return URL and prime selection. The pricing id and super PNR helpers pick their values
	 * according to whether partial payment is in effect.
	 */
	private static GlobalParams prepareGlobalParams(Context context, String whatsappFlag) 
	{
		String pricingId=SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(context);
		String superPnr=SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);
		String searchId = SharedPreferenceForPayment.getPricingDataString("searchId_key", context);
		String ebs_accountId = SharedPreferenceForPayment.getPricingDataString("ebs_account_id_key", context);
		String ebs_sessionId = SharedPreferenceForPayment.getPricingDataString("ebs_session_id_key", context);
		// The trip type defaults to one-way "O". Multi-city takes precedence and gives "M".
		// Otherwise a non-zero return date gives "R": for example, a search with multi-city false
		// and a return date set yields "R". prepareProductParams repeats the same rule.
		String ftype = "O";
		FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
		String specialFareType = FlightSharedPreferenceUtils.getSpecialFareTypePref(context);
		if (flightSearchQueryObject != null) {
			if (flightSearchQueryObject.isMultiCity()) {
				ftype = "M";
			} else if (flightSearchQueryObject.getReturnDate() != 0) {
				ftype = "R";
			}
		}
		String org=FlightSharedPreferenceUtils.getOriginCode(context);
		String dest=FlightSharedPreferenceUtils.getDestinationCode(context);
		boolean isFullAmount=SharedPreferenceForPayment.getMiscellaneousBooleanData("is_full_amount_key", context);
		boolean isInternationalFlightSearchResultsActivity= CommonUtils.isFlightInternational(context);
		// The context is cast to FragmentActivity, so this method requires an activity context.
		// Slashes are removed from the tenant so that it fits as a single path segment in the
		// return URL.
		String Tenet_url = FlightService.getFlightTenant((FragmentActivity)context).replaceAll("/","");
		String rurl = "";
		String changeFlightUrl = "";
		// Release builds point the return URL at a fixed secure host, while debug builds use
		// NetworkConstants.RFS_BASE_URL. Both append the tenant and the current ServiceRequest
		// session id.
		if(!NetworkUtils.isDebugBuild){
			rurl = "https://secure.zalritro.com/ccwebapp/mobile/flight/"+Tenet_url+"/responsePaymentHandler.htm?sessionId="+ ServiceRequest.getSessionId();
		}else{
			rurl = NetworkConstants.RFS_BASE_URL+"flight/"+Tenet_url+"/responsePaymentHandler.htm?sessionId="+ServiceRequest.getSessionId();
		}
		// The change-flight target is the fully qualified class name of the results screen, chosen
		// by whether the stored search is international.
		if(isInternationalFlightSearchResultsActivity){
			changeFlightUrl = "com.zalritro.flights.activity.InternationalFlightSearchResultsActivity";
		}else{
			changeFlightUrl = "com.zalritro.flights.activity.FlightSearchResultsActivity";
		}

        List<AddOnParms> exclusiveObjectsList = FlightSharedPreferenceUtils.getExclusivePrimeObjectsList(context);
        String quoteInsuranceId = FlightSharedPreferenceUtils.getQuoteInsuranceId(context);
		Log.d("QUOTE_INSURANCE_ID","prepareGlobalParams:"+quoteInsuranceId);
        Boolean isPrimeSelected = false;
        String planName = "";

        // Prime counts as selected whenever the stored prime list has any entry, and the plan name
        // is taken from the first entry. The convenience-fee strike-off flag is set to the same
        // value.
        if(exclusiveObjectsList != null && exclusiveObjectsList.size() > 0) {
            isPrimeSelected = true;
            planName = exclusiveObjectsList.get(0).getPlanName();

        }
		// isPartial is the inverse of the stored full-amount flag. The prq, creator and url fields
		// are always sent as empty strings, with channel "b2c" and product "flight".
		GlobalParams globalParams=new GlobalParams().setPrq("").setaDTcreator("").setPricingId(pricingId).setSearchId(searchId).setSuperPnr(superPnr).setChannel("b2c").setProduct("flight").setUrl("").setFtype(ftype)
				.setOrg(org).setDest(dest).setChangeFlightUrl(changeFlightUrl).setIsPartial(!isFullAmount).setEbs_accountId(ebs_accountId).setEbs_sessionId(ebs_sessionId).setRurl(rurl).sendWhatsAppNotification(whatsappFlag).setSpecialFareType(specialFareType).setIsPrimeSelected(isPrimeSelected).setConvFeeStrikeOff(isPrimeSelected).setPlanName(planName);
		// The quote insurance id is added only when quote insurance is enabled and the id is
		// non-empty, so it is never sent as an empty value.
		if(FlightSharedPreferenceUtils.getIsQuoteInsuranceEnabled(context) && !CommonUtils.isNullOrEmpty(quoteInsuranceId)) {
			globalParams.setquoteInsuranceId(quoteInsuranceId);
		}
		return globalParams;
	}
	
	/**
	 * Builds the meal, baggage, other and seat SSRs for the single passenger at index outerloop. A
	 * legacy option matches when its description equals the passenger's otherParam, ignoring case.
	 * Each SSR type ends up as a two-element list, with the outbound list at index 0 and the
	 * return list at index 1. A null addonList returns null and no SsrDetails.
	 */
	public static SsrDetails prepareMealsAndBaggageDetail(ArrayList<FlightServiceOptions> addonList,int outerloop,HashMap<String, HashMap<String, SeatItemHolder>> seatRelatedList)
	{
		SsrDetails ssrDetails = null;
		
		if(null == addonList)
		{
			return null;
		}
		
		List<List<SsrMealDetail>> ssrMealDetailListParent = new ArrayList<>();
		List<List<SsrBaggageDetail>> ssrBaggageDetails = new ArrayList<>();
		List<List<SsrBaggageDetail>> ssrOthersDetails = new ArrayList<>();
		List<List<SsrSeatDetail>> ssrSeatDetails = new ArrayList<>();

		// These are split by trip code. An SSR goes to the outbound list only when its leg's trip
		// equals "o" ignoring case; any other trip code goes to the return list.
		List<SsrMealDetail> ssrMealOutboundDatalist=new ArrayList<>();
		List<SsrBaggageDetail> ssrBaggageOutBoundListData=new ArrayList<>();
		List<SsrBaggageDetail> ssrOtherOutBoundListData=new ArrayList<>();
		List<SsrSeatDetail> ssrSeatOutboundDataList= new ArrayList<>();

		List<SsrMealDetail> ssrMealReturnDatalist=new ArrayList<>();
		List<SsrBaggageDetail> ssrBaggageReturnListData=new ArrayList<>();
		List<SsrBaggageDetail> ssrOtherReturnListData=new ArrayList<>();
		List<SsrSeatDetail> ssrSeatReturnDataList= new ArrayList<>();


		for(int i=0;i<addonList.size();i++)
		{
			FlightServiceOptions flightAddons=addonList.get(i);
			List<FlightServiceRequestLegs> paxOptionArrayList=flightAddons.getFlightServiceRequestLegsArrayList();

			// Each add-on type carries one FlightServiceRequestLegs per leg. The add-on type
			// string decides which option list of the leg is read.
			for(int j=0;j<paxOptionArrayList.size();j++)
			{
				FlightServiceRequestLegs flightAddonOption=paxOptionArrayList.get(j);
				List<FlightMealsBagageOption> options = null;
				if(flightAddons.getAddonType().equalsIgnoreCase("meals"))
				{
					options=flightAddonOption.getFlightMealsOptionArrayList();
				}
				else if(flightAddons.getAddonType().equalsIgnoreCase("others"))
				{
					options=flightAddonOption.getFlightOtherOptionsArrayList();
				}
				else if(flightAddons.getAddonType().equalsIgnoreCase("baggage"))
				{
					options=flightAddonOption.getFlightBagageOptionArrayList();
				}
				List<PaxDetails> paxDetailsList=flightAddonOption.getPaxDetailsArrayList();

				//for handling the seats
				if(flightAddons.getAddonType().equalsIgnoreCase("seats")){
					if(null != seatRelatedList){
						Iterator seatItr = seatRelatedList.entrySet().iterator();
						while(seatItr.hasNext()){
							Map.Entry<String,HashMap<String,SeatItemHolder>> seatListForRespectiveLeg = (Map.Entry) seatItr.next();
							if(flightAddonOption.getLabel().equals(seatListForRespectiveLeg.getKey())){
								Iterator iterator = seatListForRespectiveLeg.getValue().entrySet().iterator();
								while(iterator.hasNext()){
									Map.Entry<String,SeatItemHolder> pair = (Map.Entry) iterator.next();
									// A leg without passenger details is skipped for every entry.
									// When details do exist, the list must reach index outerloop.
									if(null == paxDetailsList){
										continue;
									}
									PaxDetails paxDetails=paxDetailsList.get(outerloop);
									if(pair.getValue().getDesc().equalsIgnoreCase(paxDetails.getOtherParam()))
									{
										SsrSeatDetail ssrSeats=new SsrSeatDetail();
										ssrSeats.setRph(flightAddonOption.getRph());
										ssrSeats.setUid(flightAddonOption.getUid());
										ssrSeats.setSeatValue(pair.getValue().getDesc());
										// The seat price is taken from the SeatItemHolder amount,
										// not from any leg option, and the passenger index is
										// recorded as outerloop.
										ssrSeats.setPrice(pair.getValue().getAmt());
										ssrSeats.setIsdata(true);
										ssrSeats.setPax(outerloop);
										ssrSeats.setTrip(flightAddonOption.getTrip());
										ssrSeats.setArrloc(flightAddonOption.getArrivalLocationCode());
										ssrSeats.setDeploc(flightAddonOption.getDepLocationCode());
										if (flightAddonOption.getTrip().equalsIgnoreCase("o")){
											ssrSeatOutboundDataList.add(ssrSeats);

										} else {
											ssrSeatReturnDataList.add(ssrSeats);
										}

									}
								}
							}
						}
					}
				} else {
					// Same matching as for seats: every option of the leg whose description equals
					// the passenger's otherParam becomes one SSR for that passenger, so several
					// matches on one leg give several entries.
					for(int k=0; k<options.size(); k++)
					{
						FlightMealsBagageOption option=options.get(k);
						if(null == paxDetailsList){
							continue;
						}
						PaxDetails paxDetails=paxDetailsList.get(outerloop);
						if(option.getDesc().equalsIgnoreCase(paxDetails.getOtherParam()))
						{
							if(flightAddons.getAddonType().equalsIgnoreCase("meals"))
							{
								SsrMealDetail ssrMealDetail = new SsrMealDetail();
								ssrMealDetail.setRph(flightAddonOption.getRph());
								ssrMealDetail.setUid(flightAddonOption.getUid());
								ssrMealDetail.setTrip(flightAddonOption.getTrip());
								ssrMealDetail.setIsdata(true);
								// The display amount is copied from the same option amount as amt,
								// so the two are always equal.
								ssrMealDetail.setDispAmt(option.getAmt());

								ssrMealDetail.setPax(outerloop);
								ssrMealDetail.setConvamt(option.getConvamt());
								ssrMealDetail.setCurr(option.getCurr());
								ssrMealDetail.setDesc(option.getDesc());
								ssrMealDetail.setAmt(option.getAmt());
								ssrMealDetail.setTyp(option.getTyp());

								if (flightAddonOption.getTrip().equalsIgnoreCase("o")){
									ssrMealOutboundDatalist.add(ssrMealDetail);

								} else {
									ssrMealReturnDatalist.add(ssrMealDetail);
								}
							}
							else if(flightAddons.getAddonType().equalsIgnoreCase("others"))
							{
								// Other services reuse SsrBaggageDetail. Unlike baggage, they also
								// carry the option's ptc value.
								SsrBaggageDetail ssrOtherDetail=new SsrBaggageDetail();
								ssrOtherDetail.setTrip(flightAddonOption.getTrip());
								ssrOtherDetail.setUid(flightAddonOption.getUid());
								ssrOtherDetail.setRph(flightAddonOption.getRph());
								ssrOtherDetail.setTyp(option.getTyp());
								ssrOtherDetail.setDesc(option.getDesc());
								ssrOtherDetail.setAmt(option.getAmt());
								ssrOtherDetail.setCurr(option.getCurr());
								ssrOtherDetail.setConvamt(option.getConvamt());
								ssrOtherDetail.setPtc(option.getPtc());
								ssrOtherDetail.setIsdata(true);
								ssrOtherDetail.setDispAmt(option.getAmt());
								ssrOtherDetail.setPax(outerloop);
								if (flightAddonOption.getTrip().equalsIgnoreCase("o")){
									ssrOtherOutBoundListData.add(ssrOtherDetail);

								} else {
									ssrOtherReturnListData.add(ssrOtherDetail);
								}


							}
							else if(flightAddons.getAddonType().equalsIgnoreCase("baggage"))
							{
								SsrBaggageDetail ssrBaggageDetail=new SsrBaggageDetail();
								ssrBaggageDetail.setTrip(flightAddonOption.getTrip());
								ssrBaggageDetail.setUid(flightAddonOption.getUid());
								ssrBaggageDetail.setRph(flightAddonOption.getRph());
								ssrBaggageDetail.setTyp(option.getTyp());
								ssrBaggageDetail.setDesc(option.getDesc());
								ssrBaggageDetail.setAmt(option.getAmt());
								ssrBaggageDetail.setCurr(option.getCurr());
								ssrBaggageDetail.setConvamt(option.getConvamt());
								ssrBaggageDetail.setIsdata(true);
								ssrBaggageDetail.setDispAmt(option.getAmt());
								ssrBaggageDetail.setPax(outerloop);
								if (flightAddonOption.getTrip().equalsIgnoreCase("o")){
									ssrBaggageOutBoundListData.add(ssrBaggageDetail);

								} else {
									ssrBaggageReturnListData.add(ssrBaggageDetail);
								}
							}
						}
					}
				}
			}
		}

		// Each parent list is set on ssrDetails and then gains its return list. The setter
		// receives the same list object both times, so index 0 holds the outbound list and index 1
		// the return list. Both lists are always present, even when empty.
		ssrDetails = new SsrDetails();
		ssrMealDetailListParent.add(ssrMealOutboundDatalist);
		ssrDetails.setSsrMealDetails(ssrMealDetailListParent);
		ssrMealDetailListParent.add(ssrMealReturnDatalist);
		ssrDetails.setSsrMealDetails(ssrMealDetailListParent);

		ssrBaggageDetails.add(ssrBaggageOutBoundListData);
		ssrDetails.setSsrBaggageDetails(ssrBaggageDetails);
		ssrBaggageDetails.add(ssrBaggageReturnListData);
		ssrDetails.setSsrBaggageDetails(ssrBaggageDetails);

		ssrOthersDetails.add(ssrOtherOutBoundListData);
		ssrDetails.setSsrOtherDetails(ssrOthersDetails);
		ssrOthersDetails.add(ssrOtherReturnListData);
		ssrDetails.setSsrOtherDetails(ssrOthersDetails);

		ssrSeatDetails.add(ssrSeatOutboundDataList);
		ssrDetails.setSsrSeatDetails(ssrSeatDetails);
		ssrSeatDetails.add(ssrSeatReturnDataList);
		ssrDetails.setSsrSeatDetails(ssrSeatDetails);

		return ssrDetails;
	}
	
	/**
	 * The trip type follows the same rule as in prepareGlobalParams. The amount is the final price
	 * from PaymentUtils, turned into a string, and the third constructor argument is always "0".
	 */
	private static ProductParams prepareProductParams(Context context)
	{
		String ftype = "O";
		FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
		if (flightSearchQueryObject != null) {
			if (flightSearchQueryObject.isMultiCity()) {
				ftype = "M";
			} else if (flightSearchQueryObject.getReturnDate() != 0) {
				ftype = "R";
			}
		}
		String amount = String.valueOf(PaymentUtils.getFinalPrice(context));
		ProductParams productParams=new ProductParams(ftype,amount,"0");
		return productParams;
	}
	
	/**
	 * Builds promo data from the stored promo response. A positive rounded promo discount takes
	 * priority: the ecash amount stays 0 and the promo discount message is used. Otherwise a
	 * non-empty ecash string is parsed as an integer and its message used. With the
	 * continue-without-promo flag set, every field is blanked, whatever the response says.
	 */
	private static PromoParams preparePromoParams(Context context) 
	{
		PromoCodeResponseContainer promoCodeResponseContainer=SharedPreferenceUtils.getPromoCodeResponseContainer(context);
		PromoCodeResponse promoCodeResponse = null;
		String promoType=SharedPreferenceUtils.getPromoType(context);
		String promoCode=SharedPreferenceForPayment.getPromotionCode(context);
		String category="";
		// The stored discount is rounded to the nearest integer, for example 49.6 becomes 50. A
		// stored 0.4 rounds to 0, which then counts as no promo discount in the branch below.
		int promotionDiscount=Math.round(SharedPreferenceUtils.getPromoDiscount(context));
		String message="";
		int ecashdiscount=0;
		if(promoCodeResponseContainer != null)
		{
			promoCodeResponse=promoCodeResponseContainer.getPromoCodeResponse();

			if(promoCodeResponse !=null)
			{
				if(promotionDiscount>0)
				{
					ecashdiscount=0;
					if(promoCodeResponse.getNewPromoCodeResponse() != null) {
						message=promoCodeResponse.getNewPromoCodeResponse().getPromoDiscntMsg();
					}
				}

				else if(promoCodeResponse.getNewPromoCodeResponse() != null && promoCodeResponse.getNewPromoCodeResponse().getEcashdiscnt() !=null && promoCodeResponse.getNewPromoCodeResponse().getEcashdiscnt().length() >0)
				{

					String temp=promoCodeResponse.getNewPromoCodeResponse().getEcashdiscnt();
					ecashdiscount=Integer.parseInt(temp);
					message=promoCodeResponse.getNewPromoCodeResponse().getEcashDiscntMsg();

				}
				// The category is read whenever the new-style response exists, independent of
				// which discount branch ran.
				if(promoCodeResponse.getNewPromoCodeResponse() != null) {
					category = promoCodeResponse.getNewPromoCodeResponse().getCategory();
				}
			}
		}
		
		PromoParams promoParam=new PromoParams();
		if (AppCommonsSharedPreference.isContinueWithoutPromocodeAction(context)) {
			promoParam.setAmount(0);
			promoParam.setAuthCode("");
			promoParam.setEcashAmount(0);
			promoParam.setMsg("");
			promoParam.setPromoCode("");
			promoParam.setPromoType("");
			promoParam.setStatus(false);
			promoParam.setCategory("");
			promoParam.setDisableYlp(false);
		}else {
			// Without a stored promo response, the PromoParams is returned with none of its fields
			// set. The selected SSRs are attached only on this path, taken from the static list.
			if (promoCodeResponse != null) {
				promoParam.setAmount(promotionDiscount);
				promoParam.setAuthCode("");
				promoParam.setEcashAmount(ecashdiscount);
				promoParam.setMsg(message);
				promoParam.setPromoCode(promoCode);
				promoParam.setPromoType(promoType);
				promoParam.setStatus(promoCodeResponse.isSuccess());
				promoParam.setCategory(category);
				promoParam.setDisableYlp(promoCodeResponse.isDisableYlp());
				SelectedSSRs selectedSSRs = new SelectedSSRs();
				selectedSSRs.setSelectedSSRs(getSelectedSSRArrayList());
				promoParam.setSelectedSSRs(selectedSSRs);
			}
		}
		return promoParam;
	}
	
	/**
	 * Converts stored and passed-in amounts into labelled breakup entries. Others, being-human and
	 * markup are always 0. Insurance is rounded with Math.round, while map amounts are cut to
	 * their integer part by intValue, for example 249.9f becomes 249.
	 */
	private static TotalBreakup prepareTotalBreakup(Context context,HashMap<String, Float> amountMap)
	{
		FlightReviewResponseContainer flightReviewResponseContainer=FlightSharedPreferenceUtils.getFlightReviewData(context);

		int InsuranceAmt=0;
		int Meals_Amt=0;
		int Baggage_Amt=0;
		int Seats_Amt=0;
		if(flightReviewResponseContainer != null)
		{
			try {
				// Any failure reading the nested insurance fare chain, such as a missing link in
				// it, is logged and leaves the insurance amount at 0.
				InsuranceAmt=Math.round(flightReviewResponseContainer.getFlightReviewResponse().getFlightFareDetails().getInsuranceFareData().getAmount());
			} catch (Exception e) {
				DebugLog.error(e.getMessage());
			}
		}
			if(amountMap !=null && amountMap.size()>0)
			{
				// A missing key in a non-empty map gives 0 for that charge. A null or empty map
				// leaves all three at 0.
				Meals_Amt = amountMap.get("mealAmount") != null ? amountMap.get("mealAmount").intValue() : 0;
				Baggage_Amt = amountMap.get("baggageAmount") != null ? amountMap.get("baggageAmount").intValue() : 0;
				Seats_Amt = amountMap.get("seatAmount") != null ? amountMap.get("seatAmount").intValue() : 0;
			}


		Meals meals=new Meals(Meals_Amt, "Meals Charges");
		Baggage baggages=new Baggage(Baggage_Amt, "Baggage Charges");
		Seats seats=new Seats(Seats_Amt,"Seats Charges");

		Others others=new Others(0, "Others Charges");

		Insurance insurance=new Insurance(InsuranceAmt, "Travel Insurance");
		BeingHuman beingHuman=new BeingHuman(0,"Being Human Contribution");
		Markup markup=new Markup(0, "Markup");

		// The YtPrime entry is replaced by the first stored prime object's amount and label when
		// one exists; otherwise it is reset to 0 and "YtPrime".
		YtPrime ytPrime = new YtPrime(0L,"YtPrime");

		List<AddOnParms> exclusiveDataList = FlightSharedPreferenceUtils.getExclusivePrimeObjectsList(context);
		if(exclusiveDataList != null && exclusiveDataList.size()>0) {
			ytPrime.setAmount(exclusiveDataList.get(0).getAmount());
			ytPrime.setLabel(exclusiveDataList.get(0).getAddonLabel());
		}else{
			ytPrime.setAmount(0L);
			ytPrime.setLabel("YtPrime");
		}

		TotalBreakup totalBreakup=new TotalBreakup().setMeals(meals).setBaggage(baggages).setSeats(seats).setOthers(others).setInsurance(insurance).setBeingHuman(beingHuman).setMarkup(markup).setYtPrime(ytPrime);
		return totalBreakup;

	}
	
	/**
	 * Traveller ids run from 1. For example, the third stored passenger gets id "3" and index 2,
	 * and that index is used to select its details in the add-on legs. The passenger list must not
	 * be null.
	 */
	private static List<TravellerParam> prepareTravellerParams(Context context,ArrayList<FlightServiceOptions> mFlightAddOnsList,HashMap<String, HashMap<String, SeatItemHolder>> seatRelatedList)
	{
		TravellerParam travellerParam=null;
		List<PaxDetails> paxList=AppCommonsSharedPreference.getPassengerList(context);
		List<TravellerParam> travellerParamArrayList=new ArrayList<>();
		for(int i=1; i<=paxList.size(); i++)
		{
			PaxDetails paxDetails = paxList.get(i - 1);
			String passengerClass = PassengerType.ADULT.getPassengerType();
			String passengerClassString = PassengerType.ADULT.getPassengerTypeShortValue();

			// The checks run in order and later matches win, so infant overrides child and child
			// overrides adult. A passenger matching none of them stays an adult.
			if (paxDetails.isAdult()) {
				passengerClass = PassengerType.ADULT.getPassengerType();
				passengerClassString = PassengerType.ADULT.getPassengerTypeShortValue();
			}

			if (paxDetails.isChild()) {
				passengerClass = PassengerType.CHILD.getPassengerType();
				passengerClassString = PassengerType.CHILD.getPassengerTypeShortValue();
			}

			if (paxDetails.isInfant()) {

				passengerClass = PassengerType.INFANT.getPassengerType();
				passengerClassString = PassengerType.INFANT.getPassengerTypeShortValue();
			}

			// Non-lenient parsing rejects impossible dates such as "1990-13-01". A valid
			// "1990-07-15" is rewritten as "15/07/1990".
			SimpleDateFormat inSdf = new SimpleDateFormat("yyyy-MM-dd");
			inSdf.setLenient(false);
			SimpleDateFormat outSdf = new SimpleDateFormat("dd/MM/yyyy");
			outSdf.setLenient(false);

			String dob = paxDetails.getDob();
			if (!AppCommonUtils.isNullOrEmpty(dob)) {
				try {
					Date dobDate = inSdf.parse(dob);
					dob = outSdf.format(dobDate);
				} catch (Exception e) {
					// On a parse failure the error is logged and the original date string is sent
					// unchanged.
					DebugLog.error(e.getMessage());
				}
			} else {
				dob = "";
			}

			// The middle name is always sent empty, and each traveller gets a new, empty
			// FrequentFlyer.
			TravellerDetails travellerDetails = new TravellerDetails().setId(i + "").setTitle(paxDetails.getTitle()).setFirstName(paxDetails.getFirstName()).setMiddleName("").setLastName(paxDetails.getLastName()).setPaxClass(passengerClass).setPassengerClass(passengerClassString).setPassport(new Passport(paxDetails.getNationality(), paxDetails.getPassportNumber(), paxDetails.getCountryCode(), paxDetails.getCountryName(), paxDetails.getPassportExpiry())).setDateOfBirth(dob).setIdNo(paxDetails.getIdNo()).setFrequentFlyer(new FrequentFlyer());


			// Infants get no SSR details at all, so their meals, baggage and seats are never sent.
			if(paxDetails.isInfant()) {
				travellerParam=new TravellerParam(i,travellerDetails,null);
			}else{
				SsrDetails ssrDetails=prepareMealsAndBaggageDetail(mFlightAddOnsList,i-1,seatRelatedList);
				travellerParam=new TravellerParam(i, travellerDetails, ssrDetails);
			}
			travellerParamArrayList.add(travellerParam);
		}
		
		return travellerParamArrayList;
	}
	
	/**
	 * Reads the logged-in user. The same email and mobile number fill both the main fields and the
	 * additional contact.
	 */
	private static UserParams prepareUserParams(Context context)
	{
		UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(context);

		String emailId = userDetails.getEmailId();
		String mobileNo = userDetails.getMobileNo();
		String mobileIsd = userDetails.getIsdCode();

		// Every plus sign is removed from a non-empty ISD code, for example "+44" becomes "44". A
		// null or empty code is passed through unchanged.
		if ( mobileIsd != null && !mobileIsd.isEmpty()) {
			mobileIsd = mobileIsd.replace("+", "");
		}

		UserParams userParams=new UserParams().setAdditionalContact(new AdditionalContact(emailId, mobileNo)).setEmailId(emailId).setMobileNo(mobileNo).setUserId(userDetails.getUserId()).setTitle(userDetails.getUserTitle()).setFirstName(userDetails.getFirstName()).setLastName(userDetails.getLastName()).setMobileNoISD(mobileIsd);
		return userParams;
	}

	/**
	 * Returns the shared static list itself, which may be null if it was never set.
	 */
	public static ArrayList<SelectedSSR> getSelectedSSRArrayList() {
		return selectedSSRArrayList;
	}

	/**
	 * These three builders return fixed defaults. Advanced pricing and discount come from their
	 * no-argument constructors, and hotel cross-sell is false with an empty string.
	 */
	private static AdvancedPricing prepareAdvancedPricing(){
		AdvancedPricing advancedPricing=new AdvancedPricing();
		return advancedPricing;
	}
	
	private static DiscountParams prepareDiscountParams(){
		DiscountParams discountParams=new DiscountParams();
		return discountParams;
	}

	private static HotelCrossSellParams prepareHotelCrossSellParams(){
		HotelCrossSellParams hotelCrossSellParams=new HotelCrossSellParams(false,"");
		return hotelCrossSellParams;
	}

	/**
	 * Replaces the shared list that later promo builds attach. The reference is stored without
	 * copying, so later changes by the caller show up in the next build.
	 */
	public static void setSelectedSSRArrayList(ArrayList<SelectedSSR> selectedSSRArrayList1) {
		selectedSSRArrayList = selectedSSRArrayList1;
	}
}
