/*
 * Shows the diet target screen, whose layout is bound to a click handler, a state holder with the
 * target text and an editor action listener. Pressing search, next or enter on the keyboard
 * dispatches a click on save_text, so it behaves like tapping that view. initObservers wires
 * clicks to a DispatchClickListener with code 12. It also reads the saved "diet_target" value
 * synchronously from DataStore and puts it in the text field when one exists.
 */
package com.bratalia.healthrecords.ui.record.diet.target

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import app.datastore.util.DataStoreUtils
import app.popup.DispatchClickListener
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.util.AppContextHolder
import binding.BindingConfig
import binding.ClickHandler

class DietTargetActivity : BaseDataBindingActivity() {

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig().apply {
            layoutId = R.layout.activity_target_diet
            addBindingParam(BR.clickProxy, clickHandler)
            addBindingParam(BR.state, viewModel)
            addBindingParam(BR.editorActionListener, editorActionListener)
        }
    }

    private val clickHandler by lazy { ClickHandler() }
    /**
     * Scoped to this activity and bound to the layout as BR.state, so setting targetText updates
     * the shown field.
     */
    val viewModel by viewModels<DietTargetActivityUIStates>()
    val messenger by lazy { getMessengerViewModel() as AppMessenger }
    /**
     * Enter counts only on ACTION_DOWN, so one key press does not fire twice. Returning false
     * leaves the default IME handling in place.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, keyEvent ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && KeyEvent.ACTION_DOWN == keyEvent.action)) {
            clickHandler.setDispatchClickEvent(findViewById(R.id.save_text))
        }
        false
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        val drawable = getDrawable(R.mipmap.icon_diet_target_right_random)!!
        val checkDrawable = getDrawable(R.mipmap.icon_diet_target_right_check)!!
    }

    override fun initObservers() {
        clickHandler.setOnClickListener(DispatchClickListener(this, 12))
        // DEFAULT_RECORD doubles as the read default, so a stored 0 looks the same as nothing
        // stored. Both keep "1000", while a stored 1500 shows "1500".
        val targetSpChache = DataStoreUtils.readSync(AppContextHolder.getApplication(), "diet_target", DEFAULT_RECORD)
        if (targetSpChache != DEFAULT_RECORD) {
            viewModel.targetText.set(targetSpChache.toString())
        }
    }

    override fun initData() {
    }

    class DietTargetActivityUIStates : StateHolder() {
        /**
         * Shown until initObservers replaces it with a saved non-zero target.
         */
        @JvmField val targetText = State("1000")
    }

    private companion object {
        private const val DEFAULT_RECORD = 0
    }
}
