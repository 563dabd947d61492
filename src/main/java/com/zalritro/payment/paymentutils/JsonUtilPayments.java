/*
 * Turns the payment-options JSON into a PaymentOptionsCompleteContainer.
 * getPaymentOptionsContainerObj loads the string through SharedPreferenceForPayment and hands it
 * to parsePaymentOptionsJson, which resets two static fields, fills the card-validation map, then
 * walks the "options" array in order. Each option is sent by its code to a processor that reads
 * that option's details and sets them on the shared static container. Each option also becomes a
 * PaymentMethodsContainer summary in either the all list or the other list. Every stage catches
 * and logs its own exceptions, so bad input gives a partly filled container instead of an error.
 * Because the state is static, the processors depend on a parse having created the container
 * first, and each parse replaces the previous result.
 */
package com.zalritro.payment.paymentutils;

import android.content.Context;

import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.logging.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtilPayments {

    /**
     * Container for the current parse. Every private processor writes into it, so they only work
     * after parsePaymentOptionsJson has assigned a fresh one, and the next parse replaces it.
     */
    private static PaymentOptionsCompleteContainer paymentOptionsCompleteContainer;
    /**
     * Validation map for the current parse. parsePaymentOptionsJson resets it, and
     * validationCardsHashMap(String) fills it in place.
     */
    private static LinkedHashMap<String, ValidationCards> validationCardsHashMap;


    /**
     * Builds a credit or debit card option from "cardTypes" and stores it on the shared container.
     * A missing "cardTypes" gives an empty list. A card type without "cardDetail", a numeric
     * length or "cardValidations" throws, the error is logged, and no card is set.
     */
    private static void debitCardOrCreditCardProcessing(String code, String displayText, JSONObject jsonObject, String subText) {
        try {
            PaymentDebitCard paymentDebitCard;
            PaymentCreditCard paymentCreditCard;
            // Only "cc" in any case means credit, so "dc" and every other code build a debit card.
            boolean isCreditCard = code.equalsIgnoreCase("cc"); //either debit card or credit card

            //Card Types
            JSONArray cardTypesJsonArray = getAryValue(jsonObject, "cardTypes");

            List<PaymentCardTypes> paymentCardTypesList = new ArrayList<>();
            //Step for looping each Card Type.
            for (int i = 0; i < cardTypesJsonArray.length(); i++) {

                JSONObject cardTypesJsonObject = cardTypesJsonArray.getJSONObject(i);

                //getting Card Detail (card no length and cvv length) Json Object
                JSONObject cardDetailJsonObject = cardTypesJsonArray.getJSONObject(i).getJSONObject("cardDetail");

                // A missing length makes getValue return "", which parseInt rejects, so the whole
                // option is dropped. Example: cardNoLength "16" and cvvLength "3" give
                // PaymentCardDetail(16, 3).
                PaymentCardDetail paymentCardDetail = new PaymentCardDetail(Integer.parseInt(getValue(cardDetailJsonObject, "cardNoLength")),
                        Integer.parseInt(getValue(cardDetailJsonObject, "cvvLength")));

                PaymentCardTypes paymentCardTypes = new PaymentCardTypes(getValue(cardTypesJsonObject, "code"),
                        paymentCardDetail,
                        cardTypesJsonObject.getString("cardValidations"));
                paymentCardTypesList.add(paymentCardTypes);
            }
            // Setting replaces any card of the same kind from an earlier option, so the last "cc"
            // option processed wins.
            if (!isCreditCard) {
                paymentDebitCard = new PaymentDebitCard(code, displayText, paymentCardTypesList);
                paymentOptionsCompleteContainer.setDebitCard(paymentDebitCard);
            } else {
                paymentCreditCard = new PaymentCreditCard(code, displayText, paymentCardTypesList);
                paymentOptionsCompleteContainer.setCreditCard(paymentCreditCard);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Reads the "validations" object of a full response into a new map, one ValidationCards per
     * key in the order keys() yields, with any missing field as "". Unlike
     * validationCardsHashMap(String), it takes the whole response and leaves the static map alone.
     * On a parse error it returns the entries built so far, which may be none.
     */
    public static LinkedHashMap<String,ValidationCards> defaultValidationCardsHashMap(String response) {
        LinkedHashMap<String, ValidationCards> validationCardsHashMap = new LinkedHashMap<String, ValidationCards>();
        try {
            String validations =  new JSONObject(response).getJSONObject("validations").toString();
            JSONObject jsonObject = new JSONObject(validations);

            jsonObject.keys();
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // Each value under "validations" must itself be an object, and the first one that
                // is not ends the loop.
                JSONObject jsonObject1 = jsonObject.getJSONObject(key);
                String expiryDate = getValue(jsonObject1, "expiryDate");
                String validateLuhn = getValue(jsonObject1, "validateLuhn");
                String regex = getValue(jsonObject1, "regex");
                String cardNoLength = getValue(jsonObject1, "cardNoLength");
                String cvvLength = getValue(jsonObject1, "cvvLength");
                String cvv = getValue(jsonObject1, "cvv");

                ValidationCards validationCards = new ValidationCards(expiryDate, validateLuhn, regex, cardNoLength, cvvLength, cvv);
                validationCardsHashMap.put(key, validationCards);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return  validationCardsHashMap; 
    }


    /**
     * Builds the EMI option with one EmiBank per "banks" entry, each carrying its card types and
     * tenures. A missing "banks", "cardTypes" or "emiTypes" gives an empty list. Any malformed
     * card type or tenure aborts the whole EMI option: the error is logged and setEmi is not
     * called.
     */
    private static void emiProcessing(String code, String displayText, JSONObject jsonObject) {
        try {
            JSONArray banksJsonArray = getAryValue(jsonObject, "banks");
            List<EmiBank> emiBankList = new ArrayList<>();

            for (int j = 0; j < banksJsonArray.length(); j++) {

                JSONObject banksJsonObject = banksJsonArray.getJSONObject(j);

                //getting CardTypes from banks array
                JSONArray emiBankCardTypesJsonArray = getAryValue(banksJsonObject, "cardTypes");

                //getting EmiTypes from banks array
                JSONArray emiTypesJsonArray = getAryValue(banksJsonObject, "emiTypes");

                List<PaymentCardTypes> paymentCardTypesList = new ArrayList<>();
                List<PaymentEmiTypes> paymentEmiTypesList = new ArrayList<>();

                //looping for CardTypes
                for (int i = 0; i < emiBankCardTypesJsonArray.length(); i++) {

                    JSONObject cardTypesJsonObject = emiBankCardTypesJsonArray.getJSONObject(i);

                    //getting Card Detail (card no length and cvv length) Json Object
                    JSONObject cardDetailJsonObject = emiBankCardTypesJsonArray.getJSONObject(i).getJSONObject("cardDetail");

                    PaymentCardDetail paymentCardDetail = new PaymentCardDetail(Integer.parseInt(getValue(cardDetailJsonObject, "cardNoLength")),
                            Integer.parseInt(getValue(cardDetailJsonObject, "cvvLength")));

                    PaymentCardTypes paymentCardTypes = new PaymentCardTypes(getValue(cardTypesJsonObject, "code"),
                            paymentCardDetail,
                            cardTypesJsonObject.getString("cardValidations"));
                    paymentCardTypesList.add(paymentCardTypes);
                }

                //looping for EmiTypes
                for (int i = 0; i < emiTypesJsonArray.length(); i++) {
                    JSONObject emiTypesJsonObject = emiTypesJsonArray.getJSONObject(i);
                    // These reads are strict, unlike the getValue reads for bank fields. Example:
                    // {"emiTenure":6,"interestRate":13.5,"minAmount":"3000","maxAmount":"50000"}
                    // gives PaymentEmiTypes(6, 13.5, "3000", "50000"), while a missing key throws.
                    PaymentEmiTypes paymentEmiTypes = new PaymentEmiTypes(emiTypesJsonObject.getInt("emiTenure"),
                            emiTypesJsonObject.getDouble("interestRate"),
                            emiTypesJsonObject.getString("minAmount"),
                            emiTypesJsonObject.getString("maxAmount"));
                    paymentEmiTypesList.add(paymentEmiTypes);
                }

                // Bank-level fields use getValue, so a missing one becomes "" instead of failing
                // the bank.
                EmiBank emiBank = new EmiBank(getValue(banksJsonObject, "code"),
                        getValue(banksJsonObject, "displayText"), getValue(banksJsonObject, "imageUrl"), paymentCardTypesList, paymentEmiTypesList, getValue(banksJsonObject, "minAmount"), getValue(banksJsonObject, "maxAmount"), getValue(banksJsonObject, "dispayMobile"));
                emiBankList.add(emiBank);

            }

            PaymentEMI paymentEMI = new PaymentEMI(code, displayText, emiBankList);
            paymentOptionsCompleteContainer.setEmi(paymentEMI);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Reads an array leniently: a missing key or a value that is not an array gives a new empty
     * JSONArray, so the caller's loop runs zero times.
     */
    private static JSONArray getAryValue(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getJSONArray(key);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * Loads the stored options string from SharedPreferenceForPayment for this context and
     * deviceId, parses it, and keeps the result in the static field. Each call parses again and
     * replaces the shared container.
     */
    public static PaymentOptionsCompleteContainer getPaymentOptionsContainerObj(Context mContext, String deviceId){
        String json = SharedPreferenceForPayment.getPaymentOptionsJSONString(mContext,deviceId);
        paymentOptionsCompleteContainer = parsePaymentOptionsJson(json);
        return paymentOptionsCompleteContainer;
    }


    /**
     * Each "walletList" entry must carry all five string keys. One missing key drops every wallet,
     * and the exception is logged.
     */
    private static void mobileWalletsProcessing(String code, String displayText, JSONObject jsonObject) {
        JSONArray subOptionListJsonArray;
        List<PaymentWallet> subOptionList;

        PaymentMobileWallets paymentMobileWallets;

        try {
            //getting SubOptionList
            subOptionListJsonArray = getAryValue(jsonObject, "walletList");
            DebugLog.debugTagged("SubOptionList" , subOptionListJsonArray+"");
            //looping subOptionListJsonArray
            subOptionList = new ArrayList<>();
            for (int i = 0; i < subOptionListJsonArray.length(); i++) {
                JSONObject subOptionListJsonObject = subOptionListJsonArray.getJSONObject(i);
                PaymentWallet paymentWallet = new PaymentWallet(subOptionListJsonObject.getString("subOption"),
                        subOptionListJsonObject.getString("displayName"),
                        subOptionListJsonObject.getString("status"),
                        subOptionListJsonObject.getString("paymentOption"),
                        subOptionListJsonObject.getString("imageURL"));
                subOptionList.add(paymentWallet);
            }

            paymentMobileWallets = new PaymentMobileWallets(code, displayText, subOptionList);
            // Runs even when "walletList" is absent, and then sets a wallet option with an empty
            // list.
            paymentOptionsCompleteContainer.setMobilewallets(paymentMobileWallets);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }


    /**
     * Each "banks" entry here is an array, not an object. Its first two elements, turned into
     * strings, form one PaymentMethodsContainer, so ["a","b"] gives ("a", "b"). An entry that is
     * not an array, or has fewer than two elements, drops all net banking and logs the error.
     */
    private static void netBankingProcessing(String code, String displayText, JSONObject jsonObject) {
        JSONArray banksJsonArray;
        List<PaymentMethodsContainer> banksList;

        PaymentNetBanking paymentNetBanking;

        try {
            //getting bank
            banksJsonArray = getAryValue(jsonObject, "banks");

            //looping banksJsonArray
            banksList = new ArrayList<>();
            for (int i = 0; i < banksJsonArray.length(); i++) {

                JSONArray bankJsonArray = banksJsonArray.getJSONArray(i);

                PaymentMethodsContainer paymentMethodsContainer = new PaymentMethodsContainer(bankJsonArray.get(0).toString(),
                        bankJsonArray.get(1).toString());
                banksList.add(paymentMethodsContainer);
            }
            // A missing "banks" key still sets net banking, with an empty bank list.
            paymentNetBanking = new PaymentNetBanking(code, displayText, banksList);
            paymentOptionsCompleteContainer.setNetBanking(paymentNetBanking);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Handles the combined "ccdc" option, whose "cardOptions" array holds one card option per
     * entry. Reads here are strict, so a missing "cardOptions", "code", "displayText" or
     * "cardTypes" throws. Entries handled before a failing one stay set on the container, and
     * later ones are skipped.
     */
    private static void newDebitCardOrCreditCardProcessing(JSONObject jsonObject) {
        try {

            JSONArray cardOptions = jsonObject.getJSONArray("cardOptions");

            for (int n = 0; n < cardOptions.length(); n++) {

                JSONObject object = cardOptions.getJSONObject(n);
               String  code = object.getString("code");
                String displayText = object.getString("displayText");

                PaymentDebitCard paymentDebitCard;
                PaymentCreditCard paymentCreditCard;
                // Same rule as the single-card path: "cc" in any case is credit and everything
                // else is debit, so two "dc" entries leave only the second.
                boolean isCreditCard = code.equalsIgnoreCase("cc"); //either debit card or credit card

                //Card Types
                JSONArray cardTypesJsonArray = object.getJSONArray("cardTypes");

                List<PaymentCardTypes> paymentCardTypesList = new ArrayList<>();
                //Step for looping each Card Type.
                for (int i = 0; i < cardTypesJsonArray.length(); i++) {

                    JSONObject cardTypesJsonObject = cardTypesJsonArray.getJSONObject(i);

                    String code1 = cardTypesJsonObject.getString("code");

                    //getting Card Detail (card no length and cvv length) Json Object
                    JSONObject cardDetailJsonObject = cardTypesJsonObject.getJSONObject("cardDetail");

                    PaymentCardDetail paymentCardDetail = new PaymentCardDetail(Integer.parseInt(getValue(cardDetailJsonObject, "cardNoLength")),
                            Integer.parseInt(getValue(cardDetailJsonObject, "cvvLength")));

                    String cardValidations = cardTypesJsonObject.getString("cardValidations");

                    PaymentCardTypes paymentCardTypes = new PaymentCardTypes(code1, paymentCardDetail,cardValidations);
                    paymentCardTypesList.add(paymentCardTypes);
                }
                if (!isCreditCard) {
                    paymentDebitCard = new PaymentDebitCard(code, displayText, paymentCardTypesList);
                    paymentOptionsCompleteContainer.setDebitCard(paymentDebitCard);
                } else {
                    paymentCreditCard = new PaymentCreditCard(code, displayText, paymentCardTypesList);
                    paymentOptionsCompleteContainer.setCreditCard(paymentCreditCard);
                }

            }


        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }



    /**
     * Creates a new container and validation map, then walks "options" in order. A missing
     * "options" array or "validations" object, or unparseable input, throws before any option is
     * read. The exception is logged and the new, still empty container is returned.
     */
    private static PaymentOptionsCompleteContainer parsePaymentOptionsJson(String response) {
        try {

            String code;
            String displayText;
            String OtherText;
            String paymentOptionMessage;
            String balance;


            // Both statics are replaced before parsing, so the processors and
            // validationCardsHashMap(String) fill this parse's objects and not the previous ones.
            paymentOptionsCompleteContainer = new PaymentOptionsCompleteContainer();
            validationCardsHashMap = new LinkedHashMap<String, ValidationCards>();

            JSONObject jsonObject = new JSONObject(response);
            JSONArray optionsJsonArray = jsonObject.getJSONArray("options");
                    /*---------------validations--------------------------------*/
            validationCardsHashMap = validationCardsHashMap(jsonObject.getJSONObject("validations").toString());
            paymentOptionsCompleteContainer.setValidationCardsHashMap(validationCardsHashMap);

            List<PaymentMethodsContainer> otherPaymentOptionsList = new ArrayList<>();
            List<PaymentMethodsContainer> allPaymentOptionsList = new ArrayList<>();
            // Each option with a code adds one summary, in input order, to either the all list or
            // the other list. "upi" and unrecognised codes go to the other list, and every other
            // code goes to the all list. A summary is added even when that option's detail
            // processor failed, because each processor catches its own errors.
            for (int i = 0; i < optionsJsonArray.length(); i++) {

                JSONObject optionsJSONObject = optionsJsonArray.getJSONObject(i);

                code = getValue(optionsJSONObject, "code");
                displayText = getValue(optionsJSONObject, "displayText");
                OtherText = getValue(optionsJSONObject, "subText");
                paymentOptionMessage = getValue(optionsJSONObject, "paymentOptionMessage");

                //NO CODE, ITS NULL. THEN IGNORE IT.
                if ("".equals(code) || code == null) {
                    continue;
                }

                // Codes match in any case, so "CC" and "Dc" take this branch. Duplicates are not
                // merged: two "cc" options add two summaries, and the later option's card replaces
                // the earlier one.
                if (code.equalsIgnoreCase("cc") || code.equalsIgnoreCase("dc")) {
                    debitCardOrCreditCardProcessing(code, displayText, optionsJSONObject , OtherText);
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if (code.equalsIgnoreCase("ccdc")) {
                    // This branch also ends in setCreditCard or setDebitCard, so whichever of a
                    // "cc" option and a "ccdc" option comes later sets the stored card.
                    newDebitCardOrCreditCardProcessing(optionsJSONObject);
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if (code.equalsIgnoreCase("nb")) {   //processing code for NetBanking
                    netBankingProcessing(code, displayText, optionsJSONObject);
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if ("emi".equalsIgnoreCase(code)) {  //processing code for EMI
                    emiProcessing(code, displayText, optionsJSONObject);
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);


                } else if ("mw".equalsIgnoreCase(code)) {  //processing code for MW
                    mobileWalletsProcessing(code, displayText, optionsJSONObject);
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);


                } else if ("upi".equalsIgnoreCase(code)) {  //processing code for UPI
                    // UPI details go onto the container, but the UPI summary goes to the other
                    // list.
                    upiOptionsProcessing(code, displayText, optionsJSONObject);
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    otherPaymentOptionsList.add(allPaymentMethodsContainer);


                } else if ("paypal".equalsIgnoreCase(code)) {  //processing code for PAYPAL
                    // From here through "cred", codes only add a summary, and no processor reads
                    // the rest of their JSON.
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if ("gv".equalsIgnoreCase(code)) {  //processing code for GV
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if ("tez".equalsIgnoreCase(code)) {
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if ("phonePe".equalsIgnoreCase(code)) {
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if ("zestMoney".equalsIgnoreCase(code)) {
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if ("cashPool".equalsIgnoreCase(code)){
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else if ("paytm".equalsIgnoreCase(code)) {
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);
                }  else if ("twid".equalsIgnoreCase(code)){
                    // Only "twid" reads "balance". Its summary uses the five-argument constructor
                    // as (code, displayText, subText, balance, subText), so paymentOptionMessage
                    // is not passed in.
                    balance = getValue(optionsJSONObject, "balance");
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText, balance , OtherText);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                }  else if ("cred".equalsIgnoreCase(code)) {
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);
                }else if ("payltr".equalsIgnoreCase(code)) {
                    payLaterProcessing(code, displayText, optionsJSONObject);
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    allPaymentOptionsList.add(allPaymentMethodsContainer);

                } else {
                    // Any other non-empty code, such as "xyz", goes to the other list without
                    // details.
                    PaymentMethodsContainer allPaymentMethodsContainer = new PaymentMethodsContainer(code, displayText, OtherText,paymentOptionMessage);
                    otherPaymentOptionsList.add(allPaymentMethodsContainer);
                }
            }

            // The lists are set only after the loop. An exception mid-loop, such as an entry that
            // is not an object, skips both setters, though details already processed stay on the
            // container.
            paymentOptionsCompleteContainer.setOtherPaymentOptionsList(otherPaymentOptionsList);
            paymentOptionsCompleteContainer.setAllPaymentOptionsList(allPaymentOptionsList);
            DebugLog.debug("paymentOptionsCompleteContainer = "+paymentOptionsCompleteContainer);

            DebugLog.debug("allpaymentlist" + paymentOptionsCompleteContainer.getAllPaymentOptionsList());
            DebugLog.debug("otherpaymentlist" + paymentOptionsCompleteContainer.getOtherPaymentOptionsList());


        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }


        // Returns the static field, which holds the container created above even when parsing
        // failed.
        return paymentOptionsCompleteContainer;
    }


    /**
     * Same shape as mobileWalletsProcessing but reads "payLaterList". Entries are stored as
     * PaymentWallet objects, and any missing key drops the whole list and logs the error.
     */
    private static void payLaterProcessing(String code, String displayText, JSONObject jsonObject) {
        JSONArray subOptionListJsonArray;
        List<PaymentWallet> subOptionList;

        PaymentPayLaterSubOptions paymentPayLaterSubOptions;

        try {
            //getting SubOptionList
            subOptionListJsonArray = getAryValue(jsonObject, "payLaterList");
            DebugLog.debugTagged("SubOptionList" , subOptionListJsonArray+"");
            //looping subOptionListJsonArray
            subOptionList = new ArrayList<>();
            for (int i = 0; i < subOptionListJsonArray.length(); i++) {
                JSONObject subOptionListJsonObject = subOptionListJsonArray.getJSONObject(i);
                PaymentWallet paymentWallet = new PaymentWallet(subOptionListJsonObject.getString("subOption"),
                        subOptionListJsonObject.getString("displayName"),
                        subOptionListJsonObject.getString("status"),
                        subOptionListJsonObject.getString("paymentOption"),
                        subOptionListJsonObject.getString("imageURL"));
                subOptionList.add(paymentWallet);
            }

            paymentPayLaterSubOptions = new PaymentPayLaterSubOptions(code, displayText, subOptionList);
            paymentOptionsCompleteContainer.setPayLaterSubOptions(paymentPayLaterSubOptions);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Runs two independent stages: the "upiOptions" list and the "upiBankCodesList" strings. A
     * failure in the first is logged and does not stop the second.
     */
    private static void upiOptionsProcessing(String code, String displayText , JSONObject jsonObject) {

        JSONArray upiOptionsListJsonArray;
        List<PaymentUpiOptions> upiOptionsList;
        PaymentUpiOptionList paymentUpiOptionList;
        try {
            //getting upiOptionsList
            upiOptionsListJsonArray = getAryValue(jsonObject, "upiOptions");
            DebugLog.debugTagged("UPIOptionList" , upiOptionsListJsonArray+"");
            //looping upiOptionsListJsonArray
            upiOptionsList = new ArrayList<>();
            for (int i = 0; i < upiOptionsListJsonArray.length(); i++) {
                JSONObject upiOptionsJsonObject = upiOptionsListJsonArray.getJSONObject(i);
                // Each UPI entry needs "displayText", "code", "imageUrl" and "packageName", passed
                // in that order. One missing key drops the whole UPI option list.
                PaymentUpiOptions paymentUpiOptions = new PaymentUpiOptions(upiOptionsJsonObject.getString("displayText"),
                        upiOptionsJsonObject.getString("code"),
                        upiOptionsJsonObject.getString("imageUrl"),
                        upiOptionsJsonObject.getString("packageName"));
                upiOptionsList.add(paymentUpiOptions);
            }

            paymentUpiOptionList = new PaymentUpiOptionList(code, displayText, upiOptionsList);
            paymentOptionsCompleteContainer.setUpiOptionList(paymentUpiOptionList);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        try {
            //getting upiBankCodesList
            JSONArray bankCodesListJsonArray = getAryValue(jsonObject, "upiBankCodesList");
            DebugLog.debugTagged("upiBankCodesList" , bankCodesListJsonArray+"");
            //looping bankCodesListJsonArray
            ArrayList<String> stringArrayList = new ArrayList<>();
            // Each element is read as a string, so ["abc","def"] gives a two-item list, and a
            // missing key gives an empty list that is still set.
            for (int i = 0; i < bankCodesListJsonArray.length(); i++) {
               stringArrayList.add(bankCodesListJsonArray.getString(i));
            }

            // Reached only when every element was read. Otherwise this call sets no UPI code list.
            paymentOptionsCompleteContainer.setUpiCodeList(stringArrayList);

        } catch (Exception e) {
        }


    }

    /**
     * Adds one ValidationCards per key of the given validations object to the static map and
     * returns that map. It needs parsePaymentOptionsJson to have created the map first, because
     * before that the field is null and null is returned. Called again, it adds to the same map,
     * and a repeated key replaces the earlier entry.
     */
    public static LinkedHashMap<String, ValidationCards> validationCardsHashMap(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);

            jsonObject.keys();
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // A key whose value is not an object throws and ends the loop, and the entries
                // already put remain.
                JSONObject jsonObject1 = jsonObject.getJSONObject(key);
                // Each of the six fields falls back to "" when absent.
                String expiryDate = getValue(jsonObject1, "expiryDate");
                String validateLuhn = getValue(jsonObject1, "validateLuhn");
                String regex = getValue(jsonObject1, "regex");
                String cardNoLength = getValue(jsonObject1, "cardNoLength");
                String cvvLength = getValue(jsonObject1, "cvvLength");
                String cvv = getValue(jsonObject1, "cvv");

                ValidationCards validationCards = new ValidationCards(expiryDate, validateLuhn, regex, cardNoLength, cvvLength, cvv);
                validationCardsHashMap.put(key, validationCards);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return validationCardsHashMap;
    }

    /**
     * Reads a string leniently: any failure, such as a missing key, gives "" and not an exception.
     * That is why callers test for "" and why parseInt then throws on a missing length.
     */
    private static String getValue(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

}
