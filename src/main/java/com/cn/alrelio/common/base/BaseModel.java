package com.cn.alrelio.common.base;

/**
 * Base model interface
 */
public interface BaseModel {
}
