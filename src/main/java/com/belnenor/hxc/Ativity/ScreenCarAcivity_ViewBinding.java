/*
 * Connects ScreenCarAcivity's annotated view fields to views in the inflated layout and later
 * disconnects them. The constructor fills every field by id, and unbind sets the same fields back
 * to null. The stored target is the state the two share, and clearing it makes a second unbind
 * fail.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class ScreenCarAcivity_ViewBinding<T extends ScreenCarAcivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScreenCarAcivity_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same activity fields later.
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so the layout and the field declarations must match.
    target.screencarRecyclerview = Utils.findRequiredViewAsType(source, R.id.screencar_recyclerview, "field 'screencarRecyclerview'", RecyclerView.class);
    target.screenEtMessage = Utils.findRequiredViewAsType(source, R.id.screen_et_message, "field 'screenEtMessage'", EditText.class);
    target.screenBtVoice = Utils.findRequiredViewAsType(source, R.id.screen_bt_voice, "field 'screenBtVoice'", ImageView.class);
    target.screenTvSend = Utils.findRequiredViewAsType(source, R.id.screen_tv_send, "field 'screenTvSend'", TextView.class);
    target.screenAllEdit = Utils.findRequiredViewAsType(source, R.id.screen_all_edit, "field 'screenAllEdit'", LinearLayout.class);
    target.screenAllVoiveEdit = Utils.findRequiredViewAsType(source, R.id.screen_all_voive_edit, "field 'screenAllVoiveEdit'", EditText.class);
    target.screenAllVoive = Utils.findRequiredViewAsType(source, R.id.screen_all_voive, "field 'screenAllVoive'", LinearLayout.class);
    target.screenColseVoice = Utils.findRequiredViewAsType(source, R.id.screen_colse_voice, "field 'screenColseVoice'", TextView.class);
    target.screenSpack = Utils.findRequiredViewAsType(source, R.id.screen_spack, "field 'screenSpack'", TextView.class);
    target.screenVoiceSend = Utils.findRequiredViewAsType(source, R.id.screen_voice_send, "field 'screenVoiceSend'", TextView.class);
    target.screenCarBlack = Utils.findRequiredViewAsType(source, R.id.screen_car_black, "field 'screenCarBlack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.screencarRecyclerview = null;
    target.screenEtMessage = null;
    target.screenBtVoice = null;
    target.screenTvSend = null;
    target.screenAllEdit = null;
    target.screenAllVoiveEdit = null;
    target.screenAllVoive = null;
    target.screenColseVoice = null;
    target.screenSpack = null;
    target.screenVoiceSend = null;
    target.screenCarBlack = null;

    // Dropping the reference marks this binding as cleared.
    this.target = null;
  }
}
