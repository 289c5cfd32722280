/*
 * Collects Runnables and, on run(), starts each one on a new thread in queue order, emptying the
 * list; the started threads then run concurrently.
 */
package com.syveza.syveza_android_app;

import java.util.ArrayList;
import java.util.List;

public class RunQueue {
    private List list = new ArrayList();

    public void queue(Runnable runnable) {
        list.add(runnable);
    }

    public void run() {
        while (list.size() > 0) {
            Runnable thread = (Runnable)list.get(0);
            list.remove(0);
            (new Thread(thread)).start();
        }
    }
}
