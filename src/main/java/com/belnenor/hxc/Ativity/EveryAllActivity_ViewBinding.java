/*
 * Connects EveryAllActivity's seven view fields to the views under a root view, and clears them
 * again later. The constructor looks up each id in source and checks that the view has the field's
 * type. unbind sets every field and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class EveryAllActivity_ViewBinding<T extends EveryAllActivity> implements Unbinder {
  /**
   * Kept so that unbind clears the same activity. It is null after unbind, and unbind uses that to
   * detect a repeated call.
   */
  protected T target;

  @UiThread
  public EveryAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type. A mismatched layout therefore fails here at bind time
    // instead of later with a null field.
    target.everyAllRecyclerview = Utils.findRequiredViewAsType(source, R.id.every_all_recyclerview, "field 'everyAllRecyclerview'", RecyclerView.class);
    target.everyAllSwipRefresh = Utils.findRequiredViewAsType(source, R.id.every_all_swipRefresh, "field 'everyAllSwipRefresh'", SwipeRefreshLayout.class);
    target.everyAllErrorWebImage = Utils.findRequiredViewAsType(source, R.id.every_all_error_web_image, "field 'everyAllErrorWebImage'", ImageView.class);
    target.everyAllErrorWebText = Utils.findRequiredViewAsType(source, R.id.every_all_error_web_text, "field 'everyAllErrorWebText'", Button.class);
    target.everyAllErrorRl = Utils.findRequiredViewAsType(source, R.id.every_all_error_rl, "field 'everyAllErrorRl'", RelativeLayout.class);
    target.everyAllImageBack = Utils.findRequiredViewAsType(source, R.id.every_all_image_back, "field 'everyAllImageBack'", ImageView.class);
    target.everyAllRl = Utils.findRequiredViewAsType(source, R.id.every_all_rl, "field 'everyAllRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.everyAllRecyclerview = null;
    target.everyAllSwipRefresh = null;
    target.everyAllErrorWebImage = null;
    target.everyAllErrorWebText = null;
    target.everyAllErrorRl = null;
    target.everyAllImageBack = null;
    target.everyAllRl = null;

    this.target = null;
  }
}
