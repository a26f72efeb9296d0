/*
 * Binds the views of the fragment_cameras layout to final fields, either by inflating the layout
 * or by taking a root that is already inflated. Both inflate overloads end in bind. bind looks up
 * nine child views by id in a fixed order and stops at the first one it cannot find. Callers then
 * reach the views through the public fields and reach the root ConstraintLayout through getRoot.
 */
package com.dravilio.videodemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilio.videodemo.R;

/**
 * The private constructor is called only from bind, after every lookup has returned non-null, so
 * none of the fields is ever null.
 */
public final class FragmentCamerasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout camerasConstraint;

  @NonNull
  public final RelativeLayout layoutFrameCameras;

  @NonNull
  public final LinearLayout layoutSelectCamera;

  @NonNull
  public final LinearLayout placeholder1;

  @NonNull
  public final RelativeLayout popupContainer;

  @NonNull
  public final ConstraintLayout popupWindow;

  @NonNull
  public final ImageView settingsAction;

  @NonNull
  public final ImageView toogleCamera;

  @NonNull
  public final TextView tvCameraSelect;

  private FragmentCamerasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout camerasConstraint, @NonNull RelativeLayout layoutFrameCameras,
      @NonNull LinearLayout layoutSelectCamera, @NonNull LinearLayout placeholder1,
      @NonNull RelativeLayout popupContainer, @NonNull ConstraintLayout popupWindow,
      @NonNull ImageView settingsAction, @NonNull ImageView toogleCamera,
      @NonNull TextView tvCameraSelect) {
    this.rootView = rootView;
    this.camerasConstraint = camerasConstraint;
    this.layoutFrameCameras = layoutFrameCameras;
    this.layoutSelectCamera = layoutSelectCamera;
    this.placeholder1 = placeholder1;
    this.popupContainer = popupContainer;
    this.popupWindow = popupWindow;
    this.settingsAction = settingsAction;
    this.toogleCamera = toogleCamera;
    this.tvCameraSelect = tvCameraSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the root still takes layout
    // parameters from the parent but is added to it separately below.
    View root = inflater.inflate(R.layout.fragment_cameras, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException; if
    // attachToParent is false, the root is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamerasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // This is a labeled block: a null lookup breaks out to the code after it, and id still holds
    // the id that failed. For example, if cameras_constraint is found but layout_frame_cameras is
    // not, the break leaves id at R.id.layout_frame_cameras and the exception names that resource,
    // never a later one.
    missingId: {
      id = R.id.cameras_constraint;
      ConstraintLayout camerasConstraint = ViewBindings.findChildViewById(rootView, id);
      if (camerasConstraint == null) {
        break missingId;
      }

      id = R.id.layout_frame_cameras;
      RelativeLayout layoutFrameCameras = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameCameras == null) {
        break missingId;
      }

      id = R.id.layout_selectCamera;
      LinearLayout layoutSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCamera == null) {
        break missingId;
      }

      id = R.id.placeholder1;
      LinearLayout placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.popup_container;
      RelativeLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.popup_window;
      ConstraintLayout popupWindow = ViewBindings.findChildViewById(rootView, id);
      if (popupWindow == null) {
        break missingId;
      }

      id = R.id.settings_action;
      ImageView settingsAction = ViewBindings.findChildViewById(rootView, id);
      if (settingsAction == null) {
        break missingId;
      }

      id = R.id.toogle_camera;
      ImageView toogleCamera = ViewBindings.findChildViewById(rootView, id);
      if (toogleCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_select;
      TextView tvCameraSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSelect == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException
      // here, after all nine lookups have succeeded.
      return new FragmentCamerasBinding((ConstraintLayout) rootView, camerasConstraint,
          layoutFrameCameras, layoutSelectCamera, placeholder1, popupContainer, popupWindow,
          settingsAction, toogleCamera, tvCameraSelect);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
