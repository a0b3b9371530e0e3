// Stand-in for RxPermissions (not served): answers each permission from the
// activity's current grants (checkSelfPermission) without showing a system dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> out = new ArrayList<>();
        for (String p : permissions) {
            boolean granted = activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            out.add(new Permission(p, granted, !granted && activity.shouldShowRequestPermissionRationale(p)));
        }
        return Observable.fromIterable(out);
    }

    /** One answer for all: granted only if each is, rationale if any denied one shows it. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            boolean granted = true, rationale = false;
            for (Permission p : list) {
                granted &= p.granted;
                rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }
}
