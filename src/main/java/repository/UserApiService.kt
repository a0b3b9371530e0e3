package repository

import com.melsato.drama.base.JsonSerializer
import com.melsato.drama.bean.BaseBean
import com.melsato.drama.bean.HttpResponBean
import com.melsato.drama.bean.LoginBean

/** The login screens' calls. */
class UserApiService : JsonSerializer() {
    suspend fun login(params: Map<String, Any>): HttpResponBean<LoginBean> = client.login(toJson2(params))

    suspend fun bindMobile(params: Map<String, Any>): HttpResponBean<BaseBean> = client.bindMobile(toJson2(params))

    suspend fun getCode(params: Map<String, Any>): HttpResponBean<BaseBean> = client.sendVerifyCode(toJson2(params))

    suspend fun updateUserInfo(params: Map<String, Any>): HttpResponBean<BaseBean> = client.updateUserInfo(toJson2(params))
}
