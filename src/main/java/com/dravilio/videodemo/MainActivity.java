/*
 * Activity that only inflates activity_main in onCreate and keeps no state of its own, so
 * everything on screen comes from that layout.
 */
package com.dravilio.videodemo;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows CamerasFragment, which activity_main places in fragment_main.
 */
public class MainActivity extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
