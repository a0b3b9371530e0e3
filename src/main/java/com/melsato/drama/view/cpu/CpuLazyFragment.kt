package com.melsato.drama.view.cpu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * One channel page of the VIDEO tab; the channel comes in the "channelId" argument and its feed is
 * the content SDK's view.
 */
class CpuLazyFragment : Fragment() {

    val channelId: Int
        get() = arguments?.getInt("channelId") ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }
}
