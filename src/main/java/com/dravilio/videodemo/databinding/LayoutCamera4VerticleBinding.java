/*
 * Binds the four FrameLayout descendants of an inflated LinearLayout to final fields, with the
 * same fields, constructor and lookup steps as LayoutCamera4Binding; only the layout resource
 * passed to the inflater differs. Callers use an inflate overload or hand an existing view to
 * bind, which checks all four ids before building the instance. A layout lacking any of them
 * throws a NullPointerException naming the first missing id, so a returned binding never holds a
 * null field.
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

public final class LayoutCamera4VerticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutCamera1;

  @NonNull
  public final FrameLayout layoutCamera2;

  @NonNull
  public final FrameLayout layoutCamera3;

  @NonNull
  public final FrameLayout layoutCamera4;

  private LayoutCamera4VerticleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutCamera1, @NonNull FrameLayout layoutCamera2,
      @NonNull FrameLayout layoutCamera3, @NonNull FrameLayout layoutCamera4) {
    this.rootView = rootView;
    this.layoutCamera1 = layoutCamera1;
    this.layoutCamera2 = layoutCamera2;
    this.layoutCamera3 = layoutCamera3;
    this.layoutCamera4 = layoutCamera4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCamera4VerticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCamera4VerticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_camera_4_verticle, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCamera4VerticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out on a null result leaves id naming the view that
    // was not found; with both layout_camera2 and layout_camera4 missing, the error names
    // layout_camera2.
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

      id = R.id.layout_camera4;
      FrameLayout layoutCamera4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera4 == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new LayoutCamera4VerticleBinding((LinearLayout) rootView, layoutCamera1, layoutCamera2,
          layoutCamera3, layoutCamera4);
    }
    // The int id is converted to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
