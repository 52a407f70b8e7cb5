package com.common.sdk.m.confuse.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The device's saved accounts: upsert by name, newest first, delete, load all. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

    private static Account account(String name, String password) {
        Account a = new Account();
        a.setUserName(name);
        a.setDisplayName(name);
        a.setPassword(password);
        return a;
    }

    private static String names(List<Account> accounts) {
        StringBuilder b = new StringBuilder();
        for (Account a : accounts) b.append(a.getUserName()).append(':').append(a.getPassword()).append(' ');
        return b.toString().trim();
    }

    @Test
    public void upsertByNameNewestFirst_deleteRemovesOne() {
        Context ctx = RuntimeEnvironment.getApplication();
        AccountStore store = new AccountStore(ctx);
        assertTrue(store.loadAll(ctx).isEmpty());

        store.save(ctx, account("alice01", "pw1"));
        store.save(ctx, account("bob0002", ""));
        store.saveAccount(ctx, account("carol03", "pw3"));
        assertEquals("carol03:pw3 bob0002: alice01:pw1", names(new AccountStore(ctx).loadAll(ctx)));

        // the same name again: one entry, its new password, moved to the front
        store.save(ctx, account("alice01", "pw9"));
        assertEquals("alice01:pw9 carol03:pw3 bob0002:", names(new AccountStore(ctx).loadAll(ctx)));

        List<Account> all = store.loadAll(ctx);
        store.delete(ctx, all.get(1).getId());
        assertEquals("alice01:pw9 bob0002:", names(new AccountStore(ctx).loadAll(ctx)));
        store.delete(ctx, "nobody");
        assertEquals(2, store.loadAll(ctx).size());
    }
}
