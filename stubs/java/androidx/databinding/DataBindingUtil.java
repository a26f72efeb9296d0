/*
 * Stand-in for androidx.databinding:databinding-runtime (see ViewDataBinding): the default
 * component and the lookup of a layout's binding through the app's DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
  /** The app sets no default binding component. */
  public static Object getDefaultComponent() {
    return null;
  }

  static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
    ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
    if (binding == null) {
      throw new IllegalArgumentException("View is not a binding layout: " + root);
    }
    return binding;
  }
}
