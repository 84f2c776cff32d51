/*
 * Binds and releases the five views of MeFragment: the constructor, run by ButterKnife.bind, looks
 * up each id in the inflated layout and stores the view in the fragment's matching field, and
 * unbind clears those fields again. Each lookup is required, so a missing id or a view of another
 * type fails at bind time, naming the quoted field in the error.
 */
package com.belnenor.hxc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.myCollect = Utils.findRequiredViewAsType(source, R.id.my_collect, "field 'myCollect'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.meSet = Utils.findRequiredViewAsType(source, R.id.me_set, "field 'meSet'", TextView.class);
    target.systemSet = Utils.findRequiredViewAsType(source, R.id.system_set, "field 'systemSet'", TextView.class);
    target.nickname_text = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname_text'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCollect = null;
    target.profileImage = null;
    target.meSet = null;
    target.systemSet = null;
    // After this the fragment's view fields are null, so they must not be used once the binding is
    // cleared.
    target.nickname_text = null;

    this.target = null;
  }
}
