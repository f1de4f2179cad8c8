/*
 * Binds fifteen view fields of a DuaActivityFragment to the views with matching ids in a given
 * source, and clears them again. bind looks up each id with findRequiredView, then casts the view
 * it found to the type of the field that stores it. The quoted field name goes into the message
 * reported when a view is missing or has the wrong type. unbind sets the same fifteen fields back
 * to null, so the fragment stops holding its views once they are released.
 */
package com.garnelin.adkaarapp.Fragments;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnelin.adkaarapp.R;

public class DuaActivityFragment$$ViewBinder<T extends DuaActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any one of these ids makes binding fail
   * instead of leaving that field null. The single view variable is reused for each find-then-cast
   * pair, and the second card's fields follow exactly the same pattern as the first card's.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dua_ar_cv, "field 'dua_ar_cv'");
    target.dua_ar_cv = finder.castView(view, R.id.dua_ar_cv, "field 'dua_ar_cv'");
    view = finder.findRequiredView(source, R.id.dua_ar, "field 'dua_ar'");
    target.dua_ar = finder.castView(view, R.id.dua_ar, "field 'dua_ar'");
    view = finder.findRequiredView(source, R.id.dua_ml, "field 'dua_ml'");
    target.dua_ml = finder.castView(view, R.id.dua_ml, "field 'dua_ml'");
    view = finder.findRequiredView(source, R.id.dua_trns, "field 'dua_trns'");
    target.dua_trns = finder.castView(view, R.id.dua_trns, "field 'dua_trns'");
    view = finder.findRequiredView(source, R.id.sline1, "field 'sline1'");
    target.sline1 = finder.castView(view, R.id.sline1, "field 'sline1'");
    view = finder.findRequiredView(source, R.id.sline2, "field 'sline2'");
    target.sline2 = finder.castView(view, R.id.sline2, "field 'sline2'");
    view = finder.findRequiredView(source, R.id.dua_header, "field 'dua_header'");
    target.dua_header = finder.castView(view, R.id.dua_header, "field 'dua_header'");
    view = finder.findRequiredView(source, R.id.dua_middle, "field 'dua_middle'");
    target.dua_middle = finder.castView(view, R.id.dua_middle, "field 'dua_middle'");
    view = finder.findRequiredView(source, R.id.dua_footer, "field 'dua_footer'");
    target.dua_footer = finder.castView(view, R.id.dua_footer, "field 'dua_footer'");
    view = finder.findRequiredView(source, R.id.dua_ar_cv_2, "field 'dua_ar_cv_2'");
    target.dua_ar_cv_2 = finder.castView(view, R.id.dua_ar_cv_2, "field 'dua_ar_cv_2'");
    view = finder.findRequiredView(source, R.id.dua_ar_2, "field 'dua_ar_2'");
    target.dua_ar_2 = finder.castView(view, R.id.dua_ar_2, "field 'dua_ar_2'");
    view = finder.findRequiredView(source, R.id.dua_ml_2, "field 'dua_ml_2'");
    target.dua_ml_2 = finder.castView(view, R.id.dua_ml_2, "field 'dua_ml_2'");
    view = finder.findRequiredView(source, R.id.dua_trns_2, "field 'dua_trns_2'");
    target.dua_trns_2 = finder.castView(view, R.id.dua_trns_2, "field 'dua_trns_2'");
    view = finder.findRequiredView(source, R.id.sline_1, "field 'sline_1'");
    target.sline_1 = finder.castView(view, R.id.sline_1, "field 'sline_1'");
    view = finder.findRequiredView(source, R.id.sline_2, "field 'sline_2'");
    target.sline_2 = finder.castView(view, R.id.sline_2, "field 'sline_2'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order; code that reads these fields after
   * this call sees null.
   */
  @Override public void unbind(T target) {
    target.dua_ar_cv = null;
    target.dua_ar = null;
    target.dua_ml = null;
    target.dua_trns = null;
    target.sline1 = null;
    target.sline2 = null;
    target.dua_header = null;
    target.dua_middle = null;
    target.dua_footer = null;
    target.dua_ar_cv_2 = null;
    target.dua_ar_2 = null;
    target.dua_ml_2 = null;
    target.dua_trns_2 = null;
    target.sline_1 = null;
    target.sline_2 = null;
  }
}
