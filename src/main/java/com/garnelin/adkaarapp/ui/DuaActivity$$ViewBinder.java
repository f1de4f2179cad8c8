/*
 * Copies ten views from a DuaActivity layout into the activity's fields and clears them again.
 * bind looks each id up through the Finder, then casts the view to the field's declared type;
 * unbind sets the same ten fields to null. So bind must run before any of these fields is read,
 * and unbind only once the views are no longer used. Three fields come from ids with other names:
 * fabPlay from fabPlayTest, mViewPager from container and tabLayout from tabs.
 */
package com.garnelin.adkaarapp.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.garnelin.adkaarapp.R;

public class DuaActivity$$ViewBinder<T extends DuaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the layout
   * that source holds, so every id here must exist there; castView fails the same way when the
   * found view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbar_subtitle'");
    target.toolbar_subtitle = finder.castView(view, R.id.toolbar_subtitle, "field 'toolbar_subtitle'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    target.collapsing_toolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
    view = finder.findRequiredView(source, R.id.test_fabPlus, "field 'test_fabPlus'");
    target.test_fabPlus = finder.castView(view, R.id.test_fabPlus, "field 'test_fabPlus'");
    view = finder.findRequiredView(source, R.id.test_fabLike, "field 'test_fabLike'");
    target.test_fabLike = finder.castView(view, R.id.test_fabLike, "field 'test_fabLike'");
    view = finder.findRequiredView(source, R.id.test_fabShare, "field 'test_fabShare'");
    target.test_fabShare = finder.castView(view, R.id.test_fabShare, "field 'test_fabShare'");
    view = finder.findRequiredView(source, R.id.fabPlayTest, "field 'fabPlay'");
    target.fabPlay = finder.castView(view, R.id.fabPlayTest, "field 'fabPlay'");
    view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
  }

  /**
   * Nulls exactly the fields that bind set, dropping the activity's references to the layout's
   * views; nothing may touch them after this call.
   */
  @Override public void unbind(T target) {
    target.toolbar_subtitle = null;
    target.appbar = null;
    target.collapsing_toolbar = null;
    target.test_fabPlus = null;
    target.test_fabLike = null;
    target.test_fabShare = null;
    target.fabPlay = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.tabLayout = null;
  }
}
