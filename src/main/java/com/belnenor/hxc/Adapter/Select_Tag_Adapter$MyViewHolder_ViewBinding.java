/*
 * Wires the three views of a tag row into the holder's fields by view id, and clears them again on
 * unbind. The constructor looks each view up and casts it, and it fails if a view is missing.
 * Unbind sets the fields and the stored target to null.
 */
package com.belnenor.hxc.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class Select_Tag_Adapter$MyViewHolder_ViewBinding<T extends Select_Tag_Adapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Select_Tag_Adapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTagSelectTextview = Utils.findRequiredViewAsType(source, R.id.item_tag_select_textview, "field 'itemTagSelectTextview'", TextView.class);
    target.itemTagSelectImageview = Utils.findRequiredViewAsType(source, R.id.item_tag_select_imageview, "field 'itemTagSelectImageview'", CheckBox.class);
    target.itemTagSelectRl = Utils.findRequiredViewAsType(source, R.id.item_tag_select_rl, "field 'itemTagSelectRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so calling unbind a second time
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTagSelectTextview = null;
    target.itemTagSelectImageview = null;
    target.itemTagSelectRl = null;

    this.target = null;
  }
}
