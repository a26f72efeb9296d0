/*
 * Robolectric tests of the cameras screen: the header label, the camera-selection popup and the
 * grid of CameraView fragments. Each test launches a fresh MainActivity and drives it with clicks,
 * and each click flushes the main looper. The grid is read back as a string of zero-based camera
 * indexes, so "13" means the cameras at indexes 1 and 3 fill slots one and two.
 */
package com.dravilio.videodemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dravilio.videodemo.ui.CameraView;
import com.dravilio.videodemo.ui.CamerasFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CamerasScreenTest {
  static final int[] SLOTS = {R.id.layout_camera1, R.id.layout_camera2, R.id.layout_camera3, R.id.layout_camera4};
  /**
   * The popup rows use the same ids as the grid slots. popup() therefore searches only inside
   * popup_container, while grid() searches only inside layout_frame_cameras.
   */
  static final int[] ITEMS = SLOTS;

  MainActivity activity;
  CamerasFragment cameras;

  /** Launches MainActivity and lets its fragments settle. */
  static MainActivity launch() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Work posted during setup, such as fragment transactions, runs only when the main looper is
    // idled, so the fragments may not exist before this call.
    ShadowLooper.idleMainLooper();
    return activity;
  }

  static CamerasFragment camerasOf(MainActivity activity) {
    return (CamerasFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main);
  }

  @Before
  public void start() {
    activity = launch();
    cameras = camerasOf(activity);
  }

  View popup(int id) {
    return activity.findViewById(R.id.popup_container).findViewById(id);
  }

  void click(View v) {
    v.performClick();
    // Idling after the click lets anything the click posted finish before the test makes its
    // assertions.
    ShadowLooper.idleMainLooper();
  }

  String header() {
    return ((TextView) activity.findViewById(R.id.tv_camera_select)).getText().toString();
  }

  /** The camera index each grid slot shows, in slot order; the grid has as many slots as cameras. */
  String grid() {
    View frame = activity.findViewById(R.id.layout_frame_cameras);
    StringBuilder s = new StringBuilder();
    for (int slot : SLOTS) {
      // Stops at the first slot missing from the frame, so the count of digits equals the number
      // of slots present.
      if (frame.findViewById(slot) == null) break;
      CameraView view = (CameraView) cameras.getChildFragmentManager().findFragmentById(slot);
      s.append(view.mCameraInfo.index);
    }
    return s.toString();
  }

  @Test
  public void startShowsCameraOneAlone() {
    assertEquals("Cam 1", header());
    assertEquals("0", grid());
  }

  @Test
  public void popupSaveAppliesTheChosenCamerasInOrder() {
    click(activity.findViewById(R.id.layout_selectCamera));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.popup_window).getVisibility());
    assertEquals("Select Cam", header());
    // When the popup opens it marks the cameras already shown, which at start is only camera 1.
    assertTrue(popup(ITEMS[0]).isSelected());
    assertFalse(popup(ITEMS[1]).isSelected());

    // Cameras 4 and 2 are picked, then camera 1 is deselected. The grid still comes out in index
    // order, "13", and the header names the first shown camera, Cam 2.
    click(popup(ITEMS[3]));
    click(popup(ITEMS[1]));
    click(popup(ITEMS[0]));
    click(popup(R.id.saveChanges));

    assertEquals(View.GONE, activity.findViewById(R.id.popup_window).getVisibility());
    assertEquals("Cam 2", header());
    assertEquals("13", grid());
  }

  @Test
  public void lastSelectedCameraCannotBeDeselected() {
    click(activity.findViewById(R.id.layout_selectCamera));
    // Camera 1 is the only camera selected, so this click would leave the selection empty and must
    // be refused.
    click(popup(ITEMS[0]));
    assertTrue(popup(ITEMS[0]).isSelected());
  }

  @Test
  public void allMarksEveryCamera() {
    click(activity.findViewById(R.id.layout_selectCamera));
    click(popup(R.id.layout_all));
    for (int item : ITEMS) assertTrue(popup(item).isSelected());
    click(popup(R.id.saveChanges));
    assertEquals("0123", grid());

    click(activity.findViewById(R.id.layout_selectCamera));
    // Because every camera is now shown, reopening the popup marks the All row.
    assertTrue(popup(R.id.layout_all).isSelected());
  }

  @Test
  public void discardOrTapOutsideLeavesTheGrid() {
    click(activity.findViewById(R.id.layout_selectCamera));
    click(popup(ITEMS[2]));
    click(popup(R.id.discardChanges));
    assertEquals(View.GONE, activity.findViewById(R.id.popup_window).getVisibility());
    assertEquals("Cam 1", header());
    assertEquals("0", grid());

    click(activity.findViewById(R.id.layout_selectCamera));
    click(popup(ITEMS[2]));
    // Clicking popup_window itself rather than a row inside it closes the popup without applying
    // the pending pick, just as discard does.
    click(activity.findViewById(R.id.popup_window));
    assertEquals(View.GONE, activity.findViewById(R.id.popup_window).getVisibility());
    assertEquals("0", grid());
  }

  @Test
  public void closeAndOpenCameraRelayTheGrid() {
    // openCamera(2) adds the camera at index 2 to the grid after camera 1, giving "02".
    cameras.openCamera(2);
    ShadowLooper.idleMainLooper();
    assertEquals("02", grid());

    CameraView first = (CameraView) cameras.getChildFragmentManager().findFragmentById(SLOTS[0]);
    // Closing the first slot moves camera 3 into slot one, and the header follows the first shown
    // camera.
    click(first.getView().findViewById(R.id.close_cam_view));
    assertEquals("2", grid());
    assertEquals("Cam 3", header());

    CameraView last = (CameraView) cameras.getChildFragmentManager().findFragmentById(SLOTS[0]);
    // Closing the only remaining camera does not empty the grid: camera 1 returns alone and slot
    // two is removed.
    click(last.getView().findViewById(R.id.close_cam_view));
    assertEquals("0", grid());
    assertEquals("Cam 1", header());
    assertNull(activity.findViewById(R.id.layout_frame_cameras).findViewById(SLOTS[1]));
  }
}
