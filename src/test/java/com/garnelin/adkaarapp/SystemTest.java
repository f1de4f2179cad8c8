/*
 * Covers two pieces of app behaviour outside any screen: each connectivity change is passed on as
 * the app's own broadcast carrying whether a network is connected, and on start a stored database
 * of the current version is kept while an older one is replaced, with favourites and audio status
 * carried over.
 */
package com.garnelin.adkaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.List;

public class SystemTest extends AppTest {

    /**
     * Returns column 0 of the first row as a string; each query here expects at least one row,
     * since moveToFirst() leaves no row to read on an empty result.
     */
    private static String query(SQLiteDatabase db, String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    @Test
    public void connectivityChangeIsPassedOnWithTheNetworkState() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected runs first, so the disconnected round checks a change away from the earlier
        // state.
        for (boolean connected : new boolean[]{true, false}) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // getBroadcastIntents lists every broadcast sent, the test's own included, so the
            // app's reply is the last one.
            Intent last = sent.get(sent.size() - 1);
            assertEquals("broadCastName", last.getAction());
            // The default is the opposite of the expected value, so a missing extra fails in both
            // rounds.
            assertEquals(connected, last.getBooleanExtra("message", !connected));
        }
    }

    @Test
    public void olderStoredDatabaseIsReplacedKeepingFavouritesAndAudioStatus() {
        startApp();
        String path = RuntimeEnvironment.getApplication().getFilesDir() + "/db_adhkar";
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // An edit to a database already at the current version must survive a restart.
        db.execSQL("UPDATE tbl_dua SET dua_name=? WHERE id=?", new Object[]{"edited", 5});
        db.close();
        startApp();
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("a current database is kept", "edited", query(db, "SELECT dua_name FROM tbl_dua WHERE id=?", "5"));
        db.close();

        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // Setting the stored version to 11 makes it older, so the next start replaces it: the edit
        // to dua 5 is gone, the flags set on dua 11 are kept and dua 12 stays FALSE.
        db.execSQL("UPDATE tbl_dbVersion SET dbVersion=? WHERE id=?", new Object[]{11, 1});
        db.execSQL("UPDATE tbl_dua SET dua_fav=?, dua_aud_ar_stat=? WHERE id=?", new Object[]{"TRUE", "TRUE", 11});
        db.close();
        startApp();

        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("12", query(db, "SELECT dbVersion FROM tbl_dbVersion WHERE id=?", "1"));
        assertEquals("Glorifying Allah", query(db, "SELECT dua_name FROM tbl_dua WHERE id=?", "5"));
        assertEquals("TRUE", query(db, "SELECT dua_fav FROM tbl_dua WHERE id=?", "11"));
        assertEquals("TRUE", query(db, "SELECT dua_aud_ar_stat FROM tbl_dua WHERE id=?", "11"));
        assertEquals("FALSE", query(db, "SELECT dua_fav FROM tbl_dua WHERE id=?", "12"));
        db.close();
        // The copy under the _old suffix is removed after the replacement, while the new database
        // remains at the original path.
        assertFalse(new File(path + "_old").exists());
        assertTrue(new File(path).exists());
    }
}
