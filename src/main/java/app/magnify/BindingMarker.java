/*
 * Empty class whose only role is carrying the binding build annotation.
 */
package app.magnify;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingMarker {
}
