package com.zalritro.utilities.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.security.SecureRandom;

public class UniqueSessionIdGenerator {
	private String android_id;
	Context mContext;
	TelephonyManager telephonyManager;

	public UniqueSessionIdGenerator(Context mContext) {

		this.mContext = mContext;
		telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);

	}

	/**
	 * The id is the device id, then the current millis, then a number from 1000 to 9999. The
	 * random part is always exactly four digits and fits in a short.
	 */
	public String getSessionId() {
		android_id = Utils.getDeviceId(mContext);
        long timeinMillis = CalendarUtils.getCurrentTimeinMillis();
        SecureRandom secureRandom = new SecureRandom();
        short randomValue = (short) (1000 + secureRandom.nextInt(9000));
        final String text = android_id + timeinMillis + randomValue;
		return text;
	}

}
