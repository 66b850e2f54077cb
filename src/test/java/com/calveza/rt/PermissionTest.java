/*
 * Checks under Robolectric that each listed C2D_MESSAGE permission constant, from the app's own
 * Manifest and from the library Manifest classes, is both declared with signature protection and
 * requested in the app's package.
 */
package com.calveza.rt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    @Test
    public void appDeclaresAndRequestsEachManifestPermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.calveza.rt", app.getPackageName());
        // GET_PERMISSIONS is needed so that the returned info fills in both the declared
        // permissions array and the requestedPermissions array read below.
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        String[] names = {
            Manifest.permission.C2D_MESSAGE,
            com.appodeal.ads.unity.Manifest.permission.C2D_MESSAGE,
            com.appodeal.inmobi.unity.Manifest.permission.C2D_MESSAGE,
            com.appodeal.startapp.unity.Manifest.permission.C2D_MESSAGE,
            com.appodeal.yandexmetrica.unity.Manifest.permission.C2D_MESSAGE,
        };
        for (String name : names) {
            // orElseThrow fails the test with NoSuchElementException when a name is not among the
            // declared permissions.
            PermissionInfo declared = Arrays.stream(info.permissions)
                    .filter(p -> p.name.equals(name)).findFirst().orElseThrow();
            // getProtection compares only the base protection level, so extra protection flags on
            // the permission do not change the result.
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());
            // The permission name is the assertion message, so a failure shows which constant was
            // not requested.
            assertTrue(name, Arrays.asList(info.requestedPermissions).contains(name));
        }
    }
}
