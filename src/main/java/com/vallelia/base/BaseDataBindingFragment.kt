/*
 * Data-binding fragment base. onCreateView inflates the config's layout unattached and binds its
 * variables, onViewCreated runs initView, initData and initListeners, and onDestroyView unbinds.
 * onResumeLoad is deferred work that runs 150 ms after a resume, once per created view, gated by
 * isPendingResumeLoad.
 */
package com.vallelia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import binding.BindingConfig

abstract class BaseDataBindingFragment : BaseFragment() {
    @JvmField
    var viewModelProvider: ViewModelProvider? = null
    @JvmField
    var binding: ViewDataBinding? = null

    abstract fun getBindingConfig(): BindingConfig

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val config = getBindingConfig()
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                config.layoutId,
                container,
                false
            )

        binding.lifecycleOwner = this

        // As in the activity base, id 0 is set to null before the config's own variables are
        // bound.
        binding.setVariable(DEFAULT_VALUE, null)
        val variables = config.variables
        val size = variables.size()
        for (i in 0 until size) {
            binding.setVariable(variables.keyAt(i), variables.valueAt(i))
        }
        this.binding = binding
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-arms the deferred load for each new view, so a recreated view triggers onResumeLoad
        // again.
        isPendingResumeLoad = true

        initView()

        initData()

        initListeners()
    }

    @JvmField
    var isPendingResumeLoad: Boolean = true

    /**
     * 延迟页面加载任务
     *
     */
    open fun onResumeLoad() {
    }

    final override fun onResume() {
        super.onResume()
        // Inside onResume the lifecycle is still STARTED, because RESUMED is dispatched after this
        // method returns, so the check passes on a normal resume. If view is null, nothing is
        // posted and the flag stays set.
        if ((lifecycle.currentState == Lifecycle.State.STARTED) && isPendingResumeLoad) {
            view?.postDelayed({
                //置为false，避免多次执行
                isPendingResumeLoad = false
                onResumeLoad()
            }, 150L)
        }
    }

    /**
     * call When fragment view is created
     */
    open fun initView() {
    }

    /**
     * call When fragment view is created
     */
    open fun initListeners() {
    }

    /**
     * call When fragment view is created
     */
    open fun initData() {
    }

    companion object {
        /**
         * 当子类没有使用variable绑定等操作时，给父类提供一个进行绑定的默认值
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
