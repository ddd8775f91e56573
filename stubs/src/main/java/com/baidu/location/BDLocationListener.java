/*
 * Stand-in for the Baidu location SDK (not served by any registry): the listener LocationClient
 * reports to (util/BDLbsService implements it).
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
