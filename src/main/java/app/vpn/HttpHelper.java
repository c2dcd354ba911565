/*
 * Performs one blocking HTTP request whose method and optional text body are fixed at
 * construction, and returns the response as text. The outcome shows in the return value: the body
 * on status 200, the literal "{}" on any other status, and null when no network is active or the
 * request throws. A JSON parse of the result therefore sees an empty object in the middle case and
 * fails on null.
 */
package app.vpn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpHelper {
    /**
     * Null means no body is written, which is what the two-argument constructor sets.
     */
    public String body;
    public Context context;
    public String method;

    public HttpHelper(Context context, String method, String body) {
        this.context = context;
        this.method = method;
        this.body = body;
    }

    public HttpHelper(Context context, String method) {
        this.body = null;
        this.context = context;
        this.method = method;
    }

    public final String sendRequest(String str) {
        // With no active network the method returns null without opening a connection.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            HttpURLConnection httpURLConnection = null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
                httpURLConnection.setRequestMethod(this.method);
                httpURLConnection.setInstanceFollowRedirects(true);
                // Both timeouts are 10,000 ms, so a stalled server fails after about ten seconds
                // per phase instead of hanging the calling thread.
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.setConnectTimeout(10000);
                if (this.body != null) {
                    // The body must be written before the response is read; it is encoded as
                    // UTF-8.
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    bufferedWriter.write(this.body);
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                }
                httpURLConnection.connect();
                if (httpURLConnection.getResponseCode() == 200) {
                    InputStreamReader inputStreamReader = new InputStreamReader(httpURLConnection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // readLine strips line endings, so "\n" is added back after each line and
                        // a non-empty result always ends with a newline.
                        sb.append(readLine + "\n");
                    }
                    bufferedReader.close();
                    inputStreamReader.close();
                    return sb.toString();
                }
                // Redirects are followed first, so this covers any status that is still not 200
                // afterwards.
                return "{}";
            } catch (Exception e) {
                // After printing, control falls to the final return null, once finally has
                // disconnected the connection.
                e.printStackTrace();
            } finally {
                if (httpURLConnection != null) httpURLConnection.disconnect();
            }
        }
        return null;
    }
}
