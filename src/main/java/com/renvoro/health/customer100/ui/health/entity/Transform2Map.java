/*
 * Lets a record expose its fields as a string-to-string map.
 */
package com.renvoro.health.customer100.ui.health.entity;

import java.util.Map;

/**
 * 迁移到Map.
 * <p>
 */

public interface Transform2Map {

    Map<String, String> transform2Map();
}
