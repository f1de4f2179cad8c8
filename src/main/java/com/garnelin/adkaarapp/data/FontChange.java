package com.garnelin.adkaarapp.data;

/**
 * Holds one int, set at construction and readable as public field f or through getF.
 */
public class FontChange {

    public int f;

    public FontChange(int p){
        f=p;
    }

    public int getF(){
        return f;
    }
}
