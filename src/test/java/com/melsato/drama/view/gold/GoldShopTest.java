package com.melsato.drama.view.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsato.drama.R;
import com.melsato.drama.base.AppHelp;
import com.melsato.drama.bean.CollagAddressBean;
import com.melsato.drama.bean.ConfigBean;
import com.melsato.drama.bean.LoginBean;
import com.melsato.drama.view.gold.ui.AddressListActivity;
import com.melsato.drama.view.gold.ui.GiftListActivity;
import com.melsato.drama.view.gold.ui.GoldConvertActivity;
import com.melsato.drama.view.gold.ui.GoldGiftDetailsActivity;
import com.melsato.drama.view.gold.ui.GoldOrderDetailActivity;
import com.melsato.drama.view.gold.ui.GoldRuleActivity;
import com.melsato.drama.view.gold.ui.GoldSubmitOrderActivity;
import com.melsato.drama.view.gold.ui.GoldWealthRecordActivity;
import com.melsato.drama.view.mine.MineTests;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import testsupport.AppRunner;
import testsupport.TestServer;

/** The gold shop jobs against the stand-in server, each as a fresh WeChat-logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoldShopTest {
    private final AppRunner runner = new AppRunner();
    private String uuid;

    @Before
    public void login() throws IOException {
        login(call("apis/v1/userLogin.php", "{\"loginType\":3,\"code\":\"wx-" + UUID.randomUUID() + "\"}"));
        // the splash keeps the server's config (pay channels, freight) as the local config
        AppHelp.getInstance().setLocalConfig(new Gson().fromJson(call("apis/v2/storecheck.php", "{}"), ConfigBean.class));
    }

    private void login(JsonElement user) {
        uuid = user.getAsJsonObject().get("uuid").getAsString();
        AppHelp.getInstance().saveLogin(new LoginBean("", "", 1, 0, "金币测试", uuid, true, uuid));
        AppHelp.getInstance().setGoldCount(0);
    }

    @Test
    public void balanceAndSignIn() throws IOException {
        TestServer.get().state().grantGold(uuid, 100, "test");
        open(GoldShopActivity.class, new Intent());
        waitFor(() -> "100".equals(text(R.id.gold_count)));
        tap("立即签到");
        waitFor(() -> "110".equals(text(R.id.gold_count)));
        assertEquals("今日已签到", text(R.id.btn_sign));
        assertTrue(runner.texts().contains("已连续签到1天"));
    }

    @Test
    public void finishingTasks() throws IOException {
        for (int id = 101; id <= 103; id++) call("apis/v1/userUpdateViedoPlan.php", "{\"uuid\":\"" + uuid + "\",\"videoId\":" + id + ",\"plan\":5}");
        Activity shop = open(GoldShopActivity.class, new Intent());
        waitFor(() -> runner.texts().contains("今日观看3集(3/3)"));
        tap("去领取");
        waitFor(() -> "50".equals(text(R.id.gold_count)));
        tap("去完成");
        waitFor(shop::isFinishing);
        assertEquals(200, shadowOf(shop).getResultCode());
    }

    @Test
    public void rulePage() {
        open(GoldShopActivity.class, new Intent());
        waitFor(() -> runner.texts().contains("已连续签到0天"));
        tap("规则");
        waitFor(() -> runner.top() instanceof GoldRuleActivity);
        assertTrue(runner.texts().contains("每日签到可领金币，连续签到奖励更多\n观看短剧完成任务可领金币\n金币可在商城兑换礼品或提现"));
    }

    @Test
    public void exchangeList() {
        open(GoldShopActivity.class, new Intent());
        tap("金币兑换");
        waitFor(() -> runner.top() instanceof GoldConvertActivity && runner.texts().contains("会员月卡"));
        for (String title : new String[]{"提现0.3元", "追剧保温杯", "蓝牙耳机", "1500金币+9.9元"}) assertTrue(runner.texts().contains(title));
        tap("追剧保温杯");
        waitFor(() -> runner.top() instanceof GoldGiftDetailsActivity);
        assertTrue(runner.texts().contains("800金币"));
    }

    /** Withdrawing lowers the balance; an account without WeChat gets 41004 and is sent to WeChat auth. */
    @Test
    public void withdraw() throws IOException {
        TestServer.get().state().grantGold(uuid, 500, "test");
        open(GoldShopActivity.class, new Intent());
        waitFor(() -> "500".equals(text(R.id.gold_count)));
        tap("金币兑换");
        waitFor(() -> runner.texts().contains("提现0.3元"));
        tap("提现0.3元");
        waitFor(() -> runner.texts().contains("提现成功"));
        assertEquals("200", text(R.id.gold_count));
        login(call("apis/v1/userLogin.php", "{\"loginType\":1,\"mobile\":\"token-" + UUID.randomUUID() + "\"}"));
        TestServer.get().state().grantGold(uuid, 500, "test");
        AppHelp.getInstance().setGoldCount(500);
        open(GoldConvertActivity.class, new Intent());
        waitFor(() -> runner.texts().contains("提现0.3元"));
        tap("提现0.3元");
        waitFor(() -> runner.texts().contains("请先绑定微信"));
        assertEquals("500", text(R.id.gold_count));
    }

    @Test
    public void goldOnlyExchange() throws IOException {
        TestServer.get().state().grantGold(uuid, 1000, "test");
        AppHelp.getInstance().setGoldCount(1000);
        open(GoldConvertActivity.class, new Intent());
        waitFor(() -> runner.texts().contains("追剧保温杯"));
        tap("追剧保温杯");
        waitFor(() -> runner.top() instanceof GoldGiftDetailsActivity);
        tap("立即兑换");
        waitFor(() -> runner.top() instanceof GiftListActivity && runner.texts().contains("追剧保温杯"));
        assertEquals(200, AppHelp.getInstance().getGoldCount());
    }

    /** Both pay channels go out and the billing stand-in answers unpaid: no success, no prize. */
    @Test
    public void paidExchangeEndsUnpaid() throws IOException {
        TestServer.get().state().grantGold(uuid, 2000, "test");
        AppHelp.getInstance().setGoldCount(2000);
        open(GoldConvertActivity.class, new Intent());
        waitFor(() -> runner.texts().contains("蓝牙耳机"));
        tap("蓝牙耳机");
        waitFor(() -> runner.top() instanceof GoldGiftDetailsActivity);
        for (String[] way : new String[][]{{"支付宝支付", "即将跳转支付宝"}, {"微信支付", "即将跳转微信支付"}}) {
            tap("立即兑换");
            waitFor(() -> runner.texts().contains("选择支付方式"));
            tap(way[0]);
            tap("确定");
            waitFor(() -> runner.texts().contains(way[1]));
            waitFor(() -> !runner.texts().contains(way[1]));
            assertTrue(runner.top() instanceof GoldGiftDetailsActivity);
            assertFalse(runner.texts().contains("兑换成功，请在奖品中查看"));
        }
        assertEquals("[]", call("apis/v2/myExchangeList.php", "{\"uuid\":\"" + uuid + "\"}").toString());
    }

    @Test
    public void submitOrderWithFreightUnpaid() throws IOException {
        prizeAndAddress("广东省·深圳市·南山区·粤海街道·1号", "440000·440300·440305·440305002");
        open(GiftListActivity.class, new Intent());
        waitFor(() -> runner.texts().contains("立即发货"));
        tap("立即发货");
        waitFor(() -> runner.top() instanceof GoldSubmitOrderActivity && runner.texts().contains("王五  13900000002"));
        assertEquals("广东省深圳市南山区粤海街道", text(R.id.tv_address));
        assertEquals("运费10元", text(R.id.tv_disDesc));
        tap("确认发货");
        waitFor(() -> runner.texts().contains("选择支付方式"));
        tap("支付宝支付");
        tap("确定");
        waitFor(() -> runner.texts().contains("即将跳转支付宝"));
        waitFor(() -> !runner.texts().contains("即将跳转支付宝"));
        assertTrue(runner.top() instanceof GoldSubmitOrderActivity);
        assertTrue(call("apis/v2/myExchangeList.php", "{\"uuid\":\"" + uuid + "\"}").toString().contains("\"status\":1"));
    }

    /** Freight 0: the order goes out free, My prizes shows it shipped, and its detail copies the trade number. */
    @Test
    public void freeOrderAndOrderDetail() throws IOException {
        prizeAndAddress("北京市·北京市·东城区·景山街道·1号", "110000·110100·110101·110101002");
        open(GiftListActivity.class, new Intent());
        waitFor(() -> runner.texts().contains("立即发货"));
        tap("立即发货");
        waitFor(() -> runner.top() instanceof GoldSubmitOrderActivity && runner.texts().contains("包邮"));
        assertEquals("北京市东城区景山街道", text(R.id.tv_address));
        tap("立即提货");
        waitFor(() -> runner.top() instanceof GiftListActivity && runner.texts().contains("查看详情"));
        guard();
        tap("查看详情");
        waitFor(() -> runner.top() instanceof GoldOrderDetailActivity && text(R.id.trade_no).startsWith("TN"));
        assertEquals("王五  13900000002", text(R.id.tv_person_phone));
        assertEquals("等待发货", text(R.id.desc));
        runner.top().findViewById(R.id.copy2).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(R.id.trade_no), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The chosen address was deleted elsewhere: the server answers 50005 and the address picker reopens. */
    @Test
    public void goneAddressReopensPicker() throws IOException {
        prizeAndAddress("北京市·北京市·东城区·景山街道·1号", "110000·110100·110101·110101002");
        open(GiftListActivity.class, new Intent());
        waitFor(() -> runner.texts().contains("立即发货"));
        tap("立即发货");
        waitFor(() -> runner.top() instanceof GoldSubmitOrderActivity && runner.texts().contains("立即提货"));
        String addId = call("apis/v2/userAddressList.php", "{\"uuid\":\"" + uuid + "\"}").getAsJsonArray().get(0).getAsJsonObject().get("addId").getAsString();
        call("apis/v2/userAddressDel.php", "{\"uuid\":\"" + uuid + "\",\"addId\":\"" + addId + "\"}");
        tap("立即提货");
        waitFor(() -> runner.top() instanceof AddressListActivity);
        assertTrue(runner.top().getIntent().getBooleanExtra("select", false));
    }

    @Test
    public void addressAddEditSelect() throws ReflectiveOperationException {
        Activity list = open(AddressListActivity.class, new Intent().putExtra("select", true));
        tap("新增地址");
        waitFor(() -> runner.top() != list);
        addressForm("张三", "13900000000", "科技园1号");
        // a pick left half-way by the close button: the picker opens again at the provinces
        runner.top().findViewById(R.id.addr_region_text).performClick();
        waitFor(() -> runner.texts().contains("广东省"));
        tap("广东省");
        waitFor(() -> runner.texts().contains("深圳市"));
        MineTests.shown(R.id.iv_close).performClick();
        runner.settle(300, 3_000);
        runner.top().findViewById(R.id.addr_region_text).performClick();
        for (String region : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) {
            waitFor(() -> runner.texts().contains(region));
            if (region.equals("广东省")) assertTrue(runner.texts().contains("选择省份/地区"));
            tap(region);
        }
        waitFor(() -> "广东省 深圳市 南山区 粤海街道".equals(text(R.id.addr_region_text)));
        tap("保存");
        waitFor(() -> runner.top() == list && runner.texts().contains("张三   13900000000"));
        assertTrue(runner.texts().contains("科技园1号"));
        guard();
        tap("编辑");
        waitFor(() -> runner.top() != list);
        assertEquals("广东省 深圳市 南山区 粤海街道", text(R.id.addr_region_text));
        addressForm("李四", "13900000001", "科技园2号");
        tap("保存");
        waitFor(() -> runner.top() == list && runner.texts().contains("李四   13900000001"));
        tap("李四   13900000001");
        waitFor(list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        CollagAddressBean bean = shadowOf(list).getResultIntent().getParcelableExtra("bean");
        assertEquals("广东省·深圳市·南山区·粤海街道·科技园2号", bean.getAddress());
    }

    /** Income and spend tabs sign the amounts; load more appends the next page, refresh goes back to the first. */
    @Test
    public void wealthRecordTabs() throws Exception {
        for (int i = 0; i < 21; i++) TestServer.get().state().grantGold(uuid, 100, "任务奖励" + i);
        call("apis/v2/exchangeShop.php", "{\"uuid\":\"" + uuid + "\",\"id\":3}");
        open(GoldShopActivity.class, new Intent());
        tap("收支记录");
        waitFor(() -> runner.top() instanceof GoldWealthRecordActivity && runner.texts().contains("任务奖励20"));
        assertTrue(runner.texts().contains("+100"));
        RecyclerView income = runner.top().findViewById(R.id.rec);
        assertEquals(20, income.getAdapter().getItemCount());
        SmartRefreshLayout refresh = runner.top().findViewById(R.id.smartRefresh);
        // no header/footer views: under Robolectric the pull gestures never reach the listener, so it is called as the layout would
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnRefreshLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        waitFor(() -> income.getAdapter().getItemCount() == 21);
        ((OnRefreshLoadMoreListener) listener.get(refresh)).onRefresh(refresh);
        waitFor(() -> income.getAdapter().getItemCount() == 20);
        tap("支出");
        waitFor(() -> runner.texts().contains("兑换追剧保温杯"));
        assertTrue(runner.texts().contains("-800"));
    }

    /** A prize (the gold-only cup) and one address, made as another device would. */
    private void prizeAndAddress(String address, String code) throws IOException {
        TestServer.get().state().grantGold(uuid, 1000, "test");
        call("apis/v2/userAddressAdd.php", "{\"uuid\":\"" + uuid + "\",\"name\":\"王五\",\"mobile\":\"13900000002\",\"address\":\"" + address + "\",\"code\":\"" + code + "\",\"status\":\"1\"}");
        call("apis/v2/exchangeShop.php", "{\"uuid\":\"" + uuid + "\",\"id\":3}");
    }

    private Activity open(Class<? extends Activity> cls, Intent intent) {
        runner.start(intent.setClass(RuntimeEnvironment.getApplication(), cls));
        return runner.settle(1500, 10_000);
    }

    /** Lets the screens' 2 s guard against double taps (wall clock) pass before the next screen is opened. */
    private static void guard() {
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return ((TextView) runner.top().findViewById(id)).getText().toString();
    }

    private void addressForm(String name, String mobile, String detail) {
        Activity top = runner.top();
        ((EditText) top.findViewById(R.id.person_name_edit)).setText(name);
        ((EditText) top.findViewById(R.id.phone_edit)).setText(mobile);
        ((EditText) top.findViewById(R.id.addr_detail_edit)).setText(detail);
    }

    /** Taps the shown text as a finger would: the nearest view under it that takes clicks gets it. */
    private void tap(String text) {
        View v = null;
        for (View root : runner.windows()) if (v == null) v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen: " + runner.texts());
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("\"" + text + "\" takes no tap");
        v.performClick();
        runner.settle(300, 3_000);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + runner.top() + ": " + runner.texts());
            runner.settle(100, 300);
        }
    }

    /** A direct call to the stand-in server (test set-up, as another device would make it); returns its data. */
    private static JsonElement call(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject body = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(body.toString(), 0, body.get("code").getAsInt());
        return body.get("data");
    }
}
