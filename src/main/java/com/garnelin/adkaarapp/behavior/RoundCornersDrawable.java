package com.garnelin.adkaarapp.behavior;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawable with rounded corners, for card pictures.
 */
public class RoundCornersDrawable extends GradientDrawable {
}
