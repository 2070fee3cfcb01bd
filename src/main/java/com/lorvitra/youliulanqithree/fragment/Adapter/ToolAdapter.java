/*
 * Binds tool entries into a caller-supplied layout through BaseQuickAdapter, which calls convert
 * once per visible item to put the tool's name into tv_name.
 */
package com.lorvitra.youliulanqithree.fragment.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvitra.youliulanqithree.R;
import com.lorvitra.youliulanqithree.bean.ToolBean;

import java.util.List;

public class ToolAdapter  extends BaseQuickAdapter<ToolBean.Data.Tools, BaseViewHolder> {
    public ToolAdapter(int layoutResId, @Nullable List<ToolBean.Data.Tools> data) {
        super(layoutResId, data);
    }



    @Override
    public void convert(BaseViewHolder baseViewHolder, ToolBean.Data.Tools data) {
        baseViewHolder.setText(R.id.tv_name,data.getName());
    }
}
