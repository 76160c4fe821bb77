/*
 * Tests each way the app sends an IR code: it sets the device state a sender depends on before the
 * list or remote screen starts, then clicks a key. The first two tests check the emitter the base
 * class registers against the stored "frequency:code". The last one removes that service and
 * registers an object under the name "irda" instead.
 */
package dratedor.panasonic_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import dratedor.panasonic_tv.remote_controller.New.Remote_Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Each IR sender, as the screens' onCreate picks it. */
public class IrSendersTest extends AppTestBase {

    @Test
    public void withLGIRst2TheLgBlasterSends() {
        // commit() writes synchronously, so the flag is stored before startList creates the screen
        // that reads it.
        context.getSharedPreferences("spwremote", Context.MODE_PRIVATE).edit().putBoolean("LGIRst2", true).commit();
        dratedor_ACGUI list = startList();

        page(list, "TV 1").findViewById(R.id.power).performClick();
        assertEquals(Collections.singletonList(sent("TV 1", "Power")), emitter.transmitted);
    }

    @Test
    public void onAnHtcBelowApi23TheCompatSends() {
        // SDK_INT is a static field, so it is saved and put back in the finally block, even when
        // starting the screen or clicking throws.
        int sdk = Build.VERSION.SDK_INT;
        ShadowBuild.setManufacturer("HTC");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            Remote_Activity remote = startRemote(startList(), "TV 1");
            remote.findViewById(R.id.mute).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Collections.singletonList(sent("TV 1", "Mute")), emitter.transmitted);
    }

    /** The vendor service that some phones have instead of ConsumerIrManager. */
    public static class Irda {
        /**
         * Records each code in call order, so the assertion checks both how many were sent and
         * which.
         */
        final List<String> written = new ArrayList<>();

        public void write_irsend(String code) {
            written.add(code);
        }
    }

    @Test
    public void withoutAnEmitterTheIrdaServiceSendsTheCode() {
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        dratedor_ACGUI list = startList();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Maybe your phone or tablet has not IR emitter."));

        page(list, "TV 1").findViewById(R.id.power).performClick();
        assertEquals("Error transmitting IR signal... Your phone or tablet has IR ?", ShadowToast.getTextOfLatestToast());

        Irda irda = new Irda();
        ((ShadowContextImpl) Shadow.extract(list.getBaseContext())).setSystemService("irda", irda);
        page(list, "TV 1").findViewById(R.id.power).performClick();
        // Removing the first six characters strips the frequency and colon only when the stored
        // frequency has five digits; this path receives the code alone.
        assertEquals(Collections.singletonList(sent("TV 1", "Power").substring("37000:".length())), irda.written);
    }
}
