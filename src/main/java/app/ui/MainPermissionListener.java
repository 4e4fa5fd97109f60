/*
 * Handles the result of a multi-permission request made for MainActivity. When not every
 * permission is granted and at least one is refused permanently, the location permission dialog is
 * shown. A full grant, or a refusal that can still be asked again, does nothing here.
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
public class MainPermissionListener implements MultiplePermissionsListener {

    public final MainActivity mainActivity;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean allPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
        if (!allPermissionsGranted) {
            boolean anyPermissionPermanentlyDenied = multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
            if (anyPermissionPermanentlyDenied) {
                MainActivity.showLocationPermissionDialog(mainActivity);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing without showing a rationale lets the system prompt appear again straight
        // away.
        permissionToken.continuePermissionRequest();
    }
}
