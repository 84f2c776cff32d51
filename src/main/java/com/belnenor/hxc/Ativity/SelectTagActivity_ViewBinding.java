/*
 * Binds SelectTagActivity's back button, title and list: the constructor looks each one up by id
 * in source, throwing if it is absent or of another type, and unbind clears all three fields.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class SelectTagActivity_ViewBinding<T extends SelectTagActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.selectTagBlack = Utils.findRequiredViewAsType(source, R.id.select_tag_black, "field 'selectTagBlack'", ImageView.class);
    target.selectTagTitle = Utils.findRequiredViewAsType(source, R.id.select_tag_title, "field 'selectTagTitle'", TextView.class);
    target.selectTagRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_tag_recyclerview, "field 'selectTagRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectTagBlack = null;
    target.selectTagTitle = null;
    target.selectTagRecyclerview = null;

    this.target = null;
  }
}
