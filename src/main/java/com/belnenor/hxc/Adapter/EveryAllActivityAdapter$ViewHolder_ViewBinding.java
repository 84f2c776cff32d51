/*
 * Attaches the five views of one all-cars row to a holder's fields and releases them on unbind.
 * The views are the card, title, intro, cover image and round brand image. All lookups happen once
 * per holder, in the constructor, and all of them must succeed.
 */
package com.belnenor.hxc.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EveryAllActivityAdapter$ViewHolder_ViewBinding<T extends EveryAllActivityAdapter.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public EveryAllActivityAdapter$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing from the row or the view is not of the requested
      // class. The row layout must therefore provide every one of these ids with a matching view
      // type.
      target.eventallItemview = (CardView)Utils.findRequiredViewAsType(source, R.id.eventall_itemview, "field 'eventallItemview'", CardView.class);
      target.everyAllTitleName = (TextView)Utils.findRequiredViewAsType(source, R.id.every_all_title_name, "field 'everyAllTitleName'", TextView.class);
      target.everyAllIntro = (TextView)Utils.findRequiredViewAsType(source, R.id.every_all_intro, "field 'everyAllIntro'", TextView.class);
      target.everyAllCover = (ImageView)Utils.findRequiredViewAsType(source, R.id.every_all_cover, "field 'everyAllCover'", ImageView.class);
      target.everyAllProfileImage = (CircleImageView)Utils.findRequiredViewAsType(source, R.id.every_all_profile_image, "field 'everyAllProfileImage'", CircleImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      EveryAllActivityAdapter.ViewHolder target = this.target;
      // A second unbind throws, because the first one cleared target. The fields are set to null
      // before target, so afterwards the holder keeps no view references.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.eventallItemview = null;
         target.everyAllTitleName = null;
         target.everyAllIntro = null;
         target.everyAllCover = null;
         target.everyAllProfileImage = null;
         this.target = null;
      }
   }
}
