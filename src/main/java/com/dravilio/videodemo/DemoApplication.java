package com.dravilio.videodemo;

import android.app.Application;

import com.dravilio.videodemo.Utils.CameraInfo;
import com.dravilio.videodemo.Utils.CameraSettingsDialog;
import com.dravilio.videodemo.Utils.PrefManager;

/**
 * Holds the four cameras, loaded from PrefManager, and which of them are shown.
 */
public class DemoApplication extends Application
{
    private static DemoApplication instance;

    private final CameraInfo[] cameraInfos = new CameraInfo[4];
    // On a first start camera 1 shows alone.
    private boolean[] selectedCameras = {true, false, false, false};

    public static DemoApplication getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        for (int i = 0; i < cameraInfos.length; i++) {
            cameraInfos[i] = new CameraInfo(i);
        }
        reloadCameraInfo();
        CameraSettingsDialog.mCameraInfos = cameraInfos;
    }

    public CameraInfo[] getCameraInfos()
    {
        return cameraInfos;
    }

    /**
     * Reloads the saved settings into the same CameraInfo objects, so views and dialogs that hold
     * one never keep a stale copy.
     */
    public void reloadCameraInfo()
    {
        PrefManager.loadCameraSettings(this, cameraInfos);
    }

    public boolean[] getSelectedCameras()
    {
        return selectedCameras;
    }

    public void setSelectedCameras(boolean[] selectedCameras)
    {
        this.selectedCameras = selectedCameras;
    }

    public int getSelectedCameraCount(boolean[] selected)
    {
        int count = 0;
        for (boolean s : selected) {
            if (s) count++;
        }
        return count;
    }
}
