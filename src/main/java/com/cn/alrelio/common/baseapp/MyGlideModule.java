/*
 * Empty app-level Glide module whose annotation lets Glide's processor generate the app's Glide
 * API.
 */
package com.cn.alrelio.common.baseapp;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {
}
