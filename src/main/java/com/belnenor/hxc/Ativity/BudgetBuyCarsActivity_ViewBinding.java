/*
 * Fills BudgetBuyCarsActivity's recycler view and back image fields from a source view, and nulls
 * both on unbind, which may run only once; a second call throws IllegalStateException.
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

// Generated code from Butter Knife. Do not modify!
public class BudgetBuyCarsActivity_ViewBinding<T extends BudgetBuyCarsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BudgetBuyCarsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from source or its view has a different type, so the layout
    // must contain both views.
    target.buycarsRecycleview = Utils.findRequiredViewAsType(source, R.id.buycars_recycleview, "field 'buycarsRecycleview'", RecyclerView.class);
    target.buycarImageBack = Utils.findRequiredViewAsType(source, R.id.buycar_image_back, "field 'buycarImageBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buycarsRecycleview = null;
    target.buycarImageBack = null;

    this.target = null;
  }
}
