/*
 * Checks under Robolectric that the connection detector reports a connection when either the
 * mobile or the wifi network of the shadowed connectivity service is connected, and none when both
 * are down. The static network helper is also called by OfflineTest, so changing its signature
 * affects both classes.
 */
package com.obnotro.telugubiology;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    /**
     * Builds network info of the given type whose detailed state and plain state agree, both
     * connected or both disconnected, always marked available and with subtype 0.
     */
    static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void connectedThroughMobileOrWifiAndNotWithNeither() {
        Context app = RuntimeEnvironment.getApplication();
        // Network info is set on the shadow of the application's connectivity service, and the
        // detector is built from that same application.
        ShadowConnectivityManager networks = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        ConnectionDetector detector = new ConnectionDetector(app);

        // First case: mobile connected and wifi disconnected, so a connection is expected.
        networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
        networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        assertTrue(detector.isConnectingToInternet());

        // Second case swaps them: wifi alone connected must still count.
        networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
        networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
        assertTrue(detector.isConnectingToInternet());

        // Mobile is still disconnected from the step before, so only wifi needs resetting to reach
        // the case with neither network; running these steps in another order would change which
        // case this one tests.
        networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        assertFalse(detector.isConnectingToInternet());
    }
}
