/*
 * Binds the layout_camera_2_verticle layout to a LinearLayout root and two FrameLayout fields for
 * the ids layout_camera1 and layout_camera2. It matches LayoutCamera2Binding field for field, and
 * only the layout resource that inflate loads differs. As a result, both bindings expose their
 * frames under the same field names.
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

public final class LayoutCamera2VerticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutCamera1;

  @NonNull
  public final FrameLayout layoutCamera2;

  private LayoutCamera2VerticleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutCamera1, @NonNull FrameLayout layoutCamera2) {
    this.rootView = rootView;
    this.layoutCamera1 = layoutCamera1;
    this.layoutCamera2 = layoutCamera2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCamera2VerticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCamera2VerticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The addView below
    // does the attaching and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.layout_camera_2_verticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCamera2VerticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id on that entry; for
    // example, a tree holding only layout_camera2 reports layout_camera1.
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

      return new LayoutCamera2VerticleBinding((LinearLayout) rootView, layoutCamera1,
          layoutCamera2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
