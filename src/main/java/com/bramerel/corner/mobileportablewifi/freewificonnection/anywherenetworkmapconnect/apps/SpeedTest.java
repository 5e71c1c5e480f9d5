/*
 * Shows how many bytes the device received and sent during one second, using the system-wide
 * TrafficStats totals rather than a download of its own. onCreate records both counters and posts
 * a task delayed by one second. That task subtracts the recorded values from the new totals and
 * formats each difference with ByteFormatter into the two labels.
 */
package com.bramerel.corner.mobileportablewifi.freewificonnection.anywherenetworkmapconnect.apps;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import utils.ByteFormatter;

/**
 * Measures the download and upload speed from the total traffic counters, read once at start and
 * again one second later.
 */
public class SpeedTest extends AppCompatActivity
{
    TextView downloadSpeed;
    TextView uploadSpeed;
    ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_test);

        downloadSpeed = findViewById(R.id.download_speed);
        uploadSpeed = findViewById(R.id.upload_speed);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // These baselines are captured before the delay and are final so the anonymous Runnable
        // below can read them.
        final long rxBytes = TrafficStats.getTotalRxBytes();
        final long txBytes = TrafficStats.getTotalTxBytes();
        // A Handler made with no argument binds to the looper of the current thread, here the main
        // thread, so the delayed task may touch the views.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                // The delta over the 1000 ms window equals bytes per second. For example, 3 × 1024
                // × 1024 bytes received formats as "3.00 MB", and that text is inserted into the
                // download_speed string resource.
                downloadSpeed.setText(getString(R.string.download_speed, ByteFormatter.format(TrafficStats.getTotalRxBytes() - rxBytes)));
                uploadSpeed.setText(getString(R.string.upload_speed, ByteFormatter.format(TrafficStats.getTotalTxBytes() - txBytes)));
            }
        }, 1000);
    }
}
