/*
 * Two switch operations, each of which an implementation may fail with any checked exception.
 */
package lib.light.torch.device;

/** A flash unit that FlashController switches. */
public interface Flash {
    void turnOn() throws Exception;

    void turnOff() throws Exception;
}
