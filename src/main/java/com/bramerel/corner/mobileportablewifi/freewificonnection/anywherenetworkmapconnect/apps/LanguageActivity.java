/*
 * Lists six language flags in a vertical RecyclerView and, when one is tapped, stores its position
 * before opening ButtonActivity. FlagAdapter reports taps back through onItemClicked, so the order
 * of the list built in onCreate decides which number each language is saved under.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceStore;

/**
 * Launcher screen: the flags of the app's languages. A tap stores "bg_" + position under "bg",
 * which StartHotspot reads, and opens the hub.
 */
public class LanguageActivity extends AppCompatActivity implements ItemClickListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language);

        // The order matters because the adapter position becomes the stored number: Arabic is bg_0
        // and Portuguese is bg_5. Reordering or inserting a flag shifts the meaning of every saved
        // choice.
        List<FlagItem> flags = new ArrayList<>();
        flags.add(new FlagItem("Arabic", R.drawable.flag_ar));
        flags.add(new FlagItem("German", R.drawable.flag_de));
        flags.add(new FlagItem("English", R.drawable.flag_en));
        flags.add(new FlagItem("French", R.drawable.flag_fr));
        flags.add(new FlagItem("Spanish", R.drawable.flag_es));
        flags.add(new FlagItem("Portuguese", R.drawable.flag_pt));

        RecyclerView flagList = findViewById(R.id.flag_list);
        flagList.setLayoutManager(new LinearLayoutManager(this));
        flagList.setAdapter(new FlagAdapter(this, flags, this));
    }

    @Override
    public void onItemClicked(int position)
    {
        // The choice is stored before the hub starts so later screens can read it. For example,
        // tapping French at position 3 stores "bg_3".
        PreferenceStore.setString(this, "bg", "bg_" + position);
        startActivity(new Intent(this, ButtonActivity.class));
    }
}
