/*
 * Binds the six views of the MeSetActivity layout to the activity's fields by id and clears them
 * again. The constructor must run after the layout is set. unbind may be called once; a second
 * call throws because the target is already null.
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

public class MeSetActivity_ViewBinding<T extends MeSetActivity> implements Unbinder {
  /**
   * Null once unbind has run; the null check at the start of unbind relies on this.
   */
  protected T target;

  @UiThread
  public MeSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong widget type fails here, naming the field in the error.
    target.mesetBlack = Utils.findRequiredViewAsType(source, R.id.meset_black, "field 'mesetBlack'", ImageView.class);
    target.mesetImage = Utils.findRequiredViewAsType(source, R.id.meset_image, "field 'mesetImage'", ImageView.class);
    target.mesetNicknameRl = Utils.findRequiredViewAsType(source, R.id.meset_nickname_rl, "field 'mesetNicknameRl'", RelativeLayout.class);
    target.mesetNickname = Utils.findRequiredViewAsType(source, R.id.meset_nickname, "field 'mesetNickname'", TextView.class);
    target.mesetSexRl = Utils.findRequiredViewAsType(source, R.id.meset_sex_rl, "field 'mesetSexRl'", RelativeLayout.class);
    target.mesetSex = Utils.findRequiredViewAsType(source, R.id.meset_sex, "field 'mesetSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mesetBlack = null;
    target.mesetImage = null;
    target.mesetNicknameRl = null;
    target.mesetNickname = null;
    target.mesetSexRl = null;
    target.mesetSex = null;

    this.target = null;
  }
}
