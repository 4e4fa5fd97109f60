/*
 * Acts on a multi-permission request whose purpose is given by requestCode. When every permission
 * is granted, code 2 opens MainActivity's options and any other code opens the camera. When some
 * are refused and at least one is refused permanently, the camera permission dialog is shown
 * instead; a refusal that can still be asked again does nothing.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.news.vokal.MainActivity;

import java.util.List;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class MainPermissionResultListener implements MultiplePermissionsListener {

    public final MainActivity mainActivity;
    public final int requestCode;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean allPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
        if (allPermissionsGranted) {
            // Any value other than 2 falls through to the camera, so a new request code needs its
            // own branch here.
            if (requestCode == 2) {
                MainActivity.openOptionsFor(mainActivity);
            } else {
                MainActivity.openCamera(mainActivity);
            }

        } else {
            boolean anyPermissionPermanentlyDenied = multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
            if (anyPermissionPermanentlyDenied) {
                MainActivity.showCameraPermissionDialog(mainActivity);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The request goes on without a rationale, so the system prompt is shown again.
        permissionToken.continuePermissionRequest();
    }
}
