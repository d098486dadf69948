// Stand-in for the data binding runtime's androidx.databinding.ViewDataBinding: the app has no
// data-bound layouts, so only the type is used.
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
