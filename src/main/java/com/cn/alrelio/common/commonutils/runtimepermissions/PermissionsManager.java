/*
 * Checks runtime permissions, requests only the ones not yet granted, and later matches the
 * answers to the callbacks waiting on them. A request through an Activity or a Fragment first goes
 * through missing(), which either calls onGranted at once or registers a PendingAction that holds
 * each missing permission as unanswered. notifyPermissionsChange must then be given the
 * permissions and results of that request's answer. It calls onDenied on the first denial for a
 * pending action, or onGranted once all of its permissions are granted, and drops the action in
 * either case. All public methods lock the one shared instance.
 */
package com.cn.alrelio.common.commonutils.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限：检查、请求，并把结果交给等待的PermissionsResultAction
 */
public class PermissionsManager {
    /**
     * One instance for every caller, so actions registered from one screen are still pending when
     * the answer is passed in.
     */
    private static final PermissionsManager instance = new PermissionsManager();
    /**
     * Every request uses the same code, and notifyPermissionsChange does not look at it.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Actions still waiting for an answer, in request order; read and changed only while holding
     * the instance lock.
     */
    private final List<PendingAction> pending = new ArrayList<>();

    private static class PendingAction {
        final PermissionsResultAction action;
        /**
         * A null value means the permission has not been answered yet. A permission listed twice
         * becomes a single key.
         */
        final Map<String, Permissions> states = new HashMap<>();

        PendingAction(PermissionsResultAction action, String[] permissions) {
            this.action = action;
            for (String permission : permissions) {
                states.put(permission, null);
            }
        }
    }

    public static PermissionsManager getInstance() {
        return instance;
    }

    public synchronized boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array returns true.
     */
    public synchronized boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        // Null means nothing is missing and the action has already been told onGranted.
        String[] missing = missing(activity, permissions, action);
        if (missing != null) {
            ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE);
        }
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
        // The check uses the fragment's activity, but the request goes through the fragment so the
        // answer comes back to the fragment.
        String[] missing = missing(fragment.getActivity(), permissions, action);
        if (missing != null) {
            fragment.requestPermissions(missing, REQUEST_CODE);
        }
    }

    /**
     * 已全部授予时直接回调onGranted并返回null，否则登记回调并返回尚缺的权限
     */
    private String[] missing(Context context, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return null;
        }
        if (action != null) {
            // Without an action nothing is registered, but the missing permissions are still
            // returned and requested.
            pending.add(new PendingAction(action, missing.toArray(new String[0])));
        }
        return missing.toArray(new String[0]);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // Loops over a copy because pending.remove inside the loop would break iteration of the
        // live list.
        for (PendingAction p : new ArrayList<>(pending)) {
            // Pairs names and results by index and stops at the shorter array.
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                // Results for permissions this action did not ask for are skipped.
                if (!p.states.containsKey(permissions[i])) {
                    continue;
                }
                // One denial ends the action: it is removed before onDenied and its remaining
                // results are ignored.
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    pending.remove(p);
                    p.action.onDenied(permissions[i]);
                    break;
                }
                p.states.put(permissions[i], Permissions.GRANTED);
            }
            // contains() filters out actions just removed by a denial. Example: an action waiting
            // on A and B that gets only "A granted" keeps B as null and stays pending.
            if (pending.contains(p) && !p.states.containsValue(null)) {
                pending.remove(p);
                p.action.onGranted();
            }
        }
    }
}
