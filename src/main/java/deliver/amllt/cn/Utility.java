/*
 * Shared helpers for the activities: building a BuySales service URL, adding the stored user's IDs
 * to a JSON request body, sending that body by HTTP POST with a time-stamped bearer token, and
 * handing results back to the main thread through a Handler message whose what is 1. A caller on a
 * worker thread typically builds its URL once with getRequestURL, wraps its parameters with
 * getRequestData, posts them with httpPost, parses the reply, then calls sendMsg. Failures are
 * only printed and show up as an empty or null string rather than as an exception.
 */
package deliver.amllt.cn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
    /**
     * Sets what to 1 because the receiving Handlers act only on that value; the string rides in
     * obj, and the caller passes a fresh Message each time.
     */
    public static void sendMsg(Handler mHandler, Message m, String s){
        m.what = 1;
        m.obj = s;
        mHandler.sendMessage(m);
    }

    /**
     * Same as the string overload, but carries a list; navigateset casts obj back to an ArrayList
     * of UserInfo.
     */
    public static void sendMsg(Handler mHandler, Message m, List l){
        m.what = 1;
        m.obj = l;
        mHandler.sendMessage(m);
    }

    /**
     * Reads the stored user through UserLoginService.autologin and adds Admin_ID, USER_INFO_ID and
     * USER_INFO_Name to the caller's JSON in place, then returns its text; {"USER_ID":"7"} goes
     * out with those three keys as well. If a put throws, the keys after it are skipped.
     */
    public static String getRequestData(JSONObject json, Context context){
        UserInfo u = new UserLoginService(context).autologin();
        try {
            json.put("Admin_ID",u.getAdmin_ID());
            json.put("USER_INFO_ID",u.getUSER_INFO_ID());
            json.put("USER_INFO_Name",u.getUSER_INFO_Name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Only the project name BuySales gives a URL; any other name returns an empty string. The path
     * already holds a query string, so "api_UserInfo.ashx?method=UserLogin" becomes the base
     * followed by "api_UserInfo.ashx?method=UserLogin&from=android".
     */
    public static String getRequestURL(String url,String project){
        String requesturl = "";
        if(project.equals("BuySales")){
            // The system property deliver.server points the app at another server.
            requesturl = System.getProperty("deliver.server", "https://erp-service.example/api/")+url+"&from=android";
        }

        return requesturl;
    }

    public static String httpPost(String url,String json){
        // Stays empty when the request fails, so the callers' JSON parsing reports it as a
        // JSONException, which they all handle.
        String result = "";
        HttpURLConnection connection = null;
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("POST");

            //通信加密
            String access_token;
            // The token differs on every call: the current time in milliseconds, an underscore and
            // a fixed string are passed to DesUtility.encode with a fixed key, and the output is
            // sent as a Bearer token.
            long stamp = new Date().getTime();
            String DesCode = stamp+"_"+"APP_SECRET_PLACEHOLDER";
            access_token = DesUtility.encode("CHANGEME",DesCode);

            // Content-Length is the byte count of the encoded body, which is larger than
            // json.length() when the text holds Chinese characters.
            byte[] data = json.getBytes();
            connection.setRequestProperty("Authorization", "Bearer " + access_token);
            connection.setRequestProperty("Content-type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Content-Length", String.valueOf(data.length));
            connection.setDoInput(true);
            connection.setDoOutput(true);

            // The body must be written before getInputStream, which completes the request and
            // waits for the reply; an HTTP error status throws an IOException there, leaving
            // result empty.
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(data);

            //获取返回的数据
            StringBuilder sb = new StringBuilder();
            BufferedReader bf = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            // Lines are joined without their line breaks, which does not affect JSON parsing.
            while ((line=bf.readLine())!=null){
                sb.append(line);
            }
            result = sb.toString();
        } catch(MalformedURLException e){
            e.printStackTrace();
        } catch(IOException e){
            e.printStackTrace();
        } catch(Exception e){
            e.printStackTrace();
        }finally{
            // connection is still null only when building or opening the URL failed.
            if(connection != null){
                connection.disconnect();
            }
        }
        System.out.println("获取结果为："+result);
        return result;
    }
    /**
     * Unlike httpPost, returns null rather than an empty string on failure and sends no
     * Authorization header.
     */
    public static String httpGet(String urlString){
        URL u;
        String result = null;
        HttpURLConnection httpURLConnection = null;
        try {
            //获取url资源
            u = new URL(urlString);
            //打开url连接
            httpURLConnection = (HttpURLConnection)u.openConnection();
            //设置get请求方式
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            //获取返回的数据
            StringBuilder sb = new StringBuilder();
            BufferedReader bf = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            String line;
            while ((line=bf.readLine())!=null){
                sb.append(line);
            }
            result = sb.toString();

        } catch(MalformedURLException e){
            e.printStackTrace();
        } catch(IOException e){
            e.printStackTrace();
        } finally{
            if (httpURLConnection != null){
                httpURLConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Builds one text line per element of the result array when status is 200, otherwise a failure
     * text. If a field is missing in, say, the third element, the JSONException ends the loop and
     * the two lines built so far are returned.
     */
    public static String parseJson2String(String source){
        String result = "";
        try {
            JSONObject json = new JSONObject(source);
            if(json.getInt("status")==200){
                JSONArray jsonArray = json.getJSONArray("result");
                for (int i =0;i < jsonArray.length();i++) {
                    JSONObject childJson = jsonArray.getJSONObject(i);
                    String name = childJson.getString("name");
                    int age = childJson.getInt("age");
                    String address = childJson.getString("address");
                    JSONObject childJson2 = childJson.getJSONObject("study");
                    String no = childJson2.getString("no");
                    String teacher = childJson2.getString("teacher");
                    result += "姓名："+name+" 年纪："+age+" 地址："+address+" 学号："+no+" 老师："+teacher+"\n";
                }
            }else{
                result = "获取结果失败！";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
