// Stand-in for the payment launcher of the Allinpay SDK (com.a.a.b, an obfuscated name the app
// calls directly), which no registry serves. Written for this build: it never starts or completes
// a payment.
package com.a.a;

import android.app.Activity;

/**
 * Payment launcher. There is no payment plug-in, so nothing starts and the order stays unpaid.
 */
public final class b {

    private b() {
    }

    /**
     * Starts a payment with the server's pay data in the given mode ("00" production).
     *
     * @return 0 when started; here always -1, as nothing can be started
     */
    public static int a(Activity activity, String payData, String mode) {
        return -1;
    }
}
