/*
 * Binds SelectCarActivity's six view fields: the constructor finds each view by id under source
 * and casts it to the field's type, and unbind sets every field back to null.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

/**
 * The type parameter lets a subclass of the activity be bound through the same field set.
 */
public class SelectCarActivity_ViewBinding<T extends SelectCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, and names the field
    // in its message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ViewPager.class);
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", RadioButton.class);
    target.imageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'imageTwo'", RadioButton.class);
    target.imageThree = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'imageThree'", RadioButton.class);
    target.selectcarBlack = Utils.findRequiredViewAsType(source, R.id.selectcar_black, "field 'selectcarBlack'", ImageView.class);
    target.selectCarButton = Utils.findRequiredViewAsType(source, R.id.select_car_button, "field 'selectCarButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: after it clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.imageOne = null;
    target.imageTwo = null;
    target.imageThree = null;
    target.selectcarBlack = null;
    target.selectCarButton = null;

    this.target = null;
  }
}
