// Stand-in for com.drake.brv.BindingAdapter (BRV): a RecyclerView adapter binding models to layouts by model type.
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.BRV

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: (BindingAdapter.(Int, Boolean, Boolean) -> Unit)? = null
    private var onToggle: (BindingAdapter.(Int, Boolean, Boolean) -> Unit)? = null
    private val checkedPositions = LinkedHashSet<Int>()
    private var toggleMode = false

    var _data: MutableList<Any>? = null
        private set

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        typePool[M::class.java] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /**
     * Every tap runs the block, unlike BRV, whose onClick drops repeat taps within its click
     * throttle interval.
     */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onChecked(block: BindingAdapter.(position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun onToggle(block: BindingAdapter.(position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setModels(models: List<Any>?) {
        _data = models?.toMutableList()
        checkedPositions.clear()
        notifyDataSetChanged()
    }

    internal fun addModels(models: List<Any>) {
        val start = itemCount
        (_data ?: mutableListOf<Any>().also { _data = it }).addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = _data!![position] as M

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(this, position, checked, checkedPositions.size == itemCount)
    }

    fun checkedAll(checked: Boolean) {
        for (i in 0 until itemCount) setChecked(i, checked)
    }

    fun toggle() {
        toggleMode = !toggleMode
        for (i in 0 until itemCount) onToggle?.invoke(this, i, toggleMode, i == itemCount - 1)
    }

    override fun getItemCount() = _data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = _data!![position]
        val layout = typePool[model.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No type added for ${model.javaClass.name}")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_data!![position], position)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ViewDataBinding? =
            if ((itemView.tag as? String)?.startsWith("layout/") == true) DataBindingUtil.bind(itemView) else null
        private lateinit var model: Any
        var modelPosition = 0
            private set

        internal fun bind(model: Any, position: Int) {
            this.model = model
            modelPosition = position
            binding?.setVariable(BRV.modelId, model)
            binding?.executePendingBindings()
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
