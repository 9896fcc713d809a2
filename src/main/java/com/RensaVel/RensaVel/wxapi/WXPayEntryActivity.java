/*
 * Binds the WeChat payment callback entry to the base handler's behaviour.
 */
package com.RensaVel.RensaVel.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
