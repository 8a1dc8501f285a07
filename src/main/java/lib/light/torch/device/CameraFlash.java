/*
 * Drives the flash through the legacy Camera API. turnOn opens the camera if none is held, sets
 * torch mode and starts a preview, and turnOff reverses these steps and releases the camera. The
 * camera field is the only state: it is non-null from a turnOn until the next turnOff.
 */
package lib.light.torch.device;

import android.content.Context;
import android.hardware.Camera;

/** The camera's flash in torch mode with a running preview, before API 23. */
@SuppressWarnings("deprecation")
public class CameraFlash implements Flash {
    private Camera camera;

    public CameraFlash(Context context) {
    }

    @Override
    public void turnOn() {
        // Reuses a camera that is already open, so a second turnOn without a turnOff does not open
        // it again.
        if (camera == null) {
            camera = Camera.open();
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
    }

    @Override
    public void turnOff() {
        // Turning off when no camera is held does nothing.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        camera.stopPreview();
        camera.release();
        // Clearing the field lets the next turnOn open the camera again after the release.
        camera = null;
    }
}
