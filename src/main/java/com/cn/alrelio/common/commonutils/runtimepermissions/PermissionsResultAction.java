/*
 * Implemented by callers; PermissionsManager calls at most one of these per request.
 */
package com.cn.alrelio.common.commonutils.runtimepermissions;

/**
 * 权限请求结果回调：所有权限通过时onGranted，任一被拒绝时onDenied
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
