/*
 * Reports one hiido times-event when an air-ticket card is exposed in public chat. The target sid
 * goes into property key2, and the uid comes from YYStore, or 0 when the store has no state.
 */
package com.yy.mobile.ui.basicgunview;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.baseapi.model.store.YYStore;

/**
 *机票卡片曝光上报
 */
public class ReportChatAirTicketExposure {

    /**
     * The event id and label are always passed together to reportTimesEvent.
     */
    private static String EVENT_ID_LIVE_PUBLIC_CHAT = "51038";
    private static String EVENT_LABEL_PUBLIC_CHAT_AIR_TICKET_EXPOSURE = "0003";

    public static void reportChatAirTicketExposure(long toSid) {
        Property property = new Property();
        property.putString("key2", toSid+"");
        long loginUid = 0;
        if(YYStore.INSTANCE.getState()!= null){
            loginUid = YYStore.INSTANCE.getState().getUid();
        }
        HiidoSDK.instance().reportTimesEvent(loginUid, EVENT_ID_LIVE_PUBLIC_CHAT,
                EVENT_LABEL_PUBLIC_CHAT_AIR_TICKET_EXPOSURE, property);
    }
}
