// Stand-in for the GroMore ad SDK (not served): called once the mediation config is loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback { void configLoad(); }
