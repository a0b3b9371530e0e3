/*
 * Provides a base fragment that stores its host context in onAttach and its activity in
 * onCreateView, inflates a data-binding layout, then in onViewCreated gets a view model from the
 * fragment's own store. The view model's loading and toast events are forwarded to the host when
 * it is a BaseActivity. Both navigation helpers share one timestamp, so a start within two seconds
 * of the last accepted one is dropped. Page start and end are reported to MobclickAgent on resume
 * and pause, and onFirstResume runs once until resetLoadFlag re-arms it. Views looked up by id are
 * cached until the view is destroyed.
 */
package com.melsato.drama.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.umeng.analytics.MobclickAgent
import com.melsato.drama.utils.ToastUtils2
import me.jessyan.autosize.AutoSizeConfig
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel<*>, VDB : ViewDataBinding> : Fragment() {

    /**
     * The JvmName renames keep the generated accessors from clashing on the JVM with the explicit
     * getHostContext and setHostContext functions declared below.
     */
    @get:JvmName("hostContextValue") @set:JvmName("hostContextValue")
    protected lateinit var hostContext: Context
    @get:JvmName("hostActivityValue") @set:JvmName("hostActivityValue")
    protected lateinit var hostActivity: Activity

    var viewModel: VM? = null
    var binding: VDB? = null

    val mContext: Context get() = hostContext
    val mActivity: Activity get() = hostActivity
    val mViewModel: VM? get() = viewModel

    val clickIntervalMS = 2000L
    private var lastClickTime: Long = 0
    private val viewCache = mutableMapOf<Int, View>()
    private var firstLoad = true


    fun navigateToActivity(
        targetClass: Class<*>,
        intent: Intent? = null
    ) {
        val now = System.currentTimeMillis()
        // Throttle shared with navigateToActivityForResult: with lastClickTime 1000, a call at
        // 2500 gives 1500 and is ignored, while a call at 3001 gives 2001 and starts the activity.
        if (now - lastClickTime > clickIntervalMS) {
            lastClickTime = now
            val finalIntent = createIntent(targetClass, intent)
            startActivity(finalIntent)
        }
    }

    fun navigateToActivityForResult(
        targetClass: Class<*>,
        requestCode: Int,
        intent: Intent? = null
    ) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > clickIntervalMS) {
            lastClickTime = now
            val finalIntent = createIntent(targetClass, intent)
            startActivityForResult(finalIntent, requestCode)
        }
    }

    /**
     * Reuses the caller's intent, so its extras and flags are kept, and points it at targetClass;
     * without one, a fresh intent is built.
     */
    private fun createIntent(
        targetClass: Class<*>,
        baseIntent: Intent?
    ): Intent = (baseIntent?.apply {
        setClass(
            getHostContext(),
            targetClass
        )
    } ?: Intent(getHostContext(), targetClass))

    open fun getViewModelClass(): Class<VM>? = null

    private fun initViewModel() {
        val genericSuperclass = javaClass.genericSuperclass
        // Only the direct superclass is inspected, so a fragment extending a non-generic subclass
        // of this class gets no view model and viewModel stays null.
        if (genericSuperclass is ParameterizedType) {
            // Falls back to BaseViewModel when the first type argument is not a plain Class, such
            // as a type variable.
            val vmClass: Class<VM> = genericSuperclass.actualTypeArguments[0] as? Class<VM>
                ?: BaseViewModel::class.java as Class<VM>

            // NewInstanceFactory needs a public no-argument constructor; on failure the exception
            // is printed and viewModel stays null.
            try {
                viewModel = ViewModelProvider(
                    viewModelStore,
                    ViewModelProvider.NewInstanceFactory()
                )[vmClass]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showLoading() {
        showLoading("")
    }

    /**
     * Does nothing unless the host context is a BaseActivity, which owns the loading dialog.
     */
    fun showLoading(message: String) {
        val pContext = getHostContext()
        if (pContext is BaseActivity<*, *>) {
            pContext.showLoadingMessage(message)
        }
    }

    fun showToast(message: String) {
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.show(message)
        }
    }

    fun hideLoading() {
        val pContext = getHostContext()
        if (pContext is BaseActivity<*, *>) {
            pContext.dismissLoading()
        }
    }

    fun getHostActivity(): Activity {
        return hostActivity
    }

    fun getHostContext(): Context {
        return hostContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHostContext(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // By onCreateView the fragment is attached, so activity is expected to be non-null;
        // otherwise this throws.
        setHostActivity(activity!!)
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // If no binding was produced, the layout is inflated directly and binding stays null.
        return binding?.root ?: inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun getLayoutId(): Int

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(
            javaClass
                .simpleName
        )
    }


    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(
            javaClass
                .simpleName
        )
        // The flag survives view recreation, so onFirstResume fires once per fragment instance
        // unless resetLoadFlag is called.
        if (firstLoad) {
            onFirstResume()
            firstLoad = false
        }
    }

    open fun onFirstResume() {

    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        AutoSizeConfig.getInstance()
            .isCustomFragment = true
        initViewModel()
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel?.let { observeViewModel(it) }
        onViewReady(view)
    }


    open fun onViewReady(view: View) {}

    // 观察 ViewModel 中的事件，例如显示 loading、toast 等
    private fun observeViewModel(viewModel: VM) {
        viewModel.uiEvents.showLoadingEvent
            .observe(viewLifecycleOwner) { showLoading() }

        viewModel.uiEvents.dismissLoadingEvent
            .observe(viewLifecycleOwner) { hideLoading() }

        viewModel.uiEvents.showToastEvent
            .observe(viewLifecycleOwner) { showToast(it) }
    }

    fun setHostActivity(activity: Activity) {
        hostActivity = activity
    }

    fun setHostContext(context: Context) {
        hostContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 设置顶padding
     */
    open fun applyTopPadding(view: View) {
        val pContext = getHostContext()
        if (pContext is BaseActivity<*, *>) {
            pContext.setTopPadding(view)
        }
    }


    open fun resetLoadFlag() {
        firstLoad = true
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun getCachedView(id: Int): View? {
        // Returns null when there is no view yet or the id is not found; misses are not cached,
        // and onDestroyView clears the cache so views from an earlier view hierarchy are not
        // returned.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
}
