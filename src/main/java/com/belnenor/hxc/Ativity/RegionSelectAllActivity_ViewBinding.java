/*
 * Fills RegionSelectAllActivity's back image and fragment container fields by looking up required
 * views by id and casting them to their declared types. unbind sets both fields to null and drops
 * the target. A second unbind throws IllegalStateException.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class RegionSelectAllActivity_ViewBinding<T extends RegionSelectAllActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegionSelectAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mapBlack = Utils.findRequiredViewAsType(source, R.id.map_black, "field 'mapBlack'", ImageView.class);
    // The container id bound here is the same id the activity uses as the target of every fragment
    // transaction.
    target.regionFragment = Utils.findRequiredViewAsType(source, R.id.region_fragment, "field 'regionFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapBlack = null;
    target.regionFragment = null;

    this.target = null;
  }
}
