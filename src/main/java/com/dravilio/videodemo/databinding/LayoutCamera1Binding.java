/*
 * Binds the layout_camera_1 layout: a LinearLayout root holding one FrameLayout with id
 * layout_camera1. inflate creates the tree and passes its root to bind, which either returns the
 * binding or throws a NullPointerException naming the missing id.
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

public final class LayoutCamera1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutCamera1;

  private LayoutCamera1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutCamera1) {
    this.rootView = rootView;
    this.layoutCamera1 = layoutCamera1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCamera1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; if attachToParent is true and parent is
    // null, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_camera_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCamera1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id the exception can name is layout_camera1. A root that is
    // not a LinearLayout fails the cast below with ClassCastException.
    missingId: {
      id = R.id.layout_camera1;
      FrameLayout layoutCamera1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera1 == null) {
        break missingId;
      }

      return new LayoutCamera1Binding((LinearLayout) rootView, layoutCamera1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
