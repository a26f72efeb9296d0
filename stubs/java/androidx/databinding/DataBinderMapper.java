/*
 * Stand-in for androidx.databinding:databinding-runtime (see ViewDataBinding): the type of the
 * mapper that the data binding compiler generates for an app.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
