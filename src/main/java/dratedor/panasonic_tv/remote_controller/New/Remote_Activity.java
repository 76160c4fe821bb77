/*
 * Turns the phone into an infrared TV remote for the remote named in the launching intent.
 * onCreate picks one of four transmit routes from the manufacturer, API level and saved flags, and
 * keeps the objects that route needs in fields. It then loads that remote's codes from DB_Helper
 * on a background thread into data. init() wires each button to send_IR_Code, which repeats the
 * same route checks and sends the code. Banner and interstitial ads are loaded at start, and back
 * navigation shows the interstitial first when it is ready.
 */
package dratedor.panasonic_tv.remote_controller.New;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import dratedor.panasonic_tv.remote_controller.R;
import dratedor.panasonic_tv.remote_controller.dratedor_ACGUI;
import dratedor.panasonic_tv.remote_controller.dratedor_Extra.dratedor_ConsumerIrManagerCompat;
import dratedor.panasonic_tv.remote_controller.dratedor_lge.dratedor_hardware.dratedor_IRBlaster.dratedor_IRBlaster;
import dratedor.panasonic_tv.remote_controller.dratedor_lge.dratedor_hardware.dratedor_IRBlaster.dratedor_IRBlasterCallback;

import java.lang.reflect.Method;

/**
 * Only the route whose objects onCreate prepared can transmit. send_IR_Code must test its branches
 * in the same order and with the same conditions as onCreate.
 */
public class Remote_Activity extends AppCompatActivity {
    /**
     * Static reference to the most recently created instance, assigned at the start of onCreate.
     */
    public static Activity activity;
    Object irService;
    Method irWriteMethod;
    /**
     * Replaced as a whole by Fill_ListHelper on a worker thread and read by click listeners on the
     * UI thread; volatile makes the new object visible to the UI thread.
     */
    volatile TV_Data data = new TV_Data();
    Dialog dialog;
    String version;
    SharedPreferences preferences;
    String nameRemote,brand;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    DB_Helper DBHelper ;
    ConsumerIrManager consumerIrManager;
    dratedor_ConsumerIrManagerCompat consumerIrManagerCompat;
    int apicurrentVersion;
    /**
     * True only when the platform IR service was found and reports an emitter; it selects the
     * third branch of send_IR_Code.
     */
    public boolean hasIrEmitter = false;
    String Manufacture;
    LinearLayout round,main_remote,ch_lay,vl_lay;


