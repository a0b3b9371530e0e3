package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test-side look at stand-in state that no endpoint returns: the feedback reports and the uploaded bytes. */
public final class MinePeek {
    private MinePeek() {
    }

    public static List<Map<String, Object>> reports(StandInServer server) {
        synchronized (server.state()) {
            return new ArrayList<>(server.state().reports);
        }
    }

    /** The bytes the upload stand-in sent for this upload id, or null. */
    public static byte[] uploaded(StandInServer server, String id) {
        synchronized (server.state()) {
            State.Upload up = server.state().uploads.get(id);
            return up == null ? null : up.data;
        }
    }
}
