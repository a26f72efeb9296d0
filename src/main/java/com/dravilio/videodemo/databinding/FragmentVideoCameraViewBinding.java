/*
 * Binds the views of the fragment_video_camera_view layout, whose root is a RelativeLayout. bind
 * looks up ten children: a FrameLayout, a SurfaceView, three TextViews, three ImageViews, an
 * ImageButton and a LinearLayout. inflate creates the view tree and hands its root to bind. bind
 * resolves every id in a fixed order and either builds the binding or throws, naming the first id
 * it did not find.
 */
package com.dravilio.videodemo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilio.videodemo.R;

/**
 * The private constructor is called only from bind, after all ten lookups have succeeded, so each
 * public field holds a view from the tree passed to bind.
 */
public final class FragmentVideoCameraViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraSourcePreview;

  @NonNull
  public final ImageView closeCamView;

  @NonNull
  public final TextView logs;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final LinearLayout pauseContainer;

  @NonNull
  public final SurfaceView rtspPreview;

  @NonNull
  public final ImageView settingsAction;

  @NonNull
  public final ImageView toogleCamera;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvFps;

  private FragmentVideoCameraViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraSourcePreview, @NonNull ImageView closeCamView,
      @NonNull TextView logs, @NonNull ImageButton pauseButton,
      @NonNull LinearLayout pauseContainer, @NonNull SurfaceView rtspPreview,
      @NonNull ImageView settingsAction, @NonNull ImageView toogleCamera,
      @NonNull TextView tvCameraName, @NonNull TextView tvFps) {
    this.rootView = rootView;
    this.cameraSourcePreview = cameraSourcePreview;
    this.closeCamView = closeCamView;
    this.logs = logs;
    this.pauseButton = pauseButton;
    this.pauseContainer = pauseContainer;
    this.rtspPreview = rtspPreview;
    this.settingsAction = settingsAction;
    this.toogleCamera = toogleCamera;
    this.tvCameraName = tvCameraName;
    this.tvFps = tvFps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is given only so the root gets matching layout parameters; the attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_video_camera_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so getRoot returns exactly the view
    // that was inflated.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCameraViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks here with id left on the failing entry. For instance, if the first
    // three views exist but pauseButton does not, id equals R.id.pauseButton and later ids such as
    // rtsp_preview are never tried.
    missingId: {
      id = R.id.camera_source_preview;
      FrameLayout cameraSourcePreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraSourcePreview == null) {
        break missingId;
      }

      id = R.id.close_cam_view;
      ImageView closeCamView = ViewBindings.findChildViewById(rootView, id);
      if (closeCamView == null) {
        break missingId;
      }

      id = R.id.logs;
      TextView logs = ViewBindings.findChildViewById(rootView, id);
      if (logs == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.pauseContainer;
      LinearLayout pauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseContainer == null) {
        break missingId;
      }

      id = R.id.rtsp_preview;
      SurfaceView rtspPreview = ViewBindings.findChildViewById(rootView, id);
      if (rtspPreview == null) {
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

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentVideoCameraViewBinding((RelativeLayout) rootView, cameraSourcePreview,
          closeCamView, logs, pauseButton, pauseContainer, rtspPreview, settingsAction,
          toogleCamera, tvCameraName, tvFps);
    }
    // Turns the failing id into its full resource name, so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
