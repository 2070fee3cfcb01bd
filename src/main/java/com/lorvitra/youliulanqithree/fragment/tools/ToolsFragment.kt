package com.lorvitra.youliulanqithree.fragment.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbevik.common.base.BaseFragment
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.HttpBuiler
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.util.ToastUtil
import com.lorvitra.youliulanqithree.LCAppcation
import com.lorvitra.youliulanqithree.R
import com.lorvitra.youliulanqithree.bean.ToolBean
import com.lorvitra.youliulanqithree.fragment.Adapter.ToolHeadAdapter
import okhttp3.Call

/**
 * Lists tool groups fetched once per initData call. initView must run before initData, because
 * initData reads recyclerView.
 */
class ToolsFragment : BaseFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ToolHeadAdapter

    override fun initClick() {

    }

    override fun initData() {
        // The adapter starts with an empty list so the list is bound before the request returns.
        adapter = ToolHeadAdapter(R.layout.item_tool_head, ArrayList())
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        val params = HashMap<String, String?>()
        params["weishiAppId"] = "YOUR_WEISHI_APP_ID"
        params["platform"] = LCAppcation.channelName
        // Both callbacks dismiss this dialog first, so it closes on error, on a non-200 code and
        // on success.
        showDialog()
        HttpBuiler.a("http://203.0.113.10/h5/api/tools/groupByType", params).build()
            .execute(object : GenericsCallback<ToolBean>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dissmiss()
                    ToastUtil.showLongToast(e.message)
                }

                override fun onResponse(response: ToolBean, id: Int) {
                    dissmiss()
                    // Only code 200 counts as success; any other code just shows response.msg and
                    // leaves the list as it was.
                    if (response.code == 200) {
                        // A null or empty data list falls through to the empty-view branch.
                        if (response.data !=null&&response.data.size > 0) {
                            adapter.data.clear()
                            adapter.setNewInstance(response.data)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.setNewInstance(null)
                            // 没有数据时显示空布局
                            val attachedRecyclerView = adapter.mRecyclerView
                            if (attachedRecyclerView != null) {
                                val view = LayoutInflater.from(attachedRecyclerView.context)
                                    .inflate(R.layout.empty_view, attachedRecyclerView, false)
                                // Taken before the empty view is enabled, so the notify step can
                                // tell an insertion from a plain refresh.
                                val oldItemCount = adapter.itemCount
                                var insertEmptyView = false
                                if (adapter.mEmptyLayout == null) {
                                    val emptyLayout = FrameLayout(view.context)
                                    adapter.mEmptyLayout = emptyLayout
                                    val layoutParams = view.layoutParams
                                    emptyLayout.layoutParams = if (layoutParams != null)
                                        ViewGroup.LayoutParams(layoutParams.width, layoutParams.height)
                                    else
                                        ViewGroup.LayoutParams(-1, -1)
                                    insertEmptyView = true
                                } else {
                                    val layoutParams = view.layoutParams
                                    if (layoutParams != null) {
                                        val emptyLayoutParams = adapter.mEmptyLayout!!.layoutParams
                                        emptyLayoutParams.width = layoutParams.width
                                        emptyLayoutParams.height = layoutParams.height
                                        adapter.mEmptyLayout!!.layoutParams = emptyLayoutParams
                                    }
                                }
                                // Cleared first so repeated empty responses don't stack several
                                // empty views.
                                adapter.mEmptyLayout!!.removeAllViews()
                                adapter.mEmptyLayout!!.addView(view)
                                adapter.isUseEmpty = true
                                // Notify only when the container was just created. If the count
                                // grew, e.g. 0 to 1, row 0 is inserted; otherwise the whole list
                                // refreshes.
                                if (insertEmptyView && adapter.hasEmptyView()) {
                                    if (adapter.itemCount > oldItemCount) {
                                        adapter.notifyItemInserted(0)
                                    } else {
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }

                    } else {
                        ToastUtil.showLongToast(response.msg)
                    }
                }

            })
    }

    override fun initView() {
        recyclerView = fvbi(R.id.rv) as RecyclerView
    }

    override fun setLayout(): Int {
        return R.layout.fragment_pssb
    }

}
