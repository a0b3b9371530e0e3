/*
 * Generic base activity that wires a subclass's data-binding layout, ViewModel and common UI
 * helpers into one setup sequence. onCreate sets a shared root layout, applies the font scale and
 * status bar style, and registers the activity with AppManager. It then inflates the subclass
 * layout into the root, creates the ViewModel from the first generic type argument and observes
 * its loading and toast events. After that it pads the toolbar and finally calls initData.
 * Navigation helpers share one click timestamp to drop repeated taps, and back and finish actions
 * go through AppManager.
 */
package com.melsato.drama.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.melsato.drama.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melsato.drama.utils.AppManager
import com.melsato.drama.utils.ImmersiveUtils
import com.melsato.drama.utils.StatusBarUtils
import com.melsato.drama.utils.ToastUtils2
import com.melsato.drama.view.gold.dialog.ToastDialog
import com.melsato.drama.view.main.SplashActivity
import com.melsato.drama.widget.CustomToolBar
import dialogs.LoadingDialog
import dialogs.TipDialog
import refresh.RefreshContainer
import refresh.markComplete
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel<*>, VDB : ViewDataBinding> : AppCompatActivity() {
    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    open fun getContext(): Context {
        return this
    }

    /**
     * Minimum gap in ms between navigation calls. For example, with taps at 1000 ms and 2500 ms
     * the second is ignored, because 1500 is not greater than 2000.
     */
    val clickInterval: Long = 2000L
    @JvmField
    var binding: VDB? = null
    private var toolBar: CustomToolBar? = null
    @JvmField
    var viewModel: VM? = null
    /**
     * Created lazily by showLoadingMessage and cleared by dismissLoading, so each show after a
     * dismiss builds a fresh dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    private var lastClickTime: Long = 0
    open val emptyLayoutId: Int
        get() = com.melsato.drama.R.layout.layout_empty_view

    /**
     * A positive id is inflated into the root layout; zero or a negative value leaves the activity
     * with only the base layout.
     */
    abstract fun getLayoutId(): Int
    private var rxPermissions: RxPermissions? = null

    open fun initData() {}
    open fun initPreSetup() {}

    private fun initFontScale() {
        var fontScale: Float = AppHelp.getInstance().getFontScale()
        setFontScale(fontScale)
    }

    /**
     * The toolbar is looked up only inside the subclass content. If it has no R.id.toolbar view,
     * toolBar stays null and applyToolbarPadding does nothing.
     */
    private fun attachContentLayout(rootLayout: FrameLayout, contentView: View?) {
        if (contentView != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            toolBar = contentView.findViewById<CustomToolBar>(R.id.toolbar)
            rootLayout.addView(contentView, params)
        }
    }

    /**
     * Reuses the given intent, along with its extras, by setting its target class; otherwise it
     * creates a new intent.
     */
    fun buildIntent(tClass: Class<*>, intent: Intent? = null): Intent {
        return intent?.setClass(getContext(), tClass) ?: Intent(getContext(), tClass)
    }

    /**
     * Reads only the direct superclass's type arguments. A subclass that doesn't pass concrete
     * arguments directly gets no ViewModel, and no UI events are observed. If the first argument
     * is not a plain Class, BaseViewModel is used instead. NewInstanceFactory needs a public
     * no-argument constructor.
     */
    private fun initViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val modelClass =
                type.actualTypeArguments[0] as? Class<VM> ?: BaseViewModel::class.java as Class<VM>
            viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                .get(modelClass)
        }
    }

    /**
     * Observing with the activity as lifecycle owner stops these callbacks once the activity is
     * destroyed.
     */
    private fun observeViewModel(viewModel: VM) {
        viewModel.uiEvents.showLoadingEvent().observe(this) {
            showLoading()
        }
        viewModel.uiEvents.dismissLoadingEvent().observe(this) {
            dismissLoading()
        }
        viewModel.uiEvents.toastEvent().observe(this) {
            showToast(it)
        }
    }

    /**
     * 申请权限
     *
     * @param msgHint           提示信息
     * @param reminder          是否提示用户开启权限
     * @param onResultOKListener 授权成功回调
     * @param permissions       需要申请的权限
     */
    @SuppressLint("CheckResult")
    fun checkPermissions(
        msgHint: String,
        reminder: Boolean,
        onResultOKListener: PermissionGrantedListener,
        vararg permissions: String
    ) {

        // requestEachCombined emits one combined result: granted only when every permission is
        // granted. When permission is denied and reminder is false, nothing further happens.
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        rxPermissions?.run {
            requestEachCombined(*permissions)?.subscribe { permission ->
                if (permission.granted) {//授予权限
                    onResultOKListener.onGranted()
                } else if (reminder) {
                    val tipDialog = TipDialog(mContext)
                    tipDialog.setMessage(msgHint)
                    tipDialog.setCancelEnabled(true)
                    tipDialog.setOnCancelListener(object : TipDialog.OnCancelListener() {
                        override fun onCancel() {
                            super.onCancel()
                            if (permission.shouldShowRequestPermissionRationale) { // 用户拒绝了该权限，没有选中『不再询问』
                                // Dismissing the tip dialog asks again, so the user can keep being
                                // prompted until they grant or choose not to be asked again.
                                checkPermissions(
                                    msgHint,
                                    reminder,
                                    onResultOKListener,
                                    *permissions
                                )
                            } else { // 用户拒绝了该权限，并且选中『不再询问』
                                // Once asking again is blocked, the only way left is the app's
                                // system settings page.
                                val intent =
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:$packageName")
                                    )
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            }
                        }
                    })
                    tipDialog.show()
                }
            }
        }

    }

    /**
     * 权限申请成功的回调，监听结果
     */
    interface PermissionGrantedListener {
        fun onGranted()
    }

    fun setFontScale(fontScale: Float) {
        // Changes the shared Resources configuration in place and applies it only when the scale
        // differs, which avoids needless configuration updates.
        if (null != getResources() && getResources().configuration.fontScale != fontScale) {
            val configuration = getResources().configuration
            configuration.fontScale = fontScale
            getResources().updateConfiguration(configuration, getResources().displayMetrics)
        }
    }

    open fun setLightStatusBar(isLight: Boolean) {
        ImmersiveUtils.setLightStatusBar(this, isLight)
    }


    fun showLoading() {
        showLoadingMessage("")
    }

    /**
     * An existing dialog has its message updated even while showing. The dialog is not shown while
     * the activity is finishing or destroyed, so no window is attached to an activity that is
     * going away.
     */
    fun showLoadingMessage(msg: String) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.run {
            setMessage(msg)
            if (!this.isShowing) {
                if (!isDestroyed && !isFinishing) {
                    showDialog()
                }
            }
        }
    }

    /**
     * Empty messages are dropped silently; the same check guards both tip dialog methods below.
     */
    fun showToast(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.show(msg)
        }
    }

    fun showTipDialog(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            val dialog = ToastDialog(mContext)
            dialog.showMessage(msg)
            dialog.show()
        }
    }

    fun showTipDialogWithCallback(msg: String, callBack: ToastDialog.ToastDismissListener) {
        if (!TextUtils.isEmpty(msg)) {
            val dialog = ToastDialog(mContext)
            dialog.showMessage(msg)
            dialog.setListener(callBack)
            dialog.show()
        }
    }

    /**
     * Both branches pass the intent to buildIntent; the split only separates a supplied intent
     * from none. Calls within clickInterval of the last accepted one are ignored.
     */
    open fun toActivity(tClass: Class<*>, intent: Intent? = null) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime
            intent?.run {
                startActivity(buildIntent(tClass, this))
            } ?: run {
                startActivity(buildIntent(tClass, null))
            }
        }
    }

    fun openActivity(tClass: Class<*>, intent: Intent? = null) = toActivity(tClass, intent)

    /**
     * Shares lastClickTime with toActivity, so a tap on either one also blocks the other for the
     * interval.
     */
    open fun toActivityForResult(tClass: Class<*>, requestCode: Int, intent: Intent? = null) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime
            intent?.run {
                startActivityForResult(buildIntent(tClass, this), requestCode)
            } ?: run {
                startActivityForResult(buildIntent(tClass, null), requestCode)
            }
        }
    }

    open fun back(view: View) {
        onBackPressed()
    }

    /**
     * When AppManager's current activity is a different class, the stack is searched from the top
     * for that class. A new instance of it is then started through toActivity, so the debounce
     * applies. The first match stops the search.
     */
    open fun backToLastActivity() {
        val lastActivity = AppManager.getInstance().currentActivity()
        lastActivity?.run {
            if (this.javaClass.name != this@BaseActivity.javaClass.name) { // 排除自身
                if (AppManager.getInstance().activityStack().size > 0) {
                    for (x in AppManager.getInstance().activityStack().size - 1 downTo 0) {
                        if (AppManager.getInstance()
                                .activityStack()[x].javaClass.name == this.javaClass.name
                        ) {
                            this@BaseActivity.toActivity(this.javaClass)
                            break
                        }
                    }
                }
            }
        }

    }

    fun authLoadingDismiss() = dismissLoading()

    /**
     * Always clears the reference, even if the dialog was not showing.
     */
    fun dismissLoading() {
        loadingDialog?.run {
            if (isShowing) {
                dismissDialog()
            }
        }
        loadingDialog = null
    }


    open fun finishActivity() {
        finishActivity(null)
    }

    open fun finishActivity(intent: Intent?) {
        AppManager.getInstance().finishActivity(this, intent)
    }

    /**
     * The default back behaviour is replaced, so back goes through finishActivity(), which
     * subclasses can override.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    /**
     * initPreSetup runs before any layout is set. The ViewModel exists before initData, and the
     * toolbar is found before it is padded, so this order must stay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        initPreSetup()
        setContentView(com.melsato.drama.R.layout.activity_base)
        initFontScale()
        ImmersiveUtils.setTransparentStatusBar(this)
        setLightStatusBar(true)
        StatusBarUtils.setTransparent(this, true)

        AppManager.getInstance().addActivity(this)
        val rootLayout: FrameLayout = findViewById(com.melsato.drama.R.id.frame_layout_root)

        val layoutId = getLayoutId()
        val contentView = if (layoutId > 0) {
            val inflate: VDB? = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
            binding = inflate
            // If binding inflation yields null, the layout is inflated again without binding and
            // binding stays null.
            inflate?.root ?: layoutInflater.inflate(layoutId, rootLayout, false)
        } else {
            null
        }

        attachContentLayout(rootLayout, contentView)
        initViewModel()
        viewModel?.run {
            observeViewModel(this)
        }

        applyToolbarPadding(true)

        initData()
    }

    override fun onPause() {
        super.onPause()
        // Only when the activity is actually finishing are the fragments' load flags reset; an
        // ordinary pause leaves them alone.
        if (isFinishing) {
            pauseFragments()
        }
    }

    override fun onRestart() {
        super.onRestart()
        SplashActivity.handleRestart(this)
    }

    /**
     * When isFinished is false, the container is marked complete whatever isRefresh and isSuccess
     * say. Otherwise the refresh or load-more state is ended with the given success flag.
     */
    open fun finishRefreshLayout(
        refreshLayout: RefreshContainer,
        isRefresh: Boolean = true,
        isFinished: Boolean = false,
        isSuccess: Boolean = true, //是否加载成功
    ) {
        if (!isFinished) {
            refreshLayout.markComplete(true)
        } else {
            if (isRefresh) {
                refreshLayout.finishRefresh(isSuccess)
            } else {
                refreshLayout.finishLoadMore(isSuccess)
            }
        }
    }

    open fun setTopPadding(view: View) {
        ImmersiveUtils.setTopPadding(mContext, view)
    }

    /**
     * Passing false skips the status bar padding, for layouts that handle the top inset
     * themselves.
     */
    open fun applyToolbarPadding(include: Boolean) {
        if (include) {
            toolBar?.run {
                setTopPadding(this)
            }
        }
    }

    open fun pauseFragments() {
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            for (fragment in fragments) {
                // Only BaseFragment instances are reset; other fragments are left as they are.
                if (fragment is BaseFragment<*, *>) {
                    fragment.resetLoadFlag()
                }
            }
        }
    }
}
