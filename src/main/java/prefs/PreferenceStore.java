/*
 * Static helpers that read and write strings in the private "settings" preferences file, looked up
 * through the Context on every call.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one shared preferences file.
 */
public class PreferenceStore
{
	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * The stored string, or "" when none is stored.
	 */
	public static String getString(Context context, String key)
	{
		return prefs(context).getString(key, "");
	}

	public static void setString(Context context, String key, String value)
	{
		// apply() writes to disk in the background, but a getString call right afterwards already
		// sees the new value.
		prefs(context).edit().putString(key, value).apply();
	}
}
