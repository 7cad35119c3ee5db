/*
 * Keeps one shared reporter, created by init, that stamps each analytics record with the game ID,
 * channel, operator, IMEI, version, OS and phone type passed in, plus the current MAC address and
 * date. Event and sign reports are wrapped in a Vo_Anlys and queued on the shared
 * Sender_Analysisor. sendPayEvt and sendRetained also request an upload, while the private
 * sendEvent only queues. sendPayInfo skips the queue and posts a Vo_Inc straight to url_inc, and
 * getInstance returns null until init has run.
 */
package com.talvevio.analysis;

import android.content.Context;

import com.talvevio.analysis.vo.Vo_Anlys;
import com.talvevio.analysis.vo.Vo_Anlys_Evt;
import com.talvevio.analysis.vo.Vo_Anlys_Sign;
import com.talvevio.analysis.vo.Vo_Inc;
import com.talvevio.ycmsdk.R;

import java.util.UUID;

public class Analysisor {

	private Sender_Analysisor sender = null;
	private String channel,gameId;
	private String Operator,IMEI,ver;
	private Context context = null;
	private static Analysisor instance = null;
	private String os= null;
	private String phoneType =null;

	private Analysisor(Context context,String gameId,String channel,
					   String Operator,String IMEI,String ver,String os,String phoneType){
		this.channel = channel;
		this.gameId = gameId;
		this.Operator = Operator;
		this.IMEI = IMEI;
		this.ver = ver;
		this.os = os;
		this.phoneType = phoneType;
		this.context = context;
		// Sender_Analysisor.getInstance returns the existing sender if there is one, so this URL
		// takes effect only when no sender exists yet.
		sender = Sender_Analysisor.getInstance(context.getString(R.string.url_analysis), context);
	}

	public static void init(Context context,String gameId,String channel,
							String Operator,String IMEI,String ver,String os,String phoneType){
		instance = new Analysisor(context,gameId,channel,Operator,IMEI,ver,os,phoneType);
	}
	public static Analysisor getInstance(){
		return instance;
	}

	public void sendPayEvt(int waresIndex,String payEvt){
		try{
		Vo_Anlys aj = getAnlysVo();

		Vo_Anlys_Evt vm = new Vo_Anlys_Evt(payEvt, ""+waresIndex);

		aj.voEvt = vm;
		sender.toPostBuffer(aj);
		// commit only sets a flag. The sender's loop thread uploads on its next pass, up to about
		// 10 seconds later.
		sender.commit();

		}catch(Exception ex){ex.printStackTrace();}
	}

	public void sendPayInfo(int waresIndex){
		try{
			Vo_Inc aj = new Vo_Inc(gameId, channel, IMEI, ver, Operator,
					General.getLocalMacAddress(context), General.getNowStringDate());
			aj.setWaresIndex(""+waresIndex);
			// Each call gets a fresh UUID. post resends the same serialized JSON on every retry,
			// so all attempts carry the same request code.
			aj.setRequestCode(UUID.randomUUID().toString());

			sender.post(aj,context.getString(R.string.url_inc));
		}catch(Exception ex){ex.printStackTrace();}

	}
	


	public void sendRetained(){

		// Unlike sendPayEvt, this method has no try/catch, so any exception reaches the caller.
		Vo_Anlys aj = getAnlysVo();

		Vo_Anlys_Sign vm = new Vo_Anlys_Sign(context);

		aj.voSign = vm;
		sender.toPostBuffer(aj);
		sender.commit();
	}

	private void sendEvent(String eventId){
		sendEvent(eventId,null);
	}

	private void sendEvent(String eventId,String param){

		Vo_Anlys aj = getAnlysVo();

		Vo_Anlys_Evt vm = new Vo_Anlys_Evt(eventId, param);

		aj.voEvt = vm;
		sender.toPostBuffer(aj);
	}


	private Vo_Anlys getAnlysVo(){
		return new Vo_Anlys(gameId, channel, IMEI, ver, Operator,
							General.getLocalMacAddress(context), General.getNowStringDate(),phoneType,os);
	}

}
