package com.jallatro.payment.qq;

/**
 * QQ支付助手：本版本不使用，只作字段类型
 */
public final class QQPayHelper {
}
