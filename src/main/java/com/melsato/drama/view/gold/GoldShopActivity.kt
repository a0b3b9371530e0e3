package com.melsato.drama.view.gold

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.VideoTaskBean
import com.melsato.drama.databinding.ActivityGoldShopBinding
import com.melsato.drama.utils.ImageLoader
import com.melsato.drama.view.gold.adapter.GoldSignAdapter
import com.melsato.drama.view.gold.adapter.GoldTaskAdapter
import com.melsato.drama.view.gold.ui.GoldConvertActivity
import com.melsato.drama.view.gold.ui.GoldRuleActivity
import com.melsato.drama.view.gold.ui.GoldWealthRecordActivity
import com.melsato.drama.view.gold.viewmodel.GoldShopViewModel

/**
 * 金币商城：余额、7 天签到、视频任务，以及兑换、收支记录、规则入口。
 * A "go watch" task ends the screen with result 200, which MineFragment (request 100) turns into the home tab.
 */
class GoldShopActivity : BaseActivity<GoldShopViewModel, ActivityGoldShopBinding>() {

    private val signAdapter by lazy { GoldSignAdapter() }
    private val taskAdapter by lazy { GoldTaskAdapter() }
    private var ruleText = ""

    override fun getLayoutId(): Int = R.layout.activity_gold_shop

    override fun applyToolbarPadding(include: Boolean) {
        super.applyToolbarPadding(include)
        signAdapter.goldSignCallBack = object : GoldSignAdapter.SignCallback {
            override fun onSignRequest(td: Int) {
                signIn()
            }

            override fun onTodayStatus(td: Int, isSign: Boolean) {
                val button = findViewById<TextView>(R.id.btn_sign)
                button.text = if (isSign) "今日已签到" else "立即签到"
                button.isEnabled = !isSign
            }
        }
        findViewById<RecyclerView>(R.id.rec_sign).adapter = signAdapter
        findViewById<RecyclerView>(R.id.rec_task).adapter = taskAdapter
        taskAdapter.setOnItemClickListener { _, _, position -> onTaskClick(taskAdapter.data[position]) }
        findViewById<TextView>(R.id.btn_sign).setOnClickListener { signIn() }
        findViewById<android.view.View>(R.id.gold_convert).setOnClickListener { toActivity(GoldConvertActivity::class.java) }
        findViewById<android.view.View>(R.id.gold_record).setOnClickListener { toActivity(GoldWealthRecordActivity::class.java) }
        findViewById<TextView>(R.id.gold_rule).setOnClickListener {
            toActivity(GoldRuleActivity::class.java, Intent().putExtra("rule", ruleText))
        }
        AppHelp.getInstance().avatar?.let {
            ImageLoader.getInstance().loadAvatar(this, it, findViewById<ImageView>(R.id.user_img))
        }
    }

    override fun onResume() {
        super.onResume()
        showGold(AppHelp.getInstance().goldCount)
        viewModel?.getUserGold()?.observe(this) { showGold(it.gold) }
        loadSignList()
    }

    private fun showGold(gold: Int) {
        AppHelp.getInstance().setGoldCount(gold)
        findViewById<TextView>(R.id.gold_count).text = gold.toString()
    }

    private fun loadSignList() {
        viewModel?.signList()?.observe(this) {
            if (it == null) return@observe
            ruleText = it.ruleExplain.joinToString("\n")
            findViewById<TextView>(R.id.gold_sign_text).text = "已连续签到${it.signDay}天"
            signAdapter.currentDay = -1
            signAdapter.setList(it.signList)
            taskAdapter.setList(it.videoTask)
        }
    }

    /** taskId 0 is today's sign-in. */
    private fun finishTask(taskId: Int, tip: String) {
        viewModel?.finishTask(hashMapOf("taskId" to taskId))?.observe(this) {
            if (it == null) return@observe
            showTipDialog("$tip，获得${it.award}金币")
            showGold(it.gold)
            loadSignList()
        }
    }

    private fun signIn() = finishTask(0, "签到成功")

    private fun onTaskClick(task: VideoTaskBean) {
        when {
            task.totalCount != -1 && task.status == 2 -> showTipDialog(getString(R.string.gold_had))
            task.totalCount != -1 && task.status == 1 -> finishTask(task.taskId, "领取成功")
            else -> {
                setResult(200)
                finishActivity()
            }
        }
    }
}
