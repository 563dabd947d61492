/*
 * Static helpers for an Android app: cookie and form-data strings, date formatting and parsing,
 * regex checks of user input, letter and digit input filters, dp/pixel conversion, hashing,
 * network checks, and error feedback through a Snackbar or a sliding error layout. The
 * error-layout methods work as a set: getErrorView finds the included layout in an activity,
 * isErrorViewExist and dismissErrorView check whether it is visible, and the four-argument
 * displayErrorMessage slides it in. Each validate method overwrites the shared static pattern and
 * matcher fields on every call. Several methods catch exceptions and return "", null, 0 or false
 * instead of throwing.
 */
package com.zalritro.utilities.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zalritro.utilities.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils
{

	/**
	 * Hold the pattern and matcher of the most recent validate call; every validate method
	 * replaces both, so all callers on all threads share them.
	 */
	public static Pattern pattern;
	private static Matcher matcher;

	public ValidationUtils()
	{
	}

	/**
	 * Splits the cookie string for the URL on ';' and returns the text after the first '=' of the
	 * last entry that contains cookieName. contains is a substring test, so an entry "xid=1" also
	 * matches cookieName "id". Returns "" when nothing matches, or when any exception is caught,
	 * for example when split is called on a null cookie string.
	 */
	public static String getCookie(final CookieManager manager, final String str, final String cookieName)
	{
		try
		{
			final String[] cookies = manager.getCookie(str).split(";");
			String result = "";
			for (final String cookie : cookies)
			{
				if (cookie.contains(cookieName) == true)
				{
					// A limit of 2 keeps any '=' that is part of the value, so " t=a=b" yields
					// "a=b".
					final String[] cookieDetails = cookie.split("=", 2);
					if ((cookieDetails != null) && (cookieDetails.length > 1))
					{
						result = cookieDetails[1];
					}
				}
			}
			return result;
		} catch (final Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Builds data in x-www-form-urlencoded format to be submitted as POST form
	 */
	public static String buildFormPostData(final HashMap<String, String> params)
	{
		String postData = "";
		String paramString = "";
		String key = "";
		String value = "";
		if (params == null)
		{
			return postData;
		}
		// Each pair becomes an encoded key=value followed by &, in HashMap iteration order rather
		// than insertion order; {a: "x y"} gives "a=x+y" once the trailing & is removed.
		for (final HashMap.Entry<String, String> param : params.entrySet())
		{
			key = param.getKey();
			value = param.getValue();
			try
			{
				paramString = URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&";
				postData += paramString;
			} catch (final UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
		// remove last & from data
		if (postData.length() > 0)
		{
			postData = postData.substring(0, postData.length() - 1);
		}

		return postData;
	}

	/**
	 * Creates a throwaway ProgressBar only to take its indeterminate drawable, tints that drawable
	 * with the color resource and installs it on the dialog. mutate() keeps the tint from
	 * spreading to other drawables that share the same state. A null argument or a 0 color id
	 * leaves the dialog unchanged.
	 */
	public static void colorProgressBarInProgressDialog(final Context context, final ProgressDialog progressDialog, final int colorId)
	{
		if (context == null || progressDialog == null || colorId == 0)
		{
			return;
		}
		try
		{
			final ProgressBar progress = new ProgressBar(context);
			final Drawable drawable = progress.getIndeterminateDrawable().mutate();
			drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
			progressDialog.setIndeterminateDrawable(drawable);
		} catch (final Exception e)
		{
			e.printStackTrace();
		}

	}

	public static String convertDateToFilterFormat(final Date date)
	{
		if (date == null)
			return null;
		// Uses the default locale and time zone; seconds are dropped, and Z adds a numeric offset
		// such as +0530. convertFromFilterFormatToDate parses this same pattern.
		final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
		final String dateString = formatter.format(date);
		return dateString;
	}

	/**
	 * Utility method to convert date to standard format.
	 */
	public static String convertDateToStandardFormat(final Date date)
	{
		if (date == null)
			return null;
		// hh together with aa gives a 12-hour clock with an AM/PM marker, which
		// convertFromStandardFormatToDate parses back.
		final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
		final String dateString = formatter.format(date);
		return dateString;
	}

	/**
	 * Returns null when the text does not fit the pattern or is null, because the parse exception
	 * is caught and only printed.
	 */
	public static Date convertFromFilterFormatToDate(final String dateString)
	{
		final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
		Date date = null;
		try
		{
			date = formatter.parse(dateString);

		} catch (final Exception e)
		{
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * Utility method to convert date from standard format to Date object.
	 */
	public static Date convertFromStandardFormatToDate(final String dateString)
	{
		final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
		Date date = null;
		try
		{
			date = formatter.parse(dateString);

		} catch (final Exception e)
		{
			e.printStackTrace();
		}

		return date;
	}

	/**
	 * Null, blank and non-integer input all return 0. That includes " 5", which is untrimmed when
	 * passed to parseInt, and values beyond the int range, so callers cannot tell them apart from
	 * a real "0".
	 */
	public static int convertStringToInteger(final String input)
	{
		if (isNullOrEmpty(input) == true)
		{
			return 0;
		} else
		{
			try
			{
				final int integerVal = Integer.parseInt(input);
				return integerVal;
			} catch (final Exception e)
			{
				// not a number: fall through to 0
			}
		}
		return 0;
	}

	/**
	 * Slides the visible error layout out and hides it. The passed view stays non-clickable until
	 * onAnimationEnd sets the layout to GONE and makes the view clickable again. Nothing happens
	 * when there is no error layout or it is not visible.
	 */
	public static void dismissErrorView(final View view, final Context context)
	{
		final View errorView = getErrorView(context);
		if (errorView != null && errorView.getVisibility() == View.VISIBLE)
		{
			final Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom);
			animation.setAnimationListener(new Animation.AnimationListener()
			{

				@Override
				public void onAnimationStart(final Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(final Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(final Animation animation)
				{
					if (errorView != null)
					{
						errorView.setVisibility(View.GONE);
					}
					if ((view != null))
					{
						view.setClickable(true);
					}
				}
			});
			errorView.startAnimation(animation);
			if ((view != null))
			{
				view.setClickable(false);
			}
		}
	}

	/**
	 * Shows a long Snackbar on the activity's main_content view with an Ok action that dismisses
	 * it, hiding the keyboard first when a view has focus. context must be an Activity, or the
	 * cast throws; a null context returns early.
	 */
	public static void displayErrorMessage(final Context context, final String msg, final boolean isActionColorDefault)
	{
		final Activity activity = (Activity) context;
		if (activity == null)
			return;
		final View view = activity.findViewById(R.id.main_content);
		if (activity.getCurrentFocus() != null)
		{
			final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		final Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
		snackbar.setDuration(Snackbar.LENGTH_LONG);
		snackbar.setAction("Ok", new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				snackbar.dismiss();
			}
		});
		snackbar.show();
		// Styling goes through the Snackbar's own view after show(): a background colour, white
		// text of up to five lines, and a different action colour when isActionColorDefault is
		// false.
		final View snackBarView = snackbar.getView();
		snackBarView.setBackgroundColor(Color.parseColor("#595959"));
		final TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
		textView.setTextColor(Color.parseColor("#FFFFFF"));
		textView.setMaxLines(5);
		if (isActionColorDefault == false)
			snackbar.setActionTextColor(Color.parseColor("#d32f2f"));
	}

	/**
	 * context must be an Activity. Returns the included error layout, or null when the current
	 * content has none.
	 */
	public static View getErrorView(final Context context)
	{
		final Activity activity = (Activity) context;
		if (activity.findViewById(R.id.error_msg_include) != null)
			return activity.findViewById(R.id.error_msg_include);
		return null;
	}

	public static int getDpFromPixel(final Context context, final int pixel)
	{
		final Resources resources = context.getResources();
		final DisplayMetrics metrics = resources.getDisplayMetrics();

		// Scales by the horizontal dots per inch: with xdpi 320 the factor is 320/160 = 2, so 100
		// px returns 50.
		final float px = pixel / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);

		return Math.round(px);
	}

	/**
	 * Hashes the platform-default bytes of inputText with the named algorithm and returns
	 * lowercase hex with two digits per byte. Blank input returns "", and an unknown algorithm
	 * name returns null.
	 */
	public static String getHashedValue(final String algorithmName, final String inputText)
	{

		if (isNullOrEmpty(inputText))
		{
			return "";
		}
		String result = null;
		// Initializing the message digest
		MessageDigest mDigest = null;
		try
		{
			mDigest = MessageDigest.getInstance(algorithmName);
		} catch (final Exception e1)
		{
			return null;
		}

		mDigest.update(inputText.getBytes());
		final byte[] digest = mDigest.digest();

		final StringBuffer mStringBuffer = new StringBuffer();
		for (int i = 0; i < digest.length; i++)
		{
			// & 0xFF maps the signed byte to 0..255, and the padding below turns 0x0A into "0a"
			// instead of "a".
			final String hexValue = Integer.toHexString(digest[i] & 0xFF);
			if (hexValue.length() == 1)
				mStringBuffer.append('0');
			mStringBuffer.append(hexValue);
		}

		result = mStringBuffer.toString();
		return result;
	}

	/**
	 * Built on the first call to getTextInputFilter and reused by every later caller.
	 */
	protected static InputFilter textInputFilter;

	public static InputFilter getTextInputFilter()
	{
		if (textInputFilter == null)
		{
			textInputFilter = new InputFilter()
			{

				@Override
				public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend)
				{
					// Deletions pass through unchanged. Inserted text made only of letters and
					// spaces is accepted by returning null; any other text returns the replaced
					// part of dest, so the old content stays. Pasting "ab1" rejects the whole
					// paste, not just the digit.
					if (source.equals(""))
						return source;
					if (source.toString().matches("[a-zA-Z ]+") == true)
					{
						return null;
					}
					return dest.subSequence(dstart, dend);
				}
			};
		}
		return textInputFilter;
	}

	/**
	 * Built once on first use, like textInputFilter.
	 */
	protected static InputFilter numberInputFilter;

	public static InputFilter getNumberInputFilter()
	{
		if (numberInputFilter == null)
		{
			numberInputFilter = new InputFilter()
			{

				@Override
				public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend)
				{
					// Same scheme as the text filter, but only the digits 0-9 are accepted.
					if (source.equals(""))
						return source;
					if (source.toString().matches("[0-9]+") == true)
					{
						return null;
					}
					return dest.subSequence(dstart, dend);
				}
			};
		}
		return numberInputFilter;
	}

	public static int getPixelFromDp(final Context context, final int dp)
	{
		final Resources resources = context.getResources();
		final DisplayMetrics metrics = resources.getDisplayMetrics();

		// Inverse of getDpFromPixel: with xdpi 480 the factor is 3, so 10 dp gives 30 px.
		final float px = dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);

		return Math.round(px);
	}

	public static boolean hasInternetConnection(final Context context)
	{
		try
		{
			// Tries Wi-Fi, then mobile, then the active network, and returns true at the first
			// connected one. A missing service or any exception gives false.
			final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info != null && info.isConnected())
			{
				return true;
			}
			info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (info != null && info.isConnected())
			{
				return true;
			}
			info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected())
			{
				return true;
			}
			return false;
		} catch (final Exception e)
		{
			return false;
		}

	}

	public static void hideSoftKeyBoard(final Activity context)
	{

		try
		{

			// The input method service is taken from the application context. The keyboard is
			// hidden only while the service reports that it is accepting text.
			final InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(context.getApplicationContext().INPUT_METHOD_SERVICE);

			if (imm == null)
			{
				return;
			}

			if (imm.isAcceptingText())
			{
				imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);

			}

		} catch (final Exception e)
		{
			// ignored: keyboard may not be shown or no view has focus
		}

	}

	/**
	 * True only when the error layout exists and is VISIBLE; a GONE or INVISIBLE layout counts as
	 * absent.
	 */
	public static boolean isErrorViewExist(final Context context)
	{
		final View view = getErrorView(context);
		if (view != null && view.getVisibility() == View.VISIBLE)
		{
			return true;
		}
		return false;
	}

	public static boolean isNullOrEmpty(final List list)
	{
		return list == null || list.isEmpty();
	}

	public static boolean isNullOrEmpty(final Object[] array)
	{
		return array == null || array.length == 0;
	}

	/**
	 * Whitespace-only text counts as empty, so "  " returns true.
	 */
	public static boolean isNullOrEmpty(final String s)
	{
		if (s == null)
		{
			return true;
		}
		return s.trim().equals("");
	}

	/**
	 * Moves the calendar in place to 00:00:00.000 of its current day; the date fields are
	 * untouched.
	 */
	public static void setMidnight(final Calendar calendar)
	{
		if (calendar == null)
		{
			return;
		}

		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	public static void setToolbarHeaderText(final AppCompatActivity context, final String title)
	{
		// Sets the text of the custom action bar header. On API 28 and up it also marks that
		// header as an accessibility heading. Nothing happens when there is no custom view.
		if (context != null && context.getSupportActionBar().getCustomView() != null)
		{
			((TextView) context.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setText(title);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
			{
				((TextView) context.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setAccessibilityHeading(true);
			}
		}
	}

	public static boolean isTablet(final Context context)
	{
		// Read from a boolean resource, so the answer comes from whichever qualified resource set
		// matches the current configuration.
		return context.getResources().getBoolean(R.bool.is_tablet);
	}

	public static void showLongToast(final Context context, final String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static boolean validateBookingReferenceNo(final String bookingRefNo)
	{
		// Allows only letters and digits. Because every part of the pattern is optional, "AB12"
		// and the empty string both pass, while "AB-1" fails.
		final String BOOKING_REF_NO_PATTERN = "^\\d*[a-zA-Z]*[a-zA-Z\\d]*$";

		pattern = Pattern.compile(BOOKING_REF_NO_PATTERN);
		matcher = pattern.matcher(bookingRefNo);
		return matcher.matches();
	}

	public static boolean validateEmailID(final String emailId)
	{
		final String EMAIL_ID_PATTERN = "^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,4})$";

		pattern = Pattern.compile(EMAIL_ID_PATTERN);
		matcher = pattern.matcher(emailId);
		return matcher.matches();
	}

	public static boolean validateIndianMobileNo(final String mobileNo)
	{
		// Exactly ten digits with no + or spaces, so "0123456789" passes and "+910123456789"
		// fails.
		final String MOBILE_NO_PATTERN = "^[0-9]{10}$";

		pattern = Pattern.compile(MOBILE_NO_PATTERN);
		matcher = pattern.matcher(mobileNo);
		return matcher.matches();
	}

	public static boolean validateName(final String name)
	{
		// Letters and spaces only, 2 to 200 characters long: "Al" passes, "A" and "a-b" fail.
		final String NAME_PATTERN = "^[A-Za-z ]{2,200}$";

		pattern = Pattern.compile(NAME_PATTERN);
		matcher = pattern.matcher(name);
		return matcher.matches();
	}

	public static boolean validateNonIndianMobileNo(final String mobileNo)
	{
		// 4 to 17 digits, with no separators or leading +.
		final String NON_INDIAN_MOBILE_NO_PATTERN = "^[0-9]{4,17}$";

		pattern = Pattern.compile(NON_INDIAN_MOBILE_NO_PATTERN);
		matcher = pattern.matcher(mobileNo);
		return matcher.matches();
	}

	public static boolean verifyPermissionsGranted(final int[] grantResults)
	{
		// An empty result array counts as denied; otherwise every entry must be
		// PERMISSION_GRANTED.
		if (grantResults.length < 1)
		{
			return false;
		}
		for (final int result : grantResults)
		{
			if (result != PackageManager.PERMISSION_GRANTED)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Always returns true, so displayErrorMessage always sets a hardware layer before it animates.
	 */
	public static boolean isBuildVersionGreaterHoneyComb()
	{
		return true;
	}

	/**
	 * Slides the error layout down only when it is not already visible, but sets the message text
	 * on every call. setSelected passes fullMsgVisibility as the text view's selected state, which
	 * a TextView with marquee ellipsizing needs before it will scroll. Null arguments return
	 * early, and exceptions are printed rather than thrown.
	 */
	public static void displayErrorMessage(final Context context, String message, View error_view_root, boolean fullMsgVisibility)
	{
		if (error_view_root == null || context == null)
		{
			return;
		}
		try
		{
			if (error_view_root.getVisibility() != View.VISIBLE)
			{
				if (isBuildVersionGreaterHoneyComb() == true)
					error_view_root.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				error_view_root.setVisibility(View.VISIBLE);
				final Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down_from_top);
				error_view_root.startAnimation(animation);
			}
			((TextView) error_view_root.findViewById(R.id.error_msg_textview)).setText(message);
			error_view_root.findViewById(R.id.error_msg_textview).setSelected(fullMsgVisibility);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
