/*
 * Takes a `z1_2` out of its `ViewGroup` parent for use in an overlay, recording its layout params,
 * context, parent and former child index, then calls `P0(true)` on it.
 */
package ads.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.z1_2;

public final class WebViewOverlayHolder {
  public final ViewGroup.LayoutParams layoutParams;
  public final ViewGroup parentView;
  public final Context context;
  public final int childIndex;

  public WebViewOverlayHolder(z1_2 instance) throws OverlayException {
    this.layoutParams = instance.getLayoutParams();
    ViewParent parent = instance.getParent();
    this.context = instance.i0();
    if ((parent != null) && (parent instanceof ViewGroup)) {
      this.parentView = (ViewGroup) parent;
      // The index is read before `removeView`, because afterwards `indexOfChild` returns -1.
      this.childIndex = this.parentView.indexOfChild(instance.A());
      this.parentView.removeView(instance.A());
      instance.P0(true);
    } else {
      // Construction fails with `OverlayException` when the parent is missing or not a
      // `ViewGroup`, and nothing is removed in that case.
      throw new OverlayException("Could not get the parent of the WebView for an overlay.");
    }
  }
}
