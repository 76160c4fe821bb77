/*
 * A serializable holder for one IR command: a frequency string and a code string, filled from
 * columns 5 and 6 of a remote row in DB_Helper.getNo.
 */
package dratedor.panasonic_tv.remote_controller.New;

import java.io.Serializable;

public class IrCode implements Serializable {
    /**
     * The field IrCode shares its name with the class.
     */
    String Frequency, IrCode;

    public IrCode(String frequency, String irCode) {
        Frequency = frequency;
        IrCode = irCode;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getIrCode() {
        return IrCode;
    }

    public void setIrCode(String irCode) {
        IrCode = irCode;
    }
}
