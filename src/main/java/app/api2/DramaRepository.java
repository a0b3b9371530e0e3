package app.api2;

import com.melsato.drama.base.JsonSerializer;

/**
 * Every method only forwards to getService(). None adds checks, retries or caching, so any error
 * or empty result comes straight from that call.
 */
public final class DramaRepository extends JsonSerializer {
    /**
     * This uses the Kotlin suspend calling convention. The response arrives through $completion,
     * and the returned Object is either that response or the suspension marker.
     */
    @annotations.Nullable2
    public final java.lang.Object getAddressLinkage(@annotations.NonNull2
    java.util.Map<java.lang.String, java.lang.String> params, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<java.util.List<com.melsato.drama.bean.AddressLinkageListBean>>> $completion) {
        // Unlike most calls here, this map is passed on unchanged, so every value must already be
        // a String.
        return getService().getAddressLinkage(params, $completion);
    }
    
    /**
     * This returns the same FinishTaskBean type as finishTask below; only the service method
     * differs.
     */
    @annotations.Nullable2
    public final java.lang.Object getFinishTaskInfo(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.FinishTaskBean>> $completion) {
        return getService().getFinishTaskInfo(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object finishTask(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.FinishTaskBean>> $completion) {
        return getService().finishTask(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object getExchangeList(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<java.util.List<com.melsato.drama.bean.ExchangeListBean>>> $completion) {
        return getService().getExchangeList(toRequestBody(data), $completion);
    }
    
    /**
     * This returns one ExchangeListBean, while getExchangeList and getExchangeRecords return lists
     * of that type.
     */
    @annotations.Nullable2
    public final java.lang.Object getExchange(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.ExchangeListBean>> $completion) {
        return getService().getExchange(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object getExchangeRecords(@annotations.NonNull2
    java.util.Map<java.lang.String, java.lang.String> params, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<java.util.List<com.melsato.drama.bean.ExchangeListBean>>> $completion) {
        // The String map is passed on unchanged, as in getAddressLinkage.
        return getService().getExchangeRecords(params, $completion);
    }
    
    /**
     * getOrderPay and getOrderPayStatus both answer with OrderPayBean, so one parser serves both.
     */
    @annotations.Nullable2
    public final java.lang.Object getOrderPay(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.OrderPayBean>> $completion) {
        return getService().getOrderPay(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object getOrderPayStatus(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.OrderPayBean>> $completion) {
        return getService().getOrderPayStatus(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object getGoldTask(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.GoldTaskBean>> $completion) {
        return getService().getGoldTask(toRequestBody(data), $completion);
    }
    
    /**
     * submitForm, submitRecord and submitOrder each return only a BaseBean in their response.
     */
    @annotations.Nullable2
    public final java.lang.Object submitForm(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.BaseBean>> $completion) {
        return getService().submitForm(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object submitRecord(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.BaseBean>> $completion) {
        return getService().submitRecord(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object submitOrder(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.BaseBean>> $completion) {
        return getService().submitOrder(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object getDrawInfo(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.DrawInfoBean>> $completion) {
        return getService().getDrawInfo(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object getCollagAddressList(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<java.util.List<com.melsato.drama.bean.CollagAddressBean>>> $completion) {
        return getService().getCollagAddressList(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object getWealthRecords(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<java.util.List<com.melsato.drama.bean.WealthRecordListBean>>> $completion) {
        return getService().getWealthRecords(toRequestBody(data), $completion);
    }
    
    @annotations.Nullable2
    public final java.lang.Object getWithdraw(@annotations.NonNull2
    java.util.Map<java.lang.String, ? extends java.lang.Object> data, @annotations.NonNull2
    kotlin.coroutines.Continuation<? super com.melsato.drama.bean.HttpResponBean<com.melsato.drama.bean.WithdrawBean>> $completion) {
        return getService().getWithdraw(toRequestBody(data), $completion);
    }
    
    /**
     * This class holds no state of its own. getService() and toRequestBody() come from the
     * superclass.
     */
    public DramaRepository() {
        super();
    }
}
