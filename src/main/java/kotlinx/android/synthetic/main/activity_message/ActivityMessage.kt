// View accessors of layout activity_message, as the Kotlin Android Extensions plugin (gone since Kotlin 1.8) generated them.
package kotlinx.android.synthetic.main.activity_message

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melsato.drama.R

val Activity.vp: ViewPager get() = findViewById(R.id.vp)
val Activity.tablayout: TabLayout get() = findViewById(R.id.tablayout)
