/*
 * Attaches and releases the favourites list on a FavouriteActivity: bind looks up the required
 * view by id and assigns it to fav_RV, and unbind sets the field back to null.
 */
package com.garnelin.adkaarapp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnelin.adkaarapp.R;

public class FavouriteActivity$$ViewBinder<T extends FavouriteActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup, so binding stops with an error if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.fav_RV, "field 'fav_RV'");
        target.fav_RV = finder.castView(view, R.id.fav_RV, "field 'fav_RV'");
    }

    @Override public void unbind(T target) {
        target.fav_RV = null;
    }
}
