/*
 * Fetches the server's tool groups and lists them in a vertical RecyclerView, with one row per
 * group drawn from the item_tool_head layout. initView must bind recyclerView before initData
 * runs, because initData reads that lateinit field. initData builds the adapter, sends the app id
 * and channel name as parameters, and shows a loading dialog that both callbacks dismiss. A 200
 * reply with items fills the list, a 200 reply without items shows the empty layout, and any other
 * code or a network error only shows a toast.
 */
package com.lorvitra.youliulanqithree.fragment.tools

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbevik.common.base.BaseFragment
import com.calbevik.common.net.GenericsCallback
import com.calbevik.common.net.HttpBuiler
import com.calbevik.common.net.JsonGenericsSerializator
import com.calbevik.common.net.Url
import com.calbevik.common.util.ToastUtil
import com.lorvitra.youliulanqithree.LCAppcation
import com.lorvitra.youliulanqithree.R
import com.lorvitra.youliulanqithree.bean.ToolBean
import com.lorvitra.youliulanqithree.fragment.Adapter.ToolHeadAdapter
import okhttp3.Call

class ToolsFragment : BaseFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: ToolHeadAdapter

    override fun initClick() {

    }

    override fun initData() {
        adapter = ToolHeadAdapter(R.layout.item_tool_head, ArrayList())
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        val params = HashMap<String, String?>()
        params["weishiAppId"] = "YOUR_WEISHI_APP_ID"
        params["platform"] = LCAppcation.channelName
        showDialog()
        HttpBuiler.paramsBuilder(Url.BASE + "/h5/api/tools/groupByType", params).build()
            .execute(object : GenericsCallback<ToolBean>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dissmiss()
                    ToastUtil.showLongToast(e.message)
                }

                override fun onResponse(response: ToolBean, id: Int) {
                    dissmiss()
                    if (response.code == 200) {
                        // A null data list and a zero-size list both take the else branch, so the
                        // list is emptied rather than keeping an earlier result.
                        if (response.data !=null&&response.data.size > 0) {
                            adapter.data.clear()
                            adapter.setNewInstance(response.data)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.setNewInstance(null)
                            // 没有数据时显示空布局
                            adapter.setEmptyView(R.layout.empty_view)
                        }

                    } else {
                        ToastUtil.showLongToast(response.msg)
                    }
                }

            })
    }

    override fun initView() {
        // The cast throws if the view found for rv is null or is not a RecyclerView.
        recyclerView = fvbi(R.id.rv) as RecyclerView
    }

    override fun setLayout(): Int {
        return R.layout.fragment_pssb
    }

}
