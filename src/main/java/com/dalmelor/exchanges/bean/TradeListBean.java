/*
 * Holds a nested, mutable data tree: one exchange record with two int status fields and a list of
 * market pairs, and for each pair a list of entries that each carry a symbol, a reference and an
 * int increase. Every level is a plain getter/setter holder with no validation or copying, so
 * lists are stored and handed back as the same references.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class TradeListBean {

	private String exchange;
	/**
	 * limitStatus and marketStatus start at 0 unless a setter or deserializer assigns them, while
	 * exchange and pairs start as null.
	 */
	private int limitStatus = 0;
	private int marketStatus = 0;
	private List<PairsBean> pairs;

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public int getLimitStatus() {
		return limitStatus;
	}

	public void setLimitStatus(int limitStatus) {
		this.limitStatus = limitStatus;
	}

	public int getMarketStatus() {
		return marketStatus;
	}

	public void setMarketStatus(int marketStatus) {
		this.marketStatus = marketStatus;
	}

	public List<PairsBean> getPairs() {
		return pairs;
	}

	public void setPairs(List<PairsBean> pairs) {
		this.pairs = pairs;
	}

	public static class PairsBean {

		private String market;
		private List<SrBean> srList;

		public String getMarket() {
			return market;
		}

		public void setMarket(String market) {
			this.market = market;
		}

		/**
		 * The accessors are named getSr/setSr but the field is srList, so tools that read
		 * properties through accessors see this as sr, while tools that read fields see srList.
		 */
		public List<SrBean> getSr() {
			return srList;
		}

		public void setSr(List<SrBean> srList) {
			this.srList = srList;
		}

		public static class SrBean {

			private int increase;
			private String reference;
			private String symbol;

			public String getSymbol() {
				return symbol;
			}

			public void setSymbol(String symbol) {
				this.symbol = symbol;
			}

			public String getReference() {
				return reference;
			}

			public void setReference(String reference) {
				this.reference = reference;
			}

			public int getIncrease() {
				return increase;
			}

			public void setIncrease(int increase) {
				this.increase = increase;
			}
		}
	}
}
