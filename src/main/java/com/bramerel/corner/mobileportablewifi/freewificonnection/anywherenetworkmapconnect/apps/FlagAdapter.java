/*
 * Shows a list of image resources in a RecyclerView and reports taps by position. Each bound row's
 * image gets its position as a tag and this adapter as its click listener, so onClick reads that
 * tag back and passes the index to the ItemClickListener given at construction.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FlagAdapter extends RecyclerView.Adapter<FlagViewHolder>
  implements View.OnClickListener
{
  ItemClickListener listener;
  private List<FlagItem> items;

  public FlagAdapter(Context context, List<FlagItem> items, ItemClickListener listener)
  {
    this.items = items;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(FlagViewHolder holder, int position)
  {
    holder.flagImage.setImageResource(((FlagItem)this.items.get(position)).getImageResId());
    // The tag is the only link from a clicked view back to its row, and onClick casts it back to
    // Integer.
    holder.flagImage.setTag(Integer.valueOf(position));
    holder.flagImage.setOnClickListener(this);
  }

  @Override
  public FlagViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
  {
    return new FlagViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item, null));
  }

  @Override
  public int getItemCount()
  {
    return this.items.size();
  }

  public void onClick(View view)
  {
    this.listener.onItemClicked(((Integer)view.getTag()).intValue());
  }
}
