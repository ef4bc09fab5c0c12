/*
 * Loads a word list from an app asset once, then reports whether a text contains any listed word.
 * The single instance is built lazily by getWordFilter and needs AppActivity.context already set,
 * since its constructor opens the asset through it.
 */
package com.zj.sms;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;

public class SensitiveWordFilter
{
	/**
	 * 敏感词列表, 一行一个词
	 */
	private final static String WORDS_FILE = "sensitive_words.txt";

	private static SensitiveWordFilter _instance = null;

	private final List<String> words = new ArrayList<String>();

	public static SensitiveWordFilter getWordFilter()
	{
		if(_instance == null)
		{
			_instance = new SensitiveWordFilter();
		}
		return _instance;
	}

	private SensitiveWordFilter()
	{
		try
		{
			BufferedReader br = new BufferedReader(new InputStreamReader(AppActivity.context.getAssets().open(WORDS_FILE), "UTF-8"));
			String line;
			while ((line = br.readLine()) != null)
			{
				// Trimming and skipping empty lines keep every stored word non-empty, so
				// checkString("") is always false.
				line = line.trim();
				if (line.length() > 0)
				{
					words.add(line);
				}
			}
			br.close();
		}
		catch (IOException e)
		{
			// On a read error the list keeps only the words read so far, possibly none, and
			// checkString then matches fewer or nothing.
			Log.e("SensitiveWordFilter", "读取敏感词失败", e);
		}
	}

	public boolean checkString(String text)
	{
		for (String word : words)
		{
			// Substring match that returns at the first hit, e.g. word "ab" matches "xaby".
			if (text.contains(word))
			{
				return true;
			}
		}
		return false;
	}
}
