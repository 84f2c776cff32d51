/*
 * ButterKnife binding for the main screen. The constructor fills the three tab views plus the
 * camera and chat entries, and unbind empties all five.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type there; the quoted
    // field name appears in that error.
    target.mainTabHome = Utils.findRequiredViewAsType(source, R.id.main_tab_home, "field 'mainTabHome'", TextView.class);
    target.mainTabTwo = Utils.findRequiredViewAsType(source, R.id.main_tab_two, "field 'mainTabTwo'", TextView.class);
    target.mainTabMe = Utils.findRequiredViewAsType(source, R.id.main_tab_me, "field 'mainTabMe'", TextView.class);
    target.mainCamera = Utils.findRequiredViewAsType(source, R.id.main_camera, "field 'mainCamera'", TextView.class);
    target.mainChat = Utils.findRequiredViewAsType(source, R.id.main_chat, "field 'mainChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice is an error, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTabHome = null;
    target.mainTabTwo = null;
    target.mainTabMe = null;
    target.mainCamera = null;
    target.mainChat = null;

    this.target = null;
  }
}
