package com.quadanex.yuedu.model.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.quadanex.yuedu.TestSupport;
import com.quadanex.yuedu.model.bean.api.UserInfoResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @After
    public void reset() {
        TestSupport.reset();
    }

    /**
     * The login screens stored the user as save/saveUser; UserSession reads it back as getUserInfo,
     * the User-Token header as getUserToken, and logout clears both.
     */
    @Test
    public void userSavedAtLoginIsWhatTheSessionLoads() {
        UserInfoResponse response = new Gson().fromJson("{\"error_code\":0,\"msg\":\"\",\"result\":{"
                + "\"user_info\":{\"id\":7},\"user_data\":{\"id\":7,\"nick\":\"Li\",\"user_token\":\"t7\"}}}",
                UserInfoResponse.class);
        AppConfig config = AppConfig.getInstance();
        config.setUserInfo(response.getResult().getUserData());

        assertEquals(7, config.getUserInfo().getId());
        assertEquals("Li", config.getUserInfo().getNick());
        assertEquals("t7", config.getUserToken());

        config.clearUserInfo();
        config.clearLoginData();
        assertNull(config.getUserInfo());
        assertEquals("", config.getUserToken());
    }
}
