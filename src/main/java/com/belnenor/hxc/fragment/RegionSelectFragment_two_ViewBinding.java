/*
 * Binds the fragment's city RecyclerView by id when constructed and nulls it in unbind. Calling
 * unbind again throws because target has been cleared.
 */
package com.belnenor.hxc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

/**
 * Connects RegionSelectFragment_two's city list to its layout.
 */
public class RegionSelectFragment_two_ViewBinding<T extends RegionSelectFragment_two> implements Unbinder {
  protected T target;

  @UiThread
  public RegionSelectFragment_two_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field name if list_city is absent from source or is not a
    // RecyclerView.
    target.listCity = Utils.findRequiredViewAsType(source, R.id.list_city, "field 'listCity'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listCity = null;

    this.target = null;
  }
}
