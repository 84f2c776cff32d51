/*
 * Binds the four views of ScreenCarFragment to its fields when ButterKnife.bind runs, and fails at
 * once if an id is missing or belongs to another view type; unbind sets the fields back to null.
 */
package com.belnenor.hxc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class ScreenCarFragment_ViewBinding<T extends ScreenCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScreenCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.screenBudgetCar = Utils.findRequiredViewAsType(source, R.id.screen_budget_car, "field 'screenBudgetCar'", ImageView.class);
    target.screenBrandCar = Utils.findRequiredViewAsType(source, R.id.screen_brand_car, "field 'screenBrandCar'", ImageView.class);
    target.screenActionCar = Utils.findRequiredViewAsType(source, R.id.screen_action_car, "field 'screenActionCar'", ImageView.class);
    target.screencarSeek = Utils.findRequiredViewAsType(source, R.id.screencar_seek, "field 'screencarSeek'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.screenBudgetCar = null;
    target.screenBrandCar = null;
    target.screenActionCar = null;
    // After this the fragment's view fields are null, so its click handling must not be used once
    // the binding is cleared.
    target.screencarSeek = null;

    this.target = null;
  }
}
