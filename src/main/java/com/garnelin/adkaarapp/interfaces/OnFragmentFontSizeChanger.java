/*
 * Callback through which a font size in whole units is handed to a listener.
 */
package com.garnelin.adkaarapp.interfaces;

public interface OnFragmentFontSizeChanger {
    void onFontSizeChanger(int fontSize);
}
