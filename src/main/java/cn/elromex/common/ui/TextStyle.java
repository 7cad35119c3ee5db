/*
 * Colours marked-up text by turning each [color]...[/color] segment into a ForegroundColorSpan and
 * dropping the markers. getStyleTextCharSequence splits on the opening marker and puts it back on
 * pieces that hold a closing marker. It then styles each piece through
 * getStyleTextCharSequenceSimple and appends the results, so every marked segment gets the same
 * colour.
 */
package cn.elromex.common.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

public class TextStyle
{
	private static final String COLOR_START = "[color]";
	private static final String COLOR_END = "[/color]";
	private static CharSequence getStyleTextCharSequenceSimple(String content , int color)
	{
		CharSequence charSequence = null;
		try
		{
			StringBuffer stringBuffer = new StringBuffer();
			// Rebuilds the text without markers; if either marker is missing, indexOf returns -1
			// and substring throws, which the catch turns into the unstyled content.
			stringBuffer.append(content.substring(0, content.indexOf(COLOR_START)));
			stringBuffer.append(content.substring(content.indexOf(COLOR_START) + COLOR_START.length(),
					content.indexOf(COLOR_END)));
			stringBuffer.append(content.substring(content.indexOf(COLOR_END) + COLOR_END.length(),
					content.length()));

			SpannableStringBuilder builder = new SpannableStringBuilder(stringBuffer.toString());

			charSequence = builder;
			int start = content.indexOf(COLOR_START);
			// Positions are in marker-free text: for "a[color]bc[/color]d", start is 1 and
			// COLOR_END is at 10, so lenght is 10-(7+1)=2 and the span covers 1 to 3, "bc" in
			// "abcd".
			int lenght = (content.indexOf(COLOR_END) - (COLOR_START.length() + start));
			int end = start + lenght;
			builder.setSpan(new ForegroundColorSpan(color), start,
					end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		catch(Exception e)
		{
			// no complete color markers: return the text unstyled
			charSequence = content;
		}
		return charSequence;
	}
	public static CharSequence getStyleTextCharSequence(Context content , int contentID, int color)
	{
		return getStyleTextCharSequence(content.getString(contentID), color);
	}
	public static CharSequence getStyleTextCharSequence(String content , int color)
	{
		// The backslash makes the regex match a literal bracket; for "x[color]y[/color]z" the
		// pieces are "x" and "y[/color]z".
		String []data = content.split("\\" + COLOR_START);
		SpannableStringBuilder charSequence = new SpannableStringBuilder();
		for(int i = 0; i < data.length; i++)
		{
			String contentTmp = data[i];
			if(contentTmp.contains(COLOR_END))
			{
				// Pieces with no closing marker stay bare and pass through unstyled via the catch
				// in getStyleTextCharSequenceSimple.
				contentTmp = COLOR_START + contentTmp;
			}
			
			Log.i("getStyleTextCharSequence", contentTmp+":"+color);
			
			charSequence.append(getStyleTextCharSequenceSimple(contentTmp, color));
		}
		return charSequence;
	}

}
