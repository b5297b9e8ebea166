/*
 * Receives broadcasts and routes them by kind: 0 forwards each broadcast to a
 * ConnectivityCallback, and any other value reads the active network and passes the outcome to the
 * result function of a TwilightManager. The target is cast on every broadcast, so it must match
 * the kind or a ClassCastException is thrown.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.aviator.ui.ConnectionType

class ConnectivityReceiver(
    val target: Any,
    val kind: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> (target as ConnectivityCallback).onChange()
            else -> {
                // Reports whether a network is up and whether it is Wi-Fi or cellular
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = connectivityManager.activeNetworkInfo
                // No connected network is reported as disconnected, with no connection type.
                if (netInfo != null && netInfo.isConnected) {
                    // Any connected type other than Wi-Fi, not only mobile data, is reported as
                    // Cellular.
                    if (netInfo.type == ConnectivityManager.TYPE_WIFI) {
                        (target as TwilightManager).getResult().invoke(true, ConnectionType.Wifi)
                    } else {
                        (target as TwilightManager).getResult().invoke(true, ConnectionType.Cellular)
                    }
                } else {
                    (target as TwilightManager).getResult().invoke(false, null)
                }
            }
        }
    }
}
