package com.dravilio.videodemo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CamerasScreenTest {
  @Test
  public void startShowsCameraOneAlone() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    TextView header = activity.findViewById(R.id.tv_camera_select);
    assertEquals("Cam 1", header.getText().toString());
  }
}
