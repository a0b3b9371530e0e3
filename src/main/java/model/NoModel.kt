package model

import com.melsato.drama.base.JsonSerializer
import com.melsato.drama.bean.NoBean

/** The model of the screens that load nothing (NoViewModel). */
class NoModel : JsonSerializer() {
    fun getNoData(): NoBean = NoBean()
}
