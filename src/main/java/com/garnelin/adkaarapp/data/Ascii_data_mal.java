/*
 * Declares an empty public class with no fields or methods.
 */
package com.garnelin.adkaarapp.data;

public class Ascii_data_mal {
}
