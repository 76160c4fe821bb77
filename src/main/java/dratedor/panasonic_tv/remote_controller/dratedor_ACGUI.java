/*
 * Runs the remote's main screen. It picks one of four IR transmit paths for the device, fills a
 * ViewPager with remote layouts from a bundled database, and sends codes through SendIRFunction.
 * onCreate records the maker, SDK level and two preference flags in static fields, and the static
 * sendIRCode repeats the same branch test against them, so onCreate must have run first. The
 * database copy runs on a background task, and its completion builds the pager. Static activity
 * and context fields let static methods such as SendIRFunction and Select reach the live screen.
 */
package dratedor.panasonic_tv.remote_controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.ConsumerIrManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import dratedor.panasonic_tv.remote_controller.New.CustomPagerAdapter;
import dratedor.panasonic_tv.remote_controller.New.DB_Helper;
import dratedor.panasonic_tv.remote_controller.New.IrCode;
import dratedor.panasonic_tv.remote_controller.New.Prefrence_Data;
import dratedor.panasonic_tv.remote_controller.New.RemoteCodes;
import dratedor.panasonic_tv.remote_controller.New.Remote_Activity;
import dratedor.panasonic_tv.remote_controller.New.TV_Data;
import dratedor.panasonic_tv.remote_controller.New.Utils;
import dratedor.panasonic_tv.remote_controller.dratedor_Extra.dratedor_ConsumerIrManagerCompat;
import dratedor.panasonic_tv.remote_controller.dratedor_lge.dratedor_hardware.dratedor_IRBlaster.dratedor_IRBlaster;
import dratedor.panasonic_tv.remote_controller.dratedor_lge.dratedor_hardware.dratedor_IRBlaster.dratedor_IRBlasterCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class dratedor_ACGUI extends Activity {
    int screenWidth;
    int screenHeight;
    /**
     * irService and irWriteMethod are looked up again on each send through the irda path.
     */
    static Object irService;
    static Method irWriteMethod;
    ArrayList<TV_Data> list = new ArrayList<>();
    /**
     * Static, so it survives across instances of this activity; fillList only appends fragment
     * names that are not already present.
     */
    public static ArrayList<String> list_sub = new ArrayList<>();
    public static ViewPager viewPager;
    AdView adView;
    DB_Helper db_helper;
    ProgressDialog dialog;
    SharedPreferences preferences;
    /**
     * The API level, the LG flags and the manufacturer are static so that the static sendIRCode
     * can repeat the branch choice made in onCreate.
     */
    static int currentapiVersion;
    static boolean LGIRst;
    static boolean LGIRst2;
    static String manufacturer;
    boolean useAndroidIrFallback = false;
    JSONObject currentRemote = null;
    Prefrence_Data prefrence_data;
    static dratedor_ConsumerIrManagerCompat consumerIrCompat;
    /**
     * Static handle to the current instance; the static selection code uses it to start
     * Remote_Activity and finish this screen.
     */
    public static Activity activity;
    String osRelease;
    /**
     * Set only when the system IR service exists; sendIRCode uses ConsumerIrManager only while
     * this is true.
     */
    public static boolean hasIrEmitter;
    static android.hardware.ConsumerIrManager consumerIr;
    private static dratedor_IRBlaster irBlaster;
    boolean mIR_ready = false;
    /**
     * Passed to the LG blaster; only the ready signal does anything, and it sets mIR_ready.
     */
    public dratedor_IRBlasterCallback mIrBlasterReadyCallback = new dratedor_IRBlasterCallback() {
        @Override
        public void learnIRCompleted(int result) {
        }


        @Override
        public void IRBlasterReady() {
            Log.d("IR", "dratedor_IRBlaster is really ready");
            mIR_ready=true;
        }

        @Override
        public void newDeviceId(int deviceId) {
        }
    };


    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dratedor_act_ac_gui);
        activity = this;
        db_helper = new DB_Helper(this);
        prefrence_data = new Prefrence_Data(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Gets the banner container from this layout.
        adContainerView = findViewById(R.id.ad_view_container);
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);
        loadBanner();

        // Holds the flags read below: port1 locks portrait, LGIRst and LGIRst2 steer the LG
        // branch, and IRst is read in the final branch.
        preferences = getSharedPreferences("spwremote", MODE_PRIVATE);

        if (preferences.getBoolean("port1", false))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Started before the IR setup, so the early return in the LG branch still leaves the
        // database copy and pager fill running.
        new Copy_database().execute();

        LGIRst = preferences.getBoolean("LGIRst", false);
        LGIRst2 = preferences.getBoolean("LGIRst2", false);
        mContext = this;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;

