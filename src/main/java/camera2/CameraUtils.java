package camera2;

import android.hardware.Camera;
import android.util.Log;

/**
 * Static utility methods for Camera access.
 */
public final class CameraUtils {

  /**
   * Find the ID of the back-facing camera, or check a requested camera ID.
   *
   * @param requestedId Camera ID to use, or a negative value to pick the first back-facing camera.
   * @return -1 if there is no camera or the requested ID does not exist, otherwise the camera ID.
   */
  public static int findCameraId(int requestedId) {
    int numberOfCameras = android.hardware.Camera.getNumberOfCameras();

    if (numberOfCameras == 0) {
      Log.w("n7.a", "No cameras!");
      return -1;
    }

    // A negative ID means no explicit request, so a camera is picked.
    boolean explicitRequest = requestedId >= 0;

    if (!explicitRequest) {
      // Select the first rear facing camera, falling back to camera 0
      int index = 0;
      // Stays 0 when no camera faces back.
      requestedId = index;
      while (index < numberOfCameras) {
        android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(index, cameraInfo);
        if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK) {
          requestedId = index;
          break;
        }
        index++;
      }
    }

    int id = -1;
    // An explicit ID at or beyond the camera count yields -1. For example, ID 2 with two cameras
    // returns -1.
    if (requestedId < numberOfCameras) {
      id = requestedId;
    } else if (!explicitRequest) {
      id = 0;
    }

    return id;
  }
}
