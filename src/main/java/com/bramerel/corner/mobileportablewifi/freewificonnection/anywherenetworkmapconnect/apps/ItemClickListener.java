/*
 * Callback that FlagAdapter invokes with the tapped row's position.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

public abstract interface ItemClickListener
{
  void onItemClicked(int position);
}
