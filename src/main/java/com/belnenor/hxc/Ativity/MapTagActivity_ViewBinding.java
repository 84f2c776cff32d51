/*
 * Binds the twelve views of a MapTagActivity layout to the activity's fields and clears them
 * again. The constructor looks up each id under the given source view and casts it to the field's
 * widget type, so it has to run after the layout is in place. unbind nulls every field and drops
 * the target. It works once only: a second call finds target null and throws.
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

public class MapTagActivity_ViewBinding<T extends MapTagActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  @UiThread
  public MapTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another widget type fails here, with
    // the quoted field name in the message, instead of failing later at first use.
    target.maptagBlack = Utils.findRequiredViewAsType(source, R.id.maptag_black, "field 'maptagBlack'", ImageView.class);
    target.maptagMenRl = Utils.findRequiredViewAsType(source, R.id.maptag_men_rl, "field 'maptagMenRl'", RelativeLayout.class);
    target.maptagMen = Utils.findRequiredViewAsType(source, R.id.maptag_men, "field 'maptagMen'", TextView.class);
    target.maptagInterestRl = Utils.findRequiredViewAsType(source, R.id.maptag_interest_rl, "field 'maptagInterestRl'", RelativeLayout.class);
    target.maptagInterest = Utils.findRequiredViewAsType(source, R.id.maptag_interest, "field 'maptagInterest'", TextView.class);
    target.maptagSiginRl = Utils.findRequiredViewAsType(source, R.id.maptag_sigin_rl, "field 'maptagSiginRl'", RelativeLayout.class);
    target.maptagSigin = Utils.findRequiredViewAsType(source, R.id.maptag_sigin, "field 'maptagSigin'", TextView.class);
    target.maptagMusicRl = Utils.findRequiredViewAsType(source, R.id.maptag_music_rl, "field 'maptagMusicRl'", RelativeLayout.class);
    target.maptagMusic = Utils.findRequiredViewAsType(source, R.id.maptag_music, "field 'maptagMusic'", TextView.class);
    target.maptagRegionRl = Utils.findRequiredViewAsType(source, R.id.maptag_region_rl, "field 'maptagRegionRl'", RelativeLayout.class);
    target.maptagRegion = Utils.findRequiredViewAsType(source, R.id.maptag_region, "field 'maptagRegion'", TextView.class);
    target.maptagButton = Utils.findRequiredViewAsType(source, R.id.maptag_button, "field 'maptagButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views so they are not kept alive through the activity
    // object.
    target.maptagBlack = null;
    target.maptagMenRl = null;
    target.maptagMen = null;
    target.maptagInterestRl = null;
    target.maptagInterest = null;
    target.maptagSiginRl = null;
    target.maptagSigin = null;
    target.maptagMusicRl = null;
    target.maptagMusic = null;
    target.maptagRegionRl = null;
    target.maptagRegion = null;
    target.maptagButton = null;

    this.target = null;
  }
}
