/*
 * Binds and releases the four views that NickNameActivity uses: the back image, save button, edit
 * box and counter text. Each lookup is required, so a layout that lacks one of the ids, or holds a
 * different view type there, makes the constructor throw. unbind clears the four fields and
 * target, and throws IllegalStateException if called again.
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

public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The found view is cast to the class passed here, so that class must match the view in the
    // layout.
    target.meSetNicknameBlack = Utils.findRequiredViewAsType(source, R.id.me_set_nickname_black, "field 'meSetNicknameBlack'", ImageView.class);
    target.meSetNicknameButton = Utils.findRequiredViewAsType(source, R.id.me_set_nickname_button, "field 'meSetNicknameButton'", Button.class);
    target.meSetNicknameEdittext = Utils.findRequiredViewAsType(source, R.id.me_set_nickname_edittext, "field 'meSetNicknameEdittext'", EditText.class);
    target.nicknameTextNum = Utils.findRequiredViewAsType(source, R.id.nickname_text_num, "field 'nicknameTextNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meSetNicknameBlack = null;
    // Setting the fields to null drops the activity's references to its views.
    target.meSetNicknameButton = null;
    target.meSetNicknameEdittext = null;
    target.nicknameTextNum = null;

    this.target = null;
  }
}
