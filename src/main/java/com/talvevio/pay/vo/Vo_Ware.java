/*
 * One purchasable item. Its index is the key in Vo_App's waresData and goes into check results,
 * and its ware id is what getWareByID compares. Apart from the index, every field is a string,
 * including price and count.
 */
package com.talvevio.pay.vo;

public class Vo_Ware {
   private String waresid=null;
   private String count;
   private String price=null;
   private String waresName=null;
   private String desc=null;
   private String telNumber=null;
   private int index=0;
   
	/**
	 * Leaves count null; the other constructor differs only by setting it.
	 */
	public Vo_Ware(int index,String waresid,String waresName,String price,String telNumber,String desc){
		this.index=index;
		this.waresid=waresid;
		this.waresName=waresName;
		this.price=price;
		setTelNumber(telNumber);
		this.desc=desc;
	}
	
	
	public Vo_Ware(int index,String waresid,String waresName,String price, String count,  String telNumber, String desc){
		this.index=index;
		this.waresid=waresid;
		this.waresName=waresName;
		this.price=price;
		setTelNumber(telNumber);
		this.desc=desc;
		this.count = count;
	}
	
	public Vo_Ware(){
		
	}


	public String getWaresid() {
		return waresid;
	}


	public String getPrice() {
		return price;
	}


	public String getWaresName() {
		return waresName;
	}


	public String getDesc() {
		return desc;
	}


	public int getIndex() {
		return index;
	}


	public String getTelNumber() {
		return telNumber;
	}


	public void setTelNumber(String telNumber) {
		this.telNumber = telNumber;
	}


	public String getCount() {
		return count;
	}


	public void setCount(String count) {
		this.count = count;
	}
   
}
