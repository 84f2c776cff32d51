/*
 * Binds and releases the three views that MyCollectActivity uses. The constructor looks up each
 * view by id in source and assigns it to the matching field. unbind sets those fields to null and
 * clears target, so a second call throws IllegalStateException.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belnenor.hxc.R;

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.myCollectListView = Utils.findRequiredViewAsType(source, R.id.my_collect_listView, "field 'myCollectListView'", SwipeMenuListView.class);
    target.mycollectImageBack = Utils.findRequiredViewAsType(source, R.id.mycollect_image_back, "field 'mycollectImageBack'", ImageView.class);
    target.mycollectLl = Utils.findRequiredViewAsType(source, R.id.mycollect_ll, "field 'mycollectLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCollectListView = null;
    target.mycollectImageBack = null;
    target.mycollectLl = null;

    this.target = null;
  }
}
