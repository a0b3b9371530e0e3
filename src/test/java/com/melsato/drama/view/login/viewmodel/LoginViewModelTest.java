package com.melsato.drama.view.login.viewmodel;

import static org.junit.Assert.assertEquals;

import app.network.ApiException;
import com.melsato.drama.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import testsupport.TestServer;
import testsupport.Wait;

/** The network layer's error path: an error envelope and a failed connection reach the error callback as ApiExceptions with their codes. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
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
