/*
 * Attaches and releases the two views a ThirdActivity uses. bind finds the list by
 * my_recycler_view and the toolbar by toolbar_all, both as required views, and assigns them to
 * recyclerView and toolbar. unbind sets both fields to null.
 */
package com.garnelin.adkaarapp.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.garnelin.adkaarapp.R;

public class ThirdActivity$$ViewBinder<T extends ThirdActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup stops binding with an error if its id is missing from the inflated
        // layout.
        view = finder.findRequiredView(source, R.id.my_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.my_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar_all, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar_all, "field 'toolbar'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.toolbar = null;
    }
}
