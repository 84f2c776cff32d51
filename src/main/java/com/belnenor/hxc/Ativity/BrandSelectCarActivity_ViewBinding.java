/*
 * Fills BrandSelectCarActivity's twelve bound fields with views looked up in a source view, and
 * clears them again on unbind. The constructor assigns each field from its layout id; unbind nulls
 * the same twelve fields and then drops the target, so an instance can be unbound only once.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;
import com.belnenor.hxc.View.FlowLayout;

// Generated code from Butter Knife. Do not modify!
public class BrandSelectCarActivity_ViewBinding<T extends BrandSelectCarActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public BrandSelectCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and uses the description string to name the field in its message.
    target.brandselectcarImageBack = Utils.findRequiredViewAsType(source, R.id.brandselectcar_image_back, "field 'brandselectcarImageBack'", ImageView.class);
    target.brandScFlowlayout = Utils.findRequiredViewAsType(source, R.id.brand_sc_flowlayout, "field 'brandScFlowlayout'", FlowLayout.class);
    target.brandScKorea = Utils.findRequiredViewAsType(source, R.id.brand_sc_korea, "field 'brandScKorea'", RelativeLayout.class);
    target.brandScGermany = Utils.findRequiredViewAsType(source, R.id.brand_sc_germany, "field 'brandScGermany'", RelativeLayout.class);
    target.brandScAmerica = Utils.findRequiredViewAsType(source, R.id.brand_sc_america, "field 'brandScAmerica'", RelativeLayout.class);
    target.brandScJapan = Utils.findRequiredViewAsType(source, R.id.brand_sc_japan, "field 'brandScJapan'", RelativeLayout.class);
    target.brandScChina = Utils.findRequiredViewAsType(source, R.id.brand_sc_china, "field 'brandScChina'", RelativeLayout.class);
    target.brandScFrance = Utils.findRequiredViewAsType(source, R.id.brand_sc_france, "field 'brandScFrance'", RelativeLayout.class);
    target.brandScEngland = Utils.findRequiredViewAsType(source, R.id.brand_sc_england, "field 'brandScEngland'", RelativeLayout.class);
    target.brandScItaly = Utils.findRequiredViewAsType(source, R.id.brand_sc_italy, "field 'brandScItaly'", RelativeLayout.class);
    target.brandScElse = Utils.findRequiredViewAsType(source, R.id.brand_sc_else, "field 'brandScElse'", RelativeLayout.class);
    target.brandScButton = Utils.findRequiredViewAsType(source, R.id.brand_sc_button, "field 'brandScButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once rather than writing into an activity whose bindings were
    // already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandselectcarImageBack = null;
    target.brandScFlowlayout = null;
    target.brandScKorea = null;
    target.brandScGermany = null;
    target.brandScAmerica = null;
    target.brandScJapan = null;
    target.brandScChina = null;
    target.brandScFrance = null;
    target.brandScEngland = null;
    target.brandScItaly = null;
    target.brandScElse = null;
    target.brandScButton = null;

    // Dropping the reference lets this binding no longer hold the activity.
    this.target = null;
  }
}
