/*
 * Declares storage operations for events and their metadata, each keyed by either a transport
 * context or a backend context. It covers saving, merging and applying event info, saving and
 * updating event data, setting or updating sets of persisted events, and marking a backend active,
 * inactive or complete. It also covers querying events through a cursor, cleaning up with a
 * millisecond value, and running a callable as one transaction that returns its result.
 */
package app.eventstore;

import backend.BackendContext;

import events.EventData;
import events.PersistedEvent;

import cursor.EventCursor;

import java.util.Set;
import java.util.concurrent.Callable;

import transport.EventInfo;
import transport.TransportContext;

public interface EventStore {

    void saveEventInfo(TransportContext transportContext, EventInfo eventInfo, long nextRequestWaitMillis);

    void updateEventData(BackendContext backendContext, EventData eventData);

    void mergeEventInfo(TransportContext transportContext, EventInfo eventInfo);

    <T> T runInTransaction(Callable<T> transaction);

    void markActive(BackendContext backendContext);

    void cleanUp(long millis);

    void applyEventInfo(TransportContext transportContext, EventInfo eventInfo);

    void updateEvents(BackendContext backendContext, Set<PersistedEvent> daoList, Set<PersistedEvent> vodList);

    void saveEventData(TransportContext transportContext, EventData eventData);

    void markInactive(BackendContext backendContext);

    EventCursor queryEvents(BackendContext backendContext);

    /**
     * Unlike saveEventData, this variant also takes a wait time in milliseconds, as saveEventInfo
     * does.
     */
    void storeEventData(TransportContext transportContext, EventData eventData, long nextRequestWaitMillis);

    void setEvents(BackendContext backendContext, Set<PersistedEvent> daoList);

    void markComplete(BackendContext backendContext);

}
