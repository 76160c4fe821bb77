package dratedor.panasonic_tv.remote_controller;

import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app on its host, Robolectric: the launcher of the manifest, with the IR emitter
 * stand-in registered, after the database copy. Prints what the screen shows.
 * Run: mvn -q test -Dtest=StartExample
 */
public class StartExample extends AppTestBase {

    @Test
    public void start() {
        dratedor_ACGUI list = startList();
        System.out.println("Toolbar: " + ((TextView) list.findViewById(R.id.nameRemote)).getText());
        for (int i = 0; i < dratedor_ACGUI.viewPager.getAdapter().getCount(); i++)
            System.out.println("Page " + (i + 1) + ": " + dratedor_ACGUI.viewPager.getAdapter().getPageTitle(i));
    }
}
