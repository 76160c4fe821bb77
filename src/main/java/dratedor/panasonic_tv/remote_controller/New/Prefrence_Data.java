/*
 * Stores and reads one string, the selected remote, under the key "selected" in the private
 * "MyData" preferences file. The editor is created once and reused for every write.
 */
package dratedor.panasonic_tv.remote_controller.New;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Prefrence_Data {

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    String selected = "selected";

    public Prefrence_Data(Context context) {
        pref = context.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public String getselected() {
        // Returns null if nothing has been stored yet.
        return pref.getString(selected, null);

    }

    public void setselected(String data) {
        Log.e("hello",""+data);
        editor.putString(selected, data);
        // commit writes synchronously, so the value is saved before setselected returns.
        editor.commit();
    }
}
