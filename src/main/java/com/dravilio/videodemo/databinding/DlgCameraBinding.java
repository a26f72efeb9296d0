/*
 * Exposes the views of the dlg_camera layout through the data binding library: two buttons, a
 * spacer and five linear layouts, each held in a final field. Every inflate and bind overload ends
 * in a ViewDataBinding call keyed by R.layout.dlg_camera. The shorter overloads fill in
 * DataBindingUtil's default component, and the deprecated ones let the caller pass a component of
 * their own.
 */
package com.dravilio.videodemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravilio.videodemo.R;
import com.google.android.material.button.MaterialButton;

/**
 * The class is abstract and its constructor is protected, so callers do not construct it directly;
 * they get an instance from the static inflate or bind methods.
 */
public abstract class DlgCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton discardChanges;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutCamera1;

  @NonNull
  public final LinearLayout layoutCamera2;

  @NonNull
  public final LinearLayout layoutCamera3;

  @NonNull
  public final LinearLayout layoutCamera4;

  @NonNull
  public final MaterialButton saveChanges;

  @NonNull
  public final Space spacing;

  protected DlgCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton discardChanges, LinearLayout layoutAll, LinearLayout layoutCamera1,
      LinearLayout layoutCamera2, LinearLayout layoutCamera3, LinearLayout layoutCamera4,
      MaterialButton saveChanges, Space spacing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discardChanges = discardChanges;
    this.layoutAll = layoutAll;
    this.layoutCamera1 = layoutCamera1;
    this.layoutCamera2 = layoutCamera2;
    this.layoutCamera3 = layoutCamera3;
    this.layoutCamera4 = layoutCamera4;
    this.saveChanges = saveChanges;
    this.spacing = spacing;
  }

  @NonNull
  public static DlgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dlg_camera into root and attaches it only when attachToRoot is
    // true; the type argument makes the result this binding type.
    return ViewDataBinding.<DlgCameraBinding>inflateInternal(inflater, R.layout.dlg_camera, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached nowhere and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<DlgCameraBinding>inflateInternal(inflater, R.layout.dlg_camera, null, false, component);
  }

  public static DlgCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgCameraBinding)bind(component, view, R.layout.dlg_camera);
  }
}
