package us.ne.lanvotro.ims.nds.argus.api;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

/**
 * An example of how to use HttpURLConnection to make a
 * request to a webserver which returns a set-Cookie in the headers.
 */
public class test {

  /**
   * Returns the first Set-Cookie of a 302 response as a Cookie. It returns null when the response
   * is not 302, has no Set-Cookie header, or reading fails.
   */
  public Cookie POST(String targetURL, Hashtable contentHash)throws Exception{
    // This is a static switch that affects every HttpURLConnection in the JVM. Without it the 302
    // would be followed, and the Set-Cookie of the redirect would never be seen.
    HttpURLConnection.setFollowRedirects(false);
    Cookie cookie = null;
    String returnString = "";
    String content = "";
    URL url = new URL(targetURL);

    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    conn.setRequestMethod("POST");
    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.2) Gecko/20021126");    
    conn.setRequestProperty("Referer", "https://dashboard.intranet.example/analytics/saw.dll");
    conn.setRequestProperty("Host", "intranet.example");
    conn.setDoInput(true);
    conn.setDoOutput(true);
    conn.setUseCaches(false);
    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    // The length counts chars, and writeBytes sends one byte per char, so the two agree. With the
    // empty content used here, this is "0".
    conn.setRequestProperty("Content-Length", Integer.toString(content.length()));
    DataOutputStream out = new DataOutputStream(conn.getOutputStream());
    out.writeBytes(content);
    out.flush();

    // reading the status reads the response, so that a 4xx or 5xx answer has its error stream
    conn.getResponseCode();
    if(conn.getErrorStream() != null){
      DataInputStream err = new DataInputStream(conn.getErrorStream());
      String errs = "";
      String errstr = "";
      while((errstr=err.readLine())!=null){
          errs += errstr+"\n";
      }
      System.out.println("Errs: "+errs);
      err.close();
    }
   
    try{
      // getInputStream throws for 4xx and 5xx status codes, so those responses go straight to the
      // catch below.
      InputStream in = conn.getInputStream();
      int respCode = conn.getResponseCode();
      System.out.println("response code = "+respCode);
      int read = 0;
      byte b[] = new byte[1];
 
      while((read = in.read(b))>0){
        // Each byte is cast to a char directly, with no charset decoding.
        returnString += (char)b[0];
      }
      if(respCode==HttpURLConnection.HTTP_MOVED_TEMP){
        Map headers = conn.getHeaderFields();
        Iterator headerNames = headers.keySet().iterator();
        while(headerNames.hasNext()){ // loop for Cookies!
          String head = (String)headerNames.next();
          System.out.println("head="+head);
          if("Set-Cookie".equalsIgnoreCase(head)){ // header names are case-insensitive
            List l = (List)headers.get(head);
            // Only the first Set-Cookie value is used. Any further cookies in the same response
            // are dropped.
            String cookieStr = (String)l.get(0);
            System.out.println("Cookie string = "+cookieStr);
            // For example, "SID=abc; path=/" and "SID=abc" give the name "SID" and the value "abc".
            // A value without '=' throws StringIndexOutOfBoundsException, which the catch below
            // absorbs, so null is returned.
            String tot    = cookieStr.indexOf(";") < 0 ? cookieStr : cookieStr.substring(0,cookieStr.indexOf(";"));
            String nm     = tot.substring(0,tot.indexOf("="));
            String val    = tot.substring(tot.indexOf("=")+1);
            cookie = new Cookie(nm,val);
            cookie.setDomain(".example");
            cookie.setPath("/");
          }else{
          System.out.println(head+" == "+headers.get(head));
          }
        }
      }
      in.close();
    }catch (Exception ex){
      System.out.println("Error reading stream:"+ex);
    }
    conn.disconnect();
    return cookie;
  }

  public static void main(String args[]){
    test t = new test();
    try{
      // POST never reads contentHash, so passing null here is harmless.
      Cookie c = t.POST(System.getProperty("analytics.url", "https://dashboard.intranet.example/analytics/saw.dll"),null);
      System.out.println("Cookie  "+ c);
    }catch(Exception e){
      System.out.println("exception  "+ e);
    }
  }
}
