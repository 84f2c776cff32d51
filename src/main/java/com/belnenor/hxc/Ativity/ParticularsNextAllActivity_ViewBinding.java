/*
 * Fills the two view fields of ParticularsNextAllActivity by looking up required views by id in
 * the given root view and casting them to their declared types, and clears them again in unbind.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class ParticularsNextAllActivity_ViewBinding<T extends ParticularsNextAllActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParticularsNextAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, naming the field in the message.
    target.particularsNaImageBack = Utils.findRequiredViewAsType(source, R.id.particulars_na_image_back, "field 'particularsNaImageBack'", ImageView.class);
    target.particularsNaRecyclerview = Utils.findRequiredViewAsType(source, R.id.particulars_na_recyclerview, "field 'particularsNaRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.particularsNaImageBack = null;
    target.particularsNaRecyclerview = null;

    this.target = null;
  }
}
