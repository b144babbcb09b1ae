/*
 * Holds one symbol's update: exchange, reference, symbol, an int increase and a last price kept as
 * a string. Its reference, symbol and increase fields match those of
 * TradeListBean.PairsBean.SrBean, but the two types are unrelated and no conversion between them
 * is defined here.
 */
package com.dalmelor.exchanges.bean;

public class WsIncreaseBean {
	private String exchange;
	private String reference;
	private String symbol;
	private int increase;
	private String lastPrice;

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public int getIncrease() {
		return increase;
	}

	public void setIncrease(int increase) {
		this.increase = increase;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}
}
