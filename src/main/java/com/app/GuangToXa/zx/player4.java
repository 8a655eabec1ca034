/*
 * Plays the video at the intent's url extra in a VideoView, titled with its name extra, and starts
 * as soon as the activity is created.
 */
package com.app.GuangToXa.zx;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.GuangToXa.R;

public class player4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player4);
        TextView name = findViewById(R.id.player4_name);
        name.setText(getIntent().getStringExtra("name"));
        VideoView videoView = findViewById(R.id.player4_video);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
