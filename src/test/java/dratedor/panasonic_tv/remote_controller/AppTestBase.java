package dratedor.panasonic_tv.remote_controller;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import consumerir.ConsumerIrEmitter;
import dratedor.panasonic_tv.remote_controller.New.Remote_Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Starts the screens as the app joins them, with the IR emitter stand-in in place, and reads what
 * they show and send.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected ConsumerIrEmitter emitter;

    @Before
    public void setUpHost() {
        // AsyncTask work runs at once, on the calling thread; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        emitter = new ConsumerIrEmitter();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        // A new process: no emitter has been seen yet.
        dratedor_ACGUI.hasIrEmitter = false;
    }

    /** Starts the launcher of the manifest and lets the database copy and the pages finish. */
    protected static dratedor_ACGUI startList() {
        dratedor_ACGUI list = Robolectric.buildActivity(dratedor_ACGUI.class, launcher()).setup().get();
        idle();
        return list;
    }

    protected static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Opens the remote screen through the page's set-default button, as a user does. */
    protected static Remote_Activity startRemote(dratedor_ACGUI list, String name) {
        page(list, name).findViewById(R.id.setDefault).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        Remote_Activity remote = Robolectric.buildActivity(Remote_Activity.class, intent).setup().get();
        idle();
        return remote;
    }

    /** The pager page that shows the remote of this name. */
    protected static View page(dratedor_ACGUI list, String name) {
        for (int i = 0; i < dratedor_ACGUI.viewPager.getChildCount(); i++) {
            View page = dratedor_ACGUI.viewPager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.topbar_text)).getText().toString().equals(name))
                return page;
        }
        throw new AssertionError("no page " + name);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs SQL on the database the app copied from its assets. */
    protected void sql(String statement, String... args) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("Panasonic").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL(statement, args);
        }
    }

    /** What the emitter receives for this remote's button: "frequency:code" as the database holds them. */
    protected String sent(String remote, String button) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("Panasonic").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT frequency || ':' || code FROM remote WHERE fragment = ? AND button_fragment = ?", new String[]{remote, button})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
