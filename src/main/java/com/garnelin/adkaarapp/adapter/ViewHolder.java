/*
 * Caches one row's TextView so it is looked up only once.
 */
package com.garnelin.adkaarapp.adapter;

import android.widget.TextView;

class ViewHolder{

    TextView txt_search_row;
}
