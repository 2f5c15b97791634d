// Stand-in for RxPermissions 0.9 (not served): asks the system for what is not granted yet and emits
// whether all of it is granted now.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return request(permissions).map(granted -> new Permission(String.join(", ", permissions), granted,
                !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])));
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String p : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                ActivityCompat.requestPermissions(activity, permissions, 42);
            }
            return granted;
        });
    }
}
