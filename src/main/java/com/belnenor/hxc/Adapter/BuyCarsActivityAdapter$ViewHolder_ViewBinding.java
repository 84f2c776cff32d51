/*
 * Connects the three views of one buy-cars list row to a holder's fields, and releases them later.
 * The constructor looks up each view by id inside the row and casts it. unbind clears the fields
 * and the held target.
 */
package com.belnenor.hxc.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class BuyCarsActivityAdapter$ViewHolder_ViewBinding<T extends BuyCarsActivityAdapter.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public BuyCarsActivityAdapter$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // The lookup throws if a view is missing from the row or has another type, so the row layout
      // must contain all three ids.
      target.buycarsImageCar = (ImageView)Utils.findRequiredViewAsType(source, R.id.buycars_image_car, "field 'buycarsImageCar'", ImageView.class);
      target.buycarsTextIntro = (TextView)Utils.findRequiredViewAsType(source, R.id.buycars_text_intro, "field 'buycarsTextIntro'", TextView.class);
      target.buycarsTextPrice = (TextView)Utils.findRequiredViewAsType(source, R.id.buycars_text_price, "field 'buycarsTextPrice'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BuyCarsActivityAdapter.ViewHolder target = this.target;
      // A second call to unbind throws, because the first call set target to null.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.buycarsImageCar = null;
         target.buycarsTextIntro = null;
         target.buycarsTextPrice = null;
         this.target = null;
      }
   }
}
