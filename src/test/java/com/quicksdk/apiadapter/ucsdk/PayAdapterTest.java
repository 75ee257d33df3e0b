/*
 * Checks the pay adapter's notifier reports and the params it sends to the SDK.
 */
package com.quicksdk.apiadapter.ucsdk;

import static com.quicksdk.apiadapter.ucsdk.HostExample.heard;
import static com.quicksdk.apiadapter.ucsdk.HostExample.order;
import static com.quicksdk.apiadapter.ucsdk.HostExample.role;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import android.os.Bundle;

import cn.uc.gamesdk.UCGameSdk;

import com.quicksdk.entity.OrderInfo;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** In name order: a null order is reported with no CP order id only before any order is kept. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PayAdapterTest extends JoinedAdapters {
	private final PayAdapter pays = PayAdapter.getInstance();

	@Test
	public void payOutcomesReachThePayNotifierOnce() {
		// This test must run before any test keeps an order, hence the name order: a null order
		// then fails with an empty cp order id.
		pays.pay(activity, "order-1", "", null, role("1", ""));
		pays.pay(activity, "order-1", "", order(6, 5), role("1", ""));
		OrderInfo noCpOrderID = order(6, 5);
		noCpOrderID.setCpOrderID(null);
		// With no cp order id the SDK throws, which is expected back as a failure with a null id
		// and the exception's message.
		pays.pay(activity, "", "", noCpOrderID, role("1", ""));
		// The SDK object outlives each test, so paid is reset right after this one pay.
		UCGameSdk.defaultSdk().setPaid(true);
		pays.pay(activity, "order-2", "", order(6, 5), role("1", ""));
		UCGameSdk.defaultSdk().setPaid(false);
		// Events that arrive after the pay has settled are expected to add no line.
		UCGameSdk.defaultSdk().sendEvent(7, new Bundle());
		UCGameSdk.defaultSdk().sendEvent(8, "late");
		assertEquals(List.of("pay failed [, 没有订单信息, ]", "pay failed [cp-42, unpaid, ]",
				"pay failed [null, cp_order_id and order_amount are required, ]",
				"pay success [order-2, cp-42, extra]"), heard);
	}

	@Test
	public void paySendsTheOrderToTheSdk() {
		// An amount of 9.999 is expected to go out as order_amount=10.00. With count 1 the goods
		// description is just the name; count 5 gives 5Gem.
		pays.pay(activity, "", "", order(9.999, 1), role("1", ""));
		assertThat(sent("pay"), hasItems("order_amount=10.00", "cp_order_id=cp-42",
				"attach_info=cp-42", "product_name=Gem", "app_name=Sample Game",
				"notify_url=http://callback.sdk.quicksdk.net/callback/9/12345678"));
		assertEquals("Gem", pays.getGoodsDes());
		pays.pay(activity, "order-3", "", order(6, 5), role("1", ""));
		assertEquals("5Gem", pays.getGoodsDes());
	}
}
