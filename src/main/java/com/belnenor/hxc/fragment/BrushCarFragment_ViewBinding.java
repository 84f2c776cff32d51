/*
 * Binds six views of BrushCarFragment. The constructor looks each view up by id in source and
 * stores it in the matching fragment field, and unbind sets those fields back to null. Calling
 * unbind a second time throws, because target is cleared at the end of the first call.
 */
package com.belnenor.hxc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

/**
 * Connects BrushCarFragment's fields to the views in its layout.
 */
public class BrushCarFragment_ViewBinding<T extends BrushCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BrushCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing from source
    // or the view has a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
    target.brushcarErrorWeb = Utils.findRequiredViewAsType(source, R.id.brushcar_error_web_image, "field 'brushcarErrorWeb'", ImageView.class);
    target.brushcarErrorWebText = Utils.findRequiredViewAsType(source, R.id.brushcar_error_web_text, "field 'brushcarErrorWebText'", Button.class);
    target.brushcarErrorRl = Utils.findRequiredViewAsType(source, R.id.brushcar_error_rl, "field 'brushcarErrorRl'", RelativeLayout.class);
    target.brushcarRl = Utils.findRequiredViewAsType(source, R.id.brushcar_rl, "field 'brushcarRl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.swipRefresh = null;
    target.brushcarErrorWeb = null;
    target.brushcarErrorWebText = null;
    target.brushcarErrorRl = null;
    target.brushcarRl = null;

    // Dropping the reference means this binding no longer holds the fragment after unbinding.
    this.target = null;
  }
}
