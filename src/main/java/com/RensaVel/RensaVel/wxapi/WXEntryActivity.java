/*
 * Binds the WeChat login callback entry to the base handler's behaviour.
 */
package com.RensaVel.RensaVel.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
