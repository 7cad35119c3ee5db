/*
 * Collects analytics records and uploads them in batches from one background loop thread shared by
 * all instances. toPostBuffer queues records in memory under a shared lock. Every 10 seconds the
 * loop moves them into the SharedPreferences file Sender_Analysisor, under keys "0", "1", and so
 * on, with the count in "size". It uploads when that count is above 10 or commit() was called; an
 * upload joins the stored JSON into one array, deflate-compresses and POSTs it, and clears the
 * store only when the server answers "100". post sends a single Vo_Inc on its own thread, and
 * stopTheard ends the loop and runs a callback after it exits.
 */
package com.talvevio.analysis;

import android.content.Context;
import android.content.SharedPreferences;

import cn.elromex.common.Net_Util;
import cn.elromex.common.Zip_Uitl;

import com.google.gson.Gson;
import com.talvevio.analysis.vo.Vo_AnlysBase;
import com.talvevio.analysis.vo.Vo_Inc;

import java.util.ArrayList;
import java.util.List;

public class Sender_Analysisor {

	/**
	 * The loop uploads when the stored count is strictly greater than this, so from 11 records on,
	 * not at 10.
	 */
	private static final int Times2Upload = 10;
	private static final String key = "v";
	private static Gson gson = new Gson();
	private static Thread thread = null;
	private static boolean threadRun = true;
	private static Evt_OnThreadStop onThreadStop = null;
	/**
	 * Guards menBuffer and commitAtNextLoop, which are shared by calling threads and the loop
	 * thread.
	 */
	private static Object locker = new Object();
	private static boolean commitAtNextLoop = false;
	private static Sender_Analysisor instance = null;
	 
	private static final String Str_SIZE = "size";

	private static final String Str_EMPTY = "";
	private static final String Str_ARRAY_BEGIN = "[";
	private static final String Str_SEPARATOR = ",";
	private static final String Str_ARRAY_END = "]";
	/**
	 * Used to remove the comma left after the last element, turning "[a,b,]" into "[a,b]".
	 */
	private static final String Str_TRAILING_SEPARATOR = ",]";

	private Context context = null;
	private SharedPreferences buffer = null;
	private List<Vo_AnlysBase> menBuffer = null;
	private String url = null;
	
