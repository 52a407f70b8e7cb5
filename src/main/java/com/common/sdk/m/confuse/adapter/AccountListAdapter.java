package com.common.sdk.m.confuse.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.m.confuse.account.Account;
import com.common.sdk.open.utils.C;

import java.util.List;

/**
 * 账号列表适配器
 */
public class AccountListAdapter extends BaseAdapter {

    Context context;
    /**
     * 用户账号缓存信息
     */
    List<Account> items;
    /**
     * 删除图标点击后的额外监听
     */
    View.OnClickListener deleteListener;

    public AccountListAdapter(Context context, List<Account> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        if (null != items) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        if (null != items) {
            return items.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            View contentView = ((Activity) context).getLayoutInflater().inflate(CommonUtil.getResourcesID(C.o("Y29tbW9uX3Nka19sb2dpbl9hY2NvdW50X21vcmVfaXRlbQ=="), C.o("bGF5b3V0"), context), null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) contentView.findViewById(CommonUtil.getResourcesID(C.o("bmFtZQ=="), C.o("aWQ="), context));
            viewHolder.deleteView = (ImageView) contentView.findViewById(CommonUtil.getResourcesID(C.o("ZGVsZXRl"), C.o("aWQ="), context));
            contentView.setTag(viewHolder);
            view = contentView;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.nameView.setFocusable(false);
        viewHolder.nameView.setText(items.get(i).getUserName());
        viewHolder.deleteView.setFocusable(false);
        viewHolder.deleteView.setOnClickListener(new RowDeleteListener(this, i));
        if (i == 0) {
            view.setBackgroundResource(CommonUtil.getResourcesID(C.o("Y29tbW9uX3Nka19zZGtfbGlzdHZpZXdfYmdfZ3JheQ=="), C.o("ZHJhd2FibGU="), context));
        } else {
            view.setBackgroundResource(CommonUtil.getResourcesID(C.o("Y29tbW9uX3Nka19zZGtfbGlzdHZpZXdfYmdfd2hpdGU="), C.o("ZHJhd2FibGU="), context));
        }
        return view;
    }

    public class ViewHolder {
        private TextView nameView;
        private ImageView deleteView;
    }

}
