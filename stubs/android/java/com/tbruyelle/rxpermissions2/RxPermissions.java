/*
 * A small replacement for the RxPermissions library (com.tbruyelle.rxpermissions2), written for
 * this project: only the members the app calls. Hands on to Android's runtime permission API:
 * permissions already granted are reported at once; the others are asked for through a headless
 * fragment added to the activity, and reported when the system answers.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class RxPermissions {

    static final String FRAGMENT_TAG = "RxPermissionsFragment";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Emits one value when every permission has an answer: true only if all are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .toList()
                .map(results -> {
                    for (Permission permission : results) {
                        if (!permission.granted) {
                            return false;
                        }
                    }
                    return true;
                })
                .toObservable();
    }

    /** Emits one Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            final List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (!isGranted(name)) {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                return Observable.fromIterable(grantedAll(permissions));
            }
            return getFragment()
                    .request(missing.toArray(new String[0]))
                    .flatMapIterable(answers -> inOrder(permissions, answers));
        });
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(mActivity, name) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<Permission> grantedAll(String[] names) {
        List<Permission> list = new ArrayList<>();
        for (String name : names) {
            list.add(new Permission(name, true, false));
        }
        return list;
    }

    /** Names that were not asked for were already granted. */
    private static List<Permission> inOrder(String[] names, Map<String, Permission> answers) {
        List<Permission> list = new ArrayList<>();
        for (String name : names) {
            Permission answer = answers.get(name);
            list.add(answer != null ? answer : new Permission(name, true, false));
        }
        return list;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
