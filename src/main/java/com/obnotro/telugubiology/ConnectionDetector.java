/*
 * Reports whether a mobile or Wi-Fi network is connected, via the system ConnectivityManager
 * reached through the Context kept from construction; the activities call it in onCreate to choose
 * between the ads path and the offline screen.
 */
package com.obnotro.telugubiology;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

	private Context _context;
	
	public ConnectionDetector(Context context){
		this._context = context;
	}
	
	/**
	 * Checking for all possible internet providers
	 * **/
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++) {
					// && binds tighter than ||, so this reads as (this entry connected and mobile
					// connected) or Wi-Fi connected; an empty array returns false.
					if (info[i].getState() == NetworkInfo.State.CONNECTED && mobile != null && mobile.isConnected()
							|| wifi != null && wifi.isConnected())
						return true;
				}
		}
		return false;
	}

}
