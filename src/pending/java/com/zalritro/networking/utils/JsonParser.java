/*
 * Turns an HTTP response stream into an instance of a given ResponseContainer subclass with Gson,
 * excluding transient fields, or substitutes canned JSON from DummyJsonGenerator when it allows
 * that for the class. The four-argument parseJson can wrap the raw body text in a plain
 * ResponseContainer, hand off to the two-argument parseJson, or read the body into a string. In
 * that last case parsePaymentOptionsJSON first pulls out response.paymentOptions and persists it,
 * or built-in fallback JSON picked by class name, before Gson parses the same string. Both
 * parseJson methods swallow read and parse exceptions, return null on failure, and close the
 * caller's stream in a finally block.
 */
package com.zalritro.networking.utils;

import android.content.Context;

import com.example.javautility.JavaUtilityLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.networking.domains.ResponseContainer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so every method is static and keeps no state between calls; the only lasting
 * effect is the preference write done by parsePaymentOptionsJSON.
 */
@SuppressWarnings("unchecked")
public class JsonParser {

	/**
	 * Parses the whole stream into an instance of res, or returns null on any read or parse
	 * failure; the stream is always closed, so callers must not touch it afterwards.
	 */
	public static ResponseContainer parseJson(InputStream in,
			Class<? extends ResponseContainer> res) throws IOException {
		ResponseContainer response = null;
		try {
			// The lookup key is Class.toString(), which is "class " followed by the fully
			// qualified name, and the same key is passed to getDummyJson. When this branch runs,
			// the stream is never read but is still closed below.
			if (DummyJsonGenerator.isDummyJsonAllowed(res.toString())) {
				// Builds its own Gson with the same transient exclusion as the live path, so
				// canned and real responses map onto fields identically.
				response = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT)
						.create().fromJson(DummyJsonGenerator.getDummyJson(res
						.toString()), res);
			} else {
				GsonBuilder gsonBuilder = new GsonBuilder();
				// Setting the excluded modifiers to TRANSIENT alone replaces Gson's default of
				// excluding both transient and static fields, so static fields of res take part in
				// mapping here.
				Gson gson = gsonBuilder.excludeFieldsWithModifiers(Modifier.TRANSIENT).create();
				// InputStreamReader without a charset decodes with the platform default charset.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in));
				// Gson streams straight from the reader without building an intermediate string;
				// malformed JSON or a type mismatch throws, and the catch below leaves response as
				// null.
				response = gson.fromJson(reader, res);
			}
			// The null check keeps this safe when Gson returns null, as it does for an empty body.
			if (NetworkUtils.isLogsToBeShown() && (response != null)) {
				// Relies on the response class's toString for what gets logged; the call is
				// skipped entirely when NetworkUtils.isLogsToBeShown is false.
				JavaUtilityLogger.log(response.toString());
			}
		} catch (Exception e) {
			// Every exception from reading, dummy lookup or parsing ends here and is only printed,
			// so the caller cannot tell a failed parse apart from an empty body; both give null.
			e.printStackTrace();
		} finally {
			// Runs on success, failure and the dummy path alike; an IOException thrown by close is
			// not caught, so it escapes through the throws clause and the method returns nothing.
			if (in != null) {
				in.close();
			}
		}
		// Null unless Gson produced an object.
		return response;
	}

	/**
	 * Chooses one of four paths: a null res returns raw text; an allowed dummy returns canned
	 * JSON; a false shouldSkipTransient defers to the two-argument parseJson; otherwise the body
	 * is read as a string, payment options are extracted and stored through ctx, and Gson parses
	 * the string. The stream is closed in every case.
	 */
	@SuppressWarnings("unused")
	public static ResponseContainer parseJson(InputStream in,
			Class<? extends ResponseContainer> res, boolean shouldSkipTransient,
			Context ctx) throws IOException {
		ResponseContainer response = null;
		try {
			
			// A null res means the caller wants the body as text, not a typed object; the dummy
			// check below would fail on null, so it must come after this test.
			if(res==null){

				// Reads with the platform default charset, as the other overload does.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in));
				StringBuilder sb = new StringBuilder();
				String line = null;

				// readLine strips each line terminator and the loop appends '\n' after every line.
				// For example, "a\r\nb" becomes "a\nb\n", so line endings are normalised and a
				// trailing newline is always added.
				while ((line = reader.readLine()) != null) {
					sb.append(line).append('\n');
				}

				// The raw text goes into resMessage of a bare ResponseContainer; this branch
				// neither applies dummy JSON nor logs.
				response = new ResponseContainer();
				response.setResMessage(sb.toString());
			}else{
				// The dummy check comes before shouldSkipTransient, so canned JSON wins whatever
				// the flag says.
				if (DummyJsonGenerator.isDummyJsonAllowed(res.toString())) {
					response = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT)
							.create().fromJson(DummyJsonGenerator.getDummyJson(res
							.toString()), res);
				} else if (!shouldSkipTransient) {
					// The two-argument overload closes the stream itself; because the return sits
					// inside the try, this method's finally still runs and calls close a second
					// time.
					return parseJson(in, res);
				} else {
					// Uses the same transient-only exclusion as the other paths, so this flag
					// decides only whether payment options are extracted; it does not change field
					// mapping.
					GsonBuilder gsonBuilder = new GsonBuilder();
					Gson gson = gsonBuilder.excludeFieldsWithModifiers(Modifier.TRANSIENT).create();
					// The body is read fully into a string because it is consumed twice, once by
					// org.json in parsePaymentOptionsJSON and once by Gson.
					String responseString = NetworkUtils.convertStreamToString(in);
					// Unlike the log further down, this one runs whether or not
					// NetworkUtils.isLogsToBeShown is on, and it prints the entire raw body.
					JavaUtilityLogger.log("responseString:::::::::" + responseString);
					// Runs before the Gson parse, so the stored payment options are written even
					// when the Gson parse that follows fails. An unchecked exception from the
					// preference write is not caught inside the helper; it lands in the catch
					// below and skips this parse, leaving response null.
					parsePaymentOptionsJSON(responseString, res, ctx);
					// Gson returns null for an empty string, which the null check in the log guard
					// below allows for.
					response = gson.fromJson(responseString, res);
				}
				// This log covers both the dummy and the payment-option paths, but the deferring
				// path is logged by the other overload instead.
				if (NetworkUtils.isLogsToBeShown() && (response != null)) {
					JavaUtilityLogger.log(response.toString());
				}
			}
		} catch (Exception e) {
			// Swallows everything from the read, the helper and Gson alike, so the method then
			// returns null.
			e.printStackTrace();
		} finally {
			// Closes the stream on every path, including after the dummy branch, which never read
			// it.
			if (in != null) {
				in.close();
			}
		}
		
		
		// Holds the raw-text container, the parsed object, or null.
		return response;
	}



	/**
	 * Expects the body shaped as
	 * {"response":{"paymentOptions":{"options":[...],"validations":{...}}}}. It keeps the server's
	 * paymentOptions object when both parts are present and non-empty; otherwise it swaps in
	 * built-in JSON picked by res's class name, then always writes the result to preferences
	 * through ctx.
	 */
	private static void parsePaymentOptionsJSON(String responseString, Class<? extends ResponseContainer> res, Context ctx){
		
		// Keeps whatever was last assigned before any exception, so a failure after this value is
		// set still leaves the server's serialised object here.
		String paymentOptions = "";
		String jsonString = responseString;

		// These locals start as null so that any lookup failing partway leaves at least the array
		// or the validations null, which forces the fallback check below to pass.
		JSONObject paymentOptionsObj = null;
		
		JSONArray paymentOptionsArray = null;
		JSONObject validationsOptionsObj = null;
		
		try{
			// Throws JSONException if the text is not a JSON object, and the catch below handles
			// it.
			JSONObject mainObj = new JSONObject(jsonString);
			// getJSONObject throws rather than returning null when the key is missing or not an
			// object, so a missing "response" or "paymentOptions" jumps straight to the catch.
			JSONObject responseObj = mainObj.getJSONObject("response");
			paymentOptionsObj = responseObj.getJSONObject("paymentOptions");
			if(paymentOptionsObj!=null){
				// toString re-serialises the parsed object in compact form, so the stored text can
				// differ in spacing and key order from the server's bytes.
				paymentOptions = paymentOptionsObj.toString();

				// If "options" is present but "validations" is missing, the array is set, the next
				// line throws, and the null validations object still triggers the fallback. For
				// example, {"options":[1]} alone ends up replaced.
				paymentOptionsArray = paymentOptionsObj.getJSONArray("options");
				validationsOptionsObj = paymentOptionsObj.getJSONObject("validations");
				}
		}

		catch(Exception e){
			// The exception is only printed; execution continues to the fallback test using
			// whatever values were set before the throw.
			e.printStackTrace();
		}
		
		
		// Fall back to bundled payment options when the response lacks usable ones
		if(NetworkUtils.isNullOrEmpty(paymentOptions) || 
				paymentOptionsArray==null || paymentOptionsArray.length()==0||
				validationsOptionsObj==null || validationsOptionsObj.length()==0){
			// Matches by substring of the fully qualified class name, checked in order flight,
			// hotel, then payment; a name that contains more than one of these gets the first. If
			// none match, paymentOptions keeps its extracted value and that is what gets stored.
			if(res.getName().contains("FlightReviewResponse")){
				// A single-line document with a top-level "options" array and a "validations" map;
				// each card type's "cardValidations" value names a key in "validations".
				paymentOptions = "{\"options\":[{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"},{\"cardDetail\":{\"cardNoLength\":\"14\",\"cvvLength\":\"3\"},\"cardValidations\":\"v2\",\"code\":\"DINERS\"},{\"cardDetail\":{\"cardNoLength\":\"15\",\"cvvLength\":\"4\"},\"cardValidations\":\"v3\",\"code\":\"AMEX\"}],\"code\":\"cc\",\"displayText\":\"Credit Card\"},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"},{\"cardDetail\":{\"cardNoLength\":\"19\",\"cvvLength\":\"3\"},\"cardValidations\":\"v4\",\"code\":\"MAEST\"},{\"cardDetail\":{\"cardNoLength\":\"14\",\"cvvLength\":\"3\"},\"cardValidations\":\"v2\",\"code\":\"DINERS\"}],\"code\":\"dc\",\"displayText\":\"Debit Card\"},{\"banks\":[[\"ALB\",\"Allahabad Bank\"],[\"UTI\",\"Axis Bank\"],[\"BBK\",\"Bank Of Bahrain And Kuwait\"],[\"BBC\",\"Bank Of Baroda Corporate\"],[\"BBR\",\"Bank Of Baroda Retail\"],[\"BOI\",\"Bank Of India\"],[\"BOM\",\"Bank Of Maharashtra\"],[\"CNB\",\"Canara Bank\"],[\"CBI\",\"Central Bank Of India\"],[\"CIT\",\"Citibank\"],[\"CUB\",\"City Union Bank\"],[\"CRP\",\"Corporation Bank\"],[\"DEN\",\"Dena Bank\"],[\"DBK\",\"Deutsche Bank\"],[\"DCB\",\"Development Credit Bank\"],[\"DC2\",\"Development credit Bank - Corporate\"],[\"DLB\",\"Dhanlaxmi Bank\"],[\"FBK\",\"Federal Bank\"],[\"HDF\",\"HDFC\"],[\"icicinet\",\"ICICI\"],[\"IDB\",\"IDBI Bank\"],[\"INB\",\"Indian Bank\"],[\"IOB\",\"Indian Overseas Bank\"],[\"IDS\",\"Indusind Bank\"],[\"JKB\",\"Jammu & Kashmir Bank\"],[\"KBL\",\"Karnataka Bank\"],[\"KVB\",\"Karur Vyasa Bank\"],[\"162\",\"Kotak Bank\"],[\"LVC\",\"Lakshmi Vilas Bank\"],[\"LVR\",\"Lakshmi Vilas Retail Banking\"],[\"OBC\",\"Oriental Bank Of Commerce\"],[\"PNB\",\"PNB Bank\"],[\"CPN\",\"PNB Corporate\"],[\"PMC\",\"Punjab & Maharashtra Bank\"],[\"SVC\",\"Shamrao Vitthal Co-Op Bank\"],[\"SIB\",\"South Indian Bank\"],[\"SCB\",\"Standard Chartered Bank\"],[\"SBJ\",\"State Bank Of Bikaner And Jaipur\"],[\"SBH\",\"State Bank Of Hyderabad\"],[\"SBI\",\"State Bank Of India\"],[\"SBM\",\"State Bank Of Mysore\"],[\"SBP\",\"State Bank Of Patiala\"],[\"SBT\",\"State Bank Of Travancore\"],[\"SYD\",\"Syndicate Bank\"],[\"TMB\",\"Tamilnad Mercantile Bank\"],[\"TNC\",\"Tamilnadu Cooperative Bank\"],[\"RBS\",\"The Royal Bank Of Scotland\"],[\"UBI\",\"Union Bank Of India\"],[\"UNI\",\"United Bank Of India\"],[\"VJB\",\"Vijaya Bank\"],[\"YBK\",\"Yes Bank\"]],\"code\":\"nb\",\"displayText\":\"Net Banking\"},{\"banks\":[{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"axis\",\"displayText\":\"AXIS Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"12.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"12.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"13.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"},{\"cardDetail\":{\"cardNoLength\":\"14\",\"cvvLength\":\"3\"},\"cardValidations\":\"v2\",\"code\":\"DINERS\"}],\"code\":\"citi\",\"displayText\":\"CITI Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"12.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"},{\"cardDetail\":{\"cardNoLength\":\"14\",\"cvvLength\":\"3\"},\"cardValidations\":\"v2\",\"code\":\"DINERS\"}],\"code\":\"hdfc\",\"displayText\":\"HDFC Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"hsbc\",\"displayText\":\"HSBC Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"12.50\"},{\"emiTenure\":\"6\",\"interestRate\":\"12.50\"},{\"emiTenure\":\"9\",\"interestRate\":\"13.50\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"icici\",\"displayText\":\"ICICI Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"18\",\"interestRate\":\"15.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"indusind\",\"displayText\":\"IndusInd Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"kotak\",\"displayText\":\"Kotak Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"12.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"12.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"rbl\",\"displayText\":\"RBL Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"18\",\"interestRate\":\"13.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"sbi\",\"displayText\":\"SBI Card\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"standardchartered\",\"displayText\":\"Standard Chartered\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]}],\"code\":\"emi\",\"displayText\":\"EMI Options\"},{\"code\":\"qb\",\"displayText\":\"Quick Book\"},{\"code\":\"ew\",\"displayText\":\"eWallet\"}],\"validations\":{\"v0\":{\"cardNoLength\":\"13,16\",\"cvv\":\"mandatory\",\"cvvLength\":\"3\",\"expiryDate\":\"mandatory\",\"regex\":\"^[4][0-9]{12,15}$\",\"validateLuhn\":\"true\"},\"v1\":{\"cardNoLength\":\"16\",\"cvv\":\"mandatory\",\"cvvLength\":\"3\",\"expiryDate\":\"mandatory\",\"regex\":\"^[5][12345][0-9]{14}$\",\"validateLuhn\":\"true\"},\"v2\":{\"cardNoLength\":\"16\",\"cvv\":\"mandatory\",\"cvvLength\":\"3\",\"expiryDate\":\"mandatory\",\"regex\":\"^([3][68][0-9]{12}|[5][45][0-9]{12}|[3][0][0-5][0-9]{11}|[3][0][9][5][0-9]{10})$\",\"validateLuhn\":\"true\"},\"v3\":{\"cardNoLength\":\"15\",\"cvv\":\"mandatory\",\"cvvLength\":\"4\",\"expiryDate\":\"mandatory\",\"regex\":\"^[3][47][0-9]{13}$\",\"validateLuhn\":\"true\"},\"v4\":{\"cardNoLength\":\"19\",\"cvv\":\"optional\",\"cvvLength\":\"3\",\"expiryDate\":\"optional\",\"regex\":\"^([5][06-8][0-9]{14}|[5][06-8][0-9]{16,17}|[6][0-9]{15}|[6][0-9]{17,18})$\",\"validateLuhn\":\"false\"}}}";
			}

			else if(res.getName().contains("HotelReviewResponse")){
				// Same shape and validation keys as the flight fallback, with one extra entry
				// whose code is "pah" at the end of "options".
				paymentOptions = "{\"options\":[{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"},{\"cardDetail\":{\"cardNoLength\":\"14\",\"cvvLength\":\"3\"},\"cardValidations\":\"v2\",\"code\":\"DINERS\"},{\"cardDetail\":{\"cardNoLength\":\"15\",\"cvvLength\":\"4\"},\"cardValidations\":\"v3\",\"code\":\"AMEX\"}],\"code\":\"cc\",\"displayText\":\"Credit Card\"},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"},{\"cardDetail\":{\"cardNoLength\":\"19\",\"cvvLength\":\"3\"},\"cardValidations\":\"v4\",\"code\":\"MAEST\"},{\"cardDetail\":{\"cardNoLength\":\"14\",\"cvvLength\":\"3\"},\"cardValidations\":\"v2\",\"code\":\"DINERS\"}],\"code\":\"dc\",\"displayText\":\"Debit Card\"},{\"banks\":[[\"ALB\",\"Allahabad Bank\"],[\"UTI\",\"Axis Bank\"],[\"BBK\",\"Bank Of Bahrain And Kuwait\"],[\"BBC\",\"Bank Of Baroda Corporate\"],[\"BBR\",\"Bank Of Baroda Retail\"],[\"BOI\",\"Bank Of India\"],[\"BOM\",\"Bank Of Maharashtra\"],[\"CNB\",\"Canara Bank\"],[\"CBI\",\"Central Bank Of India\"],[\"CIT\",\"Citibank\"],[\"CUB\",\"City Union Bank\"],[\"CRP\",\"Corporation Bank\"],[\"DEN\",\"Dena Bank\"],[\"DBK\",\"Deutsche Bank\"],[\"DCB\",\"Development Credit Bank\"],[\"DC2\",\"Development credit Bank - Corporate\"],[\"DLB\",\"Dhanlaxmi Bank\"],[\"FBK\",\"Federal Bank\"],[\"HDF\",\"HDFC\"],[\"icicinet\",\"ICICI\"],[\"IDB\",\"IDBI Bank\"],[\"INB\",\"Indian Bank\"],[\"IOB\",\"Indian Overseas Bank\"],[\"IDS\",\"Indusind Bank\"],[\"JKB\",\"Jammu & Kashmir Bank\"],[\"KBL\",\"Karnataka Bank\"],[\"KVB\",\"Karur Vyasa Bank\"],[\"162\",\"Kotak Bank\"],[\"LVC\",\"Lakshmi Vilas Bank\"],[\"LVR\",\"Lakshmi Vilas Retail Banking\"],[\"OBC\",\"Oriental Bank Of Commerce\"],[\"PNB\",\"PNB Bank\"],[\"CPN\",\"PNB Corporate\"],[\"PMC\",\"Punjab & Maharashtra Bank\"],[\"SVC\",\"Shamrao Vitthal Co-Op Bank\"],[\"SIB\",\"South Indian Bank\"],[\"SCB\",\"Standard Chartered Bank\"],[\"SBJ\",\"State Bank Of Bikaner And Jaipur\"],[\"SBH\",\"State Bank Of Hyderabad\"],[\"SBI\",\"State Bank Of India\"],[\"SBM\",\"State Bank Of Mysore\"],[\"SBP\",\"State Bank Of Patiala\"],[\"SBT\",\"State Bank Of Travancore\"],[\"SYD\",\"Syndicate Bank\"],[\"TMB\",\"Tamilnad Mercantile Bank\"],[\"TNC\",\"Tamilnadu Cooperative Bank\"],[\"RBS\",\"The Royal Bank Of Scotland\"],[\"UBI\",\"Union Bank Of India\"],[\"UNI\",\"United Bank Of India\"],[\"VJB\",\"Vijaya Bank\"],[\"YBK\",\"Yes Bank\"]],\"code\":\"nb\",\"displayText\":\"Net Banking\"},{\"banks\":[{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"axis\",\"displayText\":\"AXIS Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"12.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"12.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"13.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"},{\"cardDetail\":{\"cardNoLength\":\"14\",\"cvvLength\":\"3\"},\"cardValidations\":\"v2\",\"code\":\"DINERS\"}],\"code\":\"citi\",\"displayText\":\"CITI Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"12.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"},{\"cardDetail\":{\"cardNoLength\":\"14\",\"cvvLength\":\"3\"},\"cardValidations\":\"v2\",\"code\":\"DINERS\"}],\"code\":\"hdfc\",\"displayText\":\"HDFC Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"hsbc\",\"displayText\":\"HSBC Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"12.50\"},{\"emiTenure\":\"6\",\"interestRate\":\"12.50\"},{\"emiTenure\":\"9\",\"interestRate\":\"13.50\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"icici\",\"displayText\":\"ICICI Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"18\",\"interestRate\":\"15.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"indusind\",\"displayText\":\"IndusInd Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"kotak\",\"displayText\":\"Kotak Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"12.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"12.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"rbl\",\"displayText\":\"RBL Bank\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"18\",\"interestRate\":\"13.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"sbi\",\"displayText\":\"SBI Card\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]},{\"cardTypes\":[{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v0\",\"code\":\"VISA\"},{\"cardDetail\":{\"cardNoLength\":\"16\",\"cvvLength\":\"3\"},\"cardValidations\":\"v1\",\"code\":\"MASTER\"}],\"code\":\"standardchartered\",\"displayText\":\"Standard Chartered\",\"emiTypes\":[{\"emiTenure\":\"3\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"6\",\"interestRate\":\"13.00\"},{\"emiTenure\":\"9\",\"interestRate\":\"14.00\"},{\"emiTenure\":\"12\",\"interestRate\":\"14.00\"}]}],\"code\":\"emi\",\"displayText\":\"EMI Options\"},{\"code\":\"qb\",\"displayText\":\"Quick Book\"},{\"code\":\"ew\",\"displayText\":\"eWallet\"},{\"code\":\"pah\",\"displayText\":\"Pay at Hotel\"}],\"validations\":{\"v0\":{\"cardNoLength\":\"13,16\",\"cvv\":\"mandatory\",\"cvvLength\":\"3\",\"expiryDate\":\"mandatory\",\"regex\":\"^[4][0-9]{12,15}$\",\"validateLuhn\":\"true\"},\"v1\":{\"cardNoLength\":\"16\",\"cvv\":\"mandatory\",\"cvvLength\":\"3\",\"expiryDate\":\"mandatory\",\"regex\":\"^[5][12345][0-9]{14}$\",\"validateLuhn\":\"true\"},\"v2\":{\"cardNoLength\":\"16\",\"cvv\":\"mandatory\",\"cvvLength\":\"3\",\"expiryDate\":\"mandatory\",\"regex\":\"^([3][68][0-9]{12}|[5][45][0-9]{12}|[3][0][0-5][0-9]{11}|[3][0][9][5][0-9]{10})$\",\"validateLuhn\":\"true\"},\"v3\":{\"cardNoLength\":\"15\",\"cvv\":\"mandatory\",\"cvvLength\":\"4\",\"expiryDate\":\"mandatory\",\"regex\":\"^[3][47][0-9]{13}$\",\"validateLuhn\":\"true\"},\"v4\":{\"cardNoLength\":\"19\",\"cvv\":\"optional\",\"cvvLength\":\"3\",\"expiryDate\":\"optional\",\"regex\":\"^([5][06-8][0-9]{14}|[5][06-8][0-9]{16,17}|[6][0-9]{15}|[6][0-9]{17,18})$\",\"validateLuhn\":\"false\"}}}";
			}
			else if(res.getName().contains("PaymentJSONResponse")){

				// Differs from the other two fallbacks: "validations" comes first, and "options"
				// holds the credit card, debit card and wallet-list entries only.
				StringBuilder paymentJson = new StringBuilder();
				paymentJson.append("{ \"validations\": { \"v0\": { \"expiryDate\": \"mandatory\", \"validateLuhn\": \"true\", \"regex\": \"^[4][0-9]{12,15}$\", \"cardNoLength\": \"13,16\", \"cvvLength\": \"3\", \"cvv\": \"mandatory\" }, \"v1\": { \"expiryDate\": " +
						"\"mandatory\", \"validateLuhn\": \"true\", \"regex\": \"^[5][12345][0-9]{14}$\", \"cardNoLength\": \"16\", \"cvvLength\": \"3\", \"cvv\": \"mandatory\" }, \"v2\": { \"expiryDate\": \"mandatory\", \"validateLuhn\": \"true\", \"regex\": \"^([3][68][0-9]{12}|[5][45][0-9]{12}|[3][0][0-5][0-9]{11}|[3][0][9][5][0-9]{10})$\", \"cardNoLength\": \"16\", \"cvvLength\": \"3\", \"cvv\": \"mandatory\" }, \"v3\": { \"expiryDate\": \"mandatory\", \"validateLuhn\": \"true\", \"regex\": \"^[3][47][0-9]{13}$\", \"cardNoLength\": \"15\", \"cvvLength\": \"4\", \"cvv\": \"mandatory\" }, \"v4\": { \"expiryDate\": \"optional\", \"validateLuhn\": \"false\", \"regex\": \"^([5][06-8][0-9]{14}|[5][06-8][0-9]{16,17}|[6][0-9]{15}|[6][0-9]{17,18})$\", \"cardNoLength\": \"19\", \"cvvLength\": \"3\", \"cvv\": \"optional\" } }," +
						" \"options\": [{ \"cardTypes\": [{ \"code\": \"VISA\", \"cardDetail\": { \"cardNoLength\": \"16\", \"cvvLength\": \"3\" }, \"cardValidations\": \"v0\" }, { \"code\": \"MASTER\", \"cardDetail\": { \"cardNoLength\": \"16\", \"cvvLength\": \"3\" }, \"cardValidations\": \"v1\" }, { \"code\": \"DINERS\", \"cardDetail\": { \"cardNoLength\": \"14\", \"cvvLength\": \"3\" }, \"cardValidations\": \"v2\" }, { \"code\": \"AMEX\", \"cardDetail\": { \"cardNoLength\": \"15\", \"cvvLength\": \"4\" }, \"cardValidations\": \"v3\" }], \"code\": \"cc\", \"displayText\": \"Credit Card\" }, { \"cardTypes\": [{ \"code\": \"VISA\", \"cardDetail\": { \"cardNoLength\": \"16\", \"cvvLength\": \"3\" }, \"cardValidations\": \"v0\" }, { \"code\": \"MASTER\", \"cardDetail\": { \"cardNoLength\": \"16\", \"cvvLength\": \"3\" }, \"cardValidations\": \"v1\" }, { \"code\": \"MAEST\", \"cardDetail\": { \"cardNoLength\": \"19\", \"cvvLength\": \"3\" }, \"cardValidations\": \"v4\" }, { \"code\": \"DINERS\", \"cardDetail\": { \"cardNoLength\": \"14\", \"cvvLength\": \"3\" }, \"cardValidations\": \"v2\" }], \"code\": \"dc\", \"displayText\": \"Debit Card\" }," +
						" { \"walletList\": [{ \"displayName\": \"Airtel Money\", \"subOption\": \"ATL\", \"imageURL\": \"http://img.travel.example/ccwebapp/content/images/wallets/wallet_airtel.png\", \"status\": \"ENABLED\", \"paymentOption\": \"mw\" }, { \"displayName\": \"MobikWik\", \"subOption\": \"MBK\", \"imageURL\": \"http://img.travel.example/ccwebapp/content/images/wallets/wallet_mobikwik.png\", \"status\": \"ENABLED\", \"paymentOption\": \"mw\" }, { \"displayName\": \"PayTm\", \"subOption\": \"PTM\", \"imageURL\": \"http://img.travel.example/ccwebapp/content/images/wallets/wallet_paytm.png\", \"status\": \"ENABLED\", \"paymentOption\": \"mw\" }, { \"displayName\": \"Oxigen\", \"subOption\": \"OXI\", \"imageURL\": \"http://img.travel.example/ccwebapp/content/images/wallets/wallet_oxigen.png\", \"status\": \"ENABLED\", \"paymentOption\": \"mw\" }, { \"displayName\": \"PayU\", \"subOption\": \"PYU\", \"imageURL\": \"http://img.travel.example/ccwebapp/content/images/wallets/wallet_payu.png\", \"status\": \"ENABLED\", \"paymentOption\": \"mw\" }], \"message\": null, \"code\": \"mw\", \"displayText\": \"Wallets\" }]" +
						" }");

				// Only this branch builds its JSON through a StringBuilder; the result is used
				// exactly as the literal strings above are.
				paymentOptions = paymentJson.toString();
			}
		}
		// Reached on every path, since all parsing exceptions are caught above, so the stored
		// value is overwritten even when nothing new was found.
		YatraNetworkingSharedPreference.storePaymentOptionsJSON(ctx, paymentOptions);
	}
}