// HTC
        if ("HTC".equals(manufacturer) && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // HTC API 19
                consumerIrCompat = dratedor_ConsumerIrManagerCompat.createInstance(this.getApplicationContext());
                consumerIrCompat.start();
            } catch (Exception ex) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(this.getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        }
        // LGE
        else if (manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst || LGIRst2) {
            irBlaster = null;
            if (dratedor_IRBlaster.isSdkSupported(this)) {
                irBlaster = dratedor_IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (irBlaster == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(this.getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
                // Returning here skips Tool(), so the toolbar title is not set on this path.
                return;
            }
        }
// Android ConsumerIrManager otherwise
        else {

            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                // ConsumerIrManager exists from API 19 on. If the service is null, hasIrEmitter
                // keeps its earlier value (false at first) and sending falls through to the "irda"
                // branch.
                consumerIr = (android.hardware.ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

                if (consumerIr != null)
                    hasIrEmitter = consumerIr.hasIrEmitter();

                if (hasIrEmitter == false) {
                    Toast.makeText(this.getApplicationContext(), "API: " + String.valueOf(currentapiVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter."
                            + "Visit the support website.", Toast.LENGTH_SHORT).show();
                }

            }
            osRelease = android.os.Build.VERSION.RELEASE;
            boolean IRst = preferences.getBoolean("IRst", false);
            // The flag is set on 4.4.3, 4.4.4 or API 21 and up, unless IRst is stored as true.
            if (osRelease.equals("4.4.3") || osRelease.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                if (!IRst)
                    useAndroidIrFallback = true;
            }
        }

        Tool();

    }

    public void Tool() {
        ImageView back_btn = findViewById(R.id.back_btn);
        LinearLayout tool_lay = findViewById(R.id.tool_lay);
        TextView nameRemote = findViewById(R.id.nameRemote);

        // The stored remote name is shown if there is one; with none chosen, the app name is
        // shown.
        if (prefrence_data.getselected() != null)
            nameRemote.setText(prefrence_data.getselected());
        else
            nameRemote.setText(mContext.getResources().getString(R.string.app_name));

        Utils.setSize(mContext,back_btn,48,56,false);
        Utils.setSize(mContext,tool_lay,1080,151,false);

    }

    private void fillList() {

        // Collects distinct fragment names in the order the codes come back, then loads one
        // TV_Data per name. For example, codes with fragments A, B, A give pages A and B.
        List<RemoteCodes> codes = db_helper.getCode(getResources().getString(R.string.brand), "TV");

        for (int i = 0; i < codes.size(); i++) {
            if (!list_sub.contains(codes.get(i).getFragment()))
                list_sub.add(codes.get(i).getFragment());
        }

        for (int i = 0; i < list_sub.size(); i++) {
            list.add(db_helper.getAllTv(getResources().getString(R.string.brand), list_sub.get(i)));
        }
        // SendIRFunction reads isselected to decide whether to ask the user to adopt the remote
        // after a send.
        if (prefrence_data.getselected() == null)
            CustomPagerAdapter.isselected = false;
        else
            CustomPagerAdapter.isselected = true;


        viewPager = findViewById(R.id.viewpager);
        // The adapter is set only here, after the database copy, so the pager is empty until then.
        viewPager.setAdapter(new CustomPagerAdapter(this, list));

    }

    public void GoBack(View view) {
        onBackPressed();
    }

    /**
     * Leaving the list goes through the Exit screen, which sits over it.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays under Exit: Exit's confirm closes both
        // screens, and its cancel returns here.
        startActivity(new Intent(dratedor_ACGUI.this, Exit.class));
    }

    public void Policy(View view) {
        startActivity(new Intent(dratedor_ACGUI.this, dratedor_Policy.class));
    }

    /**
     * Sends the code, flashes the tapped view's image for 300 ms, and asks the user to adopt this
     * remote when none is chosen yet. The view must be an ImageView; a ClassCastException or any
     * send error is caught and printed. The Handler binds to the calling thread's Looper, so call
     * this from the main thread.
     */
    public static void SendIRFunction(final String name, IrCode irCode, final View view) {
        try {

            final ImageView view1 = (ImageView) view;
            sendIRCode(irCode);
            view1.setImageResource(R.drawable.light_on_bg);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view1.setImageResource(R.drawable.light_off_bg);
                }
            }, 300);
            if (!CustomPagerAdapter.isselected) {
                OpenDialoug(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog on the static mContext. It is not cancelable, so one of its two buttons
     * must close it.
     */
    private static void OpenDialoug(final String s) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialoug_ask);
        dialog.show();
        dialog.setCancelable(false);
        View pop_lay = dialog.findViewById(R.id.pop_lay);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);

        Utils.setSize(mContext,pop_lay,994,436,false);
        Utils.setSize(mContext,yes,261,116,false);
        Utils.setSize(mContext,no,261,116,false);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Yes stores the name, replaces any running Remote_Activity with a new one that
                // carries the name as the Selected extra, and closes this screen.
                CustomPagerAdapter.isselected = true;
                Prefrence_Data prefrence_data = new Prefrence_Data(mContext);
                prefrence_data.setselected(s);
                dialog.dismiss();
                if (Remote_Activity.activity != null)
                    Remote_Activity.activity.finish();
                Intent intent = new Intent(activity, Remote_Activity.class);
                intent.putExtra("Selected", prefrence_data.getselected());
                activity.startActivity(intent);
                activity.finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // No moves one page on unless the pager is already on the last page: with three
                // pages, index 2 stays put.
                if (viewPager.getCurrentItem() != list_sub.size() - 1)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

            }
        });

    }

    /**
     * Runs the same adoption steps as the dialog's yes button directly, then confirms with a
     * toast.
     */
    public static void Select(int clickPos, final String s) {

        CustomPagerAdapter.isselected = true;
        Prefrence_Data prefrence_data = new Prefrence_Data(mContext);
        prefrence_data.setselected(s);
        if (Remote_Activity.activity != null)
            Remote_Activity.activity.finish();
        Intent intent = new Intent(activity, Remote_Activity.class);
        intent.putExtra("Selected", prefrence_data.getselected());
        activity.startActivity(intent);
        activity.finish();
        Toast.makeText(mContext, "Selected " + s + " as Default !!!...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a progress dialog on the main thread and copies the database off it; only afterwards
     * does it dismiss the dialog and fill the pager.
     */
    class Copy_database extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(dratedor_ACGUI.this);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The copy runs only when no database file exists yet, so later launches reuse the
            // existing file.
            if (!getDatabasePath(DB_Helper.DBNAME).exists()) {
                db_helper.getReadableDatabase();
                if (db_helper.copyDataBase(dratedor_ACGUI.this)) {
                    Log.e("Database Status", "Database Copied");
                } else {
                    Log.e("Database Status", "Database Copy error");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            fillList();
        }
    }

    /**
     * Parses each token as a base-10 int. An empty or non-numeric token throws
     * NumberFormatException, which the branches of sendIRCode catch.
     */
    private static int[] convert(String[] input) {
        int[] output = new int[input.length];
        for (int index = 0; index < input.length; index++) {
            output[index] = Integer.parseInt(input[index]);
        }
        return output;
    }

    /**
     * Chooses the transmitter with the same tests as onCreate. In the three direct paths a code
     * like "9000, 4500,560" loses its spaces and is split on commas into {9000, 4500, 560}, then
     * sent with the parsed frequency. split drops trailing empty tokens, so a final comma passes,
     * but ",," yields an empty token that fails parsing.
     */
    @SuppressLint({"WrongConstant", "NewApi"})
    public static void sendIRCode(IrCode irCode) {

        if ("HTC".equals(manufacturer) && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // HTC
            try {
                int[] pattern = convert(irCode.getIrCode().replaceAll(" ", "").split(","));
                // HTC API 19
                consumerIrCompat.transmit(Integer.parseInt(irCode.getFrequency()), pattern);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(mContext, "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();

            }
        } else if (manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !LGIRst || LGIRst2) {
            // LGE
            try {
                int[] pattern = convert(irCode.getIrCode()
                        .replaceAll(" ", "").split(","));

                irBlaster.sendIRPattern(Integer.parseInt(irCode.getFrequency()), pattern);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(mContext, "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();

            }
        } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            try {
                int[] pattern = convert(irCode.getIrCode().replaceAll(" ", "").split(","));
                consumerIr.transmit(Integer.parseInt(irCode.getFrequency()), pattern);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error transmitting." + e.getMessage());
            }

        } else {

            // Fall back to the vendor "irda" service through reflection
            try {
                // The code string is sent with its spaces removed but otherwise unparsed. If the
                // service is missing, irService is null and getClass throws, which lands in the
                // toast below.
                irService = mContext.getSystemService("irda");
                irWriteMethod = irService.getClass().getMethod("write_irsend", String.class);
                irWriteMethod.invoke(irService, irCode.getIrCode().replaceAll(" ", ""));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Samsung IR ", "Error IR transmitting...");
                Toast.makeText(mContext, "Error transmitting IR signal... Your phone or tablet has IR ?", Toast.LENGTH_LONG).show();
            }
        }

    }

    private FrameLayout adContainerView;

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    /**
     * Reads hex words separated by single spaces. Word 1 becomes the frequency, words 0, 2 and 3
     * are skipped, and each word from index 4 on is written as a decimal int with a comma after
     * every value, the last one included. For example, "0000 006D 0000 0001 0156 00AB" gives
     * "38028,342,171,". Fewer than two words throw ArrayIndexOutOfBoundsException.
     */
    public String convertProntoHexStringToIntString(String prontoHex) {
        String freq;
        String[] arry_str = prontoHex.split(" ");

        StringBuilder codes = new StringBuilder();

        freq = getFrequency(arry_str[1]);

        codes.append(freq + ",");

        for (int i = 4; i < arry_str.length; i++) {

            int parseInt = Integer.parseInt(arry_str[i], 16);

            codes.append(parseInt + ",");
        }
        return codes.toString();

    }

    public static String getFrequency(String code) {
        // The word is hex: 006D is 109, and 1,000,000 / (109 × 0.241246) ≈ 38028.9, truncated to
        // 38028. A zero word gives Infinity, which the int cast turns into Integer.MAX_VALUE.
        int num = Integer.parseInt(code, 16);
        double frequency = (1000 * 1000) / (num * 0.241246);
        return String.valueOf((int) frequency);
    }

    private void loadBanner() {
        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp: 1080 px at density 2.625 gives 411 dp after truncation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
