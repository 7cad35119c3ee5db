package cn.elromex.common.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 文件读写辅助类
 *
 */
public class FileCommon {
	/**
	 * 读出整个流的UTF-8文本；流不关闭，由调用者关闭
	 */
	public static String ReadTxtFile(InputStream inputStream) throws IOException {
		Reader reader = new InputStreamReader(inputStream, "UTF-8");
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[1024];
		int len;
		while ((len = reader.read(buf)) != -1) {
			sb.append(buf, 0, len);
		}
		return sb.toString();
	}
}
