/*
 * Builds one ViewPager page for each TV_Data entry in the list and turns it into a working remote.
 * instantiateItem inflates remote_item, puts the entry's name in the top bar and gives each button
 * a listener that passes one of the entry's IR codes to dratedor_ACGUI.SendIRFunction, together
 * with the light image. It then applies fixed sizes through Utils.setSize and attaches the page to
 * the pager. The returned root view is the page key, so isViewFromObject and destroyItem work on
 * that same view.
 */
package dratedor.panasonic_tv.remote_controller.New;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import dratedor.panasonic_tv.remote_controller.R;
import dratedor.panasonic_tv.remote_controller.dratedor_ACGUI;

import java.util.ArrayList;
import java.util.List;

/**
 * One ViewPager page per TV_Data entry, each an inflated remote layout whose buttons send that
 * entry's codes through dratedor_ACGUI.SendIRFunction.
 */
public class CustomPagerAdapter extends PagerAdapter {
    /**
     * The constructor replaces this empty list with the caller's list by reference. getCount,
     * getPageTitle and every click handler read whatever the list holds at that moment. Under the
     * PagerAdapter contract, a caller that changes the list must call notifyDataSetChanged.
     */
    List<TV_Data> list = new ArrayList<>();
    private Context mContext;

    public CustomPagerAdapter(Context context, List<TV_Data> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * The pager calls this once per page. The inflated root is both the view that gets added and
     * the object returned as the page key.
     */
    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {

        // The entry is captured once, so every handler on this page sends codes from this entry,
        // even if the list changes later.
        final TV_Data data = list.get(position);
        // attachToRoot is false, so inflate returns the remote_item root instead of the
        // collection; the page is attached by the addView call at the end.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.remote_item, collection, false);

        TextView topbar_text = layout.findViewById(R.id.topbar_text);
        ImageView set_default = layout.findViewById(R.id.setDefault);

        LinearLayout main_remote = layout.findViewById(R.id.main_remote);


        RelativeLayout botton_lay = layout.findViewById(R.id.botton_lay);
        ImageView zero = layout.findViewById(R.id.zero);
        ImageView one = layout.findViewById(R.id.one);
        ImageView two = layout.findViewById(R.id.two);

        ImageView three = layout.findViewById(R.id.three);
        ImageView four = layout.findViewById(R.id.four);
        ImageView five = layout.findViewById(R.id.five);
        ImageView six = layout.findViewById(R.id.six);
        ImageView seven = layout.findViewById(R.id.seven);
        ImageView eight = layout.findViewById(R.id.eight);
        ImageView nine = layout.findViewById(R.id.nine);
        ImageView power = layout.findViewById(R.id.power);
        ImageView ok = layout.findViewById(R.id.ok);
        ImageView mute = layout.findViewById(R.id.mute);
        ImageView menu = layout.findViewById(R.id.menu);
        ImageView exit = layout.findViewById(R.id.exit);
        ImageView right_arrow = layout.findViewById(R.id.right_arrow);
        ImageView left_arrow = layout.findViewById(R.id.left_arrow);

        LinearLayout round = layout.findViewById(R.id.round);
        LinearLayout ch_lay = layout.findViewById(R.id.ch_lay);
        LinearLayout vl_lay = layout.findViewById(R.id.vl_lay);
        ImageView vol_plus = layout.findViewById(R.id.vol_plus);
        ImageView vol_minus = layout.findViewById(R.id.vol_minus);
        ImageView ch_minus = layout.findViewById(R.id.ch_minus);
        ImageView downarrow = layout.findViewById(R.id.downarrow);
        ImageView ch_plus = layout.findViewById(R.id.ch_plus);
        ImageView uparrow = layout.findViewById(R.id.upArrow);

        ImageView light = layout.findViewById(R.id.light);

        // Passes this page's position and name to dratedor_ACGUI.Select. The name comes from the
        // captured entry.
        set_default.setOnClickListener(v -> {

            dratedor_ACGUI.Select(position, data.getName());

        });
        topbar_text.setText(data.getName());
        // Each button follows the same pattern: the name is read from list.get(position) at click
        // time, while the code comes from the captured entry. The two match as long as the list
        // stays the same. A code can be null when DB_Helper.getNo found no row for that button.
        zero.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getZero(), light);

        });
        one.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getOne(), light);

        });
        two.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getTwo(), light);

        });
        three.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getThree(), light);

        });
        four.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getFour(), light);

        });
        five.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getFive(), light);

        });
        six.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getSix(), light);

        });
        seven.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getSeven(), light);

        });
        eight.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getEight(), light);

        });
        nine.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getNine(), light);

        });
        power.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getPower(), light);

        });
        mute.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getMute(), light);

        });
        menu.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getMenu(), light);

        });
        exit.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getExit(), light);

        });
        vol_plus.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getVolume_Up(), light);

        });
        vol_minus.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getVolume_Down(), light);

        });
        ch_plus.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getChannel_Up(), light);

        });
        // The up arrow sends the same Channel_Up code as ch_plus, and the down arrow below sends
        // Channel_Down like ch_minus. The arrows change channel and do not navigate.
        uparrow.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getChannel_Up(), light);

        });
        ch_minus.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getChannel_Down(), light);

        });
        downarrow.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getChannel_Down(), light);

        });
        right_arrow.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getNavigate_Right(), light);

        });

        left_arrow.setOnClickListener(v -> {
            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getNavigate_Left(), light);
        });
        // Only OK changes the light image, setting it to light_on_bg after sending Select; nothing
        // in this adapter sets it back.
        ok.setOnClickListener(v -> {

            dratedor_ACGUI.SendIRFunction(list.get(position).getName(), data.getSelect(), light);
            light.setImageResource(R.drawable.light_on_bg);

        });
        // Sizes are set after the listeners are attached and before the page is added. Views of
        // one kind, such as the ten digits or the four arrows, get identical pairs so they stay
        // uniform.
        Utils.setSize(mContext, light, 54, 54, false);
        Utils.setSize(mContext, topbar_text, 1046, 195, false);
        Utils.setSize(mContext, set_default, 579, 168, false);
        Utils.setSize(mContext, zero, 150, 70, false);
        Utils.setSize(mContext, one, 150, 70, false);
        Utils.setSize(mContext, two, 150, 70, false);
        Utils.setSize(mContext, three, 150, 70, false);
        Utils.setSize(mContext, four, 150, 70, false);
        Utils.setSize(mContext, five, 150, 70, false);
        Utils.setSize(mContext, six, 150, 70, false);
        Utils.setSize(mContext, seven, 150, 70, false);
        Utils.setSize(mContext, eight, 150, 70, false);
        Utils.setSize(mContext, nine, 150, 70, false);
        Utils.setSize(mContext, power, 125, 125, false);
        Utils.setSize(mContext, ok, 150, 150, false);
        Utils.setSize(mContext, mute, 125, 125, false);
        Utils.setSize(mContext, menu, 150, 64, false);
        Utils.setSize(mContext, exit, 150, 64, false);
        Utils.setSize(mContext, right_arrow, 50, 50, false);
        Utils.setSize(mContext, left_arrow, 50, 50, false);
        Utils.setSize(mContext, downarrow, 50, 50, false);
        Utils.setSize(mContext, uparrow, 50, 50, false);
        Utils.setSize(mContext, round, 486, 486, false);
        Utils.setSize(mContext, ch_lay, 100, 400, false);
        Utils.setSize(mContext, vl_lay, 100, 400, false);
        Utils.setSize(mContext, vol_plus, 37, 31, false);
        Utils.setSize(mContext, vol_minus, 37, 31, false);
        Utils.setSize(mContext, ch_minus, 37, 31, false);
        Utils.setSize(mContext, ch_plus, 37, 31, false);
        Utils.setSize(mContext, main_remote, 649, 1932, false);
        Utils.setSize(mContext, botton_lay, 1077, 185, false);

        // Without this call the pager would have no view to show for the page, because inflate did
        // not attach it.
        collection.addView(layout);
        return layout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout that instantiateItem returned, so casting it to View holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the list size live, so an empty list gives a pager with no pages.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem uses the page view itself as its key.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the same entry name that instantiateItem shows in the top bar.
        return list.get(position).getName();
    }

    public static boolean isselected = false;
}
