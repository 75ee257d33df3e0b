/*
 * Runs a purchase through the UC game SDK and reports the outcome to the QuickSDK pay notifier.
 * pay stores the order, sets the in-progress flag, and passes the SDK the game name, goods name,
 * two-decimal amount, callback URL and order id. The outcome comes back in one of two ways: at
 * once through the failure paths in pay, or later through ActivityAdapter's event receiver, which
 * checks and clears atPay before calling paySuccessed or payFailed. The notifier methods use the
 * orderID and orderInfo kept from the latest pay call.
 */
package com.quicksdk.apiadapter.ucsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.util.Locale;

public class PayAdapter implements IPayAdapter {
	
	private String tag = ActivityAdapter.TAG;
	/**
	 * Empty until setUCUid is called. getPayParams returns it.
	 */
	private String UCUid = "";
	private OrderInfo orderInfo;// 游戏传入的订单实体类
	private String orderID;// sdk订单号
	private boolean atPay;// 是否在支付中 ，true为是，false为否
	
	public boolean isAtPay() {
		return atPay;
	}

	public void setAtPay(boolean atPay) {
		this.atPay = atPay;
	}

	/**
	 * Locale.US keeps '.' as the decimal separator on any device locale. For example, 6 gives
	 * "6.00" and 12.5 gives "12.50".
	 */
	public String retainTwoDecimal(double d) {
		return String.format(Locale.US, "%.2f", d);
	}
	
	@Override
	public String getPayParams() {
		return UCUid;
	}
	
	@Override
	public void charge(Activity activity, OrderInfo orderInfoTem,
			GameRoleInfo roleInfo) {
		
	}
	
	@Override
	public void pay(final Activity activity, final String orderID,
			String channelOrderID, final OrderInfo orderInfo,
			GameRoleInfo roleInfo) {
		Log.d(tag, "pay");
		// The String overload is used here because it tolerates a null orderInfo. atPay is left
		// unchanged.
		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		} else {
			// Kept for the later result events and notifier calls. Each call replaces the previous
			// order.
			this.orderID = orderID;
			this.orderInfo = orderInfo;
			try {
				CheckGameRoleInfo.setGameRoleInfo(roleInfo);
				// Set before the SDK call so result events arriving during pay are accepted. A
				// failed SDK call or a result event clears it.
				atPay = true;
				String appName = AppConfig.getInstance().getConfigValue("channel_game_name");
				Log.d(tag,"appName=========" + appName);
				Log.d(tag,"orderInfo.getGoodsName()=========" + orderInfo.getGoodsName());
				Log.d(tag,"retainTwoDecimal(orderInfo.getAmount())=========" + retainTwoDecimal(orderInfo.getAmount()));
				Log.d(tag,"getCallbackURL()=========" + getCallbackURL());
				Log.d(tag,"getOrderId=========" + getOrderId());
				
				SDKParams sdkParams = new SDKParams();
				sdkParams.put("app_name", appName); // 游戏名
				sdkParams.put("product_name", orderInfo.getGoodsName()); // 传入商品名称。
				sdkParams.put("order_amount", retainTwoDecimal(orderInfo.getAmount()) ); // 传入充值金额。
				sdkParams.put("notify_url", getCallbackURL()); // 充值完成后回调URL
				// The same id is sent as both the pass-through value and the order id.
				sdkParams.put("attach_info", getOrderId()); // Extend透传参数
				sdkParams.put("cp_order_id", getOrderId()); // 传入cp订单号
				
				// The inner catches handle three SDK exceptions: each logs, clears atPay and
				// notifies. Any other exception, including ones from CheckGameRoleInfo or from
				// building the parameters, goes to the outer catch, which also reports it to
				// ExCollector under PAY.
				try {
					UCGameSdk.defaultSdk().pay(activity, sdkParams);
				} catch (IllegalArgumentException e) {
					Log.d(tag, "charge failed - IllegalArgumentException: " + e.getMessage());
					e.printStackTrace();
					atPay = false;
					payFailed(e);
				} catch (AliLackActivityException e) {
					Log.d(tag, "charge failed - AliLackActivityException: " + e.getMessage());
					e.printStackTrace();
					atPay = false;
					payFailed(e);
				} catch (AliNotInitException e) {
					Log.d(tag, "charge failed - AliNotInitException: " + e.getMessage());
					e.printStackTrace();
					atPay = false;
					payFailed(e);
				}	
				
			} catch (Exception ex) {
				atPay = false;
				ExCollector.reportError(ex, ExNode.PAY);
				payFailed(ex);
				Log.d(tag, "charge failed - Exception: " + ex.getMessage() + "\n");	
			}
		}
	}
	
	public String getGoodsDes() {

		// A count of 1 gives the name alone. A count of 3 with the name "Gem" gives "3Gem".
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
				+ orderInfo.getGoodsName();

	}

	public String getOrderId() {
		// Falls back to the game's order id when the SDK order id is null or empty. For example,
		// orderID "" with cp order id "A1" gives "A1". orderInfo must be set in that case.
		return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
	}
	public String getCallbackURL() {
		// Built on every call from a fixed base, then the channel type, a slash and the product
		// code, all read from AppConfig.
		StringBuilder sb = new StringBuilder();
			sb.append("http://callback.sdk.quicksdk.net/callback/")
			.append(AppConfig.getInstance().getChannelType())
			.append("/").append(AppConfig.getInstance().getProductCode());
		return sb.toString();
	}
	
	public void setUCUid(String _UCUid) {
		UCUid = _UCUid;
	}

	public void paySuccessed() {
		Log.d(tag, "pay success");
		// With no notifier registered, the result is only logged. orderInfo must be the one stored
		// by the latest pay call.
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onSuccess(orderID, orderInfo.getCpOrderID(),
							orderInfo.getExtrasParams());// sdk订单号，CP订单号和额外信息
		}

	}

	/**
	 * Reads orderInfo without a null check and passes the throwable's message, with empty extras.
	 */
	public void payFailed(Throwable ex) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(ex);

		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// @noti failed支付失败
			// @param cporder cp订单号
			// @param msg 失败原因
			// @param extr 额外通知
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), ex.getMessage(), "");
		}
	}
	/**
	 * A null orderInfo sends an empty order id, and null content sends an empty message.
	 */
	public void payFailed(String content) {
		Log.e(tag, "pay failed: " + content);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance()
					.getPayNotifier()
					.onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),
							content == null ? "" : content, "");
		}
	}

	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// Reports the cancel with the stored order's cp order id.
			QuickSDK.getInstance().getPayNotifier()
					.onCancel(orderInfo.getCpOrderID());// @param cporder cp订单号
		}
	}

	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}

	/**
	 * The holder class creates the single instance on first access.
	 */
	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}
}
