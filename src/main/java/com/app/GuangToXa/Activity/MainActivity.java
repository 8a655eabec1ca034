/*
 * Starts the app with a ChannelFm placed in the FmActivity_content container of the fm_activity
 * layout.
 */
package com.app.GuangToXa.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.GuangToXa.Fm.ChannelFm;
import com.app.GuangToXa.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity);
        // Fresh start only: on recreation the fragment manager restores the earlier ChannelFm, and
        // adding another here would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.FmActivity_content, new ChannelFm())
                    .commit();
        }
    }
}
