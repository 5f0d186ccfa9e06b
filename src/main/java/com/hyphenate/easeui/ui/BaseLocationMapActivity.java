package com.hyphenate.easeui.ui;

import com.cn.alrelio.common.base.BaseActivity;

/**
 * 
 * LocationMap类型的Activity父类
 * 
 */
public abstract class BaseLocationMapActivity extends BaseActivity {}
