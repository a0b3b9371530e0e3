/*
 * Shows one post in detail, with its comments in a RecyclerView below it, and handles liking,
 * commenting, sharing, reporting and following from that screen. Setup happens in
 * applyToolbarPadding: it registers with EventBus, copies the "id" extra into the request maps,
 * attaches the adapter and then calls getDetail and setListeners. getDetail puts the post at
 * adapter index 0 and its comments after it. Like and comment actions change fancieDetail only
 * after the server returns code 0, then post EventBus events. mListBean and commentsNumberPosition
 * remember the row whose profile was opened, so a later AttentionStatusEvent can update that row.
 */
package com.melsato.drama.view.fancier.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.floateditorinputmethodlib.FloatEditorActivity
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.R
import com.melsato.drama.base.AppHelp
import com.melsato.drama.base.BaseActivity
import com.melsato.drama.bean.CommentListBean
import com.melsato.drama.bean.Dlist
import com.melsato.drama.databinding.ActivityFancieInfoBinding
import com.melsato.drama.event.AttentionStatusEvent
import com.melsato.drama.event.CommentCountEvent
import com.melsato.drama.event.LikeCountEvent
import com.melsato.drama.utils.AppUtils
import com.melsato.drama.view.fancier.adapter.FancieInfoAdapter
import com.melsato.drama.view.fancier.viewmodel.FancieViewModel
import com.melsato.drama.view.login.OneClickLoginActivity
import com.melsato.drama.view.mine.ui.FeedbackActivity
import com.melsato.drama.view.mine.ui.PersonalHomeActivity
import com.melsato.drama.widget.ParentRecyclerView
import com.melsato.drama.widget.pop.SharePopup
import kotlinx.android.synthetic.main.activity_fancie_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FancieInfoActivity : BaseActivity<FancieViewModel, ActivityFancieInfoBinding>() {


    /**
     * Created on the first share tap and reused after that.
     */
    private var sharePopup: SharePopup? = null

    /**
     * Built on first access, so the instance used by setListeners is the same one attached to the
     * RecyclerView.
     */
    private val adapter: FancieInfoAdapter by lazy {
         FancieInfoAdapter(this,this)
    }
    /**
     * The maps below are never cleared, so each key keeps its last value across taps until it is
     * overwritten.
     */
    private val careParams = HashMap<String, Any>()
    /**
     * Shared by post liking and comment posting, so a "content" key set by a comment stays in
     * later like requests.
     */
    private val operateParams = HashMap<String, Any>()
    private val params = HashMap<String, Any>()
    private val infoParams = HashMap<String, Any>()
    private var fancieDetail: Dlist? = null

    /**
     * -1 until a profile has been opened from a row.
     */
    private var commentsNumberPosition = -1
    private var isScrollToPosition = false

    // 当前登录用户信息
    private val userAppHelp = AppHelp.getInstance()

    /**
     * Also called again by the retry image's click listener after a failed load.
     */
    private fun getDetail(){
        viewModel?.getDynamicInfo(infoParams)?.observe(this,{
            // A null result means the request failed.
            if (it == null){ // 接口出错的情况展示无网络提示图，隐藏其他布局
                no_network_img.visibility = View.VISIBLE
                no_network_img.setOnClickListener {  getDetail()}
                rec.visibility = View.GONE
                ll.visibility = View.GONE
                return@observe
            }
            rec.visibility = View.VISIBLE
            ll.visibility = View.VISIBLE

            fancieDetail = it
            // The post goes at index 0 so comments start at index 1, which the comment button and
            // new-comment insertion rely on.
            adapter?.data?.add(0,FancierMultiItem(it))

            updateLikeIcon()
            // On the user's own post, the right toolbar image (the report toggle) is cleared by
            // setting resource 0.
            if (fancieDetail?.uuid == AppHelp.getInstance().getUserId()){
                toolbar.setRightImageResource(0)
            }
            fancieDetail?.remarkList?.forEach { returnBean->
                adapter?.data?.add(FancierMultiItem(Dlist(), returnBean, 3))
            }
            adapter?.notifyDataSetChanged()
            if (no_network_img.visibility == View.VISIBLE){
                no_network_img.visibility = View.GONE
            }
        })
    }

    /**
     * 刷新点赞图标显示
     */
    private fun updateLikeIcon() {
        // A null detail also shows the unliked icon.
        if (fancieDetail?.isLike == 1){
            img_fancier_like.setImageDrawable( ContextCompat.getDrawable(this,R.mipmap.ic_fancier_like_s))
        }else{
            img_fancier_like.setImageDrawable( ContextCompat.getDrawable(this,R.mipmap.ic_fancier_like))
        }
    }

    private fun setListeners() {


        // 分享
        ll_fancier_share.setOnClickListener { 
            showSharePopup()
        }

        // 评论：滚动到第1条回复
        ll_fancier_comment.setOnClickListener {
            // Index 1 is the first comment, just below the post item.
            val rec: ParentRecyclerView = findViewById(R.id.rec)
            scrollToPosition(rec, 1)
        }


        // 点赞（需登录）
        ll_fancier_like.setOnClickListener {
            if (!AppUtils.isLoggedIn()) {
                toActivity(OneClickLoginActivity::class.java)
                return@setOnClickListener
            }
            MobclickAgent.onEvent(mContext,"vote")

             // Type 4 removes an existing like and type 1 adds one.
             if (fancieDetail?.isLike == 1){
                // 已赞 -> 取消赞
                operateParams["type"] = 4
            }else {
                operateParams["type"] = 1
             }

            viewModel?.setOperateDynamic(operateParams)?.observe(this, { code ->
                if (code != null && code == 0) {
                    // State is flipped only on code 0. For example, liked with count 5 becomes
                    // unliked with count 4.
                    val wasLiked = fancieDetail?.isLike == 1
                    if (wasLiked) {
                        fancieDetail?.isLike = 0
                        fancieDetail?.likeCount = fancieDetail?.likeCount!! - 1
                    } else {
                        fancieDetail?.isLike = 1
                        // A null count counts as 0, so the first like gives 1.
                        fancieDetail?.likeCount = (fancieDetail?.likeCount ?: 0) + 1
                    }
                    updateLikeIcon()
                    // Lets other screens showing this post update their like count and state.
                    EventBus.getDefault().post(
                        LikeCountEvent(fancieDetail?.likeCount, fancieDetail?.isLike)
                    )
                } else {
                    showToast("操作失败")
                }
            })




        }


        //点击评论输入框
        to_comment.setOnClickListener {
            if (!AppUtils.isLoggedIn()) {
                toActivity(OneClickLoginActivity::class.java)
                return@setOnClickListener
            }
            // 打开浮层输入框 Activity
            toActivityForResult(FloatEditorActivity::class.java, 100)
        }

        toolbar.setRightImgClickListener {
            val tvReportCard = findViewById<CardView>(R.id.tv_report_card)
            // Toggle show/hide with a lightweight scale animation
            toggleViewAnimated(tvReportCard)
        }

        // Opens the feedback screen with type 2 and this post's id.
        tv_report_card.setOnClickListener {
            toActivity(
                FeedbackActivity::class.java,
                Intent()
                    .putExtra("type", 2)
                    .putExtra("id", fancieDetail?.id)
            )
        }

        // 评论区内部事件
        adapter?.setAttentionClick(object : FancieInfoAdapter.OnAttentionClickListener {
            override fun onClick(fancieListBean: Dlist, position: Int) {
                if (!AppUtils.isLoggedIn()) {
                    toActivity(OneClickLoginActivity::class.java)
                    return
                }
                MobclickAgent.onEvent(mContext,"follow")
                // If uuid is null, the previous "careuuid" stays in the map.
                fancieListBean.uuid?.let { careParams.put("careuuid", it) }
                // isgz 0 means not followed, so type 1 follows; any other value sends type 2.
                if (fancieListBean.isgz == 0)
                { // 未关注 -> 关注
                    careParams["type"] = 1
                } else
                { // 已关注 -> 取消关注
                    careParams["type"] = 2
                }

                    viewModel?.setOperateCare(careParams)?.observe(this@FancieInfoActivity, { careList ->
                        // null means the request failed, so the follow state stays as it is.
                        if (careList != null) {
                        if (fancieListBean.isgz == 0) {
                            fancieListBean.isgz = 1
                        } else{
                            fancieListBean.isgz=0
                        }
                        // This activity also receives the AttentionStatusEvent it posts below;
                        // clearing mListBean first keeps onAttentionStatusEvent from writing onto
                        // the row from an earlier profile visit.
                        mListBean = null
                        EventBus.getDefault().post(
                            AttentionStatusEvent(
                                fancieListBean.isgz
                            )
                        )
                        adapter?.notifyItemChanged(position)
                        }
                    })
                }
        })
        adapter?.setHomeClick(object : FancieInfoAdapter.OnHomeClickListener {
            override fun onClick(fancieListBean: Dlist, position: Int) {
                // Remembered so onAttentionStatusEvent can update this row when the profile screen
                // posts a follow change.
                commentsNumberPosition = position
                mListBean = fancieListBean
                val isMyself = fancieListBean.uuid == AppHelp.getInstance().getUserId()
                toActivity(PersonalHomeActivity::class.java, Intent().putExtra("isMyself", isMyself).putExtra("uuid", fancieListBean.uuid ))
            }
        })
        adapter?.setLikeClick(object : FancieInfoAdapter.OnLikeClickListener {
            override fun onClick(fancieListBean: CommentListBean, position: Int) {
                if (!AppUtils.isLoggedIn()) {
                    toActivity(OneClickLoginActivity::class.java)
                    return
                }
                // A comment like request carries the post "id" from setup, the comment "rid" and a
                // type: 2 removes the like, 1 adds it.
                fancieListBean.id?.let { params.put("rid", it) }
                when (fancieListBean.isLike) {
                    1 -> params.put("type", 2) // 已赞 -> 取消赞
                    else -> params.put("type", 1) // 未赞 -> 点赞
                }

                viewModel?.setOperateRemark(params)?.observe(this@FancieInfoActivity, { code ->
                    if (code != null && code == 0) {
                        // Applied only on code 0. For example, an unliked comment with 3 likes
                        // becomes liked with 4.
                        if (fancieListBean.isLike == 1) {
                            fancieListBean.isLike = 0
                            fancieListBean.likeCount = fancieListBean.likeCount - 1
                        } else {
                            fancieListBean.isLike = 1
                            fancieListBean.likeCount = fancieListBean.likeCount + 1
                        }
                        adapter?.notifyItemChanged(position)
                    } else {
                        showToast("操作失败")
                    }
                })
            }
        })
    }

    private var mListBean: Dlist? = null

    /**
     * 切换View的显示/隐藏，显示时带动画
     */
    private fun toggleViewAnimated(v: View) {
        // Hiding has no animation, and INVISIBLE keeps the card's layout space.
        if (v.visibility == View.VISIBLE) {
            v.visibility = View.INVISIBLE

        } else {
            // Animate from scaled 0 to 1
            v.visibility = View.VISIBLE
            val alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f)
            val scaleY = ObjectAnimator.ofFloat(v, "ScaleY", 0f, 1f)
            val animatorSet = AnimatorSet()
            // The pivot at the top-left corner makes the card grow downward from its top edge.
            v.pivotY=0F
            v.pivotX=0F
            scaleY.setDuration(200)
            alpha.setDuration(300)
            animatorSet.play(scaleY).with(alpha)
            animatorSet.start()
        }
    }

    // 记录跨屏滚动的目标位置
    private  var pendingScroll = false
    private  var pendingScrollPosition = 0

    // 滚动RecyclerView到指定position
    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        // First and last visible positions come from the first and last attached child views.
        val firstVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))

        // For example, with positions 0 to 4 visible and target 1, the middle branch scrolls by
        // that child's top so it lines up with the list's top edge.
        if (position < firstVisible) {
            // 目标在当前屏幕上方，使用smoothScrollToPosition
            recyclerView.smoothScrollToPosition(position)
        } else if (position <= lastVisible) {
            // 目标在当前屏幕内，计算偏移量并使用smoothScrollBy
            val targetViewIndex = position - firstVisible
            if (targetViewIndex >= 0 && targetViewIndex < recyclerView.childCount) {
                val targetView = recyclerView.getChildAt(targetViewIndex)
                // 计算需要滚动的距离
                val scrollDistance = targetView.top
                recyclerView.smoothScrollBy(0, scrollDistance)
            }
        } else {
            // 目标在当前屏幕下方，使用smoothScrollToPosition并记录待定信息
            recyclerView.smoothScrollToPosition(position)
            // Records the target when it lies below the visible range.
            pendingScrollPosition = position
            pendingScroll = true
        }
    }

    // 接收Activity结果回调，处理浮层输入框返回内容
    @Deprecated("Deprecated in Java")
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor's text is read only when the result code is RESULT_CANCELED.
        if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            val text = data?.getStringExtra("content")
            // Text that is empty or only whitespace gets the empty-content toast.
            if (!text.isNullOrEmpty() && text.trim().isNotEmpty()) {
                val trimmed = text.trim()
                operateParams["type"] = 3
                operateParams["content"] = trimmed
                viewModel?.setOperateDynamic(operateParams)?.observe(this, { code ->
                    if (code != null && code == 0) {
                        // The count goes up only after the server accepts the comment, and the
                        // local comment is built from the current user's avatar, nickname and
                        // uuid.
                        fancieDetail?.remakeCount = fancieDetail?.remakeCount!! + 1
                        val newComment = CommentListBean(userAppHelp.getAvatar(), trimmed, 0, 0, 0, null, userAppHelp.getNickname(), userAppHelp.getUuid())
                        // Inserted at index 1, right under the post item, so the new comment
                        // appears first.
                        adapter?.data?.add(1, FancierMultiItem(Dlist(), newComment, 3))
                        adapter?.notifyItemInserted(1)
                        // Lets other screens update their comment count for this post.
                        EventBus.getDefault().post(CommentCountEvent(fancieDetail?.remakeCount))
                    } else {
                        showToast("操作失败")
                    }
                })
            } else {
                showToast( "评论内容不能为空")
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_fancie_info

    override fun onDestroy() {
        // Matches the register call in applyToolbarPadding.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttentionStatusEvent(attentionStatusEvent: AttentionStatusEvent) {

        // Copies the follow status posted by another screen onto the row recorded by the profile
        // click.
        mListBean?.isgz = attentionStatusEvent.status
        adapter?.notifyItemChanged(commentsNumberPosition)
    }

    /**
     * Builds the popup only once and shows the same instance again on later taps.
     */
    fun showSharePopup() {
        if (sharePopup == null) {
            sharePopup = SharePopup(mContext)
        }
        sharePopup?.showPopupWindow()
    }

    override fun applyToolbarPadding(padding: Boolean) {
        super.applyToolbarPadding(padding)
        // Registers before the first request, so the Subscribe handler is active once setup ends.
        EventBus.getDefault().register(this)

        // Without the extra, the request maps have no "id".
        val id = intent.getStringExtra("id")
        if (id != null) {
            operateParams["id"] = id
            infoParams["id"] = id
            params["id"] = id
        }

        // The adapter and layout manager are set before getDetail, so the list is ready when the
        // data arrives.
        rec.adapter = adapter
        rec.layoutManager = LinearLayoutManager(this)
        getDetail()
        setListeners()
    }

}
