/*
 * Activity that adds no members and inherits all its behavior from AlipayEntryActivity.
 */
package com.dorvanex.app.apshare;

import com.cyrimex.api.share.alipay.AlipayEntryActivity;

public class ShareEntryActivity extends AlipayEntryActivity {
}
