/*
 * Subclass of the igexin SDK's PushService that inherits all its behavior unchanged.
 */
package com.garrorel.music.push;

import com.igexin.sdk.PushService;

public class GePushService extends PushService {
}
