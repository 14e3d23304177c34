package com.lorberex.xwhrms;

import static org.junit.Assert.assertTrue;

import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.mine.LoginActivity;

import org.junit.Test;

public class SmokeTest extends AppTestBase {
    @Test
    public void staffLogsInAndReachesMain() {
        LoginActivity login = login(STAFF, DEMO_PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        assertTrue(main.isTaskRoot() || !main.isFinishing());
    }
}
