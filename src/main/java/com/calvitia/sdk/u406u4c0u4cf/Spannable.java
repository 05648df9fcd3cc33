package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.PointF;
import android.os.SystemClock;

public class Spannable extends SharedPreferences {
	public static char ActionBar = '\u29fe';
	private static int counter;
	public static char Application = '\ua679';
	private static int sequence = 1;
	public static char StateListAnimator = '\u952b';
	public static char TaskDescription = '\u0b26';

	public Spannable(Object base) {
		super(base);
	}

	@Override
	protected void Activity() {
		IntentSender.Application application = new IntentSender.Application();
		float length = PointF.length(0.0F, 0.0F);
		int textLength = 21 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
		ActionBar(decryptString("", textLength).intern(), application);

		IntentSender.Application application2 = new IntentSender.Application();
		long uptimeMillis = SystemClock.uptimeMillis();
		int textLength2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20;
		ActionBar(decryptString("", textLength2).intern(), application2);

		int next = counter + 25;
		sequence = next % 128;
		if (next % 2 == 0) {
			((Spannable) null).superHashCode();
		}
	}

	/**
	 * Decrypts pairs of chars with a 16-round TEA-style cipher and keeps the first length chars.
	 */
	private static String decryptString(String inString, int length) {
		char[] input = inString != null ? inString.toCharArray() : null;
		String result;
		synchronized (ComponentCallbacks2.StateListAnimator) {
			char[] output = new char[input.length];
			ComponentCallbacks2.ActionBar = 0;
			char[] tempBuffer = new char[2];
			while (ComponentCallbacks2.ActionBar < input.length) {
				tempBuffer[0] = input[ComponentCallbacks2.ActionBar];
				tempBuffer[1] = input[ComponentCallbacks2.ActionBar + 1];
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					tempBuffer[1] -= (tempBuffer[0] + sum) ^ ((tempBuffer[0] << 4) + ActionBar) ^ ((tempBuffer[0] >>> 5) + Application);
					tempBuffer[0] -= (tempBuffer[1] + sum) ^ ((tempBuffer[1] << 4) + StateListAnimator) ^ ((tempBuffer[1] >>> 5) + TaskDescription);
					sum -= 40503;
				}
				output[ComponentCallbacks2.ActionBar] = tempBuffer[0];
				output[ComponentCallbacks2.ActionBar + 1] = tempBuffer[1];
				ComponentCallbacks2.ActionBar += 2;
			}
			result = new String(output, 0, length);
		}
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
