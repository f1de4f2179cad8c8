package com.garnelin.adkaarapp.data;

/**
 * Holds one int, set at construction and readable as public field fontSize or through
 * getFontSize.
 */
public class FontChange {

    public int fontSize;

    public FontChange(int fontSize){
        this.fontSize=fontSize;
    }

    public int getFontSize(){
        return fontSize;
    }
}
