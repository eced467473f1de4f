package com.yy.mobile.ui.profile.anchor;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.util.Base64;

import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParseNicknameFilter extends InfoParseNumberFilter {

    private static final String TAG = "ParseNicknameFilter";
	
	/**
	 * Group 1 captures the numeric id and group 3 the bracket payload, which is limited to Base64,
	 * URL and punctuation characters.
	 */
	public static final String REG_EXP = "yy://at/(\\d+)(-\\[([-A-Za-z0-9._\\/~%+&#?!=()@:$*',|]+)\\])?";

    public static final Pattern nicknamePattern = Pattern.compile(REG_EXP);

	/**
	 * Holds only the last message parsed, and setSpannable rewrites it in place.
	 */
	private String mMsg;

    /**
     * True when a token appears anywhere in msg, not only when the whole string matches.
     */
    public static boolean isNickNameMessage(String msg) {

        boolean findPicture = false;
        Matcher m = nicknamePattern.matcher(msg);
        findPicture = m.find();
        return findPicture;
    }
	
	public String getMsg(){
		
		return mMsg;
	}

    /**
     * start and end are the character offsets of the whole token, and nickname holds the full
     * matched text, not a decoded name.
     */
    public static class ParseNicknameInfo implements Parcelable {

        public int start;
        public int end;
        public String nickname;
        public int safety;

        public ParseNicknameInfo(int start, int end, String nickname, int safety) {
            this.start = start;
            this.end = end;
            this.nickname = nickname;
            this.safety = safety;
        }

        @Override
        public String toString() {
            return "[start = " + start + "; end = " + end + "; id = " + nickname + ";safety = " + safety + "]";
        }

        /**
         * Reads the fields in the same order writeToParcel writes them (start, end, nickname,
         * safety); changing one order without the other scrambles the values.
         */
        protected ParseNicknameInfo(Parcel in) {
            start = in.readInt();
            end = in.readInt();
            nickname = in.readString();
            safety = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(start);
            dest.writeInt(end);
            dest.writeString(nickname);
            dest.writeInt(safety);
        }

        public static final Creator<ParseNicknameInfo> CREATOR = new Creator<ParseNicknameInfo>() {
            @Override
            public ParseNicknameInfo createFromParcel(Parcel in) {
                return new ParseNicknameInfo(in);
            }

            @Override
            public ParseNicknameInfo[] newArray(int size) {
                return new ParseNicknameInfo[size];
            }
        };
    }

    /**
     * Keys are match start offsets, so distinct matches never collide. Input with no token yields
     * an empty map, and every entry gets safety 1.
     */
    public Map<Integer, ParseNicknameInfo> parseNicknameLine(String msg) {

    	mMsg = msg;
        String nikename = "";
        Map<Integer, ParseNicknameInfo> groups = new HashMap<Integer, ParseNicknameInfo>();
        Matcher m = nicknamePattern.matcher(msg);
        while (m.find()) {
            try {
                nikename = msg.substring(m.start(), m.end());
                groups.put(m.start(), new ParseNicknameInfo(m.start(), m.end(), nikename, 1));
            } catch (NumberFormatException nfe) {
                MLog.error("lanfeng---", "parse Brower id o error :%s", nfe);
            }
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose("", "nikename = %s", nikename);
            }
        }
        return groups;
    }

    private void setSpannable(Context context, final Spannable spannable) {

        Map<Integer, ParseNicknameInfo> list = parseNicknameLine(spannable.toString());

        Set<Map.Entry<Integer, ParseNicknameInfo>> entrys = list.entrySet();
        if (entrys != null && entrys.size() > 0) {
            for (Map.Entry<Integer, ParseNicknameInfo> entry : entrys) {
                if (null != entry.getValue().nickname && entry.getValue().nickname.contains("[") && entry.getValue().nickname.contains("]")) {
                    int start = entry.getValue().nickname.lastIndexOf("[");
                    int end = entry.getValue().nickname.lastIndexOf("]");

                    String realNickname = entry.getValue().nickname.substring(start + 1, end);
                    List<String> nickNameList = new ArrayList<>();
                    try {

                        // Any failure below, such as bad Base64 or a length that runs past the
                        // buffer, is caught by the Throwable handler and logged, and this token is
                        // left unreplaced.
                        byte[] bytes = Base64.decode(realNickname.getBytes(), Base64.DEFAULT);
                        if (bytes.length >= 4) {
                            // 每段为4字节小端长度加上对应长度的UTF-8内容
                            int size;
                            // i first points at a 4-byte length, steps past it, reads that many
                            // bytes as UTF-8, and the loop update then skips the content. For a
                            // length of 3 followed by three bytes, i goes 0, 4, 7.
                            for (int i = 0; i < bytes.length; i += size) {
                                byte[] destByte = new byte[4];
                                int j = 0;
                                for (int k = i; k < i + 4; k++) {
                                    destByte[j++] = bytes[k];
                                }
                                i += 4;
                                size = byteArrayToInt(destByte);
                                nickNameList.add(new String(bytes, i, size, "UTF-8"));
                            }
                        }

                        // 按照协议取出昵称
                        if (nickNameList.size() >= 6) {
                            // Needs at least six segments. The fourth (index 3) becomes the
                            // display name, and String.replace swaps every copy of the full token
                            // text in mMsg for "@" plus that name.
                            mMsg = mMsg.replace(entry.getValue().nickname, "@" + nickNameList.get(3));
                            if (MLog.isLogLevelAboveDebug()) {
                            	MLog.debug(TAG, "entry.getValue().nickname = " + entry.getValue().nickname +
                            			"  mMsg = " + mMsg);
                            }
                        }
                    } catch (Throwable e) {
                        MLog.error(TAG, e);
                    }

                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug(TAG, nickNameList.toString());
                    }
                }
            }
        }
    }

    /**
     * Reads four bytes as a little-endian int, so {5, 0, 0, 0} gives 5. The lower bytes are masked
     * against sign extension, and the top byte's sign becomes the result's sign.
     */
    public int byteArrayToInt(byte[] b) {
        return b[3] << 24 |
                (b[2] & 0xFF) << 16 |
                (b[1] & 0xFF) << 8 |
                b[0] & 0xFF;
    }

    @Override
    public void parseSpannable(Context context, Spannable builder, int filterColor) {
        parseSpannable(context, builder, filterColor, null);
    }

    @Override
    public void parseSpannable(Context context, Spannable spannable, int filterColor, Object clickTag) {
        setSpannable(context, spannable);
    }
}
