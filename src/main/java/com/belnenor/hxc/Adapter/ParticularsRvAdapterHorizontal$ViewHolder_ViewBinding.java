/*
 * Binds the five TextView fields of a ParticularsRvAdapterHorizontal.ViewHolder to views found by
 * id in a row view, and later releases them. After the constructor has stored every view, unbind
 * sets each field and the target to null, so each binding is released exactly once.
 */
package com.belnenor.hxc.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class ParticularsRvAdapterHorizontal$ViewHolder_ViewBinding<T extends ParticularsRvAdapterHorizontal.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ParticularsRvAdapterHorizontal$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If any of these ids is missing from source or is not a TextView, the lookup fails with a
    // message that names the quoted field.
    target.particularsRvitemYear = Utils.findRequiredViewAsType(source, R.id.particulars_rvitem_year, "field 'particularsRvitemYear'", TextView.class);
    target.particularsRvitemFirmmoney = Utils.findRequiredViewAsType(source, R.id.particulars_rvitem_firmmoney, "field 'particularsRvitemFirmmoney'", TextView.class);
    target.particularsRvitemFullpayment = Utils.findRequiredViewAsType(source, R.id.particulars_rvitem_fullpayment, "field 'particularsRvitemFullpayment'", TextView.class);
    target.particularsRvitemAssess = Utils.findRequiredViewAsType(source, R.id.particulars_rvitem_assess, "field 'particularsRvitemAssess'", TextView.class);
    target.particularsRvitemCarTypeName = Utils.findRequiredViewAsType(source, R.id.particulars_rvitem_carTypeName, "field 'particularsRvitemCarTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.particularsRvitemYear = null;
    target.particularsRvitemFirmmoney = null;
    target.particularsRvitemFullpayment = null;
    target.particularsRvitemAssess = null;
    target.particularsRvitemCarTypeName = null;

    this.target = null;
  }
}
