package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.syrifen.template.R
import net.lucode.hackware.magicindicator.MagicIndicator

/*
 * The views of activity_main that MainActivity reads by id name. The Kotlin Android Extensions
 * plugin made these once; it is gone from Kotlin 2, so they are written here by hand.
 */
val Activity.mViewPager2: ViewPager2
    get() = findViewById(R.id.mViewPager2)

val Activity.mMagicIndicator: MagicIndicator
    get() = findViewById(R.id.mMagicIndicator)
