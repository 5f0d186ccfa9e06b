package com.renvoro.health.customer100.ui.login.login.bean.send;

/**
 * 描述：修改密码发送bean（调用方目前不读写任何字段）
 */
public class ChangePassSent {
}
