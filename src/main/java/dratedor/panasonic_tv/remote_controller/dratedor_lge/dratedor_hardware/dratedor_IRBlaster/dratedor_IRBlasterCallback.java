package dratedor.panasonic_tv.remote_controller.dratedor_lge.dratedor_hardware.dratedor_IRBlaster;

/**
 * Events of the LG IR blaster.
 */
public interface dratedor_IRBlasterCallback {
    void learnIRCompleted(int result);

    void newDeviceId(int deviceId);

    void IRBlasterReady();
}
