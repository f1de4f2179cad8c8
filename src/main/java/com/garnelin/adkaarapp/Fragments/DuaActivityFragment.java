/*
 * Shows one dua page built from a serialized Home record and several display options. newinstance
 * packs the record and the options into the fragment's arguments, and onCreate copies them into
 * fields. onCreateView then inflates the layout, binds the views, fills the texts, applies both
 * font choices and the layout option, and sets text sizes, in that order. Two cards, a main dua
 * and a sub dua, are filled the same way. While started, the fragment listens on the default
 * EventBus for FontChange events and resizes its text when one arrives.
 */
package com.garnelin.adkaarapp.Fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.data.FontChange;
import com.garnelin.adkaarapp.data.Home;
import com.garnelin.adkaarapp.settings.AdkarApp;
import com.garnelin.adkaarapp.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DuaActivityFragment extends Fragment {

    /**
     * Filled by the generated binder during ButterKnife.bind in onCreateView; each field needs a
     * view with its id in fragment_dua.
     */
    @Bind(R.id.dua_ar_cv) CardView dua_ar_cv;
    @Bind(R.id.dua_ar) TextView dua_ar;
    @Bind(R.id.dua_ml) TextView dua_ml;
    @Bind(R.id.dua_trns) TextView dua_trns;
    @Bind(R.id.sline1) TextView sline1;
    @Bind(R.id.sline2) TextView sline2;
    @Bind(R.id.dua_header) TextView dua_header;
    @Bind(R.id.dua_middle) TextView dua_middle;
    @Bind(R.id.dua_footer) TextView dua_footer;
    @Bind(R.id.dua_ar_cv_2) CardView dua_ar_cv_2;
    @Bind(R.id.dua_ar_2) TextView dua_ar_2;
    @Bind(R.id.dua_ml_2) TextView dua_ml_2;
    @Bind(R.id.dua_trns_2) TextView dua_trns_2;
    @Bind(R.id.sline_1) TextView sline_1;
    @Bind(R.id.sline_2) TextView sline_2;

    /**
     * Copies of the arguments, set in onCreate and read once in onCreateView; the three option
     * strings are compared against codes with equals.
     */
    private int def_font_size;
    private String ui_option, ui_font, ui_font_ml;
    private String dua_related_id;


    private final String TAG = "DuaActivityFragment";
    /**
     * The record whose texts are shown. It travels through putSerializable, so Home has to be
     * Serializable.
     */
    private Home home;

    public DuaActivityFragment() {
    }

    /**
     * The size stored under "def_font_size" is taken from AdkarApp.fontSize at the moment of the
     * call.
     */
    public static DuaActivityFragment newinstance(int adapter_cv_position,
                                                  Home home,
                                                  int def_font_size,
                                                  String ui_option,
                                                  String fontChecker,
                                                  String dua_related_id,
                                                  String fontCheck_Malayalam) {

        DuaActivityFragment duaActivityFragment = new DuaActivityFragment();
        // Kept as arguments, which the system saves, so a page that it re-creates through the
        // empty constructor gets them back in onCreate.
        Bundle args = new Bundle();
        args.putSerializable("home", home);

        args.putInt("def_font_size", AdkarApp.fontSize);


        args.putString("ui_option", ui_option);
        // The Arabic-side font code is stored under "ui_font" and the Malayalam-side code under
        // "ui_font_ml"; onCreate reads these same keys.
        args.putString("ui_font", fontChecker);
        args.putString("dua_related_id", dua_related_id);
        args.putString("ui_font_ml", fontCheck_Malayalam);
        duaActivityFragment.setArguments(args);
        return duaActivityFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_dua ,container,false);

        // Must come before the setters below, because they all write to the bound fields.
        ButterKnife.bind(this, rootView);

        // Order matters. uiCustomization runs after setDuaContents, so a view it sets VISIBLE is
        // shown even if setDuaContents hid it. fontMlSetter runs after fontSetter, so for dua_trns
        // and dua_trns_2, which both set, a Malayalam code from "1" to "5" decides the final font.
        setDuaContents(home);
        fontSetter(ui_font);
        fontMlSetter(ui_font_ml);
        uiCustomization(ui_option);



        setFontSize(def_font_size);


        return rootView;
    }

    /**
     * Sizes are in dp and offset from the base: dua_ar views get base+4, dua_trns views base−1,
     * dua_ml views base−2, and header, middle and footer the base itself. With base 16 that gives
     * 20, 15, 14 and 16. It is called at creation and from onEvent, so a new size replaces all
     * nine sizes at once.
     */
    private void setFontSize(int def_font_size) {
        dua_ar.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size+4);
        dua_trns.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size-1);
        dua_ml.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size-2);

        dua_ar_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size+4);
        dua_ml_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size-2);
        dua_trns_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size-1);

        dua_header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size);
        dua_middle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size);
        dua_footer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, def_font_size);



    }

    /**
     * A text counts as present only if its trimmed length is above 2, so " ab " (trimmed to "ab",
     * length 2) is treated as empty and its view hidden. This method only sets text or sets views
     * GONE; it never makes a view VISIBLE.
     */
    private void setDuaContents(Home home) {

        /****************** main dua**************************/

        if (home.getDua_ar().trim().length() >2 || home.getDua_tr().trim().length() >2  ||  home.getDua_trans().trim().length() >2) {

            // If none of the three main texts is present, the else branch hides the whole
            // dua_ar_cv card. Otherwise the chain takes the first matching combination, from all
            // three down to single texts. Traced over the branches, sline1 stays only when dua_ar
            // and dua_ml both have text, and sline2 stays only when dua_trns has text along with
            // at least one other view.
            if ((home.getDua_ar().trim().length() >2 && home.getDua_tr().trim().length() >2) && home.getDua_trans().trim().length() >2) {
                //ar,ml,trans
                dua_ar.setText(home.getDua_ar().trim());
                dua_ml.setText(home.getDua_tr().trim());
                dua_trns.setText(home.getDua_trans().trim());
            } else if ((home.getDua_ar().trim().length() >2 && home.getDua_tr().trim().length() >2)) {
                dua_ar.setText(home.getDua_ar().trim());
                dua_ml.setText(home.getDua_tr().trim());

                dua_trns.setVisibility(View.GONE);
                sline2.setVisibility(View.GONE);

            } else if ((home.getDua_tr().trim().length() >2 && home.getDua_trans().trim().length() >2)) {
                dua_ar.setVisibility(View.GONE);
                dua_ml.setText(home.getDua_tr().trim());
                dua_trns.setText(home.getDua_trans().trim());

                sline1.setVisibility(View.GONE);

            } else if ((home.getDua_ar().trim().length() > 2 && home.getDua_trans().trim().length() > 2)) {
                // Arabic plus translation: dua_ml and sline1 are hidden while sline2 remains.
                dua_ar.setText(home.getDua_ar().trim());
                dua_trns.setText(home.getDua_trans().trim());

                dua_ml.setVisibility(View.GONE);
                sline1.setVisibility(View.GONE);

            } else if ((home.getDua_ar().trim().length() > 2)) {
                dua_ar.setText(home.getDua_ar().trim());

                sline1.setVisibility(View.GONE);

                dua_ml.setVisibility(View.GONE);
                sline2.setVisibility(View.GONE);
                dua_trns.setVisibility(View.GONE);

            }else if ((home.getDua_tr().trim().length() > 2)) {
                dua_ar.setVisibility(View.GONE);
                sline1.setVisibility(View.GONE);

                dua_ml.setText(home.getDua_tr().trim());
                sline2.setVisibility(View.GONE);

                dua_trns.setVisibility(View.GONE);


            }else if ((home.getDua_trans().trim().length() > 2)) {
                dua_ar.setVisibility(View.GONE);
                sline1.setVisibility(View.GONE);

                dua_ml.setVisibility(View.GONE);
                sline2.setVisibility(View.GONE);

                dua_trns.setText(home.getDua_trans().trim());

            }
        }else {

            dua_ar_cv.setVisibility(View.GONE);
        }



        // Header, middle and footer each use the same length-above-2 rule, independently of the
        // card checks and of each other.
        if (home.getDua_header().trim().length() >2) {
            dua_header.setText(home.getDua_header().trim());
        } else{
            dua_header.setVisibility(View.GONE);
        }

        if (home.getDua_middle().trim().length() >2) {
            dua_middle.setText(home.getDua_middle().trim());
        } else {
            dua_middle.setVisibility(View.GONE);
        }

        if (home.getDua_footer().trim().length() >2) {
            dua_footer.setText(home.getDua_footer().trim());
        } else{
            dua_footer.setVisibility(View.GONE);
        }

        /****************** sub dua**************************/
        if (home.getDua_ar_2().trim().length() >2 || home.getDua_tr_2().trim().length() >2  ||  home.getDua_trans_2().trim().length() > 2) {

            // The sub dua follows the same branch order and rule on the _2 getters and views, and
            // hides dua_ar_cv_2 when none is present. Traced here, sline_1 stays only when
            // dua_ar_2 has text along with at least one other view, and sline_2 only when dua_ml_2
            // and dua_trns_2 both have text.
            if ((home.getDua_ar_2().trim().length() > 2 && home.getDua_tr_2().trim().length() > 2) && home.getDua_trans_2().trim().length() > 2) {
                //ar,ml,trans
                dua_ar_2.setText(home.getDua_ar_2().trim());
                dua_ml_2.setText(home.getDua_tr_2().trim());
                dua_trns_2.setText(home.getDua_trans_2().trim());
            } else if ((home.getDua_ar_2().trim().length() > 2 && home.getDua_tr_2().trim().length() > 2)) {
                dua_ar_2.setText(home.getDua_ar_2().trim());
                dua_ml_2.setText(home.getDua_tr_2().trim());

                dua_trns_2.setVisibility(View.GONE);
                sline_2.setVisibility(View.GONE);

            } else if ((home.getDua_tr_2().trim().length() >2 && home.getDua_trans_2().trim().length() >2)) {
                dua_ar_2.setVisibility(View.GONE);
                dua_ml_2.setText(home.getDua_tr_2().trim());
                dua_trns_2.setText(home.getDua_trans_2().trim());

                sline_1.setVisibility(View.GONE);

            } else if ((home.getDua_ar_2().trim().length() > 2 && home.getDua_trans_2().trim().length() > 2)) {
                // Arabic plus translation in the sub card keeps sline_1 and hides sline_2, whereas
                // the main card hides sline1 in the same case.
                dua_ar_2.setText(home.getDua_ar_2().trim());
                dua_trns_2.setText(home.getDua_trans_2().trim());

                dua_ml_2.setVisibility(View.GONE);
                sline_2.setVisibility(View.GONE);

            } else if ((home.getDua_ar_2().trim().length() > 2)) {
                dua_ar_2.setText(home.getDua_ar_2().trim());

                sline_1.setVisibility(View.GONE);

                dua_ml_2.setVisibility(View.GONE);
                sline_2.setVisibility(View.GONE);
                dua_trns_2.setVisibility(View.GONE);


            }else if ((home.getDua_tr_2().trim().length() > 2)) {
                dua_ar_2.setVisibility(View.GONE);
                sline_1.setVisibility(View.GONE);

                dua_ml_2.setText(home.getDua_tr_2().trim());
                sline_2.setVisibility(View.GONE);

                dua_trns_2.setVisibility(View.GONE);


            }else if ((home.getDua_trans_2().trim().length() > 2)) {
                dua_ar_2.setVisibility(View.GONE);
                sline_1.setVisibility(View.GONE);

                dua_ml_2.setVisibility(View.GONE);
                sline_2.setVisibility(View.GONE);

                dua_trns_2.setText(home.getDua_trans_2().trim());
            }
        }else {
            dua_ar_cv_2.setVisibility(View.GONE);
        }


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that newinstance sets, because getArguments() returns null on a
        // fragment given none. A missing string key yields null, which the equals calls in
        // onCreateView cannot accept.
        home = (Home) getArguments().getSerializable("home");
        def_font_size = getArguments().getInt("def_font_size");
        ui_option = getArguments().getString("ui_option");
        ui_font = getArguments().getString("ui_font");
        dua_related_id = getArguments().getString("dua_related_id");
        ui_font_ml = getArguments().getString("ui_font_ml");
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Codes "1" to "5" each load one font from assets, anew on every call, and apply it to dua_ar,
     * dua_trns, dua_ar_2 and dua_trns_2. Any other code only logs, leaving the layout's fonts in
     * place.
     */
    private void fontSetter(String fontChecker) {

        if (fontChecker.equals("1")){
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Light.ttf");

            dua_ar.setTypeface(font, Typeface.NORMAL);

            dua_trns.setTypeface(font, Typeface.NORMAL);

            dua_ar_2.setTypeface(font, Typeface.NORMAL);

            dua_trns_2.setTypeface(font, Typeface.NORMAL);

        }else if (fontChecker.equals("2")){
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/DroidNaskh-Regular.ttf");
            dua_ar.setTypeface(font, Typeface.NORMAL);

            dua_trns.setTypeface(font, Typeface.NORMAL);
            dua_ar_2.setTypeface(font, Typeface.NORMAL);

            dua_trns_2.setTypeface(font, Typeface.NORMAL);
        }else if (fontChecker.equals("3")){
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/MADDINA.ttf");
            dua_ar.setTypeface(font, Typeface.NORMAL);
            dua_trns.setTypeface(font, Typeface.NORMAL);
            dua_ar_2.setTypeface(font, Typeface.NORMAL);

            dua_trns_2.setTypeface(font, Typeface.NORMAL);
        }else if (fontChecker.equals("4")){
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/trado.ttf");

            dua_ar.setTypeface(font, Typeface.NORMAL);
            dua_trns.setTypeface(font, Typeface.NORMAL);
            dua_ar_2.setTypeface(font, Typeface.NORMAL);

            dua_trns_2.setTypeface(font, Typeface.NORMAL);
        }else if (fontChecker.equals("5")){
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/ScheherazadeRegOT.ttf");

            dua_ar.setTypeface(font, Typeface.NORMAL);
            dua_trns.setTypeface(font, Typeface.NORMAL);
            dua_ar_2.setTypeface(font, Typeface.NORMAL);

            dua_trns_2.setTypeface(font, Typeface.NORMAL);
        }else{
            Log.d(TAG, "fontCheck: else");
        }
    }

    /**
     * Codes "1" to "5" set one font on dua_ml, dua_ml_2, dua_trns, dua_trns_2, header, middle and
     * footer. Other codes change nothing and log nothing.
     */
    private void fontMlSetter(String fontCheck_Malayalam) {
        if (fontCheck_Malayalam.equals("1")){
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Rachana-Regular.ttf");
            dua_ml.setTypeface(font, Typeface.NORMAL);
            dua_ml_2.setTypeface(font, Typeface.NORMAL);
            dua_trns.setTypeface(font, Typeface.NORMAL);
            dua_trns_2.setTypeface(font, Typeface.NORMAL);
            dua_header.setTypeface(font, Typeface.NORMAL);

            dua_middle.setTypeface(font, Typeface.NORMAL);
            dua_footer.setTypeface(font, Typeface.NORMAL);
        }else if (fontCheck_Malayalam.equals("2")){
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Meera.ttf");
            dua_ml.setTypeface(font, Typeface.NORMAL);
            dua_ml_2.setTypeface(font, Typeface.NORMAL);
            dua_trns.setTypeface(font, Typeface.NORMAL);

            dua_trns_2.setTypeface(font, Typeface.NORMAL);
            dua_header.setTypeface(font, Typeface.NORMAL);
            dua_middle.setTypeface(font, Typeface.NORMAL);

            dua_footer.setTypeface(font, Typeface.NORMAL);
        }else if (fontCheck_Malayalam.equals("3")){
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Chilanka-Regular.ttf");
            dua_ml.setTypeface(font, Typeface.NORMAL);
            dua_ml_2.setTypeface(font, Typeface.NORMAL);
            dua_trns.setTypeface(font, Typeface.NORMAL);
            dua_trns_2.setTypeface(font, Typeface.NORMAL);
            dua_header.setTypeface(font, Typeface.NORMAL);
            dua_middle.setTypeface(font, Typeface.NORMAL);

            dua_footer.setTypeface(font, Typeface.NORMAL);
        }else if (fontCheck_Malayalam.equals("4")){
            Log.d(TAG, "fontMlSetter: 4");
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Lato-Light.ttf");

            dua_ml.setTypeface(font, Typeface.NORMAL);
            dua_ml_2.setTypeface(font, Typeface.NORMAL);
            dua_trns.setTypeface(font, Typeface.NORMAL);
            dua_trns_2.setTypeface(font, Typeface.NORMAL);
            dua_header.setTypeface(font, Typeface.NORMAL);

            dua_middle.setTypeface(font, Typeface.NORMAL);
            dua_footer.setTypeface(font, Typeface.NORMAL);
        }else if (fontCheck_Malayalam.equals("5")){

            Log.d(TAG, "fontMlSetter: 5");

            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/NotoSansMalayalam-Regular.ttf");

            dua_ml.setTypeface(font, Typeface.NORMAL);
            dua_ml_2.setTypeface(font, Typeface.NORMAL);
            dua_trns.setTypeface(font, Typeface.NORMAL);

            dua_trns_2.setTypeface(font, Typeface.NORMAL);
            dua_header.setTypeface(font, Typeface.NORMAL);
            dua_middle.setTypeface(font, Typeface.NORMAL);

            dua_footer.setTypeface(font, Typeface.NORMAL);
        }
    }

    /**
     * Only the six codes listed below do anything, and each sets visibility for a fixed set of
     * views, leaving the rest as they were. Code "1" touches no separator, code "5" leaves sline1
     * and sline_1 alone, and code "6" leaves sline2 and sline_2 alone.
     */
    private void uiCustomization(String uiOption) {

        // 1 .. ar, ml, trans
        // 2 .. ar
        // 3 .. ml
        // 4 .. trans
        // 5 .. ar, ml
        // 6 .. ar, trans

        if (uiOption.equals("1")) {
            dua_ar.setVisibility(View.VISIBLE);
            dua_trns.setVisibility(View.VISIBLE);
            dua_ml.setVisibility(View.VISIBLE);

            dua_ar_2.setVisibility(View.VISIBLE);
            dua_ml_2.setVisibility(View.VISIBLE);
            dua_trns_2.setVisibility(View.VISIBLE);


        }else if (uiOption.equals("2")){
            dua_ar.setVisibility(View.VISIBLE);
            sline1.setVisibility(View.GONE);

            dua_ml.setVisibility(View.GONE);
            sline2.setVisibility(View.GONE);

            dua_trns.setVisibility(View.GONE);

            dua_ar_2.setVisibility(View.VISIBLE);

            sline_1.setVisibility(View.GONE);

            dua_ml_2.setVisibility(View.GONE);
            sline_2.setVisibility(View.GONE);

            dua_trns_2.setVisibility(View.GONE);

        }else if (uiOption.equals("3")){

            dua_ar.setVisibility(View.GONE);
            sline1.setVisibility(View.GONE);

            dua_ml.setVisibility(View.VISIBLE);
            sline2.setVisibility(View.GONE);

            dua_trns.setVisibility(View.GONE);

            dua_ar_2.setVisibility(View.GONE);

            sline_1.setVisibility(View.GONE);

            dua_ml_2.setVisibility(View.VISIBLE);
            sline_2.setVisibility(View.GONE);

            dua_trns_2.setVisibility(View.GONE);
        }else if (uiOption.equals("4")){

            dua_ar.setVisibility(View.GONE);
            sline1.setVisibility(View.GONE);

            dua_ml.setVisibility(View.GONE);
            sline2.setVisibility(View.GONE);

            dua_trns.setVisibility(View.VISIBLE);

            dua_ar_2.setVisibility(View.GONE);

            sline_1.setVisibility(View.GONE);

            dua_ml_2.setVisibility(View.GONE);
            sline_2.setVisibility(View.GONE);

            dua_trns_2.setVisibility(View.VISIBLE);


        }else if (uiOption.equals("5")){

            dua_ar.setVisibility(View.VISIBLE);

            dua_ml.setVisibility(View.VISIBLE);
            sline2.setVisibility(View.GONE);

            dua_trns.setVisibility(View.GONE);

            dua_ar_2.setVisibility(View.VISIBLE);

            dua_ml_2.setVisibility(View.VISIBLE);
            sline_2.setVisibility(View.GONE);

            dua_trns_2.setVisibility(View.GONE);
        }else if (uiOption.equals("6")){

            dua_ar.setVisibility(View.VISIBLE);
            sline1.setVisibility(View.GONE);

            dua_ml.setVisibility(View.GONE);

            dua_trns.setVisibility(View.VISIBLE);

            dua_ar_2.setVisibility(View.VISIBLE);

            sline_1.setVisibility(View.GONE);

            dua_ml_2.setVisibility(View.GONE);

            dua_trns_2.setVisibility(View.VISIBLE);
        }
    }


    /**
     * EventBus calls this for each FontChange posted while the fragment is registered, between
     * onStart and onStop. It resizes only and leaves def_font_size unchanged, so a re-created view
     * starts again from the stored size.
     */
    @Subscribe
    public void onEvent(FontChange event) {
        setFontSize(event.getFontSize());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both onStart and onResume register, guarded by isRegistered because EventBus throws when
        // the same subscriber registers twice. After onStart, the check here finds the fragment
        // already registered.
        if(!EventBus.getDefault().isRegistered(this)){

            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)){

            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {

        // Unregisters before super.onStop, so events posted after this point no longer reach the
        // fragment's views.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onStop();

    }

    /**
     * Returns the size saved under "PrevSize" in the private preferences file named by
     * Utils.USER_PREV_FONT_SIZE, or 16 when none is stored. It needs an attached activity for
     * getActivity().
     */
    private int loadFontinfo() {
        SharedPreferences fontPref = getActivity().getSharedPreferences(Utils.USER_PREV_FONT_SIZE, Activity.MODE_PRIVATE);
        return fontPref.getInt("PrevSize", 16);

    }
}
