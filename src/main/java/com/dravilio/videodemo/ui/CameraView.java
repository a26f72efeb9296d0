/*
 * Plays one RTSP camera stream on a SurfaceView inside a fragment and shows its status, stream
 * size and loss statistics as text. onCreateView wires the close and settings buttons, then
 * onStart creates the slot's client and single-thread executor if needed and calls startVideo.
 * startVideo asks for any missing permissions, points the client's callbacks at this view's
 * widgets, and registers a surface callback that queues start when the surface appears and stop
 * when it goes. The client and executor arrays are static and indexed by camera index, so all
 * views of one camera share them. setCameraInfo must be called before onStart.
 */
package com.dravilio.videodemo.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dravilio.videodemo.Utils.CameraInfo;
import com.dravilio.videodemo.Utils.CameraSelectionEditor;
import com.dravilio.videodemo.Utils.CameraSettingsDialog;
import com.dravilio.videodemo.Utils.EmbeddedDialogFragmentUtils;
import com.dravilio.videodemo.client.CppRtspClientJni;
import com.dravilio.videodemo.databinding.FragmentVideoCameraViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraView extends Fragment {

    /**
     * Request code for the permission request; onRequestPermissionsResult does not check it.
     */
    private static final int PERMISSION_REQUESTS = 201;
    Context mContext;
    /**
     * Indexed by camera index, so valid indices are 0 to 3. The array is static, so a client
     * outlives the fragment that created it.
     */
    static CppRtspClientJni[] jni = new CppRtspClientJni[4];
    /**
     * One thread per camera slot runs its client's start and stop in the order the surface
     * callbacks ask for them, so a replaced view's stop never lands after the new view's start.
     */
    static ExecutorService[] clientThreads = new ExecutorService[4];

    /**
     * Every lifecycle step from onStart on dereferences this, so it must be set before the
     * fragment starts.
     */
    public CameraInfo mCameraInfo;



    FragmentVideoCameraViewBinding mBinding;

    /**
     * Set by the creator before the view is inflated; when false, the name label and settings icon
     * are hidden.
     */
    public boolean showCameraName;
    public EmbeddedDialogFragmentUtils embeddedDialogFragment;

    private ImageView close_camera_view;
    public ImageView toggleCameraIcon;

    private ImageView settingsIcon;

    public int containerId;

    /**
     * Kept so the next startVideo call can remove this callback before adding its own.
     */
    private SurfaceHolder.Callback surfaceCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVideoCameraViewBinding.inflate(inflater,container,false);
        settingsIcon = mBinding.settingsAction;
        close_camera_view = mBinding.closeCamView;
        toggleCameraIcon = mBinding.toogleCamera;
        if (!showCameraName) {
            if (mBinding.tvCameraName != null) {
                mBinding.tvCameraName.setVisibility(View.GONE);
            }
            if(settingsIcon!=null){
                settingsIcon.setVisibility(View.GONE);
            }
        }
        // Delegates removal of this camera to the owning editor; the click does nothing if no
        // editor was set.
        close_camera_view.setOnClickListener(v -> {
            if (cameraSelectionEditor!= null) cameraSelectionEditor.closeCamera(mCameraInfo.index);
        });

        settingsIcon.setOnClickListener(view -> {
            openSettings();
        });
        return mBinding.getRoot();
    }



    @Override
    public void onStart() {
        super.onStart();
        // Labels are one-based, so index 2 shows "Cam 3".
        mBinding.tvCameraName.setText("Cam " + (mCameraInfo.index + 1));
        // The client and thread for this slot are created only once and then reused by later views
        // of the same camera.
        if (jni[mCameraInfo.index] == null) {
            jni[mCameraInfo.index] = new CppRtspClientJni();
            clientThreads[mCameraInfo.index] = Executors.newSingleThreadExecutor();
        }
        // Runs on every onStart, so the shared client's callbacks are re-pointed at this instance
        // each time it becomes visible.
        startVideo();
    }

    /**
     * Any exception from building or showing the dialog is printed and swallowed.
     */
    public void openSettings() {
        try {
            CameraSettingsDialog cameraSettingsDialog = new CameraSettingsDialog(this);
            cameraSettingsDialog.setInitialCamerasValues(mCameraInfo);
            cameraSettingsDialog.show();
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    /**
     * Shows a toast and then runs the owner's hook; CamerasFragment's hook persists all camera
     * settings and recreates this view.
     */
    public void saveSettings() {
        Toast.makeText(getContext(),"Updating Settings ... ",Toast.LENGTH_SHORT).show();

        if (onSave != null) {
            onSave.run();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    /**
     * Returns every permission the app's package declares, not a fixed list; on none or on a
     * lookup failure it returns an empty array, which makes allPermissionsGranted true.
     */
    private String[] getRequiredPermissions() {
        try {
            PackageInfo info =
                    mContext.getPackageManager()
                            .getPackageInfo(mContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] ps = info.requestedPermissions;
            if (ps != null && ps.length > 0) {
                return ps;
            } else {
                return new String[0];
            }
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * An empty permission list counts as all granted.
     */
    private boolean allPermissionsGranted() {
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(mContext, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the permissions not yet granted are requested, and no request is made when that list is
     * empty.
     */
    private void getRuntimePermissions() {
        List<String> allNeededPermissions = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(mContext, permission)) {
                allNeededPermissions.add(permission);
            }
        }

        if (!allNeededPermissions.isEmpty()) {
            requestPermissions(allNeededPermissions.toArray(new String[0]), PERMISSION_REQUESTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // On full grant startVideo runs again; its callback replacement keeps a single surface
        // callback registered.
        if (allPermissionsGranted()) {
            startVideo();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Wires the stream callbacks to the UI and starts playback once the preview surface exists.
     */
    private void startVideo() {

        // Get necessary permission in the beginning.
        if (!allPermissionsGranted() && isAdded()) {
            // requestPermissions needs an attached fragment, hence the isAdded check; startVideo
            // continues either way without waiting for the answer.
            getRuntimePermissions();
        }

        SurfaceView surfaceView = mBinding.rtspPreview;

        // Each listener posts to the main looper before touching views, so it may be called from
        // any thread. Assigning replaces the previous listener, so only the latest view for a
        // camera receives updates.
        jni[mCameraInfo.index].onConnected = ((status) -> {

            new Handler(Looper.getMainLooper()).post(() -> {
                mBinding.tvFps.setText(status);
            });
        });

        jni[mCameraInfo.index].onConnecting = (( )-> {

            new Handler(Looper.getMainLooper()).post(() -> {
                mBinding.tvFps.setText("connecting ...");
            });
        });

        jni[mCameraInfo.index].onFailed= ((message) -> {

            new Handler(Looper.getMainLooper()).post(() -> {
                mBinding.tvFps.setText(message);
            });
        });


        jni[mCameraInfo.index].onStreamInfo = (( fpsEst,  ptsIntervalMsAvg,  gopSizeFrames,
                                                         width,  height,  vfrDetected,
                                                         spsProfileIdc,  spsLevelIdc) -> {

            new Handler(Looper.getMainLooper()).post(() -> {
                // Safe to update UI here

                mBinding.tvFps.setText(String.format("%.0f fps %d x %d", fpsEst, width, height));
                // The same format string as the label, repeated in the debug log.
                Log.d("Dimens : ", "createCameraSource: " + String.format("%.0f fps %d x %d", fpsEst, width, height));

                // Shrink the preview along one axis so the video keeps its aspect ratio
                int viewW = surfaceView.getWidth();
                int viewH = surfaceView.getHeight();
                // Skipped while either size is zero, such as before layout or when the stream
                // reports no size, which also avoids dividing by zero.
                if (viewW != 0 && viewH != 0 && width != 0 && height != 0) {
                    float scaleW = (float) width / viewW;
                    float scaleH = (float) height / viewH;
                    // Example: a 1000 x 1000 view and 1920 x 1080 video give scaleW 1.92 and
                    // scaleH 1.08, so Y is scaled to 1.08 / 1.92 = 0.5625, a 1000 x 562 area that
                    // is 16:9.
                    if (scaleW > scaleH) {
                        surfaceView.setScaleX(1.0f);
                        surfaceView.setScaleY(scaleH / scaleW);
                    } else {
                        surfaceView.setScaleY(1.0f);
                        surfaceView.setScaleX(scaleW / scaleH);
                    }
                }
            });
        });


        jni[mCameraInfo.index].onStats = ((int lossPercent,  int discontinuities,  int keyReqs,  int keyFails,  String lastReason) -> {

            new Handler(Looper.getMainLooper()).post(() -> {
                // "%%" prints a literal percent sign.
                mBinding.logs.setText(String.format(
                        "Loss : %d %% \n Discontinuities : %d   Key waits : %d   Key fails : %d   %s",
                        lossPercent, discontinuities, keyReqs, keyFails, lastReason));
            });
        });

        Log.d("Camera Info : ", "createCameraSource: " + mCameraInfo);
        // Only URLs containing "rtsp" and no "@" are played; credentials go to start() separately.
        // For any other URL no callback is added and nothing starts. The callback replaces the one
        // an earlier call added, so the client starts and stops once per surface.
        if (mCameraInfo != null && mCameraInfo.url != null && mCameraInfo.url.contains("rtsp") && !mCameraInfo.url.contains("@")) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
            surfaceView.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // Queued on the slot's thread so it runs after any stop that is already
                    // queued; the Surface is read from the holder when the task runs.
                    clientThreads[mCameraInfo.index].execute(() ->
                            jni[mCameraInfo.index].start(mCameraInfo.url, mCameraInfo.username, mCameraInfo.password, holder.getSurface(),true));
                }

                // Size changes are ignored; aspect fitting happens in onStreamInfo.
                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Stop runs on the slot's thread so the main thread does not wait for the client
                    // to shut down.
                    clientThreads[mCameraInfo.index].execute(() -> {
                        jni[mCameraInfo.index].stop();
                    });
                }
            });
        }
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Must be called before the fragment starts.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        mCameraInfo = cameraInfo;
    }


    /**
     * Optional hook for saveSettings; when null, saving only shows the toast.
     */
    public Runnable onSave;
    /**
     * Receives close requests; when null the close button does nothing.
     */
    public CameraSelectionEditor cameraSelectionEditor ;
}
