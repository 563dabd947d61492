/*
 * Turns the payment-options JSON into a PaymentOptionsCompleteContainer.
 * getPaymentOptionsContainerObj gets the JSON string through SharedPreferenceForPayment and passes
 * it to parsePaymentOptionsJson. That method builds the card-validation map, then routes each
 * entry of the options array by its code to one of four private parsers. Those parsers write their
 * results straight into the static container, so they work only after parsePaymentOptionsJson has
 * created it. Both static fields are shared by every caller and replaced on each parse. Each
 * parser catches and logs its own errors, so one bad option leaves only its own field null.
 */
package com.zalritro.toolkit.payment.paymentutils;

import android.content.Context;
import android.util.Log;

import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtilPayments {
    /**
     * Result of the latest parse. The private option parsers set their fields on this object.
     */
    private static PaymentOptionsCompleteContainer paymentOptionsCompleteContainer;
    /**
     * Filled by validationCardsHashMap and reset to a new empty map at the start of each parse.
     */
    private static HashMap<String, ValidationCards> validationCardsHashMap;

    /**
     * Stores the result in the static field as well as returning it. A later call replaces the
     * field with a new container, but a container an earlier caller already holds is not changed.
     */
    public static PaymentOptionsCompleteContainer getPaymentOptionsContainerObj(Context context, String paymentOptionsJson) {
        paymentOptionsCompleteContainer = parsePaymentOptionsJson(SharedPreferenceForPayment.getPaymentOptionsJSONString(context, paymentOptionsJson));
        return paymentOptionsCompleteContainer;
    }

    private static PaymentOptionsCompleteContainer parsePaymentOptionsJson(String paymentOptionsJsonString) {
        try {
            // A fresh container per call means fields from a previous parse never carry into this
            // one. If the JSON lacks options or validations, the exception is caught below and
            // this container is returned with both lists still null.
            paymentOptionsCompleteContainer = new PaymentOptionsCompleteContainer();
            validationCardsHashMap = new HashMap<>();
            JSONObject paymentOptions = new JSONObject(paymentOptionsJsonString);
            JSONArray optionsJsonArray = paymentOptions.getJSONArray("options");
            // The validations object is turned back into text here, so validationCardsHashMap
            // parses it a second time.
            validationCardsHashMap = validationCardsHashMap(paymentOptions.getJSONObject("validations").toString());
            paymentOptionsCompleteContainer.setValidationCardsHashMap(validationCardsHashMap);
            List<PaymentMethodsContainer> otherPaymentOptionsList = new ArrayList<>();
            List<PaymentMethodsContainer> allPayemntOptionsList = new ArrayList<>();
            for (int paymentOptionsIndex = 0; paymentOptionsIndex < optionsJsonArray.length(); paymentOptionsIndex++) {
                JSONObject paymentOptionsObj = optionsJsonArray.getJSONObject(paymentOptionsIndex);
                String code = getValue(paymentOptionsObj, "code");
                String displayText = getValue(paymentOptionsObj, "displayText");
                // getValue returns an empty string for an entry with no code, so such entries are
                // skipped and appear in neither list.
                if (!"".equals(code) && code != null) {
                    // Codes match case-insensitively. For options [{code:"CC"},{code:"upi"}], CC
                    // goes to the card parser and into the all list, while upi goes only into
                    // otherPaymentOptionsList. An option is added to the all list even when its
                    // parser failed and left its field null. A repeated code adds a second list
                    // entry, and its parser overwrites the earlier field.
                    if (code.equalsIgnoreCase("cc") || code.equalsIgnoreCase("dc")) {
                        debitCardOrCreditCardProcessing(code, displayText, paymentOptionsObj);
                        allPayemntOptionsList.add(new PaymentMethodsContainer(code, displayText));
                    } else if (code.equalsIgnoreCase("nb")) {
                        netBankingProcessing(code, displayText, paymentOptionsObj);
                        allPayemntOptionsList.add(new PaymentMethodsContainer(code, displayText));
                    } else if ("emi".equalsIgnoreCase(code)) {
                        emiProcessing(code, displayText, paymentOptionsObj);

                        allPayemntOptionsList.add(new PaymentMethodsContainer(code, displayText));
                    } else if ("mw".equalsIgnoreCase(code)) {
                        mobileWalletsProcessing(code, displayText, paymentOptionsObj);

                        allPayemntOptionsList.add(new PaymentMethodsContainer(code, displayText));
                    } else {
                        otherPaymentOptionsList.add(new PaymentMethodsContainer(code, displayText));
                    }
                }
            }
            paymentOptionsCompleteContainer.setOtherPaymentOptionsList(otherPaymentOptionsList);
            paymentOptionsCompleteContainer.setAllPaymentOptionsList(allPayemntOptionsList);
            System.out.println("paymentOptionsCompleteContainer = " + paymentOptionsCompleteContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paymentOptionsCompleteContainer;
    }

    /**
     * Treats each key of the validations object as one card entry and reads its six fields with
     * getValue, so a missing field becomes an empty string. Entries are added to the static map,
     * which parsePaymentOptionsJson first replaces with a new one. If a value is not a JSON
     * object, the error is logged and the entries read before it stay in the map.
     */
    public static HashMap<String, ValidationCards> validationCardsHashMap(String validationCardsJson) {

        try {
            JSONObject jsonObject = new JSONObject(validationCardsJson);
            Iterator<String> iterator = jsonObject.keys();
            jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject jsonObject1 = jsonObject.getJSONObject(key);
                String expiryDate = getValue(jsonObject1, "expiryDate");
                String validateLuhn = getValue(jsonObject1, "validateLuhn");
                String regex = getValue(jsonObject1, "regex");
                String cardNoLength = getValue(jsonObject1, "cardNoLength");
                String cvvLength = getValue(jsonObject1, "cvvLength");
                String cvv = getValue(jsonObject1, "cvv");
                // The length fields stay as text here, unlike the parsed integers in
                // PaymentCardDetail.
                ValidationCards validationCard = new ValidationCards(expiryDate, validateLuhn, regex, cardNoLength, cvvLength, cvv);
                validationCardsHashMap.put(key, validationCard);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validationCardsHashMap;
    }

    /**
     * Each bank is a two-element array, passed to PaymentMethodsContainer in the order element 0,
     * element 1. Any error, including a short array, is logged, and netBanking stays unset.
     */
    private static void netBankingProcessing(String code, String displayText, JSONObject paymentOptionsObj) {
        try {
            // A missing banks key gives an empty array, so netBanking is still set, with an empty
            // bank list.
            JSONArray banksJsonArray = getAryValue(paymentOptionsObj, "banks");
            List<PaymentMethodsContainer> banksList = new ArrayList<>();
            for (int subOptionListIndex = 0; subOptionListIndex < banksJsonArray.length(); subOptionListIndex++) {
                JSONArray jsonArray = null;
                jsonArray = banksJsonArray.getJSONArray(subOptionListIndex);
                // toString() also accepts numbers: [101, "X"] gives the code text "101".
                banksList.add(new PaymentMethodsContainer(jsonArray.get(0).toString(), jsonArray.get(1).toString()));
            }
            PaymentNetBanking paymentNetBanking = new PaymentNetBanking(code, displayText, banksList);
            paymentOptionsCompleteContainer.setNetBanking(paymentNetBanking);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every wallet needs subOption, displayName, status, paymentOption and imageURL. A missing key
     * makes getString throw, the error is logged, and mobilewallets stays unset.
     */
    private static void mobileWalletsProcessing(String code, String displayText, JSONObject paymentOptionsObj) {
        try {
            // Without walletList the loop runs zero times and an empty wallet list is stored.
            JSONArray mobileWalletListJsonArray = getAryValue(paymentOptionsObj, "walletList");
            Log.e("SubOptionList", "" + mobileWalletListJsonArray);
            List<PaymentWallet> walletList = new ArrayList<PaymentWallet>();
            for (int subOptionListIndex = 0; subOptionListIndex < mobileWalletListJsonArray.length(); subOptionListIndex++) {
                JSONObject walletObj = mobileWalletListJsonArray.getJSONObject(subOptionListIndex);

                PaymentWallet paymentWallet = new PaymentWallet(walletObj.getString("subOption"), walletObj.getString("displayName"), walletObj.getString("status"), walletObj.getString("paymentOption"), walletObj.getString("imageURL"));
                walletList.add(paymentWallet);
            }
            PaymentMobileWallets mobileWallets = new PaymentMobileWallets(code, displayText, walletList);
            paymentOptionsCompleteContainer.setMobilewallets(mobileWallets);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one EmiBank per entry of banks, each with its card types and EMI plans. Any failure
     * drops the whole EMI option and setEmi is never called. Failures include a bank that is not
     * an object, a card type without cardDetail or cardValidations, and a length that is not an
     * integer. Missing cardTypes or emiTypes arrays only give that bank empty lists.
     */
    private static void emiProcessing(String code, String displayText, JSONObject paymentOptionsObj) {
        try {
            JSONArray banksListJsonArray = getAryValue(paymentOptionsObj, "banks");
            List<EmiBank> emiBankList = new ArrayList<>();
            for (int subOptionListIndex = 0; subOptionListIndex < banksListJsonArray.length(); subOptionListIndex++) {
                JSONObject banksListObj = banksListJsonArray.getJSONObject(subOptionListIndex);
                JSONArray cardTypesJsonArray = getAryValue(banksListObj, "cardTypes");
                JSONArray emiTypesJsonArray = getAryValue(banksListObj, "emiTypes");
                List<PaymentCardTypes> paymentCardTypesList = new ArrayList<>();
                List<PaymentEmiTypes> paymentEmiTypesList = new ArrayList<>();
                for (int cardTypesIndex = 0; cardTypesIndex < cardTypesJsonArray.length(); cardTypesIndex++) {
                    JSONObject cardTypesObj = cardTypesJsonArray.getJSONObject(cardTypesIndex);
                    JSONObject cardDetailObj = cardTypesJsonArray.getJSONObject(cardTypesIndex).getJSONObject("cardDetail");
                    // getValue turns a missing length into an empty string, which makes parseInt
                    // throw. {"cardNoLength":"16","cvvLength":"3"} gives lengths 16 and 3.
                    PaymentCardDetail paymentCardDetail = new PaymentCardDetail(Integer.parseInt(getValue(cardDetailObj, "cardNoLength")), Integer.parseInt(getValue(cardDetailObj, "cvvLength")));
                    PaymentCardTypes paymentCardTypes = new PaymentCardTypes(getValue(cardTypesObj, "code"), paymentCardDetail, cardTypesObj.getString("cardValidations"));
                    paymentCardTypesList.add(paymentCardTypes);
                }
                for (int emiTypesListIndex = 0; emiTypesListIndex < emiTypesJsonArray.length(); emiTypesListIndex++) {

                    JSONObject emiTypesListIndexJSONObject = emiTypesJsonArray.getJSONObject(emiTypesListIndex);
                    // getInt and getDouble throw when the key is missing or not numeric, which
                    // ends the EMI parse.
                    PaymentEmiTypes paymentEmiTypes = new PaymentEmiTypes(emiTypesListIndexJSONObject.getInt("emiTenure"), emiTypesListIndexJSONObject.getDouble("interestRate"));
                    paymentEmiTypesList.add(paymentEmiTypes);
                }



                // The bank's code and display text default to empty strings when absent.
                EmiBank emiBank = new EmiBank(getValue(banksListObj, "code"), getValue(banksListObj, "displayText"), paymentCardTypesList, paymentEmiTypesList);

                emiBankList.add(emiBank);
            }
            PaymentEMI emi = new PaymentEMI(code, displayText, emiBankList);
            paymentOptionsCompleteContainer.setEmi(emi);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Parses the cardTypes array the same way as the EMI card types. The list goes to creditCard
     * when the code is cc in any letter case, and to debitCard otherwise. A card type that fails
     * to parse drops the whole option, while a missing cardTypes array gives an empty list.
     */
    private static void debitCardOrCreditCardProcessing(String code, String displayText, JSONObject paymentOptionsObj) {
        try {
            boolean ifCcOrNo = code.equalsIgnoreCase("cc") ? true : false;

            JSONArray subOptionCardTypesArray = getAryValue(paymentOptionsObj, "cardTypes");
            List<PaymentCardTypes> paymentCardTypesList = new ArrayList<>();
            for (int cardTypesListIndex = 0; cardTypesListIndex < subOptionCardTypesArray.length(); cardTypesListIndex++) {
                JSONObject cardTypesJsonObject = subOptionCardTypesArray.getJSONObject(cardTypesListIndex);
                JSONObject cardDetailJsonObject = subOptionCardTypesArray.getJSONObject(cardTypesListIndex).getJSONObject("cardDetail");
                // As in the EMI parser, a missing or non-integer length throws, and nothing is
                // stored for this option.
                PaymentCardDetail paymentCardDetail = new PaymentCardDetail(Integer.parseInt(getValue(cardDetailJsonObject, "cardNoLength")), Integer.parseInt(getValue(cardDetailJsonObject, "cvvLength")));
                PaymentCardTypes paymentCardTypes = new PaymentCardTypes(getValue(cardTypesJsonObject, "code"), paymentCardDetail, cardTypesJsonObject.getString("cardValidations"));
                paymentCardTypesList.add(paymentCardTypes);
            }
            if (!ifCcOrNo) {
                PaymentDebitCard debitCard = new PaymentDebitCard(code, displayText, paymentCardTypesList);
                paymentOptionsCompleteContainer.setDebitCard(debitCard);
            } else {
                PaymentCreditCard creditCard = new PaymentCreditCard(code, displayText, paymentCardTypesList);
                paymentOptionsCompleteContainer.setCreditCard(creditCard);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * it will give you value of specific tag
     *
     * @param obj - JSONObject
     * @param tag - it is String tag value
     * @return tag value in String format Or if no value in tag then return empty String
     */
    private static String getValue(JSONObject obj, String tag) {
        // Any failure, including a missing key, leaves the empty-string default, so callers get an
        // empty string rather than an exception.
        String val = "";
        try {
            val = obj.getString(tag);
        } catch (Exception e) {

        }
        return val;
    }

    /**
     * it will give you value of specific tag
     *
     * @param obj - JSONObject
     * @param tag - it is String tag value
     * @return tag value in JSONArray format Or if no value in tag then return empty JSONArray
     */
    private static JSONArray getAryValue(JSONObject obj, String tag) {
        JSONArray jsonArray = null;
        try {
            jsonArray = obj.getJSONArray(tag);
        } catch (Exception e) {
            // Callers then loop zero times and still build their option, with an empty list.
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }
}
