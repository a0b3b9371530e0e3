// View accessors of layout activity_backdoor, as the Kotlin Android Extensions plugin (gone since Kotlin 1.8) generated them.
package kotlinx.android.synthetic.main.activity_backdoor

import android.app.Activity
import android.widget.TextView
import com.melsato.drama.R

val Activity.tv_channel: TextView get() = findViewById(R.id.tv_channel)
