package app.api2

import com.melsato.drama.base.JsonSerializer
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

/**
 * Every method only forwards to client. None adds checks, retries or caching, so any error
 * or empty result comes straight from that call.
 */
class DramaRepository : JsonSerializer() {
    suspend fun getAddressLinkage(params: Map<String, String>): HttpResponBean<List<AddressLinkageListBean>> {
        // Unlike most calls here, this map is passed on unchanged, so every value must already be
        // a String.
        return client.getOperasLinkage(params)
    }
    
    /**
     * This returns the same FinishTaskBean type as finishTask below; only the service method
     * differs.
     */
    suspend fun getFinishTaskInfo(data: Map<String, Any>): HttpResponBean<FinishTaskBean> {
        return client.finishTask(toJson2(data))
    }
    
    suspend fun finishTask(data: Map<String, Any>): HttpResponBean<FinishTaskBean> {
        return client.getUserGold(toJson2(data))
    }
    
    suspend fun getExchangeList(data: Map<String, Any>): HttpResponBean<List<ExchangeListBean>> {
        return client.getExchangeList(toJson2(data))
    }
    
    /**
     * This returns one ExchangeListBean, while getExchangeList and getExchangeRecords return lists
     * of that type.
     */
    suspend fun getExchange(data: Map<String, Any>): HttpResponBean<ExchangeListBean> {
        return client.getExchangeShopDetails(toJson2(data))
    }
    
    suspend fun getExchangeRecords(params: Map<String, String>): HttpResponBean<List<ExchangeListBean>> {
        // The String map is passed on unchanged, as in getAddressLinkage.
        return client.getMyExchangeList(params)
    }
    
    /**
     * getOrderPay and getOrderPayStatus both answer with OrderPayBean, so one parser serves both.
     */
    suspend fun getOrderPay(data: Map<String, Any>): HttpResponBean<OrderPayBean> {
        return client.exchangeShop(toJson2(data))
    }
    
    suspend fun getOrderPayStatus(data: Map<String, Any>): HttpResponBean<OrderPayBean> {
        return client.payFreight(toJson2(data))
    }
    
    suspend fun getGoldTask(data: Map<String, Any>): HttpResponBean<GoldTaskBean> {
        return client.getSignList(toJson2(data))
    }
    
    /**
     * submitForm, submitRecord and submitOrder each return only a BaseBean in their response.
     */
    suspend fun submitForm(data: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.addUserAddress(toJson2(data))
    }
    
    suspend fun submitRecord(data: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.deleteUserAddress(toJson2(data))
    }
    
    suspend fun submitOrder(data: Map<String, Any>): HttpResponBean<BaseBean> {
        return client.editUserAddress(toJson2(data))
    }
    
    suspend fun getDrawInfo(data: Map<String, Any>): HttpResponBean<DrawInfoBean> {
        return client.getDrawInfo(toJson2(data))
    }
    
    suspend fun getCollagAddressList(data: Map<String, Any>): HttpResponBean<List<CollagAddressBean>> {
        return client.getUserAddressList(toJson2(data))
    }
    
    suspend fun getWealthRecords(data: Map<String, Any>): HttpResponBean<List<WealthRecordListBean>> {
        return client.getWealthRecords(toJson2(data))
    }
    
    suspend fun getWithdraw(data: Map<String, Any>): HttpResponBean<WithdrawBean> {
        return client.withdraw(toJson2(data))
    }
    
}
