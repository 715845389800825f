/*
 * Drives PaymentHelper.doPay with a settable MiCommplatform.payResultCode. Each test checks the
 * result code written into the PayOrder and the number of orders handed to the report callback.
 */
package com.wellelin;

import static org.junit.Assert.assertEquals;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.pay.order.pay.PayOrder;

@RunWith(RobolectricTestRunner.class)
public class PayProcessListenerTest {
    private final List<PayOrder> reported = new ArrayList<>();

    @After
    public void unpaidAgain() {
        // Restores -18004 after each test so later tests start from that code.
        MiCommplatform.payResultCode = -18004;
    }

    private PayOrder pay(int serviceCode) {
        MiCommplatform.payResultCode = serviceCode;
        PayOrder order = new PayOrder();
        order.setOrderId("order-1");
        // reported::add collects every order the helper reports; the null and true arguments are
        // passed as they stand.
        PaymentHelper.doPay(new PaymentHelper(reported::add), null, order, new MiBuyInfo(), true);
        return order;
    }

    @Test
    public void eachAnswerOfThePayServiceSetsItsStatus() {
        // Service code -18004 gives result 2, 0 gives 0 and -1 gives 1, and each call reports
        // once, three in all.
        assertEquals(2, pay(-18004).getResultCode());
        assertEquals(0, pay(0).getResultCode());
        assertEquals(1, pay(-1).getResultCode());
        assertEquals(3, reported.size());
    }

    @Test
    public void aDeclinedRetryReportsTheOrderFailed() {
        // Service code -102 leads to result 1 and exactly one report.
        PayOrder order = pay(-102);
        assertEquals(1, reported.size());
        assertEquals(1, order.getResultCode());
    }
}
