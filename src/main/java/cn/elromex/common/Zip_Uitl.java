package cn.elromex.common;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.zip.Deflater;

/**
 * 压缩辅助类
 *
 */
public class Zip_Uitl {
	/**
	 * zlib(Deflater)压缩字符串的UTF-8字节
	 */
	public static byte[] deflaterCompress(String data) {
		byte[] input = data.getBytes(Charset.forName("UTF-8"));
		Deflater deflater = new Deflater();
		deflater.setInput(input);
		deflater.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
		byte[] buf = new byte[1024];
		try {
			while (!deflater.finished()) {
				int count = deflater.deflate(buf);
				bos.write(buf, 0, count);
			}
		} finally {
			deflater.end();
		}
		return bos.toByteArray();
	}
}
