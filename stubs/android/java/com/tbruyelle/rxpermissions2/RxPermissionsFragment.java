/*
 * Part of the small replacement for the RxPermissions library written for this project: the
 * headless fragment that asks the system for permissions and passes the answers back.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, Pending> mPending = new HashMap<>();
    private int mNextRequestCode = 1;

    /** Emits the answers (by name) once the system reports them, then completes. */
    Observable<Map<String, Permission>> request(final String[] names) {
        return Observable.create(emitter -> {
            final int requestCode = mNextRequestCode;
            mNextRequestCode = mNextRequestCode % 0xFFFF + 1;
            mPending.put(requestCode, new Pending(names, emitter));
            emitter.setCancellable(() -> mPending.remove(requestCode));
            requestPermissions(names, requestCode);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Pending pending = mPending.remove(requestCode);
        if (pending == null) {
            return;
        }
        Map<String, Boolean> granted = new HashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        // An interrupted request comes back with empty arrays: every name counts as denied.
        Map<String, Permission> answers = new HashMap<>();
        for (String name : pending.names) {
            boolean isGranted = Boolean.TRUE.equals(granted.get(name));
            boolean rationale = !isGranted && shouldShowRequestPermissionRationale(name);
            answers.put(name, new Permission(name, isGranted, rationale));
        }
        pending.emitter.onNext(answers);
        pending.emitter.onComplete();
    }

    private static final class Pending {
        final String[] names;
        final ObservableEmitter<Map<String, Permission>> emitter;

        Pending(String[] names, ObservableEmitter<Map<String, Permission>> emitter) {
            this.names = names;
            this.emitter = emitter;
        }
    }
}
