/*
 * A mutable record of one camera's connection settings; every text field starts empty rather than
 * null.
 */
package com.dravilio.videodemo.Utils;

/**
 * One camera's settings; index is 0..3.
 */
public class CameraInfo
{
    public int index;
    public String description = "";
    public String url = "";
    public String username = "";
    public String password = "";

    public CameraInfo(int index)
    {
        this.index = index;
    }
}
