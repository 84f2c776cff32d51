/*
 * Fills the ten view fields of ActionSelectCarActivity from its layout by id, casting each one to
 * ImageView or RelativeLayout, and clears them again on unbind. A missing view or a wrong type
 * fails in the constructor, with the quoted field name in the error message.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class ActionSelectCarActivity_ViewBinding<T extends ActionSelectCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActionSelectCarActivity_ViewBinding(T target, View source) {
    // The target is kept only so that unbind can reach the same fields later.
    this.target = target;

    // Every lookup searches the source view passed in, so the layout must already be in place
    // before this constructor runs.
    target.actionselectcarImageBack = Utils.findRequiredViewAsType(source, R.id.actionselectcar_image_back, "field 'actionselectcarImageBack'", ImageView.class);
    target.actionOne = Utils.findRequiredViewAsType(source, R.id.action_one, "field 'actionOne'", RelativeLayout.class);
    target.actionTwo = Utils.findRequiredViewAsType(source, R.id.action_two, "field 'actionTwo'", RelativeLayout.class);
    target.actionThree = Utils.findRequiredViewAsType(source, R.id.action_three, "field 'actionThree'", RelativeLayout.class);
    target.actionFore = Utils.findRequiredViewAsType(source, R.id.action_fore, "field 'actionFore'", RelativeLayout.class);
    target.actionFire = Utils.findRequiredViewAsType(source, R.id.action_fire, "field 'actionFire'", RelativeLayout.class);
    target.actionSix = Utils.findRequiredViewAsType(source, R.id.action_six, "field 'actionSix'", RelativeLayout.class);
    target.actionSeven = Utils.findRequiredViewAsType(source, R.id.action_seven, "field 'actionSeven'", RelativeLayout.class);
    target.actionEngth = Utils.findRequiredViewAsType(source, R.id.action_ength, "field 'actionEngth'", RelativeLayout.class);
    target.actionNine = Utils.findRequiredViewAsType(source, R.id.action_nine, "field 'actionNine'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is set to null after the first unbind, a second call throws here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionselectcarImageBack = null;
    target.actionOne = null;
    target.actionTwo = null;
    target.actionThree = null;
    target.actionFore = null;
    target.actionFire = null;
    target.actionSix = null;
    target.actionSeven = null;
    target.actionEngth = null;
    target.actionNine = null;

    // Dropping the reference lets the activity be released and marks this binding as cleared.
    this.target = null;
  }
}
