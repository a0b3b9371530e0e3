/*
 * Shows content channels fetched with the Baidu mobads CPU channel-list API as tabs over a
 * ViewPager. The request starts on the first resume. On success each channel becomes a
 * CpuLazyFragment carrying its id, and the pages and their titles go to a FragmentLazyPagerAdapter
 * on the child fragment manager, with the TabLayout bound to the pager. A loading indicator is
 * shown before the request and hidden on error, when the view is already gone, or once the pages
 * are built.
 */
package com.melsato.drama.view.cpu

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.baidu.mobads.sdk.api.CpuChannelListManager
import com.baidu.mobads.sdk.api.CpuChannelResponse
import com.google.android.material.tabs.TabLayout
import com.melsato.drama.R
import com.melsato.drama.base.BaseFragment
import com.melsato.drama.databinding.FragmentCpuBinding
import com.melsato.drama.view.home.adapter.FragmentLazyPagerAdapter
import com.melsato.drama.viewmodel.NoViewModel

class CpuFragment:BaseFragment<NoViewModel, FragmentCpuBinding>() {

    companion object{
        fun  newInstance(): CpuFragment {
            return CpuFragment()
        }
    }





    private fun  loadChannels()
    {
        showLoading();
         // The manager is not kept in a field; only the listener below receives the response.
         CpuChannelListManager(
            requireContext().applicationContext,
            object : CpuChannelListManager.CpuChannelListListener{
                // Failure hides the loading indicator and shows a toast; no pages are built.
                override fun onChannelListError(s: String?, i: Int) {
                    hideLoading()
                    showToast("加载失败");
                }

                override fun onChannelListLoaded(list: List<CpuChannelResponse?>?) {
                    // The answer may come after the user left the tab and its view was destroyed.
                    if (view == null) {
                        hideLoading()
                        return
                    }
                    // A null or empty list builds no pages and leaves the pager without an
                    // adapter.
                    if(list!=null&&list.size>=1){
                        val count = list.size
                        val mTitleList = ArrayList<String>(count)
                        // Both lists are filled in the same loop, so title i names page i.
                        val fragmentList = ArrayList<Fragment>()
                        for (i in 0 until count) {
                            val channelResponse = list[i]
                            // A null entry in the list throws here.
                            val channelId = channelResponse!!.channelId
                            val name = channelResponse.channelName
                            val bundle = Bundle()
                            // Each page receives its channel's id under the key "channelId".
                            bundle.putInt("channelId",channelId)
                            val f = CpuLazyFragment()
                            f.arguments = bundle
                            fragmentList.add(f)
                            mTitleList.add(name)
                        }

                        // childFragmentManager is used because the pages live inside this
                        // fragment.
                        val fragmentViewpager= FragmentLazyPagerAdapter(
                            childFragmentManager,
                            fragmentList, mTitleList
                        );
                        val viewPager: ViewPager = requireView().findViewById<ViewPager>(R.id.viewpager)
                        viewPager.adapter = fragmentViewpager
                        val tabLayout: TabLayout = requireView().findViewById(R.id.tab_layout)
                        // Tabs are taken from the pager's adapter, so this step follows setting
                        // the adapter.
                        tabLayout.setupWithViewPager(requireView().findViewById(R.id.viewpager));
                        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            override fun onPageSelected(position: Int) {
                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }

                        });

                        hideLoading()
                    }

                }



            }).loadChannelList("YOUR_CPU_APP_ID", "YOUR_CPU_SUB_ID");

    }


    override fun onViewReady(view: View) {
        applyTopPadding(requireView().findViewById<LinearLayout>(R.id.cons))

    }

    /**
     * Channels are requested on first resume rather than when the view is ready.
     */
    override fun onFirstResume() {
        loadChannels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cpu
    }
}
