/*
 * Rewrites a media URL's host to a mapped host when the switch is on, through one process-wide
 * instance. setIpv6Config replaces both the switch and the host table, and an empty table falls
 * back to the built-in defaults. A zero switch, a blank URL, an unmapped host or any parse failure
 * returns the URL unchanged.
 */
package com.yy.mobile.baseapi.smallplayer.playipv6;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;

import java.net.URI;
import java.util.HashMap;

public class SmallVideoIPV6Config {
    public static final String TAG = "SmallVideoIPV6Config";

    /**
     * Any value other than 0 counts as enabled; 1 by default.
     */
    private int isOpen = 1;

    private HashMap<String, String> hostConfigMap = new HashMap<>();
    private HashMap<String, String> defaultConfigMap = new HashMap<String, String>() {{
        put("media-a.cdn.example", "ipv6-media-a.cdn.example");
        put("media-b.cdn.example", "ipv6-media-b.cdn.example");
        put("replay.stream.example", "replay-stream.example");
    }};

    public String generateIpv6Url(String url) {
        String resultUrl = url;
        MLog.info(TAG, "default url: %s , isOpen: %d", resultUrl, isOpen);
        if(isOpen == 0 || BlankUtil.isBlank(url)) {
            return resultUrl;
        }

        try {
            // A URI syntax error lands in the catch below, and the original URL is returned.
            URI uri = new URI(url);
            String host = uri.getHost();
            // A null table passed to setIpv6Config throws on isEmpty here, and the catch then
            // returns the original URL.
            HashMap<String, String> resultMap = hostConfigMap.isEmpty() ? defaultConfigMap : hostConfigMap;
            resultUrl = getIpv6Url(resultMap, host, url);
        } catch (Exception e) {
            MLog.error(TAG, "generateIpv6Url error: " + e);
        }
        return resultUrl;
    }

    public void setIpv6Config(int isOpen, HashMap<String, String> hostConfigMap) {
        this.isOpen = isOpen;
        this.hostConfigMap = hostConfigMap;
    }

    private String getIpv6Url(HashMap<String, String> resultMap, String host, String defaultUrl) {
        String resultUrl = defaultUrl;
        if(resultMap != null && resultMap.containsKey(host)) {
            String domain = resultMap.get(host);
            // String.replace swaps every occurrence of the host text, so a host name repeated in
            // the path is rewritten too.
            resultUrl = resultUrl.replace(host, domain);
        }
        MLog.info(TAG, "generateIpv6 url: %s", resultUrl);
        return resultUrl;
    }

    public static SmallVideoIPV6Config getInstance() {
        return Holder.INSTANCE;
    }

    private SmallVideoIPV6Config() {
    }

    /**
     * The nested holder creates the instance on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class Holder {
        private static final SmallVideoIPV6Config INSTANCE = new SmallVideoIPV6Config();
    }
}
