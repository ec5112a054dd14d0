/*
 * Keeps one lazily built RxSharedPreferences over Config's shared preferences; getInstance creates
 * it on first use and destroy drops it.
 */
package com.dorvanex.app.model.preference;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import io.galvafen.library.Config;

public class RxPreference {
    private RxSharedPreferences rxSharedPreference;

    private static RxPreference rxPreference;

    public RxPreference() {
        rxSharedPreference = RxSharedPreferences.create(Config.getSharedPreferences());
    }

    /**
     * The inner null check under the class lock stops two threads that both saw null from each
     * building an instance.
     */
    public static RxSharedPreferences getInstance() {
        if (null == rxPreference){
            synchronized (RxPreference.class){
                if (null == rxPreference){
                    rxPreference = new RxPreference();
                }
            }
        }
        return rxPreference.rxSharedPreference;
    }

    public static void destroy(){
        if (rxPreference != null){
            rxPreference.onDestroy();
        }
    }

    /**
     * Clearing the static holder makes the next getInstance build a fresh wrapper.
     */
    void onDestroy(){
        rxPreference = null;
        rxSharedPreference = null;
    }
}
