/*
 * Wraps the gold shop's repository calls (draw info, product exchange, freight payment, tasks,
 * addresses, wealth records and withdrawal) in methods that each build a fresh request map, start
 * the call through the base class launchers and return a new LiveData that the result is posted
 * into. Nothing is cached or shared between calls except the repository held in model, so callers
 * must observe the LiveData returned by each call. Methods using launchOnlyResult post the
 * unwrapped result, while those using launchGO post the whole HttpResponBean returned by the
 * repository.
 */
package com.melsato.drama.view.gold.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.DramaRepository
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.MainApplication
import com.melsato.drama.base.BaseViewModel
import com.melsato.drama.bean.AddressLinkageListBean
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.CollagAddressBean
import com.melsato.drama.bean.DrawInfoBean
import com.melsato.drama.bean.ExchangeListBean
import com.melsato.drama.bean.FinishTaskBean
import com.melsato.drama.bean.GoldTaskBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.OrderPayBean
import com.melsato.drama.bean.WealthRecordListBean
import com.melsato.drama.bean.WithdrawBean

class GoldShopViewModel : BaseViewModel<DramaRepository>() {

    /**
     * Supplies the repository that the base class exposes as model; every request below goes
     * through this instance.
     */
    override fun createModel(): DramaRepository {
        return DramaRepository()
    }

    //获得 抽奖 信息
    fun drawInfo(id: Int): MutableLiveData<DrawInfoBean> {
        val map = HashMap<String, Any>()
        map["id"] = id
        val liveData = MutableLiveData<DrawInfoBean>()
        // Posts the draw info handed to the success callback; no extra callback is passed, so
        // nothing is posted unless that callback runs.
        launchOnlyResult({ model.getDrawInfo(map) }, {
            liveData.postValue(it)
        })
        return liveData
    }

    /*
    * 商品列表
    */
    fun exchangeList(): MutableLiveData<List<ExchangeListBean>> {
        val map = HashMap<String, Any>()
        val liveData = MutableLiveData<List<ExchangeListBean>>()
        launchOnlyResult({ model.getExchangeList(map) }, {
            liveData.postValue(it)
        }, { liveData.postValue(null) })
        return liveData
    }

    /*
    *  兑换商品
    */
    fun exchangeShop(id: Int, payType: Int): MutableLiveData<HttpResponBean<OrderPayBean>> {
        val map = HashMap<String, Any>()
        map["id"] = id
        // Maps the numeric choice to the server's paytype string, for example 1 gives "wechat" and
        // 2 gives "alipay"; any other number leaves paytype out of the map.
        when (payType) {
            1 -> {
                map["paytype"] = "wechat"
            }
            2 -> {
                map["paytype"] = "alipay"
            }

        }
        val liveData = MutableLiveData<HttpResponBean<OrderPayBean>>()
        launchGO({
            // The repository result is posted as the full wrapper, not unwrapped, so the caller
            // reads the order data from inside HttpResponBean.
            liveData.postValue(model.getOrderPay(map))
        })
        return liveData
    }

    /*
    *  兑换商品详情
    */
    fun exchangeShopDetails(id: Int): MutableLiveData<ExchangeListBean> {
        val map = HashMap<String, Any>()
        map["id"] = id
        val liveData = MutableLiveData<ExchangeListBean>()
        launchOnlyResult({ model.getExchange(map) }, {
            liveData.postValue(it)
        })
        return liveData
    }

    /*
    *  完成任务
    */
    fun finishTask(params: HashMap<String, Any>): MutableLiveData<FinishTaskBean> {
        val liveData = MutableLiveData<FinishTaskBean>()
        // The analytics event is sent on every call before the request starts, whether or not the
        // request later succeeds.
        MobclickAgent.onEvent(MainApplication.instance, "finish_task")
        launchOnlyResult({ model.getFinishTaskInfo(params) }, {
            liveData.postValue(it)
        }, { liveData.postValue(null) })
        return liveData
    }

    //获取 地址联动
    fun getAddressLinkageList(code: String): MutableLiveData<List<AddressLinkageListBean>> {
        val map = HashMap<String, String>()
        // The literal "province" means no code is sent, giving an empty map; any other value, such
        // as a city code, is sent under the key code.
        if (code != "province") {
            map["code"] = code
        }
        val liveData = MutableLiveData<List<AddressLinkageListBean>>()
        launchOnlyResult({ model.getAddressLinkage(map) }, {
            liveData.postValue(it)
        })
        return liveData
    }

