package dratedor.panasonic_tv.remote_controller.dratedor_Extra;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/**
 * The IR sender for HTC devices below API 23. Their vendor SDK can't be had, so it sends through
 * the device's IR service, ConsumerIrManager.
 */
public class dratedor_ConsumerIrManagerCompat {
    private final ConsumerIrManager consumerIrManager;

    private dratedor_ConsumerIrManagerCompat(Context context) {
        consumerIrManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public static dratedor_ConsumerIrManagerCompat createInstance(Context context) {
        return new dratedor_ConsumerIrManagerCompat(context);
    }

    /**
     * Throws when the device has no IR emitter, which the caller reports.
     */
    public void start() {
        if (consumerIrManager == null || !consumerIrManager.hasIrEmitter())
            throw new IllegalStateException("No IR emitter");
    }

    /**
     * Sends the pattern of on/off durations in microseconds at the carrier frequency in hertz.
     */
    public void transmit(int carrierFrequency, int[] pattern) {
        consumerIrManager.transmit(carrierFrequency, pattern);
    }
}
