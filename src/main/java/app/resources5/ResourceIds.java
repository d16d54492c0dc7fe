/*
 * Exposes one view resource id through a public static, non-final field.
 */
package app.resources5;

import com.rentedor.R;

public final class ResourceIds {
    public static int viewId = R.id.viewBottomSheetDragHandler;
}
