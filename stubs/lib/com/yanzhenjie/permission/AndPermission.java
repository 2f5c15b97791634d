// Stand-in for AndPermission 2 (not served): installing a file hands it to the system's package
// installer, then reports granted.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class AndPermission {
    public interface Action<T> {
        void onAction(T data);
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public InstallRequest install() {
            return new InstallRequest(context);
        }
    }

    public static class InstallRequest {
        private final Context context;
        private File file;
        private Action<File> granted;
        private Action<File> denied;

        InstallRequest(Context context) {
            this.context = context;
        }

        public InstallRequest file(File file) {
            this.file = file;
            return this;
        }

        public InstallRequest onGranted(Action<File> granted) {
            this.granted = granted;
            return this;
        }

        public InstallRequest onDenied(Action<File> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                granted.onAction(file);
            } catch (RuntimeException e) {
                denied.onAction(file);
            }
        }
    }
}
