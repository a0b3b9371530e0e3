package com.melsato.drama.view.library.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melsato.drama.bean.ArtistListBean;
import com.melsato.drama.bean.LibraryListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import testsupport.TestServer;
import testsupport.Wait;

/** The library page and the artists list through LibraryViewModel against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LibraryViewModelTest {
    @Test
    public void newListAndArtists() throws Exception {
        TestServer.get();
        LibraryViewModel vm = new LibraryViewModel();
        LibraryListBean library = Wait.forValue(vm.requestNewList()::getValue);
        assertEquals(4, library.getTypelist().size());
        assertEquals(4, library.getPerlist().size());
        assertFalse(library.getOperaslist().isEmpty());
        List<ArtistListBean> artists = Wait.forValue(vm.requestArtists(Map.of("page", 1))::getValue).getData().get(0).getList();
        assertEquals(List.of("林晓", "周远", "陈默", "许乐"), artists.stream().map(ArtistListBean::getName).collect(Collectors.toList()));
    }
}
