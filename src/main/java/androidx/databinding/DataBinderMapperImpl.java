package androidx.databinding;

import android.view.View;

import com.dravilio.videodemo.R;
import com.dravilio.videodemo.databinding.DlgCameraBindingImpl;

/**
 * Maps each data binding layout of the app to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.dlg_camera) {
      return new DlgCameraBindingImpl(bindingComponent, view);
    }
    return null;
  }
}
