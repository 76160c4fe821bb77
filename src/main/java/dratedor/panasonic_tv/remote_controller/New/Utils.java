/*
 * Scales design sizes drawn for a 1080 by 1920 px screen to the current display. Example: width
 * 150 on a 720 px wide screen gives 720*150/1080 = 100 px.
 */
package dratedor.panasonic_tv.remote_controller.New;

import android.content.Context;
import android.view.View;

public class Utils {
    /**
     * Changes the existing layout params in place, so the view must already have params.
     */
    public static void setSize(Context context, View view, int width, int height, boolean h) {
        view.getLayoutParams().width = w(context,width);
        // Pass true to scale height by screen height; false scales it by width.
        if(h){
            view.getLayoutParams().height = h(context,height);
        }
        else
            view.getLayoutParams().height = w(context,height);
    }
    public static int w(Context context, int width){
        return (context.getResources().getDisplayMetrics().widthPixels * width) / 1080 ;
    }
    public static int h(Context context, int height){
        return (context.getResources().getDisplayMetrics().heightPixels * height) / 1920;
    }
}
