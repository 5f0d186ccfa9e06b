/*
 * Public-field data holder for one video's ID, title, size, duration and file path.
 */
package com.renvoro.health.customer100.huanxin.domain;

public class VideoEntity {
    public int ID;

    public String title;

    public int size;

    public int duration;

    public String filePath;
}
