/*
 * Keeps one static token for the current channel join, shared by every caller in the process. The
 * token is either a random one generated here or one passed in or read from a channel URL's query.
 * Channel URLs without a token get the generated one appended, so the URL and getJoinChannelToken
 * agree. cleanJoinChannelToken resets the shared value to null until the next create or URL call.
 */
package com.yy.mobile.channeltokenutil;

import android.net.Uri;
import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;

import java.util.UUID;

/**
 * 加入频道token
 *
 */
public class JoinChannelTokenUtil {

    private static final String TAG = "JoinChannelTokenUtil";

    // 当前加入频道的token
    private static String mJoinChannelToken;

    /**
     * 创建或设置token, 如果参数token为空则 创建random token,否则用传入的token
     * @param token
     *
     * @return token
     */
    public static String createOrSetJoinChannelToken(String token) {
        try {
            MLog.info(TAG, "createJoinChannelToken token: " + token);

            if (TextUtils.isEmpty(token)) {
                // A UUID string has 36 characters in 8-4-4-4-12 hex groups; each of its four '-'
                // becomes 'g' and "andh" is appended, giving a 40-character token.
                token = UUID.randomUUID().toString().replace('-', 'g') + "andh";

                MLog.info(TAG, "createJoinChannelToken randomUUID token: " + token);

                mJoinChannelToken = token;
            } else {
                mJoinChannelToken = token;
            }

        } catch (Throwable e) {
            // On failure the argument, or a token generated before the error, is still returned,
            // but the stored token may not have been updated.
            MLog.error(TAG, e);
        }

        return token;
    }

    /**
     * 给频道 url 加上token
     *
     * 如果url参数中已有token, 则记录该token, url不变
     * @param url
     *
     * @return url
     */
    public static String addOrReplaceChannelUrlToken(String url) {
        try {

            if (TextUtils.isEmpty(url)) {
                return url;
            } else {

                // A substring match anywhere in the URL; URLs without this prefix are returned
                // unchanged and leave the stored token alone.
                if (url.contains("garvato://Channel")) {
                    Uri uri = Uri.parse(url);
                    if (uri != null) {
                        String query = uri.getQuery();
                        if (TextUtils.isEmpty(query)) {
                            String token = createOrSetJoinChannelToken(null);
                            // With no query at all, "?" starts one, e.g. a channel URL gains
                            // "?token=" followed by the new token.
                            url += "?" + "token" + "=" + token;
                        } else {
                            // getQueryParameter returns null only when the key is absent, so an
                            // empty "token=" value is kept and stored as "".
                            if (uri.getQueryParameter("token") == null) {
                                String token = createOrSetJoinChannelToken(null);
                                url += "&" + "token" + "=" + token;
                            } else {
                                mJoinChannelToken = uri.getQueryParameter("token");
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            MLog.info(TAG, "url = " + url);
            MLog.error(TAG, e);
        }

        return url;
    }

    /**
     * 给频道 uri 加上token
     *
     * 如果uri参数中已有token, 则记录该token, uri内容不变
     * @param uri
     *
     * @return Uri
     */
    public static Uri addOrReplaceChannelUrlToken(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Round-trips through the string form, so the result is a newly parsed Uri even when
        // nothing was added.
        return Uri.parse(addOrReplaceChannelUrlToken(uri.toString()));
    }

    /**
     * 获取频道token
     *
     * @return JoinChannelToken 加入频道token
     */
    public static String getJoinChannelToken() {
        return mJoinChannelToken;
    }

    /**
     * 清除频道token
     *
     */
    public static void cleanJoinChannelToken() {
        mJoinChannelToken = null;
    }
}
