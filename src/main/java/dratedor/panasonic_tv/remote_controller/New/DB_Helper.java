/*
 * Reads IR remote data from a prebuilt SQLite file named Panasonic that ships as an app asset.
 * copyDataBase copies that asset into the app's databases directory, and openDatabase opens the
 * copy read-write into mDatabase, which every query shares. getBrand and getCode return whole
 * rows. getAllTv opens the database and then calls getNo once per button to fill a TV_Data. getNo
 * does not open anything itself, so mDatabase must already be open before it is called.
 */
package dratedor.panasonic_tv.remote_controller.New;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DB_Helper extends SQLiteOpenHelper {


    /**
     * This static path is empty until a DB_Helper has been constructed. copyDataBase builds its
     * output path from it.
     */
    public static String DBLOCATION = "";
    public static final String DBNAME = "Panasonic";
    private Context context;
    private SQLiteDatabase mDatabase;

    public DB_Helper(Context context)

    {
        // The version is fixed at 1, and onCreate and onUpgrade are empty, so the helper never
        // builds or migrates the schema; the tables come only from the copied asset.
        super(context, DBNAME, null, 1);
        DBLOCATION = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
    }

    public void openDatabase() {
        // The path is resolved by the platform from the name, separately from DBLOCATION, but it
        // points at the file copyDataBase writes.
        String dbPath = context.getDatabasePath(DBNAME).getPath();
        // Repeated calls reuse the open handle. A handle that has been closed fails isOpen and is
        // reopened.
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs only for connections the helper opens through getReadableDatabase or
        // getWritableDatabase. mDatabase opened in openDatabase does not pass through here.
        db.disableWriteAheadLogging();
    }

    public void closeDatabase() {
        // mDatabase is closed but not cleared; the isOpen check in openDatabase still allows a
        // later reopen.
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Builds RemoteCodes from columns 0 to 6 by position, so the order of columns in the remote
     * table must match the constructor. Returns an empty list when nothing matches.
     */
    public List<RemoteCodes> getCode(String brand, String device) {
        List<RemoteCodes> list = new ArrayList<>();
        openDatabase();

        String s = "SELECT * FROM remote WHERE brand=? AND device = ?";
        Log.e("QUERY", s);
        // Brand and device are bound as arguments, not concatenated into the SQL.
        Cursor cursor = mDatabase.rawQuery(s, new String[]{brand, device});
        Log.e("DATABASE", "LIST PICKED" + cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(new RemoteCodes(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the first column of each brand row, in the order the query returns them.
     */
    public List<String> getBrand() {
        List<String> list = new ArrayList<>();
        openDatabase();

        String s = "SELECT * FROM brand";
        Log.e("QUERY", s);
        Cursor cursor = mDatabase.rawQuery(s, null);
        Log.e("DATABASE", "LIST PICKED" + cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * Overwrites any existing file at DBLOCATION + DBNAME with the Panasonic asset. Any exception,
     * such as a missing asset or directory, makes it return false; otherwise it returns true.
     */
    public boolean copyDataBase(Context context) {
        try {
            //Open your local db as the input stream
            InputStream myInput = context.getAssets().open(DBNAME);
            // Path to the just created empty db
            String outFileName = DBLOCATION + DBNAME;
            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes read, for example 1024 for a full buffer and fewer on the last pass.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            //Close the output stream
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            e.getStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Issues one query per button name, 24 in all, on the single handle opened here. A button with
     * no row stays null in the result. The fragment becomes the entry's name.
     */
    public TV_Data getAllTv(String brand, String fragment) {
        TV_Data tv_data = new TV_Data();
        openDatabase();
        IrCode s0 = getNo(brand, fragment, "0");
        tv_data.setZero(s0);

        IrCode s = getNo(brand, fragment, "1");
        tv_data.setOne(s);

        IrCode s2 = getNo(brand, fragment, "2");
        tv_data.setTwo(s2);

        IrCode s3 = getNo(brand, fragment, "3");
        tv_data.setThree(s3);

        IrCode s4 = getNo(brand, fragment, "4");
        tv_data.setFour(s4);

        IrCode s5 = getNo(brand, fragment, "5");
        tv_data.setFive(s5);

        IrCode s6 = getNo(brand, fragment, "6");
        tv_data.setSix(s6);

        IrCode s7 = getNo(brand, fragment, "7");
        tv_data.setSeven(s7);

        IrCode s8 = getNo(brand, fragment, "8");
        tv_data.setEight(s8);

        IrCode s9 = getNo(brand, fragment, "9");
        tv_data.setNine(s9);

        IrCode sChannel_Down = getNo(brand, fragment, "Channel_Down");
        tv_data.setChannel_Down(sChannel_Down);

        IrCode sChannel_Up = getNo(brand, fragment, "Channel_Up");
        tv_data.setChannel_Up(sChannel_Up);

        IrCode sDelay = getNo(brand, fragment, "Delay");
        tv_data.setDelay(sDelay);

        IrCode sDisplay = getNo(brand, fragment, "Display");
        tv_data.setDisplay(sDisplay);

        IrCode sExit = getNo(brand, fragment, "Exit");
        tv_data.setExit(sExit);

        IrCode sInput = getNo(brand, fragment, "Input");
        tv_data.setInput(sInput);

        IrCode sLast = getNo(brand, fragment, "Last");
        tv_data.setLast(sLast);

        IrCode sMenu = getNo(brand, fragment, "Menu");
        tv_data.setMenu(sMenu);

        IrCode sMute = getNo(brand, fragment, "Mute");
        tv_data.setMute(sMute);

        IrCode sNavigate_Left = getNo(brand, fragment, "Navigate_Left");
        tv_data.setNavigate_Left(sNavigate_Left);

        IrCode sNavigate_Right = getNo(brand, fragment, "Navigate_Right");
        tv_data.setNavigate_Right(sNavigate_Right);

        IrCode sPower = getNo(brand, fragment, "Power");
        tv_data.setPower(sPower);

        IrCode sSelect = getNo(brand, fragment, "Select");
        tv_data.setSelect(sSelect);

        IrCode sVolume_Down = getNo(brand, fragment, "Volume_Down");
        tv_data.setVolume_Down(sVolume_Down);

        IrCode sVolume_UP = getNo(brand, fragment, "Volume_Up");
        tv_data.setVolume_Up(sVolume_UP);

        tv_data.setName(fragment);
        return tv_data;
    }

    /**
     * Requires mDatabase to be open already, as getAllTv ensures. LIKE without % still compares
     * the whole value, but it ignores ASCII case, and each '_' matches any single character, so
     * "Volume_Up" also matches "volume up".
     */
    public IrCode getNo(String brand, String fragment, String button_name) {
        IrCode irCode = null;
        String s = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE ?";
        Cursor cursor = mDatabase.rawQuery(s, new String[]{fragment, brand, button_name});
        if (cursor.moveToNext()) {
            // Only the first matching row is used. Column 5 becomes the frequency and column 6 the
            // code, the same positions getCode uses for its last two fields.
            irCode = new IrCode(cursor.getString(5), cursor.getString(6));

            Log.e("Hello", ">>>>" + cursor.getString(5) + "========" + cursor.getString(6));

        }
        cursor.close();
        return irCode;
    }
}
