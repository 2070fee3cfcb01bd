/*
 * Lists tool categories, each as a header plus a nested two-column grid of its tools, and opens a
 * tool's URL in WebActivity when it is tapped. convert runs for each category row: it sets the
 * type label, builds a ToolAdapter over that category's tools, and attaches a click listener that
 * starts WebActivity with the "url" and "title" extras.
 */
package com.lorvitra.youliulanqithree.fragment.Adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbevik.common.activity.WebActivity;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.bean.ToolBean;

import java.util.List;

public class ToolHeadAdapter extends BaseQuickAdapter< ToolBean.Data, BaseViewHolder> {
    public ToolHeadAdapter(int layoutResId, @Nullable List<ToolBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ToolBean.Data data) {
        baseViewHolder.setText(R.id.tv_name,data.getType());
        RecyclerView rv =  baseViewHolder.findView(R.id.rv);
        // The layout manager and the inner adapter are rebuilt on every bind, so a recycled row
        // never keeps the grid of the category it showed before.
        rv.setLayoutManager(new GridLayoutManager(getContext(),2));
        ToolAdapter toolAdapter = new ToolAdapter(R.layout.item_tool,data.getTools());
        rv.setAdapter(toolAdapter);
        toolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                // The position indexes the inner adapter built in this bind, so the URL and name
                // come from the tool that was tapped in this category.
                intent.putExtra("url",toolAdapter.getData().get(position).getUrl());
                intent.putExtra("title",toolAdapter.getData().get(position).getName());
                getContext().startActivity(intent);
            }
        });
    }

}
