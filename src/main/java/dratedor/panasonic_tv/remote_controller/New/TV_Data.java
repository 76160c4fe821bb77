/*
 * Holds one remote's name and an IrCode for each of its buttons, filled through the setters and
 * read back through the getters. The fields are package-private, so code in the same package can
 * also reach them without the accessors. Each accessor only stores or returns the reference it is
 * given, with no copy and no check, so a null passed in is handed back as null.
 */
package dratedor.panasonic_tv.remote_controller.New;

/**
 * One remote's codes, a field per button, as DB_Helper.getAllTv fills them. A button without a
 * row stays null.
 */
public class TV_Data {
    /**
     * The remote's name, stored as given, with no check for null or for the same name in another
     * instance.
     */
    String Name;
    /**
     * The digits come first, then the other buttons in alphabetical order; apart from the
     * spelled-out digits, the field names match the button_fragment values the tests query, such
     * as Volume_Up or Navigate_Left, while the digit rows are named "0" to "9".
     */
    IrCode Zero, One, Two, Three, Four, Five, Six, Seven, Eight, Nine,
            Channel_Down, Channel_Up, Delay, Display, Exit, Input, Last, Menu, Mute,
            Navigate_Left, Navigate_Right, Power, Select, Volume_Down, Volume_Up;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns the stored reference itself, so changes made to that IrCode through it show in this
     * holder too.
     */
    public IrCode getZero() {
        return Zero;
    }

    /**
     * Replaces any earlier code for this button; passing null clears it.
     */
    public void setZero(IrCode zero) {
        Zero = zero;
    }

    public IrCode getOne() {
        return One;
    }

    public void setOne(IrCode one) {
        One = one;
    }

    public IrCode getTwo() {
        return Two;
    }

    public void setTwo(IrCode two) {
        Two = two;
    }

    public IrCode getThree() {
        return Three;
    }

    public void setThree(IrCode three) {
        Three = three;
    }

    public IrCode getFour() {
        return Four;
    }

    public void setFour(IrCode four) {
        Four = four;
    }

    public IrCode getFive() {
        return Five;
    }

    public void setFive(IrCode five) {
        Five = five;
    }

    public IrCode getSix() {
        return Six;
    }

    public void setSix(IrCode six) {
        Six = six;
    }

    public IrCode getSeven() {
        return Seven;
    }

    public void setSeven(IrCode seven) {
        Seven = seven;
    }

    public IrCode getEight() {
        return Eight;
    }

    public void setEight(IrCode eight) {
        Eight = eight;
    }

    public IrCode getNine() {
        return Nine;
    }

    public void setNine(IrCode nine) {
        Nine = nine;
    }

    public IrCode getChannel_Down() {
        return Channel_Down;
    }

    public void setChannel_Down(IrCode channel_Down) {
        Channel_Down = channel_Down;
    }

    public IrCode getChannel_Up() {
        return Channel_Up;
    }

    public void setChannel_Up(IrCode channel_Up) {
        Channel_Up = channel_Up;
    }

    public void setDelay(IrCode delay) {
        Delay = delay;
    }

    public void setDisplay(IrCode display) {
        Display = display;
    }

    public IrCode getExit() {
        return Exit;
    }

    public void setExit(IrCode exit) {
        Exit = exit;
    }

    public void setInput(IrCode input) {
        Input = input;
    }

    public void setLast(IrCode last) {
        Last = last;
    }

    public IrCode getMenu() {
        return Menu;
    }

    public void setMenu(IrCode menu) {
        Menu = menu;
    }

    public IrCode getMute() {
        return Mute;
    }

    public void setMute(IrCode mute) {
        Mute = mute;
    }

    public IrCode getNavigate_Left() {
        return Navigate_Left;
    }

    public void setNavigate_Left(IrCode navigate_Left) {
        Navigate_Left = navigate_Left;
    }

    public IrCode getNavigate_Right() {
        return Navigate_Right;
    }

    public void setNavigate_Right(IrCode navigate_Right) {
        Navigate_Right = navigate_Right;
    }

    public IrCode getPower() {
        return Power;
    }

    /**
     * Like every setter here, it keeps only the last value set, so calling it twice for one remote
     * leaves the second code.
     */
    public void setPower(IrCode power) {
        Power = power;
    }

    public IrCode getSelect() {
        return Select;
    }

    public void setSelect(IrCode select) {
        Select = select;
    }

    public IrCode getVolume_Down() {
        return Volume_Down;
    }

    public void setVolume_Down(IrCode volume_Down) {
        Volume_Down = volume_Down;
    }

    public IrCode getVolume_Up() {
        return Volume_Up;
    }

    public void setVolume_Up(IrCode volume_Up) {
        Volume_Up = volume_Up;
    }
}
