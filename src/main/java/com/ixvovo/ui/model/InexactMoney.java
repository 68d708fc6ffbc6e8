/*
 * A Money amount with a flag that records whether the amount is exact.
 */
package com.ixvovo.ui.model;

public class InexactMoney extends Money {

	private boolean exact = true;
	
	public InexactMoney(Money money, boolean exact) {
		super(money);
		this.exact = exact;
	}
	
	public boolean isExact() {
		return exact;
	}
	
}
