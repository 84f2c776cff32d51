/*
 * Fills UserTextActivity's WebView and back image from the source view by id, each through a
 * required, type-checked lookup; unbind nulls both fields and the target.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class UserTextActivity_ViewBinding<T extends UserTextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserTextActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.uesrtextWebview = Utils.findRequiredViewAsType(source, R.id.uesrtext_webview, "field 'uesrtextWebview'", WebView.class);
    target.usertextBalck = Utils.findRequiredViewAsType(source, R.id.usertext_balck, "field 'usertextBalck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uesrtextWebview = null;
    target.usertextBalck = null;

    this.target = null;
  }
}
