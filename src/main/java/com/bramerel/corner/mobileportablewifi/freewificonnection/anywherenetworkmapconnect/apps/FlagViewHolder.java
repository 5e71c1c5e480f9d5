/*
 * Caches the country_photo ImageView of an inflated row so FlagAdapter can set its image, tag and
 * click listener without repeated lookups.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class FlagViewHolder extends RecyclerView.ViewHolder
{
	public ImageView flagImage;
	
	public FlagViewHolder(View view)
	{
		super(view);
		flagImage=view.findViewById(R.id.country_photo);
	}
}
