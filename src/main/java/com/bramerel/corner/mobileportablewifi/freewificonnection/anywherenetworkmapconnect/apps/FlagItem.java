/*
 * Holds one image resource id; the country string passed to the constructor is not kept.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

public class FlagItem
{
	private int imageResId;
	
	public FlagItem(String country, int image)
	{
		this.imageResId=image;
	}
	
	public int getImageResId()
	{
		return imageResId;
	}
}
