/*
 * Keeps a single static map, created once by the static initializer, that addIntoMap clears and
 * refills with one method-to-data entry before returning it, so each call overwrites the map an
 * earlier caller was handed.
 */
package com.valbeno.yueweipan.util;

import com.valbeno.yueweipan.VvApp;

import java.util.HashMap;
import java.util.Map;

public class ReqMapUtil {
	private static Map<String, String> REQ_MAP;

	static {
		init();
	}

	public static void init() {
		if (REQ_MAP == null) {
			REQ_MAP = new HashMap<String, String>();
		}
	}

	public static Map<String, String> addIntoMap(String method, String data) {
		REQ_MAP.clear();
		if (VvApp.user != null) {
		}
		REQ_MAP.put(method, data);
		return REQ_MAP;
	}
}
