/*
 * Carries one OrderExpressBean, set in the constructor and returned by getBean; getBean returns
 * that same object, not a copy.
 */
package com.drararia.westore.event;

import com.drararia.westore.bean.OrderExpressBean;

public class ExpressEvent {
	
	// 传递数据
	private OrderExpressBean bean;
	
	public ExpressEvent(OrderExpressBean bean) {
		this.bean = bean;
	}

	public OrderExpressBean getBean() {
		return bean;
	}
}
