/*
 * Serializable value holder whose seven constructors each fill a different subset of fields,
 * leaving the rest null or 0. One set of fields serves simple list items: mName, mId, mRow_id,
 * mFav and dua_related_id. A second set, the dua_* fields, holds a full entry with two text
 * blocks, a header, a middle, a footer and audio fields. The five section and tag fields are all
 * stored as Strings. Getters and setters store and return values without any checks.
 */
package com.garnelin.adkaarapp.data;

import java.io.Serializable;

public class Home implements Serializable {

    /**
     * Only mName is set here; both ints stay 0 and every other String stays null.
     */
    public Home(String name) {
        mName = name;
    }

    public Home(int id, String name) {
        mName = name;
        mId=id;
    }

    /**
     * Stores rowId and id as two separate ints; nothing in this class ties one to the other.
     */
    public Home(int rowId,int id, String name) {
        mRow_id=rowId;
        mId=id;
        mName = name;
    }



    /**
     * Fills the detail fields, but the name goes into dua_name rather than mName, so getName
     * returns null for objects built here and getDua_name must be used instead. The fav argument
     * goes into dua_fav, so getmFav also returns null, and hm_color is stored as the int
     * dua_hm_no.
     */
    public Home(int id,String name, String header,String ar_text, String lat, String trans,String fav,String audio_ar_stat,String audio_ar,String middle,String ar_text_2, String lat_2, String trans_2, String footer,int hm_color) {
        mId=id;
        dua_name=name;
        dua_header=header;
        dua_ar=ar_text;
        dua_tr=lat;
        dua_trans=trans;
        dua_fav=fav;
        dua_aud_ar_stat=audio_ar_stat;
        dua_aud_ar=audio_ar;
        dua_middle=middle;
        dua_ar_2=ar_text_2;
        dua_tr_2=lat_2;
        dua_trans_2=trans_2;
        dua_footer=footer;
        dua_hm_no=hm_color;
    }


    /**
     * Sets only the five section and tag strings; mId stays 0 and mName stays null.
     */
    public Home(String sec_id,String sec_name,String tag_name,String tblsection_id,String tblsectiontags_id) {

        this.sec_id=sec_id;
        this.sec_name=sec_name;
        this.tag_name=tag_name;
        this.tblsection_id=tblsection_id;
        this.tblsectiontags_id=tblsectiontags_id;


    }

    /**
     * Here fav is stored in mFav, which is a separate field from dua_fav.
     */
    public Home(int id, String name, String fav) {
        mName = name;
        mId=id;
        mFav=fav;
    }


    /**
     * dua_id is a String, unlike the int mId.
     */
    public Home(int id, String name, String fav,String dua_id) {
        mName = name;
        mId=id;
        mFav=fav;
        dua_related_id=dua_id;
    }

    /**
     * Same as the four-argument constructor, plus mRow_id.
     */
    public Home(int rowId,int id, String name, String fav,String dua_id) {
        mName = name;
        mId=id;
        mRow_id=rowId;
        mFav=fav;
        dua_related_id=dua_id;
    }


    private String mName;
    private String mFav;
    /**
     * mRow_id is set only by the constructors whose first two parameters are ints, or by
     * setmRow_id.
     */
    private int mId,mRow_id;
    private String dua_aud_ar,dua_aud_ar_stat,dua_name,dua_header,dua_ar,dua_tr,dua_footer,dua_fav,dua_trans,dua_middle,dua_ar_2,dua_tr_2,dua_trans_2,dua_related_id,tag_name,tblsection_id,sec_name,sec_id,tblsectiontags_id;
    /**
     * No constructor sets dua_row_count, so it stays 0 until setDua_row_count is called.
     */
    private int dua_row_count,dua_hm_no;



    public String getmFav() {
        return mFav;
    }

    public void setmFav(String mFav) {
        this.mFav = mFav;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getmRow_id() {
        return mRow_id;
    }

    public void setmRow_id(int mRow_id) {
        this.mRow_id = mRow_id;
    }

    /**
     * mName has no setter, so it can only come from a constructor whose name parameter feeds
     * mName.
     */
    public String getName() {
        return mName;
    }
    public String getDua_name(){return dua_name;}
    public void setDua_name(String dua_name){ this.dua_name=dua_name; }

    public String getDua_header(){return dua_header;}
    public void setDua_header(String dua_header){ this.dua_header=dua_header; }

    public String getDua_ar(){return dua_ar;}
    public void setDua_ar(String dua_ar){ this.dua_ar=dua_ar; }

    public String getDua_tr(){return dua_tr;}
    public void setDua_tr(String dua_tr){ this.dua_tr=dua_tr; }

    public String getDua_trans(){return dua_trans;}
    public void setDua_trans(String dua_trans){ this.dua_trans=dua_trans; }

    public String getDua_fav(){return dua_fav;}
    public void setDua_fav(String dua_fav){ this.dua_fav=dua_fav; }

    public String getDua_aud_ar_stat() {
        return dua_aud_ar_stat;
    }

    public void setDua_aud_ar_stat(String dua_aud_ar_stat) {
        this.dua_aud_ar_stat = dua_aud_ar_stat;
    }

    public String getDua_aud_ar() {
        return dua_aud_ar;
    }

    public void setDua_aud_ar(String dua_aud_ar) {
        this.dua_aud_ar = dua_aud_ar;
    }

    public String getDua_middle(){return dua_middle;}
    public void setDua_middle(String dua_middle){ this.dua_middle=dua_middle; }

    public String getDua_ar_2(){return dua_ar_2;}
    public void setDua_ar_2(String dua_ar_2){ this.dua_ar_2=dua_ar_2; }

    public String getDua_tr_2(){return dua_tr_2;}
    public void setDua_tr_2(String dua_tr_2){ this.dua_tr_2=dua_tr_2; }

    public String getDua_trans_2(){return dua_trans_2;}
    public void setDua_trans_2(String dua_trans_2){ this.dua_trans_2=dua_trans_2; }

    public String getDua_footer(){return dua_footer;}
    public void setDua_footer(String dua_footer){ this.dua_footer=dua_footer; }

    public int getDua_row_count() {
        return dua_row_count;
    }

    public void setDua_row_count(int dua_row_count) {
        this.dua_row_count = dua_row_count;
    }

    public String getTblsectiontags_id() {
        return tblsectiontags_id;
    }

    public void setTblsectiontags_id(String tblsectiontags_id) {
        this.tblsectiontags_id = tblsectiontags_id;
    }

    public String getTblsection_id() {
        return tblsection_id;
    }

    public void setTblsection_id(String tblsection_id) {
        this.tblsection_id = tblsection_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getSec_id() {
        return sec_id;
    }

    public void setSec_id(String sec_id) {
        this.sec_id = sec_id;
    }

    public String getSec_name() {
        return sec_name;
    }

    public void setSec_name(String sec_name) {
        this.sec_name = sec_name;
    }


    public String getDua_related_id() {
        return dua_related_id;
    }

    public void setDua_related_id(String dua_related_id) {
        this.dua_related_id = dua_related_id;
    }


    /**
     * Returns the hm_color value given to the fifteen-argument constructor, or 0 otherwise.
     */
    public int getDua_hm_no() {
        return dua_hm_no;
    }

    public void setDua_hm_no(int dua_hm_no) {
        this.dua_hm_no = dua_hm_no;
    }





}
