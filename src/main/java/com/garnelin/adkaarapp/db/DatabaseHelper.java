/*
 * Ships a prebuilt SQLite database as an app asset, copies it into the app's files directory, and
 * serves its reads and writes by opening that file directly with SQLiteDatabase.openDatabase
 * rather than through the SQLiteOpenHelper callbacks, which do no work. prepareDatabase must run
 * before the query methods. On first run it copies the asset. When the version stored in
 * tbl_dbVersion is below DATABASE_VERSION, it swaps in a fresh asset copy and carries the
 * favourite and audio-status columns of tbl_dua over from the previous file. The query methods
 * share the db and cursor fields, and each call replaces the handle the previous call stored. Most
 * of them hand an open Cursor to the caller, and caught failures surface as a null cursor, zero
 * rows or false.
 */
package com.garnelin.adkaarapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class to handle database functions.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseHelper";
    /**
     * Used three ways: as the asset name under db/, as the file name of the live copy in the files
     * directory, and as the name given to the superclass.
     */
    private static final String DATABASE_NAME = "db_adhkar";
    /**
     * File name the live database is moved to while an upgrade merges user data out of it; it is
     * deleted once the merge succeeds.
     */
    private static final String DATABASE_NAME_OLD = "db_adhkar_old";
    /**
     * Compared with the dbVersion value stored inside the copied file, so raising it makes
     * prepareDatabase run the copy-and-merge for installs whose stored value is lower. It is also
     * passed to the superclass, but onUpgrade is empty.
     */
    private static final int DATABASE_VERSION = 12;

    /* Database object */
    protected SQLiteDatabase db;
    /* Cursor object is used to handle a group of records returned by a database query */
    private Cursor cursor;
    /* Context instance of activity */
    private Context myContext;

    /**
     * Absolute path of the live database; the public query methods open this path on each call.
     */
    private String pathToSaveDBFile;
    /**
     * Sibling path of the live file that holds the pre-upgrade database between the rename and the
     * deletion in prepareDatabase.
     */
    private String pathToSaveOldDBFile;


    public DatabaseHelper(Context context) {
        // The superclass is given the name and version, but the file this class actually reads is
        // the one built below under getFilesDir, not the helper's own database location.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        /* Initialize context in database helper constructor */
        this.myContext = context;

        /* Database location, this is used to place created database in application folder */
       this.pathToSaveDBFile= new StringBuffer(context.getFilesDir().getAbsolutePath()).append("/").append(DATABASE_NAME).toString();

        // For example, with a files directory F this becomes F/db_adhkar_old, next to F/db_adhkar.
        this.pathToSaveOldDBFile= new StringBuffer(context.getFilesDir().getAbsolutePath()).append("/").append(DATABASE_NAME_OLD).toString();
    }


    /**
     * Must run before any query method, since they all open the file at pathToSaveDBFile directly.
     * On first run it only copies the asset. When the stored version is lower, the order is:
     * rename the live file to the old name, copy a fresh asset into the live path, read user state
     * from the old file, write it into the new one, delete the old file, then store the new
     * version. The version is written only after the merge returns true and the old file is
     * deleted. If the copy fails, the old file is renamed back to the live path.
     */
    public void prepareDatabase() throws IOException {


        /* Check database exist or not*/
        boolean dbExist = checkDataBase();

        // Existence of the file is the only test, so a present but empty or partially written file
        // takes the upgrade branch rather than being copied again.
        if (dbExist) {

            Log.d(TAG, "Database exists.");

            /* When version id is getting greater than previous version id */
           
            int currentDBVersion = this.getVersionId();


            // For example, a stored value of 11 against the constant 12 starts the upgrade. A
            // stored value of 0, which getVersionId returns when the read fails, also starts it.
            // An equal or higher stored value leaves the file as it is.
            if(DATABASE_VERSION > currentDBVersion) {

				Log.d(TAG, "Database version is higher than old.");
				/* Rename old database */
                if (renameDatabase()) {

                    // Any exception from the copy or merge steps is logged here and
                    // prepareDatabase returns normally. The version row is then left unwritten and
                    // the old-name file is not deleted.
                    try {
                        /* Copy new database */
                        if (copyDataBase()) {
                            /* Get old data */
                            Cursor c = getPreviousStoredData();
                            // A null cursor means the old file could not be queried. The fresh
                            // copy then stays in place without merged user data, and neither
                            // deleteDb nor setVersionId runs.
                            if (c != null) {
                                Log.d(TAG, "prepareDatabase: c != null");
                                /* Update db with old value */
                                if (addPreviousStoredData(c)) {
                                    /* Delete old database */
                                    deleteDb();
                                    /* Update new version id */
                                    setVersionId(DATABASE_VERSION);
                                }
                                // Closing here also covers the case where addPreviousStoredData
                                // returned false after an exception thrown before its own close
                                // call.
                                c.close();
                            }

                            // The isOpen check in dbClose is needed because setVersionId or
                            // addPreviousStoredData may already have closed the handle stored in
                            // db.
                            this.dbClose();

                        } else {
                            /* Put the old database back, since no new one was copied */
                            revertBack2OlderName();
                        }
                    } catch (Exception e) {

                        Log.e(TAG, e.getMessage());
                    }
                }
            }

        } else {
            // copyDataBase reports I/O failure through its Boolean result, which is not checked on
            // this path; the catch only sees exceptions that escape it.
            try {
                /* copy if database not exists. */
                copyDataBase();
            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
            }
        }
    }

	/*==========================================
     *             Database Functions
	 * =========================================*/

    /**
     * Check database exist or not.
     *
     * @return database file path is valid or not
     */
    private boolean checkDataBase() {
        Log.d(TAG, "checkDataBase()");

        boolean checkDB = false;

        try {
            // Only existence is tested; nothing here opens the file or checks its contents.
            File dbfile = new File(this.pathToSaveDBFile); //file path to database
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
            Log.d(TAG,e.getMessage());
        }
        return checkDB;

    }

    /**
     * Load the database from the assets and save it in file.
     *
     * @return true or false
     */
    private Boolean copyDataBase() {
        // Streams the asset into pathToSaveDBFile, overwriting any file already there. It returns
        // true only when every chunk is written and both streams close without an IOException.
        try {
            Log.d(TAG, "copyDataBase()");

            /* Open output stream of database file path.  */
            OutputStream os = new FileOutputStream(this.pathToSaveDBFile);

            /* Open input stream of database file in assets folder. */
            InputStream is = myContext.getAssets().open("db/" + DATABASE_NAME);
            // Data is copied in 1 KB chunks. For example, a 5000-byte asset takes four full reads
            // and one read of 904 bytes.
            byte[] buffer = new byte[1024];

            int length;
            /* Write it to database file till reaches all data */
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            is.close();
            os.flush();
            os.close();
            return true;
        }  catch (IOException e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Rename previous database file.
     *
     * @return true or false
     */
    private boolean renameDatabase(){
        // Moves the live file to the old name so that copyDataBase can write a fresh file at the
        // live path.
        boolean success = false;
        try {
            Log.d(TAG, "renameDatabase: ");
            /* Get database file */
            File dbPreviousfile = new File(this.pathToSaveDBFile);
            File databaseCurrentFile = new File(this.pathToSaveOldDBFile);

            /* Rename the database file */
            if (dbPreviousfile.renameTo(databaseCurrentFile)) {
                success = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return success;
    }

    /**
     * Undoes renameDatabase by moving the old-name file back to the live path. prepareDatabase
     * calls it when copyDataBase returns false after a successful rename.
     */
    private boolean revertBack2OlderName(){
        boolean success = false;
        try {
            Log.d(TAG, "renameDatabase: ");
            /* Get database file */
            File dbPreviousfile = new File(this.pathToSaveOldDBFile);
            File databaseCurrentFile = new File(this.pathToSaveDBFile);

            /* Rename the old database file back */
            if (dbPreviousfile.renameTo(databaseCurrentFile)) {
                success = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return success;
    }

    /**
     * Remove database file
     */
    public void deleteDb() {
        // Acts on the old-name file left by the upgrade, not on the live database at
        // pathToSaveDBFile.
        File dbfile = new File(this.pathToSaveOldDBFile);
        if (dbfile.exists()) {
            dbfile.delete();
            Log.d(TAG, "Database deleted.");
        }
    }

    /**
     * Close database connection
     */
    public void dbClose() {
        // db must already have been assigned by one of the query methods. Calling this first would
        // dereference a null field.
        if (db.isOpen()) {
            db.close();
        }
    }

    @Override
    public synchronized void close() {
        // db is assigned only when a query method runs, so it may still be null here.
        if (db != null)
            db.close();
        super.close();
    }

	/*----------------------------------------------------*/


    @Override
    public void onCreate(SQLiteDatabase db) {
        // No tables are created here; the schema and rows come from the asset copied by
        // prepareDatabase.
        Log.d(TAG, "onCreate");
    }

    /**
     * Intentionally empty, because version changes are handled by the file swap and merge in
     * prepareDatabase.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns the top-level sections, meaning the rows whose parent_id is NULL. The returned
     * cursor is also kept in the cursor field, and the caller reads and closes it.
     */
    public Cursor getAllFromTbl_section(){
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // ISNULL is SQLite's postfix form of IS NULL, so an empty-string parent_id does not
            // count as top-level.
            String select_query="SELECT * FROM tbl_section WHERE parent_id ISNULL";
            this.cursor = db.rawQuery(select_query, null);
            trst = this.cursor;
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return trst;
    }

    /**
     * Returns the child sections of the given section id, bound as a query argument.
     */
    public Cursor getAllMainSubSection(String id) {
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            String select_query="SELECT * FROM tbl_section WHERE parent_id=?";
            this.cursor = db.rawQuery(select_query, new String[]{id});
            trst = this.cursor;
        } catch (SQLiteException e) {
            Log.d(TAG, "getAllMainSubSection() :" + e.getMessage());
        }
        return trst;
    }

    public Cursor getAllDuas(String id) {
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // GROUP BY dua_related_id collapses the parts of one dua into a single row. SQLite
            // fills the other selected columns from one row of each group. The related id returned
            // here is the key getDuasFromThird takes to fetch all parts.
            String select_query="SELECT d.id,d.dua_name,d.dua_fav,d.dua_related_id FROM tbl_dua AS d WHERE sec_id=? GROUP BY d.dua_related_id  ORDER BY d.dua_hm_no,d.dua_part_no";
            this.cursor = db.rawQuery(select_query, new String[]{id});
            trst = this.cursor;
        } catch (SQLiteException e) {
            Log.d(TAG, "getAllDuas() :" + e.getMessage());
        }
        return trst;
    }

    /**
     * Yields one row per distinct dua_name in the section, so the cursor's row count is the number
     * of distinct names.
     */
    public Cursor duaCount(String sec_ID){
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            String select_query="SELECT dua_name FROM tbl_dua WHERE sec_id=? GROUP BY dua_name";
            this.cursor = db.rawQuery(select_query, new String[]{sec_ID});
            trst = this.cursor;
        } catch (SQLiteException e) {
            Log.d(TAG, "duaCount: "+e.getMessage());
        }
        return trst;
    }

    public Cursor duaDuaCount(String sec_ID){
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            String select_query="";
            trst = db.rawQuery(select_query, new String[]{sec_ID});
            this.cursor=trst;
        } catch (SQLiteException e) {
            Log.d(TAG, "duaDuaCount: "+e.getMessage());
        }
        return trst;
    }

    /**
     * Substring search on dua_name. For example, "sleep" is bound as "%sleep%". SQLite's LIKE
     * ignores case for ASCII letters, and any % or _ inside keywords also acts as a wildcard.
     */
    public Cursor getAllDua(String keywords) {
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            String select_query="SELECT id,dua_name FROM tbl_dua WHERE dua_name LIKE ?";
            this.cursor = db.rawQuery(select_query, new String[]{"%"+keywords+"%"});
            trst = this.cursor;
        } catch (SQLiteException e) {
            Log.d(TAG, "getAllDua: "+e.getMessage());
        }
        return trst;
    }

    public Cursor getAllDua() {
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // Same grouping and ordering as getAllDuas, but over every section with sec_id of 15
            // or more instead of one section.
            String select_query="SELECT d.id,d.dua_name,d.dua_fav,d.dua_related_id FROM tbl_dua AS d WHERE d.sec_id >=15 GROUP BY d.dua_related_id  ORDER BY d.dua_hm_no,d.dua_part_no";
            this.cursor = db.rawQuery(select_query, null);
            trst = this.cursor;
        } catch (SQLiteException e) {
            Log.d(TAG, "getAllDua: "+e.getMessage());
        }
        return trst;
    }

    public Cursor getAllDua1() {
        Cursor trst = null;
        // Clearing the field first means a failed query leaves cursor null instead of pointing at
        // the previous result.
        this.cursor=null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // Covers sections 15 through 34 inclusive. The inner join drops duas whose sec_id has
            // no row in tbl_section, and rows are ordered by section first, then by dua and part
            // number.
            String select_query="SELECT d.id,d.dua_name,d.dua_fav,d.dua_related_id,d.sec_id,d.dua_hm_no,d.dua_part_no FROM tbl_dua AS d INNER JOIN tbl_section AS s ON d.sec_id =s.sec_id WHERE (d.sec_id <=34  AND d.sec_id >=15) GROUP BY d.dua_related_id ORDER BY d.sec_id,d.dua_hm_no,d.dua_part_no";
            this.cursor = db.rawQuery(select_query, null);
            trst = this.cursor;
        } catch (SQLiteException e) {
        }
        return trst;
    }

    public Cursor getAllDua2() {
        Cursor trst = null;
        this.cursor=null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // Restricted to sections 4 and 5, with one row per dua_related_id as in the other
            // grouped queries.
            String select_query="SELECT d.id,d.dua_name,d.dua_fav,d.dua_related_id,d.sec_id,d.dua_hm_no,d.dua_part_no FROM tbl_dua AS d INNER JOIN tbl_section AS s ON d.sec_id =s.sec_id WHERE (s.sec_id='4' OR s.sec_id='5') GROUP BY d.dua_related_id ORDER BY d.sec_id,d.dua_hm_no,d.dua_part_no";
            this.cursor = db.rawQuery(select_query, null);
            trst = this.cursor;
        } catch (SQLiteException e) {
        }
        return trst;
    }


    public Cursor getAllDua3() {
        Cursor trst = null;
        this.cursor=null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // NULL != '' evaluates to NULL in SQL, so sections with a NULL parent_id are excluded
            // along with those whose parent_id is empty; only sections numbered above 34 remain.
            String select_query="SELECT d.id,d.dua_name,d.dua_fav,d.dua_related_id,d.sec_id,d.dua_hm_no,d.dua_part_no FROM tbl_dua AS d INNER JOIN tbl_section AS s ON d.sec_id =s.sec_id WHERE (s.parent_id !='' AND d.sec_id > 34) GROUP BY d.dua_related_id ORDER BY d.sec_id,d.dua_hm_no,d.dua_part_no";
            this.cursor = db.rawQuery(select_query, null);
            trst = this.cursor;
        } catch (SQLiteException e) {
        }
        return trst;
    }

    public Cursor getAllDua4() {
        Cursor trst = null;
        this.cursor=null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // Restricted to section 10, grouped and ordered like getAllDua1.
            String select_query="SELECT d.id,d.dua_name,d.dua_fav,d.dua_related_id,d.sec_id,d.dua_hm_no,d.dua_part_no FROM tbl_dua AS d INNER JOIN tbl_section AS s ON d.sec_id =s.sec_id WHERE (s.sec_id='10') GROUP BY d.dua_related_id ORDER BY d.sec_id,d.dua_hm_no,d.dua_part_no";
            this.cursor = db.rawQuery(select_query, null);
            trst = this.cursor;
        } catch (SQLiteException e) {
        }
        return trst;
    }

    public Cursor getAllFavDuas() {
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // dua_fav holds the text 'TRUE' or 'FALSE'. There is no GROUP BY, so each matching row
            // is returned separately.
            String select_query="SELECT d.id,d.dua_name,d.dua_fav,d.dua_related_id FROM tbl_dua AS d WHERE d.dua_fav='TRUE'  ORDER BY d.dua_hm_no,d.dua_part_no";
            this.cursor = db.rawQuery(select_query, null);
            trst = this.cursor;
        } catch (SQLiteException e) {
            Log.d(TAG, "getAllFavDuas() :" + e.getMessage());
        }
        return trst;
    }

    /**
     * Returns every column of the single dua row with this id, or an empty cursor when no row
     * matches.
     */
    public Cursor getDua(String id) {
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            String select_query="SELECT * FROM tbl_dua WHERE id=?";
            this.cursor = db.rawQuery(select_query, new String[]{id});
            trst = this.cursor;
        } catch (SQLiteException e) {
            Log.d(TAG, "getDua() :" + e.getMessage());
        }
        return trst;
    }

    public Cursor getParentId(String id) {
        Cursor trst = null;
        try {
            Log.d(TAG, "getParentId: id "+id);
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // The subquery finds the sec_id of the given dua, and the outer query returns that
            // section's full row.
            String select_query="SELECT * FROM tbl_section WHERE sec_id=(SELECT sec_id FROM tbl_dua WHERE id=?)";
            // String.valueOf turns a null id into the text "null" instead of binding NULL.
            this.cursor = db.rawQuery(select_query, new String[]{String.valueOf(id)});
            trst = this.cursor;
        } catch (SQLiteException e) {
            Log.d(TAG, "getParentId: "+e.getMessage());
        }
        return trst;
    }

    /**
     * status is the current favourite value, and the method writes its opposite: "TRUE" becomes
     * "FALSE", and any other text becomes "TRUE". A null status throws NullPointerException, which
     * the SQLiteException catch does not handle. The return value is the number of rows updated,
     * which is 0 for an unknown id or on error.
     */
    public int updateFavDua(String id,String status) {
        int rows = 0;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READWRITE);
            ContentValues cv = new ContentValues();
            if (status.equals("TRUE")){
                cv.put("dua_fav", "FALSE");
            }else{
                cv.put("dua_fav", "TRUE");
            }
            rows = db.update("tbl_dua", cv, "id = ?", new String[]{id});
        } catch (SQLiteException e) {
            Log.d(TAG, "updateFavDua() :" + e.getMessage());
        }
        return rows;
    }

    /**
     * Unlike updateFavDua, this always writes "FALSE", whatever the current value is.
     */
    public int delFavDua(String id) {
        int rows = 0;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READWRITE);
            ContentValues cv = new ContentValues();
            cv.put("dua_fav", "FALSE");
            rows = db.update("tbl_dua", cv, "id = ?", new String[]{id});
        } catch (SQLiteException e) {
            Log.d(TAG, "delFavDua() :" + e.getMessage());
        }
        return rows;
    }

    public void setDuaAudioStatus(String url){
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READWRITE);
            ContentValues cv = new ContentValues();
            cv.put("","TRUE");
        } catch (SQLiteException e) {
            Log.d(TAG, "setDuaAudioStatus: "+e.getMessage());
        }
    }

    public Cursor checkDuaStatus(int id) {
        Cursor cursor = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            String query = "   ";
            cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return cursor;
    }

    /**
     * Read the stored user data from the old database.
     *
     * @return cursor over the old records, or null on failure
     */
    private Cursor getPreviousStoredData() {
        // Reads from the old-name file; the column order here is the order addPreviousStoredData
        // reads them in by index 0 to 3.
        Cursor cursor = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveOldDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            /* Select old records */
            String query = "SELECT id,dua_fav,dua_aud_ar_stat,dua_aud_ml_stat FROM tbl_dua";
            cursor = db.rawQuery(query,null);
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return cursor;
    }

    /**
     * Add old number and values into New Database if record exists.
     *
     * @param c - cursor
     * @return true or false
     */
    private boolean addPreviousStoredData(Cursor c) {
        // success stays true unless a SQLiteException is thrown, so rows that match nothing in the
        // new file do not make it false.
        boolean success=true;
        try {

            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READWRITE);

            // Counter used only in the log line.
            int i=0;
            /* Updating records */
            ContentValues args = new ContentValues();

            if (c != null) {
                while (c.moveToNext()) {
                    i++;
                    args.put("dua_fav",c.getString(1));
                    args.put("dua_aud_ar_stat",c.getString(2));
                    args.put("dua_aud_ml_stat",c.getString(3));

                    Log.d(TAG, "addPreviousStoredData: "+i+"/"+c.getString(1)+"/"+c.getString(2)+"/");
                    // Each update is keyed on the old row's integer id. Ids missing from the new
                    // file update nothing, and rows new to this version keep the asset's defaults.
                    db.update("tbl_dua", args, "id = " +  c.getInt(0), null);
                }
            }
            c.close();
            db.close();
        } catch (SQLiteException e) {
            e.getMessage();
            success = false;
        }
        return success;
    }

    /**
     * Retrieve database version id.
     */
    private int getVersionId() {
        // Reads dbVersion from the first row of tbl_dbVersion. A SQLiteException, such as a
        // missing table, yields 0, which prepareDatabase treats as older than any positive
        // DATABASE_VERSION.
        int result = 0;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            String query = "SELECT dbVersion FROM tbl_dbVersion";
            cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            result = cursor.getInt(0);
            cursor.close();
            db.close();
        } catch (SQLiteException e) {
            e.getMessage();
            result = 0;
        }
        return result;
    }

    /**
     * Update database version id.
     *
     * @param versionID, version id
     * @return true or false
     */
    private boolean setVersionId(int versionID) {
        // true means no SQLiteException was thrown, not that a row changed. If tbl_dbVersion has
        // no row with id 1, the stored version stays the same and the upgrade will run again on
        // the next start.
        boolean result = false;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READWRITE);
            ContentValues cv = new ContentValues();

            cv.put("dbVersion",versionID);
            this.db.update("tbl_dbVersion", cv, "id = 1", null);

            db.close();
            result = true;
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return result;
    }

    /**
     * Lists the duas whose Arabic audio is marked 'FALSE'. Rows with a NULL status are not matched
     * by the equality test.
     */
    public Cursor getAllUrlInfo() {
        Cursor cursor = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            /* Select records whose audio is not yet stored */
            String query = "SELECT id,dua_aud_ar,dua_aud_ar_stat FROM tbl_dua WHERE dua_aud_ar_stat='FALSE'";
            cursor = db.rawQuery(query, null);
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return cursor;
    }


    /**
     * Returns id, Arabic audio URL and status for all rows of tbl_dua, with no filter.
     */
    public Cursor getAllUrl() {
        Cursor cursor = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            /* Select the audio url and status of all records */
            String query = "SELECT id,dua_aud_ar,dua_aud_ar_stat FROM tbl_dua ";
            cursor = db.rawQuery(query, null);
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return cursor;
    }


    /**
     * Exact-match lookup on the Arabic audio URL; it can return several rows if duas share a URL.
     */
    public Cursor audioStatus(String audioUrl) {
        Cursor cursor = null;
        try {

            db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);

            /* Get record which matches the given audio url */
            String query = "SELECT id,dua_aud_ar,dua_aud_ar_stat FROM tbl_dua WHERE dua_aud_ar=?";
            cursor = db.rawQuery(query, new String[]{audioUrl});
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Marks every row with this URL as 'TRUE' and returns the count. For example, two duas sharing
     * one URL give 2. The method closes its own handle, and failure returns 0.
     */
    public int updateDuaAudioStatus(String audioUrl) {
        int rows = 0;
        try {
            /* Open with write permission */
            db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READWRITE);
            ContentValues args = new ContentValues();
            /* Update status for the given url */
            args.put("dua_aud_ar_stat", "TRUE");
            String where = "dua_aud_ar=? ";
            String[] whereArgs = {audioUrl};
            rows = db.update("tbl_dua", args, where, whereArgs);
            db.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            rows = 0;
        }

        return rows;
    }

    public Cursor getDuasFromSecond(String id) {
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // Returns the full display columns of one section in a fixed order, with parts ordered
            // by dua and part number. The result is not stored in the cursor field.
            String select_query="SELECT  d.id,d.dua_name,d.dua_header,d.dua_ar,d.dua_tr,d.dua_trans,d.dua_fav,d.dua_aud_ar_stat,d.dua_aud_ar,d.dua_middle,d.dua_ar_2,d.dua_tr_2,d.dua_trans_2,d.dua_footer,d.dua_hm_no FROM tbl_dua AS d WHERE d.sec_id=? ORDER BY d.dua_hm_no,d.dua_part_no";
            trst = db.rawQuery(select_query, new String[]{id});
        } catch (SQLiteException e) {
            Log.d(TAG, "getDuasFromSecond: "+e.getMessage());

        }
        return trst;

    }

    public Cursor getDuasFromThird(String id) {
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // Fetches all parts of one dua by dua_related_id, the key produced by the grouped
            // queries, in the same column order as getDuasFromSecond.
            String select_query="SELECT  d.id,d.dua_name,d.dua_header,d.dua_ar,d.dua_tr,d.dua_trans,d.dua_fav,d.dua_aud_ar_stat,d.dua_aud_ar,d.dua_middle,d.dua_ar_2,d.dua_tr_2,d.dua_trans_2,d.dua_footer,d.dua_hm_no FROM tbl_dua AS d WHERE d.dua_related_id=? ORDER BY d.dua_hm_no,d.dua_part_no";
            trst = db.rawQuery(select_query, new String[]{id});
        } catch (SQLiteException e) {
            Log.d(TAG, "getDuasFromSecond: "+e.getMessage());

        }
        return trst;

    }

    public Cursor getDuaSectionFromSearch(String id) {
        Cursor trst =null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // Matches tag names by substring. The matching tag ids are mapped to section ids
            // through tbl_section_tags, and those sections' id and name are returned. Because IN
            // is used, a section matched by several tags appears only once.
            String select_query=" SELECT ts.sec_id,ts.sec_name FROM tbl_section AS ts WHERE ts.sec_id IN\n" +
                    " (SELECT s.tblsection_id FROM tbl_section_tags AS s WHERE s.tblsectiontags_id IN\n" +
                    " (SELECT t.id FROM tbl_sectiontags AS t WHERE t.tagname LIKE ?) )";

            trst = db.rawQuery(select_query, new String[]{"%"+id+"%"});
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return trst;
    }

    public Cursor getDuasFromSearch(String id) {
        Cursor trst =null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // Substring match on section name. The parent_id condition also excludes NULL parents,
            // so only child sections are returned.
            String select_query=" SELECT ts.sec_id,ts.sec_name FROM tbl_section AS ts WHERE ts.sec_name LIKE ? AND ts.parent_id !=''";

            trst = db.rawQuery(select_query, new String[]{"%"+id+"%"});
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return trst;
    }

    public   Cursor getAllFromTbl_sectionForSearch(){
        Cursor trst = null;
        try {
            this.db = SQLiteDatabase.openDatabase(this.pathToSaveDBFile, null,
                    SQLiteDatabase.OPEN_READONLY);
            // The inner joins keep only sections that have at least one tag. GROUP BY sec_name
            // gives one row per section name, with tagname taken from one of its tags.
            String select_query="SELECT sec_id,sec_name,tagname,tblsection_id,tblsectiontags_id FROM tbl_section_tags INNER JOIN tbl_section ON tbl_section.sec_id=tbl_section_tags.tblsection_id INNER JOIN tbl_sectiontags ON tbl_section_tags.tblsectiontags_id=tbl_sectiontags.id WHERE parent_id !='' GROUP BY sec_name ORDER BY sec_id";
            this.cursor = db.rawQuery(select_query, null);
            trst = this.cursor;
        } catch (SQLiteException e) {
            e.getMessage();
        }
        return trst;

    }
}
