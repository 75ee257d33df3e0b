/* Stand-in for the host framework that loads this plug-in. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
	String getPayParams();

	void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);

	void pay(Activity activity, String orderID, String channelOrderID, OrderInfo orderInfo,
			GameRoleInfo roleInfo);
}
