/*
 * Flat quote record: the identity strings Date, Symbol and Name, a set of float price and volume
 * figures, and the numbered series BP, BV, SP and SV, each running from 1 to 5. Every figure is a
 * public field that also has a getter and setter, so writing a field directly and calling its
 * setter have the same effect.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class HangQingListResult extends BaseResult {

	/**
	 * Fields start with a capital letter, so most setters take a lower-case parameter and assign
	 * without this.
	 */
	public String Date;
	public String Symbol;
	public String Name;
	/**
	 * Price3, Vol2, Open_Int and Price2 carry no comment, and their accessors copy the field
	 * spelling exactly, as in getOpen_Int. Unset floats read 0.0f, the same as a real zero.
	 */
	public float Price3;
	public float Vol2;
	public float Open_Int;
	public float Price2;
	public float LastClose;// 昨收
	public float Open;// 开盘
	public float High;// 最高
	public float Low;// 最低
	public float NewPrice;// 现价
	public float Volume;// 成交量
	public float Amount;// 金额
	/**
	 * BP2 to BP5 extend the numbered series begun by BP1, and BV, SP and SV follow the same 1 to 5
	 * numbering, twenty fields in all.
	 */
	public float BP1;// 买一价
	public float BP2;
	public float BP3;
	public float BP4;
	public float BP5;
	public float BV1;
	public float BV2;
	public float BV3;
	public float BV4;
	public float BV5;
	public float SP1;// 卖一价
	public float SP2;
	public float SP3;
	public float SP4;
	public float SP5;
	public float SV1;
	public float SV2;
	public float SV3;
	public float SV4;
	public float SV5;

	public String getDate() {
		return Date;
	}

	/**
	 * Date here is the String field, not java.util.Date; this file imports nothing from java.util.
	 */
	public void setDate(String date) {
		Date = date;
	}

	public String getSymbol() {
		return Symbol;
	}

	public void setSymbol(String symbol) {
		Symbol = symbol;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public float getPrice3() {
		return Price3;
	}

	public void setPrice3(float price3) {
		Price3 = price3;
	}

	public float getVol2() {
		return Vol2;
	}

	public void setVol2(float vol2) {
		Vol2 = vol2;
	}

	public float getOpen_Int() {
		return Open_Int;
	}

	public void setOpen_Int(float open_Int) {
		Open_Int = open_Int;
	}

	public float getPrice2() {
		return Price2;
	}

	public void setPrice2(float price2) {
		Price2 = price2;
	}

	public float getLastClose() {
		return LastClose;
	}

	public void setLastClose(float lastClose) {
		LastClose = lastClose;
	}

	public float getOpen() {
		return Open;
	}

	public void setOpen(float open) {
		Open = open;
	}

	public float getHigh() {
		return High;
	}

	public void setHigh(float high) {
		High = high;
	}

	public float getLow() {
		return Low;
	}

	public void setLow(float low) {
		Low = low;
	}

	public float getNewPrice() {
		return NewPrice;
	}

	public void setNewPrice(float newPrice) {
		NewPrice = newPrice;
	}

	public float getVolume() {
		return Volume;
	}

	public void setVolume(float volume) {
		Volume = volume;
	}

	public float getAmount() {
		return Amount;
	}

	public void setAmount(float amount) {
		Amount = amount;
	}

	public float getBP1() {
		return BP1;
	}

	/**
	 * The parameter has the same name as the field, so this. is required here. Without it the
	 * parameter would be assigned to itself and BP1 would stay unchanged. The same holds for every
	 * BP, BV, SP and SV setter.
	 */
	public void setBP1(float BP1) {
		this.BP1 = BP1;
	}

	public float getBP2() {
		return BP2;
	}

	public void setBP2(float BP2) {
		this.BP2 = BP2;
	}

	public float getBP3() {
		return BP3;
	}

	public void setBP3(float BP3) {
		this.BP3 = BP3;
	}

	public float getBP4() {
		return BP4;
	}

	public void setBP4(float BP4) {
		this.BP4 = BP4;
	}

	public float getBP5() {
		return BP5;
	}

	public void setBP5(float BP5) {
		this.BP5 = BP5;
	}

	public float getBV1() {
		return BV1;
	}

	public void setBV1(float BV1) {
		this.BV1 = BV1;
	}

	public float getBV2() {
		return BV2;
	}

	public void setBV2(float BV2) {
		this.BV2 = BV2;
	}

	public float getBV3() {
		return BV3;
	}

	public void setBV3(float BV3) {
		this.BV3 = BV3;
	}

	public float getBV4() {
		return BV4;
	}

	public void setBV4(float BV4) {
		this.BV4 = BV4;
	}

	public float getBV5() {
		return BV5;
	}

	public void setBV5(float BV5) {
		this.BV5 = BV5;
	}

	public float getSP1() {
		return SP1;
	}

	public void setSP1(float SP1) {
		this.SP1 = SP1;
	}

	public float getSP2() {
		return SP2;
	}

	public void setSP2(float SP2) {
		this.SP2 = SP2;
	}

	public float getSP3() {
		return SP3;
	}

	public void setSP3(float SP3) {
		this.SP3 = SP3;
	}

	public float getSP4() {
		return SP4;
	}

	public void setSP4(float SP4) {
		this.SP4 = SP4;
	}

	public float getSP5() {
		return SP5;
	}

	public void setSP5(float SP5) {
		this.SP5 = SP5;
	}

	public float getSV1() {
		return SV1;
	}

	public void setSV1(float SV1) {
		this.SV1 = SV1;
	}

	public float getSV2() {
		return SV2;
	}

	public void setSV2(float SV2) {
		this.SV2 = SV2;
	}

	public float getSV3() {
		return SV3;
	}

	public void setSV3(float SV3) {
		this.SV3 = SV3;
	}

	public float getSV4() {
		return SV4;
	}

	public void setSV4(float SV4) {
		this.SV4 = SV4;
	}

	public float getSV5() {
		return SV5;
	}

	public void setSV5(float SV5) {
		this.SV5 = SV5;
	}

	/**
	 * PriceChangeRatio is declared after the accessors but is otherwise handled like the other
	 * public float fields.
	 */
	public float PriceChangeRatio;

	public float getPriceChangeRatio() {
		return PriceChangeRatio;
	}

	public void setPriceChangeRatio(float priceChangeRatio) {
		PriceChangeRatio = priceChangeRatio;
	}

}
