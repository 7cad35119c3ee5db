/*
 * Holds one app's payment settings: ids, key, channel and contact text, plus its wares and the
 * IReflusher used to confirm its payments. Payment code looks up instances of this class and reads
 * the reflusher and wares from them, and the wares map is filled through the returned live map.
 */
package com.talvevio.pay.vo;

import com.talvevio.pay.ui.IReflusher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Vo_App {
	private String appID=null;
	private String appKey=null;
	/**
	 * Keyed by ware index: IAPListener reads it with a bill's waresIndex, while getWareByID
	 * searches by ware id.
	 */
	private HashMap<Integer, Vo_Ware> waresData=new HashMap<Integer, Vo_Ware>();
	private String cpid=null;
	private String channel=null;
	private IReflusher iReflusher=null;
	
	private String companyName=null;
	private String gameName=null;
	private String tel=null;

	public Vo_App(){
		
	}
    public Vo_App(String appID,String appKey,String cpid,
    		          String channel,String companyName,
    		            String gameName,String tel ){
    	this.appID=appID;
		this.appKey=appKey;
		this.cpid=cpid;
		setChannel(channel);
		this.companyName=companyName;
		this.gameName=gameName;
		this.tel=tel;
	 }
	
	/**
	 * Linear scan that returns the first ware, in HashMap order, whose id equals id. It returns
	 * null when none match, and a null id or ware id throws.
	 */
	public  Vo_Ware getWareByID(String id){
		Set<Map.Entry<Integer, Vo_Ware>> entries=waresData.entrySet();
		Iterator<Map.Entry<Integer, Vo_Ware>> iterator=entries.iterator();
		while(iterator.hasNext()){
			Map.Entry<Integer, Vo_Ware> wvo=iterator.next();
			if((wvo.getValue().getWaresid().compareTo(id))==0){
				return wvo.getValue();
			}
		}
		return null;
	}
    public String getAppID() {
		return appID;
	}
	public String getAppKey() {
		return appKey;
	}
	public String getCpId() {
		return cpid;		
	}	
	/**
	 * Returns the field itself, so callers add wares straight into it.
	 */
	public HashMap<Integer, Vo_Ware> getWaresData() {
		return waresData;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getGameName() {
		return gameName;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public IReflusher getiReflusher() {
		return iReflusher;
	}
	public void setiReflusher(IReflusher iReflusher) {
		this.iReflusher = iReflusher;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}

}
