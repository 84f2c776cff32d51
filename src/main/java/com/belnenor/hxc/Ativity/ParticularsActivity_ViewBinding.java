/*
 * Binds the 33 views of ParticularsActivity's layout to its fields and releases them again. The
 * constructor looks up each required id in source and casts the view to the given class. It fails
 * with a message naming the field when a view is absent or of another type. unbind sets every
 * field back to null and then clears target, so a second call throws IllegalStateException. The
 * constructor and unbind list the same fields one for one, so a field added to one list must be
 * added to the other.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ParticularsActivity_ViewBinding<T extends ParticularsActivity> implements Unbinder {
  /**
   * Held until unbind. A null here marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public ParticularsActivity_ViewBinding(T target, View source) {
    // Stored before any lookup, so unbind can later reach the same activity.
    this.target = target;

    // The pager, horizontal RecyclerView and hellocharts column chart are bound first, each with
    // its own view class.
    target.particularsViewpager = Utils.findRequiredViewAsType(source, R.id.particulars_viewpager, "field 'particularsViewpager'", ViewPager.class);
    // The field name and the id differ here: the id ends in _horizontal.
    target.particularsRecycleview = Utils.findRequiredViewAsType(source, R.id.particulars_recycleview_horizontal, "field 'particularsRecycleview'", RecyclerView.class);
    target.mColumnChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mColumnChartView'", ColumnChartView.class);
    // Five TextViews are bound in a row here. A different view type at any of these ids makes the
    // cast fail.
    target.particularsPagenum = Utils.findRequiredViewAsType(source, R.id.particulars_pagenum, "field 'particularsPagenum'", TextView.class);
    target.particularsCarname = Utils.findRequiredViewAsType(source, R.id.particulars_carname, "field 'particularsCarname'", TextView.class);
    target.particularsCarmoney = Utils.findRequiredViewAsType(source, R.id.particulars_carmoney, "field 'particularsCarmoney'", TextView.class);
    target.particularsCardisplacement = Utils.findRequiredViewAsType(source, R.id.particulars_cardisplacement, "field 'particularsCardisplacement'", TextView.class);
    target.particularsCarbox = Utils.findRequiredViewAsType(source, R.id.particulars_carbox, "field 'particularsCarbox'", TextView.class);
    target.particularsCarstyle = Utils.findRequiredViewAsType(source, R.id.particulars_carstyle, "field 'particularsCarstyle'", TextView.class);
    // Three groups keyed one, two and three each bind an ImageView and two TextViews. Their ids
    // follow the same pattern except for the number.
    target.particularsOneImageCar = Utils.findRequiredViewAsType(source, R.id.particulars_one_image_car, "field 'particularsOneImageCar'", ImageView.class);
    target.particularsOneTextIntro = Utils.findRequiredViewAsType(source, R.id.particulars_one_text_intro, "field 'particularsOneTextIntro'", TextView.class);
    target.particularsOneTextPrice = Utils.findRequiredViewAsType(source, R.id.particulars_one_text_price, "field 'particularsOneTextPrice'", TextView.class);
    target.particularsTwoImageCar = Utils.findRequiredViewAsType(source, R.id.particulars_two_image_car, "field 'particularsTwoImageCar'", ImageView.class);
    target.particularsTwoTextIntro = Utils.findRequiredViewAsType(source, R.id.particulars_two_text_intro, "field 'particularsTwoTextIntro'", TextView.class);
    target.particularsTwoTextPrice = Utils.findRequiredViewAsType(source, R.id.particulars_two_text_price, "field 'particularsTwoTextPrice'", TextView.class);
    target.particularsThreeImageCar = Utils.findRequiredViewAsType(source, R.id.particulars_three_image_car, "field 'particularsThreeImageCar'", ImageView.class);
    target.particularsThreeTextIntro = Utils.findRequiredViewAsType(source, R.id.particulars_three_text_intro, "field 'particularsThreeTextIntro'", TextView.class);
    target.particularsThreeTextPrice = Utils.findRequiredViewAsType(source, R.id.particulars_three_text_price, "field 'particularsThreeTextPrice'", TextView.class);
    target.particularsBack = Utils.findRequiredViewAsType(source, R.id.particulars_back, "field 'particularsBack'", ImageView.class);
    // particularsnoCollect and particularsCollect are bound from two separate ids, both as
    // ImageView.
    target.particularsnoCollect = Utils.findRequiredViewAsType(source, R.id.particulars_no_collect, "field 'particularsnoCollect'", ImageView.class);
    // Three RelativeLayouts keyed one, two and three, bound the same way as the groups above.
    target.particularsLoveOne = Utils.findRequiredViewAsType(source, R.id.particulars_love_one, "field 'particularsLoveOne'", RelativeLayout.class);
    target.particularsLoveTwo = Utils.findRequiredViewAsType(source, R.id.particulars_love_two, "field 'particularsLoveTwo'", RelativeLayout.class);
    target.particularsLoveThree = Utils.findRequiredViewAsType(source, R.id.particulars_love_three, "field 'particularsLoveThree'", RelativeLayout.class);
    target.particularsCollect = Utils.findRequiredViewAsType(source, R.id.particulars_collect, "field 'particularsCollect'", ImageView.class);
    target.particularsNextall = Utils.findRequiredViewAsType(source, R.id.particulars_nextall, "field 'particularsNextall'", TextView.class);
    target.particularsNodata = Utils.findRequiredViewAsType(source, R.id.particulars_nodata, "field 'particularsNodata'", LinearLayout.class);
    // The WebView, its no-data LinearLayout and the enclosing ScrollView are bound here.
    target.particularsWebview = Utils.findRequiredViewAsType(source, R.id.particulars_webview, "field 'particularsWebview'", WebView.class);
    target.particularsWebnodata = Utils.findRequiredViewAsType(source, R.id.particulars_webnodata, "field 'particularsWebnodata'", LinearLayout.class);
    target.particularsScroll = Utils.findRequiredViewAsType(source, R.id.particulars_scroll, "field 'particularsScroll'", ScrollView.class);
    target.particularsLoading = Utils.findRequiredViewAsType(source, R.id.particulars_loading, "field 'particularsLoading'", ImageView.class);
    // This field is typed Button, so the layout must hold a Button or a subclass at this id; a
    // plain TextView would fail the cast.
    target.particularsErrorWebText = Utils.findRequiredViewAsType(source, R.id.particulars_error_web_text, "field 'particularsErrorWebText'", Button.class);
    target.particularsErrorRl = Utils.findRequiredViewAsType(source, R.id.particulars_error_rl, "field 'particularsErrorRl'", RelativeLayout.class);
    target.particularsShare = Utils.findRequiredViewAsType(source, R.id.particulars_share, "field 'particularsShare'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which every field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to these views.
    target.particularsViewpager = null;
    target.particularsRecycleview = null;
    target.mColumnChartView = null;
    target.particularsPagenum = null;
    target.particularsCarname = null;
    target.particularsCarmoney = null;
    target.particularsCardisplacement = null;
    target.particularsCarbox = null;
    target.particularsCarstyle = null;
    target.particularsOneImageCar = null;
    target.particularsOneTextIntro = null;
    target.particularsOneTextPrice = null;
    target.particularsTwoImageCar = null;
    target.particularsTwoTextIntro = null;
    target.particularsTwoTextPrice = null;
    target.particularsThreeImageCar = null;
    target.particularsThreeTextIntro = null;
    target.particularsThreeTextPrice = null;
    target.particularsBack = null;
    target.particularsnoCollect = null;
    target.particularsLoveOne = null;
    target.particularsLoveTwo = null;
    target.particularsLoveThree = null;
    target.particularsCollect = null;
    target.particularsNextall = null;
    target.particularsNodata = null;
    target.particularsWebview = null;
    target.particularsWebnodata = null;
    target.particularsScroll = null;
    target.particularsLoading = null;
    target.particularsErrorWebText = null;
    target.particularsErrorRl = null;
    target.particularsShare = null;

    // Cleared last, after all fields, so the null check above only fires on a repeated call.
    this.target = null;
  }
}
