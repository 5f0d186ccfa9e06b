package com.cn.alrelio.common.commonutils.runtimepermissions;

/**
 * 权限检查状态
 */
enum Permissions {
    /**
     * 权限通过
     */
    GRANTED,
    /**
     * 权限拒绝
     */
    DENIED,
    /**
     * Manifest未申请权限
     */
    NOT_FOUND
}
