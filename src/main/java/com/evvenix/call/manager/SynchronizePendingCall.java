package com.evvenix.call.manager;

/**
 * One call of the pending-calls table, waiting to be posted to the server.
 */
public class SynchronizePendingCall {
    int id;
    String name;
    String phone_number;
    String call_type;
    String call_start_time;
    String call_end_time;
    String call_date;
    String call_duration;

    public String getPhone_number() {
        return phone_number;
    }
}
