package com.dorvanex.app.view.activity;

import android.app.Activity;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.manager.SessionManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LaunchTest extends AppTestBase {

    /** A1: the splash gets a guest token from the server, then opens the guide on a first open. */
    @Test
    public void splashGetsTokenThenGuide() {
        ShadowActivity splash = start(ShadowActivity.class);
        settle(1500);
        assertNotNull(SessionManager.getInstance().getToken());
        Activity guide = next(splash);
        assertEquals(GuideActivity.class, guide.getClass());
    }
}
