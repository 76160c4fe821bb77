package dratedor.panasonic_tv.remote_controller.New;

/**
 * One row of the remote table, in its column order: id, brand, device, fragment (the remote's
 * name), button_fragment, frequency and code.
 */
public class RemoteCodes {
    int Id;
    String Brand, Device, Fragment, Button_Fragment, Frequency, Code;

    public RemoteCodes(int id, String brand, String device, String fragment, String button_fragment, String frequency, String code) {
        Id = id;
        Brand = brand;
        Device = device;
        Fragment = fragment;
        Button_Fragment = button_fragment;
        Frequency = frequency;
        Code = code;
    }

    public String getFragment() {
        return Fragment;
    }
}
