package com.melsato.drama.view.home.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsato.drama.bean.OperasTypeBeanList;
import com.melsato.drama.bean.VideoBean;
import com.melsato.drama.bean.VideoListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.server.StandInServer;
import testsupport.TestServer;
import testsupport.Wait;

/** The home, search and category calls through HomeViewModel against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {
    @Test
    public void categoriesMarkListAndSearchComeFromTheServer() throws Exception {
        StandInServer server = TestServer.get();
        HomeViewModel vm = new HomeViewModel();
        List<OperasTypeBeanList> types = Wait.forValue(vm.getOperasType(Map.of("page", 1))::getValue).get(0).getList();
        assertEquals(List.of("都市", "古装", "悬疑", "喜剧"), types.stream().map(OperasTypeBeanList::getName).collect(Collectors.toList()));

        List<VideoListBean> marked = Wait.forValue(vm.getMarkList(Map.of("page", 1, "type", 1))::getValue).get(0).getList();
        assertFalse(marked.isEmpty());
        for (VideoListBean v : marked) assertTrue(v.getVideoPath().startsWith(server.baseUrl()));

        VideoBean found = Wait.forValue(vm.getSearchList(Map.of("page", 1, "key", "长安", "stype", 1))::getValue).get(0);
        assertEquals(List.of("长安旧梦 第1集"), found.getList().stream().map(VideoListBean::getTitle).collect(Collectors.toList()));
        assertTrue(Wait.forValue(vm.requestHotSearch()::getValue).getData().contains("长安"));
    }
}
