/*
 * Provides a generic RecyclerView adapter that leaves inflation and binding to subclasses.
 * onCreateViewHolder wraps the ViewBinding from getViewBinding in a BaseRvViewHolder.
 * onBindViewHolder passes that binding and dataList[position] to bindView. refreshData replaces
 * the whole list and redraws every row, and setOnListClickListener stores the callbacks that
 * subclasses invoke.
 */
package com.evraria.lib_base.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRvAdapter<T, V : ViewBinding>(
    protected val context: Context,
    var dataList: List<T> = ArrayList()
) : RecyclerView.Adapter<BaseRvAdapter.BaseRvViewHolder<V>>() {

    /**
     * Because this is lateinit, reading it before setOnListClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mItemClickListener: OnListClickListener<T>

    /**
     * Returns the adapter itself so the call can be chained.
     */
    fun setOnListClickListener(onListClickListener: OnListClickListener<T>): BaseRvAdapter<T, V> {
        mItemClickListener = onListClickListener
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRvViewHolder<V> {
        return BaseRvViewHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))
    }

    override fun onBindViewHolder(holder: BaseRvViewHolder<V>, position: Int) {
        bindView(holder.binding, dataList[position], position)
    }

    override fun getItemCount(): Int {
        // Both branches yield dataList.size, so an empty list gives 0 either way.
        return if (dataList.isEmpty()) 0 else dataList.size
    }

    fun refreshData(data: List<T>) {
        dataList = data
        // A full-data notification makes every visible row rebind without item animations.
        notifyDataSetChanged()
    }

    protected abstract fun bindView(binding: V, entity: T, position: Int)

    protected abstract fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): V


    class BaseRvViewHolder<V : ViewBinding>(val binding: V) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every callback has an empty default body, so implementers override only the clicks they use.
     */
    interface OnListClickListener<T> {
        fun oneClick(view: View, position: Int, data: T) {}

        fun twoClick(view: View, position: Int, data: T) {}

        fun threeClick(view: View, position: Int, data: T) {}

        fun fourClick(view: View, position: Int, data: T) {}

        fun itemClick(view: View, position: Int, data: T) {}
    }
}
