/*
 * Shows the apps from AdConfigStore's app list in a RecyclerView. Each row has a title, a
 * description, a rounded icon and one action button. onCreate sets the layout, then initView
 * attaches the adapter and fills the list. The adapter holds the same ArrayList as the activity,
 * so rows change only when that list is changed and the adapter is notified. The button's label
 * and action depend on whether the app is installed and on the row's url and type.
 */
package com.jallazo.sdk.diversion

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jallazo.sdk.R
import com.jallazo.sdk.bean.AppConfigBean
import com.jallazo.sdk.update.ApkHelper
import com.jallazo.sdk.update.DownloadLauncher
import com.jallazo.sdk.utils.AdConfigStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 应用列表展示页
 */
class ApplicationListActivity : AppCompatActivity() {

    /**
     * Shared by reference with the adapter.
     */
    private val applicationList = ArrayList<AppConfigBean.AppListBean>()

    /**
     * Created the first time it is read, in initView.
     */
    private val adapter by lazy { AppListAdapter(this, applicationList) }

    private fun initView() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.rec)
        mRecyclerView.adapter = adapter
        // The list is added to without being cleared first, so running initView twice would show
        // every row twice.
        val list = AdConfigStore.getInstance().getAppList(this)
        applicationList.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application_list)
        initView()
        // Closes the screen.
        findViewById<View>(R.id.left_layout).setOnClickListener { finish() }
    }

    class AppListAdapter(private val context: Context, private val list: List<AppConfigBean.AppListBean>) : RecyclerView.Adapter<AppListAdapter.AppListViewHolder>() {

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
            val view = View.inflate(parent.context, R.layout.item_app_list, null)
            return AppListViewHolder(view)
        }

        override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
            val bean = list[position]
            //判断应用是否已经安装
            if (ApkHelper.isInstalled(context, bean.bkg)) {
                holder.installButton.visibility = View.VISIBLE
                holder.installButton.text = "打开"
                holder.installButton.setOnClickListener {
                    ApkHelper.launchApp(context, bean.bkg)
                }
            } else {
                // A row that is not installed gets a button only when it has a url.
                if (!TextUtils.isEmpty(bean.url)) {
                    holder.installButton.setVisibility(View.VISIBLE)
                    //类型 1-跳转查看 其他-直接安装
                    if (bean.type == 1) {
                        holder.installButton.text = "查看"
                    } else {
                        holder.installButton.text = "安装"
                    }
                    holder.installButton.setOnClickListener {
                        if (bean.type == 1) {
                            val intent = Intent()
                            intent.setAction(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse(bean.url))
                            // Catches the case where no app can handle the URI, and shows a short
                            // toast instead.
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(context, "无法打开链接", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, "开始下载...", Toast.LENGTH_SHORT).show()
                            DownloadLauncher.startDownload(context, bean.url, bean.title, true)
                        }
                    }
                } else {
                    // Rows are recycled, so every branch sets the visibility itself; otherwise a
                    // recycled row could keep the previous item's button.
                    holder.installButton.visibility = View.GONE
                }
            }
            holder.title.text = bean.title
            holder.desc.text = bean.desc
            // RoundedCorners takes its radius in pixels, so the icon corners are 22px at any
            // screen density.
            Glide.with(context).load(bean.icon)
                    .apply(
                            RequestOptions.bitmapTransform(
                                    RoundedCorners(
                                            22
                                    )
                            )
                    )
                    .into(holder.image)
        }

        /**
         * Finds the four child views once for each inflated row, so binding does not search for
         * them again.
         */
        class AppListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val title: TextView = itemView.findViewById(R.id.title)

            val installButton: TextView = itemView.findViewById(R.id.install)

            val desc: TextView = itemView.findViewById(R.id.desc)

            val image: ImageView = itemView.findViewById(R.id.img)
        }
    }
}
