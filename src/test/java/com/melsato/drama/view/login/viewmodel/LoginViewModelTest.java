package com.melsato.drama.view.login.viewmodel;

import static org.junit.Assert.assertEquals;

import app.network.ApiException;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import standin.server.StandInServer;
import testsupport.TestServer;
import testsupport.Wait;

/** SMS code, login and profile through LoginViewModel; a failed call reaches the error callback as an ApiException. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    @Test
    public void smsCodeThenLoginThenProfile() throws Exception {
        StandInServer server = TestServer.get();
        LoginViewModel vm = new LoginViewModel();
        String mobile = "13912345678";
        assertEquals(0, (int) Wait.forValue(vm.getCode(Map.of("mobile", mobile, "type", 1))::getValue));
        LoginBean login = Wait.forValue(vm.login(Map.of("mobile", mobile, "verify", server.lastCode(mobile), "loginType", 2, "platform", "mobileLogin"))::getValue);
        assertEquals(mobile, login.getMobile());
        assertEquals(0, login.getUpstatus());

        // Signed requests carry the uuid AppHelp keeps.
        AppHelp.getInstance().saveLogin(login);
        assertEquals(0, (int) Wait.forValue(vm.updateUserInfo(Map.of("nickname", "新昵称", "sex", 1))::getValue));
        assertEquals(0, (int) Wait.forValue(vm.getCode(Map.of("mobile", mobile, "type", 1))::getValue));
        LoginBean again = Wait.forValue(vm.login(Map.of("mobile", mobile, "verify", server.lastCode(mobile), "loginType", 2))::getValue);
        assertEquals("新昵称", again.getNickname());
        assertEquals(login.getUuid(), again.getUuid());
    }

    @Test
    public void failuresBecomeApiExceptionsWithTheirCodes() throws Exception {
        TestServer.get();
        LoginViewModel vm = new LoginViewModel();
        assertEquals(4010, codeOf(vm, Map.of("mobile", "13912345679", "verify", "000000", "loginType", 2)));
        String server = System.getProperty("drama.server");
        try {
            // Nothing listens on port 1.
            System.setProperty("drama.server", "http://127.0.0.1:1/");
            assertEquals(1002, codeOf(vm, Map.of("mobile", "13912345679", "loginType", 2)));
        } finally {
            System.setProperty("drama.server", server);
        }
    }

    private static int codeOf(LoginViewModel vm, Map<String, Object> params) {
        AtomicReference<ApiException> error = new AtomicReference<>();
        vm.<LoginBean>launchOnlyResult((scope, c) -> vm.getModel().login(params, c), bean -> Unit.INSTANCE,
                e -> { error.set(e); return Unit.INSTANCE; }, false, false, (scope, c) -> Unit.INSTANCE, false, false);
        return Wait.forValue(error::get).getCode();
    }
}
