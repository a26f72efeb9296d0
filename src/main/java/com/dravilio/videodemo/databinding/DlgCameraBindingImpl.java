/*
 * Connects the dlg_camera layout to its binding: the constructor looks up the discard and save
 * views, the all row, the four camera rows and the spacing view in the root.
 */
package com.dravilio.videodemo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravilio.videodemo.R;

/**
 * Binding of dlg_camera: looks each view up once in the inflated root.
 */
public class DlgCameraBindingImpl extends DlgCameraBinding {
  public DlgCameraBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
    // The zero is the local field count. The views are passed by position, so their order must
    // follow the parent constructor's parameters. An id absent from the root yields null for that
    // view.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.discardChanges),
        root.findViewById(R.id.layout_all),
        root.findViewById(R.id.layout_camera1),
        root.findViewById(R.id.layout_camera2),
        root.findViewById(R.id.layout_camera3),
        root.findViewById(R.id.layout_camera4),
        root.findViewById(R.id.saveChanges),
        root.findViewById(R.id.spacing));
  }
}
