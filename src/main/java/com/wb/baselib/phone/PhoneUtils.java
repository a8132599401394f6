package com.wb.baselib.phone;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PhoneUtils {
    private static final PhoneUtils INSTANCE = new PhoneUtils();

    public static PhoneUtils newInstance() {
        return INSTANCE;
    }

    /** The device IMEI; the Android id where it may not be read; never null. */
    public String getIMEI(Context c) {
        try {
            String imei = ((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (Exception ignored) {
            // no READ_PHONE_STATE (or not allowed on this system)
        }
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A mainland China mobile number: 11 digits starting 13x-19x. */
    public boolean isMobileNO(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
