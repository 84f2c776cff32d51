/*
 * Connects SeekCarActivity's three view fields to the inflated layout by id and sets them back to
 * null in unbind. A missing or mistyped view throws during construction, and a second unbind
 * throws because target is already cleared.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class SeekCarActivity_ViewBinding<T extends SeekCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SeekCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in the layout with the declared view type.
    target.seekcarEdit = Utils.findRequiredViewAsType(source, R.id.seekcar_edit, "field 'seekcarEdit'", EditText.class);
    target.seekcarClose = Utils.findRequiredViewAsType(source, R.id.seekcar_close, "field 'seekcarClose'", TextView.class);
    target.seekcarListview = Utils.findRequiredViewAsType(source, R.id.seekcar_listview, "field 'seekcarListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekcarEdit = null;
    target.seekcarClose = null;
    target.seekcarListview = null;

    this.target = null;
  }
}
