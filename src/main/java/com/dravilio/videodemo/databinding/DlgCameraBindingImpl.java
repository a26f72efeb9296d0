package com.dravilio.videodemo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravilio.videodemo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of dlg_camera: looks each view up once in the inflated root.
 */
public class DlgCameraBindingImpl extends DlgCameraBinding {
  public DlgCameraBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (ImageButton) root.findViewById(R.id.discardChanges),
        (LinearLayout) root.findViewById(R.id.layout_all),
        (LinearLayout) root.findViewById(R.id.layout_camera1),
        (LinearLayout) root.findViewById(R.id.layout_camera2),
        (LinearLayout) root.findViewById(R.id.layout_camera3),
        (LinearLayout) root.findViewById(R.id.layout_camera4),
        (MaterialButton) root.findViewById(R.id.saveChanges),
        (Space) root.findViewById(R.id.spacing));
  }
}
