/*
 * Sends HTTPS requests through HttpsURLConnection from one shared instance and returns each
 * outcome as a Response holding status, body, cookies and headers. doGet URL-encodes its
 * parameters into the query string. doPost and doPut have doRequest write them as a form body, and
 * doDelete sends them neither way; all four end in doRequest. doRequest applies the instance's
 * timeouts, request headers and cookies, then reads the status, Set-Cookie values, header fields
 * and body. It does not throw: on an exception it returns a Response with the status read so far
 * (0 if none) and the exception text as body. The timeouts are shared, so a setter call affects
 * every later request from any caller.
 */
package com.syveza.syveza_android_app.controller;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class Network {

    /**
     * Result of one request, built once by doRequest. Status 0 means no response code was read
     * before a failure.
     */
    public class Response {
        private final String body;
        private final HttpCookie[] cookies;
        private final NameValuePair[] header;
        private int status;

        public Response(int status, String body, HttpCookie[] cookies,
                        NameValuePair[] header) {
            this.status = status;
            this.body = body;
            this.cookies = cookies;
            this.header = header;
        }

        public int getStatus() {
            return status;
        }

        public String getBody() {
            return body;
        }

        public HttpCookie[] getCookies() {
            return cookies;
        }

        public NameValuePair[] getHeader() {
            return header;
        }
    }

    public static final String BASE_URL = "https://syveza.com/api/v5";
    public static final String token = "YOUR_API_TOKEN";
    private static volatile Network instance = null;
    /**
     * Default timeouts in milliseconds, 15000 each, copied into the mutable fields below.
     */
    private final int READ_TIME_OUT = 15000;
    private final int CONNECTION_TIME_OUT = 15000;
    private final int BUFFER_SIZE = 4096;
    private int mReadTimeOut = READ_TIME_OUT;
    private int mConnectTimeOut = CONNECTION_TIME_OUT;

    private Network() {
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * creating two.
     */
    public static Network getInstance() {

        if (instance == null) {
            synchronized (Network.class) {
                if (instance == null) {
                    instance = new Network();
                }
            }
        }
        return instance;
    }

    public int getConnectTimeOut() {
        return mConnectTimeOut;
    }

    /**
     * Read on every doRequest, so the new value applies to all later requests. A negative value
     * makes setConnectTimeout throw IllegalArgumentException inside doRequest, which then returns
     * a status-0 Response.
     */
    public void setConnectTimeOut(int timeout) {
        mConnectTimeOut = timeout;
    }

    public int getReadTimeOut() {
        return mReadTimeOut;
    }

    public void setReadTimeOut(int readTimeOut) {
        mReadTimeOut = readTimeOut;
    }

    private Response doRequest(String type, String strUrl, List<NameValuePair> parameters,
                               List<NameValuePair> header, HttpCookie[] cookies) {
        Response result = null;

        int mStatus = 0;
        List<HttpCookie> mCookies = new ArrayList<>();
        List<NameValuePair> headers = new ArrayList<>();

        HttpsURLConnection urlConnection = null;

        try {
            URL url = new URL(strUrl);
            url.getProtocol();
            // The cast requires an https URL. An http URL fails the cast and ends in the last
            // catch with status 0.
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setReadTimeout(mReadTimeOut);
            urlConnection.setConnectTimeout(mConnectTimeOut);
            urlConnection.setRequestMethod(type);
            urlConnection.setDoInput(true);

            // Output must be enabled before getOutputStream may be called for POST and PUT bodies.
            if (type.equals("GET") || type.equals("DELETE")) {
                urlConnection.setDoOutput(false);
            } else {
                urlConnection.setDoOutput(true);
            }

            if (header != null) {
                for (NameValuePair pair : header) {
                    urlConnection.setRequestProperty(pair.getName(), pair.getValue());
                }
            }

            if (cookies != null && cookies.length > 0) {
                StringBuilder cookieHeader = new StringBuilder();
                // Joins all cookies into one Cookie header with "; " between them; for example,
                // cookies a=1 and b=2 give a=1; b=2.
                for (int i = 0; i < cookies.length; i++) {
                    if (i > 0) {
                        cookieHeader.append("; ");
                    }
                    cookieHeader.append(cookies[i].toString());
                }
                urlConnection.setRequestProperty("Cookie", cookieHeader.toString());
            }

            // For GET the parameters are already in the URL, appended by doGet. DELETE carries no
            // body, so only other methods write them as a UTF-8 form body.
            if (parameters != null) {
                if (!type.equals("GET") && !type.equals("DELETE")) {
                    OutputStream outputStream = urlConnection.getOutputStream();
                    UrlEncodedFormEntity outputForm = new UrlEncodedFormEntity(
                            parameters, "UTF-8");
                    outputForm.writeTo(outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            }

            // After a body was written, getOutputStream has already connected, so connect does
            // nothing in that case.
            urlConnection.connect();
            // The status is stored before the headers and body are read, so later catch blocks can
            // still report it.
            mStatus = urlConnection.getResponseCode();

            List<String> _cookie = urlConnection.getHeaderFields().get("Set-Cookie");
            if (_cookie != null) {
                // One Set-Cookie line may parse into several cookies. A malformed line throws
                // IllegalArgumentException, which gives a Response with the real status but an
                // error text as body.
                for (String cookie : _cookie) {
                    mCookies.addAll(HttpCookie.parse(cookie));
                }
            }

            headers = getHeader(urlConnection);

            InputStream is;
            // Statuses of 400 and above carry their body on the error stream. getErrorStream can
            // return null when there is none; that ends in the last catch, keeping the real
            // status.
            if (mStatus < 400) {
                is = urlConnection.getInputStream();
            } else {
                is = urlConnection.getErrorStream();
            }
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            // Copies raw bytes in 4096-byte chunks until the end of the stream, so the whole body
            // is held in memory.
            while ((len = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            is.close();
            bufReader.close();
            urlConnection.disconnect();

            // new String decodes with the platform default charset, which is UTF-8 on Android.
            result = new Response(mStatus, new String(outputStream.toByteArray()),
                    mCookies.toArray(new HttpCookie[mCookies.size()]),
                    headers.toArray(new NameValuePair[headers.size()]));

            outputStream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = new Response(mStatus, e.getMessage(),
                    mCookies.toArray(new HttpCookie[mCookies.size()]),
                    headers.toArray(new NameValuePair[headers.size()]));
        } catch (ProtocolException e) {
            e.printStackTrace();
            result = new Response(mStatus, e.getMessage(),
                    mCookies.toArray(new HttpCookie[mCookies.size()]),
                    headers.toArray(new NameValuePair[headers.size()]));
        } catch (IOException e) {
            e.printStackTrace();
            result = new Response(mStatus, e.toString(),
                    mCookies.toArray(new HttpCookie[mCookies.size()]),
                    headers.toArray(new NameValuePair[headers.size()]));
        } catch (Exception e) {
            e.printStackTrace();
            result = new Response(mStatus, e.getMessage(),
                    mCookies.toArray(new HttpCookie[mCookies.size()]),
                    headers.toArray(new NameValuePair[headers.size()]));
        } finally {
            // Runs on every path and releases the connection even when reading failed. On success,
            // disconnect has already been called once.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Appends the encoded parameters to the URL, then passes the same list on to doRequest, which
     * sends no GET body.
     */
    public Response doGet(String u, List<NameValuePair> parameters, List<NameValuePair> header,
                          HttpCookie[] cookies) {
        boolean hasQuery = true;

        // A URL that already holds a ? gets its parameters after & instead.
        if (u.indexOf("?") < 0) {
            hasQuery = false;
        }

        if (parameters != null) {
            boolean first = true;
            StringBuilder stringBuilder = new StringBuilder();
            for (NameValuePair pair : parameters) {
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append("&");
                }
                try {
                    // Both name and value are encoded, so a space becomes +. String.valueOf turns
                    // a null value into the text null, so such a pair becomes key=null.
                    stringBuilder.append(URLEncoder.encode(String.valueOf(pair.getName()), "UTF-8"));
                    stringBuilder.append("=");
                    stringBuilder.append(URLEncoder.encode(String.valueOf(pair.getValue()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // An empty list builds nothing, so no ? or & is added. The list a=1, b="x y" on a URL
            // without ? gives url?a=1&b=x+y.
            if (stringBuilder.length() > 1) {
                if (hasQuery) {
                    u += "&" + stringBuilder.toString();
                } else {
                    u += "?" + stringBuilder.toString();
                }
            }
        }

        return doRequest("GET", u, parameters, header, cookies);
    }

    public Response doPost(String u, List<NameValuePair> parameters, List<NameValuePair> header,
                           HttpCookie[] cookies) {

        // The parameters go out as a URL-encoded UTF-8 form body, for example a=1&b=x+y.
        return doRequest("POST", u, parameters, header, cookies);
    }

    public Response doDelete(String u, List<NameValuePair> parameters, List<NameValuePair> header,
                             HttpCookie[] cookies) {

        // Neither the body nor the URL carries the parameters here, since only doGet appends them.
        return doRequest("DELETE", u, parameters, header, cookies);
    }

    public Response doPut(String u, List<NameValuePair> parameters, List<NameValuePair> header,
                          HttpCookie[] cookies) {

        return doRequest("PUT", u, parameters, header, cookies);
    }

    /**
     * Reads response header fields by index starting at 0 and stops at the first null key, so
     * everything from that position onward is left out.
     */
    private List<NameValuePair> getHeader(HttpsURLConnection urlConnection) {
        int position = 0;
        List<NameValuePair> headers = new ArrayList<>();
        while (true) {
            String key = urlConnection.getHeaderFieldKey(position);
            String value = urlConnection.getHeaderField(position);
            if (key == null) {
                break;
            }
            headers.add(new BasicNameValuePair(key, value));
            position++;
        }
        return headers;
    }

    @Deprecated
    private String constructQueryString(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        String query = "";

        if (params == null) {
            query = "";
        } else {
            for (int i = 0; i < params.size(); i++) {
                sb.append(params.get(i).getName() + "=" +
                        URLEncoder.encode(params.get(i).getValue(), "UTF-8"));
                if (i + 1 != params.size()) {
                    sb.append("&");
                }
            }
            query = sb.toString();
        }

        return query;
    }
}
