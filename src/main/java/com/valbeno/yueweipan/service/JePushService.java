package com.valbeno.yueweipan.service;

import com.igexin.sdk.PushService;

/**
 * The push SDK's service under this app's package, started by PushManager.initialize
 * (VVSplashActivity).
 */
public class JePushService extends PushService {
}
