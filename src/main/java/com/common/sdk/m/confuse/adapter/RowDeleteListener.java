package com.common.sdk.m.confuse.adapter;

import android.view.View;

import com.common.sdk.m.confuse.account.AccountStore;

/** 列表条目删除监听 */
class RowDeleteListener implements View.OnClickListener {

    final AccountListAdapter adapter;
    final int position;

    RowDeleteListener(AccountListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AccountStore(adapter.context).delete(
                adapter.context,
                adapter.items.get(position).getId()
        );
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onClick(v);
        }
    }
}
