/*
 * Tests the remote list screen: the database copy at first start, one pager page per remote, the
 * ask dialog a key press shows while no default is stored, the set-default path into the remote
 * screen, and the Pronto hex conversion. Expected codes are read back from the copied database
 * with sent, so the tests hold for whatever codes it contains.
 */
package dratedor.panasonic_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dratedor.panasonic_tv.remote_controller.New.Prefrence_Data;
import dratedor.panasonic_tv.remote_controller.New.Remote_Activity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RemoteListTest extends AppTestBase {

    @Test
    public void launcherCopiesTheDatabaseAndShowsAPagePerRemote() {
        assertEquals(dratedor_ACGUI.class.getName(), launcher().getComponent().getClassName());
        dratedor_ACGUI list = startList();

        assertTrue(context.getDatabasePath("Panasonic").exists());
        // Expects exactly two remotes in the copied database, titled TV 1 then TV 2.
        assertEquals(2, dratedor_ACGUI.viewPager.getAdapter().getCount());
        assertEquals("TV 1", dratedor_ACGUI.viewPager.getAdapter().getPageTitle(0));
        assertEquals("TV 2", dratedor_ACGUI.viewPager.getAdapter().getPageTitle(1));
        // With no default stored, the toolbar shows the generic title instead of a remote's name.
        assertEquals("TV Remote", ((TextView) list.findViewById(R.id.nameRemote)).getText().toString());
    }

    @Test
    public void aStoredDefaultTitlesTheListAndKeysAskNothing() {
        new Prefrence_Data(context).setselected("TV 2");
        dratedor_ACGUI list = startList();

        assertEquals("TV 2", ((TextView) list.findViewById(R.id.nameRemote)).getText().toString());
        page(list, "TV 1").findViewById(R.id.mute).performClick();
        assertNull("no ask dialog", ShadowDialog.getLatestDialog().findViewById(R.id.yes));
    }

    @Test
    public void eachKeySendsItsRemotesCodeAndFlashesTheLight() {
        dratedor_ACGUI list = startList();
        View page = page(list, "TV 2");
        int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine,
                R.id.power, R.id.ok, R.id.mute, R.id.menu, R.id.exit, R.id.vol_plus, R.id.vol_minus, R.id.ch_plus, R.id.ch_minus,
                R.id.upArrow, R.id.downarrow, R.id.left_arrow, R.id.right_arrow};
        // The arrays are parallel: the up and down arrows send the Channel_Up and Channel_Down
        // rows, so those rows appear twice in the expected list.
        String[] buttons = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "Power", "Select", "Mute", "Menu", "Exit",
                "Volume_Up", "Volume_Down", "Channel_Up", "Channel_Down", "Channel_Up", "Channel_Down", "Navigate_Left", "Navigate_Right"};
        for (int key : keys)
            page.findViewById(key).performClick();

        String[] expected = new String[buttons.length];
        for (int i = 0; i < buttons.length; i++)
            expected[i] = sent("TV 2", buttons[i]);
        assertEquals(Arrays.asList(expected), emitter.transmitted);
        ImageView light = page.findViewById(R.id.light);
        assertEquals(R.drawable.light_on_bg, shadowOf(light.getDrawable()).getCreatedFromResId());
        // Right after the clicks the light shows the on drawable; 300 ms of main-looper time later
        // it has turned back to off.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(R.drawable.light_off_bg, shadowOf(light.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aMalformedCodeSendsNothing() {
        startList();
        // Storing "432,x" leaves a code that cannot be read as numbers, so the click must transmit
        // nothing at all.
        sql("UPDATE remote SET code = ? WHERE fragment = ? AND button_fragment = ?", "432,x", "TV 1", "Power");
        // A second start finds the database copied and reads it as it is.
        dratedor_ACGUI list = startList();

        page(list, "TV 1").findViewById(R.id.power).performClick();
        assertEquals(Collections.emptyList(), emitter.transmitted);
    }

    @Test
    public void theAskDialogsNoMovesOnAndItsYesMakesTheRemoteTheDefault() {
        dratedor_ACGUI list = startList();

        page(list, "TV 1").findViewById(R.id.power).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        // No on the first page's ask dialog moves the pager from item 0 to item 1.
        assertEquals(1, dratedor_ACGUI.viewPager.getCurrentItem());
        page(list, "TV 2").findViewById(R.id.power).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals("the last page stays", 1, dratedor_ACGUI.viewPager.getCurrentItem());

        page(list, "TV 2").findViewById(R.id.mute).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.yes).performClick();
        assertEquals("TV 2", new Prefrence_Data(context).getselected());
        Intent remote = shadowOf(list).getNextStartedActivity();
        assertEquals(Remote_Activity.class.getName(), remote.getComponent().getClassName());
        assertEquals("TV 2", remote.getStringExtra("Selected"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void theSetDefaultButtonStoresTheRemoteAndOpensIt() {
        dratedor_ACGUI list = startList();

        // The set-default button stores the page's remote at once, without an ask dialog, then
        // starts the remote screen.
        page(list, "TV 2").findViewById(R.id.setDefault).performClick();
        assertEquals("TV 2", new Prefrence_Data(context).getselected());
        assertEquals("TV 2", shadowOf(list).getNextStartedActivity().getStringExtra("Selected"));
        assertEquals("Selected TV 2 as Default !!!...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prontoHexBecomesFrequencyAndDurations() {
        dratedor_ACGUI list = startList();
        // Of the six words, the first and the two count words 0x0022 and 0x0002 produce nothing in
        // the expected string; 0x006D (109) yields the frequency 38028, and the pair 0x0155,
        // 0x00AA becomes 341 and 170 in decimal, each followed by a comma.
        assertEquals("38028,341,170,", list.convertProntoHexStringToIntString("0000 006D 0022 0002 0155 00AA"));
        // getFrequency is static and takes the frequency word alone, giving the same 38028 as the
        // full conversion.
        assertEquals("38028", dratedor_ACGUI.getFrequency("006D"));
    }
}
