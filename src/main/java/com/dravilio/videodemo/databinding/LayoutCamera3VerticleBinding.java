/*
 * Binds the layout_camera_3_verticle layout to a LinearLayout root and three FrameLayout fields
 * for the ids layout_camera1, layout_camera2 and layout_camera3. Its fields, ids and lookup order
 * match LayoutCamera3Binding, and only the layout resource loaded by inflate differs. bind is the
 * one place where instances are created, and it stops with a NullPointerException naming the first
 * missing id.
 */
package com.dravilio.videodemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilio.videodemo.R;

public final class LayoutCamera3VerticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutCamera1;

  @NonNull
  public final FrameLayout layoutCamera2;

  @NonNull
  public final FrameLayout layoutCamera3;

  private LayoutCamera3VerticleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutCamera1, @NonNull FrameLayout layoutCamera2,
      @NonNull FrameLayout layoutCamera3) {
    this.rootView = rootView;
    this.layoutCamera1 = layoutCamera1;
    this.layoutCamera2 = layoutCamera2;
    this.layoutCamera3 = layoutCamera3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCamera3VerticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCamera3VerticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters. The root is added by hand
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_3_verticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCamera3VerticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each step overwrites id before its lookup, so after a break id is the failing entry; if only
    // layout_camera1 exists, the message names layout_camera2.
    missingId: {
      id = R.id.layout_camera1;
      FrameLayout layoutCamera1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera1 == null) {
        break missingId;
      }

      id = R.id.layout_camera2;
      FrameLayout layoutCamera2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera2 == null) {
        break missingId;
      }

      id = R.id.layout_camera3;
      FrameLayout layoutCamera3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera3 == null) {
        break missingId;
      }

      return new LayoutCamera3VerticleBinding((LinearLayout) rootView, layoutCamera1,
          layoutCamera2, layoutCamera3);
    }
    // getResourceName gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
