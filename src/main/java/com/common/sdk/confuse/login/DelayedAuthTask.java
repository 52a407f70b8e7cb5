package com.common.sdk.confuse.login;

/**
 * 延迟展示认证网页的任务，由 LoginResponseCallback 投递。
 */
class DelayedAuthTask implements Runnable {

    final LoginResponseCallback owner;
    final boolean canBack;
    final boolean transparent;

    DelayedAuthTask(LoginResponseCallback owner, boolean canBack, boolean transparent) {
        this.owner = owner;
        this.canBack = canBack;
        this.transparent = transparent;
    }

    @Override
    public void run() {
        AuthHelper.showAuthDialog(owner.context, canBack, transparent, null);
    }
}
