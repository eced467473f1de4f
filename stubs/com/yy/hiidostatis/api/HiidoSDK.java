// Stand-in for the Hiido statistics SDK (com.yy.hiidostatis): keeps each reported event in
// memory, where it can be read back, instead of sending it to the statistics server.
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.defs.obj.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiidoSDK {

    /**
     * One reported event.
     */
    public static class Event {
        public final long uid;
        public final String eventId;
        public final String label;
        public final Property property;

        Event(long uid, String eventId, String label, Property property) {
            this.uid = uid;
            this.eventId = eventId;
            this.label = label;
            this.property = property;
        }
    }

    private static final HiidoSDK sInstance = new HiidoSDK();

    private final List<Event> mEvents = Collections.synchronizedList(new ArrayList<>());

    public static HiidoSDK instance() {
        return sInstance;
    }

    public void reportTimesEvent(long uid, String eventId, String label) {
        reportTimesEvent(uid, eventId, label, null);
    }

    public void reportTimesEvent(long uid, String eventId, String label, Property property) {
        mEvents.add(new Event(uid, eventId, label, property));
    }

    public List<Event> getReportedEvents() {
        return mEvents;
    }
}