	private Sender_Analysisor(String url,Context context){
		this.context = context;
		buffer = this.context.getSharedPreferences("Sender_Analysisor",Context.MODE_PRIVATE);
		menBuffer = new ArrayList<Vo_AnlysBase>();
		this.url = url;

		// Only one loop thread runs; a new instance reuses a thread that is still alive, and a
		// loop that stopTheard replaced ends at its next pass.
		if(thread == null || !thread.isAlive()){
			// Reset here because stopTheard leaves it false.
			threadRun = true;
            thread = new Thread(new Runnable(){
                @Override
                public void run() {
                    while(threadRun && thread == Thread.currentThread()){

                        boolean commitNow;
                        synchronized (locker) {
                            // The request is taken with the records saved here; a commit()
                            // after this block, with its records, is handled on the next loop.
                            commitNow = commitAtNextLoop;
                            commitAtNextLoop = false;
                            // Runs inside the lock, so toPostBuffer cannot add to menBuffer while
                            // it is being copied and cleared.
                            toLastingBuffer();

                        }

                        try{
                            if(buffer.getLong(Str_SIZE, 0) > Times2Upload || commitNow){
                                commit2Server();
                            }
                            // If commit2Server throws, this sleep is skipped and the next pass
                            // starts at once.
                            Thread.sleep(10000);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                    // Runs on the loop thread after the loop has exited. It is then cleared so
                    // that it fires only once.
                    if(onThreadStop != null) {
                        onThreadStop.onThreadStop();
                        onThreadStop  = null;
                    }

                }
                // Appends each queued record as JSON under a key equal to the running count. For
                // example, with size 3 and two records, keys "3" and "4" are written and size
                // becomes 5. The memory queue is then emptied.
                private void toLastingBuffer(){
                    long size = buffer.getLong(Str_SIZE, 0);
                    SharedPreferences.Editor editor = buffer.edit();
                    for(Vo_AnlysBase vo : menBuffer ){
                        editor.putString(size + Str_EMPTY, gson.toJson(vo));
                        size ++;
                        editor.putLong(Str_SIZE, size);
                    }
                    editor.commit();
                    menBuffer.clear();
                }
            });
            thread.setName(this.getClass().getSimpleName());
			thread.start();
		}
	}

	public static Sender_Analysisor getInstance(String url,Context context){
		// The url and context are used only when no instance exists; later calls ignore them and
		// return the existing one.
		if(instance == null) instance = new Sender_Analysisor(url,context);
		return instance ;
	}
	public static void stopTheard(Evt_OnThreadStop onThreadStop){
		Sender_Analysisor.onThreadStop = onThreadStop;
		// The next getInstance makes a new instance, whose loop runs again.
		instance = null;
		threadRun = false;
		// Clearing thread makes the old loop's identity check fail even if a new loop thread has
		// set threadRun back to true.
		thread = null;
	}

	
	public void toPostBuffer(Vo_AnlysBase vo){
		synchronized (locker) {
			menBuffer.add(vo);
		}
	}


	public void post(Vo_Inc vo,final String urlPay){

		// A null vo sends nothing. Each call starts its own thread.
		if(vo != null){
			final String data = gson.toJson(vo);
			Thread thread = new Thread(){
				@Override
				public void run() {
					// Tries up to 5 times, 2.5 seconds apart, and stops as soon as the server
					// answers "100".
					for(int i=0;i<5;i++){
						try{
							String result = sendPost(urlPay, data);
							if(isSuccess(result))
                                return;
							Thread.sleep(2500);
						}catch(Exception ex){}

					}
				}
			};
			thread.setName("post4PaySuccess");
			thread.start();
		}

	}
	public void commit() {
		synchronized (locker) {
			commitAtNextLoop = true;
		}
	}
	/**
	提交data到服务器
	*/
	private void commit2Server() {
		// When offline, nothing is sent and the stored records are kept for a later pass.
		boolean isNet = Net_Util.isConnected(context);
		if(isNet){
			String result = null;
			List<String> datas = new ArrayList<String>();
			String data = null;
			long size = buffer.getLong(Str_SIZE, 0);
			// Reads keys "0" to size - 1. A missing key gives null, which is skipped when the
			// array is built.
			for(int i=0;i<size;i++){
				 data = buffer.getString(i + Str_EMPTY, null);
				datas.add(data);
			}

			if(datas.size() > 0){  
				StringBuffer sbBuffer = new StringBuffer();
				sbBuffer.append(Str_ARRAY_BEGIN);
				for(String s : datas){
					if(s != null) sbBuffer.append(s).append(Str_SEPARATOR);
				}
				sbBuffer.append(Str_ARRAY_END);
				result = sbBuffer.toString();
				// If every entry was null, the body becomes "[]" and is still sent.
				result = result.replace(Str_TRAILING_SEPARATOR, Str_ARRAY_END);
				
				result = sendPost(url, result);
				if(isSuccess(result)){
					// Only the loop thread writes this file, in toLastingBuffer before this call,
					// so clearing it here removes only records that were just sent.
					SharedPreferences.Editor editor = buffer.edit();
					editor.clear();
					editor.putLong(Str_SIZE, 0);
					editor.commit();
				}
			}
		}
	}

	
	private boolean isSuccess(String data){

		// Success means a reply that, after trimming, equals "100". A null or empty reply counts
		// as failure.
		return (data != null && data.length() > 0 &&data.trim().compareTo("100") == 0); 
	}
	
	private String sendPost(String url , String params){
		
		String s = null;
		try {
			// The params string is deflate-compressed and posted as bytes. Any exception is
			// printed and null is returned.
			byte[] data = Zip_Uitl.deflaterCompress(params);
			s = Net_Util.http_PostByteArray(url, data);
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	

	 
}
