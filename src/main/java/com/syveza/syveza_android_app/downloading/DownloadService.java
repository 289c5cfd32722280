/*
 * Marked deprecated. Streams the URL from the "url" extra into the app-private file "qwe.mp3". A
 * notification is shown from onCreate until onDestroy and receives percentage progress while bytes
 * are copied. I/O errors are only logged, and progress is reset to 0 after each request.
 */
package com.syveza.syveza_android_app.downloading;

import android.app.IntentService;
import android.content.Intent;
import android.os.ResultReceiver;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

@Deprecated
public class DownloadService extends IntentService
{
    /**
     * Created with the service itself at construction, so it is ready before onCreate shows the
     * notification.
     */
    private ServiceNotifier mNotifier = new ServiceNotifier(this);

    public DownloadService()
    {
        super("DownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mNotifier.showNotification();
    }

    @Override
    public void onDestroy()
    {
        mNotifier.hide();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        final String url = intent.getStringExtra("url");
        final ResultReceiver receiver = intent.getParcelableExtra("receiver");

        InputStream input = null;
        OutputStream output = null;

        try
        {
            URL _url = new URL(url);

            URLConnection urlConnection;
            urlConnection = _url.openConnection();
            urlConnection.connect();

            // Is -1 when the server sends no length, and then no progress is reported.
            int fileLength = urlConnection.getContentLength();

            // download the file
            input = new BufferedInputStream(urlConnection.getInputStream());
            output = openFileOutput("qwe.mp3", MODE_PRIVATE);

            byte data[] = new byte[1024];
            long total = 0;
            int count;

            long update_timer = System.currentTimeMillis();

            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);

                final long current_time = System.currentTimeMillis();

                // The percentage is computed in long arithmetic, so 100 * total cannot overflow
                // int. For example, 300000 of 1200000 bytes gives 25.
                if (fileLength > 0 && current_time - update_timer > 1000) {
                    mNotifier.updateProgress((int)(100 * total / fileLength));
                }
            }

            output.flush();
            output.close();
            input.close();
        }

        catch (IOException ex) {
            ex.printStackTrace();
        }
        finally {
            // Releases the streams when an exception skipped the closes in the try block.
            try { if (output != null) output.close(); } catch (IOException ignored) { }
            try { if (input != null) input.close(); } catch (IOException ignored) { }
        }

        // Runs after every request, whether the copy succeeded or failed.
        mNotifier.updateProgress(0);
    }

}
