/*
 * Plain holder for one dua record: an int id, an int section id, and Strings for the name, texts,
 * extra text, favourite flag and audio status. The single constructor sets all nine fields, and
 * the getters and setters store and return values without checks. Unlike Home, this class does not
 * implement Serializable.
 */
package com.garnelin.adkaarapp.data;

public class dua {
    /**
     * dua_oth comes between trans and sec_id in the argument list. Since every field is assigned
     * here, none keeps its default value.
     */
    public dua(int id,String name, String ar_text, String tr_text, String trans, String dua_oth, int sec_id, String fav,String aud_stat) {
        this.id=id;
        this.dua_name=name;
        this.dua_ar=ar_text;
        this.dua_tr=tr_text;
        this.dua_trans=trans;
        this.dua_oth=dua_oth;
        this.sec_id=sec_id;
        this.dua_fav=fav;
        this.dua_aud_stat=aud_stat;

    }

    /**
     * sec_id is an int here, whereas Home keeps its sec_id as a String.
     */
    private int sec_id;
    private int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDua_name() {
        return dua_name;
    }

    public void setDua_name(String dua_name) {
        this.dua_name = dua_name;
    }

    public String getDua_ar() {
        return dua_ar;
    }

    public void setDua_ar(String dua_ar) {
        this.dua_ar = dua_ar;
    }

    public String getDua_tr() {
        return dua_tr;
    }

    public void setDua_tr(String dua_tr) {
        this.dua_tr = dua_tr;
    }

    public String getDua_trans() {
        return dua_trans;
    }

    public void setDua_trans(String dua_trans) {
        this.dua_trans = dua_trans;
    }

    public String getDua_oth() {
        return dua_oth;
    }

    public void setDua_oth(String dua_oth) {
        this.dua_oth = dua_oth;
    }

    public int getSec_id() {
        return sec_id;
    }

    public void setSec_id(int sec_id) {
        this.sec_id = sec_id;
    }

    /**
     * The favourite flag is held as a String; this class never parses or interprets it.
     */
    public String getDua_fav() {
        return dua_fav;
    }

    public void setDua_fav(String dua_fav) {
        this.dua_fav = dua_fav;
    }

    public String getDua_aud_stat() {
        return dua_aud_stat;
    }

    public void setDua_aud_stat(String dua_aud_stat) {
        this.dua_aud_stat = dua_aud_stat;
    }

    /**
     * These field declarations have no initializers, so placing them after the accessors changes
     * nothing.
     */
    private String dua_name;
    private String dua_ar;
    private String dua_tr;
    private String dua_trans;
    private String dua_oth;
    private String dua_fav;
    private String dua_aud_stat;

}
