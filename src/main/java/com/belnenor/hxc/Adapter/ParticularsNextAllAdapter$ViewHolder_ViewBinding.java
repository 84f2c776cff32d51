/*
 * Fills and clears the five TextView fields of a ParticularsNextAllAdapter.ViewHolder from a row
 * view. The constructor looks up each view by id in source and stores it in the holder. unbind
 * later sets those same fields and the target back to null, so each binding can be released only
 * once.
 */
package com.belnenor.hxc.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class ParticularsNextAllAdapter$ViewHolder_ViewBinding<T extends ParticularsNextAllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ParticularsNextAllAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from source or is not a TextView, and the
    // message names the quoted field, so the row layout must contain all five ids.
    target.particularsNaRvitemYear = Utils.findRequiredViewAsType(source, R.id.particulars_na_rvitem_year, "field 'particularsNaRvitemYear'", TextView.class);
    target.particularsNaRvitemFirmmoney = Utils.findRequiredViewAsType(source, R.id.particulars_na_rvitem_firmmoney, "field 'particularsNaRvitemFirmmoney'", TextView.class);
    target.particularsNaRvitemFullpayment = Utils.findRequiredViewAsType(source, R.id.particulars_na_rvitem_fullpayment, "field 'particularsNaRvitemFullpayment'", TextView.class);
    target.particularsNaRvitemAssess = Utils.findRequiredViewAsType(source, R.id.particulars_na_rvitem_assess, "field 'particularsNaRvitemAssess'", TextView.class);
    target.particularsNaRvitemCarTypeName = Utils.findRequiredViewAsType(source, R.id.particulars_na_rvitem_carTypeName, "field 'particularsNaRvitemCarTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and ends here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.particularsNaRvitemYear = null;
    target.particularsNaRvitemFirmmoney = null;
    target.particularsNaRvitemFullpayment = null;
    target.particularsNaRvitemAssess = null;
    target.particularsNaRvitemCarTypeName = null;

    this.target = null;
  }
}
