/*
 * End-to-end tests that point CameraView at a local RTSP server process and check what the views
 * show: stream info, statistics, errors and the preview's aspect ratio. The server starts once per
 * class on a free port. Each test writes settings directly into the application's shared
 * CameraInfo objects before launching the screen. Robolectric gives no real surface, so the tests
 * fire the SurfaceHolder callbacks by hand. Results arrive asynchronously, so checks poll with
 * await, which also idles the looper so that posted UI updates are applied.
 */
package com.dravilio.videodemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.dravilio.videodemo.Utils.CameraInfo;
import com.dravilio.videodemo.ui.CameraView;
import com.dravilio.videodemo.ui.CamerasFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

/** Runs the app's camera views against the camera stand-in in stubs/camera. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
  static Process camera;
  static int port;

  MainActivity activity;
  CamerasFragment cameras;

  @BeforeClass
  public static void startCamera() throws Exception {
    // Binding port 0 makes the OS choose a free port. The socket is closed right away so the
    // server process can bind that port.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    // The credentials and clip passed here are what a view must use to get a picture. Merging
    // stderr into stdout lets one reader see all of the process's output.
    camera = new ProcessBuilder("/usr/bin/python3", "stubs/camera/rtsp_camera.py", "--port", "" + port,
        "--user", "admin", "--password", "p@ss:w", "--clip", "target/clip.h264").redirectErrorStream(true).start();
    // Blocks until the server prints its first line. Any line that does not start with "serving",
    // or no line at all, fails the whole class, and the line becomes the failure message.
    String line = new BufferedReader(new InputStreamReader(camera.getInputStream())).readLine();
    assertTrue(line, line != null && line.startsWith("serving"));
  }

  @AfterClass
  public static void stopCamera() {
    camera.destroy();
  }

  void setCamera(int index, String url, String user, String pass) {
    // Changes the in-memory objects the application holds and leaves the saved preferences
    // untouched, so views created afterwards read these values.
    CameraInfo ci = DemoApplication.getInstance().getCameraInfos()[index];
    ci.url = url;
    ci.username = user;
    ci.password = pass;
  }

  void launch() {
    activity = CamerasScreenTest.launch();
    cameras = CamerasScreenTest.camerasOf(activity);
  }

  CameraView slot(int slotId) {
    return (CameraView) cameras.getChildFragmentManager().findFragmentById(slotId);
  }

  static ShadowSurfaceView.FakeSurfaceHolder holder(CameraView view) {
    SurfaceView surface = view.getView().findViewById(R.id.rtsp_preview);
    return ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
  }

  static void surfaceCreated(CameraView view) {
    // Calls every callback registered on the fake holder, as the platform does when a surface is
    // created.
    for (SurfaceHolder.Callback cb : holder(view).getCallbacks()) cb.surfaceCreated(holder(view));
  }

  static void surfaceDestroyed(CameraView view) throws InterruptedException {
    for (SurfaceHolder.Callback cb : holder(view).getCallbacks()) cb.surfaceDestroyed(holder(view));
    // The pause and the idle give the stopping stream time to finish and to post its last UI
    // updates.
    Thread.sleep(300);
    ShadowLooper.idleMainLooper();
  }

  static String text(CameraView view, int id) {
    return ((TextView) view.getView().findViewById(id)).getText().toString();
  }

  static void await(BooleanSupplier condition, String what) throws InterruptedException {
    // Gives up after 20 seconds. Between checks it idles the main looper so that updates posted
    // from other threads are applied.
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
  }

  @After
  public void stopViews() throws InterruptedException {
    // Destroys every surface that still has a view so no stream keeps running into the next test;
    // slots with no fragment or no view are skipped.
    for (int slotId : CamerasScreenTest.SLOTS) {
      CameraView view = activity == null ? null : slot(slotId);
      if (view != null && view.getView() != null) surfaceDestroyed(view);
    }
  }

  @Test
  public void cameraPlaysAndPlaysAgainAfterStop() throws Exception {
    setCamera(0, "rtsp://127.0.0.1:" + port + "/cam", "admin", "p@ss:w");
    launch();
    CameraView view = slot(R.id.layout_camera1);
    surfaceCreated(view);
    // The expected text is the served clip's frame rate and size.
    await(() -> text(view, R.id.tv_fps).equals("25 fps 320 x 240"), "stream info");
    await(() -> text(view, R.id.logs).startsWith("Loss : 0 %"), "stats");
    SurfaceView surface = view.getView().findViewById(R.id.rtsp_preview);
    // The preview's shown width over its shown height, scale included, must match 320 / 240 within
    // 0.01; for example, a 400 x 300 view at scale 1 gives 1.333 and passes.
    assertEquals(320f / 240f, surface.getWidth() * surface.getScaleX() / (surface.getHeight() * surface.getScaleY()), 0.01f);

    // Stopping the stream and then clearing the label means the empty check after the wait proves
    // nothing was written once playback stopped.
    surfaceDestroyed(view);
    ((TextView) view.getView().findViewById(R.id.tv_fps)).setText("");
    Thread.sleep(1500);
    ShadowLooper.idleMainLooper();
    assertEquals("stopped", "", text(view, R.id.tv_fps));
    // A second surfaceCreated on the same view must start playback again.
    surfaceCreated(view);
    await(() -> text(view, R.id.tv_fps).equals("25 fps 320 x 240"), "stream info after restart");
  }

  @Test
  public void submittedSettingsPlayInTheNewView() throws Exception {
    setCamera(0, "rtsp://127.0.0.1:" + port + "/cam", "admin", "p@ss:w");
    launch();
    CameraView old = slot(R.id.layout_camera1);
    surfaceCreated(old);
    await(() -> text(old, R.id.tv_fps).equals("25 fps 320 x 240"), "stream info");
    ShadowSurfaceView.FakeSurfaceHolder oldHolder = holder(old);
    // Submitting the dialog puts a new fragment in slot one. The old holder's destroy callbacks
    // are fired by hand before the new view's surface is created.
    old.openSettings();
    ShadowDialog.getLatestDialog().findViewById(R.id.submitbutton).performClick();
    ShadowLooper.idleMainLooper();

    CameraView view = slot(R.id.layout_camera1);
    for (SurfaceHolder.Callback cb : oldHolder.getCallbacks()) cb.surfaceDestroyed(oldHolder);
    surfaceCreated(view);
    await(() -> text(view, R.id.tv_fps).equals("25 fps 320 x 240"), "stream info in the new view");
  }

  @Test
  public void unreachableCamerasShowWhy() throws Exception {
    setCamera(0, "rtsp://127.0.0.1:" + port + "/cam", "admin", "wrong");
    // Binding a socket and then closing it leaves a port with nothing listening, so the second
    // camera's connection is refused.
    try (ServerSocket s = new ServerSocket(0)) {
      setCamera(1, "rtsp://127.0.0.1:" + s.getLocalPort() + "/cam", "", "");
    }
    launch();
    // openCamera(1) places the second camera in slot two next to the first.
    cameras.openCamera(1);
    ShadowLooper.idleMainLooper();
    CameraView refused = slot(R.id.layout_camera1);
    CameraView closed = slot(R.id.layout_camera2);
    surfaceCreated(refused);
    surfaceCreated(closed);
    // The wrong password should show the server's 401 status, and the closed port should show a
    // refusal.
    await(() -> text(refused, R.id.tv_fps).contains("401"), "authorization failure");
    await(() -> text(closed, R.id.tv_fps).contains("refused"), "connection failure");

    // After a short pause the label is cleared, so a 401 seen again can only come from the new
    // start.
    Thread.sleep(300);
    ((TextView) refused.getView().findViewById(R.id.tv_fps)).setText("");
    surfaceCreated(refused);
    await(() -> text(refused, R.id.tv_fps).contains("401"), "authorization failure on a new start");
  }

  @Test
  public void urlWithCredentialsStartsNothing() {
    // A URL that carries its own user and password starts no playback: the view registers no
    // surface callback at all.
    setCamera(0, "rtsp://admin:p@127.0.0.1:" + port + "/cam", "", "");
    launch();
    assertTrue(holder(slot(R.id.layout_camera1)).getCallbacks().isEmpty());
  }

  @Test
  public void permissionGrantedLateStartsTheVideo() throws Exception {
    setCamera(0, "rtsp://127.0.0.1:" + port + "/cam", "admin", "p@ss:w");
    launch();
    CameraView view = slot(R.id.layout_camera1);
    // At launch the app asks for the INTERNET permission, and the view has already registered
    // exactly one callback before the answer arrives.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(Manifest.permission.INTERNET, request.requestedPermissions[0]);
    assertEquals(1, holder(view).getCallbacks().size());

    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    // Granting the permission afterwards must not add a second callback; the existing callback
    // starts the video once the surface appears.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_GRANTED});
    assertEquals(1, holder(view).getCallbacks().size());
    surfaceCreated(view);
    await(() -> text(view, R.id.tv_fps).equals("25 fps 320 x 240"), "stream info");
  }
}
