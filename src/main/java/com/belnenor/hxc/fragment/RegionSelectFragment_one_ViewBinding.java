/*
 * Binds the fragment's province RecyclerView by id in the constructor and clears it in unbind. A
 * second unbind throws because target is already null.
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
 * Connects RegionSelectFragment_one's province list to its layout.
 */
public class RegionSelectFragment_one_ViewBinding<T extends RegionSelectFragment_one> implements Unbinder {
  protected T target;

  @UiThread
  public RegionSelectFragment_one_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field name if the layout lacks list_province or that view is not a
    // RecyclerView.
    target.listProvince = Utils.findRequiredViewAsType(source, R.id.list_province, "field 'listProvince'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listProvince = null;

    this.target = null;
  }
}
