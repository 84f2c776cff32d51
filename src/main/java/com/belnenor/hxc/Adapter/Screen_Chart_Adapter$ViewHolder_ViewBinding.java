/*
 * ButterKnife binding for the chat row holder. The constructor fills the holder's five view fields
 * from the inflated row, and unbind empties them again. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name with _ViewBinding added, which is why
 * the name carries the dollar sign.
 */
package com.belnenor.hxc.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

/**
 * Looks up the chat line's views once and clears them again on unbind.
 */
public class Screen_Chart_Adapter$ViewHolder_ViewBinding<T extends Screen_Chart_Adapter.ViewHolder> implements Unbinder {
   /**
    * Set by the constructor and cleared by unbind; null marks a binding that was already released.
    */
   protected T target;

   @UiThread
   public Screen_Chart_Adapter$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup throws if the row layout lacks the id or holds another view type there; the
      // quoted field name goes into that error message.
      target.screenChartLeft = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.screen_chart_left, "field 'screenChartLeft'", LinearLayout.class);
      target.screenChartLeftText = (TextView)Utils.findRequiredViewAsType(source, R.id.screen_chart_left_text, "field 'screenChartLeftText'", TextView.class);
      target.screenChartRight = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.screen_chart_right, "field 'screenChartRight'", LinearLayout.class);
      target.screenChartError = (TextView)Utils.findRequiredViewAsType(source, R.id.screen_chart_error, "field 'screenChartError'", TextView.class);
      target.screenChartRightText = (TextView)Utils.findRequiredViewAsType(source, R.id.screen_chart_right_text, "field 'screenChartRightText'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      Screen_Chart_Adapter.ViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.screenChartLeft = null;
         target.screenChartLeftText = null;
         target.screenChartRight = null;
         target.screenChartError = null;
         target.screenChartRightText = null;
         this.target = null;
      }
   }
}
