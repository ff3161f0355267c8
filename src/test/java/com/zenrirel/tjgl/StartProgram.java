package com.zenrirel.tjgl;

import android.app.Activity;

import org.junit.Test;

/**
 * The README's start command: starts the stand-in server, launches the app from the manifest's
 * launcher under Robolectric, and prints what the screen it reaches shows. With -Daccount and
 * -Dpassword it logs in through the login form and prints the main screen.
 */
public class StartProgram extends AppTestBase {

    @Test
    public void start() {
        Activity screen = startApp();
        String account = System.getProperty("account", "");
        if (!account.isEmpty()) {
            screen = login(account, System.getProperty("password", ""));
        }
        System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }
}
