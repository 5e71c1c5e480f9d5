/*
 * Fetches the hotspot configuration by reflection through the system WifiManager. Callers get a
 * WifiConfiguration, or null.
 */
package utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Reads the current access point configuration through WifiManager's hidden
 * getWifiApConfiguration.
 */
public class WifiApManager
{
	private final WifiManager wifiManager;

	public WifiApManager(Context context)
	{
		// The application context keeps this object from holding on to the caller's Activity.
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * The configuration, or null when it can't be read.
	 */
	public WifiConfiguration getWifiApConfiguration()
	{
		try
		{
			// Any reflection failure, including a missing method, denied access or an exception
			// thrown inside the method, ends in null, so callers must check for it.
			return (WifiConfiguration) wifiManager.getClass().getMethod("getWifiApConfiguration").invoke(wifiManager);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
