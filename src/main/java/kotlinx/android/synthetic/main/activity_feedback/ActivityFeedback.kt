// View accessors of layout activity_feedback, as the Kotlin Android Extensions plugin (gone since Kotlin 1.8) generated them.
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.widget.CustomToolBar
import com.zhy.view.flowlayout.TagFlowLayout
import com.melsato.drama.R

val Activity.flowlayout: TagFlowLayout get() = findViewById(R.id.flowlayout)
val Activity.toolbar: CustomToolBar get() = findViewById(R.id.toolbar)
val Activity.content_text: EditText get() = findViewById(R.id.content_text)
val Activity.rec: RecyclerView get() = findViewById(R.id.rec)
