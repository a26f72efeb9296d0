/*
 * Saves the camera array to one private SharedPreferences file and reads it back. Each key is a
 * field name plus the camera's index, so the camera at index 2 keeps its URL under "url2". Save
 * and load must see the same index values for a camera to find its own data.
 */
package com.dravilio.videodemo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores each camera's settings in SharedPreferences under keys suffixed with its index.
 */
public class PrefManager
{
    private static final String PREFS = "camera_settings";

    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveCameraSettings(Context context, CameraInfo[] cameraInfos)
    {
        // One editor gathers all four fields of every camera. apply() then updates the in-memory
        // preferences at once and writes the file to disk in the background.
        SharedPreferences.Editor editor = prefs(context).edit();
        for (CameraInfo ci : cameraInfos) {
            editor.putString("description" + ci.index, ci.description)
                    .putString("url" + ci.index, ci.url)
                    .putString("username" + ci.index, ci.username)
                    .putString("password" + ci.index, ci.password);
        }
        editor.apply();
    }

    /**
     * Fills each CameraInfo in place from what was saved for its index.
     */
    public static void loadCameraSettings(Context context, CameraInfo[] cameraInfos)
    {
        SharedPreferences p = prefs(context);
        for (CameraInfo ci : cameraInfos) {
            // A missing key falls back to an empty string, so a camera that was never saved loads
            // with every field empty and none null.
            ci.description = p.getString("description" + ci.index, "");
            ci.url = p.getString("url" + ci.index, "");
            ci.username = p.getString("username" + ci.index, "");
            ci.password = p.getString("password" + ci.index, "");
        }
    }
}
