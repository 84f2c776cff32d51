/*
 * Assigns TagActivity's ten bound views by id: the photo, the image that closes the screen, seven
 * tag text slots and the tag panel. Each is a required, type-checked lookup in the source view, so
 * binding fails at once if the layout lacks an id or holds another view class there. unbind nulls
 * the same fields and the stored target.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class TagActivity_ViewBinding<T extends TagActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TagActivity_ViewBinding(T target, View source) {
    // Keeps the activity so unbind can later clear its fields.
    this.target = target;

    target.photoImageview = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'photoImageview'", ImageView.class);
    target.tagPhotoBalck = Utils.findRequiredViewAsType(source, R.id.tag_photo_balck, "field 'tagPhotoBalck'", ImageView.class);
    target.tagOne = Utils.findRequiredViewAsType(source, R.id.tag_one, "field 'tagOne'", TextView.class);
    target.tagSeven = Utils.findRequiredViewAsType(source, R.id.tag_seven, "field 'tagSeven'", TextView.class);
    target.tagTwo = Utils.findRequiredViewAsType(source, R.id.tag_two, "field 'tagTwo'", TextView.class);
    target.tagThree = Utils.findRequiredViewAsType(source, R.id.tag_three, "field 'tagThree'", TextView.class);
    target.tagEngth = Utils.findRequiredViewAsType(source, R.id.tag_ength, "field 'tagEngth'", TextView.class);
    target.tagFore = Utils.findRequiredViewAsType(source, R.id.tag_fore, "field 'tagFore'", TextView.class);
    target.tagFive = Utils.findRequiredViewAsType(source, R.id.tag_five, "field 'tagFive'", TextView.class);
    target.tagInclude = Utils.findRequiredViewAsType(source, R.id.tag_include, "field 'tagInclude'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoImageview = null;
    target.tagPhotoBalck = null;
    target.tagOne = null;
    target.tagSeven = null;
    target.tagTwo = null;
    target.tagThree = null;
    target.tagEngth = null;
    target.tagFore = null;
    target.tagFive = null;
    target.tagInclude = null;

    this.target = null;
  }
}
