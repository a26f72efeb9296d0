/*
 * Binds an inflated form whose root is a CardView and exposes seventeen of its descendants as
 * final fields. These are five TextInputEditText inputs, a Spinner, a RadioGroup and two
 * RadioButtons, two Buttons, a TextView, three LinearLayouts, a second CardView and a
 * NestedScrollView. Both inflate overloads hand the inflated root to bind, which resolves every id
 * in a fixed order before calling the private constructor, so a returned binding has all seventeen
 * references set. If any id is absent, no instance is built and a NullPointerException naming that
 * id is thrown.
 */
package com.dravilio.videodemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravilio.videodemo.R;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutCameraSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a different CardView from the savecancel field, which bind finds by
   * id below the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton backCamera;

  @NonNull
  public final TextView camTitle;

  @NonNull
  public final Spinner cameraSource;

  @NonNull
  public final LinearLayout camsettingsform;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final RadioButton frontCamera;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final CardView savecancel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectAndroidCamera;

  /**
   * The group is bound as its own field, while backCamera and frontCamera are bound separately, so
   * each button can be reached without going through the group.
   */
  @NonNull
  public final RadioGroup selectedAndroidCamera;

  @NonNull
  public final Button submitbutton;

  @NonNull
  public final TextInputEditText url;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final LinearLayout usernameandpassword;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match that
   * call exactly, because several parameters share a type, such as the five TextInputEditText
   * inputs, and a swap would still compile.
   */
  private LayoutCameraSettingBinding(@NonNull CardView rootView, @NonNull RadioButton backCamera,
      @NonNull TextView camTitle, @NonNull Spinner cameraSource,
      @NonNull LinearLayout camsettingsform, @NonNull Button cancelButton,
      @NonNull TextInputEditText description, @NonNull RadioButton frontCamera,
      @NonNull TextInputEditText location, @NonNull TextInputEditText password,
      @NonNull CardView savecancel, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout selectAndroidCamera, @NonNull RadioGroup selectedAndroidCamera,
      @NonNull Button submitbutton, @NonNull TextInputEditText url,
      @NonNull TextInputEditText username, @NonNull LinearLayout usernameandpassword) {
    this.rootView = rootView;
    this.backCamera = backCamera;
    this.camTitle = camTitle;
    this.cameraSource = cameraSource;
    this.camsettingsform = camsettingsform;
    this.cancelButton = cancelButton;
    this.description = description;
    this.frontCamera = frontCamera;
    this.location = location;
    this.password = password;
    this.savecancel = savecancel;
    this.scrollView = scrollView;
    this.selectAndroidCamera = selectAndroidCamera;
    this.selectedAndroidCamera = selectedAndroidCamera;
    this.submitbutton = submitbutton;
    this.url = url;
    this.username = username;
    this.usernameandpassword = usernameandpassword;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params for the root, and
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.layout_camera_setting, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and the
    // block breaks, id still names the missing view.
    missingId: {
      id = R.id.backCamera;
      RadioButton backCamera = ViewBindings.findChildViewById(rootView, id);
      if (backCamera == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camel case, so cam_title binds to camTitle
      // and camera_source to cameraSource.
      id = R.id.cam_title;
      TextView camTitle = ViewBindings.findChildViewById(rootView, id);
      if (camTitle == null) {
        break missingId;
      }

      id = R.id.camera_source;
      // The result type is inferred from the variable, so a view with this id that is not a
      // Spinner fails with ClassCastException rather than returning null.
      Spinner cameraSource = ViewBindings.findChildViewById(rootView, id);
      if (cameraSource == null) {
        break missingId;
      }

      id = R.id.camsettingsform;
      LinearLayout camsettingsform = ViewBindings.findChildViewById(rootView, id);
      if (camsettingsform == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frontCamera;
      RadioButton frontCamera = ViewBindings.findChildViewById(rootView, id);
      if (frontCamera == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.savecancel;
      CardView savecancel = ViewBindings.findChildViewById(rootView, id);
      if (savecancel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_android_camera;
      LinearLayout selectAndroidCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectAndroidCamera == null) {
        break missingId;
      }

      id = R.id.selected_android_camera;
      RadioGroup selectedAndroidCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectedAndroidCamera == null) {
        break missingId;
      }

      id = R.id.submitbutton;
      Button submitbutton = ViewBindings.findChildViewById(rootView, id);
      if (submitbutton == null) {
        break missingId;
      }

      id = R.id.url;
      TextInputEditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameandpassword;
      LinearLayout usernameandpassword = ViewBindings.findChildViewById(rootView, id);
      if (usernameandpassword == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast throws ClassCastException if the layout's root
      // is not a CardView.
      return new LayoutCameraSettingBinding((CardView) rootView, backCamera, camTitle, cameraSource,
          camsettingsform, cancelButton, description, frontCamera, location, password, savecancel,
          scrollView, selectAndroidCamera, selectedAndroidCamera, submitbutton, url, username,
          usernameandpassword);
    }
    // Only the first missing id in lookup order is reported: a layout lacking both url and
    // username names only url, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
