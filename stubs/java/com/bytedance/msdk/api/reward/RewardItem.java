// Stand-in for the GroMore ad SDK (not served): reward of a watched video (none is ever watched).
package com.bytedance.msdk.api.reward;

public interface RewardItem {}
