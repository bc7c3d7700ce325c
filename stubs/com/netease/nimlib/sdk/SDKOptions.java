/*
 * Stand-in for the NetEase NIM SDK (3.2.0): replaces com.netease.nimlib.sdk.SDKOptions, the options
 * handed to NIMClient.init. The in-process stand-in needs none, so it holds nothing.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
}
