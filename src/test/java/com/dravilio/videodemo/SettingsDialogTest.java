/*
 * Robolectric tests of CameraSettingsDialog: opening it from the header or from a slot, switching
 * cameras with its spinner, and saving or dropping edits. Typing changes the application's shared
 * CameraInfo objects at once, but only submit writes to preferences. The tests tell the two apart
 * by calling reloadCameraInfo, which overwrites memory with what was saved.
 */
package com.dravilio.videodemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravilio.videodemo.Utils.CameraInfo;
import com.dravilio.videodemo.Utils.CameraSettingsDialog;
import com.dravilio.videodemo.ui.CameraView;
import com.dravilio.videodemo.ui.CamerasFragment;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
  MainActivity activity;
  CamerasFragment cameras;

  @Before
  public void start() {
    activity = CamerasScreenTest.launch();
    cameras = CamerasScreenTest.camerasOf(activity);
  }

  Dialog openFromHeader() {
    activity.findViewById(R.id.settings_action).performClick();
    ShadowLooper.idleMainLooper();
    return ShadowDialog.getLatestDialog();
  }

  CameraView slot(int slotId) {
    return (CameraView) cameras.getChildFragmentManager().findFragmentById(slotId);
  }

  static String text(Dialog d, int id) {
    return ((TextView) d.findViewById(id)).getText().toString();
  }

  static void type(Dialog d, int id, String s) {
    ((EditText) d.findViewById(id)).setText(s);
  }

  static void click(Dialog d, int id) {
    d.findViewById(id).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void submitSavesTheEditAndItSurvivesARestart() throws Exception {
    Dialog d = openFromHeader();
    assertEquals("Camera 1", text(d, R.id.cam_title));
    // The dialog opened from the header starts on camera 1, which is spinner position 1.
    assertEquals(1, ((Spinner) d.findViewById(R.id.camera_source)).getSelectedItemPosition());
    type(d, R.id.description, "Door");
    type(d, R.id.url, "rtsp://127.0.0.1:1/door");
    type(d, R.id.username, "admin");
    type(d, R.id.password, "p@ss");
    click(d, R.id.submitbutton);

    assertFalse(d.isShowing());
    assertEquals("Updating Settings ... ", ShadowToast.getTextOfLatestToast());
    Dialog again = openFromHeader();
    assertEquals("rtsp://127.0.0.1:1/door", text(again, R.id.url));

    // Builds a second application by hand and attaches the real base context through reflection,
    // because attachBaseContext is protected. Its onCreate loads only from preferences, so
    // matching fields prove the submit was saved. onCreate also points the static instance and the
    // dialog's shared array at this new object.
    DemoApplication restarted = new DemoApplication();
    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
    attach.setAccessible(true);
    attach.invoke(restarted, activity.getApplication().getBaseContext());
    restarted.onCreate();
    CameraInfo saved = restarted.getCameraInfos()[0];
    assertEquals("Door", saved.description);
    assertEquals("rtsp://127.0.0.1:1/door", saved.url);
    assertEquals("admin", saved.username);
    assertEquals("p@ss", saved.password);
  }

  @Test
  public void spinnerSwitchesTheFormToTheChosenCamera() {
    // The URL is set in memory only, before the dialog opens, so the form can show it only by
    // reading the shared object.
    DemoApplication.getInstance().getCameraInfos()[2].url = "rtsp://third";
    Dialog d = openFromHeader();
    ((Spinner) d.findViewById(R.id.camera_source)).setSelection(3);
    ShadowLooper.idleMainLooper();
    // Spinner position 3 shows camera 3, just as position 1 showed camera 1.
    assertEquals("Camera 3", text(d, R.id.cam_title));
    assertEquals("rtsp://third", text(d, R.id.url));
    type(d, R.id.description, "Yard");
    // The typed description lands in the object at index 2 and leaves camera 1's object unchanged.
    assertEquals("Yard", DemoApplication.getInstance().getCameraInfos()[2].description);
    assertEquals("", DemoApplication.getInstance().getCameraInfos()[0].description);

    ((Spinner) d.findViewById(R.id.camera_source)).setSelection(0);
    ShadowLooper.idleMainLooper();
    // Choosing position 0 does not move the form away from camera 3.
    assertEquals("Camera 3", text(d, R.id.cam_title));
  }

  @Test
  public void editsFromTwoSlotsAreBothKept() {
    // Slots one and two show cameras 1 and 2, and each camera is edited from its own dialog and
    // submitted.
    cameras.openCamera(1);
    ShadowLooper.idleMainLooper();
    Dialog first = openFromHeader();
    type(first, R.id.url, "rtsp://first");
    click(first, R.id.submitbutton);

    slot(R.id.layout_camera2).getView().findViewById(R.id.settings_action).performClick();
    ShadowLooper.idleMainLooper();
    Dialog second = ShadowDialog.getLatestDialog();
    assertEquals("Camera 2", text(second, R.id.cam_title));
    type(second, R.id.url, "rtsp://second");
    click(second, R.id.submitbutton);

    // After reloading from preferences both URLs must be present, so the second submit kept the
    // first edit. The slot must still hold the same object that the reload refilled.
    DemoApplication.getInstance().reloadCameraInfo();
    CameraInfo[] infos = DemoApplication.getInstance().getCameraInfos();
    assertEquals("rtsp://first", infos[0].url);
    assertEquals("rtsp://second", infos[1].url);
    assertSame(infos[1], slot(R.id.layout_camera2).mCameraInfo);
  }

  @Test
  public void submitSavesFromADialogMadeOnTheActivity() {
    // The dialog is built on the activity rather than opened from a slot, and it is given camera 2
    // directly.
    CameraSettingsDialog d = new CameraSettingsDialog(activity);
    d.setInitialCamerasValues(DemoApplication.getInstance().getCameraInfos()[1]);
    d.show();
    type(d, R.id.url, "rtsp://second");
    click(d, R.id.submitbutton);
    assertFalse(d.isShowing());
    // Clearing the in-memory URL first means the reload proves the value came from preferences.
    DemoApplication.getInstance().getCameraInfos()[1].url = "";
    DemoApplication.getInstance().reloadCameraInfo();
    assertEquals("rtsp://second", DemoApplication.getInstance().getCameraInfos()[1].url);
  }

  @Test
  public void cancelSavesNothing() {
    Dialog d = openFromHeader();
    type(d, R.id.url, "rtsp://unsaved");
    click(d, R.id.cancel_button);
    assertFalse(d.isShowing());
    DemoApplication.getInstance().reloadCameraInfo();
    assertEquals("", DemoApplication.getInstance().getCameraInfos()[0].url);
  }

  @Test
  public void editsBeforeACameraIsSetAreDropped() {
    // This dialog never received setInitialCamerasValues, so typing must change none of the four
    // cameras.
    CameraSettingsDialog d = new CameraSettingsDialog(slot(R.id.layout_camera1));
    type(d, R.id.url, "rtsp://nowhere");
    for (CameraInfo ci : DemoApplication.getInstance().getCameraInfos()) assertEquals("", ci.url);
  }
}
