/*
 * Binds SetSexActivity's seven views: the constructor finds each by id in source and casts it,
 * throwing if one is missing or of another type, and unbind sets all seven fields to null.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class SetSexActivity_ViewBinding<T extends SetSexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetSexActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.meSexBlack = Utils.findRequiredViewAsType(source, R.id.me_sex_black, "field 'meSexBlack'", ImageView.class);
    target.boyImage = Utils.findRequiredViewAsType(source, R.id.boy_image, "field 'boyImage'", ImageView.class);
    target.boyRl = Utils.findRequiredViewAsType(source, R.id.boy_rl, "field 'boyRl'", RelativeLayout.class);
    target.girlImage = Utils.findRequiredViewAsType(source, R.id.girl_image, "field 'girlImage'", ImageView.class);
    target.girlRl = Utils.findRequiredViewAsType(source, R.id.girl_rl, "field 'girlRl'", RelativeLayout.class);
    // boy and girl are the row labels whose text the activity sends as the chosen sex.
    target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", TextView.class);
    target.girl = Utils.findRequiredViewAsType(source, R.id.girl, "field 'girl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after it has run throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meSexBlack = null;
    target.boyImage = null;
    target.boyRl = null;
    target.girlImage = null;
    target.girlRl = null;
    target.boy = null;
    target.girl = null;

    this.target = null;
  }
}
