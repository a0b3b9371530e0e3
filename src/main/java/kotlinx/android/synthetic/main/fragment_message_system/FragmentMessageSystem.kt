// View accessors of layout fragment_message_system, as the Kotlin Android Extensions plugin (gone since Kotlin 1.8) generated them.
package kotlinx.android.synthetic.main.fragment_message_system

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melsato.drama.R

val Fragment.rec: RecyclerView get() = requireView().findViewById(R.id.rec)
val Fragment.smartRefresh: SmartRefreshLayout get() = requireView().findViewById(R.id.smartRefresh)
val Fragment.no_data_img: ImageView get() = requireView().findViewById(R.id.no_data_img)
val Fragment.no_network_img: ImageView get() = requireView().findViewById(R.id.no_network_img)
