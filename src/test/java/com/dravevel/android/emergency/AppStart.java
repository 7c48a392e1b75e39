package com.dravevel.android.emergency;

import com.dravevel.android.emergency.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command: the launcher activity under Robolectric, its texts printed. */
public class AppStart extends AppTestCase {
    @Test
    public void start() {
        System.out.println("Stand-in server: " + server.getUrl());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
