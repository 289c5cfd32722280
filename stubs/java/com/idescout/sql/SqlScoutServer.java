// Stand-in for com.idescout.sql.SqlScoutServer (SqlScout, not served by any registry): a debug
// server through which a desktop tool browses the app's SQLite databases. This stand-in opens no
// socket; it only follows the lifecycle the activity drives: created running, paused, resumed,
// destroyed for good.
package com.idescout.sql;

import android.content.Context;

public final class SqlScoutServer {

    private boolean running = true;
    private boolean destroyed;

    private SqlScoutServer() {
    }

    public static SqlScoutServer create(Context context, String packageName) {
        return new SqlScoutServer();
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = !destroyed;
    }

    public void destroy() {
        running = false;
        destroyed = true;
    }
}
