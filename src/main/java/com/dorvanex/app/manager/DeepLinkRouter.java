/*
 * Turns a custom-scheme deep-link URI into an Intent whose action names the target: share,
 * location, product or pay. route checks the scheme first, then picks a builder by the URI
 * authority. Each builder copies query parameters into extras, except the product builder, which
 * delegates to GoodDetailActivity.newIntent with the id parameter. Other schemes and unknown
 * authorities produce null, so callers must handle a null Intent.
 */
package com.dorvanex.app.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.dorvanex.app.view.activity.GoodDetailActivity;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;

/**
 * description: 解析deeplink intent
 */
public class DeepLinkRouter {

    /**
     * Location links carry no data, so only the action is set.
     */
    private static Intent createLocationIntent() {
        Intent intent = new Intent();
        intent.setAction("location");

        return intent;
    }

    public static Intent route(Context context, @NonNull Uri uri) {
        Intent intent = null;

        if (isDeepLink(uri)) {
            Logger.d("shouldOverrideUrlLoading: requestUrl: %s", uri);
            Logger.d("shouldInterceptRequest: requestScheme: %s", uri.getScheme());
            Logger.d("shouldInterceptRequest: requestSchemeSpecificPart: %s", uri.getSchemeSpecificPart());
            Logger.d("shouldInterceptRequest: requestAuthority: %s", uri.getAuthority());
            Logger.d("shouldInterceptRequest: requestPartSegments: %s", uri.getPathSegments());
            Logger.d("shouldInterceptRequest: requestJsonContent: %s", uri.getQueryParameter("id"));

            // The authority alone selects the builder; the path and any other parts of the URI are
            // not used for dispatch.
            if (Strings.isEquals(uri.getAuthority(), "share")) {
                intent = createShareIntent(context, uri);
            } else if (Strings.isEquals(uri.getAuthority(), "location")) {
                intent = createLocationIntent();
            } else if (Strings.isEquals(uri.getAuthority(), "product")) {
                intent = createProductIntent(context, uri);
            } else if (Strings.isEquals(uri.getAuthority(), "pay")) {
                intent = createPayIntent(context, uri);
            }
        }

        return intent;
    }

    public static boolean isDeepLink(@NonNull Uri uri) {
        // The scheme is trimmed and compared case-insensitively, so " DorVanex" also matches. The
        // URI must have a scheme, because a relative Uri returns null from getScheme and trim
        // would then throw.
        return uri.getScheme().trim().equalsIgnoreCase("dorvanex");
    }

    private static Intent createProductIntent(Context context, Uri uri) {
        // A missing id query parameter is passed on as null. The action is set to product after
        // the intent is built.
        Intent intent = GoodDetailActivity.newIntent(context, uri.getQueryParameter("id"));
        intent.setAction("product");

        return intent;
    }

    private static Intent createShareIntent(Context context, Uri uri) {
        String title = uri.getQueryParameter("title");
        String desc = uri.getQueryParameter("desc");
        String link = uri.getQueryParameter("link");
        String image = uri.getQueryParameter("image");

        Intent intent = new Intent();
        intent.setAction("share");
        // Absent query parameters are stored as null extras.
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("link", link);
        intent.putExtra("image", image);

        return intent;
    }

    /**
     * payData取"payData="之后的全部内容
     */
    private static Intent createPayIntent(Context context, Uri uri) {
        Intent intent = new Intent();
        intent.setAction("pay");
        String schemeSpecificPart = uri.getSchemeSpecificPart();
        int payDataIndex = schemeSpecificPart.indexOf("payData");
        if (payDataIndex >= 0) {
            intent.putExtra("payData",
                    schemeSpecificPart.substring(payDataIndex)
                            .substring(
                                    "payData".length() + 1
                            ));
        }
        // type and orderId are still read as normal query parameters, so they can also appear
        // inside payData.
        intent.putExtra("type", uri.getQueryParameter("type"));
        intent.putExtra("orderId", uri.getQueryParameter("orderId"));

        return intent;
    }
}
