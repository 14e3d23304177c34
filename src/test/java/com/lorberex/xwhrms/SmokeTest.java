package com.lorberex.xwhrms;

import static org.junit.Assert.assertTrue;

import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.mine.LoginActivity;

import org.junit.Test;

public class SmokeTest extends AppTestBase {
    @Test
    public void staffLogsInAndReachesMain() {
        LoginActivity login = login("13800000001", "123456");
        MainActivity main = next(login, MainActivity.class);
        assertTrue(main.isTaskRoot() || !main.isFinishing());
    }
}
