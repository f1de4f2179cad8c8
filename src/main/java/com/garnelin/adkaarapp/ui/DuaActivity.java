/*
 * Shows a pageable set of duas in a ViewPager with tabs, and lets the user resize text, mark the
 * current dua as a favourite, share its text and play its Arabic audio. Nearly every action reads
 * the current page's item through
 * mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()), so the adapter must be set
 * before any of them runs. A page change closes the FAB menu, stops and resets playback, and
 * refreshes the star and play button for the new page. Playback state lives in the single
 * MediaPlayer and in fabPlay's tag, which cycles PLAY, PAUSE and RESUME and returns to PLAY when a
 * track ends or is stopped. Audio that is not on storage is fetched with FileDownloader behind a
 * progress dialog, marked in the database, then played; font size changes are saved to preferences
 * and posted on EventBus.
 */
package com.garnelin.adkaarapp.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garnelin.adkaarapp.R;
import com.garnelin.adkaarapp.adapter.SectionsPageAdapter;
import com.garnelin.adkaarapp.data.FontChange;
import com.garnelin.adkaarapp.db.DatabaseHelper;
import com.garnelin.adkaarapp.interfaces.OnFragmentFontSizeChanger;
import com.garnelin.adkaarapp.services.SongService;
import com.garnelin.adkaarapp.settings.AdkarApp;
import com.garnelin.adkaarapp.util.Connectivity;
import com.garnelin.adkaarapp.util.Functions;
import com.garnelin.adkaarapp.util.Utils;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class DuaActivity
        extends AppCompatActivity implements View.OnClickListener {


    public OnFragmentFontSizeChanger mFragmentFontSizeChanger;
    private final String TAG = "DuaActivity";
    @Bind(R.id.container)
    ViewPager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @Bind(R.id.test_fabPlus)
    FloatingActionButton test_fabPlus;
    @Bind(R.id.test_fabLike)
    FloatingActionButton test_fabLike;
    @Bind(R.id.test_fabShare)
    FloatingActionButton test_fabShare;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.fabPlayTest)
    FloatingActionButton fabPlay;
    /**
     * Read from the "releated_id" intent extra, spelled exactly so, and handed to the adapter,
     * which uses it to build the pages shown.
     */
    String dua_related_id;
    @Bind(R.id.toolbar_subtitle)
    TextView toolbar_subtitle;
    /**
     * Bundle key under which the selected tab position is saved and restored across recreation.
     */
    public String POSITION = "POSITION";
    /**
     * Current text size, loaded from preferences (default 16) and kept by fontIncrease and
     * fontDecrease between 14 and 25 inclusive.
     */
    private int def_font_size;
    private Animation fab_open, fab_close, rotate_forward,
            rotate_backward;
    /**
     * True while the like and share buttons are shown; animateFAB flips it and animateCloseFAB
     * only clears it.
     */
    private Boolean isFabOpen = false;
    private DatabaseHelper databaseHelper;
    private SectionsPageAdapter mSectionsPageAdapter;
    private SharedPreferences sharedPref;
    /**
     * Only ever assigned true in this class, so the PLAY and RESUME branches of Play are decided
     * by fabPlay's tag.
     */
    private boolean playReady = true;
    /**
     * One player reused for every page: reset on page change by audioPlayStop, released and set to
     * null in onDestroy by audioStop.
     */
    private MediaPlayer mPlayer;
    /**
     * Playback offset in milliseconds taken when pausing and sought to when resuming.
     */
    private int resumePosition = 0;
    /**
     * The most recent download dialog, kept so onDestroy can stop a download still in progress.
     */
    private ProgressDialog downloadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dua);
        // Must follow setContentView, since the binder looks the fields up in the layout just set.
        ButterKnife.bind(this);
        // Crashlytics is set up before the Answers event below and before any
        // Crashlytics.logException call in this screen.
        Fabric.with(DuaActivity.this, new Crashlytics());
        Answers.getInstance().logCustom(new CustomEvent(TAG).putCustomAttribute("Method", "onCreate"));
        //Incoming data to this activity
        dua_related_id = getIntent().getStringExtra("releated_id");
        // With readAgain false these write the XML defaults only if they have not been applied
        // before, so the reads below normally find values; the "" fallbacks cover a key missing
        // from them.
        PreferenceManager.setDefaultValues(this, R.xml.pref_font, false);
        PreferenceManager.setDefaultValues(this, R.xml.pref_ui_customization, false);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String ui_option = sharedPref.getString("customization", "");
        String ui_font = sharedPref.getString("font", "");
        String ui_font_ml = sharedPref.getString("font_ml", "");
        // Created here in the idle state, which setDataSource in Play requires for the first
        // track.
        mPlayer = new MediaPlayer();
        // loadFontinfo also stores the size in the shared AdkarApp.fontSize.
        def_font_size = loadFontinfo();
        animSetup();

        // The adapter is built only when the "type" extra is 3; a missing extra reads as 0.
        if (getIntent().getIntExtra("type", 0) == 3)

        {
            mSectionsPageAdapter = new SectionsPageAdapter(DuaActivity.this, getSupportFragmentManager(), dua_related_id, loadFontinfo(), ui_option, ui_font, getIntent().getIntExtra("type", 0), ui_font_ml);
        }
        // Set up the ViewPager with the sections adapter.

        mViewPager.setAdapter(mSectionsPageAdapter);

        // The "h_id" extra must be a decimal integer string, since Integer.parseInt throws
        // otherwise; the adapter turns that id into the page index the screen opens on.
        mViewPager.setCurrentItem(mSectionsPageAdapter.getItemPositionByHId(Integer.parseInt(getIntent().getStringExtra("h_id"))));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Order on each page change: close the menu, stop the previous page's audio, then
                // refresh the star and play button from the newly selected item.
                animateCloseFAB();
                audioPlayStop();
                fabLikeSetting();
                init();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Called after setAdapter so the tabs are built from the adapter's pages and stay in sync
        // with swipes.
        tabLayout.setupWithViewPager(mViewPager);
        // The title is set once, from the page the screen opens on.
        setupToolbar(mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_name());
        fabLikeSetting();
        // Sets fabPlay's tag to "PLAY" before any tap can reach Play.
        clickListener();
        init();
    }

    /**
     * Hides the play button when the current item has an empty Arabic audio path, and switches the
     * tabs to scrolling once there are more than three pages; nothing here switches them back to
     * fixed.
     */
    private void init() {
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar().equals("")) {
            fabPlay.setVisibility(View.GONE);
        } else {
            fabPlay.setVisibility(View.VISIBLE);
        }

        if (mSectionsPageAdapter.getCount() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    //Fav button setting
    private void fabLikeSetting() {
        // Only the exact string "TRUE" counts as a favourite; the tag mirrors the star because
        // updateFavDb sends the tag to the database.
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_fav().equals("TRUE")) {
            test_fabLike.setImageResource(R.drawable.ic_star_white_24dp);
            test_fabLike.setTag("TRUE");
        } else {
            test_fabLike.setImageResource(R.drawable.ic_star_border_white_24dp);
            test_fabLike.setTag("FALSE");
        }

    }

    /**
     * Loaded once here and reused by both animateFAB and animateCloseFAB, so those must not run
     * before this.
     */
    private void animSetup() {

        //Animation setup
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
    }

    private void clickListener() {

        // "PLAY" is the idle state Play looks for; without it the first tap would match none of
        // Play's branches.
        fabPlay.setTag("PLAY");

        // One listener serves all four buttons; onClick tells them apart by view id.
        fabPlay.setOnClickListener(this);
        test_fabPlus.setOnClickListener(this);
        test_fabLike.setOnClickListener(this);
        test_fabShare.setOnClickListener(this);
    }

    private void findViewById() {


    }

    /**
     * Puts the dua name in the subtitle TextView while the bar is expanded and moves it to the
     * collapsing toolbar's title when fully collapsed; also sizes the app bar and, on the first
     * call, colours the bars from preferences.
     */
    private void setupToolbar(final String dua) {


        toolbar.setTitle("");
        toolbar_subtitle.setText(dua);
        toolbar_subtitle.setTextColor(Color.WHITE);
        // Integer division of the screen height in pixels, e.g. 1920 / 3 = 640; the result is a
        // pixel count.
        float heightDp = getResources().getDisplayMetrics().heightPixels / 3;
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        // Takes effect at the first layout, which has not happened yet since this runs from
        // onCreate.
        lp.height = (int) heightDp;

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Per-listener state: isShow tracks which of the two views holds the name, scrollRange
            // caches the bar's total scroll range.
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (scrollRange == -1) {
                    // Read lazily at the first callback, when the bar has been laid out and its
                    // range is known; -1 marks "not read yet".
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the range when fully
                // collapsed, e.g. range 500 and offset -500 sum to 0; at that point the name moves
                // to the title and the FAB menu closes.
                if (scrollRange + verticalOffset == 0) {
                    collapsing_toolbar.setTitle(dua);
                    toolbar_subtitle.setText("");
                    isShow = true;
                    animateCloseFAB();

                } else if (isShow) {
                    collapsing_toolbar.setTitle("");
                    toolbar_subtitle.setText(dua);
                    isShow = false;
                }
            }
        });

        // Runs only while no support action bar is set, so the colouring and setSupportActionBar
        // happen once.
        if (getSupportActionBar() == null)

        {
            // 0xFF222930 is both the fallback and the value tested below to choose the default
            // styling.
            int ui_toolbar_color = sharedPref.getInt("color_palette_preference_key", 0xFF222930);
            Log.d(TAG, "setupActionBar: " + ui_toolbar_color);
            // Masks off the alpha byte and formats six hex digits, e.g. 0xFF222930 becomes
            // "#222930", which Color.parseColor reads back as an opaque colour.
            String hexColor = String.format("#%06X", (0xFFFFFF & ui_toolbar_color));
            setSupportActionBar(toolbar);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(hexColor)));
            appbar.setBackgroundColor(Color.parseColor(hexColor));
            // The default branch uses the parsed "#222930"; any other preference is applied as the
            // raw int, alpha byte included.
            if (ui_toolbar_color == 0xFF222930) {
                tabLayout.setBackgroundColor(Color.parseColor("#222930"));
                collapsing_toolbar.setBackgroundColor(Color.parseColor("#222930"));
                appbar.setBackgroundColor(Color.parseColor("#222930"));
                toolbar.setBackgroundColor(Color.parseColor("#222930"));
            } else {
                tabLayout.setBackgroundColor(ui_toolbar_color);
                collapsing_toolbar.setBackgroundColor(ui_toolbar_color);
                appbar.setBackgroundColor(ui_toolbar_color);
                toolbar.setBackgroundColor(ui_toolbar_color);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            //In case of lollipop, for status bar customization
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(ui_toolbar_color);
            }

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    //overflow menu handling
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Zoom in and out change the shared font size; every item, these included, is still passed
        // on to super.
        if (id == R.id.action_zoom) {
            fontIncrease();
        } else if (id == R.id.action_zoomout) {
            fontDecrease();
        }

        return super.onOptionsItemSelected(item);
    }

    //FAB Click handling
    @Override
    public void onClick(View v) {
        // Only the four FABs registered in clickListener reach the switch; any other view is
        // ignored.
        if (v instanceof FloatingActionButton) {
            switch (v.getId()) {

                case R.id.test_fabPlus:
                    animateFAB();
                    break;
                case R.id.test_fabLike:
                    updateLike();
                    break;
                case R.id.test_fabShare:
                    shareDua();
                    break;

                case R.id.fabPlayTest:
                    // From Android M the storage permission is checked at run time and
                    // audioStatusCheck runs only once it is held; below M it is granted at
                    // install, so the check is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        runtimePermissionChecker(this);
                    else
                        audioStatusCheck(v);

                    break;
            }
        }
    }

    //Save the last page state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab index, which matches the ViewPager page because the tabs are set up from
        // it.
        outState.putInt(POSITION, tabLayout.getSelectedTabPosition());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so a restored page overrides the start page chosen from "h_id".
        mViewPager.setCurrentItem(savedInstanceState.getInt(POSITION));
    }

    //font setting loading
    private int loadFontinfo() {
        // Reads "PrevSize" from the font preferences file, 16 when never saved, and copies it into
        // the shared AdkarApp.fontSize as well as returning it.
        SharedPreferences sp = getSharedPreferences(Utils.USER_PREV_FONT_SIZE, Activity.MODE_PRIVATE);
        AdkarApp.fontSize = sp.getInt("PrevSize", 16);
        return AdkarApp.fontSize;
    }

    //Font increase
    private void fontIncrease() {
        // At 24 a tap raises the size to 25, saves and posts it, and the toast shows; at 25 the
        // size stays and only the toast shows.
        if (def_font_size < 25) {
            ++def_font_size;
            fontsize(def_font_size);
        }
        if (def_font_size == 25) {
            Toast.makeText(DuaActivity.this, "Max Size reached", Toast.LENGTH_SHORT).show();
        }
    }

    //font work
    private void fontsize(int size_percent) {
        // Saves first, then posts a FontChange on the default EventBus for any registered
        // subscriber to apply.
        saveFontInfo(size_percent);
        EventBus.getDefault().post(new FontChange(size_percent));
    }

    //Font decrease
    private void fontDecrease() {
        // Mirror of fontIncrease: at 15 a tap lowers to 14 and the toast shows; at 14 only the
        // toast shows.
        if (def_font_size > 14) {
            --def_font_size;
            fontsize(def_font_size);
        }
        if (def_font_size == 14) {
            Toast.makeText(DuaActivity.this, "Min Size reached", Toast.LENGTH_SHORT).show();
        }
    }

    //save user preferred font size info
    private void saveFontInfo(int size) {
        // Updates the shared static and the preferences file that loadFontinfo reads; apply writes
        // to disk in the background.
        AdkarApp.fontSize = size;
        SharedPreferences sp = getSharedPreferences(Utils.USER_PREV_FONT_SIZE, Activity.MODE_PRIVATE);
        SharedPreferences.Editor sedt = sp.edit();
        sedt.putInt("PrevSize", size);
        sedt.apply();

    }

    //Animation for FAB open and close
    protected void animateFAB() {

        // Like and share are made unclickable while hidden so taps where they sat do nothing; the
        // plus button stays clickable to reopen the menu.
        if (isFabOpen) {
            test_fabPlus.startAnimation(rotate_backward);
            test_fabShare.startAnimation(fab_close);
            test_fabLike.startAnimation(fab_close);
            test_fabShare.setClickable(false);
            test_fabLike.setClickable(false);
            isFabOpen = false;
        } else {
            test_fabPlus.startAnimation(rotate_forward);
            test_fabShare.startAnimation(fab_open);
            test_fabLike.startAnimation(fab_open);
            test_fabShare.setClickable(true);
            test_fabLike.setClickable(true);
            isFabOpen = true;
        }
    }

    //close FAB, If open
    protected void animateCloseFAB() {

        // Does nothing when the menu is already closed, so the closing animation never plays on
        // hidden buttons.
        if (isFabOpen) {
            test_fabPlus.startAnimation(rotate_backward);
            test_fabShare.startAnimation(fab_close);
            test_fabLike.startAnimation(fab_close);
            test_fabShare.setClickable(false);
            test_fabLike.setClickable(false);
            isFabOpen = false;
        }
    }


    //check audio file, and start play or download accordingly
    private void audioStatusCheck(View v) {
        // "TRUE" means the database marks the audio as downloaded; the file is still checked, and
        // one missing from storage is fetched again without a network check.
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar_stat().equals("TRUE")) {

            // The local name is the last path segment of base_url plus the audio path. For
            // example, "audio/x.mp3" is stored as /Garnelin/x.mp3 on external storage.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Garnelin" + File.separator + Uri.parse(Functions.base_url + mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar()).getLastPathSegment());
            if (file.exists()) {
                audioPlay(mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar());
            } else {
                FileDownloadManager(v);
            }

        } else if (Connectivity.isConnected(DuaActivity.this)) {
            FileDownloadManager(v);
        } else {
            Snackbar.make(v, "No Network ", Snackbar.LENGTH_LONG).show();
        }

    }

    //play audio
    private void audioPlay(String item_aud_ar) {

        // A running SongService is stopped first so two sources do not play at once;
        // stopDuaAudioservices returns true unconditionally, so Play runs either way.
        boolean isServiceRunning = Functions.isServiceRunning(SongService.class.getName(), getApplicationContext());

        if (isServiceRunning) {
            //services working so stop it
            boolean stopservice_status = stopDuaAudioservices();
            if (stopservice_status) {
                //play audio
                Play(item_aud_ar);
            }
        } else {
            //play audio
            Play(item_aud_ar);
        }

    }

    //play audio
    private void Play(String item_aud_ar) {

        FileInputStream is = null;
        try {


            // PLAY branch: loads the file of the same name FileDownloadManager writes, prepares it
            // synchronously and starts it, then moves the tag to PAUSE.
            if (fabPlay.getTag().equals("PLAY") && playReady) {
                fabPlay.setImageResource(R.drawable.ic_pause_white_24dp);
                String name = Uri.parse(Functions.base_url + item_aud_ar).getLastPathSegment();
                File root = android.os.Environment.getExternalStorageDirectory();
                Log.d(TAG, "audioPlay2: " + root.getAbsolutePath() + "/Garnelin/" + name);
                is = new FileInputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Garnelin/" + name);
                FileDescriptor fd = is.getFD();

                // The player takes the descriptor during setDataSource, so the stream may be
                // closed right after that call returns.
                mPlayer.setDataSource(fd);
                is.close();
                // prepare blocks the UI thread until the local file is ready; the player must be
                // idle before setDataSource, which the completion and stop paths ensure by
                // resetting it.
                mPlayer.prepare();

                mPlayer.start();
                Snackbar.make(fabPlay, "Audio Playing", Snackbar.LENGTH_LONG)
                        .setAction("OK", null).show();

                fabPlay.setTag("PAUSE");
                playReady = true;
                // On completion the player is reset to idle and the tag returns to PLAY, so the
                // next tap loads the track afresh.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        fabPlay.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                        fabPlay.setTag("PLAY");
                        mPlayer.reset();

                    }
                });
            } else if (fabPlay.getTag().equals("PAUSE")) {
                // PAUSE branch: the position is taken before pausing so RESUME can seek back to
                // it, and the tag moves to RESUME.
                resumePosition = mPlayer.getCurrentPosition();
                mPlayer.pause();
                fabPlay.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                fabPlay.setTag("RESUME");
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        fabPlay.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                        fabPlay.setTag("PLAY");
                        mPlayer.reset();
                    }
                });
                playReady = true;
            } else if (fabPlay.getTag().equals("RESUME") && playReady) {
                // RESUME branch: seeks to the saved offset, restarts and moves the tag back to
                // PAUSE.
                mPlayer.seekTo(resumePosition);
                mPlayer.start();
                fabPlay.setImageResource(R.drawable.ic_pause_white_24dp);
                fabPlay.setTag("PAUSE");
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        fabPlay.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                        fabPlay.setTag("PLAY");
                        mPlayer.reset();
                    }
                });
                playReady = true;
            }


        } catch (IllegalArgumentException e) {
            // Every failure is logged to Crashlytics; only the IOException path below also resets
            // the player and icon.
            Log.d(TAG, "audioPlay: IllegalArgumentException" + e);
            Crashlytics.logException(e);
        } catch (SecurityException e) {
            Log.d(TAG, "audioPlay: SecurityException" + e);
            Crashlytics.logException(e);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, "audioPlay: IllegalStateException" + e);
            Crashlytics.logException(e);
        } catch (IOException e) {
            Log.d(TAG, "audioPlay: IOException" + e);
            Crashlytics.logException(e);
            // A file that cannot be prepared leaves the player idle and the button on play, so
            // the next tap can try again.
            mPlayer.reset();
            fabPlay.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        } catch (NullPointerException e) {
            Log.d(TAG, "audioPlay: NullPointerException " + e.getLocalizedMessage());
            Crashlytics.logException(e);
        } catch (Exception e) {
            Log.d(TAG, "audioPlay: Exception" + e);
            Crashlytics.logException(e);
        } finally {
            // Closed here too, for when getFD or setDataSource throws before the close above.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                Log.d(TAG, "audioPlay: IOException" + e);
            }
        }

    }

    //audio stop
    private void audioPlayStop() {
        // Stops and resets to idle but keeps the player, so the next page can load a new source;
        // the null check covers a player already released by audioStop.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
            fabPlay.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            fabPlay.setTag("PLAY");
        }

    }

    //audio stop
    private void audioStop() {

        // Used from onDestroy: after release the player is null and must not be reused, which the
        // null checks in audioPlayStop and here respect.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            fabPlay.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            fabPlay.setTag("PLAY");
        }

    }

    //Audio Download
    private void FileDownloadManager(View v) {
        final ProgressDialog pd;


        // The dialog is modal with a 0 to 100 bar; its only way out while downloading is Cancel,
        // which pauses the download and closes the dialog.
        pd = new ProgressDialog(this);
        pd.setTitle("Downloading Audios...");
        pd.setMessage("Please wait.. ");
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCancelable(false);
        pd.setIndeterminate(false);
        pd.setProgress(0);
        pd.setMax(100);


        pd.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pause();
                        pd.dismiss();
                    }
                });

        pd.show();
        downloadDialog = pd;

        // URL is base_url plus the item's audio path; the file is saved under the app's folder
        // with the URL's last segment as name, the same name audioStatusCheck and Play look for,
        // and that name is the task's tag.
        FileDownloader.getImpl().create(Functions.base_url + mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar())
                .setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Garnelin" + File.separator + Uri.parse(Functions.base_url + mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar()).getLastPathSegment())
                .setTag(Uri.parse(Functions.base_url + mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar()).getLastPathSegment())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        // Percent done in int arithmetic, e.g. 300000 of 1200000 bytes gives
                        // 30000000 / 1200000 = 25.
                        pd.setProgress(soFarBytes * 100 / totalBytes);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                        // completed: adds the file to the media store, marks the item's audio as
                        // downloaded in the database, and plays it only when that update reports
                        // more than zero.
                        Log.d(TAG, "completed: " + task.getTag());

                        if (task.isReusedOldFile()) {

                            mediaScanner(task.getPath());
                        }

                        // Runs for every completed download; a reused old file is also scanned in
                        // the branch above.
                        mediaScanner(task.getPath());

                        int stat = audioDbStatusUpdate(mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar());
                        if (stat > 0) {

                            // The in-memory item is updated too, so the next tap on this page
                            // takes the "TRUE" path in audioStatusCheck.
                            mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).setDua_aud_ar_stat("TRUE");
                            audioPlay(mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_aud_ar());
                        }
                        // The dialog closes whether or not the database update succeeded.
                        pd.dismiss();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // The partial file is removed and the dialog switches to an error text but
                        // stays open; Cancel is the way to close it.
                        File wrong = new File(task.getPath());
                        wrong.delete();
                        Crashlytics.logException(e);
                        e.printStackTrace();
                        pd.setTitle("Error occurred...");
                        pd.setMessage("Downloading failed, please try again later");
                        File file = new File(task.getPath());
                        file.delete();

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // Deletes whatever is at the task's path when FileDownloader issues a
                        // warning for this task.
                        File wrong = new File(task.getPath());
                        wrong.delete();

                    }
                })
                .start();


    }

    //audio pause download
    private void pause() {
        // Pauses every running FileDownloader task, not only the one this screen started.
        FileDownloader.getImpl().pauseAll();

    }

    //add downloaded file to MediaStore, so that it is available to phone and file manager
    protected void mediaScanner(String path) {
        // The scan broadcast asks the media scanner to index this single file.
        Uri uri = Uri.fromFile(new File(path));
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        DuaActivity.this.sendBroadcast(scanFileIntent);
    }

    //audio status,for update it in db
    private int audioDbStatusUpdate(String audPath) {
        // Returns what updateDuaAudioStatus returns, or 0 when it throws SQLiteException; callers
        // treat only values above 0 as success. A helper is opened and closed for each call.
        int status = 0;
        try {
            DatabaseHelper databaseHelper;

            databaseHelper = new DatabaseHelper(this);
            status = databaseHelper.updateDuaAudioStatus(audPath);
            databaseHelper.dbClose();
        } catch (SQLiteException e) {

        }
        return status;
    }

    //Dua share
    private void shareDua() {
        // Share is clickable only while the menu is open, so this toggle closes it.
        animateFAB();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        // Text is the name, then each section whose trimmed length is over 2 characters, each
        // followed by "\r\n\n"; e.g. a header of "-" is left out.
        String shareBody = mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_name().trim() + "\r\n\n";
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_header().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_header().trim() + "\r\n\n";
        }
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_ar().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_ar().trim() + "\r\n\n";
        }
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_tr().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_tr() + "\r\n\n";
        }
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_trans().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_trans().trim() + "\r\n\n";
        }
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_middle().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_middle().trim() + "\r\n\n";
        }
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_ar_2().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_ar_2().trim() + "\r\n\n";
        }
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_tr_2().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_tr_2().trim() + "\r\n\n";
        }
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_trans_2().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_trans_2().trim() + "\r\n\n";
        }
        if (mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_footer().trim().length() > 2) {
            shareBody += mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getDua_footer().trim() + "\r\n\n";
        }
        // A store link ends the text, then the Android share chooser is shown.
        shareBody += "Download and Support Garnelin app    https://play.google.com/store/apps/details?id=com.garnelin.adkaarapp ";
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Adhkar");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share Via"));

    }

    //Dua like/unlike option
    private void updateLike() {
        // Flips star, tag and in-memory flag only when the database reports a change; updateFavDb
        // is called before the flip, so it sends the tag as it stood, and a 0 result leaves
        // everything, the open menu included, as it was.
        if (test_fabLike.getTag() == "FALSE") {
            int status = updateFavDb();
            if (status > 0) {
                test_fabLike.setImageResource(R.drawable.ic_star_white_24dp);
                test_fabLike.setTag("TRUE");
                mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).setDua_fav("TRUE");
                animateFAB();
            }

        } else {
            int status = updateFavDb();
            if (status > 0) {
                test_fabLike.setImageResource(R.drawable.ic_star_border_white_24dp);
                test_fabLike.setTag("FALSE");
                mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).setDua_fav("FALSE");
                animateFAB();
            }
        }


    }

    //Dua fav status update in db
    private int updateFavDb() {
        // Sends the item's id as a string and the star's current tag; any exception yields 0,
        // which updateLike treats as failure.
        int fav_status = 0;
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            fav_status = databaseHelper.updateFavDua
                    (String.valueOf(mSectionsPageAdapter.getItemContent(mViewPager.getCurrentItem()).getmId()), (String) test_fabLike.getTag());
            databaseHelper.dbClose();

        } catch (Exception e) {
        }
        return fav_status;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player before the download check below.
        audioStop();
        // A download still under way stops with its dialog, as Cancel does, so neither outlives
        // this screen.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            pause();
            downloadDialog.dismiss();
        }
    }

    //ask runtime permission
    private void runtimePermissionChecker(Context contx) {
        // Asking user for the permission
        if (!(ContextCompat.checkSelfPermission(contx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED))

        {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) contx,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously*
                Toast.makeText(contx, "Write External Storage permission allows us to do store audios. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
            }


            // The request code must match the case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) contx, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    AdkarApp.PERMISSION_REQUEST_CODE);
        } else {
            // Permission already held: proceed, with fabPlay as the anchor for any Snackbar.
            audioStatusCheck(fabPlay);
        }
    }

    //For user action resonse at permission dialog
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        switch (requestCode) {
            // Check for user's answer to write storage permission
            case AdkarApp.PERMISSION_REQUEST_CODE: {
                // Only a single granted result re-runs the check; a denial leaves the play button
                // idle until the next tap.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Calling Audio Status check again in case user given the permission
                    audioStatusCheck(fabPlay);
                }
                break;
            }
            default:
                // Other request codes go to the superclass for handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //stop the background audio service
    private boolean stopDuaAudioservices() {

        // Stops SongService and returns true without checking stopService's result.
        Intent i = new Intent(getApplicationContext(), SongService.class);
        stopService(i);
        return true;

    }

}
