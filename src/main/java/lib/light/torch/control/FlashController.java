/*
 * Holds one process-wide controller that forwards on and off requests to whichever Flash was
 * passed to setDevice last, so setDevice has to run before the first switch.
 */
package lib.light.torch.control;

import lib.light.torch.device.Flash;

/** Switches the flash device set last; one per process. */
public class FlashController {
    private static final FlashController instance = new FlashController();
    /**
     * Replaced on each setDevice call, and the switch methods read it at call time.
     */
    private Flash device;

    public static FlashController getInstance() {
        return instance;
    }

    public void setDevice(Flash device) {
        this.device = device;
    }

    public void turnOn() throws Exception {
        device.turnOn();
    }

    public void turnOff() throws Exception {
        device.turnOff();
    }
}
