// Stand-in for a device's IR emitter, which this machine lacks.
package consumerir;

import android.hardware.IConsumerIrService;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The "consumer_ir" system service behind ConsumerIrManager: it says it has an emitter, and keeps
 * and logs each frequency and pattern it is given. The start example and the tests register it
 * before a screen is created.
 */
public class ConsumerIrEmitter extends IConsumerIrService.Stub {
    /** Each transmission as "frequency:pattern", for example "37000:3456,1728,432". */
    public final List<String> transmitted = new ArrayList<>();

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        StringBuilder sent = new StringBuilder().append(carrierFrequency).append(':');
        for (int i = 0; i < pattern.length; i++)
            sent.append(i == 0 ? "" : ",").append(pattern[i]);
        Log.i("ConsumerIrEmitter", "sent " + sent);
        transmitted.add(sent.toString());
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[]{30000, 60000};
    }
}
