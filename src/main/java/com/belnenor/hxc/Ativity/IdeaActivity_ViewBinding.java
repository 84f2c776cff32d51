/*
 * Sets IdeaActivity's four view fields from a root view and clears them later. Each lookup throws
 * IllegalStateException naming the field if the id is missing or the view has the wrong type.
 * unbind sets the fields and the target to null, and a second unbind throws.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class IdeaActivity_ViewBinding<T extends IdeaActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to mark the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public IdeaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iseaactivityBlack = Utils.findRequiredViewAsType(source, R.id.iseaactivity_black, "field 'iseaactivityBlack'", ImageView.class);
    target.iderEditText = Utils.findRequiredViewAsType(source, R.id.ider_editText, "field 'iderEditText'", EditText.class);
    target.iderTiJiao = Utils.findRequiredViewAsType(source, R.id.ider_TiJiao, "field 'iderTiJiao'", Button.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a repeated unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iseaactivityBlack = null;
    target.iderEditText = null;
    target.iderTiJiao = null;
    target.textNum = null;

    this.target = null;
  }
}
