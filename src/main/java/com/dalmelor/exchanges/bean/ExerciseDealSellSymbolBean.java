/*
 * Adds no fields or methods, reusing DealSellSymbolBean under its own type.
 */
package com.dalmelor.exchanges.bean;

public class ExerciseDealSellSymbolBean extends DealSellSymbolBean {

}
