/*
 * Static helpers for network access on Android: connectivity checks through ConnectivityManager,
 * HTTP POSTs through the Apache HttpClient, and GETs or downloads through java.net connections.
 * The POST helpers return the response body only for status 200 and null otherwise. The text
 * readers join response lines without line breaks and still return whatever was read after a
 * failure. getInputStreamConnection is shared by the map-based readers and turns each map entry
 * into a request header before the stream is opened. dlFile streams to disk and reports progress
 * to an Observer through one mutable DLInfo.
 */
package cn.elromex.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class Net_Util {
	/**
	 * Returns true when Wi-Fi or mobile data is connected, checking both network types rather than
	 * the active one. If Wi-Fi is DISCONNECTED and mobile is CONNECTED, the first test sets
	 * mobile, and that makes the result true. A connected Wi-Fi makes it true directly.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean wifi = false;
		boolean mobile = false;
		State stateWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState();
		State stateMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
				.getState();
		// The mobile flag is set only when Wi-Fi is not connected, so Wi-Fi wins when both are up;
		// either way the result is the same.
		if (stateWifi != null && stateMobile != null
				&& State.CONNECTED != stateWifi
				&& State.CONNECTED == stateMobile) {
			mobile = true;
		}
		if (mobile || (stateWifi != null && State.CONNECTED == stateWifi)) {
			wifi = true;
		}
		return wifi;
	}

	/**
	 * Returns "noNet" when there is no connected active network, "WIFI" for Wi-Fi, and "net" or
	 * "wap" for mobile. It returns null for other network types or when any exception is thrown.
	 */
	public static String getNetWorkState(Context mContext) {
		try {
			String noNet = "noNet";
			String type = null;
			ConnectivityManager connMgr = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connMgr.getActiveNetworkInfo();
			if (info == null || !info.isConnected()) {
				return noNet;
			}
			int netType = info.getType();
			if (netType == ConnectivityManager.TYPE_MOBILE) {// 当前使用2G/3G/4G网络
				// The extra info is compared with "cmnet" ignoring case; a match gives "net" and
				// any other value gives "wap".
				if (info.getExtraInfo().toLowerCase().equals("cmnet")) {
					type = "net";
				} else {
					type = "wap";
				}
			} else if (netType == ConnectivityManager.TYPE_WIFI) {// 当前使用无线网络
				type = "WIFI";
			}
			if (type != null) {
				return type;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the raw bytes as an application/octet-stream body with a new DefaultHttpClient per
	 * call. The body is returned only for status 200; other statuses and I/O errors give null.
	 */
	public static String http_PostByteArray(String Url, byte[] PostByteArray) {
		HttpClient httpClient;
		HttpPost httpPost = new HttpPost(Url);
		String res = null;
		try {
			ByteArrayEntity postData = new ByteArrayEntity(PostByteArray);
			postData.setContentType("application/octet-stream");
			httpPost.setEntity(postData);
			httpClient = new DefaultHttpClient();
			HttpResponse response;
			response = httpClient.execute(httpPost);
			int status = response.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				res = EntityUtils.toString(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Same flow as http_PostByteArray, but the pairs are sent as a UTF-8 URL-encoded form body.
	 */
	public static String getStringFromUrl_Post(String Url,
			List<NameValuePair> PostData) {
		HttpClient httpClient;
		HttpPost httpPost = new HttpPost(Url);
		String res = null;
		try {
			// 设置参数
			httpPost.setEntity(new UrlEncodedFormEntity(PostData, HTTP.UTF_8));
			// 发送请求
			httpClient = new DefaultHttpClient();
			HttpResponse response;
			response = httpClient.execute(httpPost);
			int status = response.getStatusLine().getStatusCode();
			if (status == HttpStatus.SC_OK) {
				res = EntityUtils.toString(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 通过url获取String
	 * 
	 * @param url
	 * @return
	 */
	public static String getStringFromUrl(URL url) {
		// Sends a GET with fixed Referer and User-Agent headers and reads the body with the
		// platform default charset.
		StringBuffer strRes = new StringBuffer();
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		try {
			HttpURLConnection httpURLConn = (HttpURLConnection) url
					.openConnection();
			httpURLConn.setDoOutput(true);
			httpURLConn.setRequestMethod("GET");
			httpURLConn.setIfModifiedSince(999999999);
			httpURLConn.setRequestProperty("Referer", "http://localhost:80");
			httpURLConn.setRequestProperty("User-Agent", "test");
			// 连接，从postUrl.openConnection()至此的配置必须要在connect之前完成，
			// 要注意的是connection.getOutputStream会隐含的进行connect。
			httpURLConn.connect();
			inputStream = httpURLConn.getInputStream();
			inputStreamReader = new InputStreamReader(inputStream);
			reader = new BufferedReader(inputStreamReader);
			String line = "";
			// readLine strips line terminators, so a body of "a\nb" comes back as "ab".
			while ((line = reader.readLine()) != null) {
				strRes.append(line);
			}
			httpURLConn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the reader first and then the streams it wraps. Any exception here or in the
			// read is printed, and the text gathered so far is returned, which is empty if nothing
			// was read.
			try {
				reader.close();
				inputStreamReader.close();
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strRes.toString();
	}

	/**
	 * Same as getStringFromUrl(URL), except that setDoOutput is not called on the connection.
	 */
	public static String getStringFromUrl_android(URL url) {
		// 创建一个stringbuffer对象来接收返回的值
		StringBuffer strRes = new StringBuffer();
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		try {
			HttpURLConnection httpURLConn = (HttpURLConnection) url
					.openConnection();
			httpURLConn.setRequestMethod("GET");
			httpURLConn.setIfModifiedSince(999999999);
			httpURLConn.setRequestProperty("Referer", "http://localhost:80");
			httpURLConn.setRequestProperty("User-Agent", "test");
			// 连接，从postUrl.openConnection()至此的配置必须要在connect之前完成，
			// 要注意的是connection.getOutputStream会隐含的进行connect。
			httpURLConn.connect();
			inputStream = httpURLConn.getInputStream();
			inputStreamReader = new InputStreamReader(inputStream);
			reader = new BufferedReader(inputStreamReader);
			String line = "";
			while ((line = reader.readLine()) != null) {
				strRes.append(line);
			}
			httpURLConn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
				inputStreamReader.close();
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strRes.toString();
	}

	/**
	 * 发送参数到某个url，返回生成的String
	 * 
	 * @param url
	 * @param dataParam
	 * @return
	 */
	public static String getStringFromUrl(URL url,
			HashMap<String, String> dataParam) {
		StringBuffer strRes = new StringBuffer();
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		try {
			// The map entries become request headers, not body parameters; the connection keeps
			// its default method.
			inputStream = getInputStreamConnection(url, dataParam);
			inputStreamReader = new InputStreamReader(inputStream);
			reader = new BufferedReader(inputStreamReader);
			String line = "";
			while ((line = reader.readLine()) != null) {
				strRes.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
				inputStreamReader.close();
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strRes.toString();
	}

	/**
	 * 从URL下载数据并保存到文件
	 * 
	 * @param fileURL
	 * @param dataParam
	 * @param aimPath
	 */
	public static void getUrl2File(URL fileURL,
			HashMap<String, String> dataParam, String aimPath) throws Exception {
		// The whole response is held in memory before the file is written. Exceptions from opening
		// the connection, creating the file or writing propagate to the caller.
		byte[] data = getbytesFromUrl(fileURL, dataParam);
		FileOutputStream fos = new FileOutputStream(aimPath);
		fos.write(data);
		fos.close();
	}

	/**
	 * 从URL获取字节流
	 * 
	 * @param url
	 * @param dataParam
	 * @return
	 * @throws Exception
	 */
	public static byte[] getbytesFromUrl(URL url,
			HashMap<String, String> dataParam) throws Exception {
		byte[] res = null;
		// Connection failures propagate because this call is outside the try. Read failures are
		// only printed and leave the result null.
		InputStream inputStream = getInputStreamConnection(url, dataParam);
		try {
			res = getbytesFromInputStream(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1. The stream is not closed here,
	 * so closing it stays with the caller.
	 */
	public static byte[] getbytesFromInputStream(InputStream inputStream)
			throws IOException {
		byte[] byte_buffer = new byte[1024];
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		int count = -1;
		while ((count = inputStream.read(byte_buffer)) != -1) {
			outSteam.write(byte_buffer, 0, count);
		}
		// The buffer variable is reused to hold the full result array.
		byte_buffer = outSteam.toByteArray();
		outSteam.close();
		return byte_buffer;
	}

	/**
	 * A null map sends no extra headers. setRequestProperty replaces any earlier value for the
	 * same key.
	 */
	public static InputStream getInputStreamConnection(URL postUrl,
			HashMap<String, String> dataParam) throws IOException {
		URLConnection connection = postUrl.openConnection();
		if (dataParam != null) {
			Set<Map.Entry<String, String>> entries = dataParam.entrySet();
			for (Map.Entry<String, String> ent : entries) {
				connection.setRequestProperty(ent.getKey(), ent.getValue());
			}
		}
		// getInputStream connects implicitly, so every header must already be set before this
		// call.
		return connection.getInputStream();
	}

	/**
	 * Progress record passed to the Observer in dlFile; the same instance is updated and sent on
	 * every chunk.
	 */
	public static class DLInfo {
		/**
		 * Taken from getContentLength, which is -1 when the server gives no length.
		 */
		public int fileLen = 0;
		/**
		 * Running total of bytes written so far.
		 */
		public int dlSize = 0;
	}

	/**
	 * 从Url下载
	 * 
	 * @param url
	 * @param filePath
	 * @param observer
	 * @return
	 */
	public static String dlFile(URL url, String filePath, Observer observer) {
		// Opening the FileOutputStream creates or truncates the target before the connection is
		// made.
		File aimFile = new File(filePath);
		InputStream inputStream = null;
		FileOutputStream outStream = null;
		try {
			outStream = new FileOutputStream(aimFile);
			URLConnection connection = url.openConnection();
			inputStream = connection.getInputStream();
			byte[] buffer = new byte[4096];
			int length = -1;
			DLInfo dInfo = new DLInfo();
			dInfo.fileLen = connection.getContentLength();
			while ((length = inputStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, length);
				dInfo.dlSize += length;
				if (observer != null) {
					// Called after each chunk with a null Observable. If reads return 4096, 4096
					// and 1808 bytes, the observer sees dlSize 4096, 8192 and 10000.
					observer.update(null, dInfo);
				}
			}
			// Success returns the path. Any failure returns null after the partial file is
			// deleted.
			return filePath;
		} catch (Exception e) {
			// The streams are closed before the delete so that the file handle is released first;
			// finally then closes them again.
			close(outStream, inputStream);
			aimFile.delete();
			e.printStackTrace();
		} finally {
			close(outStream, inputStream);
		}
		return null;
	}

	/**
	 * Closes the input stream before the output stream and prints any exception instead of
	 * throwing it.
	 */
	private static void close(FileOutputStream outStream, InputStream inputStream) {
		try {
			if (inputStream != null) {
				inputStream.close();
			}
			if (outStream != null) {
				outStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike isConnected, this checks only the active network, and it reports true only when that
	 * network's type is Wi-Fi.
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
			return true;
		return false;
	}

}
