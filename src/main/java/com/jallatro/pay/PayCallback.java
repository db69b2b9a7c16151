package com.jallatro.pay;

/**
 * 支付结果回调
 */
public interface PayCallback {
	/**
	 * @param payNumber
	 * 		订单序号
	 * @param resultCode
	 * 		0 成功，1 取消，2 失败
	 * @param message
	 * 		结果说明
	 */
	public void payResult(int payNumber, int resultCode, String message);
}
