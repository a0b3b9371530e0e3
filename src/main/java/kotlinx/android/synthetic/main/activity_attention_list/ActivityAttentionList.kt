// View accessors of layout activity_attention_list, as the Kotlin Android Extensions plugin (gone since Kotlin 1.8) generated them.
package kotlinx.android.synthetic.main.activity_attention_list

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.widget.CustomToolBar
import com.melsato.drama.R

val Activity.rec: RecyclerView get() = findViewById(R.id.rec)
val Activity.no_network_img: ImageView get() = findViewById(R.id.no_network_img)
val Activity.toolbar: CustomToolBar get() = findViewById(R.id.toolbar)
