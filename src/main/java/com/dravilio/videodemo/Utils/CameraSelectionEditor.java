/*
 * Contract to open or close a camera by index and count cameras.
 */
package com.dravilio.videodemo.Utils;

public interface CameraSelectionEditor
{
    void openCamera(int cameraIndex);
    void closeCamera(int cameraIndex);

    int getCamerasCount();

}