    /**
     * The first saved flag blocks the blaster-library route on the matching older devices. The
     * second forces that route on any device. Both are read once in onCreate.
     */
    boolean LGIRst1 = false;
    boolean LGIRst2 = false;
    boolean useIrFallback = false;
    /**
     * Set by the blaster callback once the library is ready; send_IR_Code does not check it.
     */
    boolean mIR_ready = false;
    private dratedor_IRBlaster mIR;
    /**
     * Only the ready event is acted on; learning results and device ids are ignored.
     */
    public dratedor_IRBlasterCallback mIrBlasterReadyCallback=new dratedor_IRBlasterCallback() {
        @Override
        public void learnIRCompleted(int resultCode) {
        }
        @Override
        public void newDeviceId (int deviceId) {
        }
        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }
    };
    AdView adView;
    private FrameLayout adContainerView;
    InterstitialAd interstitialAd;

    /**
     * Buttons; init() attaches the listeners, and send_IR_Code flashes light as a send indicator.
     */
    ImageView zero,  one,  two,  three,  four,  five,  six,  seven,  eight,  nine,  power,  ok;
    ImageView mute,  menu,  exit,  right_arrow,  left_arrow,  vol_plus;
    ImageView vol_minus,  ch_minus,  downarrow,  ch_plus,  upArrow,light;
    int screenWidth,screenHeight;
    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_remote_);
        screenWidth =getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        DBHelper = new DB_Helper(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.addView(adView);
        loadBanner();
        loadInterstitial();
        preferences = getSharedPreferences("spwremote",MODE_PRIVATE);
        nameRemote = getIntent().getStringExtra("Selected");
        brand = getResources().getString(R.string.brand);
        loadInterstitial();
        // A saved "port1" preference locks the screen to portrait; otherwise orientation follows
        // the device.
        if ((preferences.getBoolean("port1",false))) {
            this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LGIRst1 = preferences.getBoolean("LGIRst",false);
        LGIRst2 = preferences.getBoolean("LGIRst2",false);
        mContext=this;

        setRemoteTitle(nameRemote);

        // Cached so that send_IR_Code compares against the same values onCreate used.
        apicurrentVersion = android.os.Build.VERSION.SDK_INT;
        Manufacture = android.os.Build.MANUFACTURER;
        // First route: this manufacturer string below API 23 uses the compat wrapper. If creation
        // fails, the field stays null, and every press throws inside send_IR_Code, which shows the
        // error toast.
        if("HTC".equals(Manufacture) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                consumerIrManagerCompat = dratedor_ConsumerIrManagerCompat.createInstance(getApplicationContext());
                consumerIrManagerCompat.start();
            }catch (Exception e){Log.e("IR", "Error HTC IR API 19."); }
        }
        else if ( (Manufacture.equalsIgnoreCase("lge")&&Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (!LGIRst1)) || (LGIRst2) ) {
            // find the IR interface
            mIR = null;
            // getIRBlaster receives the callback, so mIR_ready turns true asynchronously and may
            // lag behind this call.
            if (dratedor_IRBlaster.isSdkSupported(this)) {
                mIR = dratedor_IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            // no IR blaster available
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                // Returning here skips loading the codes, init() and AddTool(), so no button gets
                // a listener or a size.
                return;
            }
        }else{
            // hasIrEmitter stays false below API 19 or when the service lookup throws.
            // send_IR_Code then uses the reflective "irda" branch.
            if (apicurrentVersion >= Build.VERSION_CODES.KITKAT) {
                // getSystemService can return null on devices without the service. The resulting
                // exception is caught, and the device falls through to the reflective route.
                try {
                    consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                    hasIrEmitter = consumerIrManager.hasIrEmitter();
                }catch(Exception e){ Log.e("hello", "" + e.getMessage());}
            }
            version = android.os.Build.VERSION.RELEASE;
            // A saved "IRst" preference keeps useIrFallback false even on a matching version.
            boolean IRst =  preferences.getBoolean("IRst",false);
            // Example: release "4.4.4" on API 19 with IRst unset gives true; release "4.4.2" on
            // API 19 gives false; any API 21 device gives true unless IRst is set.
            if ( (version.equals("4.4.3") ||
                    version.equals("4.4.4") ||
                    apicurrentVersion >= Build.VERSION_CODES.LOLLIPOP) && (!IRst)) useIrFallback = true;
        }
        // Codes load on a background thread. data is assigned there and read by every button
        // listener; until then it holds no codes, and a key shows the transmit error.
        new Fill_ListHelper().execute();
        // init() and AddTool() only touch views from the layout set above, so they can run while
        // the codes are still loading.
        init();
        AddTool();
    }
    public void GoBack(View view){
        this.onBackPressed();
    }
    /**
     * Looks up every button and attaches its send action, then sizes views against a 1080 by 1920
     * design. Passing false scales heights by screen width too, which keeps each view's aspect
     * ratio. Example: on a 720 px wide screen, main_remote becomes 720*649/1080 = 432 by
     * 720*1932/1080 = 1288 px.
     */
    private void init() {
        main_remote = findViewById(R.id.main_remote);
        zero = findViewById(R.id.zero);
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        six = findViewById(R.id.six);
        seven = findViewById(R.id.seven);
        eight = findViewById(R.id.eight);
        nine = findViewById(R.id.nine);
        power = findViewById(R.id.power);
        ok = findViewById(R.id.ok);
        mute = findViewById(R.id.mute);
        menu = findViewById(R.id.menu);
        exit = findViewById(R.id.exit);
        right_arrow = findViewById(R.id.right_arrow);
        left_arrow = findViewById(R.id.left_arrow);
        round = findViewById(R.id.round);
        ch_lay = findViewById(R.id.ch_lay);
        vl_lay = findViewById(R.id.vl_lay);
        vol_plus = findViewById(R.id.vol_plus);
        vol_minus = findViewById(R.id.vol_minus);
        ch_minus = findViewById(R.id.ch_minus);
        downarrow = findViewById(R.id.downarrow);
        ch_plus = findViewById(R.id.ch_plus);
        upArrow = findViewById(R.id.upArrow);
        light = findViewById(R.id.light);

        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getZero());
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getOne());
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getTwo());
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getThree());
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getFour());
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getFive());
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getSix());
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getSeven());
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getEight());
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getNine());
            }
        });
        power.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getPower());
            }
        });

        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getMute());
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getMenu());
            }
        });


        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getExit());
            }
        });


        vol_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getVolume_Up());
            }
        });
        vol_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getVolume_Down());
            }
        });


        ch_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getChannel_Up());
            }
        });
        // The arrow pair reuses the channel codes: up sends Channel_Up and down sends
        // Channel_Down, the same as ch_plus and ch_minus.
        upArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getChannel_Up());
            }
        });
        ch_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getChannel_Down());
            }
        });
        downarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getChannel_Down());
            }
        });
        right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getNavigate_Right());
            }
        });
        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getNavigate_Left());
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_IR_Code(data.getSelect());
            }
        });
        Utils.setSize(mContext,light,54,54,false);
        Utils.setSize(mContext,zero,150,70,false);
        Utils.setSize(mContext,one,150,70,false);
        Utils.setSize(mContext,two,150,70,false);
        Utils.setSize(mContext,three,150,70,false);
        Utils.setSize(mContext,four,150,70,false);
        Utils.setSize(mContext,five,150,70,false);
        Utils.setSize(mContext,six,150,70,false);
        Utils.setSize(mContext,seven,150,70,false);
        Utils.setSize(mContext,eight,150,70,false);
        Utils.setSize(mContext,nine,150,70,false);
        Utils.setSize(mContext,power,125,125,false);
        Utils.setSize(mContext,ok,150,150,false);
        Utils.setSize(mContext,mute,125,125,false);
        Utils.setSize(mContext,menu,150,64,false);
        Utils.setSize(mContext,exit,150,64,false);
        Utils.setSize(mContext,right_arrow,50,50,false);
        Utils.setSize(mContext,left_arrow,50,50,false);
        Utils.setSize(mContext,downarrow,50,50,false);
        Utils.setSize(mContext,upArrow,50,50,false);
        Utils.setSize(mContext,round,486,486,false);
        Utils.setSize(mContext,ch_lay,100,400,false);
        Utils.setSize(mContext,vl_lay,100,400,false);
        Utils.setSize(mContext,vol_plus,37,31,false);
        Utils.setSize(mContext,vol_minus,37,31,false);
        Utils.setSize(mContext,ch_minus,37,31,false);
        Utils.setSize(mContext,ch_plus,37,31,false);
        Utils.setSize(mContext,main_remote,649,1932,false);


    }

    /**
     * Runs the database query off the UI thread. The result is published through the volatile data
     * field, and a dialog is dismissed afterwards only if one is set and showing.
     */
    class Fill_ListHelper extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            data = DBHelper.getAllTv(brand, nameRemote);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(dialog!=null){
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }
    }


    /**
     * Any exception from setTitle is logged and swallowed, so a bad title never stops onCreate.
     */
    private void setRemoteTitle(String myRemote) {
        try {
            setTitle(myRemote);
        } catch (Exception ex) {
            Log.e("Error:", "msg:" + ex.getMessage());
            ex.printStackTrace();
        }


    }


    /**
     * Skips null codes. Exceptions thrown outside send_IR_Code's own catch blocks, such as a
     * failed lookup of the indicator view, are logged here instead of crashing.
     */
    public void Send_IR(IrCode ircode) {
        if (ircode != null) {
            try {
                send_IR_Code(ircode);

            } catch (Exception e) {
                Log.e("hello", ">>>" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @SuppressLint({"WrongConstant", "NewApi"})
    public void send_IR_Code(IrCode irCode) {
        light.setImageResource(R.drawable.light_on_bg);
        // The Handler belongs to the calling thread, so this must run on the UI thread. Each press
        // posts its own reset, so rapid presses may switch the light off early.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                light.setImageResource(R.drawable.light_off_bg);
            }
        },300);
        if("HTC".equals(Manufacture) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {

                String pattern = irCode.getIrCode().replaceAll(" ", "");
                String[] stringArray = pattern.split(",");
                int[] irDataInt = convert(stringArray);

                consumerIrManagerCompat.transmit(Integer.parseInt(irCode.getFrequency()), irDataInt);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error HTC IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
            }
        }
        else if ( (Manufacture.equalsIgnoreCase("lge")&&Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (!LGIRst1)) || (LGIRst2) ) {

            // Sending IR Code
            try {

                String pattern = irCode.getIrCode().replaceAll(" ", "");
                String[] stringArray = pattern.split(",");
                int[] irDataInt = convert(stringArray);

                mIR.sendIRPattern(Integer.parseInt(irCode.getFrequency()), irDataInt);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error LGE IR transmitting.");
                Toast.makeText(getApplicationContext(), "Error LG IR transmitting...", Toast.LENGTH_SHORT).show();
            }
        }
        else if (apicurrentVersion >= Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Sending IR Code
            try {

                String pattern = irCode.getIrCode().replaceAll(" ", "");
                String[] stringArray = pattern.split(",");
                int[] irDataInt = convert(stringArray);

                consumerIrManager.transmit(Integer.parseInt(irCode.getFrequency()), irDataInt);
                Log.e(">>", ">>" + irDataInt + "  " + irCode.getFrequency());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error transmitting." + e.getMessage());
                Toast.makeText(getApplicationContext(), "Error IR transmitting.", Toast.LENGTH_LONG).show();

            }
        } else {
            // Sending IR Code

            try {

                // Last route: looks up the "irda" service by name and calls its write_irsend
                // method through reflection. It passes the pattern as one space-free string and
                // sends no separate frequency. A null service or a missing method lands in the
                // catch block.
                irService = getSystemService("irda");
                @SuppressWarnings("rawtypes")
                Class c = irService.getClass();
                irWriteMethod = c.getMethod("write_irsend", String.class);

                String pattern = irCode.getIrCode().replaceAll(" ", "");
                irWriteMethod.invoke(irService, pattern);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Samsung IR ", "Error IR transmitting...");
                Toast.makeText(getApplicationContext(), "Error transmitting IR signal... Your phone or tablet has IR ?", Toast.LENGTH_LONG).show();

            }
        }
    }
    /**
     * Parses each comma-separated part with Integer.parseInt. An empty part, such as the one
     * between two adjacent commas, or any non-digit text, throws NumberFormatException, which the
     * caller's catch turns into a toast. Trailing empty parts never reach here because
     * String.split drops them.
     */
    private int[] convert(String[] raw) {
        int len = raw.length;

        int[] result = new int[len];

        for (int i = 0; i < len; i++) {

            result[i] = Integer.parseInt(raw[i]);
        }

        return result;
    }
    public void Back(View view) {
        onBackPressed();
    }
    /**
     * Returns the context stored by the latest onCreate, or null if no instance has been created.
     */
    public static Context getContext() {
        return mContext;
    }
    /**
     * Sizes the top bar from the same 1080 by 1920 design, scaling width and height separately.
     * The bar is screenHeight*150/1920 tall, for example 100 px on a 1280 px tall screen. Both
     * icons share one params object sized 48 by 56 design units and centred in their parent.
     */
    private void AddTool(){
        LinearLayout tool_lay = findViewById(R.id.tool_lay);
        ImageView back = findViewById(R.id.back_btn);
        ImageView change = findViewById(R.id.change);
        TextView nameRem = findViewById(R.id.nameRemote);
        nameRem.setText(nameRemote);
        change.setVisibility(View.VISIBLE);
        int screenWidth =getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        tool_lay.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,(screenHeight*150)/1920));
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((screenWidth*48)/1080,(screenHeight*56)/1920);
        param.addRule(RelativeLayout.CENTER_IN_PARENT);
        back.setLayoutParams(param);
        change.setLayoutParams(param);
    }

    public void Change(View view) {
        startActivity(new Intent(Remote_Activity.this,dratedor_ACGUI.class));
    }

    /**
     * When the interstitial is loaded, the activity stays open until the ad is closed and then
     * finishes. Otherwise it goes back at once.
     */
    @Override
    public void onBackPressed() {
        if(interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            interstitialAd.show();
        }
        else {
            super.onBackPressed();
            finish();
        }

    }
    private void loadBanner() {
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }
    /**
     * Converts the window width from pixels to dp for the adaptive banner, for example 1080 px at
     * density 2.625 gives 411 dp after truncation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Each call replaces the interstitialAd field with a fresh instance and starts its load with a
     * request from ConsentSDK.
     */
    private void loadInterstitial(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

}
