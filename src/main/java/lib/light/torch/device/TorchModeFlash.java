/*
 * Switches torch mode through the camera2 CameraManager, which it takes from the context once, at
 * construction. Before each turnOn or turnOff it scans the camera list for one that reports a
 * flash unit and passes that id to setTorchMode. Both calls therefore target the same camera as
 * long as the list does not change.
 */
package lib.light.torch.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/** Torch mode of the first camera with a flash unit, from API 23. */
@TargetApi(Build.VERSION_CODES.M)
public class TorchModeFlash implements Flash {
    private final CameraManager cameraManager;

    public TorchModeFlash(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public void turnOn() throws CameraAccessException {
        cameraManager.setTorchMode(flashCameraId(), true);
    }

    @Override
    public void turnOff() throws CameraAccessException {
        cameraManager.setTorchMode(flashCameraId(), false);
    }

    // The camera is looked up at each switch, not when the device is made at app start.
    private String flashCameraId() throws CameraAccessException {
        // Cameras are checked in the order getCameraIdList returns, and the first match wins: if
        // cameras "0" and "1" both have a flash, "0" is used.
        for (String id : cameraManager.getCameraIdList()) {
            Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // The characteristic can be absent and so null; Boolean.TRUE.equals counts null as no
            // flash instead of failing on unboxing.
            if (Boolean.TRUE.equals(flash)) {
                return id;
            }
        }
        // With no flash camera, both switch calls fail with this exception instead of doing
        // nothing.
        throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "No camera with a flash unit");
    }
}
