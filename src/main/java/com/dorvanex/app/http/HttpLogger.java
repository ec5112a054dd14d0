/*
 * Sends each OkHttp logging-interceptor line to the app Logger at debug level.
 */
package com.dorvanex.app.http;

import io.galvafen.utils.util.log.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override public void log(String message) {
        Logger.d(message);
    }
}
