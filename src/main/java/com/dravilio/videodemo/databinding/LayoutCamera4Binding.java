/*
 * Wraps an inflated LinearLayout and exposes four FrameLayout descendants as final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which resolves
 * each child by resource id and only then calls the private constructor. If any of the four ids is
 * absent, no binding is built and a NullPointerException naming that id is thrown instead.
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

public final class LayoutCamera4Binding implements ViewBinding {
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

  private LayoutCamera4Binding(@NonNull LinearLayout rootView,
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
  public static LayoutCamera4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCamera4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_camera_4, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; the one-argument overload passes false and avoids this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCamera4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in this fixed order and the block is left at the first miss, so if
    // layout_camera1 and layout_camera3 are both absent, only layout_camera1 is reported.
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutCamera4Binding((LinearLayout) rootView, layoutCamera1, layoutCamera2,
          layoutCamera3, layoutCamera4);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