    //获得个人 金币
    fun getUserGold(): MutableLiveData<FinishTaskBean> {
        val map = HashMap<String, Any>()
        val liveData = MutableLiveData<FinishTaskBean>()
        // Despite the method name, this asks the repository's finishTask with an empty map and
        // posts the returned FinishTaskBean.
        launchOnlyResult({ model.finishTask(map) }, {
            liveData.postValue(it)
        })
        return liveData
    }

    /*
    * 我的兑换列表
    */
    fun myExchangeList(): MutableLiveData<List<ExchangeListBean>> {
        val map = HashMap<String, String>()
        val liveData = MutableLiveData<List<ExchangeListBean>>()
        launchOnlyResult({ model.getExchangeRecords(map) }, {
            liveData.postValue(it)
        })
        return liveData
    }

    /*
    *  支付 商品运费接口
    */
    fun payFreight(id: Int, payType: Int, addressId: String, remark: String): MutableLiveData<HttpResponBean<OrderPayBean>> {
        val map = HashMap<String, Any>()
        map["id"] = id
        // Same payType mapping as exchangeShop: 1 is wechat, 2 is alipay, anything else omits
        // paytype.
        when (payType) {
            1 -> {
                map["paytype"] = "wechat"
            }
            2 -> {
                map["paytype"] = "alipay"
            }

        }
        // The address id and remark are always added, even when empty strings, under the keys adId
        // and remark.
        map["adId"] = addressId
        map["remark"] = remark
        val liveData = MutableLiveData<HttpResponBean<OrderPayBean>>()
        launchGO({
            liveData.postValue(model.getOrderPayStatus(map))
        })
        return liveData
    }

    //获得 金币列表
    fun signList(): MutableLiveData<GoldTaskBean> {
        val liveData = MutableLiveData<GoldTaskBean>()
        val map = HashMap<String, String>()
        launchOnlyResult({ model.getGoldTask(map) }, {
            // A null is posted through this callback, so the task screen may receive null instead
            // of a GoldTaskBean.
            liveData.postValue(it)
        }, { liveData.postValue(null) })
        return liveData
    }

    //  添加用户地址api接口
    fun userAddressAdd(params: HashMap<String, String>): MutableLiveData<HttpResponBean<BaseBean>> {
        val liveData = MutableLiveData<HttpResponBean<BaseBean>>()
        launchGO({
            liveData.postValue(model.submitForm(params))
        })
        return liveData
    }

    //  删除用户地址api接口
    fun userAddressDel(id: String): MutableLiveData<HttpResponBean<BaseBean>> {
        val map = HashMap<String, String>()
        // The id is sent under the key addId, which differs from adId used by payFreight.
        map["addId"] = id
        val liveData = MutableLiveData<HttpResponBean<BaseBean>>()
        launchGO({
            liveData.postValue(model.submitRecord(map))
        })
        return liveData
    }

    //  修改用户地址api接口
    fun userAddressEdit(params: HashMap<String, String>): MutableLiveData<HttpResponBean<BaseBean>> {
        val liveData = MutableLiveData<HttpResponBean<BaseBean>>()
        launchGO({
            liveData.postValue(model.submitOrder(params))
        })
        return liveData
    }

    //  查看用户地址列表api接口
    fun userAddressList(): MutableLiveData<List<CollagAddressBean>> {
        val liveData = MutableLiveData<List<CollagAddressBean>>()
        val map = HashMap<String, String>()
        launchOnlyResult({ model.getCollagAddressList(map) }, {
            // Unlike the other methods this uses setValue, which LiveData only allows on the main
            // thread, while postValue can be called from any thread.
            liveData.value = it
        })
        return liveData
    }

    //  财富记录接口
    fun wealthRecord(type: Int, page: Int): MutableLiveData<List<WealthRecordListBean>> {
        val map = HashMap<String, Any>()
        map["type"] = type
        // Both values go into the request map as integers, for example type 1 and page 2 give
        // {type=1, page=2}.
        map["page"] = page
        val liveData = MutableLiveData<List<WealthRecordListBean>>()
        launchOnlyResult({ model.getWealthRecords(map) }, {
            liveData.postValue(it)
        }, { liveData.postValue(null) })
        return liveData
    }

    /*
    * 提现
    */
    fun withdraw(id: Int): MutableLiveData<HttpResponBean<WithdrawBean>> {
        val map = HashMap<String, Any>()
        map["id"] = id
        val liveData = MutableLiveData<HttpResponBean<WithdrawBean>>()
        launchGO({
            // The withdrawal response is posted whole so the caller can inspect the wrapper as
            // well as the WithdrawBean inside it.
            liveData.postValue(model.getWithdraw(map))
        })
        return liveData
    }
}
