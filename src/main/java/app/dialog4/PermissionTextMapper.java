/*
 * Turns Android runtime permission names into localized group labels, read from the app's string
 * resources through the application context. Several permissions share one label. Each label is
 * added only once, in the order in which its first permission appears, and permissions outside the
 * listed groups produce nothing.
 */
package app.dialog4;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BODY_SENSORS;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.PROCESS_OUTGOING_CALLS;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.RECEIVE_MMS;
import static android.Manifest.permission.RECEIVE_SMS;
import static android.Manifest.permission.RECEIVE_WAP_PUSH;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.USE_SIP;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_CALL_LOG;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;

import android.os.Build;
import androidx.annotation.RequiresApi;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionTextMapper {

    /**
     * The class holds no state, so this one instance serves every caller.
     */
    public final static PermissionTextMapper instance = new PermissionTextMapper();

    /**
     * 将权限列表映射为去重后的权限组显示名称
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    @NotNull
    public final List<String> toDisplayNames(@NotNull Context context, @NotNull List<String> permissions) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");

        List<String> result = new ArrayList<>();

        String displayName;

        // Worked example: [CAMERA, READ_CONTACTS, WRITE_CONTACTS, CAMERA, ACCESS_FINE_LOCATION]
        // yields three labels in the order camera, contacts, location. WRITE_CONTACTS and the
        // second CAMERA add nothing because their labels are already present.
        for (String permission : permissions) {

            // Switching on a String calls hashCode on it, so a null element throws
            // NullPointerException. There is no default branch, so any permission string not
            // listed here is skipped.
            switch (permission) {
                case WRITE_CONTACTS:
                case READ_CONTACTS:
                case GET_ACCOUNTS:
                    // Duplicates are detected by comparing the resolved text, not the permission,
                    // so two groups whose strings resolve to the same text would collapse into one
                    // entry.
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_contacts);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
                // Call, call-log, SIP and phone-state permissions all share the phone label.
                case CALL_PHONE:
                case WRITE_CALL_LOG:
                case USE_SIP:
                case PROCESS_OUTGOING_CALLS:
                case READ_CALL_LOG:
                case READ_PHONE_STATE:
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_phone);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
                case CAMERA:
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_camera);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
                // SMS, MMS and WAP push reception all appear under the single SMS label.
                case SEND_SMS:
                case RECEIVE_SMS:
                case READ_SMS:
                case RECEIVE_MMS:
                case RECEIVE_WAP_PUSH:
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_sms);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
                // Both storage permissions map to one label, so a request for read and write shows
                // a single entry.
                case READ_EXTERNAL_STORAGE:
                case WRITE_EXTERNAL_STORAGE:
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_external_storage);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
                case RECORD_AUDIO:
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_audio);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
                case WRITE_CALENDAR:
                case READ_CALENDAR:
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_calendar);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
                case ACCESS_COARSE_LOCATION:
                case ACCESS_FINE_LOCATION:
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_location);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
                case BODY_SENSORS:
                    displayName = context.getApplicationContext().getResources().getString(R.string.permission_sensors);
                    if (!result.contains(displayName)) result.add(displayName);
                    break;
            }

        }
        // An empty input gives an empty list, and each call returns a new list that the caller may
        // change freely.
        return result;
    }
}
