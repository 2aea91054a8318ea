/*
 * Reports whether the device has a connected network by scanning each entry from
 * ConnectivityManager.allNetworkInfo.
 */
package app.util4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.common4.AppUtils2

object NetworkUtils
{

    fun isNetworkConnected(): Boolean
    {
        return try
        {
            val manager = AppUtils2.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkInfos = manager.allNetworkInfo
            if (!networkInfos.isNullOrEmpty())
            {
                for (item in networkInfos)
                {
                    // Returns true on the first CONNECTED entry whose type is not 17. Any thrown
                    // error, including a failed cast, gives false.
                    if (item.state == NetworkInfo.State.CONNECTED && item.type != 17)
                    {
                        return true
                    }
                }
            }

            false
        }
        catch (t: Throwable)
        {
            false
        }
    }
}
