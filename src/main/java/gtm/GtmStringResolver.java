package gtm;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.services.YatraService;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.HashMap;

/**
 * The app's remotely configured strings (the tag-manager keys, now kept in remote config) and the
 * cross-sell offers a confirmation screen asks for once that switch is on.
 */
public class GtmStringResolver {

    /** The configured value of the key; "" when it is not set. */
    public static String resolve(String key) {
        return FirebaseRemoteConfigSingleton.getTag(key);
    }

    /**
     * Asks for the offers of other products for the traveller of a confirmed booking; the answer
     * (PromoteCrossSellResponse) comes to the callback with REQUEST_CROSS_PROMOTE_SELL_OFFERS.
     */
    public static void requestPromoteCrossSell(FragmentActivity activity, CallbackObject callback, String bookingType,
                                               String superPnr, String cityName, String amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bookingType", bookingType);
        params.put("superPnr", superPnr);
        params.put("cityName", cityName);
        params.put("amount", amount);
        Request request = new Request();
        request.setRequestMethod(RequestMethod.GET);
        request.setRequestParams(params);
        YatraService.makePromoteCrossSellRequest(request, RequestCodes.REQUEST_CROSS_PROMOTE_SELL_OFFERS, activity,
                callback, "crossPromote");
    }
}
