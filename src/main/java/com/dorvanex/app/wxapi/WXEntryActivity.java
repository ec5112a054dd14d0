/*
 * Subclasses the shared library entry activity unchanged, adding no behavior of its own.
 */
package com.dorvanex.app.wxapi;

public class WXEntryActivity extends com.cyrimex.api.share.wechat.WXEntryActivity {

}
