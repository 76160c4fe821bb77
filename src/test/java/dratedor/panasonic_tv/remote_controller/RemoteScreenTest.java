/*
 * Tests the remote screen opened through a page's set-default button: what it shows and sends, a
 * key whose row is missing, and its change and back buttons.
 */
package dratedor.panasonic_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import dratedor.panasonic_tv.remote_controller.New.Remote_Activity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RemoteScreenTest extends AppTestBase {

    @Test
    public void theRemoteScreenShowsTheChosenRemoteAndSendsItsCodes() {
        Remote_Activity remote = startRemote(startList(), "TV 2");

        assertEquals("TV 2", ((TextView) remote.findViewById(R.id.nameRemote)).getText().toString());
        remote.findViewById(R.id.power).performClick();
        remote.findViewById(R.id.vol_plus).performClick();
        // The emitter records in click order, so the two codes must match in that order.
        assertEquals(Arrays.asList(sent("TV 2", "Power"), sent("TV 2", "Volume_Up")), emitter.transmitted);
    }

    @Test
    public void aKeyWithoutACodeSendsNothingAndSaysSo() {
        dratedor_ACGUI list = startList();
        // The row is deleted after the list has copied the database and before the remote screen
        // starts, so that screen reads the database without it.
        sql("DELETE FROM remote WHERE fragment = ? AND button_fragment = ?", "TV 1", "Mute");
        Remote_Activity remote = startRemote(list, "TV 1");

        remote.findViewById(R.id.mute).performClick();
        assertEquals(Collections.emptyList(), emitter.transmitted);
        assertEquals("Error IR transmitting.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeOpensTheListAndBackLeaves() {
        Remote_Activity remote = startRemote(startList(), "TV 1");

        remote.findViewById(R.id.change).performClick();
        // Change starts the list screen so another remote can be picked; whether the remote screen
        // finishes here is not checked.
        assertEquals(dratedor_ACGUI.class.getName(), shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
        // The interstitial stand-in never loads, so back leaves at once.
        remote.findViewById(R.id.back_btn).performClick();
        assertTrue(remote.isFinishing());
    }
}
