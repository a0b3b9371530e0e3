// The views of activity_fancie_info that FancieInfoActivity reads by id (the synthetic-view plugin is gone).
package kotlinx.android.synthetic.main.activity_fancie_info

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.widget.CustomToolBar

val Activity.no_network_img: ImageView get() = findViewById(R.id.no_network_img)
val Activity.rec: RecyclerView get() = findViewById(R.id.rec)
val Activity.ll: View get() = findViewById(R.id.ll)
val Activity.img_fancier_like: ImageView get() = findViewById(R.id.img_fancier_like)
val Activity.ll_fancier_share: View get() = findViewById(R.id.ll_fancier_share)
val Activity.ll_fancier_comment: View get() = findViewById(R.id.ll_fancier_comment)
val Activity.ll_fancier_like: View get() = findViewById(R.id.ll_fancier_like)
val Activity.to_comment: View get() = findViewById(R.id.to_comment)
val Activity.toolbar: CustomToolBar get() = findViewById(R.id.toolbar)
val Activity.tv_report_card: View get() = findViewById(R.id.tv_report_card)
