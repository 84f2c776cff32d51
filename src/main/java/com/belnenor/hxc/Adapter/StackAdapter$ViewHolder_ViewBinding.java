/*
 * ButterKnife binding for the home card holder. The constructor fills the three view fields from
 * the card view, and unbind empties them so the holder drops its view references.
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

/**
 * Looks up the card's views once and clears them again on unbind.
 */
public class StackAdapter$ViewHolder_ViewBinding<T extends StackAdapter.ViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public StackAdapter$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Throws if the card layout lacks the id or holds another view type there, naming the field
      // in the message.
      target.stackItemImage = (ImageView)Utils.findRequiredViewAsType(source, R.id.stack_item_image, "field 'stackItemImage'", ImageView.class);
      target.stackItemSeries = (TextView)Utils.findRequiredViewAsType(source, R.id.stack_item_series, "field 'stackItemSeries'", TextView.class);
      target.stackItemSlogan = (TextView)Utils.findRequiredViewAsType(source, R.id.stack_item_slogan, "field 'stackItemSlogan'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      StackAdapter.ViewHolder target = this.target;
      // A second unbind is an error, not a no-op.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.stackItemImage = null;
         target.stackItemSeries = null;
         target.stackItemSlogan = null;
         this.target = null;
      }
   }
}
