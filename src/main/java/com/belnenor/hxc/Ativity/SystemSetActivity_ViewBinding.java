/*
 * Fills SystemSetActivity's five view fields from the given root view by id, each through a
 * required, type-checked lookup, so a missing or mismatched view fails at bind time; unbind clears
 * them again.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class SystemSetActivity_ViewBinding<T extends SystemSetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or holds another view
    // class.
    target.systemSetBlack = Utils.findRequiredViewAsType(source, R.id.system_set_black, "field 'systemSetBlack'", ImageView.class);
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clear_cache, "field 'clearCache'", RelativeLayout.class);
    target.idea = Utils.findRequiredViewAsType(source, R.id.idea, "field 'idea'", RelativeLayout.class);
    target.editLogin = Utils.findRequiredViewAsType(source, R.id.edit_login, "field 'editLogin'", Button.class);
    target.dataClean = Utils.findRequiredViewAsType(source, R.id.data_clean, "field 'dataClean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call reaches this throw
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.systemSetBlack = null;
    target.clearCache = null;
    target.idea = null;
    target.editLogin = null;
    target.dataClean = null;

    this.target = null;
  }
}
