/*
 * Static helpers for voucher screens. formatPriceText and dateFormatter turn numbers into display
 * strings. The grouping methods fold purchase data into a parent GiftVoucher2 whose voucher map
 * holds one child per voucher number, in first-seen order, alongside totals. getVoucherFilter
 * builds one entry per distinct brand. The Not Available placeholder links getCouponCode, which
 * writes it, to CopyCode, which refuses to copy it.
 */
package com.zalritro.voucher.ecash.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalritro.utilities.R;

import giftvoucher.model.CopyableState;
import giftvoucher.model.GiftVoucher2;
import giftvoucher.model.GiftVoucherBooking;
import giftvoucher.model.PurchasedVoucher;
import giftvoucher.model.VoucherPurchaseSummary;
import app.logging.DebugLog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VoucherUtils {

    private List<GiftVoucherBooking> mVoucherList;
    private GiftVoucherBooking mVouchers;
    private List<GiftVoucher2> mVoucherDetailsList;
    private GiftVoucher2 mVoucherDetails;
    public static final String MY_SHOPING_COUPON_TITLE="My Shopping Coupons";
    public static final String FILTER_TITLE="Filter";
    public static final String COUPON_CODE_NOT_AVAILABLE="Not Available";
    private static final String TAG = "VoucherUtils";

    /**
     * Returns an empty string for a null context, since the currency symbol comes from the
     * context's resources.
     */
    public static String formatPriceText(float price, Context mContext) {

        if (mContext == null) {
            return "";
        }
        String priceText = "";
        // The pattern groups thousands with commas and always prints two decimals, but its #
        // digits are optional, so values below 1 print with no integer digit.
        DecimalFormat formatter = new DecimalFormat("#,###.00");
        String yourFormattedString = formatter.format(Math.abs(price));
        String rupeeSymbol = mContext.getString(R.string.rupee_symbol);

        // Example: 0.5 formats as ".50" and becomes "0.50"; 1234.5 formats as "1,234.50" and is
        // left as is.
        if (Math.abs(price) < 1) {
            yourFormattedString = 0 + yourFormattedString;
        }

        // The sign goes before the symbol because the number was formatted from its absolute
        // value: -1234.5 becomes "-", the symbol, then "1,234.50".
        if (price < 0) {
            priceText = "-"+rupeeSymbol + yourFormattedString;
        } else {
            priceText = rupeeSymbol+yourFormattedString;
        }
        return priceText;
    }

    /**
     * Builds a parent GiftVoucher2 from a purchase summary. It holds one child per purchased
     * voucher, keyed by voucher number, with the purchase count and per-voucher amounts copied
     * over. The parent's totals come from the summary's own fields, not from summing the children.
     */
    public static GiftVoucher2 getGroupByPurchasedVoucherDetails(VoucherPurchaseSummary bookedVoucher){

        Logger.d(TAG,"bookedVoucher:"+bookedVoucher,true);
        GiftVoucher2 childVoucherDetail = null;
        GiftVoucher2 parentVoucherDetail = new GiftVoucher2();

        Logger.d(TAG,"bookedVoucher.getPurchasedVouchers():"+bookedVoucher.getPurchasedVouchers(),true);

        Iterator<PurchasedVoucher> itr = bookedVoucher.getPurchasedVouchers().iterator();

        PurchasedVoucher purchasedVoucher=null;
        Map<String,GiftVoucher2> voucherCardMap=new LinkedHashMap<>();
        while(itr.hasNext()){
            purchasedVoucher=itr.next();
            String key=purchasedVoucher.getVoucherNo();
            childVoucherDetail=new GiftVoucher2();
            childVoucherDetail.setVoucherBrand(purchasedVoucher.getBrandName());
            childVoucherDetail.setBrandLogoUrl(purchasedVoucher.getBrandLogoUrl());
            childVoucherDetail.setCount(purchasedVoucher.getPurchaseCount());
            // Each amount parses in its own try, so one malformed string leaves only that setter
            // uncalled and the other fields still fill. Only NumberFormatException is caught;
            // parsing a null string throws NullPointerException, which leaves the method.
            try {
                childVoucherDetail.setVoucherValue(Float.parseFloat(purchasedVoucher.getVoucherValue()));
            } catch (NumberFormatException nfe) {
                DebugLog.debugTagged(TAG,"NumberFormatException in value "+nfe);
            }
            try {
                childVoucherDetail.setEcashPaid(Float.valueOf(purchasedVoucher.getECashPaidForVoucher()));
            } catch (NumberFormatException nfe) {
                DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
            }try {
                childVoucherDetail.setCashPaid(Float.valueOf(purchasedVoucher.getCashPaidForVoucher()));
            } catch (NumberFormatException nfe) {
                DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
            }

            try {
                childVoucherDetail.setHandlingChargesPaid(Float.valueOf(purchasedVoucher.getHandlingChargesPaidForVoucher()));
            } catch (NumberFormatException nfe) {
            }
            try {
                childVoucherDetail.setGstPaid(Float.valueOf(purchasedVoucher.getGstPaidForVoucher()));
            } catch (NumberFormatException nfe) {
                DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
            }
            // A voucher number seen twice keeps its first position in the LinkedHashMap, but its
            // child is replaced by the later one, so no counts are merged here.
            voucherCardMap.put( key,childVoucherDetail);
        }
        parentVoucherDetail.setVoucherMap(voucherCardMap);
        parentVoucherDetail.setRemarks(bookedVoucher.getSuperPnr());
        try {
            parentVoucherDetail.setLastUpdated(bookedVoucher.getPurchasedDate());
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException in date conversion:"+nfe);
        }
        // Parent amounts come from summary-level strings, each in its own try, so one bad total
        // leaves just that field unset.
        try {
            parentVoucherDetail.setGrossCashPaid(Float.valueOf(bookedVoucher.getGrossCashPaid()));
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
        }
        try {
            parentVoucherDetail.setEcashPaid(Float.valueOf(bookedVoucher.getTotalEcashPaid()));
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
        }
        try {
            parentVoucherDetail.setHandlingChargesPaid(Float.valueOf(bookedVoucher.getTotalHandlingCharges()));
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
        }
        try {
            parentVoucherDetail.setGstPaid(Float.valueOf(bookedVoucher.getTotalGst()));
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
        }



        return parentVoucherDetail;
    }

    /**
     * Variant of the method above that merges repeats. A voucher number seen again raises its
     * child's count by one instead of replacing the child. Each child's gross cash is its cash
     * plus handling charge plus GST, and the parent's gross cash is recomputed after the loop.
     */
    public static GiftVoucher2 getGroupByPurchasedVoucherDetails1(VoucherPurchaseSummary bookedVoucher){

        Logger.d(TAG,"bookedVoucher:"+bookedVoucher,true);
        GiftVoucher2 childVoucherDetail = null;
        GiftVoucher2 parentVoucherDetail = new GiftVoucher2();

        Logger.d(TAG,"bookedVoucher.getPurchasedVouchers():"+bookedVoucher.getPurchasedVouchers(),true);

        Iterator<PurchasedVoucher> itr = bookedVoucher.getPurchasedVouchers().iterator();

        PurchasedVoucher purchasedVoucher=null;
        Map<String,GiftVoucher2> voucherCardMap=new LinkedHashMap<>();
        while(itr.hasNext()){
            purchasedVoucher=itr.next();
            String key=purchasedVoucher.getVoucherNo();


            // For a repeat, only the count changes; brand, logo and amounts stay those of the
            // first voucher with that number. Putting the same object back keeps its map position.
            if(voucherCardMap.containsKey(key)) {
                childVoucherDetail = voucherCardMap.get(key);

                int count=childVoucherDetail.getCount();
                childVoucherDetail.setCount(count+1);
                voucherCardMap.put( key,childVoucherDetail);
            }else{
                childVoucherDetail=new GiftVoucher2();
                childVoucherDetail.setVoucherBrand(purchasedVoucher.getBrandName());
                childVoucherDetail.setBrandLogoUrl(purchasedVoucher.getBrandLogoUrl());
                // Counts here start at 1 per entry and ignore getPurchaseCount, unlike the method
                // above.
                childVoucherDetail.setCount(1);
                try {
                    childVoucherDetail.setVoucherValue(Float.parseFloat(purchasedVoucher.getVoucherValue()));
                } catch (NumberFormatException nfe) {
                    DebugLog.debugTagged(TAG,"NumberFormatException in value "+nfe);
                }
                try {
                    childVoucherDetail.setEcashPaid(Float.valueOf(purchasedVoucher.getECashPaidForVoucher()));
                } catch (NumberFormatException nfe) {
                    DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
                }try {
                    // The cash-only value is set first so that it stands if the handling or GST
                    // string fails to parse on the next line. Example: cash 100, handling 10 and
                    // GST 1.8 give 111.8; with an unparsable GST the gross stays 100.
                    childVoucherDetail.setGrossCashPaid(Float.valueOf(purchasedVoucher.getCashPaidForVoucher()));

                    childVoucherDetail.setGrossCashPaid(Float.valueOf(purchasedVoucher.getCashPaidForVoucher())
                            +Float.valueOf(purchasedVoucher.getHandlingChargesPaidForVoucher())+Float.valueOf(purchasedVoucher.getGstPaidForVoucher()));
                } catch (NumberFormatException nfe) {
                    DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
                }

                try {
                    childVoucherDetail.setHandlingChargesPaid(Float.valueOf(purchasedVoucher.getHandlingChargesPaidForVoucher()));
                } catch (NumberFormatException nfe) {
                }
                try {
                    childVoucherDetail.setGstPaid(Float.valueOf(purchasedVoucher.getGstPaidForVoucher()));
                } catch (NumberFormatException nfe) {
                    DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
                }
                voucherCardMap.put( key,childVoucherDetail);
            }
        }
        parentVoucherDetail.setVoucherMap(voucherCardMap);
        parentVoucherDetail.setRemarks(bookedVoucher.getSuperPnr());
        try {
            parentVoucherDetail.setLastUpdated(bookedVoucher.getPurchasedDate());
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException in date conversion:"+nfe);
        }
        try {
            // The summary's gross is written first and is kept if the per-voucher sum below fails
            // to parse; otherwise that sum replaces it. A bad summary gross skips both writes.
            // With an empty voucher list, purchasedVoucher is still null and the
            // NullPointerException thrown is not caught here.
            parentVoucherDetail.setGrossCashPaid(Float.valueOf(bookedVoucher.getGrossCashPaid()));

            // uses the last purchased voucher of the loop
            parentVoucherDetail.setGrossCashPaid(Float.valueOf(purchasedVoucher.getCashPaidForVoucher())+
                    Float.valueOf(purchasedVoucher.getHandlingChargesPaidForVoucher())+Float.valueOf(purchasedVoucher.getGstPaidForVoucher()));
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
        }
        try {
            parentVoucherDetail.setEcashPaid(Float.valueOf(bookedVoucher.getTotalEcashPaid()));
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
        }
        try {
            parentVoucherDetail.setHandlingChargesPaid(Float.valueOf(bookedVoucher.getTotalHandlingCharges()));
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
        }
        try {
            parentVoucherDetail.setGstPaid(Float.valueOf(bookedVoucher.getTotalGst()));
        } catch (NumberFormatException nfe) {
            DebugLog.debugTagged(TAG,"NumberFormatException "+nfe);
        }



        return parentVoucherDetail;
    }

    /**
     * Groups an already built list by voucher number and sums every entry's amounts into a new
     * parent. The first entry with each number is stored itself, not a copy, and its count is set
     * to 1 on the caller's object. Later entries with that number only raise that count.
     */
    public static GiftVoucher2 getGroupByVoucherDetails(List<GiftVoucher2> tempvoucherDetails){

        GiftVoucher2 groupedEntity;
        GiftVoucher2 simpleVoucherEntity;
        GiftVoucher2 parentEntity = new GiftVoucher2();

        Iterator<GiftVoucher2> itr = tempvoucherDetails.iterator();
        Map<String,GiftVoucher2> voucherCardMap=new LinkedHashMap<>();
        while(itr.hasNext()){
            simpleVoucherEntity=itr.next();
            String key=simpleVoucherEntity.getVoucherNo();

            if(voucherCardMap.containsKey(key)) {
                groupedEntity = voucherCardMap.get(key);
                int count=groupedEntity.getCount();
                groupedEntity.setCount(count+1);
                voucherCardMap.put( key,groupedEntity);
            }else{
                simpleVoucherEntity.setCount(1);
                voucherCardMap.put( key,simpleVoucherEntity);
            }

            // Totals include every element, repeats included, and start from a new GiftVoucher2's
            // values. Example: keys A, B, A with eCash 10, 20 and 30 give a map of A (count 2) and
            // B (count 1) and an eCash total of 60.
            parentEntity.setEcashPaid(parentEntity.getEcashPaid()+simpleVoucherEntity.getEcashPaid());
            parentEntity.setGstPaid(parentEntity.getGstPaid()+simpleVoucherEntity.getGstPaid());
            parentEntity.setHandlingChargesPaid(parentEntity.getHandlingChargesPaid()+simpleVoucherEntity.getHandlingChargesPaid());
            parentEntity.setGrossCashPaid(parentEntity.getGrossCashPaid()+simpleVoucherEntity.getGrossCashPaid());
            parentEntity.setCashPaid(parentEntity.getCashPaid()+simpleVoucherEntity.getCashPaid());
        }
        parentEntity.setVoucherMap(voucherCardMap);

        return parentEntity;
    }

    /**
     * Returns the text before the first literal dot: "12.50" gives "12" and "250" stays "250".
     * Input made only of dots splits to an empty array, and index 0 then throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getPrefixStringValue(String input){
        return input.split("\\.")[0];
    }

    /**
     * Collects one CopyableState per distinct non-empty brand across every booking's gift
     * vouchers, in first-seen order. The logo URL becomes the title and the brand name the
     * subtitle. A null or empty list yields an empty list, never null.
     */
    public static List<CopyableState> getVoucherFilter(List<GiftVoucherBooking> mVoucherList){

        List<CopyableState>  voucherFilters;
        Set<String> brandImages = new HashSet<>();
        voucherFilters = new ArrayList<>();
        CopyableState listItem;
        if(mVoucherList!=null && !mVoucherList.isEmpty()) {
            try {
                Iterator<GiftVoucherBooking> itr = mVoucherList.iterator();
                while (itr.hasNext()) {
                    GiftVoucherBooking mvouchers = itr.next();
                    Iterator<GiftVoucher2> iterator = mvouchers.getGiftVouchers().iterator();

                    while (iterator.hasNext()) {
                        try {
                            GiftVoucher2 tempvoucherDetails = iterator.next();
                            // The set is checked before isEmpty, so a null brand reaches isEmpty
                            // and throws; the inner catch logs it and moves on to the next
                            // voucher.
                            if (!brandImages.contains(tempvoucherDetails.getVoucherBrand())  && !tempvoucherDetails.getVoucherBrand().isEmpty()) {
                                listItem = new CopyableState();
                                listItem.setTitle(tempvoucherDetails.getBrandLogoUrl());
                                listItem.setSubtitle(tempvoucherDetails.getVoucherBrand());
                                brandImages.add(tempvoucherDetails.getVoucherBrand());
                                voucherFilters.add(listItem);
                            }
                        }catch (Exception e){
                            DebugLog.infoTagged(TAG,"getVoucherFilter()->voucher details iterator exception:"+e );
                        }

                    }
                }
            }catch (Exception e){
                // Reached when a booking's voucher list cannot be iterated, for example when it is
                // null. The remaining bookings are skipped, and the entries gathered so far are
                // returned.
                DebugLog.infoTagged(TAG,"getVoucherFilter()->voucher iterator exception:"+e );
            }
        }
        return  voucherFilters;
    }

    /**
     * Copies a TextView's text to the clipboard under the label Clip and shows a short toast.
     * Other view types, empty text and Not Available text (compared ignoring case) do nothing.
     */
    public static void CopyCode(View view,Context context) {
        Logger.d(TAG,"CopyCode() called",true);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;

            String textString = textView.getText().toString();
            if(textString.length() != 0 && !textString.equalsIgnoreCase(COUPON_CODE_NOT_AVAILABLE)) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Clip", textString);
                Toast.makeText(context, "Copied Coupon Code", Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);
            }
        }

    }

    /**
     * True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY, which counts
     * only activities whose intent filters include CATEGORY_DEFAULT.
     */
    public static boolean isAppInstalledToHandleIntent(Context context,Intent intent){
        PackageManager packageManager =  context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return  list.size()>0?true:false;
    }

    /**
     * Prefixes non-empty input with "Expiry "; null and empty input both return an empty string.
     */
    public static String formatExpiryDate(String expiryDate) {
        if (expiryDate != null && !expiryDate.isEmpty()) {
            expiryDate = "Expiry " + expiryDate;
            return expiryDate;
        }
        return "";


    }

    /**
     * Formats epoch milliseconds as day, short month and year in the default locale and time zone.
     * It then splits on spaces to put the ordinal suffix after the day. The dd pattern keeps a
     * leading zero, so day 3 becomes 03rd.
     */
    public static String dateFormatter(long timestamp) {

        Date thedate = new Date(timestamp);
        SimpleDateFormat dateformatJava = new SimpleDateFormat("dd MMM yyyy");
        String dateResult = dateformatJava.format(thedate);

        String[] datearray = dateResult.split(" ");
        String dayofmonth = datearray[0];

        dayofmonth = dayofmonth+getDayOfMonthSuffix(Integer.parseInt(dayofmonth)) +" "+datearray[1]+" "+datearray[2];

        return dayofmonth;

    }

    /**
     * 11, 12 and 13 get th; otherwise the last digit decides, so 21 gives st, 22 nd, 23 rd and 24
     * th. Only 11 to 13 themselves are special-cased, so 111 gives st.
     */
    public static String getDayOfMonthSuffix(final int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:  return "st";
            case 2:  return "nd";
            case 3:  return "rd";
            default: return "th";
        }
    }

    /**
     * Replaces an empty code with the Not Available placeholder; null and non-empty codes come
     * back unchanged.
     */
    public static String getCouponCode(String couponCode){
        if(couponCode != null && couponCode.isEmpty()){
            couponCode = VoucherUtils.COUPON_CODE_NOT_AVAILABLE;
        }
        return  couponCode;
    }

}
