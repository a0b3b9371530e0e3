package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Test-side edits of the stand-in's SDK config (as its operator would change it): rations per position, scene control, update. */
public final class AdSeed {
    private AdSeed() {
    }

    /** Replaces the rations of ad position markId by {platformId, posid} pairs. */
    public static void rations(StandInServer server, String markId, Object... platformAndPosId) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().seed.getAsJsonArray("adPositions")) {
                if (!markId.equals(e.getAsJsonObject().get("markId").getAsString())) continue;
                JsonArray config = new JsonArray();
                for (int i = 0; i < platformAndPosId.length; i += 2) {
                    JsonObject r = new JsonObject();
                    r.addProperty("platformId", (Integer) platformAndPosId[i]);
                    r.addProperty("appid", "standin");
                    r.addProperty("posid", (String) platformAndPosId[i + 1]);
                    r.addProperty("weight", 100);
                    config.add(r);
                }
                e.getAsJsonObject().add("config", config);
            }
        }
    }

    /** Sets a scene control of adScene (hotStart, interstitial). */
    public static void scene(StandInServer server, String name, boolean on, int intervalSeconds) {
        synchronized (server.state()) {
            JsonObject s = server.state().seed.getAsJsonObject("adScene").getAsJsonObject(name);
            s.addProperty("switch", on);
            s.addProperty("interval", intervalSeconds);
        }
    }

    /** Sets the version code up.php offers and its isforce (0 leaves the dialog its cancel). */
    public static void updateVersion(StandInServer server, int ver, int isforce) {
        synchronized (server.state()) {
            JsonObject update = server.state().seed.getAsJsonObject("update");
            update.addProperty("ver", String.valueOf(ver));
            update.addProperty("isforce", isforce);
        }
    }
}
