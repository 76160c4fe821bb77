package dratedor.panasonic_tv.remote_controller.dratedor_lge.dratedor_hardware.dratedor_IRBlaster;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/**
 * The IR sender for LG devices. Their vendor SDK can't be had, so it sends through the device's
 * IR service, ConsumerIrManager.
 */
public class dratedor_IRBlaster {
    private final ConsumerIrManager consumerIrManager;

    private dratedor_IRBlaster(ConsumerIrManager consumerIrManager) {
        this.consumerIrManager = consumerIrManager;
    }

    /**
     * Whether the device has an IR emitter to send through.
     */
    public static boolean isSdkSupported(Context context) {
        ConsumerIrManager consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        return consumerIrManager != null && consumerIrManager.hasIrEmitter();
    }

    /**
     * Call only when isSdkSupported is true. The blaster can send at once, so the callback hears
     * IRBlasterReady before this returns.
     */
    public static dratedor_IRBlaster getIRBlaster(Context context, dratedor_IRBlasterCallback callback) {
        dratedor_IRBlaster irBlaster = new dratedor_IRBlaster((ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE));
        callback.IRBlasterReady();
        return irBlaster;
    }

    /**
     * Sends the pattern of on/off durations in microseconds at the carrier frequency in hertz.
     */
    public void sendIRPattern(int frequency, int[] pattern) {
        consumerIrManager.transmit(frequency, pattern);
    }
}
