/*
 * Static helpers that gather device identifiers and coordinates for analytics records, and they
 * share static fields that init is meant to fill first. getAndroidId, getImsi and getUniqueId do
 * not throw. They log failures and fall back to empty strings. getUniqueId hashes the Android ID,
 * the IMSI and a device key once, then keeps the result in memory and in preferences, so later
 * calls and later processes reuse it. Latitude, longitude and address are read from the static
 * location and come back empty while it is null.
 */
package analytics.core;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

public class DeviceIds {

    /**
     * Stored by init. getAndroidId dereferences it, so before init that method catches the
     * resulting exception and returns "".
     */
    public static Context appContext;
    public static Location location;
    public static Geocoder geocoder;
    public static TelephonyManager telephonyManager;
    /**
     * An empty value means not yet computed. A failed computation leaves it empty, so the next
     * call tries again.
     */
    public static String uniqueId = "";
    /**
     * getAddress returns this field only when location and geocoder are both set.
     */
    public static String address = "";

    /**
     * Only the Context and the telephony manager are kept. If getSystemService fails,
     * telephonyManager stays unset, and getImsi then catches the failure and returns "".
     */
    public static void init(Context con) {
        appContext = con;

        try {
            telephonyManager = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);

            LocationManager locationManager = (LocationManager) con.getSystemService(Context.LOCATION_SERVICE);

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            LogUtil.logError("UMSAgent", DeviceIds.class, e.toString());
        }
    }

    public static String getAndroidId() {
        String result = "";
        try {
            // Settings.Secure returns null when no ID is available, and the null check keeps the
            // result at "".
            String id= Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null) {
                result = id;
            }
        } catch (Exception e) {
            LogUtil.logException("UMSAgent", e);
        }
        return result;
    }



    /**
     * The preference entry wins over computing. On first install nothing is stored, so the code
     * hashes androidId + imsi + deviceKey and saves the result. On the next launch it reads the
     * saved value, so a later IMSI change does not change the returned ID.
     */
    public static String getUniqueId() {
        if (uniqueId.equals("")) {
            try {
                PrefsHelper spref = new PrefsHelper(appContext);
                String uuidValuePref = "uniqueuid";
                String uuid = spref.getString(uuidValuePref, "");
                if (!uuid.equals("")) {
                    uniqueId = uuid;
                } else {
                    // getAndroidId and getImsi return "" rather than null on failure, so a missing
                    // part only shortens the hashed text.
                    uniqueId = DeviceUtils.digest(getAndroidId() + getImsi() + DeviceUtils.getDeviceKey(appContext));
                    spref.putString(uuidValuePref, uniqueId);
                }
            } catch (Exception ex) {
                LogUtil.logException("UMSAgent", ex);
            }
        }
        return uniqueId;
    }

    public static String getImsi() {
        String result = "";

        try {
            // getSubscriberId throws SecurityException without READ_PHONE_STATE. Checking first
            // lets the code log a setup hint and return "".
            if (!DeviceUtils.hasPermission(appContext, Manifest.permission.READ_PHONE_STATE)) {
                LogUtil.logError("UMSAgent", DeviceIds.class, "READ_PHONE_STATE permission should be added into AndroidManifest.xml.");
                return "";
            }
            result = telephonyManager.getSubscriberId();
            LogUtil.logInfo("UMSAgent", DeviceIds.class, "getIMSI()=" + result);
        } catch (Exception ex) {
            LogUtil.logException("UMSAgent", ex);
            // result is still "" here unless the subscriber lookup finished before the exception.
            return result;
        }


        // getSubscriberId can return null, for example with no SIM, so null is turned into "" for
        // callers that concatenate it.
        if (result == null) {
            result = "";
        }

        return result;
    }

    public static String getLatitude() {
        if (location == null) {
            return "";
        } else {
            return String.valueOf(location.getLatitude());
        }
    }

    public static String getLongitude() {
        if (location == null) {
            return "";
        } else {
            return String.valueOf(location.getLongitude());
        }
    }

    public static String getAddress() {
        String ret = "";
        // Geocoder.isPresent is false when the platform has no geocoding backend, and then the
        // result is "".
        if (location != null && geocoder != null && Geocoder.isPresent()) {
            if (TextUtils.isEmpty(address)) {
                try {
                    // Asks for at most one match for the current coordinates. The call is
                    // synchronous and can throw IOException on network trouble, which is printed
                    // and leaves address as it was.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address ad = addresses.get(0);
                        ad.getAdminArea();
                        ad.getLocality();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returns the stored address field whether or not the lookup above ran.
            ret = address;
        }
        return ret;
    }
}
