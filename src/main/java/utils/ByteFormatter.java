/*
 * Formats a byte count in steps of 1024 and stops at GB.
 */
package utils;

import java.util.Locale;

/**
 * Writes a byte count as readable text in B, KB, MB or GB.
 */
public class ByteFormatter
{
	private static final String[] UNITS = {"B", "KB", "MB", "GB"};

	public static String format(long bytes)
	{
		if (bytes < 1024)
		{
			return bytes + " B";
		}
		double value = bytes;
		int unit = 0;
		// For example, 1536 is divided once to give 1.5 and prints as "1.50 KB".
		while (value >= 1024 && unit < UNITS.length - 1)
		{
			value /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%.2f %s", value, UNITS[unit]);
	}
}
