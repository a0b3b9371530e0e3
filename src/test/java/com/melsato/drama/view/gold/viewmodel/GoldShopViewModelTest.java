package com.melsato.drama.view.gold.viewmodel;

import static org.junit.Assert.assertEquals;

import com.melsato.drama.base.AppHelp;
import com.melsato.drama.bean.AddressLinkageListBean;
import com.melsato.drama.view.login.viewmodel.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.server.StandInServer;
import testsupport.TestServer;
import testsupport.Wait;

/** The gold calls (DramaRepository) of a logged-in user, and the linkage URL, which names a host of its own. */
@RunWith(RobolectricTestRunner.class)
public class GoldShopViewModelTest {
    @Test
    public void balanceSignListAndLinkage() throws Exception {
        StandInServer server = TestServer.get();
        LoginViewModel login = new LoginViewModel();
        String mobile = "13912345670";
        Wait.forValue(login.getCode(Map.of("mobile", mobile, "type", 1))::getValue);
        AppHelp.getInstance().saveLogin(Wait.forValue(login.login(Map.of("mobile", mobile, "verify", server.lastCode(mobile), "loginType", 2))::getValue));

        GoldShopViewModel vm = new GoldShopViewModel();
        // getUserGold.php answers the balance; it completes no task.
        assertEquals(0, Wait.forValue(vm.getUserGold()::getValue).getGold());
        assertEquals(7, Wait.forValue(vm.signList()::getValue).getSignList().size());
        assertEquals(List.of("北京市", "广东省"), names(Wait.forValue(vm.getAddressLinkageList("province")::getValue)));
        assertEquals(List.of("广州市", "深圳市"), names(Wait.forValue(vm.getAddressLinkageList("440000")::getValue)));
    }

    private static List<String> names(List<AddressLinkageListBean> list) {
        return list.stream().map(AddressLinkageListBean::getName).collect(Collectors.toList());
    }
}
